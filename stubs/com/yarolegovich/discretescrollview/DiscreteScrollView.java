// Stand-in for yarolegovich's DiscreteScrollView: a horizontal RecyclerView that keeps one item in the
// middle. Side padding of half the spare width lets the first and last items reach the centre, a snap
// helper settles each scroll on the nearest item (one item per fling unless sliding on fling is on),
// the item transformer is applied on every scroll, and the listeners hear scroll start, progress and end
// and the current item: on the first layout with items and after every scroll.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class DiscreteScrollView extends RecyclerView {
    private final List<ScrollStateChangeListener> scrollStateChangeListeners = new ArrayList<>();
    private final List<OnItemChangedListener> onItemChangedListeners = new ArrayList<>();
    private SnapHelper snapHelper = new PagerSnapHelper();
    private DiscreteScrollItemTransformer itemTransformer;
    private int currentItem;
    private boolean laidOut;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Always horizontal here, unlike the library, whose orientation can also be vertical
        // through the dsv_orientation attribute.
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        setClipToPadding(false);
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            private int lastState = SCROLL_STATE_IDLE;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {
                if (state != getScrollState()) return; // stale: the snap helper has already started settling
                if (lastState == SCROLL_STATE_IDLE && state != SCROLL_STATE_IDLE) {
                    for (ScrollStateChangeListener l : scrollStateChangeListeners) l.onScrollStart(holderAt(currentItem), currentItem);
                } else if (state == SCROLL_STATE_IDLE) {
                    View centred = snapHelper.findSnapView(getLayoutManager());
                    if (centred != null) currentItem = getChildAdapterPosition(centred);
                    for (ScrollStateChangeListener l : scrollStateChangeListeners) l.onScrollEnd(holderAt(currentItem), currentItem);
                    notifyCurrentItemChanged();
                }
                lastState = state;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                transformItems();
                View current = getLayoutManager().findViewByPosition(currentItem);
                if (current == null || current.getWidth() == 0) return;
                float position = Math.max(-1f, Math.min(1f, (getWidth() / 2f - centreOf(current)) / current.getWidth()));
                int newItem = position > 0 ? currentItem + 1 : currentItem - 1;
                if (position == 0 || newItem < 0 || newItem >= getAdapter().getItemCount()) return;
                for (ScrollStateChangeListener l : scrollStateChangeListeners) {
                    l.onScroll(position, currentItem, newItem, holderAt(currentItem), holderAt(newItem));
                }
            }
        });
    }

    public void setSlideOnFling(boolean slideOnFling) {
        snapHelper.attachToRecyclerView(null);
        snapHelper = slideOnFling ? new LinearSnapHelper() : new PagerSnapHelper();
        snapHelper.attachToRecyclerView(this);
    }

    public void setOverScrollEnabled(boolean overScrollEnabled) {
        setOverScrollMode(overScrollEnabled ? OVER_SCROLL_ALWAYS : OVER_SCROLL_NEVER);
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        itemTransformer = transformer;
        transformItems();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    public void scrollToPosition(int position) {
        currentItem = position;
        super.scrollToPosition(position);
    }

    public void addScrollStateChangeListener(ScrollStateChangeListener<?> listener) {
        scrollStateChangeListeners.add(listener);
    }

    public void addOnItemChangedListener(OnItemChangedListener<?> listener) {
        onItemChangedListeners.add(listener);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getChildCount() == 0) {
            laidOut = false;
            return;
        }
        int side = Math.max(0, (getWidth() - getChildAt(0).getWidth()) / 2);
        if (side != getPaddingLeft() || side != getPaddingRight()) {
            setPadding(side, getPaddingTop(), side, getPaddingBottom());
            super.scrollToPosition(currentItem);
            super.onLayout(changed, l, t, r, b);
        }
        transformItems();
        if (!laidOut) {
            laidOut = true;
            notifyCurrentItemChanged();
        }
    }

    private void notifyCurrentItemChanged() {
        for (OnItemChangedListener l : onItemChangedListeners) l.onCurrentItemChanged(holderAt(currentItem), currentItem);
    }

    private void transformItems() {
        if (itemTransformer == null) return;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getWidth() == 0) continue;
            float position = (centreOf(child) - getWidth() / 2f) / child.getWidth();
            itemTransformer.transformItem(child, Math.max(-1f, Math.min(1f, position)));
        }
    }

    private static float centreOf(View child) {
        return child.getLeft() + child.getWidth() / 2f;
    }

    private ViewHolder holderAt(int position) {
        return findViewHolderForAdapterPosition(position);
    }

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(T viewHolder, int adapterPosition);
    }

    public interface ScrollStateChangeListener<T extends ViewHolder> {
        void onScrollStart(T currentItemHolder, int adapterPosition);

        void onScrollEnd(T currentItemHolder, int adapterPosition);

        void onScroll(float scrollPosition, int currentPosition, int newPosition, T currentHolder, T newCurrent);
    }
}

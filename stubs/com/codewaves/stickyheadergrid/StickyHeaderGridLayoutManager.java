// Stand-in for codewaves' StickyHeaderGridLayoutManager, built on GridLayoutManager: headers take a
// whole row, items the span their SpanSizeLookup gives (1 by default), and the header of the section at
// the top is drawn pinned there until the next section's header pushes it up (it may overlap that
// header by the header bottom overlap margin).
package com.codewaves.stickyheadergrid;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * This stub is built on GridLayoutManager, while the library's class extends
 * RecyclerView.LayoutManager directly. So layout, scrolling and span placement here are
 * GridLayoutManager's own.
 */
public class StickyHeaderGridLayoutManager extends GridLayoutManager {
    private StickyHeaderGridAdapter adapter;
    private int headerBottomOverlapMargin;
    private RecyclerView.ViewHolder stickyHeader;

    private final RecyclerView.ItemDecoration stickyHeaderDrawer = new RecyclerView.ItemDecoration() {
        @Override
        public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            if (adapter == null || getChildCount() == 0) return;
            View first = getChildAt(0);
            int position = parent.getChildAdapterPosition(first);
            if (position == RecyclerView.NO_POSITION) return;
            int section = adapter.getAdapterPositionSection(position);
            int offset = adapter.getItemSectionOffset(section, position);
            if (offset < 0 && first.getTop() >= 0) return;
            if (stickyHeader == null) stickyHeader = adapter.onCreateViewHolder(parent, StickyHeaderGridAdapter.TYPE_HEADER);
            adapter.onBindViewHolder(stickyHeader, position - offset - 1);
            View header = stickyHeader.itemView;
            header.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            float top = 0;
            for (int i = 1; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int childPosition = parent.getChildAdapterPosition(child);
                if (childPosition != RecyclerView.NO_POSITION && adapter.getItemViewType(childPosition) == StickyHeaderGridAdapter.TYPE_HEADER) {
                    top = Math.min(0, child.getTop() - header.getHeight() + headerBottomOverlapMargin);
                    break;
                }
            }
            canvas.save();
            canvas.translate(0, top);
            header.draw(canvas);
            canvas.restore();
        }
    };

    public StickyHeaderGridLayoutManager(int spanCount) {
        super(null, spanCount);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int section, int position) {
                return 1;
            }
        });
    }

    public void setHeaderBottomOverlapMargin(int bottomMargin) {
        headerBottomOverlapMargin = bottomMargin;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        super.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int section = adapter.getAdapterPositionSection(position);
                int offset = adapter.getItemSectionOffset(section, position);
                return offset < 0 ? getSpanCount() : spanSizeLookup.getSpanSize(section, offset);
            }
        });
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        super.onAdapterChanged(oldAdapter, newAdapter);
        adapter = (StickyHeaderGridAdapter) newAdapter;
        stickyHeader = null;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        adapter = (StickyHeaderGridAdapter) view.getAdapter();
        view.addItemDecoration(stickyHeaderDrawer);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeItemDecoration(stickyHeaderDrawer);
    }

    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int section, int position);
    }
}

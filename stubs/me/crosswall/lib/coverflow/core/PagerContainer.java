// Stand-in for Android-Coverflow's PagerContainer: a FrameLayout whose first child (from the layout) is a
// ViewPager narrower than the container. Children are not clipped, so the side pages show; touches
// outside the pager are passed to it as if made at its centre, so the side areas scroll it too; a tap
// on a side page selects that page and reports it to the PageItemClickListener.
package me.crosswall.lib.coverflow.core;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

public class PagerContainer extends FrameLayout implements ViewPager.OnPageChangeListener {
    private final Point centre = new Point();
    private final Point initialTouch = new Point();
    private ViewPager pager;
    private PageItemClickListener pageItemClickListener;
    private boolean needsRedraw;

    public PagerContainer(Context context) {
        this(context, null);
    }

    public PagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (!(getChildAt(0) instanceof ViewPager)) throw new IllegalStateException("The root child of PagerContainer must be a ViewPager");
        pager = (ViewPager) getChildAt(0);
        pager.addOnPageChangeListener(this);
    }

    public ViewPager getViewPager() {
        return pager;
    }

    public void setPageItemClickListener(PageItemClickListener pageItemClickListener) {
        this.pageItemClickListener = pageItemClickListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        centre.set(w / 2, h / 2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) initialTouch.set((int) ev.getX(), (int) ev.getY());
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && pager.getWidth() > 0
                && Math.abs(ev.getX() - initialTouch.x) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            int delta = (int) Math.floor((ev.getX() - pager.getLeft()) / pager.getWidth());
            int item = pager.getCurrentItem() + delta;
            if (delta != 0 && pager.getAdapter() != null && item >= 0 && item < pager.getAdapter().getCount()) {
                View page = pageAt(ev.getX() - pager.getLeft() + pager.getScrollX());
                pager.setCurrentItem(item);
                if (pageItemClickListener != null) pageItemClickListener.onItemClick(page, item);
            }
        }
        ev.offsetLocation(centre.x - initialTouch.x, centre.y - initialTouch.y);
        return pager.dispatchTouchEvent(ev);
    }

    private View pageAt(float x) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() <= x && x < child.getRight()) return child;
        }
        return null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (needsRedraw) invalidate(); // the side pages are drawn by the container, so redraw it while scrolling
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        needsRedraw = state != ViewPager.SCROLL_STATE_IDLE;
    }
}

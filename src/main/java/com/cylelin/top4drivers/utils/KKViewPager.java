/*
 * A ViewPager that scales its side pages down, and optionally fades them, according to their
 * distance from the centre. currentPosition follows the selected page. Clipping is switched off
 * and three pages are kept on each side, so neighbouring pages are drawn and transformed as well.
 */
package com.cylelin.top4drivers.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that is its own PageTransformer: side pages are scaled down and, when fading is on,
 * faded; currentPosition follows the selected page.
 */
public class KKViewPager extends ViewPager implements ViewPager.PageTransformer {

    /**
     * Scale of a page one or more page-widths away from the centre.
     */
    private static final float MIN_SCALE = 0.75f;

    /**
     * Starts at 0 and changes only in onPageSelected.
     */
    public int currentPosition;
    private boolean animationEnabled = true;
    private boolean fadeEnabled;
    private float fadeFactor = 0.5f;

    public KKViewPager(Context context) {
        this(context, null);
    }

    public KKViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With clipping to children and padding turned off, neighbouring pages can draw into the
        // padding beside the current page.
        setClipChildren(false);
        setClipToPadding(false);
        setOffscreenPageLimit(3);
        setPageTransformer(false, this);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }
        });
    }

    public void setAnimationEnabled(boolean enable) {
        this.animationEnabled = enable;
    }

    public void setFadeEnabled(boolean fadeEnabled) {
        this.fadeEnabled = fadeEnabled;
    }

    public void setFadeFactor(float fadeFactor) {
        this.fadeFactor = fadeFactor;
    }

    @Override
    public void transformPage(View page, float position) {
        if (!animationEnabled) return;
        // The distance is capped at 1, so pages farther out get the same transform as the adjacent
        // ones. At position 0.5 the scale is 1 - 0.25 * 0.5 = 0.875, and at 1 or beyond it is
        // 0.75.
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
        // With the default fadeFactor of 0.5, alpha is 1 at the centre, 0.75 at half a page and
        // 0.5 at a full page or more.
        if (fadeEnabled) page.setAlpha(1f - (1f - fadeFactor) * distance);
    }
}

// Stand-in for Android-Coverflow's CoverFlow: built by CoverFlow.Builder, it becomes the ViewPager's page
// transformer: pages shrink with their distance from the centre (by the scale factor, never below 0.3),
// shift sideways by the pager margin and turn by up to the Y rotation.
package me.crosswall.lib.coverflow;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CoverFlow implements ViewPager.PageTransformer {
    private final float scale;
    private final float pagerMargin;
    private final float rotationY;

    private CoverFlow(Builder builder) {
        scale = builder.scale;
        pagerMargin = builder.pagerMargin;
        rotationY = builder.rotationY;
    }

    @Override
    public void transformPage(View page, float position) {
        if (scale != 0f) {
            float size = Math.max(0.3f, Math.min(1f, 1 - Math.abs(position * scale)));
            page.setScaleX(size);
            page.setScaleY(size);
        }
        if (pagerMargin != 0f) page.setTranslationX(position * pagerMargin);
        if (rotationY != 0f) {
            float turn = Math.min(rotationY, Math.abs(position * rotationY));
            page.setRotationY(position < 0f ? turn : -turn);
        }
    }

    /**
     * The library's Builder also has spaceSize, which this stub leaves out.
     */
    public static class Builder {
        private ViewPager viewPager;
        private float scale;
        private float pagerMargin;
        private float rotationY;

        public Builder with(ViewPager viewPager) {
            this.viewPager = viewPager;
            return this;
        }

        public Builder scale(float scale) {
            this.scale = scale;
            return this;
        }

        public Builder pagerMargin(float pagerMargin) {
            this.pagerMargin = pagerMargin;
            return this;
        }

        public Builder rotationY(float rotationY) {
            this.rotationY = rotationY;
            return this;
        }

        public CoverFlow build() {
            if (viewPager == null) throw new IllegalArgumentException("A non-null viewPager must be provided");
            CoverFlow coverFlow = new CoverFlow(this);
            viewPager.setPageTransformer(false, coverFlow);
            return coverFlow;
        }
    }
}

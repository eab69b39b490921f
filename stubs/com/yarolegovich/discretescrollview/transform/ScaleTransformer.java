// Stand-in for DiscreteScrollView's ScaleTransformer: the centred item is drawn at the maximum scale and
// items shrink linearly towards the minimum scale one item away, scaled around the chosen pivot
// (the view's own centre when none is set).
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public class ScaleTransformer implements DiscreteScrollItemTransformer {
    private Pivot.X pivotX;
    private Pivot.Y pivotY;
    private float minScale = 0.8f;
    private float maxMinDiff = 0.2f;

    @Override
    public void transformItem(View item, float position) {
        if (pivotX != null) item.setPivotX(item.getWidth() * pivotX.fraction);
        if (pivotY != null) item.setPivotY(item.getHeight() * pivotY.fraction);
        float scale = minScale + maxMinDiff * (1f - Math.min(1f, Math.abs(position)));
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        private final ScaleTransformer transformer = new ScaleTransformer();
        private float maxScale = 1f;

        public Builder setMinScale(float scale) {
            transformer.minScale = scale;
            return this;
        }

        public Builder setMaxScale(float scale) {
            maxScale = scale;
            return this;
        }

        public Builder setPivotX(Pivot.X pivotX) {
            transformer.pivotX = pivotX;
            return this;
        }

        public Builder setPivotY(Pivot.Y pivotY) {
            transformer.pivotY = pivotY;
            return this;
        }

        public ScaleTransformer build() {
            transformer.maxMinDiff = maxScale - transformer.minScale;
            return transformer;
        }
    }
}

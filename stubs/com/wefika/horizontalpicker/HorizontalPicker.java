// Stand-in for wefika's HorizontalPicker: a View showing its values (the layout's "values" string-array
// attribute) in a row with the selected one in the middle and two on each side. Tapping a side value
// selects it; a horizontal swipe moves the selection by the items swiped across.
package com.wefika.horizontalpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class HorizontalPicker extends View {
    /**
     * Fixed at two here; the library reads the number of side items from the layout's sideItems
     * attribute.
     */
    private static final int SIDE_ITEMS = 2;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CharSequence[] values = new CharSequence[0];
    private int selectedItem;
    private float downX;

    public HorizontalPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            int array = "values".equals(attrs.getAttributeName(i)) ? attrs.getAttributeResourceValue(i, 0) : 0;
            if (array != 0) values = getResources().getTextArray(array);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (2 * paint.getFontSpacing()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemWidth = getWidth() / (2f * SIDE_ITEMS + 1);
        float baseline = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2;
        for (int offset = -SIDE_ITEMS; offset <= SIDE_ITEMS; offset++) {
            int index = selectedItem + offset;
            if (index < 0 || index >= values.length) continue;
            paint.setColor(offset == 0 ? 0xff212121 : 0x80212121);
            canvas.drawText(values[index].toString(), getWidth() / 2f + offset * itemWidth, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float itemWidth = getWidth() / (2f * SIDE_ITEMS + 1);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && itemWidth > 0) {
            float dx = event.getX() - downX;
            int steps = Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                    ? Math.round(-dx / itemWidth) : (int) (event.getX() / itemWidth) - SIDE_ITEMS;
            selectedItem = Math.max(0, Math.min(values.length - 1, selectedItem + steps));
            invalidate();
            performClick();
        }
        return true;
    }

    /**
     * Nothing here registers or calls these listeners, while the library has setters for both and
     * calls them on selection and click.
     */
    public interface OnItemSelected {
        void onItemSelected(int index);
    }

    public interface OnItemClicked {
        void onItemClicked(int index);
    }
}

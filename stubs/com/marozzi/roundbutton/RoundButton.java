// Stand-in for marozzi's RoundButton: a Button that, on startAnimation, hides its text and icons and
// morphs its width down to its height, then shows a spinning progress arc until revertAnimation morphs
// it back and restores text, icons and clicks. The listener hears each stage.
package com.marozzi.roundbutton;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class RoundButton extends AppCompatButton {
    private enum State { IDLE, MORPHING, PROGRESS }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private State state = State.IDLE;
    private RoundButtonAnimationListener listener;
    private ValueAnimator morph;
    private CharSequence text;
    private Drawable[] drawables;
    private int width, layoutWidth;

    public RoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setButtonAnimationListener(RoundButtonAnimationListener listener) {
        this.listener = listener;
    }

    public boolean isAnimating() {
        return state != State.IDLE;
    }

    public void startAnimation() {
        if (state != State.IDLE) return;
        text = getText();
        drawables = getCompoundDrawablesRelative();
        width = getWidth();
        layoutWidth = getLayoutParams().width;
        morph(getWidth(), getHeight(), () -> {
            state = State.PROGRESS;
            if (listener != null) listener.onApplyMorphingEnd();
            if (listener != null) listener.onShowProgress();
        });
    }

    public void revertAnimation() {
        if (state == State.IDLE) return;
        morph(getWidth(), width, () -> {
            getLayoutParams().width = layoutWidth;
            requestLayout();
            setText(text);
            setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3]);
            setClickable(true);
            state = State.IDLE;
            if (listener != null) listener.onRevertMorphingEnd();
        });
    }

    private void morph(int fromWidth, int toWidth, Runnable end) {
        if (morph != null) {
            morph.removeAllListeners();
            morph.cancel();
        }
        state = State.MORPHING;
        setText(null);
        setCompoundDrawablesRelative(null, null, null, null);
        setClickable(false);
        morph = ValueAnimator.ofInt(fromWidth, toWidth).setDuration(300);
        morph.addUpdateListener(animation -> {
            getLayoutParams().width = (int) animation.getAnimatedValue();
            requestLayout();
        });
        morph.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                end.run();
                invalidate();
            }
        });
        morph.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (state != State.PROGRESS) return;
        float inset = getHeight() / 4f;
        float left = (getWidth() - getHeight()) / 2f + inset;
        paint.setColor(getCurrentTextColor());
        canvas.drawArc(new RectF(left, inset, left + getHeight() - 2 * inset, getHeight() - inset),
                SystemClock.uptimeMillis() % 1000 * 0.36f, 270, false, paint);
        postInvalidateOnAnimation();
    }

    public interface RoundButtonAnimationListener {
        void onRevertMorphingEnd();

        void onApplyMorphingEnd();

        void onShowProgress();

        void onShowResultState();
    }
}

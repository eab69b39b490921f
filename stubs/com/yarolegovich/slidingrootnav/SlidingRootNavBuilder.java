// Stand-in for SlidingRootNav's SlidingRootNavBuilder: inject() takes the activity's content view out of
// android.R.id.content and puts it, above the inflated menu layout, into a new root. Opening slides the
// content 180dp aside, shrinking it to 65% and raising it 8dp (the library's defaults) over 300 ms, and
// closing slides it back; the drag-state listeners hear the start and the end of each move. The content
// is not dragged by touch (the app locks the menu); with content-clickable off, touches on the
// content are swallowed while the menu is open.
package com.yarolegovich.slidingrootnav;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.yarolegovich.slidingrootnav.callback.DragStateListener;

import java.util.ArrayList;
import java.util.List;

public class SlidingRootNavBuilder {
    private final Activity activity;
    private final List<DragStateListener> dragStateListeners = new ArrayList<>();
    private int menuLayoutRes;
    private boolean isMenuOpened;
    private boolean isMenuLocked;
    private boolean isContentClickableWhenMenuOpened = true;
    private Bundle savedState;

    public SlidingRootNavBuilder(Activity activity) {
        this.activity = activity;
    }

    public SlidingRootNavBuilder withMenuLayout(int layout) {
        menuLayoutRes = layout;
        return this;
    }

    public SlidingRootNavBuilder withMenuLocked(boolean locked) {
        isMenuLocked = locked;
        return this;
    }

    public SlidingRootNavBuilder withSavedState(Bundle state) {
        savedState = state;
        return this;
    }

    public SlidingRootNavBuilder withMenuOpened(boolean opened) {
        isMenuOpened = opened;
        return this;
    }

    public SlidingRootNavBuilder withContentClickableWhenMenuOpened(boolean clickable) {
        isContentClickableWhenMenuOpened = clickable;
        return this;
    }

    public SlidingRootNavBuilder addDragStateListener(DragStateListener dragStateListener) {
        dragStateListeners.add(dragStateListener);
        return this;
    }

    public SlidingRootNav inject() {
        // This stub throws when the menu is not locked, unlike the library, where an unlocked menu
        // can be opened by dragging the content with a finger.
        if (!isMenuLocked) throw new UnsupportedOperationException("the stand-in has no touch dragging; lock the menu");
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        if (contentView.getChildCount() != 1) throw new IllegalStateException("the content view must have exactly one child");
        if (menuLayoutRes == 0) throw new IllegalStateException("a menu layout must be given");
        View content = contentView.getChildAt(0);
        contentView.removeAllViews();
        RootLayout root = new RootLayout(activity, content, dragStateListeners, isContentClickableWhenMenuOpened);
        root.addView(LayoutInflater.from(activity).inflate(menuLayoutRes, root, false));
        root.addView(content);
        contentView.addView(root);
        if (savedState == null && isMenuOpened) root.setProgress(1f);
        return root;
    }

    private static final class RootLayout extends FrameLayout implements SlidingRootNav {
        private final View content;
        private final List<DragStateListener> listeners;
        private final boolean contentClickableWhenOpened;
        private final float distance, elevation;
        private float progress;
        private ValueAnimator slide;

        RootLayout(Context context, View content, List<DragStateListener> listeners, boolean contentClickableWhenOpened) {
            super(context);
            this.content = content;
            this.listeners = listeners;
            this.contentClickableWhenOpened = contentClickableWhenOpened;
            distance = 180 * context.getResources().getDisplayMetrics().density;
            elevation = 8 * context.getResources().getDisplayMetrics().density;
        }

        @Override
        public boolean isMenuOpened() {
            return progress == 1f;
        }

        @Override
        public void openMenu() {
            slideTo(1f);
        }

        @Override
        public void closeMenu() {
            slideTo(0f);
        }

        private void slideTo(float target) {
            boolean moving = slide != null && slide.isRunning();
            if (moving) {
                slide.removeAllListeners();
                slide.cancel();
            }
            if (progress == target) {
                if (moving) for (DragStateListener listener : listeners) listener.onDragEnd(isMenuOpened());
                return;
            }
            if (!moving) for (DragStateListener listener : listeners) listener.onDragStart();
            slide = ValueAnimator.ofFloat(progress, target).setDuration(300);
            slide.addUpdateListener(animation -> setProgress((float) animation.getAnimatedValue()));
            slide.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    for (DragStateListener listener : listeners) listener.onDragEnd(isMenuOpened());
                }
            });
            slide.start();
        }

        void setProgress(float progress) {
            this.progress = progress;
            content.setTranslationX(progress * distance);
            content.setScaleX(1f - 0.35f * progress);
            content.setScaleY(1f - 0.35f * progress);
            content.setElevation(progress * elevation);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            Rect bounds = new Rect();
            content.getHitRect(bounds);
            return !contentClickableWhenOpened && progress > 0 && bounds.contains((int) event.getX(), (int) event.getY());
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return true;
        }
    }
}

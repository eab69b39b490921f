package app.ui.base;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

/**
 * Runs {@link #post(Object)} on the main thread. Calls made from other threads are posted to the
 * main thread's looper; calls made on the main thread run synchronously.
 * <p/>
 */
public class MainThreadDispatcher extends Bus {

    /* Main thread's handler */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void post(final Object value) {

        // Off the main thread, the value is posted and dispatched again once on the main looper,
        // so super.post only ever runs on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    post(value);
                }
            });
        } else {
            super.post(value);
        }
    }
}

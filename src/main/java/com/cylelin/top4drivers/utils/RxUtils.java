/*
 * Supplies RxJava transformers, applied with compose, that turn failures into user-facing
 * exceptions and run work on the IO scheduler with results delivered on the Android main thread.
 */
package com.cylelin.top4drivers.utils;

import com.cylelin.top4drivers.app.AppController;

import app.error.HttpException;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Response;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxUtils {
    public static <T> Observable.Transformer<T, T> applyErrorHandling() {
        return upstream -> upstream.onErrorResumeNext(throwable -> {
            // Connectivity is checked first, so while offline every error, whatever its type,
            // becomes No Internet connection.
            if (!NetworkUtils.isNetworkAvailable(AppController.getInstance())) {
                return Observable.error(new RuntimeException("No Internet connection"));
            }
            if (throwable instanceof UnknownHostException) {
                return Observable.error(new RuntimeException("Request timed out"));
            } else if (throwable instanceof SocketTimeoutException) {
                return Observable.error(new RuntimeException("Request timed out"));
            } else if (throwable instanceof retrofit2.HttpException) {
                Response<?> errorResponse = (((retrofit2.HttpException) throwable).response());
                // Only client-error responses are converted to the app's HttpException. If reading
                // the body throws IOException, the original throwable is re-emitted below, as it
                // is for server errors and any other type.
                if (HttpException.isClientError(errorResponse)) {
                    try {
                        return Observable.error(HttpException.fromResponse(errorResponse));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return Observable.error(throwable);
        });

    }

    /**
     * Subscribes on Schedulers.io and delivers on the main thread, so subscribers may touch views.
     */
    public static <T> Observable.Transformer<T, T> applyIoMainSchedulers() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

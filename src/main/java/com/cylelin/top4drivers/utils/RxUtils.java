package com.cylelin.top4drivers.utils;

import com.cylelin.top4drivers.app.AppController;

import app.error.BaseError;
import app.error.HttpException;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import r.t;

import s.c;

public class RxUtils {
    public static <T> c.c_2<T, T> applyErrorHandling() {
        // Lack of connectivity is checked first, so it takes priority over the specific error
        // type.
        return upstream -> upstream.k(throwable -> {
            if (!NetworkUtils.isNetworkAvailable(AppController.getInstance())) {
                return c.c(new RuntimeException("No Internet connection"));
            }
            // An unknown host is reported as a timeout too.
            if (throwable instanceof UnknownHostException) {
                return c.c(new RuntimeException("Request timed out"));
            } else if (throwable instanceof SocketTimeoutException) {
                return c.c(new RuntimeException("Request timed out"));
            } else if (throwable instanceof BaseError) {
                t errorResponse = (((BaseError) throwable).getResponse());
                // Only client errors are turned into an HttpException; if reading the body fails,
                // the original error falls through.
                if (HttpException.isClientError(errorResponse)) {
                    try {
                        return c.c(HttpException.fromResponse(errorResponse));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return c.c(throwable);
        });

    }

    /**
     * Subscribes on one scheduler and delivers results on another; apply this after upstream
     * operators are composed.
     */
    public static <T> c.c_2<T, T> applyIoMainSchedulers() {
        return upstream -> upstream
                .o(s.q.a.b())
                .h(s.k.b.a.b());
    }
}

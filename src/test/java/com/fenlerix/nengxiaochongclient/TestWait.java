package com.fenlerix.nengxiaochongclient;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenlerix.nengxiaochongclient.api.Api;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

/** Runs the main looper until a condition holds: requests answer on io threads, then post back. */
public final class TestWait {
    private TestWait() {
    }

    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Until no request of the app's API client is running and its answers have been handled. */
    public static void settled() {
        int[] quiet = {0};
        until(() -> {
            quiet[0] = runningRequests() == 0 ? quiet[0] + 1 : 0;
            return quiet[0] >= 5;
        });
    }

    private static int runningRequests() {
        try {
            Field field = Api.class.getDeclaredField("client");
            field.setAccessible(true);
            OkHttpClient client = (OkHttpClient) field.get(null);
            return client == null ? 0 : client.dispatcher().runningCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

package com.bk.yoga;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import stubs.MessageServer;

/**
 * Starts the message-server stand-in once and points the app at it; idles the main looper.
 */
public final class TestSupport {

    static {
        // one server for the JVM, set before the app reads api.base
        if (System.getProperty("api.base") == null) {
            try {
                System.setProperty("api.base", MessageServer.start("stubs/data").baseUrl());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private TestSupport() {
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for ten seconds at most. */
    public static void idleUntil(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out: " + what);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

package com.dalrarex.android.smzdm;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import apiserver.ApiStandInServer;
import java.util.concurrent.Callable;

/**
 * Starts the API stand-in server once and points the app's base-URL setting (smzdm.api.url) at it.
 * Call it before the Application is created, e.g. from a @BeforeClass method.
 */
public final class TestServer {
    private static int port;

    private TestServer() {
    }

    public static synchronized void ensureStarted() {
        // port stays 0 only until the first start, so the server starts once per JVM however many
        // test classes call this.
        if (port == 0) {
            port = ApiStandInServer.start(0);
        }
        // Set on every call, so each class that calls this gets the property before its
        // Application is created.
        System.setProperty("smzdm.api.url", "http://127.0.0.1:" + port + "/");
    }

    /**
     * Runs the main looper until the condition holds (requests run on Rx's io threads and post
     * their answers back to it); fails after 20 seconds.
     */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Runs every task queued on the main looper. Answers posted from io threads appear
            // only through this.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            // Gives the io threads time between idles without spinning.
            Thread.sleep(20);
        }
    }
}

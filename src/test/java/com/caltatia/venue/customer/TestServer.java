package com.caltatia.venue.customer;

import static org.junit.Assert.assertTrue;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.Shadows;

import server.ApiServer;
import server.MapServer;

/**
 * The API stand-in, started once for all tests; App reads its address from the system property at start. The map
 * stand-in starts with it, and the AMap search library's requests are relayed to it.
 */
public final class TestServer {
    /** A user of the stand-in's seed data. */
    public static final String PHONE = "13800138000";
    public static final String PASSWORD = "a123456";

    private static ApiServer server;

    private TestServer() {
    }

    public static synchronized ApiServer get() {
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty(App.PROPERTY_API_BASE_URL, server.baseUrl());
            MapServer.start(0).relay();
        }
        return server;
    }

    /** Runs the main looper, in real time as the server answers, until the condition holds (30 s at most, for a loaded machine). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        boolean met;
        while (!(met = condition.getAsBoolean()) && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", met);
    }
}

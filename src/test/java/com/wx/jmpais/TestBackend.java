package com.wx.jmpais;

import com.example.backend.BackendServer;

/** Starts the backend stand-in once per test sandbox and points the app's base-URL setting at it. */
public final class TestBackend {
    private static BackendServer server;

    public static synchronized BackendServer get() {
        if (server == null) {
            server = new BackendServer();
            try {
                System.setProperty("base.url", server.start());
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }
}

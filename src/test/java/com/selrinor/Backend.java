package com.selrinor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selrinor.stub.BackendServer;

import java.io.File;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * Starts the stand-in backend from stubs/ once and points Constant's base address at it.
 */
public class Backend {

    static final String KEY = "selrinor.backend";
    static BackendServer server;

    static BackendServer start() throws Exception {
        if (System.getProperty(KEY) == null) {
            try (ServerSocket socket = new ServerSocket(0)) {
                System.setProperty(KEY, "http://127.0.0.1:" + socket.getLocalPort() + "/api.php?");
            }
        }
        if (server == null) {
            server = new BackendServer(new File("stubs"), Integer.parseInt(System.getProperty(KEY).replaceAll(".*:(\\d+)/.*", "$1")));
        }
        return server;
    }

    static void stop() {
        server.stop();
        server = null;
    }

    /**
     * Runs the main looper until the condition holds, so that Volley's answers are delivered.
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 400 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}

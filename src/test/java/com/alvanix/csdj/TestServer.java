/*
 * Gives every test in the JVM one shared ReplacementServer, started the first time it is
 * requested.
 */
package com.alvanix.csdj;

import java.net.BindException;
import java.net.URI;

import stubserver.ReplacementServer;

/** Starts the replacement server once, on the port of the app's setting (system property csdj.server). */
public final class TestServer {
    private static ReplacementServer server;

    private TestServer() {
    }

    public static synchronized ReplacementServer get() {
        if (server == null) {
            // Without the property the port is 8765; a setting that has no port makes getPort
            // return -1.
            int port = URI.create(System.getProperty("csdj.server", "http://127.0.0.1:8765")).getPort();
            ReplacementServer s = new ReplacementServer(port);
            try {
                s.start();
            } catch (Exception e) {
                // A BindException, thrown directly or as the cause, is swallowed and the unstarted
                // server is still kept, so later calls return it without retrying; any other
                // failure is rethrown unchecked.
                if (!(e instanceof BindException || e.getCause() instanceof BindException)) {
                    throw new IllegalStateException(e);
                }
            }
            server = s;
        }
        return server;
    }
}

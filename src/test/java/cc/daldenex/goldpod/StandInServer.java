/*
 * Runs one ApiServer for the whole test run, started lazily by start, which also points the app at
 * it through the goldpod.endpoint system property. disconnect and reconnect stop and reopen the
 * same port to simulate a lost network. failedRefreshLeavesHeaderOpen combines them around a
 * pull-to-refresh.
 */
package cc.daldenex.goldpod;

import com.sun.net.httpserver.HttpServer;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.io.IOException;
import java.lang.reflect.Field;

import server.ApiServer;

/**
 * The stand-in API server that tests and AppHost run in-process; the app reaches it through the
 * goldpod.endpoint setting.
 */
public final class StandInServer {
    /**
     * Static, so state such as users, SMS codes and feedback persists across tests until the
     * process ends.
     */
    private static ApiServer server;
    private static int port;

    private StandInServer() {
    }

    public static synchronized ApiServer start() {
        if (server == null) {
            server = new ApiServer();
            try {
                // Port 0 lets the system choose a free port; it is kept so that reconnect can
                // reopen the same one the endpoint property already names.
                port = server.start(0);
                System.setProperty("goldpod.endpoint", "http://127.0.0.1:" + port + ApiServer.PREFIX);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** Closes the server's port, as a lost network would, until {@link #reconnect()}. */
    public static synchronized void disconnect() {
        try {
            // The private http field is stopped with no delay, so requests fail at once until
            // reconnect.
            Field http = ApiServer.class.getDeclaredField("http");
            http.setAccessible(true);
            ((HttpServer) http.get(server)).stop(0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized void reconnect() {
        try {
            server.start(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Pulls the header while the network is lost; true if it is still refreshing after. */
    public static boolean failedRefreshLeavesHeaderOpen(PtrFrameLayout header) {
        disconnect();
        header.autoRefresh();
        AppHost.settle();
        // The server is reopened before the header is read, so other tests are never left with the
        // server stopped.
        reconnect();
        return header.isRefreshing();
    }
}

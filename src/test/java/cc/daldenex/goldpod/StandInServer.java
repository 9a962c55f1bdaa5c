package cc.daldenex.goldpod;

import java.io.IOException;

import server.ApiServer;

/**
 * The stand-in API server that tests and AppHost run in-process; the app reaches it through the
 * goldpod.endpoint setting.
 */
public final class StandInServer {
    private static ApiServer server;

    private StandInServer() {
    }

    public static synchronized ApiServer start() {
        if (server == null) {
            server = new ApiServer();
            try {
                int port = server.start(0);
                System.setProperty("goldpod.endpoint", "http://127.0.0.1:" + port + ApiServer.PREFIX);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }
}

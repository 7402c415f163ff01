// Stand-in for the app's server, which can't be had: an HTTP server on 127.0.0.1 that accepts the
// two routes the app POSTs to, /ring-ack and /calls/<ref>/decline, and records and prints each
// request (path, Authorization header, JSON body). Other paths get 404.
package unnamed;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BackendStandIn implements AutoCloseable {
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    /** Port 0 takes a free one. */
    public BackendStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            boolean known = exchange.getRequestMethod().equals("POST")
                    && (path.equals("/ring-ack") || path.matches("/calls/[^/]+/decline"));
            if (known) {
                String request = "POST " + path + " Authorization=" + exchange.getRequestHeaders().getFirst("Authorization")
                        + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                requests.add(request);
                System.out.println("backend received: " + request);
            }
            exchange.sendResponseHeaders(known ? 200 : 404, -1);
            exchange.close();
        });
        server.start();
    }

    public String baseAddress() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Override public void close() {
        server.stop(0);
    }
}

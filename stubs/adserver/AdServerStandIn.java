/*
 * Ad-server stand-in: a plain HTTP server on loopback in place of the ad service, which is not
 * rebuilt. It answers the ad GET with a page holding the placeholders that AdWebView fills and an
 * img whose ref attribute is its click address, sends a Pool-id and an Ab-server-params header,
 * answers the click address and records every request it gets with its headers.
 */
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class AdServerStandIn {
    public static final String AD_PATH = "/android/";
    public static final String CLICK_PATH = "/click";

    /** A request the server got. */
    public static class Request {
        public final String path;
        public final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

        Request(HttpExchange exchange) {
            path = exchange.getRequestURI().getPath();
            exchange.getRequestHeaders().forEach((name, values) -> headers.put(name, String.join(",", values)));
        }

        @Override
        public String toString() {
            return "GET " + path + " " + headers;
        }
    }

    private final HttpServer server;
    public final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    /** Status of the ad answers; Pool-id sent with them. */
    public volatile int status = 200;
    public volatile String poolId = "e1";
    private int served;

    public AdServerStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(AD_PATH, exchange -> {
            requests.add(new Request(exchange));
            String page = "<html><body style=\"color:${textColor}\">"
                    + "<a href=\"http://advertised.example/\"><img src=\"ad.png\" ref=\"" + url(CLICK_PATH)
                    + "\" width=\"${viewWidth}\" height=\"${viewHeight}\" alt=\"${density}\"/></a></body></html>";
            exchange.getResponseHeaders().add("Pool-id", poolId);
            exchange.getResponseHeaders().add("Ab-server-params", "served=" + (++served));
            answer(exchange, status, page);
        });
        server.createContext(CLICK_PATH, exchange -> {
            requests.add(new Request(exchange));
            answer(exchange, 200, "ok");
        });
        server.start();
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public List<Request> requests(String path) {
        List<Request> found = new ArrayList<>();
        synchronized (requests) {
            for (Request request : requests) {
                if (request.path.equals(path)) {
                    found.add(request);
                }
            }
        }
        return found;
    }

    public void stop() {
        server.stop(0);
    }
}

// Stand-in for the servers the app and its SDK call (placeholder hosts *.example and the SDK's API):
// one small HTTP server on loopback (the JDK's HttpServer) that does their work from the data files in
// stubs/server. Routes are registered by path; the setting "localserver.url" (a system property, set by
// start()) is where HostRedirect sends every request meant for those hosts.
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LocalServer {
    /** Answers one request: the body (null for none), the query string and the headers are given. */
    public interface Route {
        Response handle(HttpExchange exchange, String body) throws IOException;
    }

    public static final class Response {
        final int code;
        final String contentType;
        final byte[] body;

        public Response(int code, String contentType, byte[] body) {
            this.code = code;
            this.contentType = contentType;
            this.body = body;
        }

        public static Response json(String json) {
            return new Response(200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }
    }

    public static final String URL_PROPERTY = "localserver.url";
    private static final Map<String, Route> ROUTES = new ConcurrentHashMap<>();
    private static HttpServer server;

    private LocalServer() {}

    public static void route(String path, Route route) {
        ROUTES.put(path, route);
    }

    /** The folder of the data files: stubs/server, or the property localserver.data. */
    public static File dataDir() {
        return new File(System.getProperty("localserver.data", "stubs/server"));
    }

    public static String readData(String name) throws IOException {
        return new String(Files.readAllBytes(new File(dataDir(), name).toPath()), StandardCharsets.UTF_8);
    }

    /** Starts the server once, on a free loopback port, and points the setting at it. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            Routes.registerAll();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", LocalServer::serve);
            server.createContext("/video/", MediaFiles::serve);
            server.createContext("/xbox/", MediaFiles::serve);
            server.createContext("/sdk/v1/media/video/", MediaFiles::serve);
            server.start();
            System.setProperty(URL_PROPERTY, "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort());
        }
        return System.getProperty(URL_PROPERTY);
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            System.clearProperty(URL_PROPERTY);
        }
    }

    private static void serve(HttpExchange exchange) throws IOException {
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            body = out.toString(StandardCharsets.UTF_8.name());
        }
        Route route = ROUTES.get(exchange.getRequestURI().getPath());
        Response response;
        try {
            response = route == null ? new Response(404, "text/plain", new byte[0]) : route.handle(exchange, body);
        } catch (RuntimeException e) {
            response = new Response(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().set("Content-Type", response.contentType);
        exchange.sendResponseHeaders(response.code, response.body.length == 0 ? -1 : response.body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(response.body);
        }
    }
}

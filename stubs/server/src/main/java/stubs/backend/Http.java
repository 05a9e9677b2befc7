/*
 * Stand-in backend (not the real servers): a small path router over the JDK's HttpsServer.
 */
package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.SSLContext;

final class Http {
    static final ObjectMapper JSON = new ObjectMapper();

    /** One request as the handlers see it. */
    static final class Req {
        final String method;
        final String host;
        final String path;
        final Map<String, String> query = new LinkedHashMap<>();
        final HttpExchange ex;
        final byte[] body;
        String[] groups = new String[0];
        private JsonNode json;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            String h = ex.getRequestHeaders().getFirst("Host");
            host = h == null ? "" : h.replaceFirst(":\\d+$", "").toLowerCase();
            String p = ex.getRequestURI().getRawPath();
            path = p == null || p.isEmpty() ? "/" : p;
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String kv : q.split("&")) {
                    if (kv.isEmpty()) continue;
                    int i = kv.indexOf('=');
                    String k = dec(i < 0 ? kv : kv.substring(0, i));
                    String v = i < 0 ? "" : dec(kv.substring(i + 1));
                    query.merge(k, v, (a, b) -> a + "," + b);
                }
            }
            body = ex.getRequestBody().readAllBytes();
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        String group(int i) {
            return groups[i - 1];
        }

        JsonNode json() {
            if (json == null) {
                try {
                    json = body.length == 0 ? JSON.createObjectNode() : JSON.readTree(body);
                } catch (IOException e) {
                    throw new Fail(400, error("BAD_REQUEST", "Body is not JSON"));
                }
            }
            return json;
        }

        private static String dec(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }
    }

    /** A reply. */
    static final class Res {
        final int status;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Res(int status, byte[] body) {
            this.status = status;
            this.body = body;
        }

        static Res json(int status, Object node) {
            try {
                return new Res(status, JSON.writeValueAsBytes(node));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        static Res ok(Object node) {
            return json(200, node);
        }

        static Res empty(int status) {
            return new Res(status, new byte[0]);
        }

        Res header(String k, String v) {
            headers.put(k, v);
            return this;
        }
    }

    /** Thrown by handlers to answer with an error. */
    static final class Fail extends RuntimeException {
        final int status;
        final Object body;

        Fail(int status, Object body) {
            super(String.valueOf(body), null, false, false);
            this.status = status;
            this.body = body;
        }
    }

    /** The error shape the core network layer reads (DefaultServerErrorResponse.Simple). */
    static ObjectNode error(String code, String message) {
        ObjectNode n = JSON.createObjectNode();
        n.put("code", code);
        n.put("error", code);
        n.put("message", message);
        return n;
    }

    interface Handler {
        Res handle(Req r) throws Exception;
    }

    private record Route(String method, String host, Pattern path, Handler h) {
    }

    private final List<Route> routes = new ArrayList<>();
    private HttpsServer server;
    private ExecutorService pool;

    /** path: a regular expression over the whole path; a trailing slash is optional. */
    Http on(String method, String path, Handler h) {
        return on(method, null, path, h);
    }

    /** Same, only for requests to the given host. */
    Http on(String method, String host, String path, Handler h) {
        String p = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        routes.add(new Route(method, host, Pattern.compile("/?" + p.replaceFirst("^/", "") + "/?"), h));
        return this;
    }

    void start(InetSocketAddress addr, SSLContext ssl) throws IOException {
        // keep idle connections open longer than the app's OkHttp pool (5 min) keeps them: the JDK server drops them
        // after 30 s and OkHttp then reuses a dropped one for a GET ("unexpected end of stream")
        System.setProperty("sun.net.httpserver.idleInterval", System.getProperty("sun.net.httpserver.idleInterval", "600"));
        server = HttpsServer.create(addr, 64);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-https");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::dispatch);
        server.start();
    }

    int port() {
        return server.getAddress().getPort();
    }

    void stop() {
        if (server != null) server.stop(0);
        if (pool != null) pool.shutdownNow();
    }

    private void dispatch(HttpExchange ex) throws IOException {
        Res res;
        try {
            Req req = new Req(ex);
            res = route(req);
        } catch (Fail f) {
            res = Res.json(f.status, f.body);
        } catch (Exception e) {
            e.printStackTrace();
            res = Res.json(500, error("INTERNAL_SERVER_ERROR", String.valueOf(e)));
        }
        res.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        if (res.body.length > 0 && !res.headers.containsKey("Content-Type")) {
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(res.status, res.body.length == 0 ? -1 : res.body.length);
        if (res.body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(res.body);
            }
        }
        ex.close();
    }

    private Res route(Req req) throws Exception {
        boolean pathKnown = false;
        for (Route r : routes) {
            if (r.host != null && !r.host.equals(req.host)) continue;
            Matcher m = r.path.matcher(req.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!r.method.equals(req.method)) continue;
            req.groups = new String[m.groupCount()];
            for (int i = 0; i < m.groupCount(); i++) req.groups[i] = m.group(i + 1);
            return r.h.handle(req);
        }
        return pathKnown ? Res.json(405, error("METHOD_NOT_ALLOWED", req.method + " " + req.path))
                : Res.json(404, error("NOT_FOUND", req.path));
    }
}

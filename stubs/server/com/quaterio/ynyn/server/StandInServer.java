// Stand-in for the app's backend: a small HTTP server on 127.0.0.1 (JDK HttpServer + Gson) that
// answers the endpoints the app calls, keeping its state in memory (seeded from seed.json).
package com.quaterio.ynyn.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quaterio.ynyn.app.Constants;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Usage: {@code StandInServer server = StandInServer.start(); ... server.origin() ... server.stop();}
 * or {@link #shared()}, which also points the app at it. Endpoints live in one class per area
 * ({@link UserEndpoints}, {@link TmgEndpoints}); an area adds a route with
 * {@code server.route("GET", "v1/x/y", request -> ...)}, and a new area is added to {@link #AREAS}.
 * A handler returns a String (raw text), a {@link Reply}, or any value (Gson JSON, no envelope); it
 * throws {@link ApiError} for an error status with {"message", "code"}.
 */
public class StandInServer {
    /** The endpoint areas; each registers its routes. */
    private static final List<Area> AREAS = Arrays.asList(
            new UserEndpoints(),
            new TmgEndpoints(),
            new VideoEndpoints(),
            new WebPageEndpoints(),
            new RealAuthEndpoints(),
            new ProfileEndpoints(),
            new MemberEndpoints(),
            new AuthorEndpoints(),
            new PublishEndpoints(),
            new HomeEndpoints(),
            new MainEndpoints(),
            new MessageEndpoints(),
            new MineEndpoints());

    /** Seed file: on the class path as /seed.json, else this path (relative to the working directory). */
    static final String SEED_FILE = "stubs/server/seed.json";

    private static StandInServer shared;

    public interface Handler {
        Object handle(ApiRequest request) throws Exception;
    }

    public interface Area {
        void register(StandInServer server);
    }

    private static final class Route {
        final boolean signed;
        final Handler handler;

        Route(boolean signed, Handler handler) {
            this.signed = signed;
            this.handler = handler;
        }
    }

    private final Map<String, Route> routes = new HashMap<>();
    /** Routes for every path under a prefix (e.g. "GET media/"), tried when no exact route matches. */
    private final Map<String, Route> prefixRoutes = new HashMap<>();
    private final JsonObject seed;
    private volatile Store store;
    private HttpServer http;
    private ExecutorService executor;

    private StandInServer(JsonObject seed) {
        this.seed = seed;
        this.store = new Store(seed);
        for (Area area : AREAS) {
            area.register(this);
        }
    }

    /** Starts a server with the seed data on a free loopback port. */
    public static StandInServer start() {
        return start(0);
    }

    /** Starts a server with the seed data on the given loopback port (0: a free one). */
    public static StandInServer start(int port) {
        StandInServer server = new StandInServer(readSeed());
        try {
            server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stand-in-server");
            thread.setDaemon(true);
            return thread;
        });
        server.http.setExecutor(server.executor);
        server.http.createContext("/", server::dispatch);
        server.http.start();
        server.store.setOrigin(server.origin());
        return server;
    }

    /**
     * One server for this class loader, started on first call. When the system property ynyn.server
     * (Constants.SERVER_PROPERTY) already names a loopback origin (the build reserves a free port
     * and sets it for the test JVM), the server binds that port; otherwise it takes a free port and
     * sets the property to its origin, which then has to happen before the app's Constants class
     * is first loaded.
     */
    public static synchronized StandInServer shared() {
        if (shared == null) {
            // A compile-time constant: reading it does not load Constants.
            String origin = System.getProperty(Constants.SERVER_PROPERTY);
            if (origin != null && !origin.isEmpty()) {
                shared = start(java.net.URI.create(origin).getPort());
            } else {
                shared = start();
                System.setProperty(Constants.SERVER_PROPERTY, shared.origin());
            }
        }
        return shared;
    }

    private static JsonObject readSeed() {
        try (InputStream in = StandInServer.class.getResourceAsStream("/seed.json")) {
            String text;
            if (in != null) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } else {
                text = new String(Files.readAllBytes(new File(SEED_FILE).toPath()), StandardCharsets.UTF_8);
            }
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException("stand-in server: cannot read " + SEED_FILE, e);
        }
    }

    /** "http://127.0.0.1:PORT/" */
    public String origin() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Back to the seed state: tokens, codes and every change are dropped. */
    public void reset() {
        Store fresh = new Store(seed);
        fresh.setOrigin(origin());
        store = fresh;
    }

    public Store store() {
        return store;
    }

    // ---- test hooks

    /** The last SMS/voice code "sent" to the mobile, or null. */
    public String lastCode(String mobile) {
        return store.lastCode(mobile);
    }

    public User userByMobile(String mobile) {
        return store.userByMobile(mobile);
    }

    public boolean tokenValid(String token) {
        return store.tokenValid(token);
    }

    // ---- routing

    /** Adds a signed endpoint; path without the leading slash, e.g. "v1/user/my_info". */
    public void route(String method, String path, Handler handler) {
        add(method, path, new Route(true, handler));
    }

    /** Adds an endpoint the app calls without a sign (and the server's own pages). */
    public void unsignedRoute(String method, String path, Handler handler) {
        add(method, path, new Route(false, handler));
    }

    /** Adds an unsigned endpoint for every path that starts with the prefix, e.g. "media/". */
    public void prefixRoute(String method, String prefix, Handler handler) {
        if (prefixRoutes.putIfAbsent(method + " " + prefix, new Route(false, handler)) != null) {
            throw new IllegalStateException("route added twice: " + method + " " + prefix);
        }
    }

    private Route findPrefixRoute(String key) {
        for (Map.Entry<String, Route> entry : prefixRoutes.entrySet()) {
            if (key.startsWith(entry.getKey())) {
                return entry.getValue();
            }
        }
        return null;
    }

    private void add(String method, String path, Route route) {
        if (routes.putIfAbsent(method + " " + path, route) != null) {
            throw new IllegalStateException("route added twice: " + method + " " + path);
        }
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getPath();
            path = path.startsWith("/") ? path.substring(1) : path;
            Route route = routes.get(exchange.getRequestMethod() + " " + path);
            if (route == null) {
                route = findPrefixRoute(exchange.getRequestMethod() + " " + path);
            }
            if (route == null) {
                throw new ApiError(404, "接口不存在: " + exchange.getRequestMethod() + " " + path, "not_found");
            }
            ApiRequest request = ApiRequest.read(this, exchange, path);
            if (route.signed) {
                SignCheck.verify(request);
            }
            Store current = store;
            synchronized (current) {
                // Written under the lock too, since a result may be live state (a profile).
                reply = Reply.of(route.handler.handle(request));
            }
        } catch (ApiError e) {
            reply = Reply.error(e);
        } catch (Exception e) {
            reply = Reply.error(new ApiError(500, "服务器错误: " + e, "server_error"));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        reply.headers.forEach(exchange.getResponseHeaders()::set);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }
}

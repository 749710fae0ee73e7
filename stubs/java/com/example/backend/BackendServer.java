/*
 * Stand-in for the app's backend API server (not here): the /la/... endpoints of
 * com.wx.jmpais.http.api.Api on 127.0.0.1, over com.sun.net.httpserver, with the records in a
 * Store. Every request is checked as the app signs it (ResultApi.addCommonData's hash, APP.getToken's
 * token) and answered in the app's BaseResult shape.
 */
package com.example.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class BackendServer {
    static final String SECURITY_CODE = "YOUR_SECURITY_CODE", TOKEN_SALT = "YOUR_TOKEN_SALT";
    static final String SUCCESS = "1", FAIL = "0", LOGIN_FAILURE = "9999";

    public final Store store = new Store();
    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer http;

    interface Route {
        Object handle(Req r);
    }

    /** A refusal: code "0" with the message the app shows, or "9999" when the login has expired. */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public BackendServer() {
        Routes.add(this);
    }

    void route(String path, Route r) {
        routes.put(path, r);
    }

    /** Starts on a free 127.0.0.1 port and returns the base URL, e.g. http://127.0.0.1:40123 */
    public String start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.start();
        store.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        return store.baseUrl;
    }

    public String baseUrl() {
        return store.baseUrl;
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/la/file/")) {
            byte[] b;
            synchronized (store) {
                b = store.files.get(path.substring(9));
            }
            String type = URLConnection.guessContentTypeFromName(path);
            send(ex, b == null ? 404 : 200, type == null ? "application/octet-stream" : type, b == null ? new byte[0] : b);
            return;
        }
        Route route = path.startsWith("/la/") ? routes.get(path.substring(4)) : null;
        if (route == null || !"POST".equals(ex.getRequestMethod())) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        Map<String, Object> reply = new HashMap<>();
        try {
            Req r = new Req(store, ex);
            r.checkHash();
            Object info;
            synchronized (store) {
                info = route.handle(r);
            }
            reply.put("code", SUCCESS);
            reply.put("msg", "成功");
            if (info != null) reply.put("info", info);
        } catch (Fail f) {
            reply.put("code", f.code);
            reply.put("msg", f.getMessage());
        }
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One request: its query parameters (sorted by key, as the app hashes them) and the uploaded file. */
    static class Req {
        final Map<String, String> q = new TreeMap<>();
        final Store store;
        byte[] file;
        String fileName;

        Req(Store store, HttpExchange ex) throws IOException {
            this.store = store;
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = ex.getRequestBody().readAllBytes();
            if (type != null && type.startsWith("multipart/")) {
                String b = "--" + type.substring(type.indexOf("boundary=") + 9), s = new String(body, StandardCharsets.ISO_8859_1);
                for (int at = s.indexOf(b), head, end; at >= 0 && (head = s.indexOf("\r\n\r\n", at)) > 0
                        && (end = s.indexOf("\r\n" + b, head)) > 0; at = end + 2) {
                    String h = s.substring(at, head);
                    if (!h.contains("name=\"img\"")) continue;
                    file = Arrays.copyOfRange(body, head + 4, end);
                    int f = h.indexOf("filename=\"");
                    fileName = f < 0 ? "" : h.substring(f + 10, h.indexOf('"', f + 10));
                }
            }
        }

        void checkHash() {
            StringBuilder values = new StringBuilder();
            for (Map.Entry<String, String> e : q.entrySet())
                if (!e.getKey().equals("hash")) values.append(e.getValue());
            if (!md5(values + SECURITY_CODE).equals(q.get("hash"))) throw new Fail(FAIL, "签名错误");
        }

        String p(String k) {
            String v = q.get(k);
            return v == null ? "" : v;
        }

        int page() {
            try {
                return Math.max(1, Integer.parseInt(p("page")));
            } catch (NumberFormatException e) {
                return 1;
            }
        }

        /** The signed-in user: uid and a matching token are required. */
        Store.User me() {
            Store.User u = viewer();
            if (u == null || p("token").isEmpty()) throw new Fail(LOGIN_FAILURE, "登录已过期，请重新登录");
            return u;
        }

        /** The user a uid names, or null; a token sent with it must match. */
        Store.User viewer() {
            if (p("uid").isEmpty()) return null;
            if (!p("token").isEmpty() && !md5(p("uid") + TOKEN_SALT).equals(p("token")))
                throw new Fail(LOGIN_FAILURE, "登录已过期，请重新登录");
            return store.user(p("uid"));
        }

        String need(String k, String msg) {
            if (p(k).trim().isEmpty()) throw new Fail(FAIL, msg);
            return p(k);
        }
    }
}

/*
 * Stand-in for the app's backend (api.php), which can't be had here: a small HTTP server on
 * 127.0.0.1 answering the four actions the app calls, getBanners, getAllMainAndSubCat, addProject
 * and addScoreValue, with {"meta":{"code":..,"message":..},"data":..}. Banners and categories come
 * from stubs/backend.json; projects and uploaded scores are kept in memory while it runs.
 */
package com.selrinor.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BackendServer {

    private final File dir;
    private final JSONObject data;
    private final String base;
    private HttpServer server;
    private final Map<String, Map<String, String>> projects = new HashMap<>();
    private final Map<String, List<String[]>> scores = new HashMap<>();

    /**
     * dir holds backend.json and the banner images it names.
     */
    public BackendServer(File dir, int port) throws IOException, JSONException {
        this.dir = dir;
        this.data = new JSONObject(new String(Files.readAllBytes(new File(dir, "backend.json").toPath()), StandardCharsets.UTF_8));
        this.base = "http://127.0.0.1:" + port + "/";
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api.php", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        server.createContext("/banners/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                File image = new File(BackendServer.this.dir, new File(exchange.getRequestURI().getPath()).getName());
                send(exchange, image.isFile() ? 200 : 404, image.isFile() ? Files.readAllBytes(image.toPath()) : new byte[0], "image/png");
            }
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The score rows kept for a project, each {category, subcategory, score, spinner}.
     */
    public synchronized List<String[]> getScores(String projectId) {
        return scores.get(projectId);
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        JSONObject reply;
        try {
            reply = act(params.get("action"), params);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        send(exchange, 200, reply.toString().getBytes(StandardCharsets.UTF_8), "application/json");
    }

    private synchronized JSONObject act(String action, Map<String, String> params) throws JSONException {
        if ("getBanners".equals(action)) {
            JSONArray banners = new JSONArray();
            JSONArray given = data.getJSONArray("banners");
            for (int i = 0; i < given.length(); i++) {
                JSONObject banner = given.getJSONObject(i);
                banners.put(new JSONObject().put("banner_image", base + banner.getString("image"))
                        .put("banner_url", banner.getString("link")));
            }
            return meta(200, "Banners", banners);
        }
        if ("getAllMainAndSubCat".equals(action)) {
            return meta(200, "Categories", data.getJSONArray("categories"));
        }
        if ("addProject".equals(action)) {
            String missing = missing(params, "user_id", "project_name", "occupancy_type", "built_up_area", "no_of_floors", "auth_key");
            if (missing != null) {
                return meta(400, missing + " is required", null);
            }
            String id = String.valueOf(projects.size() + 1);
            projects.put(id, params);
            return meta(200, "Project added", new JSONObject().put("project_id", Integer.parseInt(id)));
        }
        if ("addScoreValue".equals(action)) {
            String missing = missing(params, "user_id", "project_id", "project_full_data", "auth_key");
            if (missing != null) {
                return meta(400, missing + " is required", null);
            }
            if (!projects.containsKey(params.get("project_id"))) {
                return meta(404, "Unknown project " + params.get("project_id"), null);
            }
            List<String[]> rows = new ArrayList<>();
            for (String entry : params.get("project_full_data").split("\\|")) {
                String[] row = entry.split(",", 4);
                if (row.length != 4) {
                    return meta(400, "Malformed score entry: " + entry, null);
                }
                rows.add(row);
            }
            scores.put(params.get("project_id"), rows);
            return meta(200, rows.size() + " scores saved", new JSONObject().put("rows", rows.size()));
        }
        return meta(404, "Unknown action " + action, null);
    }

    private static String missing(Map<String, String> params, String... names) {
        for (String name : names) {
            String value = params.get(name);
            if (value == null || value.trim().isEmpty()) {
                return name;
            }
        }
        return null;
    }

    private static JSONObject meta(int code, String message, Object body) throws JSONException {
        JSONObject reply = new JSONObject().put("meta", new JSONObject().put("code", code).put("message", message));
        return body == null ? reply : reply.put("data", body);
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> params = new HashMap<>();
        if (form == null || form.isEmpty()) {
            return params;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

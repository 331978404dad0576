package updateserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the update server, which can't be reached here. It answers the form POST to /api/iul.php
 * from updates.json: hasNewVersion is true only when the posted versionCode is below the latest version
 * it holds for the posted packageName (an unknown package has none), with that package's dialog fields.
 */
public final class UpdateServer {

    // Starts the server on 127.0.0.1 at a free port and points the app's update setting at it
    public static HttpServer start() throws IOException, JSONException {
        JSONObject data;
        try (InputStream in = UpdateServer.class.getResourceAsStream("updates.json")) {
            data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/iul.php", exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] keyValue = pair.split("=", 2);
                form.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                        keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
            }
            byte[] body;
            try {
                body = answer(data.optJSONObject(String.valueOf(form.get("packageName"))), form.get("versionCode"))
                        .toString().getBytes(StandardCharsets.UTF_8);
            } catch (JSONException | NumberFormatException e) {
                body = new byte[0];
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(body.length > 0 ? 200 : 400, body.length > 0 ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("update.endpoint", "http://127.0.0.1:" + server.getAddress().getPort() + "/api/iul.php");
        return server;
    }

    private static JSONObject answer(JSONObject app, String versionCode) throws JSONException {
        if (app == null || Integer.parseInt(versionCode) >= app.getInt("latestVersionCode")) {
            return new JSONObject().put("hasNewVersion", false);
        }
        return new JSONObject(app.getJSONObject("dialog").toString()).put("hasNewVersion", true);
    }
}

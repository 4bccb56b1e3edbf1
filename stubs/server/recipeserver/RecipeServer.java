/*
 * Stand-in for the recipe server, which can't be had here: a small HTTP server on this machine. It answers
 * apputils/recipes/get_recipe.php?id=N&site=S with recipe N's JSON, taken from the app's own recipe data in
 * src/main/assets/categories (404 for an id it does not hold), and serves the recipe images under data/ from
 * stubs/server/data.
 */
package recipeserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecipeServer {
    private final HttpServer server;

    /** Starts on the loopback address; port 0 takes a free one. */
    public RecipeServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/apputils/recipes/get_recipe.php", this::answerRecipe);
        server.createContext("/data/", this::answerFile);
        server.start();
    }

    /** The base address, ending in "/", that the app's server setting takes. */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void answerRecipe(HttpExchange exchange) throws IOException {
        String id = null;
        for (String pair : exchange.getRequestURI().getQuery().split("&")) {
            if (pair.startsWith("id=")) {
                id = pair.substring(3);
            }
        }
        JSONObject recipe = findRecipe(id);
        if (recipe == null) {
            send(exchange, 404, "no recipe with id " + id);
        } else {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            send(exchange, 200, recipe.toString());
        }
    }

    private JSONObject findRecipe(String id) throws IOException {
        try {
            for (File file : new File("src/main/assets/categories").listFiles()) {
                if (!file.getName().endsWith(".json") || file.getName().equals("summary.json")) {
                    continue;
                }
                JSONArray recipes = new JSONObject(Files.readString(file.toPath())).getJSONArray("recipes");
                for (int i = 0; i < recipes.length(); i++) {
                    if (String.valueOf(recipes.getJSONObject(i).get("id")).equals(id)) {
                        return recipes.getJSONObject(i);
                    }
                }
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        return null;
    }

    private void answerFile(HttpExchange exchange) throws IOException {
        File file = new File("stubs/server", exchange.getRequestURI().getPath());
        if (file.isFile() && !exchange.getRequestURI().getPath().contains("..")) {
            send(exchange, 200, Files.readAllBytes(file.toPath()));
        } else {
            send(exchange, 404, "not found");
        }
    }

    private static void send(HttpExchange exchange, int status, String text) throws IOException {
        send(exchange, status, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

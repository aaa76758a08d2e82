// Stand-in for the app's question server, the PaApi backend behind QuestionService and PaApi
// (not available here): it serves their question endpoint on this machine.
// Start it with: mvn -q compile exec:java -Dexec.mainClass=com.valmefen.backend.QuestionServer -Dexec.arguments=8080
package com.valmefen.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public class QuestionServer implements HttpHandler {

    /** The root URL of the backend on this server; the question endpoint lies under it. */
    public static final String ROOT_PATH = "/_ah/api/";

    private static final Map<String, String[]> ANSWERS = Map.of(
            "en", new String[] {"Yes.", "No.", "Maybe.", "Ask again tomorrow.", "Without a doubt."},
            "es", new String[] {"Sí.", "No.", "Quizás.", "Pregunta mañana.", "Sin duda."});

    /** Serves the question endpoint with the given handler on 127.0.0.1. */
    public static HttpServer start(int port, HttpHandler handler) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(ROOT_PATH + "paApi/v1/question", handler);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = start(Integer.parseInt(args[0]), new QuestionServer()).getAddress().getPort();
        System.out.println("Question server: http://127.0.0.1:" + port + ROOT_PATH);
    }

    /** Takes a question as JSON and returns it with its answer. */
    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "");
            return;
        }
        InputStream body = exchange.getRequestBody();
        if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            body = new GZIPInputStream(body);
        }
        JsonObject question;
        try {
            question = JsonParser.parseReader(new InputStreamReader(body, StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            send(exchange, 400, "");
            return;
        }
        question.addProperty("answer", answer(question));
        send(exchange, 200, question.toString());
    }

    /** The hidden answer when one was sent, else one of the language's answers. */
    private static String answer(JsonObject question) {
        String hidden = text(question, "answer");
        if (!hidden.trim().isEmpty()) {
            return hidden;
        }
        String[] answers = ANSWERS.getOrDefault(text(question, "language"), ANSWERS.get("en"));
        return answers[Math.floorMod(text(question, "question").hashCode(), answers.length)];
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

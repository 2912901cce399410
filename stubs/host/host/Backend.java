// Stands in for the app's business server (every host behind com.common.utils.OkHttpUtils' URLs; the
// setting tjyf.backend points them here). An HTTP server on 127.0.0.1, a free port, that answers each
// path with the reply given for it: set by a test (reply) or read from <data>/<path>.json (HTTP 200, or
// the status in <data>/<path>.status), in the
// envelope the callers parse ({"state":200,"msg":..,"datas":..,"obj":..,"map":..}). A path with no
// reply answers state 500 naming the path. It records every request (path, form or JSON fields, file
// parts by name and size) and computes nothing the app should compute.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Backend {

    /** One request as it reached the server. */
    public static class Request {
        public final String method;
        public final String path;
        /** query, url-encoded, multipart text parts and a JSON object body's top-level members */
        public final Map<String, String> fields = new LinkedHashMap<>();
        /** multipart file parts: part name (name#2, name#3 for repeats) to size in bytes */
        public final Map<String, Long> files = new LinkedHashMap<>();
        public final String body;

        Request(String method, String path, String body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder(method).append(' ').append(path);
            fields.forEach((k, v) -> sb.append(' ').append(k).append('=').append(v));
            files.forEach((k, v) -> sb.append(" [file ").append(k).append(": ").append(v).append(" bytes]"));
            return sb.toString();
        }
    }

    private static final class Reply {
        final int status;
        final String body;

        Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    private final File data;
    private final HttpServer server;
    private final Map<String, Reply> replies = new ConcurrentHashMap<>();
    private final List<Request> requests = new ArrayList<>();
    private int busy;

    /** Starts the server; data is the folder of replies (may be null or missing). */
    public Backend(File data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::handle);
        server.start();
    }

    /** The value for the tjyf.backend setting, e.g. http://127.0.0.1:40123 */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Answers path with json (HTTP 200) from now on, before the data folder. */
    public void reply(String path, String json) {
        reply(path, 200, json);
    }

    /** Answers path with the given HTTP status and body from now on. */
    public void reply(String path, int status, String body) {
        replies.put(path, new Reply(status, body));
    }

    public synchronized List<Request> requests() {
        return new ArrayList<>(requests);
    }

    /** Requests to path, oldest first. */
    public synchronized List<Request> requests(String path) {
        List<Request> list = new ArrayList<>();
        for (Request r : requests) {
            if (r.path.equals(path)) {
                list.add(r);
            }
        }
        return list;
    }

    /** True while a request is being read or answered. */
    public synchronized boolean busy() {
        return busy > 0;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        synchronized (this) {
            busy++;
        }
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] raw = exchange.getRequestBody().readAllBytes();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            type = type == null ? "" : type;
            Request request = new Request(exchange.getRequestMethod(), path,
                    type.startsWith("multipart/") ? "" : new String(raw, StandardCharsets.UTF_8));
            readUrlEncoded(exchange.getRequestURI().getRawQuery(), request.fields);
            if (type.startsWith("application/x-www-form-urlencoded")) {
                readUrlEncoded(request.body, request.fields);
            } else if (type.startsWith("multipart/")) {
                readMultipart(raw, type, request);
            } else if (type.startsWith("application/json")) {
                readJson(request.body, request.fields);
            }
            synchronized (this) {
                requests.add(request);
            }

            Reply reply = replies.get(path);
            File file = data == null ? null : new File(data, path + ".json");
            File status = data == null ? null : new File(data, path + ".status"); // an HTTP status other than 200, e.g. 401
            if (reply == null && file != null && (file.isFile() || status.isFile())) {
                reply = new Reply(status.isFile() ? Integer.parseInt(new String(Files.readAllBytes(status.toPath()), StandardCharsets.UTF_8).trim()) : 200,
                        file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "");
            }
            if (reply == null) {
                JsonObject none = new JsonObject();
                none.addProperty("state", 500);
                none.addProperty("msg", "no reply for " + path);
                reply = new Reply(200, none.toString());
            }
            byte[] out = reply.body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(reply.status, out.length == 0 ? -1 : out.length);
            if (out.length > 0) {
                exchange.getResponseBody().write(out);
            }
        } finally {
            exchange.close();
            synchronized (this) {
                busy--;
            }
        }
    }

    private static void readUrlEncoded(String text, Map<String, String> fields) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void readJson(String text, Map<String, String> fields) {
        try {
            JsonElement json = JsonParser.parseString(text);
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    fields.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } catch (RuntimeException e) {
            // not JSON after all: the body alone is recorded
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");

    private static void readMultipart(byte[] raw, String type, Request request) {
        Matcher m = BOUNDARY.matcher(type);
        if (!m.find()) {
            return;
        }
        byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(raw, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2; // past the delimiter and its CRLF (or "--" at the end)
            int next = indexOf(raw, delimiter, start);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd > 0 && headersEnd < next) {
                String headers = new String(raw, start, headersEnd - start, StandardCharsets.UTF_8);
                int contentStart = headersEnd + 4;
                int contentLength = Math.max(0, next - 2 - contentStart); // the CRLF before the delimiter
                Matcher name = NAME.matcher(headers);
                String key = name.find() ? name.group(1) : "";
                if (headers.contains("filename=")) {
                    String unique = key;
                    for (int n = 2; request.files.containsKey(unique); n++) {
                        unique = key + "#" + n;
                    }
                    request.files.put(unique, (long) contentLength);
                } else {
                    request.fields.put(key, new String(raw, contentStart, contentLength, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}

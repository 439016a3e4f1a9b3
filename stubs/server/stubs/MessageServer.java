// Stand-in for the app's message server: a small HTTP server on 127.0.0.1 (the JDK's
// com.sun.net.httpserver) that answers from the data files in stubs/data.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * POST api/getMessageList {did, tid, ...}: the text messages of thread tid (0: all), newest first,
 * older than did when did isn't 0, ten a page. POST api/getImageList {did, cid, type}: pictures
 * (type 2 or 4) or videos (type 6) of category cid (0: all), same paging, ten a page. GET
 * files/NAME: a file of stubs/data/files. Every list is {"error":0,"data":[...]}.
 */
public final class MessageServer {

    static final int MESSAGE_PAGE = 10;
    static final int PICTURE_PAGE = 10;
    static final int VIDEO_TYPE = 6;

    private final HttpServer server;
    private final Path files;
    /** did, cid, tid, text */
    private final List<String[]> messages;
    /** id, cid, kind (photo or video), file name */
    private final List<String[]> pictures;

    private MessageServer(Path data) throws IOException {
        files = data.resolve("files");
        messages = read(data.resolve("messages.tsv"));
        pictures = read(data.resolve("pictures.tsv"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/getMessageList", this::messageList);
        server.createContext("/api/getImageList", this::imageList);
        server.createContext("/files/", this::file);
        server.start();
    }

    /** Starts the server on a free port, answering from the folder data (stubs/data). */
    public static MessageServer start(String data) throws IOException {
        return new MessageServer(Paths.get(data));
    }

    /** The base URL the app's api.base setting takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static List<String[]> read(Path file) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (!line.isEmpty()) rows.add(line.split("\t", -1));
        }
        // newest first: the highest id leads
        rows.sort(Comparator.comparingLong((String[] row) -> Long.parseLong(row[0])).reversed());
        return rows;
    }

    private void messageList(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        long did = field(body, "did");
        long tid = field(body, "tid");
        StringBuilder data = new StringBuilder();
        int count = 0;
        for (String[] m : messages) {
            if (count == MESSAGE_PAGE) break;
            if ((tid == 0 || tid == Long.parseLong(m[2])) && (did == 0 || Long.parseLong(m[0]) < did)) {
                if (count++ > 0) data.append(',');
                data.append("{\"did\":").append(m[0]).append(",\"cid\":").append(m[1])
                        .append(",\"tid\":").append(m[2]).append(",\"text_msg\":").append(quote(m[3])).append('}');
            }
        }
        reply(exchange, data);
    }

    private void imageList(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        long did = field(body, "did");
        long cid = field(body, "cid");
        String kind = field(body, "type") == VIDEO_TYPE ? "video" : "photo";
        String host = "http://127.0.0.1:" + server.getAddress().getPort() + "/files/";
        StringBuilder data = new StringBuilder();
        int count = 0;
        for (String[] p : pictures) {
            if (count == PICTURE_PAGE) break;
            if (kind.equals(p[2]) && (cid == 0 || cid == Long.parseLong(p[1]))
                    && (did == 0 || Long.parseLong(p[0]) < did)) {
                if (count++ > 0) data.append(',');
                data.append("{\"id\":").append(p[0]).append(",\"url\":").append(quote(host + p[3])).append('}');
            }
        }
        reply(exchange, data);
    }

    private void file(HttpExchange exchange) throws IOException {
        Path path = files.resolve(exchange.getRequestURI().getPath().substring("/files/".length())).normalize();
        if (!path.startsWith(files) || !Files.isRegularFile(path)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = Files.readAllBytes(path);
        exchange.getResponseHeaders().add("Content-Type", path.toString().endsWith(".png") ? "image/png" : "video/mp4");
        send(exchange, bytes);
    }

    /** A whole-number field of a JSON request, quoted or not; 0 when absent. */
    static long field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"?(-?\\d+)").matcher(json);
        return m.find() ? Long.parseLong(m.group(1)) : 0;
    }

    private static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    private static void reply(HttpExchange exchange, StringBuilder data) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        send(exchange, ("{\"error\":0,\"data\":[" + data + "]}").getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

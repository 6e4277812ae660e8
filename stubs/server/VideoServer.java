// Replacement for the status video server: an HTTP server over a folder. /14augustapp/files.php
// answers the JSON list of the folder's videos (title from the file name, the image beside it as
// the thumbnail) and /files/<name> serves a file of the folder with its length.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class VideoServer {

    public static final String LIST_PATH = "/14augustapp/files.php";
    private static final String[] THUMBNAIL_TYPES = {".png", ".jpg"};

    private final File folder;
    private final HttpServer server;
    public final String baseUrl;

    /** Serves the folder on a port of this machine (0: a free one). */
    public VideoServer(File folder, int port) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext(LIST_PATH, this::list);
        server.createContext("/files/", this::file);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String listUrl() {
        return baseUrl + LIST_PATH;
    }

    public void stop() {
        server.stop(0);
    }

    private String urlOf(File file) {
        return baseUrl + "/files/" + URLEncoder.encode(file.getName(), StandardCharsets.UTF_8).replace("+", "%20");
    }

    private void list(HttpExchange exchange) throws IOException {
        JSONArray videos = new JSONArray();
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".mp4"));
        if (files != null) {
            Arrays.sort(files);
            for (File video : files) {
                String title = video.getName().substring(0, video.getName().length() - ".mp4".length());
                File thumbnail = null;
                for (String type : THUMBNAIL_TYPES) {
                    File candidate = new File(folder, title + type);
                    if (candidate.exists()) thumbnail = candidate;
                }
                try {
                    videos.put(new JSONObject()
                            .put("videoUrl", urlOf(video))
                            .put("thumbUrl", thumbnail == null ? "" : urlOf(thumbnail))
                            .put("title", title));
                } catch (JSONException e) {
                    throw new IOException(e);
                }
            }
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        send(exchange, videos.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange exchange) throws IOException {
        File file = new File(folder, exchange.getRequestURI().getPath().substring("/files/".length()));
        if (!file.isFile() || !file.getParentFile().equals(folder)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        send(exchange, Files.readAllBytes(file.toPath()));
    }

    private static void send(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

// Stand-in for the online cover service, which the code does not name (its base address is the
// artwork_source/cover_service_url setting): a small HTTP server on localhost that answers
// GET /cover?artist=..&album=.. with the image file "<artist> - <album>.<jpg|png|webp>" from its
// folder (names compared ignoring case), 404 when there is none, 400 for other requests.
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

public final class CoverLookupServer implements AutoCloseable {
    private final File folder;
    private final ServerSocket socket;
    private final Thread thread;

    public CoverLookupServer(File folder) throws IOException {
        this.folder = folder;
        this.socket = new ServerSocket(0, 16, InetAddress.getLoopbackAddress());
        this.thread = new Thread(this::serve, "cover-lookup-server");
        this.thread.setDaemon(true);
        this.thread.start();
    }

    /** The base address to store as the cover service setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + socket.getLocalPort();
    }

    private void serve() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                handle(client);
            } catch (IOException e) {
                // A closed server socket ends the loop; a broken client is dropped.
            }
        }
    }

    private void handle(Socket client) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.ISO_8859_1));
        String request = in.readLine();
        String line;
        while ((line = in.readLine()) != null && !line.isEmpty()) {
            // Headers are not needed.
        }
        OutputStream out = client.getOutputStream();
        String[] parts = request == null ? new String[0] : request.split(" ");
        if (parts.length < 2 || !parts[0].equals("GET") || !parts[1].startsWith("/cover?")) {
            respond(out, 400, "text/plain", new byte[0]);
            return;
        }
        String artist = null;
        String album = null;
        for (String pair : parts[1].substring("/cover?".length()).split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            String key = pair.substring(0, eq);
            String value = URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (key.equals("artist")) artist = value;
            else if (key.equals("album")) album = value;
        }
        File image = artist == null || album == null ? null : find(artist + " - " + album);
        if (image == null) {
            respond(out, 404, "text/plain", new byte[0]);
            return;
        }
        String name = image.getName().toLowerCase(Locale.ROOT);
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".webp") ? "image/webp" : "image/jpeg";
        respond(out, 200, type, Files.readAllBytes(image.toPath()));
    }

    private File find(String base) {
        File[] files = folder.listFiles();
        if (files == null) return null;
        for (File f : files) {
            String name = f.getName();
            int dot = name.lastIndexOf('.');
            if (dot > 0 && f.isFile() && name.substring(0, dot).equalsIgnoreCase(base)) {
                String ext = name.substring(dot + 1).toLowerCase(Locale.ROOT);
                if (ext.equals("jpg") || ext.equals("jpeg") || ext.equals("png") || ext.equals("webp")) return f;
            }
        }
        return null;
    }

    private static void respond(OutputStream out, int code, String type, byte[] body) throws IOException {
        String reason = code == 200 ? "OK" : code == 404 ? "Not Found" : "Bad Request";
        String head = "HTTP/1.1 " + code + " " + reason + "\r\nContent-Type: " + type
                + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }

    @Override
    public void close() throws IOException {
        socket.close();
    }
}

// Stand-in for the lesson site's upload server, which can't be had here: a small working
// replacement. It listens on 127.0.0.1, takes an HTTP POST on any path, stores the body unchanged
// as a new file in the folder given and answers 200.
// Run: java stubs/lessonsite/UploadServer.java <port> <folder>
package lessonsite;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

public final class UploadServer {

    private UploadServer() {
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Upload server on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /**
     * Starts the server on the port (0 picks a free one); each upload becomes upload-N.epa in folder.
     */
    public static HttpServer start(int port, File folder) throws IOException {
        folder.mkdirs();
        AtomicInteger count = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            if (!"POST".equals(exchange.getRequestMethod())) {
                answer(exchange, 405);
                return;
            }
            File target = new File(folder, "upload-" + count.incrementAndGet() + ".epa");
            try (InputStream body = exchange.getRequestBody()) {
                Files.copy(body, target.toPath());
            }
            System.out.println("Stored " + target.getName() + " (" + target.length() + " bytes)");
            answer(exchange, 200);
        });
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, int code) throws IOException {
        exchange.sendResponseHeaders(code, -1);
        exchange.close();
    }
}

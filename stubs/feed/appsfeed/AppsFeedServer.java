/*
 * Stand-in for the app-list feed that LoadAppsTask fetches (appsfeed.example), which can't be
 * reached here. It serves, on this machine, the XML that AppListParser reads, built from a catalog
 * of apps and kept to the category that "cat" asks for, and the icon files that its <image> urls
 * name. Point the app at it with the http.proxyHost and http.proxyPort settings.
 *
 * Catalog: one app a line, tab-separated: category, name, url, downloads, icon file (beside the
 * catalog, under icons/). Lines starting with # are skipped.
 */
package appsfeed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

public final class AppsFeedServer {
    private final HttpServer server;
    private final Path catalog;

    private AppsFeedServer(Path catalog) throws IOException {
        this.catalog = catalog;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/list/apps.php", this::list);
        server.createContext("/icons/", this::icon);
        server.start();
    }

    /** Starts serving the catalog on a free loopback port. */
    public static AppsFeedServer start(Path catalog) throws IOException {
        return new AppsFeedServer(catalog);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void list(HttpExchange exchange) throws IOException {
        String category = query(exchange, "cat");
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/icons/";
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<apps>\n");
        for (String line : Files.readAllLines(catalog, StandardCharsets.UTF_8)) {
            String[] f = line.split("\t");
            if (line.startsWith("#") || f.length < 5 || !f[0].equals(category)) {
                continue;
            }
            xml.append("<app><image>").append(escape(base + f[4])).append("</image>")
                    .append("<name>").append(escape(f[1])).append("</name>")
                    .append("<url>").append(escape(f[2])).append("</url>")
                    .append("<downloads>").append(escape(f[3])).append("</downloads></app>\n");
        }
        send(exchange, 200, "text/xml", xml.append("</apps>\n").toString().getBytes(StandardCharsets.UTF_8));
    }

    private void icon(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/icons/".length());
        Path file = catalog.resolveSibling("icons").resolve(name);
        if (!Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "image/png", Files.readAllBytes(file));
        }
    }

    private static String query(HttpExchange exchange, String key) {
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(key)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        exchange.close();
    }
}

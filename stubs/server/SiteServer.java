/*
 * Server replacement: stands in for the sites (Facebook, Twitter, Instagram, TikTok, Likee, Roposo,
 * ShareChat, Snack Video), the media hosts and the short-video API the app fetches from. It is the target of
 * the JVM http proxy properties (http.proxyHost=127.0.0.1, http.proxyPort=<port>), so a request for
 * any http:// host arrives here with the full URL, and every answer is computed from
 * stubs/server/catalog.properties and the request's host and path.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Start on its own with {@code java -cp <classes> server.SiteServer <port> [catalog]} (port 0 picks
 * a free one; the port is printed), or from tests and the launch runner with {@link #start(int)}.
 */
public class SiteServer {

    /**
     * The catalog file: the system property server.catalog, else the path from the project root.
     */
    public static String catalogPath = System.getProperty("server.catalog", "stubs/server/catalog.properties");

    public static Properties catalog;
    /**
     * Every media URL the page, session and media entries name.
     */
    public static Set<String> media = new HashSet<>();
    public static HttpServer server;

    public static void main(String[] args) throws IOException {
        if (args.length > 1) {
            catalogPath = args[1];
        }
        System.out.println(start(Integer.parseInt(args[0])));
    }

    /**
     * Loads the catalog and serves it on the loopback address; port 0 takes a free port. Returns
     * the port.
     */
    public static int start(int port) throws IOException {
        catalog = new Properties();
        try (Reader reader = new FileReader(catalogPath, StandardCharsets.UTF_8)) {
            catalog.load(reader);
        }
        Matcher urls = Pattern.compile("http://[^\\s\"'\\\\]+").matcher("");
        for (String key : catalog.stringPropertyNames()) {
            if (key.startsWith("page.") || key.startsWith("session.") || key.startsWith("media.")) {
                urls.reset(catalog.getProperty(key));
                while (urls.find()) {
                    media.add(urls.group());
                }
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", SiteServer::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r);
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        return server.getAddress().getPort();
    }

    public static void stop() {
        server.stop(0);
    }

    /**
     * A proxied request names its host in the request line; a direct one in the Host header.
     */
    public static void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host").replaceAll(":\\d+$", "");
        String hostPath = host.toLowerCase() + uri.getPath();
        String page = catalog.getProperty("page." + hostPath);
        Map<String, String> api = match(catalog.getProperty("api.url"), "http://" + hostPath);
        try {
            if (page != null) {
                send(exchange, 200, "text/html; charset=utf-8", render(page).getBytes(StandardCharsets.UTF_8));
            } else if (catalog.getProperty("session." + hostPath) != null) {
                sessionJson(exchange, hostPath);
            } else if (api != null) {
                send(exchange, 200, "application/json; charset=utf-8", videoList(api).getBytes(StandardCharsets.UTF_8));
            } else if (media.contains("http://" + hostPath)
                    || match(catalog.getProperty("api.video"), "http://" + hostPath) != null
                    || match(catalog.getProperty("api.image"), "http://" + hostPath) != null) {
                sendMedia(exchange, hostPath);
            } else {
                // Any host and path not in the catalog gets 404 here, even where the real site
                // would answer.
                send(exchange, 404, "text/plain", ("not in the catalog: " + hostPath).getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    /**
     * A site page in the format its screen reads: "og [url]" or "state[:object] [key=url ...]"
     * (the state's object is "video" unless named).
     */
    public static String render(String entry) {
        String[] parts = entry.trim().split("\\s+");
        StringBuilder head = new StringBuilder();
        StringBuilder body = new StringBuilder();
        if (parts[0].equals("og")) {
            if (parts.length > 1) {
                head.append("<meta property=\"og:video\" content=\"").append(parts[1]).append("\">");
            }
        } else {
            List<String> pairs = new ArrayList<>();
            for (int i = 1; i < parts.length; i++) {
                String[] pair = parts[i].split("=", 2);
                pairs.add(quote(pair[0]) + ":" + quote(pair[1]));
            }
            String object = parts[0].startsWith("state:") ? parts[0].substring(6) : "video";
            body.append("<script>window.__INITIAL_STATE__ = {").append(quote(object)).append(":{").append(String.join(",", pairs)).append("}};</script>");
        }
        // A bare page with only the meta tag or state script the screen reads, not the site's real
        // markup.
        return "<!DOCTYPE html><html><head><title>Video</title>" + head + "</head><body>" + body + "</body></html>";
    }

    /**
     * Instagram's users with stories and a user's stories: the catalog's session entry
     * for the host and path, answered only to a request carrying a "sessionid" cookie.
     */
    public static void sessionJson(HttpExchange exchange, String hostPath) throws IOException {
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        // Any cookie containing "sessionid=" passes, whatever its value; Instagram checks the
        // session itself.
        if (cookie == null || !cookie.contains("sessionid=")) {
            send(exchange, 403, "application/json", "{\"status\":\"fail\"}".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/json; charset=utf-8", catalog.getProperty("session." + hostPath).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * One page of a short-video list; values holds the {page} and {list} matched from api.url.
     */
    public static String videoList(Map<String, String> values) {
        String page = values.get("page");
        String list = values.get("list");
        int count = Integer.parseInt(page) < Integer.parseInt(catalog.getProperty("api.pages"))
                && (" " + catalog.getProperty("api.lists") + " ").contains(" " + list + " ")
                ? Integer.parseInt(catalog.getProperty("api.perPage")) : 0;
        List<String> items = new ArrayList<>();
        for (int n = 0; n < count; n++) {
            items.add("{\"id\":" + quote(fill("api.id", list, page, n))
                    + ",\"video\":" + quote(fill("api.video", list, page, n))
                    + ",\"downloads\":" + quote("" + Integer.parseInt(catalog.getProperty("api.downloads")) * (n + 1))
                    + ",\"image\":" + quote(fill("api.image", list, page, n)) + "}");
        }
        return "[" + String.join(",", items) + "]";
    }

    /**
     * Generated bytes: a small picture of a colour taken from the URL, or a video/mp4 file type box
     * followed by the URL.
     */
    public static void sendMedia(HttpExchange exchange, String hostPath) throws IOException {
        String type = hostPath.endsWith(".png") ? "png" : hostPath.endsWith(".jpg") ? "jpg" : null;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (type != null) {
            BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
            Graphics graphics = image.getGraphics();
            graphics.setColor(new Color(hostPath.hashCode() & 0xffffff));
            graphics.fillRect(0, 0, 16, 16);
            ImageIO.write(image, type, bytes);
            send(exchange, 200, "image/" + (type.equals("png") ? "png" : "jpeg"), bytes.toByteArray());
        } else {
            // Only a file type box and the URL, so the video is not playable, unlike what the real
            // hosts send.
            bytes.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'});
            bytes.write(hostPath.getBytes(StandardCharsets.UTF_8));
            send(exchange, 200, "video/mp4", bytes.toByteArray());
        }
    }

    public static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * The values of a template's {name} parts by name, when url fits it; else null.
     */
    public static Map<String, String> match(String template, String url) {
        Matcher names = Pattern.compile("\\{(\\w+)\\}").matcher(template);
        StringBuilder regex = new StringBuilder();
        int last = 0;
        while (names.find()) {
            regex.append(Pattern.quote(template.substring(last, names.start()))).append("(?<").append(names.group(1)).append(">[^/]+?)");
            last = names.end();
        }
        Matcher values = Pattern.compile(regex + Pattern.quote(template.substring(last))).matcher(url);
        if (!values.matches()) {
            return null;
        }
        Map<String, String> result = new HashMap<>();
        names.reset();
        while (names.find()) {
            result.put(names.group(1), values.group(names.group(1)));
        }
        return result;
    }

    public static String fill(String key, String list, String page, int n) {
        return catalog.getProperty(key).replace("{list}", list).replace("{page}", page).replace("{n}", "" + n);
    }

    public static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}

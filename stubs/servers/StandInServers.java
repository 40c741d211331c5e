// Stand-ins for the app's servers (not to be had), on loopback: the time server (reklink), the
// order API (kat_url) and the purchase check (satlink). The database content points the app at
// them; a test or the start run starts them.
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class StandInServers {
    private final HttpServer server;
    private final String orderApiKey;
    private final AtomicLong nextOrderId = new AtomicLong(1000);
    private final Set<String> approvedTokens = ConcurrentHashMap.newKeySet();

    /** Listens on 127.0.0.1 at the port (0: any free one); orders need orderApiKey. */
    public StandInServers(int port, String orderApiKey) throws IOException {
        this.orderApiKey = orderApiKey;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/time", exchange -> answer(exchange, "{\"milliseconds_since_epoch\": \"" + System.currentTimeMillis() + "\"}"));
        server.createContext("/api/v2", exchange -> answer(exchange, order(form(exchange))));
        server.createContext("/purchase", exchange -> {
            Map<String, String> form = form(exchange);
            boolean approved = form.get("productId") != null && approvedTokens.contains(form.get("token"));
            answer(exchange, "{\"status\": \"" + approved + "\"}");
        });
        server.start();
    }

    /** http://127.0.0.1:port */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The purchase check approves this token from now on. */
    public void approve(String purchaseToken) {
        approvedTokens.add(purchaseToken);
    }

    private String order(Map<String, String> form) {
        if (!orderApiKey.equals(form.get("key"))) return "{\"error\": \"Invalid API key\"}";
        for (String field : new String[]{"action", "service", "link", "quantity"}) {
            String value = form.get(field);
            if (value == null || value.trim().isEmpty()) return "{\"error\": \"Missing " + field + "\"}";
        }
        if (!form.get("action").equals("add")) return "{\"error\": \"Unknown action\"}";
        try {
            if (Long.parseLong(form.get("quantity")) <= 0) return "{\"error\": \"Invalid quantity\"}";
        } catch (NumberFormatException e) {
            return "{\"error\": \"Invalid quantity\"}";
        }
        return "{\"order\": " + nextOrderId.incrementAndGet() + "}";
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }

    private static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

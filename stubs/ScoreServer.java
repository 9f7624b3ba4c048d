/*
 * Stand-in for the game's online score server, which is not rebuilt here: a small HTTP server
 * on 127.0.0.1 that keeps the submitted scores in memory and answers a game's top list in the
 * form the Hall of Fame reads (name~~score~~name~~score).
 * Start it with: java stubs/ScoreServer.java 8080
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreServer {
    /** Each entry: game, name, score. */
    private static final List<String[]> scores = new ArrayList<String[]>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/wapsite/SubmitScore.asp", exchange -> {
            Map<String, String> q = query(exchange);
            String score = String.valueOf(Integer.parseInt(q.get("score")));
            synchronized (scores) {
                scores.add(new String[]{q.get("game"), q.get("name"), score});
            }
            reply(exchange, "OK");
        });
        server.createContext("/wapsite/ShowScore.asp", exchange -> {
            Map<String, String> q = query(exchange);
            List<String[]> rows = new ArrayList<String[]>();
            synchronized (scores) {
                for (String[] s : scores) {
                    if (s[0].equals(q.get("game"))) {
                        rows.add(s);
                    }
                }
            }
            rows.sort((a, b) -> Integer.parseInt(b[2]) - Integer.parseInt(a[2]));
            int top = Math.min(Integer.parseInt(q.get("top")), rows.size());
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < top; i++) {
                sb.append(i == 0 ? "" : "~~").append(rows.get(i)[1]).append("~~").append(rows.get(i)[2]);
            }
            reply(exchange, sb.toString());
        });
        server.start();
        System.out.println("ScoreServer listening on http://127.0.0.1:" + port);
    }

    private static Map<String, String> query(HttpExchange exchange) throws IOException {
        Map<String, String> q = new HashMap<String, String>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return q;
    }

    /** Sends the body with its Content-Length; an empty body is sent with none. */
    private static void reply(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes("UTF-8");
        exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}

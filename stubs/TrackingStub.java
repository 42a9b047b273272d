/*
 * Stub: a small working replacement of the tracking web service (TrCrBK.asmx) that the app
 * asks, for its tests and its start on this machine. It serves the five calls that
 * ServerConstants.serverUrl names under /webapp/TrCrBK.asmx/ on 127.0.0.1 and answers, like the
 * service, an XML document whose root <string xmlns="http://tempuri.org/"> holds a JSON array
 * as text: the rows of that call's kind in shipments.tsv whose fields equal the call's query
 * values ([] when none does).
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TrackingStub {

    static final String PATH = "/webapp/TrCrBK.asmx/";

    private final HttpServer server;
    /** Each row: its call's name under "call", then its fields in the data file's order. */
    private final List<Map<String, String>> rows = new ArrayList<>();

    /** Starts the stub on 127.0.0.1 at the port of the address that ixtador.baseurl gives. */
    public static TrackingStub start() throws IOException {
        return new TrackingStub(java.net.URI.create(System.getProperty("ixtador.baseurl")).getPort());
    }

    private TrackingStub(int port) throws IOException {
        for (String line : Files.readAllLines(Paths.get("stubs/shipments.tsv"), StandardCharsets.UTF_8)) {
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] cells = line.split("\t");
            Map<String, String> row = new LinkedHashMap<>();
            row.put("call", cells[0]);
            for (int i = 1; i < cells.length; i++) {
                int eq = cells[i].indexOf('=');
                row.put(cells[i].substring(0, eq), cells[i].substring(eq + 1));
            }
            rows.add(row);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PATH, this::answer);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String call = exchange.getRequestURI().getPath().substring(PATH.length());
        Map<String, String> query = new LinkedHashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                // getDetails2 is asked for a house under the name bl_no.
                if (call.equals("getDetails2") && key.equals("bl_no")) {
                    key = "house";
                }
                query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        boolean known = false;
        StringBuilder json = new StringBuilder("[");
        for (Map<String, String> row : rows) {
            if (!row.get("call").equals(call)) {
                continue;
            }
            known = true;
            boolean matches = true;
            for (Map.Entry<String, String> asked : query.entrySet()) {
                matches &= asked.getValue().equals(row.get(asked.getKey()));
            }
            if (!matches) {
                continue;
            }
            json.append(json.length() > 1 ? ",{" : "{");
            boolean first = true;
            for (Map.Entry<String, String> field : row.entrySet()) {
                if (field.getKey().equals("call")) {
                    continue;
                }
                json.append(first ? "" : ",").append(quote(field.getKey())).append(':').append(quote(field.getValue()));
                first = false;
            }
            json.append('}');
        }
        json.append(']');
        if (!known) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<string xmlns=\"http://tempuri.org/\">"
                + json.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                + "</string>";
        byte[] body = xml.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String quote(String value) {
        return '"' + value.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}

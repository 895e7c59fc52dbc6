// A stand-in for the school portal's web service, for tests and the start: one in-memory HTTP
// server on a loopback port that answers every path the app calls (see PortalEndpoints).
package portalstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class PortalServer {

    private static String url;
    private static final Map<String, List<Map<String, Object>>> TABLES = new LinkedHashMap<>();
    private static final Map<String, byte[]> FILES = new LinkedHashMap<>();
    private static final Set<String> DROPPED = ConcurrentHashMap.newKeySet();
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklEQVR4nGOQi1pAEmIY1TCqYfhqAABaJBgQW+XgqwAAAABJRU5ErkJggg==");

    /** Starts the server once per JVM, sets the system property welmevik.server and returns its value. */
    public static synchronized String start() {
        if (url != null) {
            return url;
        }
        try {
            loadSeed();
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", PortalServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "portal-stub");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            url = "http://127.0.0.1:" + server.getAddress().getPort();
            System.setProperty("welmevik.server", url);
            return url;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Makes the server drop each call of the named endpoints without an answer, as a lost connection does; no names ends it. */
    public static void drop(String... names) {
        DROPPED.clear();
        DROPPED.addAll(Arrays.asList(names));
    }

    /** The tables the server holds, by name (Company, Admin, Member, Standard, Fees, SMSQueue, ...). */
    public static Map<String, List<Map<String, Object>>> store() {
        return TABLES;
    }

    /** Uploaded files by name, as served under /img/. */
    public static Map<String, byte[]> files() {
        return FILES;
    }

    // ---- store ----

    static List<Map<String, Object>> table(String name) {
        List<Map<String, Object>> t = TABLES.get(name);
        if (t == null) {
            t = new ArrayList<>();
            TABLES.put(name, t);
        }
        return t;
    }

    static Map<String, Object> find(String table, String idKey, String id) {
        for (Map<String, Object> row : table(table)) {
            if (same(str(row.get(idKey)), id)) {
                return row;
            }
        }
        return null;
    }

    static String nextId(String table, String idKey) {
        int max = 0;
        for (Map<String, Object> row : table(table)) {
            max = Math.max(max, num(row.get(idKey)));
        }
        return String.valueOf(max + 1);
    }

    /** Stores a new row (id empty or 0) or merges into the row with the given id. */
    static Map<String, Object> save(String table, String idKey, Map<String, Object> data) {
        String id = str(data.get(idKey)).trim();
        Map<String, Object> row = id.isEmpty() || num(id) == 0 ? null : find(table, idKey, id);
        if (row == null) {
            row = new LinkedHashMap<>();
            table(table).add(row);
            data.put(idKey, num(id) == 0 ? nextId(table, idKey) : id);
        }
        row.putAll(data);
        return row;
    }

    static boolean delete(String table, String idKey, String id) {
        return table(table).removeIf(row -> same(str(row.get(idKey)), id));
    }

    private static void loadSeed() throws IOException {
        InputStream in = PortalServer.class.getResourceAsStream("/portal-seed.json");
        if (in == null) {
            throw new IOException("portal-seed.json is not on the classpath");
        }
        JsonObject seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            List<Map<String, Object>> rows = table(e.getKey());
            for (JsonElement row : e.getValue().getAsJsonArray()) {
                rows.add(toMap(row.getAsJsonObject()));
            }
        }
    }

    // ---- values ----

    static String str(Object o) {
        return o == null ? "" : o.toString();
    }

    static int num(Object o) {
        try {
            return (int) Double.parseDouble(str(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double amount(Object o) {
        try {
            return Double.parseDouble(str(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean same(String a, String b) {
        a = a == null ? "" : a.trim();
        b = b == null ? "" : b.trim();
        return a.equalsIgnoreCase(b) || (a.matches("\\d+") && b.matches("\\d+") && amount(a) == amount(b));
    }

    /** The first non-empty value among the given keys of a row. */
    static String pick(Map<String, ?> row, String... keys) {
        for (String k : keys) {
            Object v = row.get(k);
            if (v != null && !str(v).isEmpty()) {
                return str(v);
            }
        }
        return "";
    }

    /** A search filter: empty, null, "All" and the spinners' "Select ..." placeholders mean no filter. */
    static boolean matches(String filter, String value) {
        if (filter == null || filter.trim().isEmpty() || filter.trim().equalsIgnoreCase("All")
                || filter.trim().startsWith("Select")) {
            return true;
        }
        return "All".equalsIgnoreCase(str(value).trim()) || same(filter, value);
    }

    /** A date in yyyy-M-d, yyyy/M/d or d-M-yyyy form (time ignored) as yyyymmdd, or -1. */
    static int day(String s) {
        if (s == null) {
            return -1;
        }
        String[] p = s.trim().split("[ T]")[0].split("[-/]");
        if (p.length < 3) {
            return -1;
        }
        try {
            int a = Integer.parseInt(p[0]), b = Integer.parseInt(p[1]), c = Integer.parseInt(p[2]);
            return p[0].length() == 4 ? a * 10000 + b * 100 + c : c * 10000 + b * 100 + a;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---- requests ----

    /** One parsed request: the endpoint name, path segments after it, query, form/multipart fields, files, JSON body. */
    static class Req {
        String method;
        String name;
        List<String> args = new ArrayList<>();
        Map<String, String> query = new LinkedHashMap<>();
        Map<String, Object> fields = new LinkedHashMap<>();
        Map<String, byte[]> files = new LinkedHashMap<>();
        JsonElement json;
        HttpExchange exchange;

        String arg(int i) {
            return i < args.size() ? args.get(i) : "";
        }

        String q(String... keys) {
            for (String k : keys) {
                if (query.containsKey(k)) {
                    return query.get(k);
                }
            }
            return null;
        }

        /** The JSON body as a row; a JSON string holding JSON is read once more. */
        Map<String, Object> body() {
            JsonElement j = json;
            if (j != null && j.isJsonPrimitive()) {
                try {
                    j = new JsonParser().parse(j.getAsString());
                } catch (RuntimeException e) {
                    Map<String, Object> m = new LinkedHashMap<>(fields);
                    m.put("NoticeMsg", json.getAsString());
                    return m;
                }
            }
            Map<String, Object> m = new LinkedHashMap<>(fields);
            if (j != null && j.isJsonObject()) {
                m.putAll(toMap(j.getAsJsonObject()));
            }
            return m;
        }
    }

    static Map<String, Object> toMap(JsonObject o) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            m.put(e.getKey(), toValue(e.getValue()));
        }
        return m;
    }

    static Object toValue(JsonElement v) {
        if (v == null || v.isJsonNull()) {
            return "";
        }
        if (v.isJsonObject()) {
            return toMap(v.getAsJsonObject());
        }
        if (v.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement x : (JsonArray) v) {
                list.add(toValue(x));
            }
            return list;
        }
        return v.getAsString();
    }

    private static void handle(HttpExchange ex) throws IOException {
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.contains("/img/")) {
                String name = decode(path.substring(path.lastIndexOf('/') + 1), false);
                byte[] f;
                synchronized (TABLES) {
                    f = FILES.get(name);
                }
                out = f != null ? f : PNG;
                String lower = name.toLowerCase();
                type = f == null || lower.endsWith(".png") ? "image/png"
                        : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
            } else {
                Req r = parse(ex, path);
                if (DROPPED.contains(r.name)) {
                    ex.close();
                    return;
                }
                Object result;
                synchronized (TABLES) {
                    result = r.name == null ? null : PortalEndpoints.call(r);
                }
                if (result == null) {
                    code = 404;
                    result = PortalEndpoints.fail("Unknown endpoint " + path);
                }
                out = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            code = 500;
            out = GSON.toJson(PortalEndpoints.fail(String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Req parse(HttpExchange ex, String path) throws IOException {
        Req r = new Req();
        r.exchange = ex;
        r.method = ex.getRequestMethod();
        for (String seg : path.split("/")) {
            String s = decode(seg, false);
            if (r.name != null) {
                r.args.add(s);
            } else if (PortalEndpoints.has(s)) {
                r.name = s;
            }
        }
        readPairs(ex.getRequestURI().getRawQuery(), r.query, false);
        byte[] body = readAll(ex.getRequestBody());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        ct = ct == null ? "" : ct;
        if (ct.startsWith("multipart/")) {
            multipart(body, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""), r);
        } else if (ct.startsWith("application/x-www-form-urlencoded")) {
            Map<String, String> form = new LinkedHashMap<>();
            readPairs(new String(body, StandardCharsets.UTF_8), form, true);
            r.fields.putAll(form);
        } else if (body.length > 0) {
            try {
                r.json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                r.json = null;
            }
        }
        return r;
    }

    private static void readPairs(String s, Map<String, String> into, boolean form) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(decode(k, form), decode(v, form));
        }
    }

    /** URL-decodes; outside form bodies a '+' stays a '+' (the app sends its query values unescaped). */
    static String decode(String s, boolean plusIsSpace) {
        try {
            return URLDecoder.decode(plusIsSpace ? s : s.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bo.write(buf, 0, n);
        }
        return bo.toByteArray();
    }

    /** Splits a multipart body: text parts go to fields, file parts to files (by file name) and fields (name -> file name). */
    private static void multipart(byte[] body, String boundary, Req r) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int pos = text.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (text.startsWith("--", start)) {
                break;
            }
            int headEnd = text.indexOf("\r\n\r\n", start);
            int next = text.indexOf("\r\n" + delim, headEnd);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = text.substring(start, headEnd);
            String name = headerParam(head, "name");
            String file = headerParam(head, "filename");
            byte[] data = text.substring(headEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            if (file != null) {
                String fileName = file.substring(file.lastIndexOf('/') + 1);
                r.files.put(fileName, data);
                r.fields.put(name, fileName);
            } else if (name != null) {
                r.fields.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next + 2;
        }
    }

    private static String headerParam(String head, String key) {
        for (String part : head.split(";|\r\n")) {
            String p = part.trim();
            if (p.startsWith(key + "=")) {
                return p.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }
}

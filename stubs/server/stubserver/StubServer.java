/*
 * Stand-in for the app's backend, which can't be had: a small HTTP server (the JDK's
 * com.sun.net.httpserver and fastjson) that answers POST /v1/<Controller>/<action> with the
 * envelope {"code":200,"msg":"…","result":…} from an in-memory store seeded from seed.json,
 * and serves uploads and the files of stubs/server/files at /files/<name>. Tests start it in-process;
 * `main` starts it alone. The routes live in the *Routes files, by area.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class StubServer {
    /** One endpoint: returns the envelope's result, or throws Fail for another code. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** A reply with a code other than 200 (404 reaches the app's onNext as "404"). */
    public static class Fail extends RuntimeException {
        public final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A stored upload. */
    static class StoredFile {
        final byte[] data;
        final String type;

        StoredFile(byte[] data, String type) {
            this.data = data;
            this.type = type;
        }
    }

    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    final Map<String, StoredFile> files = new ConcurrentHashMap<>();
    /** Tables of rows by name, seeded from seed.json; handlers read and write them under the server's lock. */
    public final Map<String, JSONArray> store = new LinkedHashMap<>();

    public StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // requests are taken side by side, as a real backend takes them; the store's lock orders the handlers
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/v1/", this::api);
        http.createContext("/files/", this::file);
        seed();
        loadFiles();
        UploadRoutes.register(this);
        IndexRoutes.register(this);
        AccountRoutes.register(this);
        SearchRoutes.register(this);
        NewHouseRoutes.register(this);
        ListingRoutes.register(this);
        ContentRoutes.register(this);
        PublishRoutes.register(this);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        server.start();
        System.out.println("stub server at " + server.url());
    }

    public StubServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The server's own address, e.g. http://127.0.0.1:8765 */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Keeps a file and returns the absolute URL it is served at. */
    public String saveFile(String name, byte[] data, String type) {
        String stored = UUID.randomUUID().toString().replace("-", "") + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(stored, new StoredFile(data, type));
        return url() + "/files/" + stored;
    }

    public JSONArray table(String name) {
        return store.computeIfAbsent(name, k -> new JSONArray());
    }

    /** The row of a table whose field equals value (compared as text), or null. */
    public JSONObject find(String table, String field, Object value) {
        for (Object o : table(table)) {
            JSONObject row = (JSONObject) o;
            if (String.valueOf(row.get(field)).equals(String.valueOf(value))) {
                return row;
            }
        }
        return null;
    }

    /** The next free integer id of a table. */
    public int nextId(String table, String field) {
        int max = 0;
        for (Object o : table(table)) {
            max = Math.max(max, ((JSONObject) o).getIntValue(field));
        }
        return max + 1;
    }

    private void seed() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
            String text = new String(readAll(in), StandardCharsets.UTF_8).replace("{files}", url() + "/files");
            JSONObject seed = JSON.parseObject(text, Feature.OrderedField);
            for (String key : seed.keySet()) {
                store.put(key, seed.getJSONArray(key));
            }
        }
    }

    /** Serves every file of stubs/server/files (read from the working directory, the project root) under its own name. */
    private void loadFiles() throws IOException {
        try (DirectoryStream<Path> dir = Files.newDirectoryStream(Paths.get("stubs", "server", "files"))) {
            for (Path path : dir) {
                String name = path.getFileName().toString();
                String type = name.endsWith(".png") ? "image/png" : name.endsWith(".html") ? "text/html; charset=UTF-8"
                        : name.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
                files.put(name, new StoredFile(Files.readAllBytes(path), type));
            }
        }
    }

    private void api(HttpExchange ex) throws IOException {
        JSONObject reply = new JSONObject(true);
        try {
            Handler handler = routes.get(ex.getRequestURI().getPath().substring("/v1/".length()));
            if (handler == null) {
                throw new Fail(404, "没有该接口");
            }
            Call call = new Call(this, ex);
            Object result;
            synchronized (this) {
                result = handler.handle(call);
                if (result != null && !(result instanceof String)) {
                    // a copy, so that stored rows are not read outside the lock
                    result = JSON.parse(JSON.toJSONString(result), Feature.OrderedField);
                }
            }
            reply.put("code", 200);
            reply.put("msg", result instanceof String ? result : "ok");
            reply.put("result", result);
            if (result instanceof JSONObject && ((JSONObject) result).containsKey("token")) {
                // login and register: the library reads the token at the top level too
                reply.put("token", ((JSONObject) result).get("token"));
            }
        } catch (Fail f) {
            reply.put("code", f.code);
            reply.put("msg", f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            reply.put("code", 500);
            reply.put("msg", String.valueOf(e));
        }
        send(ex, 200, "application/json; charset=UTF-8", JSON.toJSONString(reply).getBytes(StandardCharsets.UTF_8));
    }

    /** Serves a stored file, honouring "Range: bytes=N-" for resumed downloads. */
    private void file(HttpExchange ex) throws IOException {
        StoredFile f = files.get(ex.getRequestURI().getPath().substring("/files/".length()));
        if (f == null) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        String range = ex.getRequestHeaders().getFirst("Range");
        int from = range != null && range.matches("bytes=\\d+-") ? Integer.parseInt(range.substring(6, range.length() - 1)) : 0;
        if (from > 0 && from <= f.data.length) {
            ex.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (f.data.length - 1) + "/" + f.data.length);
            byte[] rest = new byte[f.data.length - from];
            System.arraycopy(f.data, from, rest, 0, rest.length);
            send(ex, 206, f.type, rest);
        } else {
            send(ex, 200, f.type, f.data);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }

    /** Pages rows by the request's pagesize (default 10) and pageindex (from 1): {"count":N,"rows":[…]}; 404 when there are none. */
    public static JSONObject page(Call call, List<?> rows) {
        if (rows.isEmpty()) {
            throw new Fail(404, "没有数据");
        }
        int size = call.body.containsKey("pagesize") ? call.body.getIntValue("pagesize") : 10;
        int index = Math.max(1, call.body.containsKey("pageindex") ? call.body.getIntValue("pageindex") : 1);
        List<Object> slice = new ArrayList<>();
        for (int i = (index - 1) * size; i < Math.min(rows.size(), index * size); i++) {
            slice.add(rows.get(i));
        }
        JSONObject page = new JSONObject(true);
        page.put("count", rows.size());
        page.put("rows", slice);
        return page;
    }
}

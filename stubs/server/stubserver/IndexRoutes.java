/*
 * Part of the stand-in backend (see StubServer): the splash ad, the home feed (Index/*) and the
 * Android version info, whose package md5 is computed at start from the file the server serves.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

class IndexRoutes {
    /** Rows in each home list. */
    private static final int HOME = 4;

    static void register(StubServer server) {
        for (Object o : server.table("version")) {
            JSONObject version = (JSONObject) o;
            String url = version.getString("downloadUrl");
            StubServer.StoredFile file = server.files.get(url.substring(url.lastIndexOf('/') + 1));
            if (file != null) {
                version.put("md5value", md5(file.data));
            }
        }
        server.route("Index/splashScreenAD", call -> first(call, "splash"));
        server.route("Setting/updateForAndroid", call -> first(call, "version"));
        server.route("Index/slidePic", call -> call.server.table("slides"));
        server.route("Index/topNews", call -> call.server.table("topnews"));
        server.route("Index/category", call -> call.server.table("categories"));
        server.route("Index/hotSell", call -> {
            List<JSONObject> rows = head(Query.rows(call.server, "hotsells", r -> true));
            rows.replaceAll(r -> {
                JSONObject row = r.clone();
                row.put("logo", r.getString("pic"));
                return row;
            });
            return rows;
        });
        server.route("Index/newHouse", call -> head(Query.rows(call.server, "newhouses", r -> true)));
        server.route("Index/secondHouse", call -> latest(call, "secondhouses"));
        server.route("Index/rent", call -> latest(call, "renthouses"));
    }

    private static String md5(byte[] data) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject first(Call call, String table) {
        if (call.server.table(table).isEmpty()) {
            throw new StubServer.Fail(404, "没有数据");
        }
        return call.server.table(table).getJSONObject(0);
    }

    private static List<JSONObject> head(List<JSONObject> rows) {
        return rows.subList(0, Math.min(HOME, rows.size()));
    }

    private static List<JSONObject> latest(Call call, String table) {
        List<JSONObject> rows = Query.sort(Query.rows(call.server, table, r -> true), "dateline", true);
        return Query.listings(call.server, head(rows));
    }
}

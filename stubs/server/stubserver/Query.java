/*
 * Part of the stand-in backend (see StubServer): helpers the route files share to pick rows by the
 * request's key, filters and ids, sort them, check input, and shape listings and users for replies.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

final class Query {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private Query() {
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String today() {
        return now().substring(0, 10);
    }

    static int unix() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    /** The rows of a table that pass the test, in table order. */
    static List<JSONObject> rows(StubServer server, String table, Predicate<JSONObject> test) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : server.table(table)) {
            if (test.test((JSONObject) o)) {
                rows.add((JSONObject) o);
            }
        }
        return rows;
    }

    /** The row of a table whose field equals the request's param, or 404. */
    static JSONObject one(Call call, String table, String field, String param) {
        JSONObject row = call.server.find(table, field, call.body.get(param));
        if (row == null) {
            throw new StubServer.Fail(404, "没有数据");
        }
        return row;
    }

    /** True when the request's key is absent or empty, or one of the fields contains it. */
    static boolean key(Call call, JSONObject row, String... fields) {
        String key = call.text("key").trim();
        for (String field : fields) {
            if (key.isEmpty() || String.valueOf(row.get(field)).contains(key)) {
                return true;
            }
        }
        return false;
    }

    /** True when the request has no param (or an empty one), or the row's field equals it (compared as text). */
    static boolean eq(Call call, String param, JSONObject row, String field) {
        Object value = call.body.get(param);
        return value == null || "".equals(value) || String.valueOf(value).equals(String.valueOf(row.get(field)));
    }

    /**
     * The filters of Search/searchTypeLists for htype: each option's value names the row field it
     * filters. An int or text choice arrives under that name and must equal the field; a range
     * "[low,high]" arrives as l<name> and h<name> and bounds it (low included, high excluded).
     */
    static boolean filters(Call call, int htype, JSONObject row) {
        for (Object o : call.server.table("searchtypes")) {
            JSONObject option = (JSONObject) o;
            String field = option.getString("value");
            if (option.getIntValue("htype") != htype) {
                continue;
            }
            if (!eq(call, field, row, field)) {
                return false;
            }
            String low = call.text("l" + field).trim();
            String high = call.text("h" + field).trim();
            if (!low.isEmpty() && row.getDoubleValue(field) < Double.parseDouble(low)
                    || !high.isEmpty() && row.getDoubleValue(field) >= Double.parseDouble(high)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sorts by the field of the Search/order entry the request names (ordertype 1 descending,
     * 2 ascending); without an order, the newest dateline comes first.
     */
    static List<JSONObject> sort(Call call, int htype, List<JSONObject> rows) {
        String field = "dateline";
        boolean descending = true;
        for (Object o : call.server.table("orders")) {
            JSONObject order = (JSONObject) o;
            if (order.getIntValue("htype") == htype && order.getIntValue("value") == call.body.getIntValue("order")) {
                field = order.getString("field");
                descending = call.body.getIntValue("ordertype") != 2;
            }
        }
        return sort(rows, field, descending);
    }

    /** Sorts by a field, numbers as numbers and text as text. */
    static List<JSONObject> sort(List<JSONObject> rows, String field, boolean descending) {
        Comparator<JSONObject> by = (a, b) -> a.get(field) instanceof Number
                ? Double.compare(a.getDoubleValue(field), b.getDoubleValue(field))
                : String.valueOf(a.get(field)).compareTo(String.valueOf(b.get(field)));
        rows.sort(descending ? by.reversed() : by);
        return rows;
    }

    /** The ids of a request's "ids" ("12,34"), or its single "id". */
    static List<String> ids(Call call) {
        String ids = call.body.containsKey("ids") ? call.text("ids") : call.text("id");
        List<String> list = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (!id.trim().isEmpty()) {
                list.add(id.trim());
            }
        }
        return list;
    }

    /** 400 with the message unless every param is present and not blank. */
    static void need(Call call, String msg, String... params) {
        for (String param : params) {
            if (call.text(param).trim().isEmpty()) {
                throw new StubServer.Fail(400, msg);
            }
        }
    }

    /** Stores a new row with the next id, the request's params and the time it was added. */
    static JSONObject add(Call call, String table, String... params) {
        JSONObject row = new JSONObject(true);
        row.put("id", call.server.nextId(table, "id"));
        for (String param : params) {
            row.put(param, call.body.get(param));
        }
        row.put("addtime", unix());
        call.server.table(table).add(row);
        return row;
    }

    static boolean isBroker(JSONObject user) {
        return user.getIntValue("broker") == 1;
    }

    /** A copy of a listing as the lists and details read it: logo as JSON text, its owner's fields. */
    static JSONObject listing(StubServer server, JSONObject row) {
        JSONObject out = new JSONObject(true);
        out.putAll(row);
        JSONArray images = row.getJSONArray("fyimages");
        if (images != null && !images.isEmpty()) {
            out.put("logo", images.toJSONString());
        }
        out.put("imagenum", images == null ? 0 : images.size());
        JSONObject owner = server.find("users", "userid", row.get("userid"));
        if (owner != null) {
            out.put("username", owner.getString("username"));
            out.put("user_pic", owner.getString("userpic"));
            out.put("broker_id", isBroker(owner) ? owner.getIntValue("userid") : 0);
            out.put("broker_name", owner.getString("name"));
            out.put("company_name", owner.getString("company"));
            out.put("broker_level", owner.getIntValue("level"));
        }
        return out;
    }

    static List<JSONObject> listings(StubServer server, List<JSONObject> rows) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : rows) {
            out.add(listing(server, row));
        }
        return out;
    }

    /** A user's profile as login and userInfo answer it; a broker's package is JSON text with its live counts. */
    static JSONObject profile(StubServer server, JSONObject user) {
        JSONObject out = new JSONObject(true);
        out.putAll(user);
        out.remove("password");
        out.remove("token");
        if ("".equals(out.getString("userpic"))) {
            // no picture yet: the profile screen loads userpic as it is, so none is sent
            out.remove("userpic");
        }
        if (isBroker(user)) {
            out.put("package", pack(server, user).toJSONString());
        }
        return out;
    }

    /**
     * A broker's package, its today-counts reset on a new day: posttimes and refreshtimes are the
     * daily allowances, urgencytimes the urgent listings allowed of each kind; the listing counts
     * are counted from the store.
     */
    static JSONObject pack(StubServer server, JSONObject user) {
        JSONObject pack = user.getJSONObject("package");
        if (!today().equals(pack.getString("day"))) {
            pack.put("day", today());
            for (String count : Arrays.asList("todaysecondcount", "todayrentcount", "todaysecondrefresh", "todayrentrefresh")) {
                pack.put(count, 0);
            }
        }
        for (String kind : Arrays.asList("second", "rent")) {
            List<JSONObject> own = rows(server, kind + "houses", r -> r.getIntValue("userid") == user.getIntValue("userid"));
            pack.put(kind + "count", own.size());
            pack.put(kind + "urgency", own.stream().filter(r -> r.getIntValue("urgency") == 1).count());
            pack.put(kind + "dtcount", own.stream().filter(r -> r.getIntValue("recommend") == 1).count());
        }
        return pack;
    }

    /** The whole list when it has rows, else 404 (for the lists the app reads without paging). */
    static Object list(List<?> rows) {
        if (rows.isEmpty()) {
            throw new StubServer.Fail(404, "没有数据");
        }
        return rows;
    }
}

/*
 * Part of the stand-in backend (see StubServer): a user's own second-hand and rental listings and
 * want-to-buy / want-to-rent requests (add, edit, detail for editing, list, refresh, delete),
 * urgency for brokers, and the public request boards. A broker's package limits what may be
 * published and refreshed each day and how many listings of each kind may be urgent.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.UnaryOperator;

class PublishRoutes {
    /** The form fields a listing keeps; the sale form adds sign, the rent form its own. */
    private static final List<String> FIELDS = Arrays.asList("title", "village", "type", "size", "garage_size",
            "bike_garage", "structure_1", "structure_2", "structure_3", "price", "floor_s", "floor_e", "floor_a",
            "fixtrue", "build_at", "direction", "infos", "owner", "mobile", "fyimages");
    private static final List<String> SALE = Arrays.asList("sign");
    private static final List<String> RENT = Arrays.asList("pricetype", "renttype", "sexneed", "timeneed",
            "paytype_1", "paytype_2", "configure");
    /** Form fields kept as whole numbers (the forms send floats for sizes and prices). */
    private static final Set<String> NUMBERS = new HashSet<>(Arrays.asList("size", "garage_size", "bike_garage",
            "structure_1", "structure_2", "structure_3", "price", "floor_s", "floor_e", "floor_a", "build_at",
            "pricetype", "timeneed", "paytype_1", "paytype_2"));
    private static final List<String> REQUEST = Arrays.asList("infos", "contactor", "contactmobile", "contactqq");

    static void register(StubServer server) {
        for (String kind : new String[]{"second", "rent"}) {
            String name = kind.equals("second") ? "SecondHouse" : "RentHouse";
            String table = kind + "houses";
            String urgent = kind.equals("second") ? "急售" : "急租";
            manage(server, name, table, "dateline", kind);
            server.route("UserPublic/add" + name, call -> {
                JSONObject user = call.user();
                spend(call.server, user, kind, "count", 1, "posttimes", "今日发布套数已用完");
                JSONObject row = new JSONObject(true);
                row.put("id", call.server.nextId(table, "id"));
                row.put("userid", user.getIntValue("userid"));
                save(call, kind, row);
                row.put("urgency", 0);
                row.put("recommend", 0);
                row.put("date", Query.today());
                row.put("dateline", Query.now());
                call.server.table(table).add(row);
                return "发布成功";
            });
            server.route("UserPublic/edit" + name, call -> {
                save(call, kind, own(call, table));
                return "修改成功";
            });
            server.route("UserBroker/urgency" + name, call -> {
                JSONObject user = AccountRoutes.broker(call);
                JSONObject row = own(call, table);
                boolean set = call.body.getIntValue("utype") == 1;
                JSONObject pack = Query.pack(call.server, user);
                if (set && row.getIntValue("urgency") == 0 && pack.getIntValue(kind + "urgency") >= pack.getIntValue("urgencytimes")) {
                    throw new StubServer.Fail(403, urgent + "套数已用完");
                }
                row.put("urgency", set ? 1 : 0);
                return set ? "已设为" + urgent : "已取消" + urgent;
            });
        }
        for (String name : new String[]{"WantToBuy", "RentalInNeed"}) {
            String table = name.toLowerCase();
            manage(server, name, table, "refreshdate", null);
            server.route(name + "/lists", call -> StubServer.page(call,
                    Query.sort(Query.rows(call.server, table, r -> true), "refreshdate", true)));
            server.route("UserPublic/add" + name, call -> {
                JSONObject user = call.user();
                JSONObject row = new JSONObject(true);
                row.put("id", call.server.nextId(table, "id"));
                row.put("userid", user.getIntValue("userid"));
                request(call, row);
                row.put("adddate", Query.now());
                row.put("refreshdate", Query.now());
                call.server.table(table).add(row);
                return "发布成功";
            });
            server.route("UserPublic/edit" + name, call -> {
                request(call, own(call, table));
                return "修改成功";
            });
        }
    }

    /** The edit detail, own list, refresh and delete of a user's items; kind names a listing kind, else null. */
    private static void manage(StubServer server, String name, String table, String date, String kind) {
        UnaryOperator<JSONObject> view = kind == null ? r -> r : r -> Query.listing(server, r);
        server.route("UserPublic/edit" + name + "Detail", call -> own(call, table));
        server.route("UserPublic/user" + name + "Lists", call -> {
            JSONObject user = call.user();
            List<JSONObject> rows = Query.sort(Query.rows(call.server, table,
                    r -> r.getIntValue("userid") == user.getIntValue("userid")), date, true);
            rows.replaceAll(view);
            return StubServer.page(call, rows);
        });
        server.route("UserPublic/refresh" + name, call -> {
            List<JSONObject> rows = owned(call, table);
            if (kind != null) {
                spend(call.server, call.user(), kind, "refresh", rows.size(), "refreshtimes", "今日刷新套数已用完");
            }
            rows.forEach(r -> r.put(date, Query.now()));
            return "刷新成功";
        });
        server.route("UserPublic/delete" + name, call -> {
            call.server.table(table).removeAll(owned(call, table));
            return "删除成功";
        });
    }

    /** The user's items among the request's ids (or id); 404 when there are none. */
    private static List<JSONObject> owned(Call call, String table) {
        JSONObject user = call.user();
        List<String> ids = Query.ids(call);
        List<JSONObject> rows = Query.rows(call.server, table,
                r -> ids.contains(r.getString("id")) && r.getIntValue("userid") == user.getIntValue("userid"));
        if (rows.isEmpty()) {
            throw new StubServer.Fail(404, "没有数据");
        }
        return rows;
    }

    private static JSONObject own(Call call, String table) {
        return owned(call, table).get(0);
    }

    /** Counts n of today's publishing or refreshing against a broker's daily allowance (users have none). */
    private static void spend(StubServer server, JSONObject user, String kind, String what, int n, String allowance, String msg) {
        if (!Query.isBroker(user)) {
            return;
        }
        JSONObject pack = Query.pack(server, user);
        if (pack.getIntValue("todaysecond" + what) + pack.getIntValue("todayrent" + what) + n > pack.getIntValue(allowance)) {
            throw new StubServer.Fail(403, msg);
        }
        pack.put("today" + kind + what, pack.getIntValue("today" + kind + what) + n);
    }

    private static void save(Call call, String kind, JSONObject row) {
        for (List<String> fields : Arrays.asList(FIELDS, kind.equals("second") ? SALE : RENT)) {
            for (String field : fields) {
                row.put(field, NUMBERS.contains(field) ? (Object) Math.round(call.body.getFloatValue(field)) : call.body.get(field));
            }
        }
        row.put("description", call.text("infos"));
        if (kind.equals("second")) {
            row.put("price_per", row.getIntValue("size") > 0 ? row.getIntValue("price") * 10000 / row.getIntValue("size") : 0);
        }
    }

    private static void request(Call call, JSONObject row) {
        Query.need(call, "请填写完整信息", "infos", "contactor", "contactmobile");
        for (String field : REQUEST) {
            row.put(field, call.text(field).trim());
        }
    }
}

/*
 * Part of the stand-in backend (see StubServer): second-hand and rental details, the listings
 * "nearby" (the app sends no place, so the latest ones), the publish forms' option lists, and the
 * broker list.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

class ListingRoutes {
    /** Rows in a "nearby" list. */
    private static final int NEARBY = 5;
    /** The fields of a broker-list row (BrokerListBean), with the level as broker_level. */
    private static final String[] BROKER_FIELDS = {"userid", "name", "username", "userpic", "company", "topimg",
            "verify1", "verify2", "regdate", "lastdate", "mobile", "servicearea"};

    static void register(StubServer server) {
        for (String kind : new String[]{"second", "rent"}) {
            String name = kind.equals("second") ? "SecondHouse" : "RentHouse";
            String table = kind + "houses";
            server.route(name + "/detail", call -> Query.listing(call.server, Query.one(call, table, "id", "id")));
            server.route(name + "/nearby", call -> {
                List<JSONObject> rows = Query.sort(Query.rows(call.server, table, r -> true), "dateline", true);
                return Query.list(Query.listings(call.server, rows.subList(0, Math.min(NEARBY, rows.size()))));
            });
            server.route(name + "/" + kind + "HouseModelFieldOption", call -> call.server.table(kind + "options").getJSONObject(0));
        }
        server.route("UserBroker/brokerLists", call -> {
            List<JSONObject> brokers = Query.rows(call.server, "users", r -> Query.isBroker(r)
                    && Query.key(call, r, "name", "username", "company") && Query.eq(call, "userid", r, "userid"));
            brokers.replaceAll(r -> {
                JSONObject row = new JSONObject(true);
                for (String field : BROKER_FIELDS) {
                    row.put(field, r.get(field));
                }
                row.put("broker_level", r.getIntValue("level"));
                return row;
            });
            return StubServer.page(call, brokers);
        });
    }
}

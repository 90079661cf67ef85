/*
 * Part of the stand-in backend (see StubServer): the filter options and sort orders of the list
 * screens, the searches over new houses, listings, news and villages, and the counts per type.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

class SearchRoutes {
    static void register(StubServer server) {
        server.route("Search/searchTypeLists", call -> {
            JSONObject reply = new JSONObject(true);
            for (JSONObject option : Query.rows(call.server, "searchtypes", r -> Query.eq(call, "htype", r, "htype"))) {
                JSONObject bean = new JSONObject(true);
                bean.put("name", option.get("name"));
                bean.put("value", option.get("value"));
                bean.put("lists", option.get("lists"));
                reply.put(option.getString("value"), bean);
            }
            return reply;
        });
        server.route("Search/order", call -> Query.rows(call.server, "orders", r -> Query.eq(call, "htype", r, "htype")));
        server.route("Search/newHouse", call -> StubServer.page(call, newHouses(call)));
        server.route("Search/secondHouse", call -> StubServer.page(call, listings(call, "secondhouses", 2)));
        server.route("Search/rentHouse", call -> StubServer.page(call, listings(call, "renthouses", 3)));
        server.route("Search/news", call -> StubServer.page(call, news(call)));
        server.route("Search/village", call -> StubServer.page(call,
                Query.rows(call.server, "villages", r -> Query.key(call, r, "name", "address"))));
        server.route("Search/index", call -> {
            int[] counts = {newHouses(call).size(), listings(call, "secondhouses", 2).size(),
                    listings(call, "renthouses", 3).size(), news(call).size()};
            List<JSONObject> reply = new ArrayList<>();
            for (int i = 0; i < counts.length; i++) {
                JSONObject count = new JSONObject(true);
                count.put("id", i + 1);
                count.put("count", counts[i]);
                reply.add(count);
            }
            if (counts[0] + counts[1] + counts[2] + counts[3] == 0) {
                throw new StubServer.Fail(404, "没有数据");
            }
            return reply;
        });
    }

    private static List<JSONObject> newHouses(Call call) {
        return Query.rows(call.server, "newhouses", r -> Query.key(call, r, "title", "houseaddress") && Query.filters(call, 1, r));
    }

    /** Listings matching key, filters and userid, sorted as asked. */
    private static List<JSONObject> listings(Call call, String table, int htype) {
        List<JSONObject> rows = Query.rows(call.server, table, r -> Query.key(call, r, "title", "village", "address")
                && Query.eq(call, "userid", r, "userid") && Query.filters(call, htype, r));
        return Query.listings(call.server, Query.sort(call, htype, rows));
    }

    /** News matching key, new-house id (hid) and category (catid), newest first. */
    static List<JSONObject> news(Call call) {
        return Query.sort(Query.rows(call.server, "news", r -> Query.key(call, r, "title")
                && Query.eq(call, "hid", r, "hid") && Query.eq(call, "catid", r, "catid")), "updatetime", true);
    }
}

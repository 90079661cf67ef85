/*
 * Part of the stand-in backend (see StubServer): new-house projects with their house types and
 * photos, price-drop and opening subscriptions, viewing bookings (raising tgrs), hot-selling
 * projects and their activities with sign-ups (raising num).
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

class NewHouseRoutes {
    static void register(StubServer server) {
        server.route("NewHouse/detail", call -> Query.one(call, "newhouses", "id", "id"));
        server.route("NewHouse/houseType", call -> StubServer.page(call,
                Query.rows(call.server, "housetypes", r -> Query.eq(call, "id", r, "newhouse_id"))));
        server.route("NewHouse/houseTypeDetail", call -> Query.one(call, "housetypes", "id", "id"));
        server.route("NewHouse/photo", call -> Query.list(
                Query.rows(call.server, "photos", r -> Query.eq(call, "id", r, "newhouse_id"))));
        server.route("NewHouse/notice", call -> {
            Query.one(call, "newhouses", "id", "hsid");
            Query.need(call, "请输入您的姓名和联系方式", "name", "phone");
            Query.add(call, "subscriptions", "type", "hsid", "name", "phone");
            return call.body.getIntValue("type") == 1 ? "降价通知订阅成功" : "开盘通知订阅成功";
        });
        server.route("NewHouse/hotActivity", call -> {
            JSONObject house = Query.one(call, "newhouses", "id", "hsid");
            Query.need(call, "请输入您的姓名和联系方式", "name", "phone");
            Query.add(call, "bookings", "hsid", "name", "phone");
            house.put("tgrs", house.getIntValue("tgrs") + 1);
            return "预约看房成功";
        });
        server.route("HotSell/lists", call -> StubServer.page(call, Query.rows(call.server, "hotsells", r -> true)));
        server.route("HotSell/activitys", call -> StubServer.page(call, Query.sort(
                Query.rows(call.server, "activities", r -> Query.eq(call, "hsid", r, "hsid")), "addtime", true)));
        server.route("HotSell/hotActivity", call -> {
            JSONObject activity = Query.one(call, "activities", "id", "aid");
            Query.need(call, "请输入您的姓名和联系方式", "name", "phone");
            Query.add(call, "signups", "aid", "name", "phone", "content", "first");
            activity.put("num", activity.getIntValue("num") + 1);
            return "报名成功";
        });
    }
}

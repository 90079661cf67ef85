/*
 * Part of the stand-in backend (see StubServer): news details, the encyclopedia's categories and
 * feed, and Q&A: search, and asking a question (Interlocution/ask {ask}), which is stored
 * unanswered and listed with the others.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.HashSet;
import java.util.Set;

class ContentRoutes {
    static void register(StubServer server) {
        server.route("News/detail", call -> Query.one(call, "news", "id", "id"));
        server.route("Baike/category", call -> call.server.table("baike"));
        server.route("Baike/index", call -> {
            Set<Integer> catids = new HashSet<>();
            for (Object category : call.server.table("baike")) {
                for (Object child : ((JSONObject) category).getJSONArray("child")) {
                    catids.add(((JSONObject) child).getIntValue("catid"));
                }
            }
            return StubServer.page(call, Query.sort(Query.rows(call.server, "news",
                    r -> catids.contains(r.getIntValue("catid"))), "updatetime", true));
        });
        server.route("Interlocution/search", call -> StubServer.page(call, Query.sort(Query.rows(call.server,
                "questions", r -> Query.key(call, r, "ask", "answer")), "id", true)));
        server.route("Interlocution/ask", call -> {
            Query.need(call, "请输入您的问题", "ask");
            JSONObject question = Query.add(call, "questions", "ask");
            question.put("ask_type", "");
            question.put("ask_quyu", "");
            question.put("answer", "");
            question.put("answer_time", "");
            return "提问成功";
        });
    }
}

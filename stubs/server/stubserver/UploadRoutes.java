/*
 * Part of the stand-in backend (see StubServer): the two upload endpoints. They keep the file
 * and answer its absolute URL; the user's logo also becomes the user's userpic.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

class UploadRoutes {
    static void register(StubServer server) {
        server.route("Upload/file", call -> {
            call.user();
            return fileurl(call);
        });
        server.route("Upload/userLogo", call -> {
            JSONObject user = call.user();
            JSONObject reply = fileurl(call);
            user.put("userpic", reply.getString("fileurl"));
            return reply;
        });
    }

    private static JSONObject fileurl(Call call) {
        Map.Entry<String, byte[]> file = call.files.get("file");
        if (file == null) {
            throw new StubServer.Fail(400, "没有文件");
        }
        JSONObject reply = new JSONObject();
        reply.put("fileurl", call.server.saveFile(file.getKey(), file.getValue(), "image/png"));
        return reply;
    }
}

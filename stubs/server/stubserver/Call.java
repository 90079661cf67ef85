/*
 * Part of the stand-in backend (see StubServer): one request, its JSON body or multipart fields
 * and files, and the user check of user-scoped calls.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Call {
    public final StubServer server;
    /** The JSON body, or the multipart text fields. */
    public final JSONObject body;
    /** Multipart files by field name: the file name and its bytes. */
    public final Map<String, Map.Entry<String, byte[]>> files = new HashMap<>();

    Call(StubServer server, HttpExchange ex) throws IOException {
        this.server = server;
        byte[] data = StubServer.readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            body = new JSONObject();
            parseMultipart(data, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else {
            JSONObject parsed = data.length == 0 ? null : JSON.parseObject(new String(data, StandardCharsets.UTF_8));
            body = parsed == null ? new JSONObject() : parsed;
        }
    }

    /** The logged-in user of a user-scoped call: userid and token must match a stored user, else 401 "token错误". */
    public JSONObject user() {
        JSONObject user = server.find("users", "userid", body.getIntValue("userid"));
        String token = body.getString("token");
        if (user == null || token == null || token.isEmpty() || !token.equals(user.getString("token"))) {
            throw new StubServer.Fail(401, "token错误");
        }
        return user;
    }

    public String text(String key) {
        String value = body.getString(key);
        return value == null ? "" : value;
    }

    private void parseMultipart(byte[] data, String boundary) {
        String all = new String(data, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName != null) {
                files.put(name, new java.util.AbstractMap.SimpleEntry<>(fileName, bytes));
            } else if (name != null) {
                body.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) {
            return null;
        }
        int start = i + key.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }
}

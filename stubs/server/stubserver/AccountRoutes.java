/*
 * Part of the stand-in backend (see StubServer): SMS codes, register, login and logout, profiles,
 * broker notices, profile edits and verification. The SMS gateway can't be had: a code is kept in
 * the table "smscodes" ({phone, code}) and printed to the console.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.UUID;

class AccountRoutes {
    private static final String MOBILE = "1\\d{10}";
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(StubServer server) {
        server.route("VerifyCode/phoneVerifyCode", call -> {
            String phone = call.text("phone").trim();
            if (!phone.matches(MOBILE)) {
                throw new StubServer.Fail(400, "手机号码格式不正确");
            }
            JSONObject sms = call.server.find("smscodes", "phone", phone);
            if (sms == null) {
                sms = new JSONObject();
                sms.put("phone", phone);
                call.server.table("smscodes").add(sms);
            }
            sms.put("code", String.format("%04d", RANDOM.nextInt(10000)));
            System.out.println("验证码 " + phone + ": " + sms.getString("code"));
            return "验证码已发送";
        });
        server.route("UserPublic/register", call -> register(call, false));
        server.route("UserPublic/registerBroker", call -> register(call, true));
        server.route("UserPublic/login", call -> {
            JSONObject user = call.server.find("users", "username", call.text("username").trim());
            if (user == null) {
                throw new StubServer.Fail(404, "该用户不存在");
            }
            if (!user.getString("password").equals(call.text("password").trim())) {
                throw new StubServer.Fail(401, "密码错误");
            }
            return login(call.server, user);
        });
        server.route("UserPublic/logout", call -> {
            call.user().remove("token");
            return "退出成功";
        });
        server.route("UserDefault/userInfo", call -> Query.profile(call.server, call.user()));
        server.route("UserBroker/userInfo", call -> Query.profile(call.server, broker(call)));
        server.route("UserBroker/notice", call -> {
            broker(call);
            return Query.list(call.server.table("notices"));
        });
        server.route("UserBroker/editUserInfo", call -> {
            JSONObject user = broker(call);
            Query.need(call, "请填写完整信息", "name", "mobile", "company", "address");
            for (String field : new String[]{"name", "mobile", "qq", "company", "address"}) {
                user.put(field, call.body.get(field));
            }
            return "修改成功";
        });
        server.route("UserBroker/idcardVerify", call -> {
            JSONObject user = broker(call);
            Query.need(call, "请填写完整信息", "name", "idcardnum", "idcardpic");
            user.put("name", call.text("name"));
            user.put("idcard_num", call.text("idcardnum"));
            user.put("idcard_pic", call.text("idcardpic"));
            user.put("verify1", "0");
            return "提交成功，请等待审核";
        });
        server.route("UserBroker/brokerVerify", call -> {
            JSONObject user = broker(call);
            Query.need(call, "请填写完整信息", "yycardnum", "yycardyear", "yycardpic");
            user.put("yycard_num", call.text("yycardnum"));
            user.put("yycard_year", call.text("yycardyear"));
            user.put("yycard_pic", call.text("yycardpic"));
            user.put("verify2", "0");
            return "提交成功，请等待审核";
        });
    }

    /** The logged-in user of a call, who must be a broker (403 otherwise). */
    static JSONObject broker(Call call) {
        JSONObject user = call.user();
        if (!Query.isBroker(user)) {
            throw new StubServer.Fail(403, "个人用户无此权限");
        }
        return user;
    }

    /** Issues a new token ("B…" for a broker) and answers the profile with it. */
    private static JSONObject login(StubServer server, JSONObject user) {
        String token = (Query.isBroker(user) ? "B" : "U") + UUID.randomUUID().toString().replace("-", "");
        user.put("token", token);
        if (Query.isBroker(user)) {
            user.put("lastdate", Query.unix());
        }
        JSONObject reply = Query.profile(server, user);
        reply.put("token", token);
        return reply;
    }

    private static JSONObject register(Call call, boolean broker) {
        String username = call.text("username").trim();
        String password = call.text("password").trim();
        String phone = call.text("phone").trim();
        if (username.isEmpty()) {
            throw new StubServer.Fail(400, "用户名不能为空");
        }
        if (password.length() < 6) {
            throw new StubServer.Fail(400, "密码长度应在6位以上");
        }
        if (!password.equals(call.text("password2").trim())) {
            throw new StubServer.Fail(400, "两次密码不相同");
        }
        if (!phone.matches(MOBILE)) {
            throw new StubServer.Fail(400, "手机号码格式不正确");
        }
        if (broker) {
            Query.need(call, "请填写公司名称和姓名", "company", "name");
        }
        if (call.server.find("users", "username", username) != null) {
            throw new StubServer.Fail(409, "用户名已存在");
        }
        if (call.server.find("users", "mobile", phone) != null) {
            throw new StubServer.Fail(409, "手机号已存在");
        }
        JSONObject sms = call.server.find("smscodes", "phone", phone);
        if (sms == null || !sms.getString("code").equals(call.text("validatecode").trim())) {
            throw new StubServer.Fail(400, "验证码错误");
        }
        call.server.table("smscodes").remove(sms);
        JSONObject user = new JSONObject(true);
        user.put("userid", call.server.nextId("users", "userid"));
        user.put("username", username);
        user.put("password", password);
        user.put("nickname", broker ? call.text("name").trim() : username);
        user.put("userpic", "");
        user.put("mobile", phone);
        user.put("broker", broker ? 1 : 0);
        user.put("regdate", Query.unix());
        if (broker) {
            user.put("name", call.text("name").trim());
            user.put("company", call.text("company").trim());
            user.put("level", 0);
            user.put("credit", 0);
            user.put("lastdate", 0);
            // the package a new broker starts with
            user.put("package", call.server.table("brokerpackage").getJSONObject(0).clone());
        }
        call.server.table("users").add(user);
        return login(call.server, user);
    }
}

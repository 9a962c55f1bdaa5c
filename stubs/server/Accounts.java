/*
 * Part of the stand-in for the Goldpod platform's API server: the accounts of UserService (SMS
 * codes, register, logins by password, SMS code and gesture, reset password, gesture setting, the
 * fund-SDK account, logout). Users and sessions live in memory.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class Accounts {

    /** Wrong gestures in a row after which gesture login is refused until a password login. */
    static final int MAX_GESTURE_FAILURES = 5;

    /** One registered user with everything the server keeps about them. */
    static class User {
        String phone;
        String password;
        String gesture;
        String gestureOpened = "0";
        String certify = "0";
        int gestureFailures;
        boolean resetCertified;
        final JsonObject shumi = new JsonObject();
        // bean pool
        int beans;
        final List<JsonObject> pending = new ArrayList<JsonObject>();
        String signedDay;
        int signedAmount;
        double exchangedCash;
        final List<JsonElement> rewardRecords = new ArrayList<JsonElement>();
        final List<JsonElement> exchanges = new ArrayList<JsonElement>();
        // trades reported by the app, oldest first
        final List<JsonObject> trades = new ArrayList<JsonObject>();
    }

    private final ApiServer server;
    private final SecureRandom random = new SecureRandom();
    final Map<String, User> users = new HashMap<String, User>();
    private final Map<String, String> sessions = new HashMap<String, String>();
    /** Issued codes by "phone|type": {code, issue time}. */
    private final Map<String, String[]> codes = new HashMap<String, String[]>();
    long codeLifetime = 5 * 60 * 1000L;

    Accounts(ApiServer server) {
        this.server = server;
    }

    /** The user of the request's token cookie, or null. */
    User user(ApiServer.Req req) {
        String phone = req.token == null ? null : sessions.get(req.token);
        return phone == null ? null : users.get(phone);
    }

    String smsCode(String phone, String type) {
        String[] issued = codes.get(phone + "|" + type);
        return issued == null ? null : issued[0];
    }

    ApiServer.Answer route(ApiServer.Req req) {
        String path = req.path;
        if (path.equals("/core/verificationcode")) {
            return sendCode(req.get("mobilePhoneNo"), req.get("type"));
        } else if (path.equals("/core/register")) {
            return register(req);
        } else if (path.equals("/customer/login")) {
            return login(req.get("mobilePhoneNo"), req.get("passWord"));
        } else if (path.equals("/customer/loginbyges")) {
            return loginByGesture(req.get("mobilePhoneNo"), req.get("gesturePassWord"));
        } else if (path.equals("/customer/savegespwd")) {
            return saveGesture(req);
        } else if (path.equals("/customer/getusermstr")) {
            User u = users.get(req.get("mobilePhoneNo"));
            return u == null ? server.answer("USER_NOT_EXIST", null) : server.answer("OPERATE_SUCCESS", json(u));
        } else if (path.equals("/customer/resetpwdcertify")) {
            return certifyReset(req);
        } else if (path.equals("/customer/resetpwd")) {
            return resetPassword(req.get("mobilePhoneNo"), req.get("passWord"));
        } else if (path.equals("/account/saveshumiaccount")) {
            return saveShumiAccount(req);
        } else if (path.equals("/customer/logout")) {
            if (req.token != null) {
                sessions.remove(req.token);
            }
            return server.answer("LOGOUT_SUCCESS", null);
        }
        return null;
    }

    private ApiServer.Answer sendCode(String phone, String type) {
        if (phone == null || !phone.matches("1\\d{10}") || type == null || type.isEmpty()) {
            return server.answer("PHONE_ERROR", null);
        }
        if ("RESETPWD".equals(type) && !users.containsKey(phone)) {
            return server.answer("USER_NOT_EXIST", null);
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + "|" + type, new String[]{code, String.valueOf(System.currentTimeMillis())});
        ApiServer.log("SMS to " + phone + " (" + type + "): " + code);
        return server.answer("CODE_SENT", null);
    }

    /** Null when the code matches one issued for the phone and purpose and is still fresh. */
    private String checkCode(String phone, String code, String type) {
        String[] issued = codes.get(phone + "|" + type);
        if (issued == null || code == null || !issued[0].equals(code)) {
            return "VERIFY_CODE_ERROR";
        }
        if (System.currentTimeMillis() - Long.parseLong(issued[1]) >= codeLifetime) {
            return "VERIFY_CODE_EXPIRED";
        }
        codes.remove(phone + "|" + type);
        return null;
    }

    /** A new phone registers; a known phone logs in with the SMS code instead. */
    private ApiServer.Answer register(ApiServer.Req req) {
        String phone = req.get("mobilePhoneNo");
        String password = req.get("passWord");
        User u = users.get(phone);
        String type = u != null && codes.containsKey(phone + "|LOGIN") ? "LOGIN" : "REGISTER";
        String failure = checkCode(phone, req.get("verifyCode"), type);
        if (failure != null) {
            return server.answer(failure, null);
        }
        if (u != null) {
            return loggedIn(u, "LOGIN_SUCCESS");
        }
        if (password == null || password.isEmpty()) {
            return server.answer("PASSWORD_EMPTY", null);
        }
        u = new User();
        u.phone = phone;
        u.password = password;
        users.put(phone, u);
        server.beanPool.reward(u, "REGISTER", server.catalogue.get("registerReward").getAsInt());
        server.platform.notify(u, "注册成功", "欢迎加入金豆荚理财，注册奖励的金豆已放入您的金豆池，记得领取。");
        User recommender = users.get(req.get("recommendPhone"));
        if (recommender != null && recommender != u) {
            server.beanPool.reward(recommender, "REFERRAL", server.catalogue.get("referralReward").getAsInt());
            server.platform.notify(recommender, "推荐奖励", "您推荐的好友 " + masked(phone) + " 已注册，推荐奖励的金豆已放入您的金豆池。");
        }
        return loggedIn(u, "REGISTRY_SUCCESS");
    }

    private ApiServer.Answer login(String phone, String password) {
        User u = users.get(phone);
        if (u == null) {
            return server.answer("USER_NOT_EXIST", null);
        }
        if (!u.password.equals(password)) {
            return server.answer("PASSWORD_ERROR", null);
        }
        u.gestureFailures = 0;
        return loggedIn(u, "LOGIN_SUCCESS");
    }

    private ApiServer.Answer loginByGesture(String phone, String gesture) {
        User u = users.get(phone);
        if (u == null) {
            return server.answer("USER_NOT_EXIST", null);
        }
        if (!"1".equals(u.gestureOpened)) {
            return server.answer("GESTURE_NOT_OPENED", null);
        }
        if (u.gestureFailures < MAX_GESTURE_FAILURES && u.gesture.equals(gesture)) {
            u.gestureFailures = 0;
            return loggedIn(u, "LOGIN_SUCCESS");
        }
        if (u.gestureFailures < MAX_GESTURE_FAILURES) {
            u.gestureFailures++;
        }
        return u.gestureFailures >= MAX_GESTURE_FAILURES ? server.answer("GESTURE_LOGIN_ERROR_OVER_COUNT", null)
                : server.answer("GESTURE_PASSWORD_ERROR", null, MAX_GESTURE_FAILURES - u.gestureFailures);
    }

    /** Sets the gesture with flag "1", or turns it off with "0"; only for the user's own session. */
    private ApiServer.Answer saveGesture(ApiServer.Req req) {
        User u = user(req);
        if (u == null || !u.phone.equals(req.get("mobilePhoneNo"))) {
            return server.unauthorized();
        }
        String gesture = req.get("gesturePassWord");
        if ("1".equals(req.get("gestureOpened"))) {
            if (gesture == null || gesture.isEmpty()) {
                return server.answer("GESTURE_PASSWORD_ERROR", null, MAX_GESTURE_FAILURES);
            }
            u.gesture = gesture;
            u.gestureOpened = "1";
        } else {
            u.gesture = null;
            u.gestureOpened = "0";
        }
        u.gestureFailures = 0;
        return server.answer("GESTURE_PASSWORD_SUCCESS", json(u));
    }

    /** Checks the RESETPWD code and, when sent, the name and ID number the user certified with. */
    private ApiServer.Answer certifyReset(ApiServer.Req req) {
        User u = users.get(req.get("mobilePhoneNo"));
        if (u == null) {
            return server.answer("USER_NOT_EXIST", null);
        }
        String name = req.get("userName");
        String idNumber = req.get("idCardNo");
        if (name != null && idNumber != null && "1".equals(u.certify)
                && !(name.equals(text(u.shumi, "shumi_realName")) && idNumber.equalsIgnoreCase(text(u.shumi, "shumi_idNumber")))) {
            return server.answer("IDENTITY_ERROR", null);
        }
        String failure = checkCode(u.phone, req.get("verifyCode"), "RESETPWD");
        if (failure != null) {
            return server.answer(failure, null);
        }
        u.resetCertified = true;
        return server.answer("OPERATE_SUCCESS", null);
    }

    private ApiServer.Answer resetPassword(String phone, String password) {
        User u = users.get(phone);
        if (u == null) {
            return server.answer("USER_NOT_EXIST", null);
        }
        if (!u.resetCertified) {
            return server.answer("RESET_NOT_CERTIFIED", null);
        }
        if (password == null || password.isEmpty()) {
            return server.answer("PASSWORD_EMPTY", null);
        }
        u.password = password;
        u.resetCertified = false;
        u.gestureFailures = 0;
        return loggedIn(u, "PASSWORD_CHANGE_SUCCESS");
    }

    private ApiServer.Answer saveShumiAccount(ApiServer.Req req) {
        User u = user(req);
        if (u == null) {
            return server.unauthorized();
        }
        for (Map.Entry<String, String> field : req.fields.entrySet()) {
            if (field.getKey().startsWith("shumi_")) {
                u.shumi.addProperty(field.getKey(), field.getValue());
            }
        }
        u.certify = "1";
        return server.answer("OPERATE_SUCCESS", json(u));
    }

    private ApiServer.Answer loggedIn(User u, String messageName) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b & 0xff));
        }
        sessions.put(token.toString(), u.phone);
        ApiServer.Answer answer = server.answer(messageName, json(u));
        answer.token = token.toString();
        return answer;
    }

    /** The user as the app's UserVo reads it. */
    JsonObject json(User u) {
        JsonObject vo = new JsonObject();
        vo.addProperty("mobilePhoneNo", u.phone);
        vo.addProperty("mobileDisplayNo", masked(u.phone));
        vo.addProperty("gestureOpened", u.gestureOpened);
        vo.addProperty("certify", u.certify);
        vo.addProperty("userName", text(u.shumi, "shumi_realName"));
        vo.addProperty("idCardNo", text(u.shumi, "shumi_idNumber"));
        vo.addProperty("nickName", text(u.shumi, "shumi_userName"));
        for (Map.Entry<String, JsonElement> field : u.shumi.entrySet()) {
            vo.add(field.getKey(), field.getValue());
        }
        return vo;
    }

    static String masked(String phone) {
        return phone.length() < 11 ? phone : phone.substring(0, 3) + "****" + phone.substring(7);
    }

    static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray array = new JsonArray();
        for (JsonElement e : items) {
            array.add(e);
        }
        return array;
    }
}

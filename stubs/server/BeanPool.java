/*
 * Part of the stand-in for the Goldpod platform's API server: the gold-bean pool of
 * MyBeanPodService (sign-in, collecting, totals, reward records, exchange scenes and exchanges to
 * phone credit or bank card). Beans are held per user in memory; rates and scenes come from the
 * catalogue.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class BeanPool {

    private final ApiServer server;

    BeanPool(ApiServer server) {
        this.server = server;
    }

    ApiServer.Answer route(ApiServer.Req req) {
        String path = req.path;
        if (path.equals("/account/activity/exchangescenes")) {
            List<JsonElement> scenes = new ArrayList<JsonElement>();
            for (JsonElement scene : server.catalogue.getAsJsonArray("exchangeScenes")) {
                scenes.add(scene.getAsJsonObject().get("vo"));
            }
            return server.answer("OPERATE_SUCCESS", ApiServer.page(scenes, req.getInt("index", 0), req.getInt("pageSize", 10)));
        }
        if (!path.startsWith("/account/reward/") && !path.startsWith("/account/activity/")) {
            return null;
        }
        Accounts.User u = server.accounts.user(req);
        if (path.equals("/account/reward/get_signin")) {
            return u == null ? server.unauthorized() : server.answer("OPERATE_SUCCESS", totals(u));
        } else if (path.equals("/account/activity/signin")) {
            return u == null ? server.unauthorized() : signIn(u, req.get("scene"));
        } else if (path.equals("/account/reward/get_golden")) {
            return u == null ? server.unauthorized() : collect(u);
        } else if (path.equals("/account/activity/register")) {
            return u == null ? server.unauthorized() : server.answer("OPERATE_SUCCESS", totals(u));
        } else if (path.equals("/account/reward/records")) {
            if (u == null) {
                return server.unauthorized();
            }
            List<JsonElement> records = new ArrayList<JsonElement>(u.rewardRecords);
            Collections.reverse(records);
            return server.answer("OPERATE_SUCCESS", ApiServer.page(records, req.getInt("index", 0), req.getInt("pageSize", 10)));
        } else if (path.equals("/account/activity/beforeexchange")) {
            return u == null ? server.unauthorized() : beforeExchange(u, req.get("id"));
        } else if (path.equals("/account/activity/exchange")) {
            return u == null ? server.unauthorized() : exchange(u, req);
        }
        return null;
    }

    /** A reward waiting in the user's pool until the next sign-in or collect. */
    void reward(Accounts.User u, String kind, int beans) {
        JsonObject record = new JsonObject();
        record.addProperty("title", server.catalogue.getAsJsonObject("rewardTitles").get(kind).getAsString());
        record.addProperty("beans", beans);
        u.pending.add(record);
    }

    /** The MybeanpodVO of the user: totals, today's sign-in state and what waits to be collected. */
    private JsonObject totals(Accounts.User u) {
        boolean signed = today().equals(u.signedDay);
        int pending = 0;
        for (JsonObject p : u.pending) {
            pending += p.get("beans").getAsInt();
        }
        JsonObject vo = new JsonObject();
        vo.addProperty("totalReward", u.beans);
        vo.addProperty("totalCash", cash(u.beans).doubleValue());
        vo.addProperty("redPacket", u.exchangedCash);
        vo.addProperty("ruleUrl", server.catalogue.get("beanRuleUrl").getAsString());
        vo.addProperty("scene", signInScene());
        vo.addProperty("status", signed ? "F" : "N");
        vo.addProperty("alreadyGet", signed ? u.signedAmount : 0);
        vo.addProperty("notGet", (signed ? 0 : server.catalogue.getAsJsonObject("signInScenes").get(signInScene()).getAsInt()) + pending);
        return vo;
    }

    private String signInScene() {
        return server.catalogue.getAsJsonObject("signInScenes").entrySet().iterator().next().getKey();
    }

    /** Once a day per user: credits the scene's beans and everything waiting in the pool. */
    private ApiServer.Answer signIn(Accounts.User u, String scene) {
        JsonElement beans = scene == null ? null : server.catalogue.getAsJsonObject("signInScenes").get(scene);
        if (beans == null) {
            return server.answer("SIGN_IN_SCENE_ERROR", null);
        }
        if (today().equals(u.signedDay)) {
            return server.answer("ALREADY_SIGNED_IN", totals(u));
        }
        reward(u, "SIGN_IN", beans.getAsInt());
        u.signedDay = today();
        u.signedAmount = collectPending(u);
        return server.answer("SIGN_IN_SUCCESS", totals(u));
    }

    private ApiServer.Answer collect(Accounts.User u) {
        int collected = collectPending(u);
        if (collected == 0) {
            return server.answer("NOTHING_TO_COLLECT", totals(u));
        }
        JsonObject vo = totals(u);
        vo.addProperty("alreadyGet", collected);
        return server.answer("COLLECT_SUCCESS", vo);
    }

    private int collectPending(Accounts.User u) {
        int collected = 0;
        for (JsonObject p : u.pending) {
            int beans = p.get("beans").getAsInt();
            collected += beans;
            u.beans += beans;
            record(u, p.get("title").getAsString(), "+" + beans, "0");
        }
        u.pending.clear();
        return collected;
    }

    private ApiServer.Answer beforeExchange(Accounts.User u, String id) {
        JsonObject scene = scene(id);
        if (scene == null) {
            return server.answer("EXCHANGE_NO_SCENE", null);
        }
        List<JsonElement> done = new ArrayList<JsonElement>();
        for (JsonElement e : u.exchanges) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                done.add(0, e);
            }
        }
        BigDecimal held = cash(u.beans);
        JsonObject vo = new JsonObject();
        vo.add("list", Accounts.array(done));
        vo.addProperty("canPayed", held.toPlainString());
        vo.addProperty("maxPayed", held.min(scene.get("maxCash").getAsBigDecimal()).setScale(2, RoundingMode.DOWN).toPlainString());
        return server.answer("OPERATE_SUCCESS", vo);
    }

    /**
     * Exchanges the amount (in yuan) to phone credit (scene type "1") or to a bank card (type
     * "0"), debiting the beans it costs; refuses unknown scenes, bad amounts and more than held.
     */
    private ApiServer.Answer exchange(Accounts.User u, ApiServer.Req req) {
        JsonObject scene = scene(req.get("id"));
        if (scene == null) {
            return server.answer("EXCHANGE_NO_SCENE", null);
        }
        JsonObject vo = scene.getAsJsonObject("vo");
        boolean toPhone = "1".equals(vo.get("exchangeType").getAsString());
        BigDecimal amount;
        try {
            amount = new BigDecimal(req.get("amount"));
        } catch (RuntimeException e) {
            return server.answer("EXCHANGE_BAD_AMOUNT", null);
        }
        boolean listed = false;
        for (JsonElement a : scene.getAsJsonArray("amounts")) {
            listed |= a.getAsBigDecimal().compareTo(amount) == 0;
        }
        if (amount.signum() <= 0 || amount.scale() > 2 || amount.compareTo(scene.get("maxCash").getAsBigDecimal()) > 0
                || (toPhone && !listed)) {
            return server.answer("EXCHANGE_BAD_AMOUNT", null);
        }
        String phone = req.get("phone");
        String card = req.get("bankCard");
        if (toPhone ? phone == null || !phone.matches("1\\d{10}") : card == null || card.length() < 4) {
            return server.answer("EXCHANGE_BAD_ACCOUNT", null);
        }
        int cost = amount.multiply(BigDecimal.valueOf(server.catalogue.get("beansPerYuan").getAsInt()))
                .setScale(0, RoundingMode.UP).intValueExact();
        if (cost > u.beans) {
            return server.answer("EXCHANGE_NOT_ENOUGH", null, cost, u.beans);
        }
        u.beans -= cost;
        u.exchangedCash = BigDecimal.valueOf(u.exchangedCash).add(amount).doubleValue();
        String money = amount.setScale(2).toPlainString();
        String target = toPhone ? "手机 " + Accounts.masked(phone) : req.get("bankName") + " ****" + card.substring(card.length() - 4);
        record(u, vo.get("title").getAsString(), "-" + cost, "1");
        JsonObject done = new JsonObject();
        done.addProperty("id", vo.get("id").getAsString());
        done.add("logo", vo.get("logo"));
        done.addProperty("title", vo.get("title").getAsString() + " " + money + "元");
        done.addProperty("detail", target);
        done.addProperty("createTime", ApiServer.now());
        u.exchanges.add(done);
        server.platform.notify(u, "兑换成功", "您已用 " + cost + " 个金豆兑换 " + money + " 元至" + target + "。");
        return server.answer("EXCHANGE_SUCCESS", totals(u), money, target);
    }

    private JsonObject scene(String id) {
        for (JsonElement scene : server.catalogue.getAsJsonArray("exchangeScenes")) {
            if (scene.getAsJsonObject().getAsJsonObject("vo").get("id").getAsString().equals(id)) {
                return scene.getAsJsonObject();
            }
        }
        return null;
    }

    private void record(Accounts.User u, String title, String amount, String rewardType) {
        JsonObject record = new JsonObject();
        record.addProperty("title", title);
        record.addProperty("amount", amount);
        record.addProperty("status", "0".equals(rewardType) ? "已到账" : "已兑换");
        record.addProperty("rewardType", rewardType);
        record.addProperty("createTime", ApiServer.now());
        u.rewardRecords.add(record);
    }

    private BigDecimal cash(int beans) {
        return BigDecimal.valueOf(beans).divide(BigDecimal.valueOf(server.catalogue.get("beansPerYuan").getAsInt()), 2, RoundingMode.DOWN);
    }

    private static String today() {
        return LocalDate.now().toString();
    }
}

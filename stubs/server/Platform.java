/*
 * Part of the stand-in for the Goldpod platform's API server: the catalogue calls of
 * ProductService and MoreService (funds, charts, interest, activities, share info, protocols,
 * version, help and the pages they link to), messages per user, push and feedback.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Platform {

    private final ApiServer server;
    private final Map<String, List<JsonObject>> messages = new HashMap<String, List<JsonObject>>();
    private final Map<String, Set<String>> read = new HashMap<String, Set<String>>();
    final Set<String> pushDevices = new HashSet<String>();
    final List<String> feedback = new ArrayList<String>();
    private int nextMessageId = 1001;

    Platform(ApiServer server) {
        this.server = server;
    }

    ApiServer.Answer route(ApiServer.Req req) {
        String path = req.path;
        if (path.equals("/core/product/index")) {
            return fundDetail(server.catalogue.get("featuredFund").getAsString());
        } else if (path.equals("/core/products")) {
            List<JsonElement> funds = new ArrayList<JsonElement>();
            for (JsonElement f : server.catalogue.getAsJsonArray("funds")) {
                JsonObject fund = f.getAsJsonObject();
                if (fund.get("category").getAsString().equalsIgnoreCase(String.valueOf(req.get("category")))
                        && (req.get("type") == null || fund.get("type").getAsString().equals(req.get("type")))) {
                    funds.add(fundVo(fund));
                }
            }
            return server.answer("OPERATE_SUCCESS", ApiServer.page(funds, req.getInt("index", 0), req.getInt("pageSize", 10)));
        } else if (path.equals("/core/product/detail")) {
            return fundDetail(req.get("code"));
        } else if (path.equals("/core/product/chart")) {
            return chart(req.get("prdCode"), req.get("chartType"), req.getInt("interval", 0));
        } else if (path.equals("/core/deposit/interest/current")) {
            JsonArray rates = server.catalogue.getAsJsonArray("currentInterest");
            int index = req.getInt("index", 0);
            return index < 0 || index >= rates.size() ? server.answer("PARAM_ERROR", null) : server.answer("OPERATE_SUCCESS", rates.get(index));
        } else if (path.equals("/core/product/attentions")) {
            List<JsonElement> funds = new ArrayList<JsonElement>();
            for (int i = 0; req.get("codes[" + i + "]") != null; i++) {
                JsonObject fund = fund(req.get("codes[" + i + "]"));
                if (fund != null) {
                    funds.add(fundVo(fund));
                }
            }
            return server.answer("OPERATE_SUCCESS", ApiServer.page(funds, req.getInt("index", 0), req.getInt("pageSize", funds.size())));
        } else if (path.equals("/account/activity/list")) {
            return activities(req.getInt("filter", 0), req.getInt("index", 0), req.getInt("pageSize", 10));
        } else if (path.equals("/customer/activity/share")) {
            return share(req);
        } else if (path.equals("/core/agreement/findlinkbycode")) {
            JsonElement protocol = server.catalogue.getAsJsonObject("protocols").get(String.valueOf(req.get("code")));
            return protocol == null ? server.answer("PROTOCOL_NOT_EXIST", null) : server.answer("OPERATE_SUCCESS", protocol);
        } else if (path.equals("/core/version")) {
            return version(req.userAgent);
        } else if (path.equals("/customer/addfeedback")) {
            String text = req.get("feedback");
            if (text == null || text.trim().isEmpty()) {
                return server.answer("FEEDBACK_EMPTY", null);
            }
            feedback.add(text);
            ApiServer.log("feedback from " + req.get("mobile") + " (" + req.get("deviceNo") + "): " + text);
            return server.answer("OPERATE_SUCCESS", null);
        } else if (path.equals("/customer/message/enablepush")) {
            if (req.deviceNo == null || req.deviceNo.isEmpty()) {
                return server.answer("PARAM_ERROR", null);
            }
            pushDevices.add(req.deviceNo);
            return server.answer("OPERATE_SUCCESS", new JsonPrimitive("1"));
        } else if (path.startsWith("/customer/message/")) {
            return message(req, path.substring(18));
        }
        return null;
    }

    // ---- funds ----

    JsonObject fund(String code) {
        for (JsonElement f : server.catalogue.getAsJsonArray("funds")) {
            if (f.getAsJsonObject().getAsJsonObject("vo").get("code").getAsString().equals(code)) {
                return f.getAsJsonObject();
            }
        }
        return null;
    }

    private ApiServer.Answer fundDetail(String code) {
        JsonObject fund = code == null ? null : fund(code);
        return fund == null ? server.answer("PRODUCT_NOT_EXIST", null) : server.answer("OPERATE_SUCCESS", fundVo(fund));
    }

    /**
     * The FundVo: the catalogue's fields, the latest yield and income of its chart series, and the
     * buyers counted with those who ordered it here.
     */
    JsonObject fundVo(JsonObject fund) {
        JsonObject vo = fund.getAsJsonObject("vo").deepCopy();
        JsonArray yields = points(fund, "2", 1);
        JsonArray incomes = points(fund, "1", 1);
        JsonObject yield = yields.get(0).getAsJsonObject();
        vo.addProperty("currentDate", yield.get("date").getAsString());
        vo.addProperty("sevenDaysIncome", yield.get("value").getAsBigDecimal().movePointLeft(2).doubleValue());
        vo.addProperty("millionIncome", incomes.get(0).getAsJsonObject().get("value").getAsBigDecimal().setScale(4).toPlainString());
        Set<String> buyers = new HashSet<String>();
        for (Accounts.User u : server.accounts.users.values()) {
            for (JsonObject trade : u.trades) {
                if ("order".equals(trade.get("kind").getAsString()) && vo.get("code").getAsString().equals(trade.get("fundCode").getAsString())) {
                    buyers.add(u.phone);
                }
            }
        }
        vo.addProperty("peopleOfPurchased", vo.get("peopleOfPurchased").getAsInt() + buyers.size());
        return vo;
    }

    /** The last count points (all when count <= 0) of a series: consecutive days from its start. */
    private JsonArray points(JsonObject fund, String chartType, int count) {
        JsonObject series = fund.getAsJsonObject("charts").getAsJsonObject(chartType);
        JsonArray values = series.getAsJsonArray("values");
        LocalDate start = LocalDate.parse(series.get("start").getAsString());
        JsonArray points = new JsonArray();
        for (int i = count <= 0 ? 0 : Math.max(0, values.size() - count); i < values.size(); i++) {
            JsonObject point = new JsonObject();
            point.addProperty("date", start.plusDays(i).toString());
            point.add("value", values.get(i));
            points.add(point);
        }
        return points;
    }

    private ApiServer.Answer chart(String code, String chartType, int interval) {
        JsonObject fund = code == null ? null : fund(code);
        if (fund == null) {
            return server.answer("PRODUCT_NOT_EXIST", null);
        }
        if (chartType == null || !fund.getAsJsonObject("charts").has(chartType)) {
            return server.answer("PARAM_ERROR", null);
        }
        JsonObject vo = new JsonObject();
        vo.add("points", points(fund, chartType, interval));
        return server.answer("OPERATE_SUCCESS", vo);
    }

    // ---- activities and sharing ----

    /** Filter 0: all, 1: open today, 2: expired. */
    private ApiServer.Answer activities(int filter, int index, int pageSize) {
        String today = LocalDate.now().toString();
        List<JsonElement> list = new ArrayList<JsonElement>();
        for (JsonElement a : server.catalogue.getAsJsonArray("activities")) {
            String start = a.getAsJsonObject().get("startDate").getAsString();
            String end = a.getAsJsonObject().get("endDate").getAsString();
            boolean open = start.compareTo(today) <= 0 && end.compareTo(today) >= 0;
            if (filter == 0 || (filter == 1 && open) || (filter == 2 && end.compareTo(today) < 0)) {
                list.add(a);
            }
        }
        return server.answer("OPERATE_SUCCESS", ApiServer.page(list, index, pageSize));
    }

    /** Type "0" shares the app, type "3" the activity of the id; a logged-in user's link recommends them. */
    private ApiServer.Answer share(ApiServer.Req req) {
        JsonObject share = null;
        if ("0".equals(req.get("type"))) {
            share = server.catalogue.getAsJsonObject("appShare").deepCopy();
        } else if ("3".equals(req.get("type"))) {
            for (JsonElement a : server.catalogue.getAsJsonArray("activities")) {
                JsonObject activity = a.getAsJsonObject();
                if (activity.get("id").getAsString().equals(req.get("id"))) {
                    share = new JsonObject();
                    share.add("title", activity.get("name"));
                    share.add("content", activity.get("summary"));
                    share.add("shorturl", activity.get("url"));
                    share.add("imageurl", activity.get("image"));
                }
            }
        }
        if (share == null) {
            return server.answer("SHARE_QUERY_FAIL", null);
        }
        Accounts.User u = server.accounts.user(req);
        if (u != null) {
            share.addProperty("shorturl", share.get("shorturl").getAsString() + "?recommendPhone=" + u.phone);
        }
        return server.answer("SHARE_QUERY_SUCC", share);
    }

    // ---- version, help and pages ----

    /** Compares the version in the User-Agent ("…/jindoujialicai/1.0/channel") with the catalogue's. */
    private ApiServer.Answer version(String userAgent) {
        JsonObject version = server.catalogue.getAsJsonObject("version");
        String[] parts = String.valueOf(userAgent).split("/");
        String current = "0";
        for (int i = 0; i + 1 < parts.length; i++) {
            if (parts[i].equals("jindoujialicai")) {
                current = parts[i + 1];
            }
        }
        JsonObject vo = new JsonObject();
        vo.add("downloadUrl", version.get("downloadUrl"));
        if (compareVersions(current, version.get("minimum").getAsString()) < 0) {
            return server.answer("TOO_LOW_VERSION", vo, version.get("latest").getAsString());
        }
        if (compareVersions(current, version.get("latest").getAsString()) < 0) {
            return server.answer("HAVE_LATEST_VERSION", vo, version.get("latest").getAsString());
        }
        return server.answer("ALREADY_LATEST_VERSION", vo, current);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    /** The file that the version's downloadUrl names: a plain stand-in for the latest package, not a signed APK. */
    ApiServer.Answer download() {
        ApiServer.Answer answer = new ApiServer.Answer();
        answer.contentType = "application/vnd.android.package-archive";
        answer.body = new JsonPrimitive("Goldpod " + server.catalogue.getAsJsonObject("version").get("latest").getAsString());
        return answer;
    }

    ApiServer.Answer help() {
        JsonObject vo = new JsonObject();
        vo.addProperty("basePath", "{base}/pages/");
        vo.add("list", server.catalogue.getAsJsonArray("help"));
        return server.answer("OPERATE_SUCCESS", vo);
    }

    /** The catalogue's page of that name as a small HTML document. */
    ApiServer.Answer page(String name) {
        JsonObject page = server.catalogue.getAsJsonObject("pages").getAsJsonObject(name);
        if (page == null) {
            return null;
        }
        String title = page.get("title").getAsString();
        ApiServer.Answer answer = new ApiServer.Answer();
        answer.contentType = "text/html; charset=UTF-8";
        answer.body = new JsonPrimitive("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h3>" + title + "</h3><p>" + page.get("body").getAsString() + "</p></body></html>");
        return answer;
    }

    // ---- messages ----

    /** Adds a personal message (sendType "1") for the user. */
    void notify(Accounts.User u, String title, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("msgId", String.valueOf(nextMessageId++));
        m.addProperty("sendType", "1");
        m.addProperty("title", title);
        m.addProperty("summary", content.length() > 20 ? content.substring(0, 20) + "…" : content);
        m.addProperty("content", content);
        m.addProperty("createTime", ApiServer.now());
        if (!messages.containsKey(u.phone)) {
            messages.put(u.phone, new ArrayList<JsonObject>());
        }
        messages.get(u.phone).add(m);
    }

    /**
     * list, unreadnum and detail for the reader: the logged-in user (notices and their own
     * messages), or else the device of the DeviceNo header (notices only). detail marks read.
     */
    private ApiServer.Answer message(ApiServer.Req req, String action) {
        Accounts.User u = server.accounts.user(req);
        String reader = u != null ? "user:" + u.phone : "device:" + req.deviceNo;
        if (!read.containsKey(reader)) {
            read.put(reader, new HashSet<String>());
        }
        Set<String> seen = read.get(reader);
        List<JsonObject> visible = new ArrayList<JsonObject>();
        for (JsonElement notice : server.catalogue.getAsJsonArray("notices")) {
            visible.add(notice.getAsJsonObject());
        }
        if (u != null && messages.containsKey(u.phone)) {
            visible.addAll(messages.get(u.phone));
        }
        Collections.sort(visible, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString());
            }
        });
        if (action.equals("unreadnum")) {
            int unread = 0;
            for (JsonObject m : visible) {
                unread += seen.contains(m.get("msgId").getAsString()) ? 0 : 1;
            }
            return server.answer("OPERATE_SUCCESS", new JsonPrimitive(unread));
        } else if (action.equals("list")) {
            List<JsonElement> list = new ArrayList<JsonElement>();
            for (JsonObject m : visible) {
                JsonObject item = m.deepCopy();
                item.remove("content");
                item.addProperty("readInd", seen.contains(m.get("msgId").getAsString()) ? "Y" : "N");
                list.add(item);
            }
            return server.answer("OPERATE_SUCCESS", ApiServer.page(list, req.getInt("index", 0), req.getInt("pageSize", 10)));
        } else if (action.equals("detail")) {
            for (JsonObject m : visible) {
                if (m.get("msgId").getAsString().equals(req.get("msgId"))) {
                    seen.add(req.get("msgId"));
                    JsonObject item = m.deepCopy();
                    item.addProperty("readInd", "Y");
                    return server.answer("OPERATE_SUCCESS", item);
                }
            }
            return server.answer("MESSAGE_NOT_EXIST", null);
        }
        return null;
    }
}

/*
 * Part of the stand-in for the Goldpod platform's API server: the fund-trading SDK's (Shumi) own
 * backend that the SDK stand-in asks under /sdk/ (authorize, purchase, redeem, holdings, income,
 * shares per bank account, apply records, bound cards, funds). Accounts and their trades live in
 * memory; holdings and income are computed from the recorded trades, one share = 1.00 yuan and
 * the income per day from each fund's latest income per 10,000 shares in the catalogue.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Sdk {

    /** One SDK account: its token, identity, bound cards and trades (oldest first). */
    static class Account {
        String token;
        String tradeAccount;
        final List<JsonObject> cards = new ArrayList<JsonObject>();
        final List<JsonObject> trades = new ArrayList<JsonObject>();
    }

    private final ApiServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accounts = new HashMap<String, Account>();
    private int nextSerial = 1;

    Sdk(ApiServer server) {
        this.server = server;
    }

    ApiServer.Answer route(ApiServer.Req req) {
        if (req.path.equals("/sdk/authorize")) {
            return authorize(req);
        }
        if (req.path.equals("/sdk/funds")) {
            JsonArray items = new JsonArray();
            for (JsonElement f : server.catalogue.getAsJsonArray("funds")) {
                JsonObject item = new JsonObject();
                item.add("FundCode", f.getAsJsonObject().getAsJsonObject("vo").get("code"));
                item.add("FundName", f.getAsJsonObject().getAsJsonObject("vo").get("name"));
                items.add(item);
            }
            return items(items);
        }
        Account account = accounts.get(String.valueOf(req.get("accessToken")));
        if (account == null) {
            return failure(401, "请先授权基金交易账户");
        }
        String path = req.path;
        if (path.equals("/sdk/trade/purchase")) {
            return purchase(account, req);
        } else if (path.equals("/sdk/trade/redeem")) {
            return redeem(account, req);
        } else if (path.equals("/sdk/bankcards")) {
            return items(Accounts.array(account.cards));
        } else if (path.equals("/sdk/shares")) {
            return items(shares(account));
        } else if (path.equals("/sdk/hold/funds")) {
            return items(gathers(account));
        } else if (path.equals("/sdk/hold")) {
            double today = 0;
            double income = 0;
            double value = 0;
            for (JsonElement e : gathers(account)) {
                today += e.getAsJsonObject().get("todayHoldIncome").getAsDouble();
                income += e.getAsJsonObject().get("holdTotalIncome").getAsDouble();
                value += e.getAsJsonObject().get("todayHoldCityValue").getAsDouble();
            }
            JsonObject hold = new JsonObject();
            hold.addProperty("todayIncome", money(today));
            hold.addProperty("holdIncome", money(income));
            hold.addProperty("holdCityValue", money(value));
            return answer(hold);
        } else if (path.equals("/sdk/applyrecords")) {
            return applyRecords(account, req);
        }
        return null;
    }

    /** Opens an account for the identity sent, with one bound card of the catalogue's bank. */
    private ApiServer.Answer authorize(ApiServer.Req req) {
        Account account = new Account();
        account.token = hex(16);
        account.tradeAccount = "SM" + digits(10);
        JsonObject bank = server.catalogue.getAsJsonObject("sdkBank");
        JsonObject card = new JsonObject();
        card.add("BankName", bank.get("BankName"));
        card.addProperty("No", bank.get("cardPrefix").getAsString() + digits(12));
        card.add("BankSerial", bank.get("BankSerial"));
        card.addProperty("StatusToCN", "正常");
        account.cards.add(card);
        accounts.put(account.token, account);
        String phone = req.get("phoneNum");
        JsonObject answer = new JsonObject();
        answer.addProperty("accessToken", account.token);
        answer.addProperty("accessTokenSecret", hex(16));
        answer.addProperty("userName", phone == null || phone.isEmpty() ? account.tradeAccount : phone);
        answer.addProperty("realName", req.get("realName"));
        answer.addProperty("idNumber", req.get("idNumber"));
        answer.add("bankName", card.get("BankName"));
        answer.add("bankCard", card.get("No"));
        answer.add("bankSerial", card.get("BankSerial"));
        answer.addProperty("mobile", phone);
        answer.addProperty("emailAddr", req.get("emailAddr"));
        ApiServer.log("SDK account " + account.tradeAccount + " authorized");
        return answer(answer);
    }

    private ApiServer.Answer purchase(Account account, ApiServer.Req req) {
        JsonObject fund = server.platform.fund(req.get("fundCode"));
        BigDecimal amount = number(req.get("amount"));
        if (fund == null) {
            return failure(400, "基金不存在");
        }
        if (amount == null || amount.signum() <= 0) {
            return failure(400, "请输入正确的申购金额");
        }
        JsonObject card = account.cards.get(0);
        JsonObject trade = trade(account, fund, "022", amount, card);
        JsonObject answer = new JsonObject();
        answer.add("applySerial", trade.get("applySerial"));
        answer.add("fundCode", trade.get("fundCode"));
        answer.add("fundName", trade.get("fundName"));
        answer.addProperty("applySum", amount);
        answer.add("bankSerial", card.get("BankSerial"));
        answer.add("bankName", card.get("BankName"));
        answer.add("bankAcco", card.get("No"));
        answer.add("dateTime", trade.get("dateTime"));
        return answer(answer);
    }

    /** Redeems shares of one holding (fund and card by its last four digits), at most those usable. */
    private ApiServer.Answer redeem(Account account, ApiServer.Req req) {
        JsonObject fund = server.platform.fund(req.get("fundCode"));
        BigDecimal shares = number(req.get("shares"));
        JsonObject card = null;
        for (JsonObject c : account.cards) {
            if (c.get("No").getAsString().endsWith(String.valueOf(req.get("bankAccount")))) {
                card = c;
            }
        }
        if (fund == null || card == null) {
            return failure(400, "没有该基金的持有份额");
        }
        BigDecimal usable = held(account, req.get("fundCode"), card.get("No").getAsString(), null);
        if (shares == null || shares.signum() <= 0 || shares.compareTo(usable) > 0) {
            return failure(400, "赎回份额须大于0且不超过可用份额" + usable.toPlainString());
        }
        boolean quick = "true".equals(req.get("quickRedeem"));
        JsonObject trade = trade(account, fund, quick ? "098" : "024", shares, card);
        JsonObject answer = new JsonObject();
        answer.add("applySerial", trade.get("applySerial"));
        answer.add("fundCode", trade.get("fundCode"));
        answer.add("fundName", trade.get("fundName"));
        answer.addProperty("applySum", shares);
        String no = card.get("No").getAsString();
        answer.addProperty("bankCardInfo", card.get("BankName").getAsString() + " 尾号" + no.substring(no.length() - 4));
        answer.add("tradeDateTime", trade.get("dateTime"));
        answer.addProperty("quickRedeem", quick);
        return answer(answer);
    }

    private JsonObject trade(Account account, JsonObject fund, String type, BigDecimal quantity, JsonObject card) {
        JsonObject trade = new JsonObject();
        trade.addProperty("applySerial", LocalDate.now().toString().replace("-", "") + String.format("%06d", nextSerial++));
        trade.add("fundCode", fund.getAsJsonObject("vo").get("code"));
        trade.add("fundName", fund.getAsJsonObject("vo").get("name"));
        trade.addProperty("type", type);
        trade.addProperty("quantity", quantity);
        trade.add("card", card.get("No"));
        trade.addProperty("dateTime", ApiServer.now());
        account.trades.add(trade);
        ApiServer.log("SDK trade " + type + " of " + account.tradeAccount + ": " + trade);
        return trade;
    }

    /** Shares held at the end of the day (null: now) in the fund, on the card (null: all cards). */
    private BigDecimal held(Account account, String fundCode, String card, LocalDate day) {
        BigDecimal shares = BigDecimal.ZERO;
        for (JsonObject t : account.trades) {
            if (t.get("fundCode").getAsString().equals(fundCode) && (card == null || card.equals(t.get("card").getAsString()))
                    && (day == null || !LocalDate.parse(t.get("dateTime").getAsString().substring(0, 10)).isAfter(day))) {
                BigDecimal q = t.get("quantity").getAsBigDecimal();
                shares = "022".equals(t.get("type").getAsString()) ? shares.add(q) : shares.subtract(q);
            }
        }
        return shares;
    }

    private JsonArray shares(Account account) {
        Map<String, JsonObject> holdings = new LinkedHashMap<String, JsonObject>();
        for (JsonObject t : account.trades) {
            String key = t.get("fundCode").getAsString() + "|" + t.get("card").getAsString();
            if (!holdings.containsKey(key)) {
                JsonObject fund = server.platform.fund(t.get("fundCode").getAsString());
                JsonObject card = card(account, t.get("card").getAsString());
                String no = card.get("No").getAsString();
                JsonObject share = new JsonObject();
                share.add("FundCode", t.get("fundCode"));
                share.add("FundName", t.get("fundName"));
                share.addProperty("TradeAccount", account.tradeAccount);
                share.addProperty("ShareType", "A");
                share.add("BankName", card.get("BankName"));
                share.addProperty("BankAccount", no.substring(no.length() - 4));
                share.add("BankSerial", card.get("BankSerial"));
                share.addProperty("UsableRemainShare", held(account, t.get("fundCode").getAsString(), no, null));
                share.addProperty("RapidRedeem", "MONETARY".equals(fund.get("category").getAsString()));
                holdings.put(key, share);
            }
        }
        JsonArray items = new JsonArray();
        for (JsonObject share : holdings.values()) {
            if (share.get("UsableRemainShare").getAsBigDecimal().signum() > 0) {
                items.add(share);
            }
        }
        return items;
    }

    /**
     * One FundGather per fund held: each day from the first trade to today earns the shares held
     * at its end times the fund's income per 10,000 shares; that income stays unpaid in the value.
     */
    private JsonArray gathers(Account account) {
        Map<String, LocalDate> firstDay = new LinkedHashMap<String, LocalDate>();
        for (JsonObject t : account.trades) {
            if (!firstDay.containsKey(t.get("fundCode").getAsString())) {
                firstDay.put(t.get("fundCode").getAsString(), LocalDate.parse(t.get("dateTime").getAsString().substring(0, 10)));
            }
        }
        LocalDate today = LocalDate.now();
        JsonArray items = new JsonArray();
        for (Map.Entry<String, LocalDate> entry : firstDay.entrySet()) {
            BigDecimal shares = held(account, entry.getKey(), null, null);
            if (shares.signum() <= 0) {
                continue;
            }
            JsonObject vo = server.platform.fundVo(server.platform.fund(entry.getKey()));
            double perShare = Double.parseDouble(vo.get("millionIncome").getAsString()) / 10000;
            double income = 0;
            double todayIncome = 0;
            for (LocalDate day = entry.getValue(); !day.isAfter(today); day = day.plusDays(1)) {
                todayIncome = held(account, entry.getKey(), null, day).doubleValue() * perShare;
                income += todayIncome;
            }
            double cost = shares.doubleValue();
            JsonObject gather = new JsonObject();
            gather.addProperty("fundCode", entry.getKey());
            gather.add("fundSimpleName", vo.get("name"));
            gather.addProperty("netValueDay", today.toString());
            gather.addProperty("todayHoldCityValue", money(cost + income));
            gather.addProperty("todayHoldIncome", money(todayIncome));
            gather.addProperty("holdCost", money(cost));
            gather.addProperty("holdTotalIncome", money(income));
            gather.addProperty("holdTotalIncomeRate", BigDecimal.valueOf(income / cost).setScale(4, RoundingMode.HALF_UP).doubleValue());
            gather.addProperty("unPaidIncome", money(income));
            gather.addProperty("totalShare", shares);
            items.add(gather);
        }
        return items;
    }

    /** The page (PageIndex from 1) of the account's records within the days, newest first. */
    private ApiServer.Answer applyRecords(Account account, ApiServer.Req req) {
        String from = req.get("StartTime") == null ? "0000" : req.get("StartTime");
        String to = req.get("EndTime") == null ? "9999" : req.get("EndTime");
        String fundCode = req.get("FundCode");
        String today = LocalDate.now().toString();
        List<JsonElement> records = new ArrayList<JsonElement>();
        for (JsonObject t : account.trades) {
            String day = t.get("dateTime").getAsString().substring(0, 10);
            if (day.compareTo(from) < 0 || day.compareTo(to) > 0
                    || (fundCode != null && !fundCode.isEmpty() && !fundCode.equals(t.get("fundCode").getAsString()))) {
                continue;
            }
            String type = t.get("type").getAsString();
            boolean purchase = "022".equals(type);
            JsonObject record = new JsonObject();
            record.add("ApplyDateTime", t.get("dateTime"));
            record.add("FundName", t.get("fundName"));
            record.addProperty("BusinessType", type);
            record.addProperty("BusinessTypeToCN", purchase ? "申购" : "098".equals(type) ? "快速赎回" : "赎回");
            record.addProperty("StatusToCN", day.equals(today) ? "已受理" : "确认成功");
            record.addProperty("PayStatusToCN", purchase ? "已支付" : "");
            record.addProperty("PayResult", 0);
            record.add("Amount", purchase ? t.get("quantity") : new JsonPrimitive(0));
            record.add("Shares", purchase ? new JsonPrimitive(0) : t.get("quantity"));
            records.add(0, record);
        }
        int pageSize = Math.max(req.getInt("PageSize", 10), 1);
        JsonObject page = ApiServer.page(records, (Math.max(req.getInt("PageIndex", 1), 1) - 1) * pageSize, pageSize);
        JsonObject answer = new JsonObject();
        answer.add("Items", page.get("list"));
        return answer(answer);
    }

    private static JsonObject card(Account account, String no) {
        for (JsonObject c : account.cards) {
            if (c.get("No").getAsString().equals(no)) {
                return c;
            }
        }
        return null;
    }

    private static ApiServer.Answer items(JsonArray items) {
        JsonObject body = new JsonObject();
        body.add("Items", items);
        return answer(body);
    }

    private static ApiServer.Answer answer(JsonObject body) {
        ApiServer.Answer answer = new ApiServer.Answer();
        answer.body = body;
        return answer;
    }

    private static ApiServer.Answer failure(int status, String message) {
        ApiServer.Answer answer = new ApiServer.Answer();
        answer.status = status;
        JsonObject body = new JsonObject();
        body.addProperty("Message", message);
        answer.body = body;
        return answer;
    }

    private static BigDecimal number(String text) {
        try {
            return new BigDecimal(text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static double money(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private String digits(int count) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < count; i++) {
            text.append(random.nextInt(10));
        }
        return text.toString();
    }

    private String hex(int bytes) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            text.append(String.format("%02x", random.nextInt(256)));
        }
        return text.toString();
    }
}

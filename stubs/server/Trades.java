/*
 * Part of the stand-in for the Goldpod platform's API server: the trades of TradeService that the
 * app reports after the fund SDK's buy and redeem events, recorded per logged-in user.
 */
package server;

import com.google.gson.JsonObject;

class Trades {

    private final ApiServer server;

    Trades(ApiServer server) {
        this.server = server;
    }

    ApiServer.Answer route(ApiServer.Req req) {
        String path = req.path;
        String kind = path.equals("/trade/shumitradeorder") ? "order" : path.equals("/trade/shumitraderedeem") ? "redeem"
                : path.equals("/trade/quickredeem") ? "quickredeem" : null;
        if (kind == null) {
            return null;
        }
        Accounts.User u = server.accounts.user(req);
        if (u == null) {
            return server.unauthorized();
        }
        return record(u, kind, req);
    }

    /** Keeps the trade once per apply serial; the amount must be a positive number. */
    private ApiServer.Answer record(Accounts.User u, String kind, ApiServer.Req req) {
        String serial = req.get("applySerial");
        String fundCode = req.get("fundCode");
        double sum;
        try {
            sum = Double.parseDouble(req.get("applySum"));
        } catch (RuntimeException e) {
            sum = -1;
        }
        if (serial == null || serial.isEmpty() || fundCode == null || fundCode.isEmpty() || !(sum > 0)) {
            return server.answer("PARAM_ERROR", null);
        }
        for (JsonObject trade : u.trades) {
            if (serial.equals(trade.get("applySerial").getAsString())) {
                return server.answer("TRADE_DUPLICATE", null);
            }
        }
        JsonObject trade = new JsonObject();
        trade.addProperty("kind", kind);
        for (String field : new String[]{"applySerial", "fundCode", "fundName", "bankCardInfo", "dateTime", "bankName", "bankAcco"}) {
            trade.addProperty(field, req.get(field));
        }
        trade.addProperty("applySum", sum);
        u.trades.add(trade);
        ApiServer.log("trade " + kind + " of " + u.phone + ": " + trade);
        return server.answer("OPERATE_SUCCESS", null);
    }
}

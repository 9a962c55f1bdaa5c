/*
 * Stand-in for the Goldpod platform's API server, the backend that FinancePlatformService reaches
 * through the RestAdapter (UserService, ProductService, TradeService, MyBeanPodService,
 * MoreService), and for the fund-trading SDK's backend that the SDK stand-in asks under /api/sdk/;
 * neither can be had. It serves the same paths under /api on 127.0.0.1, keeps its catalogue in
 * server/catalogue.json and users with their state in memory.
 * Start: java -cp <classes and libraries> server.ApiServer [port], then point the app at it with
 * -Dgoldpod.endpoint=http://127.0.0.1:<port>/api
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiServer implements HttpHandler {

    /** The path under which the API answers; the app's endpoint is http://127.0.0.1:PORT/api. */
    public static final String PREFIX = "/api";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final JsonObject catalogue;
    final Accounts accounts = new Accounts(this);
    final BeanPool beanPool = new BeanPool(this);
    final Platform platform = new Platform(this);
    final Trades trades = new Trades(this);
    final Sdk sdk = new Sdk(this);
    private HttpServer http;

    public static void main(String[] args) throws IOException {
        int port = new ApiServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Goldpod stand-in API server on http://127.0.0.1:" + port + PREFIX);
    }

    public ApiServer() {
        InputStream in = ApiServer.class.getClassLoader().getResourceAsStream("server/catalogue.json");
        if (in == null) {
            throw new IllegalStateException("server/catalogue.json is not on the class path");
        }
        try {
            catalogue = JsonParser.parseReader(new InputStreamReader(in, "UTF-8")).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Binds 127.0.0.1 on the port (0 picks a free one) and returns the bound port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this);
        http.start();
        return http.getAddress().getPort();
    }

    /** The SMS code last sent to the phone for the purpose (REGISTER, RESETPWD...), or null. */
    public synchronized String smsCode(String phone, String type) {
        return accounts.smsCode(phone, type);
    }

    /** How long an SMS code stays valid; tests may shorten it. */
    public synchronized void setSmsCodeLifetime(long millis) {
        accounts.codeLifetime = millis;
    }

    /** The feedback the platform has received so far, oldest first. */
    public synchronized List<String> feedback() {
        return new ArrayList<String>(platform.feedback);
    }

    /** One request: path below the prefix, form and query fields, headers, the caller's session. */
    static class Req {
        String path;
        final Map<String, String> fields = new HashMap<String, String>();
        String deviceNo;
        String userAgent;
        String token;
        String base;

        String get(String name) {
            return fields.get(name);
        }

        int getInt(String name, int dflt) {
            try {
                return Integer.parseInt(fields.get(name));
            } catch (NumberFormatException e) {
                return dflt;
            }
        }
    }

    /** An answer: HTTP status, JSON body and an optional token cookie. */
    static class Answer {
        int status = 200;
        JsonElement body;
        String token;
        String contentType = "application/json; charset=UTF-8";
    }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        Req req = new Req();
        URI uri = ex.getRequestURI().normalize();
        req.path = uri.getRawPath();
        req.base = "http://" + ex.getRequestHeaders().getFirst("Host");
        req.deviceNo = ex.getRequestHeaders().getFirst("DeviceNo");
        req.userAgent = ex.getRequestHeaders().getFirst("User-Agent");
        List<String> cookies = ex.getRequestHeaders().get("Cookie");
        if (cookies != null) {
            for (String header : cookies) {
                for (String pair : header.split(";")) {
                    if (pair.trim().startsWith("token=")) {
                        req.token = pair.trim().substring(6);
                    }
                }
            }
        }
        parseForm(uri.getRawQuery(), req.fields);
        parseForm(new String(readAll(ex.getRequestBody()), "UTF-8"), req.fields);

        Answer answer;
        try {
            answer = route(req);
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = new Answer();
            answer.status = 500;
            answer.body = error(500);
        }
        if (answer == null) {
            answer = new Answer();
            answer.status = 404;
            answer.body = error(404);
        }
        log(ex.getRequestMethod() + " " + req.path + " " + req.fields + " -> " + answer.status);
        String text = answer.body.isJsonPrimitive() ? answer.body.getAsString() : GSON.toJson(answer.body);
        byte[] bytes = text.replace("{base}", req.base).getBytes("UTF-8");
        ex.getResponseHeaders().set("Content-Type", answer.contentType);
        if (answer.token != null) {
            ex.getResponseHeaders().add("Set-Cookie", "token=" + answer.token + "; Path=/; HttpOnly");
        }
        ex.sendResponseHeaders(answer.status, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private Answer route(Req req) {
        if (req.path.startsWith("/pages/")) {
            return platform.page(req.path.substring(7));
        }
        if (req.path.equals("/help/index.json")) {
            return platform.help();
        }
        if (req.path.equals("/download/goldpod.apk")) {
            return platform.download();
        }
        if (!req.path.startsWith(PREFIX + "/")) {
            return null;
        }
        req.path = req.path.substring(PREFIX.length());
        Answer answer = accounts.route(req);
        if (answer == null) {
            answer = platform.route(req);
        }
        if (answer == null) {
            answer = beanPool.route(req);
        }
        if (answer == null) {
            answer = trades.route(req);
        }
        if (answer == null && req.path.startsWith("/sdk/")) {
            answer = sdk.route(req);
        }
        return answer;
    }

    // ---- JSON helpers shared by the parts ----

    /**
     * A RestResponse body: {"value": value, "message": {"code", "summary", "detail"}}, the message
     * taken by name from the catalogue's "codes", its detail formatted with the arguments.
     */
    Answer answer(String messageName, JsonElement value, Object... detailArgs) {
        JsonObject template = catalogue.getAsJsonObject("codes").getAsJsonObject(messageName);
        JsonObject message = new JsonObject();
        message.addProperty("code", template.get("code").getAsString());
        message.addProperty("summary", template.get("summary").getAsString());
        message.addProperty("detail", String.format(template.get("detail").getAsString(), detailArgs));
        JsonObject body = new JsonObject();
        if (value != null) {
            body.add("value", value);
        }
        body.add("message", message);
        Answer answer = new Answer();
        answer.body = body;
        return answer;
    }

    /** The answer for a call that needs a logged-in session and has none: 404 with code 101. */
    Answer unauthorized() {
        Answer answer = new Answer();
        answer.status = 404;
        answer.body = error(101);
        return answer;
    }

    private static JsonObject error(int code) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        return body;
    }

    /** A PageVo body: {"list": [...]}, the items from the offset index on, at most pageSize. */
    static JsonObject page(List<JsonElement> items, int index, int pageSize) {
        JsonArray list = new JsonArray();
        for (int i = Math.max(index, 0); i < items.size() && list.size() < pageSize; i++) {
            list.add(items.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        return page;
    }

    static List<JsonElement> listOf(JsonArray array) {
        List<JsonElement> list = new ArrayList<JsonElement>();
        for (JsonElement e : array) {
            list.add(e);
        }
        return list;
    }

    /** The current time as the app shows it in records and messages. */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static void log(String line) {
        System.out.println("[server] " + line);
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}

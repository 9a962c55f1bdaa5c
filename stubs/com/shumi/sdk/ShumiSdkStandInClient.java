// Stand-in for the Shumi fund SDK's network layer (not served by any registry): talks to the stand-in
// API server under {goldpod.endpoint}/sdk/... as written down in the SDK contract.
package com.shumi.sdk;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Sends form parameters to the stand-in server and returns the JSON answer. The base URL is the
 * system property "goldpod.endpoint", the same setting the app's RestAdapter uses.
 */
public final class ShumiSdkStandInClient {

    public static final Gson GSON = new Gson();

    private ShumiSdkStandInClient() {
    }

    private static String endpoint() {
        String endpoint = System.getProperty("goldpod.endpoint", "https://api.fundservice.example/api");
        return endpoint.endsWith("/") ? endpoint.substring(0, endpoint.length() - 1) : endpoint;
    }

    /**
     * Adds the public fields of a parameter object (null fields left out) to the form.
     */
    public static void addFields(JsonObject form, Object param) {
        if (param == null) {
            return;
        }
        for (Map.Entry<String, JsonElement> entry : GSON.toJsonTree(param).getAsJsonObject().entrySet()) {
            if (entry.getValue().isJsonPrimitive()) {
                form.add(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * GET sends the form as the query string, POST as an urlencoded body. A status other than 2xx
     * throws HttpError with the server's body, which is JSON with a "Message" key.
     */
    public static String request(String method, String path, JsonObject form) throws IOException {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, JsonElement> entry : form.entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue().getAsString(), "UTF-8"));
        }
        boolean get = "GET".equals(method);
        String url = endpoint() + path + (get && query.length() > 0 ? "?" + query : "");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("Accept", "application/json");
            if (!get) {
                byte[] body = query.toString().getBytes("UTF-8");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = connection.getOutputStream();
                out.write(body);
                out.close();
            }
            int code = connection.getResponseCode();
            InputStream in = code >= 200 && code < 300 ? connection.getInputStream() : connection.getErrorStream();
            String text = read(in);
            if (code < 200 || code >= 300) {
                throw new HttpError(code, text);
            }
            return text;
        } finally {
            connection.disconnect();
        }
    }

    /**
     * The error text handed to onGetError: the server's JSON body, or a JSON object whose
     * "Message" is the failure's own message.
     */
    public static String errorInfo(Throwable error) {
        if (error instanceof HttpError && ((HttpError) error).body.length() > 0) {
            return ((HttpError) error).body;
        }
        JsonObject info = new JsonObject();
        info.addProperty("Message", String.valueOf(error.getMessage()));
        return info.toString();
    }

    public static int errorCode(Throwable error) {
        return error instanceof HttpError ? ((HttpError) error).code : -1;
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        in.close();
        return buffer.toString("UTF-8");
    }

    private static class HttpError extends IOException {
        public final int code;
        public final String body;

        public HttpError(int code, String body) {
            super("HTTP " + code + ": " + body);
            this.code = code;
            this.body = body;
        }
    }
}

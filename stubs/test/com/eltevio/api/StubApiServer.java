// Stand-in for the app's API server (tests only): answers from the posted fields and stubs/test/api-data.json;
// sign-in, SMS and device identity are not rebuilt: ret true, ids derived from the fields, nothing checked.
package com.eltevio.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class StubApiServer implements HttpHandler {

    private JsonObject data;
    private HttpServer server;

    public StubApiServer() throws IOException {
        data = JsonParser.parseReader(new InputStreamReader(
                new FileInputStream("stubs/test/api-data.json"), "UTF-8")).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this);
        server.start();
    }

    public String host() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = fields(exchange.getRequestURI().getRawQuery() + "&"
                + new BufferedReader(new InputStreamReader(exchange.getRequestBody(), "UTF-8")).readLine());
        String action = exchange.getRequestURI().getPath().equals("/currency/currency_info")
                ? "currency" : form.get("action");
        byte[] body = answer(action, form).toString().getBytes("UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static Map<String, String> fields(String encoded) throws IOException {
        Map<String, String> fields = new HashMap<String, String>();
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return fields;
    }

    private JsonObject answer(String action, Map<String, String> form) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ret", true);
        String appKind = form.get("app_kind");
        switch (action) {
            case "lbbs/new_class_api":
                answer.add("list", "class_list".equals(form.get("op")) ? data.get("classes")
                        : page(where("channels", "class_id", new JsonPrimitive(form.get("class_id")), true),
                        Integer.parseInt(form.get("begin")), Integer.parseInt(form.get("plen"))));
                break;
            case "lbbs/get_new_hots2": // index：从 0 起的页号
                int size = Integer.parseInt(form.get("size"));
                answer.add("list", page(data.getAsJsonArray("posts"), Integer.parseInt(form.get("index")) * size, size));
                break;
            case "lbbs/post_info2":
                JsonArray found = where("posts", "post_id", new JsonPrimitive(form.get("post_id")), true);
                answer.addProperty("ret", found.size() > 0);
                if (found.size() > 0) {
                    answer.add("post", found.get(0));
                    answer.add("content", found.get(0).getAsJsonObject().get("content"));
                }
                break;
            case "app/app_main_img_post":
                answer.add("list", where("posts", "img_list", new JsonArray(), false));
                break;
            case "app/get_app_settings":
                answer.add("settings", data.getAsJsonObject("settings").get(appKind));
                break;
            case "cbm/get_app_cb_info":
                answer.add("msg", data.getAsJsonObject("cb_info").get(appKind));
                break;
            case "app/app_link_list":
                answer.add("links", data.getAsJsonObject("links").get(appKind));
                break;
            case "currency":
                answer.add("currency", data.getAsJsonObject("currency").get(form.get("currency_type")));
                break;
            case "comm/get_udid_info":
                answer.addProperty("udid", id(form.get("imei") + form.get("android_id")));
                break;
            case "comm/get_udid_session":
                answer.addProperty("session_id", id(form.get("udid") + form.get("safe_md5")));
                break;
            default: // 短信、注册、登录、用户信息：回报发来的号码或账号
                for (String name : new String[]{"key", "phone", "user", "phone_uid"}) {
                    if (form.containsKey(name)) {
                        answer.addProperty("msg", form.get(name));
                        answer.addProperty("name", form.get(name));
                        answer.addProperty("uid", name.equals("phone_uid") ? form.get(name) : id(form.get(name)));
                    }
                }
        }
        return answer;
    }

    private JsonArray where(String list, String key, JsonElement value, boolean same) {
        JsonArray found = new JsonArray();
        for (JsonElement item : data.getAsJsonArray(list)) {
            if (item.getAsJsonObject().get(key).equals(value) == same) {
                found.add(item);
            }
        }
        return found;
    }

    private static JsonArray page(JsonArray all, int begin, int length) {
        JsonArray page = new JsonArray();
        for (int i = begin; i < all.size() && i < begin + length; i++) {
            page.add(all.get(i));
        }
        return page;
    }

    private static String id(String from) {
        return Integer.toHexString(from.hashCode());
    }
}

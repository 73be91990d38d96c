// Stand-in for the app's API server, which can't be had: a JDK HttpServer on a free local port that answers
// /app?...&action=X and /currency/currency_info from the posted form and stubs/test/api-data.json. Sign-in,
// SMS and device identity are not rebuilt: ret true, with ids derived from the fields sent; nothing is checked.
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

    /** host:port，给系统属性 api.host */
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
                        number(form, "begin"), number(form, "plen")));
                break;
            case "lbbs/get_new_hots2": // index：从 0 起的页号
                int size = number(form, "size");
                answer.add("list", page(data.getAsJsonArray("posts"), number(form, "index") * size, size));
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
                answer.addProperty("udid", id(form.get("imei") + form.get("android_id") + form.get("mac")));
                break;
            case "comm/get_udid_session":
                answer.addProperty("session_id", id(form.get("udid") + form.get("safe_md5")));
                break;
            default: // 短信、注册、登录、用户信息：回报发来的号码或账号
                String who = form.get("phone_uid");
                for (String name : new String[]{"key", "phone", "user"}) {
                    if (form.containsKey(name)) {
                        who = form.get(name);
                    }
                }
                answer.addProperty("msg", who);
                answer.addProperty("name", who);
                answer.addProperty("uid", form.containsKey("phone_uid") ? who : id(who));
        }
        return answer;
    }

    /** list 中 key 的值等于（same 为 false 时不等于）value 的项 */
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

    private static int number(Map<String, String> form, String name) {
        return Integer.parseInt(form.get(name));
    }

    private static String id(String from) {
        return Integer.toHexString(from.hashCode());
    }
}

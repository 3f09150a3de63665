// Stand-in for the app's own server (business-config / business-pay), which is not available: a plain HTTP
// server on localhost (com.sun.net.httpserver) answering the endpoints CommonApiService calls, in the envelope
// BaseReq sends ({cipher, noAes, content:{...}} or, encrypted, {packageName, content:"<AES>"}) and the
// {code, msg, data} reply MBaseModel reads. It keeps the users, feedback and orders it is given; its only own
// data is the goods list it is configured with. start() sets the setting AppConfig.BASE_URL reads.
package com.teldano.server;

import apache.rio.kluas_update.AESEncrypUtil;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.teldano.w.api.constant.AppConfig;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class LocalApiServer {
    /** Optional setting: the port to listen on (default: any free port). */
    public static final String PORT_SETTING = "api.server.port";
    private static final long DAY_MS = 24L * 3600 * 1000;
    // the goods this server sells: validityValue = months
    private static final String GOODS = "["
            + "{id:1,goodsType:1,vipTitle:'月度会员',vipDesc:'1个月',vipOrgPrice:30,vipDisPrice:15,vipSign:2,vipOrder:1,validityValue:'1',validityType:1},"
            + "{id:2,goodsType:1,vipTitle:'季度会员',vipDesc:'3个月',vipOrgPrice:90,vipDisPrice:36,vipSign:0,vipOrder:2,validityValue:'3',validityType:1},"
            + "{id:3,goodsType:1,vipTitle:'年度会员',vipDesc:'12个月',vipOrgPrice:360,vipDisPrice:108,vipSign:1,vipOrder:3,validityValue:'12',validityType:1}]";

    private static LocalApiServer running;

    private final HttpServer server;
    private final JsonArray goods = JsonParser.parseString(GOODS).getAsJsonArray();
    private final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private int nextUserId = 1;

    private LocalApiServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server once per process and points AppConfig.BASE_URL at it. */
    public static synchronized LocalApiServer start() throws IOException {
        if (running == null) {
            int port = Integer.parseInt(System.getProperty(PORT_SETTING, "0"));
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            running = new LocalApiServer(http);
            http.createContext("/", running::serve);
            http.start();
        }
        System.setProperty(AppConfig.BASE_URL_SETTING, running.baseUrl());
        return running;
    }

    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    public synchronized List<JsonObject> feedback() {
        return new ArrayList<>(feedback);
    }

    public synchronized List<JsonObject> orders() {
        return new ArrayList<>(orders);
    }

    public synchronized JsonObject user(int id) {
        return users.get(id);
    }

    /** For a test's own call only: records the payment of an order (no payment service answers here). */
    public synchronized void markPaid(String orderSn) {
        for (JsonObject o : orders) {
            if (o.get("orderSn").getAsString().equals(orderSn)) o.addProperty("paidAt", System.currentTimeMillis());
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        JsonObject reply = new JsonObject();
        boolean encrypted = false;
        try {
            JsonObject body = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonElement content = body.get("content");
            encrypted = content != null && content.isJsonPrimitive();
            JsonObject c = encrypted
                    ? JsonParser.parseString(AESEncrypUtil.Decrypt(content.getAsString(), AppConfig.AES_KEY)).getAsJsonObject()
                    : content != null ? content.getAsJsonObject() : new JsonObject();
            JsonElement data = handle(ex.getRequestURI().getPath(), c);
            reply.addProperty("code", 200);
            reply.addProperty("msg", "success");
            if (encrypted) reply.addProperty("data", AESEncrypUtil.Encrypt(data.toString(), AppConfig.AES_KEY));
            else reply.add("data", data);
        } catch (ApiError e) {
            reply.addProperty("code", e.code);
            reply.addProperty("msg", e.getMessage());
        } catch (RuntimeException e) {
            reply.addProperty("code", 400);
            reply.addProperty("msg", "bad request: " + e.getMessage());
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private synchronized JsonElement handle(String path, JsonObject c) throws ApiError {
        switch (path) {
            case "/business-config/common/appStart": {
                JsonObject user = byToken(c);
                if (user == null) user = users.get(num(c, "userId"));
                if (user == null) user = newUser(c);
                return view(user);
            }
            case "/business-config/personal/login": {
                String openid = str(c, "openid");
                if (openid.isEmpty()) throw new ApiError(400, "缺少openid");
                JsonObject user = null;
                for (JsonObject u : users.values()) if (openid.equals(str(u, "openid"))) user = u;
                if (user == null) user = users.get(num(c, "userId"));
                if (user == null || !str(user, "openid").isEmpty() && !openid.equals(str(user, "openid"))) user = newUser(c);
                user.addProperty("openid", openid);
                user.addProperty("userType", num(c, "userType"));
                for (String k : new String[]{"nickname", "avatar", "mobile"}) user.addProperty(k, str(c, k));
                user.addProperty("token", UUID.randomUUID().toString());
                return view(user);
            }
            case "/business-config/personal/info":
                return view(signedIn(c));
            case "/business-config/personal/quit": {
                JsonObject user = signedIn(c);
                user.remove("token");
                return view(user);
            }
            case "/business-config/personal/cancel": {
                JsonObject user = signedIn(c);
                JsonArray ids = c.has("ids") ? c.getAsJsonArray("ids") : new JsonArray();
                if (!ids.contains(user.get("id"))) throw new ApiError(403, "只能注销自己的账号");
                users.remove(user.get("id").getAsInt());
                return view(user);
            }
            case "/business-config/common/addLeavingMessage": {
                if (str(c, "message").trim().isEmpty() || str(c, "contact").trim().isEmpty()) {
                    throw new ApiError(400, "反馈内容和联系方式不能为空");
                }
                JsonObject item = new JsonObject();
                for (String k : new String[]{"userId", "userName", "contact", "message"}) item.add(k, c.get(k));
                item.addProperty("id", feedback.size() + 1);
                feedback.add(item);
                return item;
            }
            case "/business-config/common/packageUpdateStatus": {
                // this server holds no newer package: the caller's own version is the latest
                JsonObject info = new JsonObject();
                info.addProperty("versionSn", num(c, "code"));
                info.addProperty("versionName", str(c, "version"));
                info.addProperty("packageName", str(c, "packageName"));
                info.addProperty("isOut", 0);
                info.addProperty("updateMode", 1);
                return info;
            }
            case "/business-config/common/getShare":
            case "/business-config/common/getCsdInfog":
                // nothing configured: empty settings
                return new JsonObject();
            case "/business-pay/goods/vip/list":
                return goods;
            case "/business-pay/order/create": {
                JsonObject user = signedIn(c);
                JsonObject g = goods(num(c, "goodsId"));
                int payType = num(c, "payType");
                if (payType != 1 && payType != 2) throw new ApiError(400, "不支持的支付类型");
                String sn = UUID.randomUUID().toString().replace("-", "");
                JsonObject order = new JsonObject();
                order.addProperty("orderSn", sn);
                order.add("userId", user.get("id"));
                order.add("goodsId", g.get("id"));
                order.addProperty("payType", payType);
                order.add("price", g.get("vipDisPrice"));
                orders.add(order);
                JsonObject reply = new JsonObject();
                reply.addProperty("orderSn", sn);
                // The prepay id here is just the order number, not one issued by WeChat Pay, and
                // the parameters carry no app id, partner id or sign, so they could not start a
                // real WeChat payment.
                if (payType == 1) {
                    JsonObject wx = new JsonObject();
                    wx.addProperty("prepayid", sn);
                    wx.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
                    wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                    wx.addProperty("package", "Sign=WXPay");
                    reply.add("wechatPayParam", wx);
                } else {
                    // An unsigned query string holding only the order number and price, not the
                    // signed order string that the Alipay SDK is called with for a real payment.
                    reply.addProperty("alipayParam", "out_trade_no=" + sn + "&total_amount=" + g.get("vipDisPrice"));
                }
                return reply;
            }
            default:
                throw new ApiError(404, "no such endpoint: " + path);
        }
    }

    private JsonObject newUser(JsonObject c) {
        JsonObject user = new JsonObject();
        user.addProperty("id", nextUserId++);
        user.addProperty("deviceId", str(c, "deviceId"));
        user.addProperty("deviceType", num(c, "deviceType"));
        user.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
        users.put(user.get("id").getAsInt(), user);
        return user;
    }

    /** The user as the app sees it: VIP while a paid order of theirs runs. */
    private JsonObject view(JsonObject user) throws ApiError {
        JsonObject v = user.deepCopy();
        long until = 0;
        for (JsonObject o : orders) {
            if (o.get("userId").equals(user.get("id")) && o.has("paidAt")) {
                int months = Integer.parseInt(goods(o.get("goodsId").getAsInt()).get("validityValue").getAsString());
                until = Math.max(until, o.get("paidAt").getAsLong() + months * 30 * DAY_MS);
            }
        }
        boolean vip = until > System.currentTimeMillis();
        v.addProperty("vip", vip ? 1 : 0);
        if (vip) v.addProperty("vipExpireDate", String.valueOf(until));
        return v;
    }

    private JsonObject signedIn(JsonObject c) throws ApiError {
        JsonObject user = byToken(c);
        if (user == null) throw new ApiError(401, "未登录");
        return user;
    }

    private JsonObject byToken(JsonObject c) {
        String token = str(c, "token");
        if (token.isEmpty()) return null;
        for (JsonObject u : users.values()) if (token.equals(str(u, "token"))) return u;
        return null;
    }

    private JsonObject goods(int id) throws ApiError {
        for (JsonElement g : goods) if (g.getAsJsonObject().get("id").getAsInt() == id) return g.getAsJsonObject();
        throw new ApiError(400, "商品不存在");
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static final class ApiError extends Exception {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}

// Stand-in for the company's backend: an in-memory HTTP server for every ApiService/LoginApiService call, seeded from seed.json.
package com.solveria.stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class BackendServer {
    private static final long CODE_TTL_MS = 5 * 60 * 1000;
    private static final List<String> CODE_TYPES = List.of("20", "30", "40", "50");
    private static final String[] USER_EDIT = {"customerFullName", "customerGender", "customerBirthday", "customerIdCard", "customerIdCardPhoto", "customerIcon", "customerEmail"};
    private static final String[] ADDRESS_FIELDS = {"provinceCode", "provinceName", "cityCode", "cityName", "districtCode", "districtName", "detailAddress", "contactsName", "contactsTel", "isDefault"};
    private static final String[] RECEIVER_FIELDS = {"careReceiverName", "careReceiverIdCard", "careReceiverGender", "careReceiverBirthday", "careReceiverTel", "careReceiverRelation",
            "provinceCode", "provinceName", "cityCode", "cityName", "districtCode", "districtName", "detailAddress"};
    private static final String[] WORKORDER_ROW = {"workorderCode", "careGiverName", "planStartDate", "planEndDate", "servicePositionName", "visitDate"};
    private static final String[] ORDER_FROM_BOOKING = {"customerCode", "productCode", "productName", "careReceiverCode", "careReceiverName", "careReceiverGender", "careReceiverTel",
            "provinceName", "cityName", "districtName", "detailAddress", "serviceStartDate", "serviceEndDate", "visitDate", "careProviderGender"};
    private static final Map<String, String> PROVIDER_GENDER = Map.of("10", "不限", "20", "男", "30", "女");

    private record Reply(int status, String type, byte[] data) {}
    private record Paged(JsonArray list, int total) {}
    private static final Reply NOT_FOUND = new Reply(404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
    private static final class Fail extends RuntimeException {
        Fail(String message) { super(message); }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final String baseUrl;
    private final Map<String, Function<JsonObject, Object>> routes = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>();
    private final Map<String, Reply> blobs = new HashMap<>();
    private final Map<String, JsonObject> customers = new LinkedHashMap<>(), products = new LinkedHashMap<>(), lci = new HashMap<>(),
            workorders = new LinkedHashMap<>(), evaluations = new HashMap<>(), orders = new LinkedHashMap<>(), bookings = new HashMap<>(), memberOrders = new HashMap<>();
    private final List<JsonObject> addresses = new ArrayList<>(), receivers = new ArrayList<>(), messages = new ArrayList<>(), contents = new ArrayList<>(), feedbacks = new ArrayList<>();
    private final JsonArray areas = new JsonArray();
    private JsonObject seed;
    private int seq = 1000;

    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Backend stand-in at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).baseUrl());
    }

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        load(readSeed().replace("{base}", baseUrl));
        routes();
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    /** Sets the app version offered for appOs "10" (its isForceUpdate flag) and the lowest version still allowed. */
    public synchronized void setAppVersion(String current, String isForceUpdate, String force) {
        JsonObject v = seed.getAsJsonObject("appVersions").getAsJsonObject("10");
        v.getAsJsonObject("currentVersion").addProperty("versionNum", current);
        v.getAsJsonObject("currentVersion").addProperty("isForceUpdate", isForceUpdate);
        v.getAsJsonObject("forceVersion").addProperty("versionNum", force);
    }

    /** Withdraws every published content (health classes). */
    public synchronized void clearContents() {
        contents.clear();
    }

    /** Gives this customer n more read health reports (n up to 28), dated in January before the seeded ones. */
    public synchronized void addReports(String customerCode, int n) {
        for (int i = 1; i <= n; i++) {
            JsonObject m = messages.get(0).deepCopy();
            m.addProperty("custMessageId", "R" + i);
            m.addProperty("customerCode", customerCode);
            m.addProperty("createDate", String.format("2025-01-%02d 08:00:00", i));
            m.addProperty("readStatus", "1");
            messages.add(m);
        }
    }

    /** The last code sent by "SMS" to this phone for this verificationCodeType, or null. */
    public synchronized String lastCode(String phone, String type) {
        String[] c = codes.get(type + ":" + phone);
        return c == null ? null : c[0];
    }

    /** The feedback submitted so far (tel, content, url, createDate). */
    public synchronized List<JsonObject> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    // ---- seed ----

    private static String readSeed() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/seed.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        return Files.readString(Paths.get("stubs/backend/seed.json"));
    }

    private void load(String json) {
        seed = new JsonParser().parse(json).getAsJsonObject();
        objs("customers").forEach(c -> customers.put(s(c, "customerCode"), c));
        addresses.addAll(objs("addresses"));
        receivers.addAll(objs("careReceivers"));
        objs("areas").forEach(a -> area(a, "0"));
        objs("products").forEach(p -> products.put(s(p, "productCode"), expand(p)));
        Map<String, JsonObject> tags = objs("contentTags").stream().collect(Collectors.toMap(t -> s(t, "tagCode"), t -> t));
        for (JsonObject c : objs("contents")) {
            tags.get(s(c, "tagCode")).entrySet().forEach(e -> c.add(e.getKey(), e.getValue()));
            contents.add(c);
        }
        objs("lciPersons").forEach(p -> lci.put(s(p, "careReceiverIdCard"), p));
        for (JsonObject w : objs("workorders")) {
            lci.get(s(w, "careReceiverIdCard")).entrySet().forEach(e -> { if (!w.has(e.getKey())) w.add(e.getKey(), e.getValue()); });
            workorders.put(s(w, "workorderCode"), w);
        }
        objs("evaluations").forEach(e -> evaluations.put(s(e, "workorderCode"), evaluation(e, s(e, "firstDate"))));
        messages.addAll(objs("messages"));
        for (JsonObject o : objs("orders")) {
            JsonObject order = insert(booking(o), s(o, "orderStatus"), s(o, "payStatus"), s(o, "createDate"));
            if (!empty(s(o, "differenceFee"))) {
                order.addProperty("differenceFee", s(o, "differenceFee"));
                order.add("productOrderFeeList", fees(order));
            }
        }
    }

    private List<JsonObject> objs(String key) {
        List<JsonObject> list = new ArrayList<>();
        seed.getAsJsonArray(key).forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    private void area(JsonObject a, String pid) {
        JsonObject row = new JsonObject();
        row.addProperty("addressId", s(a, "id"));
        row.addProperty("name", s(a, "name"));
        row.addProperty("pid", pid);
        areas.add(row);
        if (a.has("sub")) a.getAsJsonArray("sub").forEach(e -> area(e.getAsJsonObject(), s(a, "id")));
    }

    /** Expands a compact seed product into the CareDetail shape. */
    private JsonObject expand(JsonObject p) {
        String code = s(p, "productCode");
        JsonObject d = copy(p, "productCode", "productName", "productType", "orgCode", "orgName", "sellPrice", "marketPrice", "specificationType", "serviceItem");
        d.add("mainImgList", images(code, p.getAsJsonArray("mainImgs"), "10"));
        d.add("detailImgList", images(code, p.getAsJsonArray("detailImgs"), "20"));
        d.addProperty("productImgUrl", p.getAsJsonArray("mainImgs").get(0).getAsString());
        d.add("productPropertyList", options(p.getAsJsonArray("properties"), "property", code));
        d.add("productSpecificationList", options(p.getAsJsonArray("specifications"), "specification", code));
        return d;
    }

    private JsonArray images(String code, JsonArray urls, String type) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < urls.size(); i++) {
            out.add(obj("productCode", code, "productImgId", code + "-" + type + "-" + (i + 1), "productImgType", type, "productImgUrl", urls.get(i).getAsString()));
        }
        return out;
    }

    private JsonArray options(JsonArray list, String kind, String code) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < list.size(); i++) {
            JsonObject q = list.get(i).getAsJsonObject(), o = q.deepCopy();
            String id = s(q, kind + "Id"), name = s(q, kind + "Name");
            o.remove("values");
            o.addProperty("productCode", code);
            o.addProperty(kind + "Sort", String.valueOf(i + 1));
            JsonArray values = new JsonArray();
            JsonArray raw = q.has("values") ? q.getAsJsonArray("values") : new JsonArray();
            for (int j = 0; j < raw.size(); j++) {
                values.add(obj("productCode", code, kind + "Id", id, kind + "Name", name, kind + "Value", raw.get(j).getAsString(),
                        kind + "ValueId", id + "-" + (j + 1), "valueSort", String.valueOf(j + 1)));
            }
            o.add(kind.equals("property") ? "productPropertyValueList" : "specificationValueList", values);
            out.add(o);
        }
        return out;
    }

    /** Builds the CareDetailParams a customer would send for a seeded order (values chosen by property/specification name). */
    private JsonObject booking(JsonObject o) {
        JsonObject prod = product(s(o, "productCode")), cust = customer(s(o, "customerCode")), rec = receiver(s(o, "careReceiverCode"));
        JsonObject p = copy(prod, "productCode", "productType", "productName", "productImgUrl", "orgCode", "orgName", "sellPrice", "marketPrice", "specificationType");
        p.add("careReceiverCode", rec.get("careReceiverCode"));
        for (String k : RECEIVER_FIELDS) p.add(k, rec.get(k));
        p.add("customerCode", cust.get("customerCode"));
        p.add("customerName", cust.get("customerFullName"));
        p.add("customerTel", cust.get("customerTel"));
        for (String k : new String[]{"serviceStartDate", "serviceEndDate", "visitDate", "careProviderGender"}) p.add(k, o.get(k));
        JsonObject values = o.getAsJsonObject("values"), specs = o.getAsJsonObject("specs");
        JsonArray props = new JsonArray(), specList = new JsonArray();
        for (JsonElement e : prod.getAsJsonArray("productPropertyList")) {
            JsonObject q = e.getAsJsonObject(), b = copy(q, "propertyId", "propertyName", "propertyType", "isInput", "propertySort");
            String v = s(values, s(q, "propertyName"));
            b.addProperty("displayType", "");
            b.addProperty("propertyValue", v == null ? "" : v);
            b.addProperty("propertyValueId", valueIds(q.getAsJsonArray("productPropertyValueList"), "property", v));
            props.add(b);
        }
        for (JsonElement e : prod.getAsJsonArray("productSpecificationList")) {
            JsonObject q = e.getAsJsonObject();
            String name = s(q, "specificationName"), v = s(specs, name);
            specList.add(obj("priceSort", s(q, "specificationSort"), "specificationIds", s(q, "specificationId"), "specificationNames", name,
                    "specificationValues", v, "specificationValueId", valueIds(q.getAsJsonArray("specificationValueList"), "specification", v), "specificationNamevalue", name + ":" + v));
        }
        p.add("productOrderPropertyList", props);
        p.add("productOrderSpecificationList", specList);
        return p;
    }

    private static String valueIds(JsonArray values, String kind, String picked) {
        if (empty(picked)) return "";
        List<String> ids = new ArrayList<>();
        for (String v : picked.split(",")) {
            for (JsonElement e : values) if (v.equals(s(e.getAsJsonObject(), kind + "Value"))) ids.add(s(e.getAsJsonObject(), kind + "ValueId"));
        }
        return String.join(",", ids);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1), method = ex.getRequestMethod();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = ex.getRequestBody().readAllBytes();
        Reply reply;
        synchronized (this) {
            if (method.equals("GET") && path.startsWith("img/")) reply = new Reply(200, "image/png", png(path));
            else if (path.startsWith("oss/") && !method.equals("GET")) reply = ossPut(path, type, body);
            else if (method.equals("GET")) reply = blobs.getOrDefault(path, NOT_FOUND);
            else if (!method.equals("POST")) reply = new Reply(405, "text/plain", "Method Not Allowed".getBytes(StandardCharsets.UTF_8));
            else if (path.equals("fileServer/fileUpload")) reply = json(envelope(() -> upload(type, body)));
            else if (routes.containsKey(path)) reply = json(envelope(() -> routes.get(path).apply(parse(body))));
            else reply = NOT_FOUND;
        }
        ex.getResponseHeaders().set("Content-Type", reply.type());
        ex.sendResponseHeaders(reply.status(), reply.data().length == 0 ? -1 : reply.data().length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.data());
        }
    }

    private static JsonObject parse(byte[] body) {
        try {
            JsonElement e = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (JsonParseException ex) {
            throw new Fail("请求格式错误");
        }
    }

    private JsonObject envelope(Supplier<Object> call) {
        JsonObject env = new JsonObject();
        try {
            Object data = call.get();
            JsonElement d = data instanceof Paged p ? p.list() : data instanceof JsonElement j ? j : gson.toJsonTree(data);
            env.addProperty("statusCode", "200");
            env.addProperty("message", "操作成功");
            env.add("responseData", d);
            env.addProperty("totalCount", data instanceof Paged p ? p.total() : d.isJsonArray() ? d.getAsJsonArray().size() : 0);
        } catch (RuntimeException e) {
            if (!(e instanceof Fail)) e.printStackTrace();
            env.addProperty("statusCode", "500");
            env.addProperty("message", e instanceof Fail ? e.getMessage() : "请求参数不正确");
            env.addProperty("totalCount", 0);
        }
        return env;
    }

    private Reply json(JsonObject o) {
        return new Reply(200, "application/json; charset=utf-8", gson.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] png(String path) {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x303030 | (path.hashCode() & 0xCFCFCF);
        for (int x = 0; x < 48; x++) for (int y = 0; y < 48; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private void routes() {
        routes.put("fsk-system-cust/common/getVerificationCode", this::sendCode);
        routes.put("fsk-system-cust/customer/login", this::login);
        routes.put("fsk-system-cust/customer/forgetPassword", this::forgetPassword);
        routes.put("fsk-system-cust/customer/editPassword", this::editPassword);
        routes.put("fsk-system-cust/customer/getCustCustomer", r -> user(customerOf(r)));
        routes.put("fsk-system-cust/customer/editCustCustomer", this::editCustomer);
        routes.put("fsk-system-cust/address/findCustAddressList", this::findAddresses);
        routes.put("fsk-system-cust/address/insertCustAddress", this::insertAddress);
        routes.put("fsk-system-cust/address/editCustAddress", this::editAddress);
        routes.put("fsk-system-cust/address/deleteCustAddress", this::deleteAddress);
        routes.put("fsk-system-cust/careReceiver/findCustCareReceiverList", this::findReceivers);
        routes.put("fsk-system-cust/careReceiver/insertCustCareReceiver", this::insertReceiver);
        routes.put("fsk-system-cust/careReceiver/editCustCareReceiver", this::editReceiver);
        routes.put("fsk-system-cust/careReceiver/deleteCustCareReceiver", this::deleteReceiver);
        routes.put("fsk-system-cust/careReceiver/checkCareReceiver", this::checkReceiver);
        routes.put("fsk-system-cust/careReceiver/attentionCareReceiver", this::attention);
        routes.put("fsk-system-cust/careReceiver/findWorkOrderList", this::findWorkorders);
        routes.put("fsk-workorder/workorder/getWorkorderDetail", r -> workorder(need(r, "workorderCode", "服务单编号")));
        routes.put("fsk-workorder/workorderEvaluation/selectWoWorkorderEvaluationByWorkorderCode", this::evaluationDetail);
        routes.put("fsk-workorder/workorderEvaluation/addWorkorderEvaluation", this::addEvaluation);
        routes.put("fsk-workorder/workorderEvaluation/updateWorkorderEvaluationForAppend", this::appendEvaluation);
        routes.put("fsk-system-cust/common/findAddressDictList", r -> areas);
        routes.put("fsk-system-cust/homepage/findHomepage", this::homepage);
        routes.put("fsk-system/content/findContentTag", r -> seed.get("contentTags"));
        routes.put("fsk-system/content/findContentByTag", this::findContents);
        routes.put("fsk-erp-trade/etProduct/findProductByCodeForApp", r -> product(need(r, "productCode", "商品编号")));
        routes.put("fsk-erp-trade/etProductPropertyValue/findEtProductPropertyValueList", this::propertyValues);
        routes.put("fsk-system-cust/appUpdate/getAppVersion", this::appVersion);
        routes.put("fsk-system/oss/getAliOssInitConfigForMobile", this::ossConfig);
        routes.put("fsk-system-cust/custFeedback/insertCustFeedback", this::feedback);
        routes.put("message/custMessage/findCustMessageByCustomerCode", this::findMessages);
        routes.put("message/custMessage/getMessageUnReadNum", this::unread);
        routes.put("message/custMessage/setRedStatus", this::setRead);
        routes.put("fsk-mall-serviceTrade/order/insertOrder", r -> s(insert(r, "10", "", now()), "orderCode"));
        routes.put("fsk-mall-serviceTrade/order/findMsProductOrder", this::findOrders);
        routes.put("fsk-mall-serviceTrade/order/getMsProductOrderDetail", r -> order(need(r, "orderCode", "订单编号")));
        routes.put("fsk-mall-serviceTrade/order/getOrderInfo", r -> bookings.get(s(order(need(r, "orderCode", "订单编号")), "orderCode")));
        routes.put("fsk-mall-serviceTrade/order/cancelOrder", this::cancelOrder);
        routes.put("fsk-mall-serviceTrade/order/applyRefund", this::applyRefund);
        routes.put("fsk-mall-serviceTrade/order/aliPayOrder", r -> aliPay(payable(r)));
        routes.put("fsk-mall-serviceTrade/order/wxPayOrder", r -> wxPay(payable(r)));
        routes.put("order/front/aliPayServiceOrder", r -> aliPay(payable(r)));
        routes.put("order/wxPayServiceOrder", r -> wxPay(payable(r)));
        routes.put("member/memberProduct/findMemberProductList", r -> objs("memberGrades").stream().filter(g -> g.has("sellPrice")).collect(Collectors.toList()));
        routes.put("member/memberProduct/memberCenter", this::memberCenter);
        routes.put("member/memberProductOrder/insertMemberProductOrder", this::insertMemberOrder);
        routes.put("pay/aliAppPay/aliAppPayVip", r -> aliPay(vipPayable(r)));
        routes.put("pay/wxAppPay/wxAppPayVip", r -> wxPay(vipPayable(r)));
    }

    // ---- account ----

    private Object sendCode(JsonObject r) {
        String phone = need(r, "phone", "手机号码"), type = need(r, "verificationCodeType", "验证码类型");
        if (!phone.matches("1\\d{10}")) throw new Fail("手机号码格式不正确");
        if (!CODE_TYPES.contains(type)) throw new Fail("验证码类型不正确");
        if ((type.equals("30") || type.equals("40")) && customerByTel(phone) == null) throw new Fail("该手机号码未注册");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(type + ":" + phone, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_TTL_MS)});
        // As a test server does, the reply carries the code; the app shows it only in debug builds.
        return code;
    }

    private void checkCode(String phone, String type, String code) {
        if (empty(code)) throw new Fail("验证码不能为空");
        String[] c = codes.get(type + ":" + phone);
        if (c == null || !c[0].equals(code)) throw new Fail("验证码错误");
        codes.remove(type + ":" + phone);
        if (System.currentTimeMillis() > Long.parseLong(c[1])) throw new Fail("验证码已过期，请重新获取");
    }

    private Object login(JsonObject r) {
        String tel = need(r, "customerTel", "手机号码"), type = need(r, "loginType", "登录方式");
        JsonObject c = customerByTel(tel);
        if (type.equals("20")) {
            checkCode(tel, "20", s(r, "verifyCode"));
            if (c == null) c = newCustomer(tel);
        } else if (type.equals("10")) {
            String password = need(r, "password", "密码");
            if (c == null || !password.equals(s(c, "password"))) throw new Fail("手机号码或密码错误");
        } else {
            throw new Fail("登录方式不正确");
        }
        c.addProperty("token", hex(16));
        return user(c);
    }

    private JsonObject newCustomer(String tel) {
        String base = s(objs("memberGrades").get(0), "productName");
        int id = ++seq;
        JsonObject c = obj("id", String.valueOf(id), "customerCode", "C" + id, "customerTel", tel, "customerFullName", "用户" + tel.substring(7),
                "customerGender", "", "customerBirthday", "", "customerIdCard", "", "customerIcon", "", "customerEmail", "",
                "memberGradeValue", base, "productName", base, "productEndDate", "");
        customers.put("C" + id, c);
        return c;
    }

    private Object forgetPassword(JsonObject r) {
        String tel = need(r, "customerTel", "手机号码");
        JsonObject c = customerByTel(tel);
        if (c == null) throw new Fail("该手机号码未注册");
        checkCode(tel, "40", s(r, "verifyCode"));
        c.addProperty("password", need(r, "password", "新密码"));
        return null;
    }

    private Object editPassword(JsonObject r) {
        JsonObject c = customerOf(r);
        String tel = need(r, "customerTel", "手机号码");
        if (!tel.equals(s(c, "customerTel"))) throw new Fail("手机号码与账号不一致");
        checkCode(tel, "30", s(r, "verifyCode"));
        c.addProperty("password", need(r, "password", "新密码"));
        return null;
    }

    private Object editCustomer(JsonObject r) {
        JsonObject c = customerOf(r);
        for (String k : USER_EDIT) if (r.has(k)) c.add(k, r.get(k));
        return user(c);
    }

    private JsonObject customer(String code) {
        JsonObject c = code == null ? null : customers.get(code);
        if (c == null) throw new Fail("用户不存在");
        return c;
    }

    /** The customer the request names, which must exist. */
    private JsonObject customerOf(JsonObject r) {
        return customer(need(r, "customerCode", "用户编号"));
    }

    private JsonObject customerByTel(String tel) {
        return customers.values().stream().filter(c -> tel.equals(s(c, "customerTel"))).findFirst().orElse(null);
    }

    private static JsonObject user(JsonObject c) {
        JsonObject u = c.deepCopy();
        u.remove("password");
        return u;
    }

    // ---- addresses ----

    private Object findAddresses(JsonObject r) {
        String code = s(customerOf(r), "customerCode");
        return addresses.stream().filter(a -> code.equals(s(a, "customerCode")))
                .sorted(Comparator.comparing((JsonObject a) -> !"1".equals(s(a, "isDefault")))).collect(Collectors.toList());
    }

    private Object insertAddress(JsonObject r) {
        String code = s(customerOf(r), "customerCode");
        need(r, "contactsName", "联系人");
        need(r, "contactsTel", "联系方式");
        need(r, "provinceCode", "所在地区");
        need(r, "detailAddress", "详细地址");
        JsonObject a = copy(r, ADDRESS_FIELDS);
        a.addProperty("custAddressId", String.valueOf(++seq));
        a.addProperty("customerCode", code);
        a.addProperty("remark", "");
        boolean first = addresses.stream().noneMatch(x -> code.equals(s(x, "customerCode")));
        addresses.add(a);
        if (first || "1".equals(s(r, "isDefault"))) makeDefault(a);
        else a.addProperty("isDefault", "0");
        return null;
    }

    private Object editAddress(JsonObject r) {
        JsonObject a = address(need(r, "id", "地址编号"));
        if (!s(a, "customerCode").equals(s(r, "customerCode"))) throw new Fail("无权修改该地址");
        for (String k : ADDRESS_FIELDS) if (r.has(k)) a.add(k, r.get(k));
        if ("1".equals(s(a, "isDefault"))) makeDefault(a);
        return null;
    }

    private Object deleteAddress(JsonObject r) {
        JsonObject a = address(need(r, "id", "地址编号"));
        addresses.remove(a);
        if ("1".equals(s(a, "isDefault"))) {
            addresses.stream().filter(x -> s(a, "customerCode").equals(s(x, "customerCode"))).findFirst().ifPresent(this::makeDefault);
        }
        return null;
    }

    private JsonObject address(String id) {
        return addresses.stream().filter(a -> id.equals(s(a, "custAddressId"))).findFirst().orElseThrow(() -> new Fail("地址不存在"));
    }

    private void makeDefault(JsonObject a) {
        addresses.stream().filter(x -> s(a, "customerCode").equals(s(x, "customerCode"))).forEach(x -> x.addProperty("isDefault", "0"));
        a.addProperty("isDefault", "1");
    }

    // ---- care receivers and long-term care insurance work orders ----

    private Object findReceivers(JsonObject r) {
        String code = s(customerOf(r), "customerCode"), focus = s(r, "isFocusLci");
        return receivers.stream().filter(x -> code.equals(s(x, "customerCode")) && (empty(focus) || focus.equals(s(x, "isFocusLci")))).collect(Collectors.toList());
    }

    private Object insertReceiver(JsonObject r) {
        String code = s(customerOf(r), "customerCode");
        need(r, "careReceiverName", "被照护人姓名");
        String idCard = need(r, "careReceiverIdCard", "身份证号码");
        need(r, "careReceiverTel", "手机号码");
        if (receivers.stream().anyMatch(x -> code.equals(s(x, "customerCode")) && idCard.equals(s(x, "careReceiverIdCard")))) throw new Fail("该被照护人已存在");
        JsonObject x = copy(r, RECEIVER_FIELDS);
        int id = ++seq;
        x.addProperty("custCareReceiverId", String.valueOf(id));
        x.addProperty("careReceiverCode", "CR" + id);
        x.addProperty("customerCode", code);
        x.addProperty("isFocusLci", "0");
        receivers.add(x);
        return null;
    }

    private Object editReceiver(JsonObject r) {
        JsonObject x = receiver(need(r, "careReceiverCode", "被照护人编号"));
        if (!s(x, "customerCode").equals(s(r, "customerCode"))) throw new Fail("无权修改该被照护人");
        for (String k : RECEIVER_FIELDS) if (r.has(k)) x.add(k, r.get(k));
        return null;
    }

    private Object deleteReceiver(JsonObject r) {
        String id = need(r, "id", "被照护人编号");
        if (!receivers.removeIf(x -> id.equals(s(x, "custCareReceiverId")))) throw new Fail("被照护人不存在");
        return null;
    }

    private JsonObject receiver(String code) {
        return receivers.stream().filter(x -> code.equals(s(x, "careReceiverCode"))).findFirst().orElseThrow(() -> new Fail("被照护人不存在"));
    }

    private JsonObject lciPerson(String idCard, String tel) {
        JsonObject p = lci.get(idCard);
        if (p == null) throw new Fail("未查询到该被照护人的长护险信息");
        if (!tel.equals(s(p, "careReceiverTel"))) throw new Fail("手机号码与长护险登记信息不一致");
        return p;
    }

    private Object checkReceiver(JsonObject r) {
        lciPerson(need(r, "careReceiverIdCard", "身份证号码"), need(r, "careReceiverTel", "手机号码"));
        return null;
    }

    private Object attention(JsonObject r) {
        JsonObject x = receiver(need(r, "careReceiverCode", "被照护人编号"));
        String tel = need(r, "careReceiverTel", "手机号码");
        lciPerson(s(x, "careReceiverIdCard"), tel);
        checkCode(tel, "50", s(r, "verifyCode"));
        x.addProperty("isFocusLci", "1");
        return null;
    }

    private Object findWorkorders(JsonObject r) {
        String idCard = need(r, "careReceiverIdCard", "身份证号码"), status = s(r, "status");
        return workorders.values().stream().filter(w -> idCard.equals(s(w, "careReceiverIdCard")) && (empty(status) || status.equals(s(w, "status"))))
                .sorted(Comparator.comparing((JsonObject w) -> s(w, "planStartDate")).reversed())
                .map(w -> {
                    JsonObject row = copy(w, WORKORDER_ROW);
                    row.addProperty("evaluationStatus", evaluationStatus(w));
                    return row;
                }).collect(Collectors.toList());
    }

    private JsonObject workorder(String code) {
        JsonObject w = workorders.get(code);
        if (w == null) throw new Fail("服务单不存在");
        w.addProperty("evaluationStatus", evaluationStatus(w));
        return w;
    }

    /** "10" done and not evaluated, "20" evaluated once, "30" evaluation appended, "" not done. */
    private String evaluationStatus(JsonObject w) {
        if (!"20".equals(s(w, "status"))) return "";
        JsonObject e = evaluations.get(s(w, "workorderCode"));
        return e == null ? "10" : "1".equals(s(e, "appendStatus")) ? "30" : "20";
    }

    private Object evaluationDetail(JsonObject r) {
        String code = s(workorder(need(r, "workorderCode", "服务单编号")), "workorderCode");
        JsonObject e = evaluations.get(code);
        return e != null ? e : obj("workorderCode", code, "evaluationScore", "0", "dressEtiquette", "0", "serviceAttitude", "0", "serviceSkill", "0",
                "firstEvaluation", "", "firstDate", "", "appendEvaluation", "", "appendDate", "", "appendStatus", "0");
    }

    private Object addEvaluation(JsonObject r) {
        JsonObject w = workorder(need(r, "workorderCode", "服务单编号"));
        customerOf(r);
        if (!"20".equals(s(w, "status"))) throw new Fail("服务尚未完成，暂不能评价");
        if (evaluations.containsKey(s(w, "workorderCode"))) throw new Fail("该服务已评价");
        evaluations.put(s(w, "workorderCode"), evaluation(r, now()));
        return null;
    }

    private JsonObject evaluation(JsonObject r, String date) {
        int a = rating(r, "dressEtiquette"), b = rating(r, "serviceAttitude"), c = rating(r, "serviceSkill");
        JsonObject e = copy(r, "workorderCode", "customerCode", "customerFullName", "customerTel", "dressEtiquette", "serviceAttitude", "serviceSkill");
        e.addProperty("id", String.valueOf(++seq));
        e.addProperty("evaluationScore", String.format("%.1f", (a + b + c) / 3.0));
        e.addProperty("firstEvaluation", empty(s(r, "firstEvaluation")) ? "" : s(r, "firstEvaluation"));
        e.addProperty("firstDate", date);
        e.addProperty("appendEvaluation", "");
        e.addProperty("appendDate", "");
        e.addProperty("appendStatus", "0");
        return e;
    }

    private static int rating(JsonObject r, String key) {
        String v = need(r, key, "评分");
        if (!v.matches("[1-5]")) throw new Fail("评分须为1至5分");
        return Integer.parseInt(v);
    }

    private Object appendEvaluation(JsonObject r) {
        JsonObject w = workorder(need(r, "workorderCode", "服务单编号"));
        customerOf(r);
        JsonObject e = evaluations.get(s(w, "workorderCode"));
        if (e == null) throw new Fail("请先进行首次评价");
        if ("1".equals(s(e, "appendStatus"))) throw new Fail("已追加过评价");
        e.addProperty("appendEvaluation", empty(s(r, "appendEvaluation")) ? "" : s(r, "appendEvaluation"));
        e.addProperty("appendDate", now());
        e.addProperty("appendStatus", "1");
        return null;
    }

    // ---- home, content, products, misc ----

    private Object homepage(JsonObject r) {
        String city = s(r, "cityName");
        JsonObject fallback = null;
        for (JsonObject h : objs("homepages")) {
            if (!h.has("cityName")) fallback = h;
            else if (s(h, "cityName").equals(city)) return h;
        }
        return fallback;
    }

    private Object findContents(JsonObject r) {
        String type = s(r, "contentType"), tag = s(r, "tagCode");
        List<JsonObject> list = contents.stream().filter(c -> (empty(type) || type.equals(s(c, "contentType"))) && (empty(tag) || tag.equals(s(c, "tagCode"))))
                .sorted(Comparator.comparing((JsonObject c) -> s(c, "publishDate")).reversed()).collect(Collectors.toList());
        return page(list, n(r, "pageNum", 1), n(r, "pageSize", 10));
    }

    private Object propertyValues(JsonObject r) {
        JsonObject prod = product(need(r, "productCode", "商品编号"));
        String id = need(r, "propertyId", "属性编号"), text = s(r, "propertyValue");
        JsonObject prop = null;
        for (JsonElement e : prod.getAsJsonArray("productPropertyList")) if (id.equals(s(e.getAsJsonObject(), "propertyId"))) prop = e.getAsJsonObject();
        if (prop == null) throw new Fail("商品属性不存在");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : prop.getAsJsonArray("productPropertyValueList")) {
            if (empty(text) || s(e.getAsJsonObject(), "propertyValue").contains(text.trim())) list.add(e.getAsJsonObject());
        }
        return page(list, n(r, "page", n(r, "pageNum", 1)), n(r, "pageSize", 10));
    }

    private JsonObject product(String code) {
        JsonObject p = products.get(code);
        if (p == null) throw new Fail("商品不存在");
        return p;
    }

    private Object appVersion(JsonObject r) {
        JsonObject v = seed.getAsJsonObject("appVersions").getAsJsonObject(need(r, "appOs", "系统类型"));
        if (v == null) throw new Fail("暂无版本信息");
        return v;
    }

    private Object feedback(JsonObject r) {
        JsonObject f = copy(r, "tel", "url");
        f.addProperty("content", need(r, "content", "反馈内容"));
        f.addProperty("createDate", now());
        feedbacks.add(f);
        return null;
    }

    private Object findMessages(JsonObject r) {
        String code = s(customerOf(r), "customerCode"), after = s(r, "custMessageId");
        List<JsonObject> mine = messages.stream().filter(m -> code.equals(s(m, "customerCode")))
                .sorted(Comparator.comparing((JsonObject m) -> s(m, "createDate")).reversed()).collect(Collectors.toList());
        int from = 0;
        if (!empty(after)) {
            from = mine.indexOf(mine.stream().filter(m -> after.equals(s(m, "custMessageId"))).findFirst().orElseThrow(() -> new Fail("消息不存在"))) + 1;
        }
        return mine.subList(from, Math.min(mine.size(), from + n(r, "pageSize", 20)));
    }

    private Object unread(JsonObject r) {
        String code = s(customerOf(r), "customerCode");
        long count = messages.stream().filter(m -> code.equals(s(m, "customerCode")) && "0".equals(s(m, "readStatus"))).count();
        return obj("unReadNum", String.valueOf(count));
    }

    private Object setRead(JsonObject r) {
        JsonArray ids = list(r, "custMessageIds");
        if (ids.size() == 0) throw new Fail("消息编号不能为空");
        List<JsonObject> changed = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject m = messages.stream().filter(x -> id.getAsString().equals(s(x, "custMessageId"))).findFirst().orElseThrow(() -> new Fail("消息不存在"));
            m.addProperty("readStatus", "1");
            changed.add(m);
        }
        return changed;
    }

    // ---- files and object store ----

    private Object upload(String contentType, byte[] body) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
        if (!b.find()) throw new Fail("请选择上传文件");
        List<String> urls = new ArrayList<>();
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + b.group(1)))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0 || !part.substring(0, h).contains("name=\"file\"")) continue;
            String head = part.substring(0, h);
            Matcher name = Pattern.compile("filename=\"[^\"]*?(\\.[A-Za-z0-9]+)?\"").matcher(head), type = Pattern.compile("(?i)Content-Type:\\s*(\\S+)").matcher(head);
            String key = "files/" + hex(8) + (name.find() && name.group(1) != null ? name.group(1) : "");
            byte[] data = part.substring(h + 4, part.lastIndexOf("\r\n")).getBytes(StandardCharsets.ISO_8859_1);
            blobs.put(key, new Reply(200, type.find() ? type.group(1) : "application/octet-stream", data));
            urls.add(baseUrl + key);
        }
        if (urls.isEmpty()) throw new Fail("请选择上传文件");
        return String.join(",", urls);
    }

    private Object ossConfig(JsonObject r) {
        JsonObject oss = seed.getAsJsonObject("oss");
        String dir = s(oss.getAsJsonObject("dirs"), need(r, "dir", "上传目录"));
        if (dir == null) throw new Fail("上传目录不存在");
        return obj("dir", dir, "fileName", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%06d", random.nextInt(1_000_000)),
                "endpoint", baseUrl + "oss", "bucket", s(oss, "bucket"), "ossTokenUrl", "", "fileUrlPrefix", baseUrl + "oss/" + s(oss, "bucket") + "/");
    }

    private Reply ossPut(String path, String type, byte[] body) {
        String[] p = path.split("/", 3);
        if (p.length < 3 || p[2].isEmpty() || !p[1].equals(s(seed.getAsJsonObject("oss"), "bucket"))) {
            return new Reply(404, "text/plain", "NoSuchBucket".getBytes(StandardCharsets.UTF_8));
        }
        // Any PUT into the configured bucket is stored without looking at an Authorization header,
        // which Alibaba Cloud OSS checks before accepting a write to a private bucket.
        blobs.put(path, new Reply(200, type == null ? "application/octet-stream" : type, body));
        return new Reply(200, "text/plain", new byte[0]);
    }

    // ---- service orders ----

    private JsonObject insert(JsonObject p, String orderStatus, String payStatus, String created) {
        JsonObject prod = product(need(p, "productCode", "商品编号"));
        customerOf(p);
        need(p, "careReceiverName", "被照护人姓名");
        need(p, "detailAddress", "详细地址");
        if (need(p, "serviceStartDate", "服务开始时间").compareTo(need(p, "serviceEndDate", "服务结束时间")) > 0) throw new Fail("结束时间不能小于开始时间");
        String code = "SO" + created.substring(0, 10).replace("-", "") + (++seq);
        JsonObject o = copy(p, ORDER_FROM_BOOKING);
        o.add("productName", prod.get("productName"));
        o.addProperty("orderCode", code);
        o.addProperty("createDate", created);
        o.addProperty("orderStatus", orderStatus);
        o.addProperty("payStatus", payStatus);
        o.addProperty("careProviderGenderValue", PROVIDER_GENDER.getOrDefault(String.valueOf(s(p, "careProviderGender")), ""));
        o.addProperty("orderFee", s(prod, "sellPrice"));
        o.addProperty("initialFee", s(prod, "sellPrice"));
        o.addProperty("payFee", s(prod, "sellPrice"));
        o.addProperty("differenceFee", "");
        o.addProperty("serviceItem", s(prod, "serviceItem"));
        o.addProperty("isRelation", "0");
        o.addProperty("relationOrderCode", "");
        JsonArray props = new JsonArray(), specs = new JsonArray();
        for (JsonElement e : list(p, "productOrderPropertyList")) {
            if (!empty(s(e.getAsJsonObject(), "propertyValue"))) props.add(copy(e.getAsJsonObject(), "propertyName", "propertyValue"));
        }
        for (JsonElement e : list(p, "productOrderSpecificationList")) specs.add(copy(e.getAsJsonObject(), "specificationNames", "specificationValues"));
        o.add("productOrderPropertyList", props);
        o.add("productOrderSpecificationList", specs);
        o.add("productOrderFeeList", fees(o));
        JsonObject booking = p.deepCopy();
        booking.add("productOrderPropertyList", list(p, "productOrderPropertyList"));
        booking.add("productOrderSpecificationList", list(p, "productOrderSpecificationList"));
        orders.put(code, o);
        bookings.put(code, booking);
        return o;
    }

    private static JsonArray fees(JsonObject o) {
        JsonArray fees = new JsonArray();
        fees.add(obj("feeType", "10", "feeName", "订单金额", "fee", s(o, "orderFee"), "remark", "按实际服务内容确认"));
        fees.add(obj("feeType", "20", "feeName", "预估金额", "fee", s(o, "initialFee"), "remark", "以评估后的订单金额为准"));
        if (!empty(s(o, "differenceFee"))) fees.add(obj("feeType", "30", "feeName", "补差价金额", "fee", s(o, "differenceFee"), "remark", "服务内容调整产生的差价"));
        return fees;
    }

    private Object findOrders(JsonObject r) {
        String code = s(customerOf(r), "customerCode"), type = s(r, "orderType");
        String name = s(r, "productName"), rec = s(r, "careReceiverName"), from = s(r, "startTime"), to = s(r, "endTime");
        if (!empty(type) && !type.equals("10") && !type.equals("20")) throw new Fail("订单类型不正确");
        Predicate<JsonObject> match = o -> code.equals(s(o, "customerCode"))
                && (empty(type) || type.equals("10") == "10".equals(s(o, "orderStatus")))
                && (empty(name) || String.valueOf(s(o, "productName")).contains(name))
                && (empty(rec) || String.valueOf(s(o, "careReceiverName")).contains(rec))
                && (empty(from) || s(o, "createDate").substring(0, 10).compareTo(from) >= 0)
                && (empty(to) || s(o, "createDate").substring(0, 10).compareTo(to) <= 0);
        List<JsonObject> list = orders.values().stream().filter(match).sorted(Comparator.comparing((JsonObject o) -> s(o, "createDate")).reversed()).collect(Collectors.toList());
        return page(list, n(r, "pageNum", 1), n(r, "pageSize", 10));
    }

    private JsonObject order(String code) {
        JsonObject o = orders.get(code);
        if (o == null) throw new Fail("订单不存在");
        return o;
    }

    private Object cancelOrder(JsonObject r) {
        JsonObject o = order(need(r, "orderCode", "订单编号"));
        if (!"10".equals(s(o, "orderStatus"))) throw new Fail("当前订单状态不能取消");
        o.addProperty("cancelReason", need(r, "cancelReason", "取消原因"));
        o.addProperty("cancelDescription", empty(s(r, "cancelDescription")) ? "" : s(r, "cancelDescription"));
        o.addProperty("orderStatus", "40");
        return null;
    }

    private Object applyRefund(JsonObject r) {
        JsonObject o = order(need(r, "orderCode", "订单编号"));
        if (!"20".equals(s(o, "orderStatus")) || !"20".equals(s(o, "payStatus"))) throw new Fail("当前订单状态不能申请退款");
        o.addProperty("refundReason", need(r, "reason", "退款原因"));
        o.addProperty("refundRemark", empty(s(r, "remark")) ? "" : s(r, "remark"));
        o.addProperty("payStatus", "40");
        return null;
    }

    /** Order fee ("10") is payable while awaiting payment, the difference ("30") while a difference is due. */
    private JsonObject payable(JsonObject r) {
        JsonObject o = order(need(r, "orderCode", "订单编号"));
        String fee = empty(s(r, "feeType")) ? "10" : s(r, "feeType"), status = s(o, "orderStatus") + "/" + s(o, "payStatus");
        if (fee.equals("10") && status.equals("10/10")) return obj("orderCode", s(o, "orderCode"), "amount", s(o, "orderFee"), "subject", s(o, "productName"));
        if (fee.equals("30") && status.equals("20/30")) return obj("orderCode", s(o, "orderCode"), "amount", s(o, "differenceFee"), "subject", s(o, "productName") + "补差价");
        if (!fee.equals("10") && !fee.equals("30")) throw new Fail("费用类型不正确");
        throw new Fail("当前订单无需支付该费用");
    }

    // ---- membership ----

    private Object memberCenter(JsonObject r) {
        JsonObject c = customerOf(r);
        List<JsonObject> grades = objs("memberGrades");
        int current = 0;
        for (int i = 0; i < grades.size(); i++) if (s(grades.get(i), "productName").equals(s(c, "productName"))) current = i;
        JsonArray out = new JsonArray();
        for (int i = 0; i < grades.size(); i++) {
            JsonObject g = grades.get(i).deepCopy();
            g.addProperty("current", i == current);
            out.add(g);
        }
        return out;
    }

    private Object insertMemberOrder(JsonObject r) {
        JsonObject c = customerOf(r);
        String code = need(r, "productCode", "会员产品编号");
        JsonObject g = objs("memberGrades").stream().filter(x -> x.has("sellPrice") && code.equals(s(x, "productCode"))).findFirst().orElseThrow(() -> new Fail("会员产品不存在"));
        String now = now(), orderCode = "MO" + now.substring(0, 10).replace("-", "") + (++seq);
        JsonObject o = obj("orderCode", orderCode, "customerCode", s(c, "customerCode"), "customerName", s(r, "customerName"), "customerTel", s(r, "customerTel"),
                "productCode", code, "productName", s(g, "productName"), "orderFee", s(g, "sellPrice"), "payFee", s(g, "sellPrice"),
                "orderStatus", "10", "payStatus", "10", "createDate", now);
        memberOrders.put(orderCode, o);
        return o;
    }

    private JsonObject vipPayable(JsonObject r) {
        JsonObject o = memberOrders.get(need(r, "orderCode", "订单编号"));
        if (o == null) throw new Fail("订单不存在");
        if (!"10".equals(need(r, "feeType", "费用类型"))) throw new Fail("费用类型不正确");
        if (!"10".equals(s(o, "payStatus"))) throw new Fail("当前订单无需支付");
        return obj("orderCode", s(o, "orderCode"), "amount", s(o, "payFee"), "subject", s(o, "productName"));
    }

    // ---- payment requests (nothing is ever paid here) ----

    private String aliPay(JsonObject pay) {
        JsonObject biz = obj("out_trade_no", s(pay, "orderCode"), "total_amount", s(pay, "amount"), "subject", s(pay, "subject"), "product_code", "QUICK_MSECURITY_PAY", "timeout_express", "30m");
        String content = "app_id=stub-alipay-app&biz_content=" + enc(gson.toJson(biz)) + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                + enc(now()) + "&version=1.0";
        // The sign is a base64 SHA-256 digest of the content with random hex appended, so it
        // changes on every call. Alipay instead verifies an app-pay order string by an RSA2
        // signature made with the merchant's private key, which is what sign_type names. The
        // app_id above is a fixed placeholder rather than a registered Alipay app id.
        return content + "&sign=" + enc(Base64.getEncoder().encodeToString(sha256(content + hex(8))));
    }

    private JsonObject wxPay(JsonObject pay) {
        // The prepayId here is made from random hex. Real WeChat Pay issues a prepay id from its
        // own order API, so no order behind this id exists on WeChat's side.
        JsonObject w = obj("appId", "stub-wechat-app", "partnerid", "stub-partner", "prepayId", "wx" + hex(14), "nonceStr", hex(16),
                "timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder sign = new StringBuilder();
        // paySign is an uppercase hex SHA-256 of the order code, amount, prepayId, nonce and
        // timestamp joined with no separators and no merchant key. WeChat Pay instead signs its
        // request fields using the merchant's key.
        for (byte x : sha256(s(pay, "orderCode") + s(pay, "amount") + s(w, "prepayId") + s(w, "nonceStr") + s(w, "timeStamp"))) sign.append(String.format("%02X", x));
        w.addProperty("paySign", sign.toString());
        return w;
    }

    // ---- small JSON helpers ----

    private static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static boolean empty(String v) {
        return v == null || v.trim().isEmpty();
    }

    private static String need(JsonObject r, String k, String label) {
        String v = s(r, k);
        if (empty(v)) throw new Fail(label + "不能为空");
        return v;
    }

    private static int n(JsonObject r, String k, int def) {
        String v = s(r, k);
        try {
            return empty(v) ? def : Math.max(1, Integer.parseInt(v.trim()));
        } catch (NumberFormatException e) {
            throw new Fail("分页参数不正确");
        }
    }

    private static JsonArray list(JsonObject o, String k) {
        return o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    private static JsonObject copy(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (from.has(k)) o.add(k, from.get(k));
        return o;
    }

    private static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    private static Paged page(List<JsonObject> all, int pageNum, int pageSize) {
        JsonArray a = new JsonArray();
        int from = (pageNum - 1) * pageSize;
        for (int i = from; i < Math.min(all.size(), from + pageSize); i++) a.add(all.get(i));
        return new Paged(a, all.size());
    }

    private static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return f.format(new Date());
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String enc(String v) {
        return URLEncoder.encode(v, StandardCharsets.UTF_8);
    }

    private static byte[] sha256(String v) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(v.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

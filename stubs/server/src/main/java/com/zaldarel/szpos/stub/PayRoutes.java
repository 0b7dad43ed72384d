package com.zaldarel.szpos.stub;

// Stand-in for the pay services the pay modes reach through their settings: the YST ("赢商通",
// pay code 03) aggregator at {url}/service/unitive.api, the airline pay HTTP API (pay code 33) at
// {url}/pay/..., the HMQ pay API (pay code 39) at devconf hmqUrl, the other vendors' gateways through
// VendorPayRoutes; the Alipay open API gateway (receipt report) at alipayServerUrl.

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class PayRoutes {

    private final StubServer server;
    private final Data data;
    /** YST transactions by req_seq, airline orders by mchOrderNo. */
    private final Map<String, Map<String, String>> yst = new LinkedHashMap<>();
    private final Map<String, JSONObject> airline = new LinkedHashMap<>();

    PayRoutes(StubServer server) {
        this.server = server;
        this.data = server.data;
    }

    void register() {
        server.route("/yst/service/unitive.api", this::ystCall);
        server.prefix("/pay/", this::airlineCall);
        server.route("/park/as", this::parkCall);
        server.route("/sms/Send.do", this::smsSend);
        server.prefix("/hmq/", this::hmqCall);
        server.route("/alipay/gateway.do", this::alipayCall);
        // The bank pay SDKs behind pay code 24 and the UMS, TQ and WP gateways.
        new VendorPayRoutes(server).register();
    }

    // ------------------------------------------------------------------ SMS gateway

    /**
     * The SMS gateway of pay mode 99's sms_* settings: checks the account against those settings,
     * keeps the message (records "sms") and answers in the gateway's "k=v&k=v" form.
     */
    private StubServer.Res smsSend(StubServer.Req req) {
        // The app URL-encodes the gateway's parameters in GBK.
        Map<String, String> q = req.query(java.nio.charset.Charset.forName("GBK"));
        Map<String, String> conf = new java.util.HashMap<>();
        JSONObject mode = data.find("payMode", "payCode", "99");
        JSONArray list = mode == null ? null : mode.getJSONArray("confList");
        for (int i = 0; list != null && i < list.size(); i++) {
            conf.put(list.getJSONObject(i).getString("itemCode"), list.getJSONObject(i).getString("itemValue"));
        }
        boolean ok = conf.get("sms_login_name") != null
                && conf.get("sms_login_name").equals(q.get("LoginName"))
                && java.util.Objects.equals(conf.get("sms_pass_word"), q.get("Password"))
                && java.util.Objects.equals(conf.get("sms_sp_code"), q.get("SpCode"))
                && q.get("UserNumber") != null && q.get("UserNumber").matches("1\\d{10}");
        if (ok) {
            JSONObject m = new JSONObject(true);
            m.put("userNumber", q.get("UserNumber"));
            m.put("serialNumber", q.get("SerialNumber"));
            m.put("content", q.get("MessageContent"));
            data.record("sms", m);
        }
        String body = ok ? "result=0&description=ok&taskid=" + System.nanoTime() : "result=1&description=fail";
        return StubServer.Res.bytes("text/plain;charset=GBK", body.getBytes(java.nio.charset.Charset.forName("GBK")));
    }

    // ------------------------------------------------------------------ HMQ

    /** HMQ orders by out_trade_no. */
    private final Map<String, JSONObject> hmq = new LinkedHashMap<>();

    /**
     * HMQ (好码齐, pay code 39) at devconf hmqUrl: GET /micropay, /refresh and /refund with query
     * parameters, sign = upper-case MD5 of the other parameters sorted by name as k=v joined by "&",
     * then "&appsecret=" + devconf hmqSecret. Replies JSON {code: "0", err_msg, trade_state, ...}.
     */
    private StubServer.Res hmqCall(StubServer.Req req) throws Exception {
        JSONObject r = new JSONObject(true);
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, String> e : req.query.entrySet()) {
            if (!"sign".equals(e.getKey())) {
                signed.append(signed.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
            }
        }
        signed.append("&appsecret=").append(conf("hmqSecret"));
        String api = req.path.substring("/hmq".length());
        if (!md5(signed.toString()).toUpperCase().equals(req.query.get("sign")) || !String.valueOf(conf("hmqAppId")).equals(req.query.get("appid"))) {
            r.put("code", "401");
            r.put("err_msg", "签名错误");
        } else if ("/micropay".equals(api)) {
            String code = String.valueOf(req.query.get("auth_code"));
            JSONObject t = new JSONObject(true);
            t.put("trade_id", "H" + UUID.randomUUID().toString().replace("-", "").substring(0, 18));
            t.put("total_amount", req.query.get("total_amount"));
            t.put("refunded", 0L);
            // Codes starting with "28" are Alipay (pay_type 1), the others WeChat (0); "F..." is declined.
            t.put("pay_type", code.startsWith("28") ? 1 : 0);
            t.put("trade_state", code.startsWith("F") ? "2" : "1");
            hmq.put(req.query.get("out_trade_no"), t);
            r.put("code", "0");
            r.putAll(t);
            r.remove("refunded");
            if (code.startsWith("F")) {
                r.put("err_msg", "支付被拒绝");
            }
        } else if ("/refresh".equals(api)) {
            JSONObject t = hmq.get(req.query.get("out_trade_no"));
            if (t == null) {
                r.put("code", "404");
                r.put("err_msg", "订单不存在");
            } else {
                r.put("code", "0");
                r.putAll(t);
                r.remove("refunded");
            }
        } else if ("/refund".equals(api)) {
            JSONObject t = null;
            for (JSONObject x : hmq.values()) {
                if (x.getString("trade_id").equals(req.query.get("trade_id"))) {
                    t = x;
                }
            }
            long fee = Long.parseLong(req.query.getOrDefault("refund_fee", "0"));
            if (t == null || !"1".equals(t.getString("trade_state"))) {
                r.put("code", "404");
                r.put("err_msg", "原交易不存在");
            } else if (t.getLongValue("refunded") + fee > t.getLongValue("total_amount")) {
                r.put("code", "400");
                r.put("err_msg", "退款金额超过可退金额");
            } else {
                t.put("refunded", t.getLongValue("refunded") + fee);
                r.put("code", "0");
                r.put("pay_type", t.get("pay_type"));
                r.put("haipay_refund_id", "HR" + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
                // The refund is looked up by its out_refund_no on /refresh, trade_state "1" = refunded.
                JSONObject rf = new JSONObject(true);
                rf.put("trade_id", r.getString("haipay_refund_id"));
                rf.put("total_amount", String.valueOf(fee));
                rf.put("pay_type", t.get("pay_type"));
                rf.put("trade_state", "1");
                hmq.put(req.query.get("out_refund_no"), rf);
            }
        } else {
            r.put("code", "404");
            r.put("err_msg", "测试环境不支持：" + api);
        }
        return StubServer.Res.json(r.toJSONString());
    }

    private String conf(String itemCode) {
        for (JSONObject c : data.table("devConf")) {
            if (itemCode.equals(c.getString("itemCode"))) {
                return c.getString("itemValue");
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ Alipay open API

    /**
     * Alipay open API gateway at devconf alipayServerUrl (YstPayMode's alipay.commerce.iot.receipt.send):
     * the parameters of the query string and the form body, sorted by name, joined as k=v with "&"
     * (sign left out, empty values skipped), must carry a SHA256withRSA sign that the public half of
     * devconf alipayPrivateKey verifies. A verified call is kept as record "alipayReceipt".
     */
    private StubServer.Res alipayCall(StubServer.Req req) throws Exception {
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, String> e : req.query.entrySet()) {
            if (!"sign".equals(e.getKey()) && e.getValue() != null && !e.getValue().isEmpty()) {
                content.append(content.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
            }
        }
        java.security.interfaces.RSAPrivateCrtKey key = (java.security.interfaces.RSAPrivateCrtKey) java.security.KeyFactory.getInstance("RSA")
                .generatePrivate(new java.security.spec.PKCS8EncodedKeySpec(Base64.getDecoder().decode(conf("alipayPrivateKey"))));
        java.security.Signature verifier = java.security.Signature.getInstance("SHA256withRSA");
        verifier.initVerify(java.security.KeyFactory.getInstance("RSA")
                .generatePublic(new java.security.spec.RSAPublicKeySpec(key.getModulus(), key.getPublicExponent())));
        verifier.update(content.toString().getBytes(StandardCharsets.UTF_8));
        String sign = req.query.get("sign");
        // Only sign_type RSA2 (SHA256withRSA) passes here, while Alipay's open API gateway also
        // accepts the older sign_type RSA (SHA1withRSA); a call signed that way is refused with
        // isv.invalid-signature.
        boolean ok = sign != null && "RSA2".equals(req.query.get("sign_type")) && verifier.verify(Base64.getDecoder().decode(sign));
        String method = String.valueOf(req.query.get("method"));
        JSONObject body = new JSONObject(true);
        if (!ok) {
            body.put("code", "40002");
            body.put("msg", "Invalid Arguments");
            body.put("sub_code", "isv.invalid-signature");
            body.put("sub_msg", "验签出错");
        } else if ("alipay.commerce.iot.receipt.send".equals(method)) {
            JSONObject receipt = JSON.parseObject(req.query.get("biz_content"));
            receipt.put("_appId", req.query.get("app_id"));
            data.record("alipayReceipt", receipt);
            body.put("code", "10000");
            body.put("msg", "Success");
        } else {
            body.put("code", "40004");
            body.put("msg", "Business Failed");
            body.put("sub_code", "isv.method-not-supported");
        }
        // The reply holds only the method's _response object, while Alipay's gateway also returns
        // a top-level sign over that object, so client code that verifies the response signature
        // finds no sign here.
        JSONObject r = new JSONObject(true);
        r.put(method.replace('.', '_') + "_response", body);
        return StubServer.Res.json(r.toJSONString());
    }

    // ------------------------------------------------------------------ YST

    /** The YST key of the data file, as SdkUtils.getPrivateKey gives it (first 16 chars used). */
    private String ystKey() {
        for (JSONObject c : data.table("devConf")) {
            if ("03_key".equals(c.getString("itemCode"))) {
                String k = c.getString("itemValue");
                return k.length() >= 16 ? k.substring(0, 16) : k;
            }
        }
        return null;
    }

    private StubServer.Res ystCall(StubServer.Req req) throws Exception {
        String body = req.text();
        String type = node(body, "request_type");
        String dsn = node(body, "dsn");
        String enc = node(body, "data");
        String key = ystKey();
        Map<String, String> out = new LinkedHashMap<>();
        if (key == null || !md5(key + dsn + enc).equalsIgnoreCase(node(body, "signature"))) {
            out.put("result", "N");
            out.put("code", "SIGN_ERROR");
            out.put("msg", "签名错误");
            out.put("status", "F");
        } else {
            String xml = aes(false, key, enc);
            out.put("req_seq", node(xml, "req_seq"));
            ystBusiness(type, xml, out);
        }
        out.putIfAbsent("result", "Y");
        out.put("response_type", type == null ? "" : type.replace("_request", "_response"));
        out.put("server_time", Data.now());
        StringBuilder x = new StringBuilder("<data>");
        for (Map.Entry<String, String> e : out.entrySet()) {
            if (e.getValue() != null) {
                x.append('<').append(e.getKey()).append('>').append(escape(e.getValue())).append("</").append(e.getKey()).append('>');
            }
        }
        x.append("</data>");
        // Replies are keyed by the device's dsn: AES key = IV = first 16 chars of dsn, signature MD5(dsn + timestamp + data),
        // upper-case hex as the client's MD5 gives it.
        String rkey = dsn != null && dsn.length() >= 16 ? dsn.substring(0, 16) : "0000000000000000";
        String rdata = aes(true, rkey, x.toString());
        String ts = String.valueOf(System.currentTimeMillis());
        String wrapped = "<response><timestamp>" + ts + "</timestamp><data>" + rdata + "</data><signature>"
                + md5((dsn == null ? "" : dsn) + ts + rdata).toUpperCase() + "</signature></response>";
        StubServer.Res r = StubServer.Res.json(wrapped);
        r.contentType = "text/xml;charset=UTF-8";
        return r;
    }

    private void ystBusiness(String type, String xml, Map<String, String> out) {
        String reqSeq = node(xml, "req_seq");
        switch (String.valueOf(type)) {
            case "unitive_pay_request":
            case "unitive_face_pay_request": {
                String code = node(xml, "auth_code");
                int fee = Integer.parseInt(node(xml, "total_fee").isEmpty() ? "0" : node(xml, "total_fee"));
                Map<String, String> t = new LinkedHashMap<>();
                t.put("req_seq", reqSeq);
                t.put("trans_seq", "Y" + UUID.randomUUID().toString().replace("-", "").substring(0, 18));
                t.put("total_fee", String.valueOf(fee));
                t.put("refunded", "0");
                // Codes starting with "F" are declined, with "W" wait for the customer (then succeed on query).
                String status = code.startsWith("F") ? "F" : code.startsWith("W") ? "W" : "S";
                t.put("status", status);
                // The channel as the app reads it: A (Alipay, codes "28...") or W (WeChat); a face pay names its own.
                String chan = node(xml, "channel").isEmpty() ? (code.startsWith("28") ? "A" : "W") : node(xml, "channel");
                t.put("channel", chan);
                t.put("channel_name", "A".equals(chan) ? "支付宝" : "微信");
                yst.put(reqSeq, t);
                fillPay(t, out);
                if ("F".equals(status)) {
                    out.put("result", "N");
                    out.put("code", "PAY_DECLINED");
                    out.put("msg", "支付被拒绝");
                }
                break;
            }
            case "unitive_query_pay_request": {
                Map<String, String> t = yst.get(node(xml, "ori_seq"));
                if (t == null) {
                    notFound(out);
                } else {
                    if ("W".equals(t.get("status"))) {
                        t.put("status", "S");
                    }
                    fillPay(t, out);
                }
                break;
            }
            case "unitive_refund_request": {
                Map<String, String> t = yst.get(node(xml, "ori_seq"));
                int fee = Integer.parseInt(node(xml, "refund_fee").isEmpty() ? "0" : node(xml, "refund_fee"));
                if (t == null || !"S".equals(t.get("status"))) {
                    notFound(out);
                } else if (Integer.parseInt(t.get("refunded")) + fee > Integer.parseInt(t.get("total_fee"))) {
                    out.put("result", "N");
                    out.put("code", "REFUND_EXCEED");
                    out.put("msg", "退款金额超过可退金额");
                    out.put("status", "F");
                } else {
                    t.put("refunded", String.valueOf(Integer.parseInt(t.get("refunded")) + fee));
                    String seq = "R" + UUID.randomUUID().toString().replace("-", "").substring(0, 18);
                    Map<String, String> rf = new LinkedHashMap<>();
                    rf.put("status", "S");
                    rf.put("refund_fee", String.valueOf(fee));
                    rf.put("refund_seq", seq);
                    rf.put("total_fee", t.get("total_fee"));
                    rf.put("refund_time", Data.now());
                    rf.put("trans_seq", t.get("trans_seq"));
                    yst.put("refund:" + reqSeq, rf);
                    out.putAll(rf);
                    out.put("code", "SUCCESS");
                    out.put("msg", "退款成功");
                }
                break;
            }
            case "unitive_query_refund_request": {
                Map<String, String> rf = yst.get("refund:" + node(xml, "ori_seq"));
                if (rf == null) {
                    notFound(out);
                } else {
                    out.putAll(rf);
                    out.put("code", "SUCCESS");
                }
                break;
            }
            case "unitive_revoke_request": {
                Map<String, String> t = yst.get(node(xml, "ori_seq"));
                if (t == null) {
                    notFound(out);
                } else {
                    t.put("status", "C");
                    out.put("status", "S");
                    out.put("code", "SUCCESS");
                    out.put("msg", "撤销成功");
                }
                break;
            }
            default:
                out.put("result", "N");
                out.put("code", "NOT_SUPPORTED");
                out.put("msg", "测试环境不支持：" + type);
                out.put("status", "F");
        }
    }

    private static void fillPay(Map<String, String> t, Map<String, String> out) {
        out.put("status", t.get("status"));
        out.put("code", "S".equals(t.get("status")) ? "SUCCESS" : "WAITING");
        out.put("msg", "S".equals(t.get("status")) ? "支付成功" : "等待用户付款");
        out.put("total_fee", t.get("total_fee"));
        out.put("cash_fee", t.get("total_fee"));
        out.put("coupon_fee", "0");
        out.put("merch_coupon_fee", "0");
        out.put("chan_coupon_fee", "0");
        out.put("trans_seq", t.get("trans_seq"));
        out.put("res_seq", t.get("trans_seq"));
        out.put("chan_trans_id", "C" + t.get("trans_seq"));
        out.put("channel", t.get("channel"));
        out.put("channel_name", t.get("channel_name"));
        out.put("pay_time", Data.now());
    }

    private static void notFound(Map<String, String> out) {
        out.put("result", "N");
        out.put("code", "ORDER_NOT_EXIST");
        out.put("msg", "原交易不存在");
        out.put("status", "F");
    }

    static String node(String xml, String name) {
        if (xml == null) {
            return "";
        }
        int b = xml.indexOf("<" + name + ">");
        if (b < 0) {
            return "";
        }
        int e = xml.indexOf("</" + name + ">", b);
        String v = e < 0 ? "" : xml.substring(b + name.length() + 2, e);
        if (v.startsWith("<![CDATA[")) {
            v = v.substring(9, v.length() - 3);
        }
        return v;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** AES/CBC/NoPadding with key = IV, zero padding, Base64 — the YST SDK's ProtCrypt scheme. */
    static String aes(boolean encrypt, String key, String text) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/NoPadding");
        SecretKeySpec k = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
        IvParameterSpec iv = new IvParameterSpec(key.getBytes(StandardCharsets.UTF_8));
        if (encrypt) {
            byte[] plain = text.getBytes(StandardCharsets.UTF_8);
            int len = (plain.length + 15) / 16 * 16;
            byte[] padded = new byte[len];
            System.arraycopy(plain, 0, padded, 0, plain.length);
            c.init(Cipher.ENCRYPT_MODE, k, iv);
            return Base64.getEncoder().encodeToString(c.doFinal(padded));
        }
        c.init(Cipher.DECRYPT_MODE, k, iv);
        return new String(c.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8).trim();
    }

    static String md5(String s) throws Exception {
        StringBuilder b = new StringBuilder();
        for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
            b.append(String.format("%02x", x & 0xff));
        }
        return b.toString();
    }

    // ------------------------------------------------------------------ park system (devconf parkUrl = {{host}}/park)

    /** Form fields cid, tn (token from /data/parkToken), sn = MD5(p + parkSignKey), v, p = JSON with serviceId. */
    private StubServer.Res parkCall(StubServer.Req req) throws Exception {
        JSONObject park = data.object("park");
        JSONObject r = new JSONObject(true);
        String p = req.query.get("p");
        boolean tokenOk = false;
        for (JSONObject t : data.records("parkToken")) {
            if (t.getString("token").equals(req.query.get("tn")) && t.getLongValue("expirationTime") > System.currentTimeMillis()) {
                tokenOk = true;
            }
        }
        if (park == null || p == null || !tokenOk) {
            r.put("resultCode", "401");
            r.put("message", "token无效");
            return StubServer.Res.json(r.toJSONString());
        }
        if (!md5(p + park.getString("signKey")).equalsIgnoreCase(req.query.get("sn"))) {
            r.put("resultCode", "402");
            r.put("message", "签名错误");
            return StubServer.Res.json(r.toJSONString());
        }
        JSONObject in = JSON.parseObject(p);
        String service = in.getString("serviceId");
        r.put("serviceId", service);
        r.put("resultCode", "0");
        r.put("message", "成功");
        switch (String.valueOf(service)) {
            case "3c.discount.querysaleplan":
                r.put("dataItems", Data.cleanAll(data.table("parkPlan")));
                break;
            case "3c.discount.querstoreinfo": {
                com.alibaba.fastjson.JSONArray items = new com.alibaba.fastjson.JSONArray();
                for (JSONObject s : data.table("store")) {
                    JSONObject x = new JSONObject(true);
                    x.put("storeId", s.getString("orgCode"));
                    x.put("storeName", s.getString("orgName"));
                    items.add(x);
                }
                r.put("dataItems", items);
                break;
            }
            case "3c.order.discount": {
                if (in.getString("carNo") == null || in.getString("carNo").isEmpty()) {
                    r.put("resultCode", "1");
                    r.put("message", "车牌号不能为空");
                    break;
                }
                data.record("parkDiscount", in);
                JSONObject a = new JSONObject(true);
                a.put("carNo", in.getString("carNo"));
                a.put("couponValue", in.get("couponValue"));
                r.put("attributes", a);
                break;
            }
            case "3c.discount.createFixQrCode": {
                String code = "QR" + UUID.randomUUID().toString().replace("-", "").substring(0, 10).toUpperCase();
                JSONObject a = new JSONObject(true);
                a.put("qrCodeNo", code);
                a.put("url", data.host + "/park/qr/" + code);
                data.record("parkQrCode", in);
                r.put("attributes", a);
                r.put("dataItems", a);
                break;
            }
            default:
                r.put("resultCode", "404");
                r.put("message", "不支持的服务：" + service);
        }
        return StubServer.Res.json(r.toJSONString());
    }

    // ------------------------------------------------------------------ airline pay (HMAC-SHA256 signed JSON)

    private JSONObject payModeParams(String payCode) {
        JSONObject p = new JSONObject();
        JSONObject mode = data.find("payMode", "payCode", payCode);
        if (mode != null && mode.getJSONArray("confList") != null) {
            for (int i = 0; i < mode.getJSONArray("confList").size(); i++) {
                JSONObject c = mode.getJSONArray("confList").getJSONObject(i);
                p.put(c.getString("itemCode"), c.getString("itemValue"));
            }
        }
        return p;
    }

    private StubServer.Res airlineCall(StubServer.Req req) throws Exception {
        String body = req.text();
        JSONObject params = payModeParams("33");
        JSONObject reply = new JSONObject(true);
        reply.put("serverTime", System.currentTimeMillis());
        String signStr = body + "#accessKeyId=" + req.header("accessKeyId") + "#timestamp=" + req.header("timestamp");
        Mac mac = Mac.getInstance("HmacSHA256");
        String secret = params.getString("extendSecretKey") == null ? "" : params.getString("extendSecretKey");
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        StringBuilder sign = new StringBuilder();
        for (byte b : mac.doFinal(signStr.getBytes(StandardCharsets.UTF_8))) {
            sign.append(String.format("%02x", b & 0xff));
        }
        if (secret.isEmpty() || !sign.toString().equals(req.header("sign"))
                || !String.valueOf(params.getString("merchAppId")).equals(req.header("accessKeyId"))) {
            reply.put("status", 401);
            reply.put("code", 401);
            reply.put("success", false);
            reply.put("message", "签名错误");
            return StubServer.Res.json(reply.toJSONString());
        }
        JSONObject in = JSON.parseObject(body);
        JSONObject d = new JSONObject(true);
        boolean ok = true;
        String msg = "";
        switch (req.path) {
            case "/pay/code/pay": {
                String code = String.valueOf(in.getString("payCode"));
                JSONObject o = new JSONObject(true);
                o.put("mchOrderNo", in.getString("mchOrderNo"));
                o.put("payOrderNo", "A" + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
                o.put("amount", in.getLongValue("amount"));
                // Codes starting with "F" are declined, with "W" stay waiting until queried once.
                o.put("orderStatus", code.startsWith("F") ? 3 : code.startsWith("W") ? 1 : 2);
                airline.put(o.getString("mchOrderNo"), o);
                d.put("orderStatus", o.get("orderStatus"));
                d.put("payOrderNo", o.get("payOrderNo"));
                ok = !code.startsWith("F");
                msg = ok ? "" : "支付失败";
                break;
            }
            case "/pay/shop/query": {
                JSONObject o = airline.get(in.getString("mchOrderNo"));
                if (o == null) {
                    ok = false;
                    msg = "订单不存在";
                } else {
                    if (o.getIntValue("orderStatus") == 1) {
                        o.put("orderStatus", 2);
                    }
                    d.put("orderStatus", o.get("orderStatus"));
                    d.put("payOrderNo", o.get("payOrderNo"));
                    d.put("mchOrderNo", o.get("mchOrderNo"));
                    d.put("applyPayAmount", o.get("amount"));
                }
                break;
            }
            case "/pay/shop/cancel": {
                JSONObject o = airline.get(in.getString("mchOrderNo"));
                if (o == null || o.getIntValue("orderStatus") != 2) {
                    ok = false;
                    msg = "订单不存在或未支付";
                } else {
                    o.put("orderStatus", 4);
                }
                break;
            }
            default:
                ok = false;
                msg = "不支持的接口";
        }
        reply.put("status", 200);
        reply.put("code", ok ? 0 : 1);
        reply.put("success", ok);
        reply.put("message", msg);
        reply.put("data", d);
        return StubServer.Res.json(reply.toJSONString());
    }
}

package com.zaldarel.szpos.stub;

// Stand-in for the default CRM vendor ("powercrm", package szcrm, its CrmProxy) at devconf "crmHost":
// POST {crmHost} (any path under it) with headers "Api-Name: <method>", "Timestamp", "Nonce"; the body is the
// request JSON encrypted AES/CBC/zero-padded, Base64, key = devconf "crmSecretKey", IV = salt =
// MD5(apiName + timestamp + nonce) lower-case hex, characters 8..23. The reply JSON {status:true|false, code,
// message, ...} is encrypted the same way with the same salt.
// Members, points, stored value, recharge, coupons and set meals work on the data file's tables
// "member", "crmTicket", "rechargeScheme" and "vipService".
// The other vendors (ypcport, vzcrm, cycrm, hxtx) are answered in their own formats below: member queries, and the
// sign-ups and points the app sends them.

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class CrmRoutes {

    interface Method {
        JSONObject handle(JSONObject req) throws Exception;
    }

    private final StubServer server;
    private final Data data;
    private final Map<String, Method> methods = new HashMap<>();

    CrmRoutes(StubServer server) {
        this.server = server;
        this.data = server.data;
    }

    void register() {
        StubServer.Route crm = req -> {
            String name = req.header("Api-Name");
            // A plain GET of the host is the app's server connection test (DeviceService.serverConnectionTest).
            if (name == null && "GET".equals(req.method)) {
                return StubServer.Res.text(200, "szpos stub server");
            }
            if (name == null) {
                return StubServer.Res.text(400, "Api-Name header missing");
            }
            String salt = PayRoutes.md5(name + req.header("Timestamp") + req.header("Nonce")).substring(8, 24);
            String key = conf("crmSecretKey");
            String text = req.text().trim();
            JSONObject body = text.isEmpty() ? new JSONObject() : JSON.parseObject(crypt(false, key, salt, text));
            Method m = methods.get(name);
            JSONObject r = m == null ? fail("UNKNOWN_METHOD", "不支持的接口：" + name) : m.handle(body);
            r.putIfAbsent("status", true);
            r.putIfAbsent("code", "SUCCESS");
            r.putIfAbsent("message", "成功");
            StubServer.Res res = StubServer.Res.json(crypt(true, key, salt, JSON.toJSONString(Data.clean(r))));
            res.contentType = "text/plain;charset=UTF-8";
            return res;
        };
        // crmHost in the data file is the bare host, so the client posts to "/"; "/crm/api" serves a crmHost set to it.
        server.route("/", crm);
        server.prefix("/crm/api", crm);
        otherVendors();
        members();
        points();
        deposit();
        recharge();
        tickets();
        services();
        pmall();
    }

    private static JSONObject ok() {
        return new JSONObject(true);
    }

    private static JSONObject fail(String code, String msg) {
        JSONObject r = new JSONObject(true);
        r.put("status", false);
        r.put("code", code);
        r.put("message", msg);
        return r;
    }

    /** AES/CBC/NoPadding with zero padding and Base64, key = the shared secret, IV = the per-call salt (szcrm AESEncoder). */
    static String crypt(boolean encrypt, String key, String iv, String text) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/NoPadding");
        SecretKeySpec k = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
        IvParameterSpec v = new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8));
        if (encrypt) {
            byte[] plain = text.getBytes(StandardCharsets.UTF_8);
            byte[] padded = new byte[(plain.length + 15) / 16 * 16];
            System.arraycopy(plain, 0, padded, 0, plain.length);
            c.init(Cipher.ENCRYPT_MODE, k, v);
            return Base64.getEncoder().encodeToString(c.doFinal(padded));
        }
        c.init(Cipher.DECRYPT_MODE, k, v);
        return new String(c.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8).trim();
    }

    private static String billNo() {
        return "CRM" + UUID.randomUUID().toString().replace("-", "").substring(0, 16).toUpperCase();
    }

    /** A member by vipCode, mobile or card number (unitiveCode / vipCode of the request). */
    private JSONObject member(JSONObject req) {
        String code = req.getString("unitiveCode") != null ? req.getString("unitiveCode") : req.getString("vipCode");
        if (code == null) {
            return null;
        }
        for (JSONObject m : data.table("member")) {
            if (code.equals(m.getString("vipCode")) || code.equals(m.getString("mobile")) || code.equals(m.getString("cardNo"))) {
                return m;
            }
        }
        return null;
    }

    private static BigDecimal d(Object v) {
        return Data.dec(v);
    }

    /** Keeps each transaction by reqSeq so the *_query methods can read it back. */
    private JSONObject remember(String kind, JSONObject req, JSONObject reply) {
        JSONObject t = new JSONObject(true);
        t.put("kind", kind);
        t.put("reqSeq", req.getString("reqSeq"));
        t.put("outBillNo", req.getString("outBillNo"));
        t.put("reply", reply);
        t.put("request", req);
        data.record("crmTrans", t);
        return reply;
    }

    private JSONObject recall(String kind, String reqSeq) {
        for (JSONObject t : data.records("crmTrans")) {
            if (kind.equals(t.getString("kind")) && Objects.equals(reqSeq, t.getString("reqSeq"))) {
                return t;
            }
        }
        return null;
    }

    private JSONObject original(String kind, String billNo) {
        for (JSONObject t : data.records("crmTrans")) {
            if (kind.equals(t.getString("kind")) && Objects.equals(billNo, t.getJSONObject("reply").getString("billNo"))) {
                return t;
            }
        }
        return null;
    }

    private void queryMethod(String name, String kind) {
        methods.put(name, req -> {
            JSONObject t = recall(kind, req.getString("reqSeq"));
            return t == null ? fail("NOT_FOUND", "交易不存在") : t.getJSONObject("reply");
        });
    }

    // ------------------------------------------------------------------ member query of the other vendors

    private String conf(String itemCode) {
        for (JSONObject c : data.table("devConf")) {
            if (itemCode.equals(c.getString("itemCode"))) {
                return c.getString("itemValue");
            }
        }
        return null;
    }

    private static String xmlValue(String xml, String tag) {
        int a = xml.indexOf("<" + tag + ">");
        int b = xml.indexOf("</" + tag + ">");
        return a < 0 || b < 0 ? null : xml.substring(a + tag.length() + 2, b);
    }

    /** CYCRM field cipher: AES/ECB/PKCS5Padding, key = MD5(cycrmKey) bytes, Base64. */
    private static String cyCrypt(boolean encrypt, String key, String text) throws Exception {
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        SecretKeySpec k = new SecretKeySpec(java.security.MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "AES");
        if (encrypt) {
            c.init(Cipher.ENCRYPT_MODE, k);
            return Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        }
        c.init(Cipher.DECRYPT_MODE, k);
        return new String(c.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    private final Map<String, String> hxtxWorkKeys = new java.util.concurrent.ConcurrentHashMap<>();
    private java.security.KeyPair hxtxKeyPair;

    /** The hxtx stand-in's RSA key pair (1024 bits), made on first use; its public half is what code 8 hands out. */
    private synchronized java.security.KeyPair hxtxKeys() throws Exception {
        if (hxtxKeyPair == null) {
            java.security.KeyPairGenerator g = java.security.KeyPairGenerator.getInstance("RSA");
            g.initialize(1024);
            hxtxKeyPair = g.generateKeyPair();
        }
        return hxtxKeyPair;
    }

    private static byte[] hex(String h) {
        byte[] b = new byte[h.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(h.substring(i * 2, i * 2 + 2), 16);
        }
        return b;
    }

    /**
     * hxtx 3DES: key = the work key's bytes padded to 24 with bytes 16..23 = bytes 0..7, DESede/ECB over GBK text
     * zero-padded to 8 bytes, upper-case hex; decrypting drops trailing zero bytes and blanks.
     */
    private static String des3(boolean encrypt, String workKey, String text) throws Exception {
        byte[] k = java.util.Arrays.copyOf(workKey.getBytes(StandardCharsets.UTF_8), 24);
        System.arraycopy(k, 0, k, 16, 8);
        Cipher c = Cipher.getInstance("DESede/ECB/NoPadding");
        c.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, new SecretKeySpec(k, "DESede"));
        if (encrypt) {
            byte[] plain = text.getBytes("GBK");
            byte[] out = c.doFinal(java.util.Arrays.copyOf(plain, (plain.length + 7) / 8 * 8));
            StringBuilder sb = new StringBuilder();
            for (byte x : out) {
                sb.append(String.format("%02X", x & 0xff));
            }
            return sb.toString();
        }
        return new String(c.doFinal(hex(text)), "GBK").replaceAll("[\\u0000\\s]+$", "");
    }

    private void otherVendors() {
        // ypcport: POST {crmHost}/service/queryMember.api?random=..., body and reply AES/CBC/zero-padded with
        // key = IV = devconf crmSecretKey, reply WarpRes {success, code, msg, data: [MemberVo]}.
        // Points for a sale (calculatePoint.api): payFee in fen times crm pointPerYuan, taken back for a refund
        // (transType "R"); one award per saleNo.
        server.route("/service/calculatePoint.api", req -> {
            String key = conf("crmSecretKey");
            JSONObject in = JSON.parseObject(PayRoutes.aes(false, key, req.text().trim()));
            JSONObject m = null;
            for (JSONObject x : data.table("member")) {
                if ((in.getString("cardNo") != null && in.getString("cardNo").equals(x.getString("cardNo")))
                        || (in.getString("mobile") != null && in.getString("mobile").equals(x.getString("mobile")))) {
                    m = x;
                }
            }
            JSONObject r = new JSONObject(true);
            JSONObject done = null;
            for (JSONObject t : data.records("ypcPoint")) {
                if (Objects.equals(t.getString("saleNo"), in.getString("saleNo"))) {
                    done = t;
                }
            }
            if (m == null) {
                r.put("success", false);
                r.put("code", "NOT_FOUND");
                r.put("msg", "会员不存在");
            } else {
                if (done == null) {
                    BigDecimal points = d(in.get("payFee")).abs().multiply(d(crmConf("pointPerYuan", "1")))
                            .divide(BigDecimal.valueOf(100), 0, java.math.RoundingMode.DOWN);
                    if ("R".equals(in.getString("transType"))) {
                        points = points.negate();
                    }
                    m.put("pointCurrent", d(m.get("pointCurrent")).add(points));
                    data.touch(m);
                    done = new JSONObject(true);
                    done.put("saleNo", in.getString("saleNo"));
                    done.put("pointCurrent", points);
                    done.put("pointTotal", m.get("pointCurrent"));
                    done.put("billNo", billNo());
                    data.record("ypcPoint", done);
                }
                r.put("success", true);
                r.put("code", "0");
                r.put("msg", "成功");
                r.put("data", Data.clean(done));
            }
            StubServer.Res res = StubServer.Res.json(PayRoutes.aes(true, key, r.toJSONString()));
            res.contentType = "text/plain;charset=UTF-8";
            return res;
        });
        server.route("/service/queryMember.api", req -> {
            String key = conf("crmSecretKey");
            JSONObject in = JSON.parseObject(PayRoutes.aes(false, key, req.text().trim()));
            JSONObject r = new JSONObject(true);
            JSONArray list = new JSONArray();
            for (JSONObject m : data.table("member")) {
                boolean hit = (in.getString("mobile") != null && in.getString("mobile").equals(m.getString("mobile")))
                        || (in.getString("cardNo") != null && in.getString("cardNo").equals(m.getString("cardNo")));
                if (hit && !"0".equals(m.getString("vipStatus"))) {
                    JSONObject v = new JSONObject(true);
                    v.put("cardNo", m.getString("cardNo"));
                    v.put("mobile", m.getString("mobile"));
                    v.put("name", m.getString("vipName"));
                    v.put("point", m.get("pointCurrent"));
                    v.put("storeCode", in.getString("storeCode"));
                    JSONObject fields = new JSONObject(true);
                    fields.put("vipCode", m.getString("vipCode"));
                    fields.put("depositCurrent", m.get("depositCurrent"));
                    v.put("fields", fields);
                    list.add(v);
                }
            }
            r.put("success", !list.isEmpty());
            r.put("code", list.isEmpty() ? "NOT_FOUND" : "0");
            r.put("msg", list.isEmpty() ? "会员不存在" : "成功");
            r.put("result", list.isEmpty() ? "N" : "Y");
            r.put("data", list);
            StubServer.Res res = StubServer.Res.json(PayRoutes.aes(true, key, r.toJSONString()));
            res.contentType = "text/plain;charset=UTF-8";
            return res;
        });
        // cycrm: POST {cycrmHost} (= {{host}}/cycrm), body "BFCRMXML" + app + "32" + 8-digit XML length + XML + MD5(XML + cycrmKey)
        // (hex, the client sends it upper-case);
        // reply "BFCRMXML" + 8-digit length + <bfcrm_resp> with code ("0" = success) and message. Card numbers and
        // member codes and mobiles travel AES/ECB/PKCS5 encrypted with MD5(cycrmKey) as the key (CyEncoder); names
        // are URL-encoded UTF-8.
        server.route("/cycrm", req -> {
            String text = req.text();
            int xmlStart = text.indexOf('<');
            String head = text.substring(0, xmlStart);
            int len = Integer.parseInt(head.substring(head.length() - 8));
            String app = head.substring("BFCRMXML".length(), head.length() - 10);
            String xml = text.substring(xmlStart, xmlStart + len);
            String key = conf("cycrmKey");
            StringBuilder out = new StringBuilder("<bfcrm_resp>");
            if (!PayRoutes.md5(xml + key).equalsIgnoreCase(text.substring(xmlStart + len))) {
                out.append("<code>9</code><message>签名错误</message>");
            } else if ("member_query".equals(app) || "balance_query".equals(app)) {
                String value = xmlValue(xml, "cond_value");
                String type = xmlValue(xml, "cond_type");
                // cond_type "1" is the plain member id; the others are the encrypted card number or mobile.
                String plain = "1".equals(type) ? value : cyCrypt(false, key, value);
                JSONObject m = null;
                for (JSONObject x : data.table("member")) {
                    if (plain.equals(x.getString("vipCode")) || plain.equals(x.getString("mobile")) || plain.equals(x.getString("cardNo"))) {
                        m = x;
                    }
                }
                if (m == null || "0".equals(m.getString("vipStatus"))) {
                    out.append("<code>1</code><message>会员不存在</message>");
                } else if ("member_query".equals(app)) {
                    JSONObject level = m.getJSONObject("vipLevel");
                    out.append("<code>0</code><message>成功</message><member_list><CyVipRes id=\"").append(m.getString("vipCode")).append("\">")
                            .append("<code>").append(cyCrypt(true, key, m.getString("cardNo"))).append("</code>")
                            .append("<name>").append(java.net.URLEncoder.encode(m.getString("vipName"), "UTF-8")).append("</name>")
                            .append("<type_code>").append(level == null ? "" : level.getString("levelCode")).append("</type_code>")
                            .append("<type_name>").append(level == null ? "" : java.net.URLEncoder.encode(level.getString("levelName"), "UTF-8")).append("</type_name>")
                            .append("<date_valid>2099-12-31</date_valid>")
                            .append("<points_available>").append(m.get("pointCurrent")).append("</points_available>")
                            .append("<mobile>").append(cyCrypt(true, key, m.getString("mobile"))).append("</mobile>")
                            .append("<qrcode>").append(m.getString("cardNo")).append("</qrcode>")
                            .append("<store_code>").append(xmlValue(xml, "store_code")).append("</store_code>")
                            .append("</CyVipRes></member_list>");
                } else {
                    out.append("<code>0</code><message>成功</message><member_id>").append(m.getString("vipCode")).append("</member_id>")
                            .append("<member_code>").append(cyCrypt(true, key, m.getString("cardNo"))).append("</member_code>")
                            .append("<balance>").append(m.get("depositCurrent")).append("</balance>");
                }
            } else if ("code_coupon_query".equals(app)) {
                out.append("<code>0</code><message>成功</message><code_coupon_list></code_coupon_list>");
            } else {
                out.append("<code>1</code><message>测试环境不支持：").append(app).append("</message>");
            }
            String reply = out.append("</bfcrm_resp>").toString();
            StubServer.Res res = StubServer.Res.json("BFCRMXML" + String.format("%08d", reply.length()) + reply);
            res.contentType = "text/plain;charset=UTF-8";
            return res;
        });
        // hxtx (海信天下): POST {hxtxCrmHost}/soap/IHsCRMWebSrv, a SOAP body with piFunctionCode and psInputPara; the reply
        // is a flat XML <Result> with ReturnCode ("0" = success), RtnMsg (Base64 GBK "<Error><ErrMsg>..</ErrMsg></Error>")
        // and OutputPara. 8 = public key (reply Base64 GBK, KEYE/KEYN decimal); 12 = sign-in, psInputPara RSA/PKCS1
        // hex blocks holding the WorkKey, reply WorkGuid; 3 = member card query, 119 = password setting and 122 =
        // sign-up, whose <Body> and replies are 3DES/ECB hex under the WorkKey of the request's ClientCode (HxtxEncoder's scheme).
        server.route("/soap/IHsCRMWebSrv", req -> {
            String body = req.text();
            String code = xmlValue(body.replaceAll("<piFunctionCode[^>]*>", "<piFunctionCode>"), "piFunctionCode");
            String in = xmlValue(body.replaceAll("<psInputPara[^>]*>", "<psInputPara>"), "psInputPara");
            StringBuilder out = new StringBuilder("<Result>");
            if ("8".equals(code)) {
                java.security.interfaces.RSAPublicKey pub = (java.security.interfaces.RSAPublicKey) hxtxKeys().getPublic();
                String xml = "<OutputParameter><KEYE>" + pub.getPublicExponent() + "</KEYE><KEYN>" + pub.getModulus() + "</KEYN></OutputParameter>";
                out.append("<ReturnCode>0</ReturnCode><OutputPara>").append(Base64.getEncoder().encodeToString(xml.getBytes("GBK"))).append("</OutputPara>");
            } else if ("12".equals(code) || "2".equals(code)) {
                Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                rsa.init(Cipher.DECRYPT_MODE, hxtxKeys().getPrivate());
                StringBuilder plain = new StringBuilder();
                for (int i = 0; i < in.length(); i += 256) {
                    plain.append(new String(rsa.doFinal(hex(in.substring(i, Math.min(in.length(), i + 256)))), StandardCharsets.UTF_8));
                }
                String client = xmlValue(plain.toString(), "ClientCode");
                String guid = UUID.randomUUID().toString().replace("-", "").toUpperCase();
                if ("12".equals(code)) {
                    hxtxWorkKeys.put(client, xmlValue(plain.toString(), "WorkKey"));
                }
                out.append("<ReturnCode>0</ReturnCode><OutputPara>")
                        .append(des3(true, hxtxWorkKeys.get(client), "<OutputParameter><WorkGuid>" + guid + "</WorkGuid></OutputParameter>"))
                        .append("</OutputPara>");
            } else if ("3".equals(code) || "119".equals(code)) {
                String workKey = hxtxWorkKeys.get(xmlValue(in, "ClientCode"));
                String plain = des3(false, workKey, xmlValue(in, "Body"));
                String no = xmlValue(plain, "CardNo");
                JSONObject m = null;
                for (JSONObject x : data.table("member")) {
                    if (no != null && (no.equals(x.getString("vipCode")) || no.equals(x.getString("mobile")) || no.equals(x.getString("cardNo")))) {
                        m = x;
                    }
                }
                if (m == null || "0".equals(m.getString("vipStatus"))) {
                    String err = "<Error><ErrMsg>错误：会员卡不存在</ErrMsg></Error>";
                    out.append("<ReturnCode>1</ReturnCode><RtnMsg>").append(Base64.getEncoder().encodeToString(err.getBytes("GBK"))).append("</RtnMsg>");
                } else if ("119".equals(code)) {
                    out.append("<ReturnCode>0</ReturnCode>");
                } else {
                    JSONObject level = m.getJSONObject("vipLevel");
                    String xml = "<OutputParameter><VipCardNo>" + m.getString("cardNo") + "</VipCardNo><CardFaceNo>" + m.getString("cardNo")
                            + "</CardFaceNo><CardTypeCode>" + (level == null ? "" : level.getString("levelCode")) + "</CardTypeCode><CardTypeName>"
                            + (level == null ? "" : level.getString("levelName")) + "</CardTypeName><VIPStatus>1</VIPStatus><IsJf>1</IsJf><IsDesc>1</IsDesc>"
                            + "<VIPName>" + m.getString("vipName") + "</VIPName><Mobile>" + m.getString("mobile") + "</Mobile><SumJfTotal>"
                            + m.get("pointCurrent") + "</SumJfTotal><UseTotal>" + m.get("depositCurrent") + "</UseTotal><JfDataSet></JfDataSet></OutputParameter>";
                    out.append("<ReturnCode>0</ReturnCode><OutputPara>").append(des3(true, workKey, xml)).append("</OutputPara>");
                }
            } else if ("122".equals(code)) {
                // Sign-up: a new member with the Mobile and VipName of the 3DES body; a known mobile is refused.
                String workKey = hxtxWorkKeys.get(xmlValue(in, "ClientCode"));
                String plain = des3(false, workKey, xmlValue(in, "Body"));
                String mobile = xmlValue(plain, "Mobile");
                if (mobile == null || mobile.isEmpty() || data.find("member", "mobile", mobile) != null) {
                    String err = "<Error><ErrMsg>错误：手机号为空或已注册</ErrMsg></Error>";
                    out.append("<ReturnCode>1</ReturnCode><RtnMsg>").append(Base64.getEncoder().encodeToString(err.getBytes("GBK"))).append("</RtnMsg>");
                } else {
                    JSONObject m = newMember(mobile, xmlValue(plain, "VipName"), xmlValue(plain, "Gender"));
                    m.put("cardNo", "H" + m.getString("vipCode").substring(1));
                    JSONObject level = m.getJSONObject("vipLevel");
                    String xml = "<OutputParameter><OcBillNo>" + billNo() + "</OcBillNo><JzDate>" + Data.now().substring(0, 10)
                            + "</JzDate><VipCardNo>" + m.getString("cardNo") + "</VipCardNo><CardFaceNo>" + m.getString("cardNo")
                            + "</CardFaceNo><CardTypeCode>" + (level == null ? "" : level.getString("levelCode")) + "</CardTypeCode><CardTypeName>"
                            + (level == null ? "" : level.getString("levelName")) + "</CardTypeName></OutputParameter>";
                    out.append("<ReturnCode>0</ReturnCode><OutputPara>").append(des3(true, workKey, xml)).append("</OutputPara>");
                }
            } else {
                String err = "<Error><ErrMsg>测试环境不支持：" + code + "</ErrMsg></Error>";
                out.append("<ReturnCode>1</ReturnCode><RtnMsg>").append(Base64.getEncoder().encodeToString(err.getBytes("GBK"))).append("</RtnMsg>");
            }
            StubServer.Res res = StubServer.Res.json(out.append("</Result>").toString());
            res.contentType = "text/xml;charset=UTF-8";
            return res;
        });
        // vzcrm: POST {vzcrmHost}/api/external.api, header signature = MD5(body + vzcrmkey), req_type in the body
        // (query_vip_info, create_vip); reply {result: "SUCCESS"|"FAIL", msg, ...} in snake_case.
        server.route("/api/external.api", req -> {
            String body = req.text();
            JSONObject r = new JSONObject(true);
            if (!PayRoutes.md5(body + conf("vzcrmkey")).equalsIgnoreCase(req.header("signature"))) {
                r.put("result", "FAIL");
                r.put("msg", "签名错误");
                return StubServer.Res.json(r.toJSONString());
            }
            JSONObject in = JSON.parseObject(body);
            JSONObject m = null;
            for (JSONObject x : data.table("member")) {
                if ((in.getString("open_id") != null && in.getString("open_id").equals(x.getString("openId")))
                        || (in.getString("union_id") != null && in.getString("union_id").equals(x.getString("unionId")))) {
                    m = x;
                }
            }
            String type = in.getString("req_type");
            if ("query_vip_info".equals(type)) {
                r.put("result", "SUCCESS");
                r.put("msg", m == null ? "非会员" : "会员");
                r.put("is_vip", m != null);
                r.put("vip_card_no", m == null ? null : m.getString("cardNo"));
                r.put("mobile", m == null ? null : m.getString("mobile"));
            } else if ("create_vip".equals(type)) {
                // A face sign-up: the member of userInfo's mobile (made when new) gets the face ids of the result.
                JSONObject face = in.getJSONObject("result") == null ? new JSONObject() : in.getJSONObject("result");
                JSONObject user = in.getJSONObject("userInfo") == null ? new JSONObject() : in.getJSONObject("userInfo");
                String mobile = user.getString("mobile");
                if (mobile == null || mobile.isEmpty()) {
                    r.put("result", "FAIL");
                    r.put("msg", "缺少手机号");
                } else {
                    m = data.find("member", "mobile", mobile);
                    if (m == null) {
                        m = newMember(mobile, user.getString("nickName"), null);
                        m.put("cardNo", "F" + m.getString("vipCode").substring(1));
                    }
                    m.put("openId", face.getString("openId"));
                    m.put("unionId", face.getString("userId"));
                    data.touch(m);
                    r.put("result", "SUCCESS");
                    r.put("msg", "开卡成功");
                    r.put("vip_card_no", m.getString("cardNo"));
                    r.put("mobile", mobile);
                }
            } else {
                r.put("result", "FAIL");
                r.put("msg", "测试环境不支持：" + type);
            }
            r.put("req_seq", in.getString("req_seq"));
            return StubServer.Res.json(r.toJSONString());
        });
    }

    // ------------------------------------------------------------------ members

    private void members() {
        methods.put("query_vip", req -> {
            JSONObject m = member(req);
            JSONObject r = ok();
            JSONArray list = new JSONArray();
            if (m != null) {
                JSONObject v = (JSONObject) Data.clean(m);
                // The stand-in knows no dynamic (one-time) member codes: every hit is by code, card or mobile.
                v.put("dynamicCodeQuery", false);
                list.add(v);
            }
            r.put("vipList", list);
            return r;
        });
        methods.put("query_online_vip", req -> {
            // isVip: 0 no such user, 2 member (the stand-in keeps no registered-but-not-member users).
            JSONObject m = null;
            for (JSONObject x : data.table("member")) {
                if ((req.getString("openId") != null && req.getString("openId").equals(x.getString("openId")))
                        || (req.getString("unionId") != null && req.getString("unionId").equals(x.getString("unionId")))) {
                    m = x;
                }
            }
            JSONObject r = ok();
            r.put("isVip", m == null ? 0 : 2);
            if (m != null) {
                r.put("vipCode", m.getString("vipCode"));
                r.put("vipName", m.getString("vipName"));
                r.put("mobile", m.getString("mobile"));
                r.put("pointCurrent", m.get("pointCurrent"));
                r.put("depositCurrent", m.get("depositCurrent"));
                r.put("vipLevel", m.get("vipLevel"));
            }
            return r;
        });
        methods.put("create_vip", req -> {
            if (req.getString("mobile") == null) {
                return fail("PARAM", "手机号不能为空");
            }
            JSONObject exists = data.find("member", "mobile", req.getString("mobile"));
            JSONObject m = exists != null ? exists : newMember(req.getString("mobile"), req.getString("vipName"), req.getString("gender"));
            JSONObject r = ok();
            r.put("mobile", m.getString("mobile"));
            r.put("vipName", m.getString("vipName"));
            r.put("vipCode", m.getString("vipCode"));
            r.put("newVip", exists == null ? "Y" : "N");
            r.put("vipLevel", m.get("vipLevel"));
            return r;
        });
        methods.put("trade_finish", req -> {
            // Awards points for a finished sale (negative for a refund, which names oriBillNo).
            JSONObject m = member(req);
            JSONObject r = ok();
            r.put("billNo", billNo());
            if (m == null) {
                return r;
            }
            BigDecimal rate = d(crmConf("pointPerYuan", "1"));
            BigDecimal points = d(req.get("point")).signum() != 0 ? d(req.get("point"))
                    : d(req.get("actualFee")).multiply(rate).setScale(0, RoundingMode.DOWN);
            if (req.getString("oriBillNo") != null && points.signum() > 0) {
                points = points.negate();
            }
            m.put("pointCurrent", d(m.get("pointCurrent")).add(points));
            m.put("growthCurrent", d(m.get("growthCurrent")).add(points));
            data.touch(m);
            r.put("vipCode", m.getString("vipCode"));
            r.put("pointCurrent", m.get("pointCurrent"));
            r.put("pointTotal", m.get("pointCurrent"));
            r.put("growthCurrent", m.get("growthCurrent"));
            r.put("growthTotal", m.get("growthCurrent"));
            return remember("trade", req, r);
        });
        methods.put("query_vip_year_point_list", req -> {
            JSONObject m = member(req);
            if (m == null) {
                return fail("NOT_FOUND", "会员不存在");
            }
            JSONArray list = new JSONArray();
            JSONObject y = new JSONObject(true);
            y.put("year", Data.now().substring(0, 4));
            y.put("point", m.get("pointCurrent"));
            list.add(y);
            JSONObject r = ok();
            r.put("accountList", list);
            return r;
        });
    }

    private String crmConf(String key, String def) {
        JSONObject c = data.object("crm");
        return c == null || c.getString(key) == null ? def : c.getString(key);
    }

    // ------------------------------------------------------------------ points

    private void points() {
        methods.put("query_point_pay_fee", req -> {
            JSONObject m = member(req);
            if (m == null) {
                return fail("NOT_FOUND", "会员不存在");
            }
            BigDecimal perYuan = d(crmConf("pointPerYuanPay", "100"));
            BigDecimal max = d(m.get("pointCurrent")).divide(perYuan, 2, RoundingMode.DOWN).min(d(req.get("payFee")));
            JSONObject r = ok();
            r.put("vipCode", m.getString("vipCode"));
            r.put("pointCurrent", m.get("pointCurrent"));
            r.put("payFee", max);
            r.put("consumePoint", max.multiply(perYuan).setScale(0, RoundingMode.UP));
            r.put("enablePwd", "N");
            r.put("enableNoVerify", "Y");
            JSONObject scheme = new JSONObject(true);
            scheme.put("schemeCode", "P1");
            scheme.put("schemeName", perYuan.toPlainString() + "积分抵1元");
            scheme.put("pointValue", perYuan.intValue());
            scheme.put("deductionValue", 1);
            scheme.put("minPoint", perYuan.intValue());
            r.put("deductionScheme", scheme);
            return r;
        });
        methods.put("point_pay", req -> {
            JSONObject m = member(req);
            if (m == null) {
                return fail("NOT_FOUND", "会员不存在");
            }
            BigDecimal perYuan = d(crmConf("pointPerYuanPay", "100"));
            // payFee is the order's amount to pay, maxDeductionFee the most the points may cover of it.
            BigDecimal fee = req.get("maxDeductionFee") == null ? d(req.get("payFee")) : d(req.get("payFee")).min(d(req.get("maxDeductionFee")));
            BigDecimal need = fee.multiply(perYuan).setScale(0, RoundingMode.UP);
            if (d(m.get("pointCurrent")).compareTo(need) < 0) {
                return fail("POINT_NOT_ENOUGH", "积分不足");
            }
            m.put("pointCurrent", d(m.get("pointCurrent")).subtract(need));
            data.touch(m);
            JSONObject r = ok();
            r.put("payFee", fee);
            r.put("residueFee", 0);
            r.put("consumePoint", need);
            r.put("pointCurrent", m.get("pointCurrent"));
            r.put("billNo", billNo());
            r.put("reqSeq", req.getString("reqSeq"));
            return remember("point", req, r);
        });
        methods.put("point_pay_refund", req -> {
            JSONObject orig = original("point", req.getString("oriBillNo"));
            JSONObject m = member(orig == null ? req : orig.getJSONObject("request"));
            if (orig == null || m == null) {
                return fail("NOT_FOUND", "原交易不存在");
            }
            BigDecimal perYuan = d(crmConf("pointPerYuanPay", "100"));
            BigDecimal fee = d(req.get("refundFee"));
            BigDecimal back = fee.multiply(perYuan).setScale(0, RoundingMode.UP).min(d(orig.getJSONObject("reply").get("consumePoint")));
            m.put("pointCurrent", d(m.get("pointCurrent")).add(back));
            data.touch(m);
            JSONObject r = ok();
            r.put("refundFee", fee);
            r.put("refundPoint", back);
            r.put("billNo", billNo());
            r.put("reqSeq", req.getString("reqSeq"));
            return remember("pointRefund", req, r);
        });
        queryMethod("point_pay_query", "point");
        queryMethod("point_pay_refund_query", "pointRefund");
    }

    // ------------------------------------------------------------------ stored value (deposit) and stored cards

    private void deposit() {
        methods.put("deposit_pay", req -> {
            JSONObject m = member(req);
            if (m == null) {
                return fail("NOT_FOUND", "会员不存在");
            }
            if (m.getString("payPassword") != null && !m.getString("payPassword").equals(req.getString("password"))) {
                return fail("PASSWORD_ERROR", "支付密码错误");
            }
            BigDecimal fee = d(req.get("payFee"));
            if (d(m.get("depositCurrent")).compareTo(fee) < 0) {
                return fail("BALANCE_NOT_ENOUGH", "储值余额不足");
            }
            m.put("depositCurrent", d(m.get("depositCurrent")).subtract(fee));
            data.touch(m);
            JSONObject r = ok();
            r.put("billNo", billNo());
            r.put("depositCurrent", m.get("depositCurrent"));
            r.put("payFee", fee);
            r.put("reqSeq", req.getString("reqSeq"));
            r.put("residueFee", 0);
            r.put("subtractDiscAmount", 0);
            r.put("vipCode", m.getString("vipCode"));
            return remember("deposit", req, r);
        });
        methods.put("deposit_refund", req -> {
            JSONObject orig = original("deposit", req.getString("oriBillNo"));
            if (orig == null) {
                return fail("NOT_FOUND", "原交易不存在");
            }
            JSONObject m = member(orig.getJSONObject("request"));
            BigDecimal fee = d(req.get("refundFee"));
            if (fee.compareTo(d(orig.getJSONObject("reply").get("payFee"))) > 0) {
                return fail("OVER_REFUND", "退款金额超过原支付金额");
            }
            m.put("depositCurrent", d(m.get("depositCurrent")).add(fee));
            data.touch(m);
            JSONObject r = ok();
            r.put("refundFee", fee);
            r.put("billNo", billNo());
            r.put("reqSeq", req.getString("reqSeq"));
            r.put("depositCurrent", m.get("depositCurrent"));
            r.put("subtractDiscAmount", 0);
            return remember("depositRefund", req, r);
        });
        queryMethod("deposit_pay_query", "deposit");
        queryMethod("deposit_pay_refund_query", "depositRefund");
        methods.put("deposit_change", req -> {
            JSONObject m = member(req);
            if (m == null) {
                return fail("NOT_FOUND", "会员不存在");
            }
            BigDecimal change = d(req.get("changeAmount"));
            if (d(m.get("depositCurrent")).add(change).signum() < 0) {
                return fail("BALANCE_NOT_ENOUGH", "储值余额不足");
            }
            m.put("depositCurrent", d(m.get("depositCurrent")).add(change));
            data.touch(m);
            JSONObject r = ok();
            r.put("changeAmount", change);
            r.put("depositCurrent", m.get("depositCurrent"));
            return r;
        });
        // Stored-value cards: member field "cards" (cardFaceNo, currentAmount, ...).
        methods.put("query_card_pay_fee", req -> {
            JSONObject c = card(req.getString("unitiveCode"));
            if (c == null) {
                return fail("NOT_FOUND", "卡不存在");
            }
            JSONObject r = ok();
            r.putAll((JSONObject) Data.clean(c));
            return r;
        });
        methods.put("card_pay", req -> {
            JSONObject c = card(req.getString("unitiveCode"));
            if (c == null) {
                return fail("NOT_FOUND", "卡不存在");
            }
            BigDecimal fee = d(req.get("payFee"));
            if (d(c.get("currentAmount")).compareTo(fee) < 0) {
                return fail("BALANCE_NOT_ENOUGH", "卡余额不足");
            }
            c.put("currentAmount", d(c.get("currentAmount")).subtract(fee));
            JSONObject r = ok();
            r.put("billNo", billNo());
            r.put("reqSeq", req.getString("reqSeq"));
            r.put("currentAmount", c.get("currentAmount"));
            r.put("cardFaceNo", c.getString("cardFaceNo"));
            r.put("typeCode", c.getString("typeCode"));
            r.put("payFee", fee);
            r.put("residueFee", 0);
            r.put("financeDiscAmount", 0);
            return remember("card", req, r);
        });
        methods.put("card_pay_refund", req -> {
            JSONObject orig = original("card", req.getString("oriBillNo"));
            if (orig == null) {
                return fail("NOT_FOUND", "原交易不存在");
            }
            JSONObject c = card(orig.getJSONObject("request").getString("unitiveCode"));
            BigDecimal fee = d(req.get("refundFee"));
            c.put("currentAmount", d(c.get("currentAmount")).add(fee));
            JSONObject r = ok();
            r.put("billNo", billNo());
            r.put("reqSeq", req.getString("reqSeq"));
            r.put("cardFaceNo", c.getString("cardFaceNo"));
            r.put("currentAmount", c.get("currentAmount"));
            r.put("refundFee", fee);
            r.put("financeDiscAmount", 0);
            return remember("cardRefund", req, r);
        });
        queryMethod("card_pay_query", "card");
        queryMethod("card_pay_refund_query", "cardRefund");
        methods.put("card_bind", req -> {
            JSONObject m = member(req);
            JSONObject c = card(req.getString("cardInfo"));
            if (m == null || c == null) {
                return fail("NOT_FOUND", m == null ? "会员不存在" : "卡不存在");
            }
            if (c.getString("vipCode") != null && !c.getString("vipCode").equals(m.getString("vipCode"))) {
                return fail("BOUND", "卡已绑定其他会员");
            }
            c.put("vipCode", m.getString("vipCode"));
            JSONObject r = ok();
            r.putAll((JSONObject) Data.clean(c));
            return r;
        });
    }

    /** A member signed up with this mobile, stored in "member". */
    private JSONObject newMember(String mobile, String name, String gender) {
        JSONObject m = new JSONObject(true);
        m.put("vipCode", "V" + (100000 + data.table("member").size() + 1));
        m.put("vipName", name);
        m.put("mobile", mobile);
        m.put("gender", gender);
        m.put("vipStatus", "1");
        m.put("pointCurrent", 0);
        m.put("depositCurrent", 0);
        m.put("growthCurrent", 0);
        m.put("createTime", Data.now());
        m.put("vipLevel", data.table("crmLevel").isEmpty() ? null : Data.clean(data.table("crmLevel").get(0)));
        return data.put("member", "vipCode", m);
    }

    private JSONObject card(String code) {
        for (JSONObject c : data.table("storedCard")) {
            if (code != null && (code.equals(c.getString("cardFaceNo")) || code.equals(c.getString("cardId")))) {
                return c;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ recharge

    private void recharge() {
        methods.put("query_recharge_scheme", req -> {
            JSONObject r = ok();
            r.put("customAmount", crmConf("customRecharge", "1"));
            r.put("ruleList", Data.cleanAll(data.table("rechargeScheme")));
            return r;
        });
        methods.put("save_recharge", req -> {
            JSONObject m = member(req);
            if (m == null) {
                return fail("NOT_FOUND", "会员不存在");
            }
            BigDecimal amount = d(req.get("rechargeAmount"));
            if (amount.signum() <= 0) {
                return fail("PARAM", "充值金额必须大于0");
            }
            BigDecimal present = BigDecimal.ZERO;
            for (JSONObject s : data.table("rechargeScheme")) {
                if (amount.compareTo(d(s.get("rechargeAmount"))) >= 0) {
                    present = present.max(d(s.get("presentAmount")));
                }
            }
            m.put("depositCurrent", d(m.get("depositCurrent")).add(amount).add(present));
            data.touch(m);
            JSONObject r = ok();
            r.put("billNo", billNo());
            r.put("rechargeAmount", amount.add(present));
            r.put("actualFee", amount);
            r.put("discFee", present);
            r.put("depositCurrent", m.get("depositCurrent"));
            r.put("orderStatus", "S");
            r.put("receiptContent", "会员充值\r\n会员：" + m.getString("vipName") + "\r\n充值：" + Data.money(amount)
                    + "\r\n赠送：" + Data.money(present) + "\r\n余额：" + Data.money(d(m.get("depositCurrent"))));
            return remember("recharge", req, r);
        });
        methods.put("query_recharge_refundable_fee", req -> {
            JSONObject orig = original("recharge", req.getString("oriBillNo"));
            JSONObject r = ok();
            if (orig == null) {
                r.put("refundable", "N");
                r.put("reason", "充值单不存在");
                return r;
            }
            JSONObject m = member(orig.getJSONObject("request"));
            BigDecimal paid = d(orig.getJSONObject("reply").get("actualFee"));
            BigDecimal present = d(orig.getJSONObject("reply").get("discFee"));
            boolean can = original("rechargeRefund", req.getString("oriBillNo")) == null
                    && d(m.get("depositCurrent")).compareTo(paid.add(present)) >= 0;
            r.put("refundable", can ? "Y" : "N");
            r.put("reason", can ? null : "余额不足或已退款");
            r.put("refundableAmount", can ? paid : 0);
            r.put("refundableDiscAmount", can ? present : 0);
            return r;
        });
        methods.put("recharge_refund", req -> {
            JSONObject orig = original("recharge", req.getString("oriBillNo"));
            if (orig == null) {
                return fail("NOT_FOUND", "充值单不存在");
            }
            JSONObject m = member(orig.getJSONObject("request"));
            BigDecimal paid = d(orig.getJSONObject("reply").get("actualFee"));
            BigDecimal present = d(orig.getJSONObject("reply").get("discFee"));
            if (d(m.get("depositCurrent")).compareTo(paid.add(present)) < 0) {
                return fail("BALANCE_NOT_ENOUGH", "余额不足，不能退款");
            }
            m.put("depositCurrent", d(m.get("depositCurrent")).subtract(paid).subtract(present));
            data.touch(m);
            JSONObject r = ok();
            r.put("refundFee", paid);
            r.put("billNo", req.getString("oriBillNo"));
            r.put("receiptContent", "充值退款\r\n退款：" + Data.money(paid) + "\r\n余额：" + Data.money(d(m.get("depositCurrent"))));
            return remember("rechargeRefund", req, r);
        });
        methods.put("query_recharge_receipt", req -> {
            JSONObject orig = original("recharge", req.getString("billNo"));
            if (orig == null) {
                return fail("NOT_FOUND", "充值单不存在");
            }
            JSONObject r = ok();
            r.put("receiptContent", orig.getJSONObject("reply").getString("receiptContent"));
            return r;
        });
        Method summary = req -> {
            BigDecimal amount = BigDecimal.ZERO, present = BigDecimal.ZERO, refund = BigDecimal.ZERO;
            int count = 0, refunds = 0;
            for (JSONObject t : data.records("crmTrans")) {
                if ("recharge".equals(t.getString("kind"))) {
                    count++;
                    amount = amount.add(d(t.getJSONObject("reply").get("actualFee")));
                    present = present.add(d(t.getJSONObject("reply").get("discFee")));
                } else if ("rechargeRefund".equals(t.getString("kind"))) {
                    refunds++;
                    refund = refund.add(d(t.getJSONObject("reply").get("refundFee")));
                }
            }
            JSONObject r = ok();
            r.put("rechargeCount", count);
            r.put("refundCount", refunds);
            r.put("rechargeAmount", amount);
            r.put("presentAmount", present);
            r.put("actualFee", amount.subtract(refund));
            return r;
        };
        methods.put("query_recharge_order_list", req -> {
            // Recharge orders kept by save_recharge, newest first, filtered by dimParam (vip code, mobile or bill).
            List<JSONObject> hits = new ArrayList<>();
            for (JSONObject t : data.records("crmTrans")) {
                if (!"recharge".equals(t.getString("kind"))) {
                    continue;
                }
                JSONObject in = t.getJSONObject("request");
                JSONObject out = t.getJSONObject("reply");
                JSONObject m = member(in);
                String dim = req.getString("dimParam");
                if (dim != null && !dim.isEmpty() && !dim.equals(out.getString("billNo"))
                        && (m == null || !(dim.equals(m.getString("vipCode")) || dim.equals(m.getString("mobile"))))) {
                    continue;
                }
                JSONObject o = new JSONObject(true);
                o.put("billNo", out.getString("billNo"));
                o.put("createTime", t.getString("time") != null ? t.getString("time") : Data.now());
                o.put("vipCode", m == null ? null : m.getString("vipCode"));
                o.put("vipName", m == null ? null : m.getString("vipName"));
                o.put("mobile", m == null ? null : m.getString("mobile"));
                o.put("orderType", "0");
                o.put("rechargeAmount", out.get("rechargeAmount"));
                o.put("presentAmount", out.get("discFee"));
                o.put("actualFee", out.get("actualFee"));
                o.put("casherCode", in.getString("operator"));
                hits.add(0, o);
            }
            int size = req.getIntValue("size") <= 0 ? 10 : req.getIntValue("size");
            int current = Math.max(1, req.getIntValue("current"));
            int from = Math.min(hits.size(), (current - 1) * size);
            JSONObject r = ok();
            r.put("total", hits.size());
            r.put("current", current);
            r.put("size", size);
            r.put("pages", (hits.size() + size - 1) / size);
            r.put("orderList", Data.cleanAll(hits.subList(from, Math.min(hits.size(), from + size))));
            return r;
        });
        methods.put("recharge_order_summary", summary);
        methods.put("query_recharge_order_summary", summary);
    }

    // ------------------------------------------------------------------ coupons

    /** The member's active coupons that the order's amount reaches, but those already chosen, marked usable. */
    private JSONArray usableTickets(JSONObject req, JSONArray chosen) {
        JSONObject m = member(req);
        JSONArray usable = new JSONArray();
        for (JSONObject t : data.table("crmTicket")) {
            if (m != null && m.getString("vipCode").equals(t.getString("vipCode")) && "A".equals(t.getString("status"))
                    && d(req.get("totalFee")).compareTo(d(t.get("targetAmount"))) >= 0 && !chosen.contains(t.getString("ticketNo"))) {
                JSONObject c = (JSONObject) Data.clean(t);
                c.put("isUsable", true);
                usable.add(c);
            }
        }
        return usable;
    }

    private void tickets() {
        methods.put("query_order_usable_ticket", req -> {
            JSONObject r = ok();
            JSONArray usable = usableTickets(req, new JSONArray());
            String flow = "F" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            JSONObject f = new JSONObject(true);
            f.put("flowId", flow);
            f.put("request", req);
            f.put("selected", new JSONArray());
            data.record("crmFlow", f);
            r.put("flowId", flow);
            r.put("discFee", 0);
            r.put("selectableTicketList", usable);
            r.put("selectedTicketList", new JSONArray());
            r.put("payTicketList", new JSONArray());
            return r;
        });
        methods.put("choose_order_ticket", req -> {
            JSONObject f = null;
            for (JSONObject x : data.records("crmFlow")) {
                if (Objects.equals(x.getString("flowId"), req.getString("flowId"))) {
                    f = x;
                }
            }
            if (f == null) {
                return fail("NOT_FOUND", "流水不存在");
            }
            JSONArray sel = f.getJSONArray("selected");
            // chooseType 0 adds the coupon to the order, 1 takes it off.
            if (req.getIntValue("chooseType") == 0) {
                if (!sel.contains(req.getString("ticketNo"))) {
                    sel.add(req.getString("ticketNo"));
                }
            } else {
                sel.remove(req.getString("ticketNo"));
            }
            BigDecimal disc = BigDecimal.ZERO;
            JSONArray selected = new JSONArray();
            for (Object no : sel) {
                JSONObject t = data.find("crmTicket", "ticketNo", no);
                if (t != null) {
                    selected.add(Data.clean(t));
                    disc = disc.add(d(t.get("ticketAmount")));
                }
            }
            JSONObject r = ok();
            r.put("discFee", disc.min(d(f.getJSONObject("request").get("totalFee"))));
            r.put("selectedTicketList", selected);
            r.put("selectableTicketList", usableTickets(f.getJSONObject("request"), sel));
            r.put("payTicketList", new JSONArray());
            return r;
        });
        methods.put("verify_batch_ticket", req -> {
            BigDecimal disc = BigDecimal.ZERO;
            JSONArray used = new JSONArray();
            JSONArray nos = req.getJSONArray("selectedTicket");
            for (int i = 0; nos != null && i < nos.size(); i++) {
                JSONObject t = data.find("crmTicket", "ticketNo", nos.getString(i));
                if (t == null || !"A".equals(t.getString("status"))) {
                    return fail("TICKET_UNUSABLE", "券不可用：" + nos.getString(i));
                }
            }
            for (int i = 0; nos != null && i < nos.size(); i++) {
                JSONObject t = data.find("crmTicket", "ticketNo", nos.getString(i));
                t.put("status", "U");
                t.put("useTime", Data.now());
                t.put("_outBillNo", req.getString("outBillNo"));
                data.touch(t);
                used.add(Data.clean(t));
                disc = disc.add(d(t.get("ticketAmount")));
            }
            JSONObject r = ok();
            r.put("discFee", disc.min(d(req.get("totalFee"))));
            r.put("usedTicketList", used);
            return remember("ticket", req, r);
        });
        methods.put("verify_single_ticket", req -> {
            JSONObject t = data.find("crmTicket", "ticketNo", req.getString("ticketNo"));
            if (t == null || !"A".equals(t.getString("status"))) {
                return fail("TICKET_UNUSABLE", "券不存在或不可用");
            }
            if (d(req.get("totalFee")).compareTo(d(t.get("targetAmount"))) < 0) {
                return fail("TICKET_UNUSABLE", "未达到用券门槛");
            }
            t.put("status", "U");
            t.put("useTime", Data.now());
            t.put("_outBillNo", req.getString("outBillNo"));
            data.touch(t);
            JSONObject r = ok();
            r.putAll((JSONObject) Data.clean(t));
            r.put("useTicketAmount", d(t.get("ticketAmount")).min(d(req.get("totalFee"))));
            r.put("billNo", billNo());
            return remember("ticket", req, r);
        });
        methods.put("revoke_ticket", req -> {
            JSONArray back = new JSONArray();
            for (JSONObject t : data.table("crmTicket")) {
                boolean hit = Objects.equals(req.getString("oriOutBillNo"), t.getString("_outBillNo"))
                        && (Boolean.TRUE.equals(req.getBoolean("isAllRevoke")) || req.getJSONArray("selectedTicket") == null
                        || req.getJSONArray("selectedTicket").contains(t.getString("ticketNo")));
                if (hit && "U".equals(t.getString("status"))) {
                    t.put("status", "A");
                    t.remove("useTime");
                    t.remove("_outBillNo");
                    data.touch(t);
                    back.add(Data.clean(t));
                }
            }
            JSONObject r = ok();
            r.put("revocationTicketList", back);
            return r;
        });
        methods.put("query_ticket_inst_detail", req -> {
            JSONObject t = req.getString("ticketNo") != null ? data.find("crmTicket", "ticketNo", req.getString("ticketNo"))
                    : data.find("crmTicket", "ticketInstId", req.getString("ticketInstId"));
            if (t == null) {
                return fail("NOT_FOUND", "券不存在");
            }
            JSONObject r = ok();
            r.put("instDetail", Data.clean(t));
            return r;
        });
        methods.put("query_gift_ticket", req -> {
            JSONObject t = data.find("crmTicket", "ticketNo", req.getString("ticketNo"));
            if (t == null || !"A".equals(t.getString("status"))) {
                return fail("NOT_FOUND", "礼品券不存在或不可用");
            }
            JSONObject r = ok();
            r.put("giftName", t.getString("giftName") != null ? t.getString("giftName") : t.getString("ticketName"));
            r.put("giftType", t.getString("giftType") != null ? t.getString("giftType") : t.getString("ticketType"));
            return r;
        });
        methods.put("verify_gift_ticket", req -> {
            JSONObject t = data.find("crmTicket", "ticketNo", req.getString("ticketNo"));
            if (t == null || !"A".equals(t.getString("status"))) {
                return fail("TICKET_UNUSABLE", "礼品券不存在或不可用");
            }
            t.put("status", "U");
            data.touch(t);
            return ok();
        });
    }

    // ------------------------------------------------------------------ set meals (member services)

    private void services() {
        methods.put("query_service_list", req -> {
            JSONArray projects = new JSONArray();
            Map<String, JSONObject> byProject = new java.util.LinkedHashMap<>();
            for (JSONObject s : data.table("vipService")) {
                JSONObject p = byProject.computeIfAbsent(s.getString("serviceProject"), k -> {
                    JSONObject x = new JSONObject(true);
                    x.put("projectCode", k);
                    x.put("projectName", s.getString("projectName"));
                    x.put("serviceList", new JSONArray());
                    projects.add(x);
                    return x;
                });
                p.getJSONArray("serviceList").add(Data.clean(s));
            }
            JSONObject r = ok();
            r.put("projectList", projects);
            return r;
        });
        methods.put("sale_service", req -> {
            JSONObject m = member(req);
            if (m == null) {
                return fail("NOT_FOUND", "会员不存在");
            }
            JSONArray insts = new JSONArray();
            JSONArray list = req.getJSONArray("serviceList");
            for (int i = 0; list != null && i < list.size(); i++) {
                JSONObject s = data.find("vipService", "serviceCode", list.getJSONObject(i).getString("serviceCode"));
                if (s == null) {
                    return fail("NOT_FOUND", "套餐不存在：" + list.getJSONObject(i).getString("serviceCode"));
                }
                JSONObject inst = (JSONObject) Data.clean(s);
                int count = s.getIntValue("serviceCount") * Math.max(1, list.getJSONObject(i).getIntValue("serviceCount"));
                inst.put("serviceInstId", data.records("serviceInst").size() + 1);
                inst.put("serviceCardNo", "SC" + System.nanoTime() % 100000000);
                inst.put("totalCount", count);
                inst.put("residueCount", count);
                inst.put("vipCode", m.getString("vipCode"));
                inst.put("outBillNo", req.getString("outBillNo"));
                // Validity from the sale: validType "2" runs validDay days from now; "1" keeps the service's own fixed dates.
                if ("2".equals(s.getString("validType"))) {
                    long sale = System.currentTimeMillis();
                    inst.put("validDate", Data.format(new java.util.Date(sale)));
                    inst.put("invalidDate", Data.format(new java.util.Date(sale + s.getLongValue("validDay") * 86400000L)));
                }
                data.record("serviceInst", inst);
                insts.add(inst);
            }
            JSONObject r = ok();
            r.put("billNo", billNo());
            r.put("reqSeq", req.getString("reqSeq"));
            r.put("serviceInstList", insts);
            return remember("service", req, r);
        });
        methods.put("refund_service", req -> {
            JSONObject orig = null;
            for (JSONObject t : data.records("crmTrans")) {
                if ("service".equals(t.getString("kind")) && Objects.equals(req.getString("oriBillNo"), t.getString("outBillNo"))) {
                    orig = t;
                }
            }
            if (orig == null) {
                return fail("NOT_FOUND", "原套餐订单不存在");
            }
            for (JSONObject inst : data.records("serviceInst")) {
                if (Objects.equals(inst.getString("outBillNo"), req.getString("oriBillNo"))) {
                    if (inst.getIntValue("residueCount") < inst.getIntValue("totalCount")) {
                        return fail("USED", "套餐已使用，不能退");
                    }
                    inst.put("residueCount", 0);
                    inst.put("_refunded", true);
                }
            }
            JSONObject r = ok();
            r.put("billNo", billNo());
            r.put("reqSeq", req.getString("reqSeq"));
            return r;
        });
        methods.put("query_vip_usable_service_list", req -> {
            JSONArray list = new JSONArray();
            for (JSONObject inst : data.records("serviceInst")) {
                // usable "1": services with counts left (status "0", in use); "0": used up or refunded (status "2").
                boolean left = inst.getIntValue("residueCount") > 0;
                if (Objects.equals(inst.getString("vipCode"), req.getString("vipCode"))
                        && (req.getString("usable") == null || "1".equals(req.getString("usable")) == left)) {
                    JSONObject v = (JSONObject) Data.clean(inst);
                    v.put("status", left ? "0" : "2");
                    list.add(v);
                }
            }
            JSONObject r = ok();
            r.put("vipServiceList", list);
            return r;
        });
        methods.put("trans_service", req -> {
            // Uses (orderType "0") or gives back (orderType "1", naming the use in oriBillNo) service counts.
            JSONObject inst = null;
            for (JSONObject x : data.records("serviceInst")) {
                if (Objects.equals(x.getString("serviceCardNo"), req.getString("serviceCardNo"))
                        || (req.getString("serviceCardNo") == null && Objects.equals(x.getString("serviceCode"), req.getString("serviceCode"))
                        && Objects.equals(x.getString("vipCode"), req.getString("vipCode")))) {
                    inst = x;
                }
            }
            if (inst == null) {
                return fail("NOT_FOUND", "会员套餐不存在");
            }
            int n = Math.max(1, req.getIntValue("serviceCount"));
            boolean back = "1".equals(req.getString("orderType"));
            if (!back && inst.getIntValue("residueCount") < n) {
                return fail("NOT_ENOUGH", "套餐剩余次数不足");
            }
            inst.put("residueCount", inst.getIntValue("residueCount") + (back ? n : -n));
            JSONObject change = new JSONObject(true);
            change.put("billNo", billNo());
            change.put("count", back ? n : -n);
            change.put("createTime", Data.now());
            change.put("afterCount", inst.getIntValue("residueCount"));
            // "101" is a use, as the app's record list keeps it.
            change.put("businessType", back ? "102" : "101");
            change.put("businessTypeName", back ? "退还" : "核销");
            change.put("_inst", inst.getIntValue("serviceInstId"));
            data.record("serviceChange", change);
            JSONObject r = ok();
            r.put("billNo", change.getString("billNo"));
            r.put("reqSeq", req.getString("reqSeq"));
            r.put("residueCount", inst.getIntValue("residueCount"));
            return r;
        });
        methods.put("query_vip_service_trans_list", req -> {
            List<JSONObject> hits = new ArrayList<>();
            for (JSONObject c : data.records("serviceChange")) {
                if (req.getInteger("serviceInstId") == null || req.getIntValue("serviceInstId") == c.getIntValue("_inst")) {
                    hits.add(c);
                }
            }
            int size = req.getIntValue("size") <= 0 ? 10 : req.getIntValue("size");
            int current = Math.max(1, req.getIntValue("current"));
            int from = Math.min(hits.size(), (current - 1) * size);
            JSONObject r = ok();
            r.put("total", hits.size());
            r.put("current", current);
            r.put("size", size);
            r.put("pages", (hits.size() + size - 1) / size);
            r.put("serviceChangeList", Data.cleanAll(hits.subList(from, Math.min(hits.size(), from + size))));
            return r;
        });
    }

    // ------------------------------------------------------------------ points mall (gift goods for points)

    /** Gift goods of the data file's "pmallGoods"; exchanges are kept as "pmallOrder" records (one per goods line). */
    private void pmall() {
        methods.put("query_pmall_goods_list", req -> {
            if (member(req) == null) {
                return fail("NOT_FOUND", "会员不存在");
            }
            return page(data.table("pmallGoods"), req, "goodsList");
        });
        methods.put("batch_exchange_pmall_goods", req -> {
            JSONObject m = member(req);
            if (m == null) {
                return fail("NOT_FOUND", "会员不存在");
            }
            List<JSONObject> lines = new ArrayList<>();
            BigDecimal pay = BigDecimal.ZERO;
            JSONArray wanted = req.getJSONArray("goodsList");
            for (int i = 0; wanted != null && i < wanted.size(); i++) {
                JSONObject w = wanted.getJSONObject(i);
                JSONObject g = null;
                for (JSONObject x : data.table("pmallGoods")) {
                    if (Objects.equals(x.getInteger("pmallGoodsId"), w.getInteger("pmallGoodsId"))) {
                        g = x;
                    }
                }
                if (g == null || !"0".equals(g.getString("goodsStatus"))) {
                    return fail("NOT_FOUND", "兑换商品不存在或已下架");
                }
                int n = Math.max(1, w.getIntValue("count"));
                JSONObject o = new JSONObject(true);
                o.put("orderId", data.records("pmallOrder").size() + lines.size() + 1);
                o.put("goodsName", g.getString("goodsName"));
                o.put("skuCode", g.getString("skuCode"));
                o.put("skuName", g.getString("goodsName"));
                o.put("goodsCount", n);
                o.put("payType", g.getString("payType"));
                o.put("singlePoint", g.getIntValue("point"));
                o.put("point", g.getIntValue("point") * n);
                lines.add(o);
                pay = pay.add(BigDecimal.valueOf((long) g.getIntValue("point") * n));
            }
            if (lines.isEmpty()) {
                return fail("EMPTY", "兑换商品不能为空");
            }
            if (d(m.get("pointCurrent")).compareTo(pay) < 0) {
                return fail("NOT_ENOUGH", "积分不足");
            }
            m.put("pointCurrent", d(m.get("pointCurrent")).subtract(pay));
            String bill = billNo();
            for (JSONObject o : lines) {
                o.put("orderNo", bill);
                o.put("vipCode", m.getString("vipCode"));
                o.put("vipName", m.getString("vipName"));
                o.put("vipMobile", m.getString("mobile"));
                o.put("status", "1");
                o.put("refundStatus", "0");
                o.put("orderTime", Data.now());
                o.put("reqSeq", req.getString("reqSeq"));
                data.record("pmallOrder", o);
            }
            JSONObject r = ok();
            r.put("billNo", bill);
            r.put("payPoint", pay);
            return r;
        });
        methods.put("pmall_order_list_query", req -> {
            // blank keys (the search screen's empty fields) do not filter
            for (String k : new String[]{"unitiveCode", "orderNo", "status", "startTime", "endTime"}) {
                if (req.getString(k) != null && req.getString(k).trim().isEmpty()) req.remove(k);
            }
            JSONObject m = req.getString("unitiveCode") == null ? null : member(req);
            if (req.getString("unitiveCode") != null && m == null) {
                return fail("NOT_FOUND", "会员不存在");
            }
            List<JSONObject> hits = new ArrayList<>();
            for (JSONObject o : data.records("pmallOrder")) {
                String t = o.getString("orderTime");
                if ((m == null || m.getString("vipCode").equals(o.getString("vipCode")))
                        && (req.getString("orderNo") == null || req.getString("orderNo").equals(o.getString("orderNo")))
                        && (req.getString("status") == null || req.getString("status").equals(o.getString("status")))
                        && (req.getString("startTime") == null || t.compareTo(req.getString("startTime")) >= 0)
                        && (req.getString("endTime") == null || t.compareTo(req.getString("endTime")) <= 0)) {
                    hits.add(o);
                }
            }
            return page(hits, req, "orderList");
        });
        methods.put("pmall_order_refund", req -> {
            List<JSONObject> lines = new ArrayList<>();
            for (JSONObject o : data.records("pmallOrder")) {
                if (Objects.equals(o.getString("orderNo"), req.getString("orderNo"))) {
                    lines.add(o);
                }
            }
            if (lines.isEmpty()) {
                return fail("NOT_FOUND", "兑换单不存在");
            }
            if ("1".equals(lines.get(0).getString("refundStatus"))) {
                return fail("REFUNDED", "兑换单已退货");
            }
            int back = 0;
            for (JSONObject o : lines) {
                back += o.getIntValue("point");
                o.put("refundStatus", "1");
                o.put("refundTime", Data.now());
            }
            JSONObject m = member(lines.get(0));
            m.put("pointCurrent", d(m.get("pointCurrent")).add(BigDecimal.valueOf(back)));
            JSONObject r = ok();
            r.put("refundPoint", back);
            return r;
        });
    }

    /** One page (current from 1, size default 10) of rows under the given list name, with total and pages. */
    private static JSONObject page(List<JSONObject> rows, JSONObject req, String listName) {
        int size = req.getIntValue("size") <= 0 ? 10 : req.getIntValue("size");
        int current = Math.max(1, req.getIntValue("current"));
        int from = Math.min(rows.size(), (current - 1) * size);
        JSONObject r = ok();
        r.put("total", rows.size());
        r.put("current", current);
        r.put("size", size);
        r.put("pages", (rows.size() + size - 1) / size);
        r.put(listName, Data.cleanAll(rows.subList(from, Math.min(rows.size(), from + size))));
        return r;
    }
}

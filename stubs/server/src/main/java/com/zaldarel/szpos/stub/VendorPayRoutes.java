/*
 * Keeps one in-memory ledger per instance that every gateway handler shares: each payment code's
 * balance is seeded on first use from the payWallet balance, trades are stored under both
 * vendor:orderNo and their generated trade number, and refunds are stored under vendor:refundNo.
 * Each handler checks the request's signature and merchant settings, then calls pay, trade,
 * refund, refundOf or close, and turns any Refused code into its vendor's reply form. The ledger
 * methods are synchronized on the instance, so concurrent requests see consistent balances.
 * register must run first: it mounts the routes, makes this instance the one the CCB refund socket
 * serves, and writes that socket's port into devconf ccb_port. The socket is opened only once per
 * process on loopback, so a later register call points it at the newer instance.
 */
package com.zaldarel.szpos.stub;

// Stand-in for the pay gateways that pay modes reach at their own addresses: pay code 24's bank SDKs by
// trdPayType at the pay-mode "gateWay" {{host}}/trdpay/<type> (HYSH, CCB, BOCOM, YSE, YYF, MKB; CCB's
// refund platform on a socket at devconf ccb_refgateway:ccb_port), UMS (pay code 40) at devconf umsUrl,
// TQ (09) at /tq and WP (10) at /wp. Payers are the payment codes they scan (data "payWallet"); each
// gateway checks the request's signature as its SDK makes it, draws the amount from the payer's code,
// refunds no more than was paid, and answers in the form its SDK reads.
// Keys: pay mode 24's privateKey is the merchant's key (and HYSH's HMAC secret); the gateways sign and
// seal their answers with the same pair, whose public half is pay mode 24's publicKey.

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class VendorPayRoutes {

    private final StubServer server;
    private final Data data;

    VendorPayRoutes(StubServer server) {
        this.server = server;
        this.data = server.data;
    }

    void register() {
        server.prefix("/trdpay/hysh/", this::hysh);
        server.prefix("/trdpay/ccb", this::ccb);
        server.prefix("/trdpay/bocom/", this::bocom);
        server.prefix("/trdpay/yse", this::yse);
        server.prefix("/trdpay/yyf/", this::yyf);
        server.prefix("/trdpay/mkb", this::mkb);
        server.prefix("/ums/", this::ums);
        server.prefix("/tq/", this::tq);
        server.prefix("/wp/", this::wp);
        ccbServed = this;
        JSONObject port = data.find("devConf", "itemCode", "ccb_port");
        try {
            if (port != null) {
                port.put("itemValue", String.valueOf(ccbRefundPlatform()));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ------------------------------------------------------------------ payers and payments

    /** Why a gateway refuses: its code and the text the cashier sees. */
    static final class Refused extends Exception {
        final String code;

        Refused(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One payment: the gateway, the merchant's order number, the payer's code, paid and refunded. */
    static final class Trade {
        String vendor;
        String orderNo;
        String tradeNo;
        String code;
        String channel;
        BigDecimal amount;
        BigDecimal refunded = BigDecimal.ZERO;
        boolean closed;
    }

    /** One refund of a trade. */
    static final class Refund {
        Trade trade;
        String refundNo;
        String refundId;
        BigDecimal amount;
    }

    private final Map<String, BigDecimal> wallets = new HashMap<>();
    /** Trades by vendor:orderNo and by tradeNo; refunds by vendor:refundNo. */
    private final Map<String, Trade> trades = new HashMap<>();
    private final Map<String, Refund> refunds = new HashMap<>();

    /** W WeChat, A Alipay, U UnionPay, S digital yuan; null for a code that is no payment code. */
    static String channel(String code) {
        if (code == null || !code.matches("\\d{18}")) {
            return null;
        }
        int p = Integer.parseInt(code.substring(0, 2));
        return p >= 10 && p <= 15 ? "W" : p >= 25 && p <= 30 ? "A" : p == 62 ? "U" : p == 1 ? "S" : null;
    }

    /** What the payer behind a code still holds (data payWallet.balance at the start). */
    synchronized BigDecimal balance(String code) throws Refused {
        if (channel(code) == null) {
            throw new Refused("UNKNOWN_CODE", "付款码无效");
        }
        return wallets.computeIfAbsent(code, c -> Data.dec(data.object("payWallet").getString("balance")));
    }

    synchronized Trade pay(String vendor, String orderNo, String code, BigDecimal amount) throws Refused {
        BigDecimal left = balance(code);
        if (orderNo == null || orderNo.isEmpty() || trades.containsKey(vendor + ":" + orderNo)) {
            throw new Refused("ORDER_REPEAT", "商户订单号重复");
        }
        if (amount == null || amount.signum() <= 0) {
            throw new Refused("AMOUNT_ERROR", "交易金额错误");
        }
        if (left.compareTo(amount) < 0) {
            throw new Refused("NO_BALANCE", "余额不足");
        }
        wallets.put(code, left.subtract(amount));
        Trade t = new Trade();
        t.vendor = vendor;
        t.orderNo = orderNo;
        t.tradeNo = vendor.toUpperCase() + id();
        t.code = code;
        t.channel = channel(code);
        t.amount = amount;
        trades.put(vendor + ":" + orderNo, t);
        trades.put(t.tradeNo, t);
        return t;
    }

    /** A trade of the vendor by the merchant's order number or by the trade number. */
    synchronized Trade trade(String vendor, String no) {
        Trade t = trades.get(vendor + ":" + no);
        if (t == null) {
            t = trades.get(no);
        }
        return t != null && t.vendor.equals(vendor) ? t : null;
    }

    synchronized Refund refund(String vendor, Trade t, String refundNo, BigDecimal amount) throws Refused {
        if (t == null || t.closed) {
            throw new Refused("ORDER_NOT_EXIST", "原交易不存在");
        }
        if (refundNo != null && refunds.containsKey(vendor + ":" + refundNo)) {
            throw new Refused("REFUND_REPEAT", "退款单号重复");
        }
        if (amount == null || amount.signum() <= 0 || t.refunded.add(amount).compareTo(t.amount) > 0) {
            throw new Refused("REFUND_EXCEED", "退款金额超过可退金额");
        }
        t.refunded = t.refunded.add(amount);
        wallets.put(t.code, wallets.get(t.code).add(amount));
        Refund r = new Refund();
        r.trade = t;
        r.refundNo = refundNo == null ? id() : refundNo;
        r.refundId = "R" + t.tradeNo.substring(0, 2) + id();
        r.amount = amount;
        refunds.put(vendor + ":" + r.refundNo, r);
        return r;
    }

    synchronized Refund refundOf(String vendor, String refundNo) {
        return refunds.get(vendor + ":" + refundNo);
    }

    /** Gives back what is left of a trade and closes it (a cancelled or voided payment). */
    synchronized void close(Trade t) throws Refused {
        if (t.amount.compareTo(t.refunded) > 0) {
            refund(t.vendor, t, null, t.amount.subtract(t.refunded));
        }
        t.closed = true;
    }

    private static String id() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 16).toUpperCase();
    }

    // ------------------------------------------------------------------ settings and keys

    private String conf(String itemCode) {
        JSONObject row = data.find("devConf", "itemCode", itemCode);
        return row == null ? null : row.getString("itemValue");
    }

    private String param(String itemCode) {
        JSONObject mode = data.find("payMode", "payCode", "24");
        JSONArray list = mode == null ? null : mode.getJSONArray("confList");
        for (int i = 0; list != null && i < list.size(); i++) {
            if (itemCode.equals(list.getJSONObject(i).getString("itemCode"))) {
                return list.getJSONObject(i).getString("itemValue");
            }
        }
        return null;
    }

    PrivateKey privateKey() throws Exception {
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(param("privateKey"))));
    }

    PublicKey publicKey() throws Exception {
        RSAPrivateCrtKey k = (RSAPrivateCrtKey) privateKey();
        return KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(k.getModulus(), k.getPublicExponent()));
    }

    String rsaSign(String alg, String text) throws Exception {
        java.security.Signature s = java.security.Signature.getInstance(alg);
        s.initSign(privateKey());
        s.update(text.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(s.sign());
    }

    boolean rsaVerify(String alg, String text, String sign) {
        try {
            java.security.Signature s = java.security.Signature.getInstance(alg);
            s.initVerify(publicKey());
            s.update(text.getBytes(StandardCharsets.UTF_8));
            return sign != null && s.verify(Base64.getMimeDecoder().decode(sign));
        } catch (Exception e) {
            return false;
        }
    }

    static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x & 0xff));
        }
        return s.toString();
    }

    static byte[] hmacSha256(String key, String text) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
    }

    static String sha256(String text) throws Exception {
        return hex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
    }

    static String money(BigDecimal v) {
        return Data.money(v);
    }

    static String fen(BigDecimal v) {
        return v.movePointRight(2).setScale(0, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    static BigDecimal yuan(String fen) {
        return Data.dec(fen).movePointLeft(2);
    }

    static StubServer.Res json(Object o) {
        return StubServer.Res.json(JSON.toJSONString(o));
    }

    // ------------------------------------------------------------------ HYSH (member vouchers)

    /** HYSH member tokens from loginByCode: token -> member code. */
    private final Map<String, String> hyshTokens = new HashMap<>();

    /**
     * cashierApi at {gateWay}/cashierApi/...: X-Signature = upper-case hex HMAC-SHA256 (key: pay mode 24
     * privateKey) of "METHOD path?query", the headers Accept, Content-Length, Content-Type, Host, X-App-Id,
     * X-Date, X-Nonce sorted as "Name: value" lines, a blank line and the body. Members log in by their code
     * (their voucher balance is what the code holds); an order draws its voucher_amount from the member and
     * the rest from payment_code. Replies {code: 200, message, data}.
     */
    private StubServer.Res hysh(StubServer.Req req) throws Exception {
        String body = req.text();
        StringBuilder query = new StringBuilder();
        req.query.forEach((k, v) -> query.append(query.length() == 0 ? "?" : "&").append(k).append('=').append(v));
        Map<String, String> headers = new TreeMap<>();
        for (String h : new String[]{"Accept", "Host", "X-App-Id", "X-Date", "X-Nonce"}) {
            headers.put(h, req.header(h));
        }
        if (!body.isEmpty()) {
            headers.put("Content-Length", String.valueOf(req.body.length));
            headers.put("Content-Type", req.contentType.split(";")[0].trim());
        }
        StringBuilder signed = new StringBuilder(req.method).append(' ').append(req.path).append(query).append('\n');
        headers.forEach((k, v) -> signed.append(k).append(": ").append(v).append('\n'));
        signed.setLength(signed.length() - 1);
        signed.append("\n\n").append(body);
        JSONObject r = new JSONObject(true);
        JSONObject d = new JSONObject(true);
        String api = req.path.substring("/trdpay/hysh".length());
        if (!hex(hmacSha256(String.valueOf(param("privateKey")), signed.toString())).toUpperCase().equals(req.header("X-Signature"))
                || !String.valueOf(conf("hysh_appid")).equals(req.header("X-App-Id"))) {
            r.put("code", 401);
            r.put("message", "签名错误");
            return json(r);
        }
        JSONObject in = body.isEmpty() ? new JSONObject() : JSON.parseObject(body);
        try {
            switch (api) {
                case "/cashierApi/user/loginByCode": {
                    String code = in.getString("code");
                    if (channel(code) == null) {
                        throw new Refused("404", "会员不存在");
                    }
                    String token = "T" + id();
                    hyshTokens.put(token, code);
                    d.put("token", token);
                    d.put("left_coupon_amount", money(balance(code)));
                    break;
                }
                case "/cashierApi/order/backupCreate": {
                    String member = hyshTokens.get(in.getString("user_token"));
                    if (member == null) {
                        throw new Refused("403", "会员未登录");
                    }
                    BigDecimal total = Data.dec(in.getString("order_amount"));
                    BigDecimal voucher = Data.dec(in.getString("voucher_amount"));
                    String payCode = in.getString("payment_code");
                    if (voucher.compareTo(total) > 0 || (payCode == null && voucher.compareTo(total) < 0)) {
                        throw new Refused("400", "抵用券金额与订单金额不符");
                    }
                    if (payCode != null && balance(payCode).compareTo(total.subtract(voucher)) < 0) {
                        throw new Refused("NO_BALANCE", "余额不足");
                    }
                    String sn = "HY" + id();
                    // The voucher part from the member, the rest from the payment code (a second trade, sn + "/code").
                    if (voucher.signum() > 0) {
                        pay("hysh", sn, member, voucher);
                    }
                    if (payCode != null && total.compareTo(voucher) > 0) {
                        pay("hysh", sn + "/code", payCode, total.subtract(voucher));
                    }
                    d.put("sn", sn);
                    d.put("status", "100");
                    d.put("order_amount", money(total));
                    break;
                }
                case "/cashierApi/order/get": {
                    Trade t = hyshTrade(req.query.get("sn"));
                    if (t == null) {
                        throw new Refused("404", "订单不存在");
                    }
                    d.put("sn", req.query.get("sn"));
                    d.put("status", t.closed ? "300" : "100");
                    break;
                }
                case "/cashierApi/order/cancel": {
                    String sn = in.getString("sn");
                    for (String part : new String[]{sn, sn + "/code"}) {
                        Trade t = trade("hysh", part);
                        if (t != null) {
                            close(t);
                        }
                    }
                    d.put("sn", sn);
                    break;
                }
                case "/cashierApi/order/refund": {
                    String sn = in.getString("order_sn");
                    BigDecimal amount = Data.dec(in.getString("refund_amount"));
                    Trade voucher = trade("hysh", sn);
                    Trade byCode = trade("hysh", sn + "/code");
                    BigDecimal left = BigDecimal.ZERO;
                    for (Trade t : new Trade[]{voucher, byCode}) {
                        left = t == null || t.closed ? left : left.add(t.amount.subtract(t.refunded));
                    }
                    if (voucher == null && byCode == null) {
                        throw new Refused("404", "订单不存在");
                    }
                    if (amount.signum() <= 0 || amount.compareTo(left) > 0) {
                        throw new Refused("REFUND_EXCEED", "退款金额超过可退金额");
                    }
                    // Back to the member's vouchers first, then to the payment code.
                    for (Trade t : new Trade[]{voucher, byCode}) {
                        if (t != null && !t.closed && amount.signum() > 0) {
                            BigDecimal part = amount.min(t.amount.subtract(t.refunded));
                            if (part.signum() > 0) {
                                refund("hysh", t, null, part);
                                amount = amount.subtract(part);
                            }
                        }
                    }
                    d.put("order_sn", sn);
                    d.put("refund_amount", in.getString("refund_amount"));
                    break;
                }
                default:
                    throw new Refused("404", "不支持的接口：" + api);
            }
            r.put("code", 200);
            r.put("message", "成功");
            r.put("data", d);
        } catch (Refused e) {
            r.put("code", e.code);
            r.put("message", e.getMessage());
        }
        return json(r);
    }

    private Trade hyshTrade(String sn) {
        Trade t = trade("hysh", String.valueOf(sn));
        return t != null ? t : trade("hysh", sn + "/code");
    }

    // ------------------------------------------------------------------ CCB (QR pay; refunds on the refund platform)

    /**
     * CCB's pay API at {gateWay}?MERCHANTID=..&POSID=..&BRANCHID=..&ccbParam=..: ccbParam is the whole
     * parameter string, DES/ECB/PKCS5 keyed with the first 8 of the last 30 characters of devconf ccb_pubkey,
     * Base64 and URL-encoded. TXCODE PAY100 pays ORDERID with QRCODE; PAY101 and PAY102 look it up.
     * Replies JSON {RESULT: Y or N, ORDERID, QRCODETYPE (1 CCB, 2 WeChat, 3 Alipay, 4 UnionPay), ...}.
     */
    private StubServer.Res ccb(StubServer.Req req) throws Exception {
        Map<String, String> in = new HashMap<>();
        try {
            String key = String.valueOf(conf("ccb_pubkey")).trim();
            key = key.substring(Math.max(0, key.length() - 30)).substring(0, 8);
            Cipher des = Cipher.getInstance("DES/ECB/PKCS5Padding");
            des.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "DES"));
            String plain = new String(des.doFinal(Base64.getMimeDecoder().decode(req.query.get("ccbParam"))), StandardCharsets.UTF_8);
            for (String kv : plain.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) {
                    in.put(kv.substring(0, i), kv.substring(i + 1));
                }
            }
        } catch (Exception e) {
            in.clear();
        }
        boolean merchant = !in.isEmpty();
        for (String[] f : new String[][]{{"MERCHANTID", "ccb_mchid"}, {"POSID", "ccb_posid"}, {"BRANCHID", "ccb_branchid"}}) {
            merchant &= Objects.equals(conf(f[1]), req.query.get(f[0])) && Objects.equals(conf(f[1]), in.get(f[0]));
        }
        JSONObject r = new JSONObject(true);
        r.put("ORDERID", in.getOrDefault("ORDERID", ""));
        r.put("QRCODETYPE", ccbQrType(channel(in.get("QRCODE"))));
        try {
            if (!merchant) {
                throw new Refused("0130Z1100001", "商户信息校验失败");
            }
            Trade t;
            if ("PAY100".equals(in.get("TXCODE"))) {
                t = pay("ccb", in.get("ORDERID"), in.get("QRCODE"), Data.dec(in.get("AMOUNT")));
            } else if ("PAY101".equals(in.get("TXCODE")) || "PAY102".equals(in.get("TXCODE"))) {
                t = trade("ccb", in.get("ORDERID"));
                if (t == null || t.closed) {
                    throw new Refused("0130Z1100004", "订单不存在");
                }
            } else {
                throw new Refused("0130Z1100002", "不支持的交易：" + in.get("TXCODE"));
            }
            r.put("RESULT", "Y");
            r.put("AMOUNT", money(t.amount));
            r.put("QRCODETYPE", ccbQrType(t.channel));
            r.put("TRACEID", t.tradeNo);
        } catch (Refused e) {
            r.put("RESULT", "N");
            r.put("ERRCODE", e.code);
            r.put("ERRMSG", e.getMessage());
        }
        return json(r);
    }

    private static String ccbQrType(String channel) {
        return "W".equals(channel) ? "2" : "A".equals(channel) ? "3" : "U".equals(channel) ? "4" : "1";
    }

    /** The server whose refunds the CCB refund platform serves, and that platform's port (one per process). */
    private static volatile VendorPayRoutes ccbServed;
    private static int ccbPort;

    /**
     * CCB's refund platform at devconf ccb_refgateway:ccb_port (127.0.0.1 and this listener's port): one XML
     * TX request per connection, read to its end, answered in GB18030.
     */
    private static synchronized int ccbRefundPlatform() throws IOException {
        if (ccbPort == 0) {
            ServerSocket socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            ccbPort = socket.getLocalPort();
            Thread t = new Thread(() -> {
                while (!socket.isClosed()) {
                    try (Socket s = socket.accept()) {
                        s.setSoTimeout(10000);
                        String request = new String(s.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                        VendorPayRoutes served = ccbServed;
                        s.getOutputStream().write((served == null ? "" : served.ccbRefund(request)).getBytes("GB18030"));
                    } catch (IOException e) {
                        // the next connection
                    }
                }
            }, "ccb-refund-platform");
            t.setDaemon(true);
            t.start();
        }
        return ccbPort;
    }

    /** TX 5W1004: the operator (CUST_ID, USER_ID, PASSWORD from the ccb_* settings) refunds MONEY of ORDER. */
    String ccbRefund(String xml) {
        String code = "000000";
        String msg = "交易成功";
        String info = "";
        try {
            if (!Objects.equals(conf("ccb_mchid"), PayRoutes.node(xml, "CUST_ID")) || !Objects.equals(conf("ccb_userid"), PayRoutes.node(xml, "USER_ID"))
                    || !Objects.equals(conf("ccb_password"), PayRoutes.node(xml, "PASSWORD"))) {
                throw new Refused("0130Z0100001", "操作员或密码错误");
            }
            if (!"5W1004".equals(PayRoutes.node(xml, "TX_CODE"))) {
                throw new Refused("0130Z0100002", "交易码错误");
            }
            Refund rf = refund("ccb", trade("ccb", PayRoutes.node(xml, "ORDER")), PayRoutes.node(xml, "REFUND_CODE"),
                    Data.dec(PayRoutes.node(xml, "MONEY")));
            info = "<TX_INFO><ORDER_NUM>" + rf.trade.orderNo + "</ORDER_NUM><PAY_AMOUNT>" + money(rf.trade.amount) + "</PAY_AMOUNT><AMOUNT>"
                    + money(rf.amount) + "</AMOUNT></TX_INFO>";
        } catch (Refused e) {
            code = e.code.startsWith("0130") ? e.code : "0130Z0100009";
            msg = e.getMessage();
        }
        return "<?xml version=\"1.0\" encoding=\"GB18030\" standalone=\"yes\" ?><TX><REQUEST_SN>" + PayRoutes.node(xml, "REQUEST_SN")
                + "</REQUEST_SN><CUST_ID>" + PayRoutes.node(xml, "CUST_ID") + "</CUST_ID><TX_CODE>5W1004</TX_CODE><RETURN_CODE>" + code
                + "</RETURN_CODE><RETURN_MSG>" + msg + "</RETURN_MSG><LANGUAGE>CN</LANGUAGE>" + info + "</TX>";
    }

    // ------------------------------------------------------------------ BOCOM (open platform)

    /**
     * BOCOM's open platform at {gateWay}/api/...: a form of app_id, msg_id, fmt_type, charset, sign_type,
     * timestamp, biz_content and sign, SHA256withRSA of the others sorted as k=v&... (empty ones left out).
     * Replies {rsp_biz_content, sign}, the signed JSON {rsp_code, rsp_msg, biz_state, rsp_head, rsp_body}.
     * The scan-code API (pmssMpng) takes yuan; the digital-yuan API (walletpay, codes 01...) takes fen.
     */
    private StubServer.Res bocom(StubServer.Req req) throws Exception {
        StringBuilder signed = new StringBuilder();
        req.query.forEach((k, v) -> {
            if (!"sign".equals(k) && v != null && !v.isEmpty()) {
                signed.append(signed.length() > 0 ? "&" : "").append(k).append('=').append(v);
            }
        });
        JSONObject body = new JSONObject(true);
        String code = "0000";
        String msg = "交易成功";
        try {
            if (!rsaVerify("SHA256withRSA", signed.toString(), req.query.get("sign")) || !Objects.equals(conf("bocom_appid"), req.query.get("app_id"))) {
                throw new Refused("SIGN_ERROR", "验签失败");
            }
            JSONObject biz = JSON.parseObject(req.query.get("biz_content"));
            JSONObject head = biz.getJSONObject("req_head");
            JSONObject in = biz.getJSONObject("req_body");
            if (!Objects.equals(conf("bocom_merptcid"), in.containsKey("mcht_id") ? in.getString("mcht_id") : in.getString("mer_ptc_id"))) {
                throw new Refused("MER_ERROR", "商户编号错误");
            }
            switch (req.path.substring("/trdpay/bocom/api".length())) {
                case "/pmssMpng/MPNG210002/v1": {
                    Trade t = pay("bocom", in.getString("pay_mer_tran_no"), in.getString("scan_code_text"), Data.dec(in.getString("total_amount")));
                    body.put("sys_order_no", t.tradeNo);
                    body.put("total_amount", money(t.amount));
                    break;
                }
                case "/pmssMpng/MPNG020702/v1": {
                    Trade t = trade("bocom", in.getString("pay_mer_tran_no"));
                    body.put("order_status", t == null ? "NOTEXIST" : t.closed ? "CLOSED" : "PAIED");
                    if (t != null) {
                        body.put("sys_order_no", t.tradeNo);
                        body.put("total_amount", money(t.amount));
                    }
                    break;
                }
                case "/pmssMpng/MPNG020701/v1": {
                    Refund rf = refund("bocom", trade("bocom", in.getString("sys_order_no")), in.getString("refund_mer_tran_no"), Data.dec(in.getString("amount")));
                    body.put("sys_order_no", rf.refundId);
                    body.put("refund_amount", money(rf.amount));
                    break;
                }
                case "/pmssMpng/MPNG020703/v1": {
                    Refund rf = refundOf("bocom", in.getString("refund_mer_tran_no"));
                    body.put("order_status", rf == null ? "NOTEXIST" : "REFUNDED");
                    if (rf != null) {
                        body.put("refund_amount", money(rf.amount));
                    }
                    break;
                }
                case "/walletpay/misPayOrder/v1": {
                    Trade t = pay("bocom", head.getString("trace_no"), in.getString("auth_code"), yuan(in.getString("total_amount")));
                    body.put("mcht_order_no", t.orderNo);
                    body.put("sys_order_no", t.tradeNo);
                    body.put("total_amount", fen(t.amount));
                    break;
                }
                case "/walletpay/misRefund/v2": {
                    Refund rf = refund("bocom", trade("bocom", in.getString("orig_mcht_order_no")), head.getString("trace_no"), yuan(in.getString("refund_amount")));
                    body.put("sys_order_no", rf.refundId);
                    body.put("refund_amount", fen(rf.amount));
                    break;
                }
                case "/walletpay/misQueryOrder/v3": {
                    // trans_type 01 asks for a payment, 02 for a refund, by its trace number; txn_state 05 = done.
                    String no = in.getString("orig_trace_no");
                    Refund rf = "02".equals(in.getString("trans_type")) ? refundOf("bocom", no) : null;
                    Trade t = "02".equals(in.getString("trans_type")) ? null : trade("bocom", no);
                    body.put("txn_state", rf != null || (t != null && !t.closed) ? "05" : "03");
                    body.put("mcht_order_no", rf != null ? rf.refundNo : t != null ? t.orderNo : no);
                    if (rf != null || t != null) {
                        body.put("sys_order_no", rf != null ? rf.refundId : t.tradeNo);
                        body.put("total_amount", fen(rf != null ? rf.amount : t.amount));
                    } else {
                        msg = "订单不存在";
                    }
                    break;
                }
                default:
                    throw new Refused("API_NOT_EXIST", "不支持的接口");
            }
        } catch (Refused e) {
            code = e.code;
            msg = e.getMessage();
        }
        String state = "0000".equals(code) ? "S" : "F";
        JSONObject head = new JSONObject(true);
        head.put("response_status", state);
        head.put("response_code", code);
        head.put("response_msg", msg);
        JSONObject biz = new JSONObject(true);
        biz.put("rsp_code", "SIGN_ERROR".equals(code) ? "1001" : "0000");
        biz.put("rsp_msg", msg);
        biz.put("biz_state", state);
        biz.put("rsp_head", head);
        biz.put("rsp_body", body);
        JSONObject r = new JSONObject(true);
        r.put("rsp_biz_content", biz.toJSONString());
        r.put("sign", rsaSign("SHA256withRSA", biz.toJSONString()));
        return json(r);
    }

    // ------------------------------------------------------------------ YSE

    /**
     * YSE's gateway at {gateWay}: a form whose sign is SHA1withRSA of the other fields sorted as k=v&...
     * (empty ones left out), Base64 and URL-encoded. Serves ysepay.online.barcodepay, the one call the SDK
     * sends to its gateWay (its queries and refunds go to fixed public hosts). Replies
     * {ysepay_online_barcodepay_response: {code: "10000", trade_status, channel_send_sn, ...}, sign}.
     */
    private StubServer.Res yse(StubServer.Req req) throws Exception {
        String method = String.valueOf(req.query.get("method"));
        StringBuilder signed = new StringBuilder();
        req.query.forEach((k, v) -> {
            if (!"sign".equals(k) && v != null && !v.isEmpty()) {
                signed.append(signed.length() > 0 ? "&" : "").append(k).append('=').append(v);
            }
        });
        JSONObject r = new JSONObject(true);
        try {
            String sign = req.query.get("sign") == null ? null : URLDecoder.decode(req.query.get("sign"), StandardCharsets.UTF_8);
            if (!rsaVerify("SHA1withRSA", signed.toString(), sign) || !Objects.equals(conf("yse_partnerid"), req.query.get("partner_id"))) {
                throw new Refused("40002", "验签失败");
            }
            JSONObject in = JSON.parseObject(req.query.get("biz_content"));
            if (!"ysepay.online.barcodepay".equals(method)) {
                throw new Refused("40004", "不支持的接口：" + method);
            }
            if (!Objects.equals(conf("yse_sellerid"), in.getString("seller_id"))) {
                throw new Refused("40004", "收款商户号错误");
            }
            Trade t = pay("yse", in.getString("out_trade_no"), in.getString("auth_code"), Data.dec(in.getString("total_amount")));
            r.put("code", "10000");
            r.put("msg", "Success");
            r.put("out_trade_no", t.orderNo);
            r.put("trade_no", t.tradeNo);
            r.put("trade_status", "TRADE_SUCCESS");
            r.put("total_amount", money(t.amount));
            r.put("channel_send_sn", "C" + t.tradeNo);
        } catch (Refused e) {
            r.put("code", e.code.startsWith("400") ? e.code : "40004");
            r.put("msg", e.getMessage());
            r.put("sub_code", e.code);
        }
        JSONObject out = new JSONObject(true);
        out.put(method.replace('.', '_') + "_response", r);
        out.put("sign", rsaSign("SHA1withRSA", r.toJSONString()));
        return json(out);
    }

    // ------------------------------------------------------------------ YYF

    /**
     * YYF at {gateWay}/yyfsevr/order/...: JSON whose sign is the RSA encryption (PKCS#1 blocks with pay mode
     * 24's publicKey, Base64) of the SHA-256 hex of the other fields sorted as k=v&...; amounts in fen.
     * Replies {code: "000000", msg, data}. A refund's tag (1 Alipay, 2 WeChat, 3 UnionPay) must name the
     * payment's channel.
     */
    private StubServer.Res yyf(StubServer.Req req) throws Exception {
        JSONObject in = JSON.parseObject(req.text());
        StringBuilder signed = new StringBuilder();
        new TreeMap<>(in).forEach((k, v) -> {
            if (!"sign".equals(k)) {
                signed.append(signed.length() > 0 ? "&" : "").append(k).append('=').append(v);
            }
        });
        JSONObject r = new JSONObject(true);
        JSONObject d = new JSONObject(true);
        try {
            String digest;
            try {
                Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                rsa.init(Cipher.DECRYPT_MODE, privateKey());
                byte[] sign = Base64.getMimeDecoder().decode(in.getString("sign"));
                int block = ((RSAPrivateCrtKey) privateKey()).getModulus().bitLength() / 8;
                StringBuilder plain = new StringBuilder();
                for (int i = 0; i < sign.length; i += block) {
                    plain.append(new String(rsa.doFinal(sign, i, Math.min(block, sign.length - i)), StandardCharsets.UTF_8));
                }
                digest = plain.toString();
            } catch (Exception e) {
                digest = null;
            }
            if (!sha256(signed.toString()).equals(digest) || !Objects.equals(conf("yyf_agetid"), in.getString("agetId"))
                    || !Objects.equals(conf("yyf_custid"), in.getString("custId"))) {
                throw new Refused("100002", "验签失败");
            }
            switch (req.path.substring("/trdpay/yyf".length())) {
                case "/yyfsevr/order/scanByMerchant":
                case "/yyfsevr/order/tradeQuery": {
                    Trade t = req.path.endsWith("/scanByMerchant")
                            ? pay("yyf", in.getString("orderNo"), in.getString("code"), yuan(in.getString("txamt")))
                            : trade("yyf", in.getString("orderNo"));
                    if (t == null || t.closed) {
                        throw new Refused("100004", "订单不存在");
                    }
                    d.put("orderNo", t.orderNo);
                    d.put("torderNo", t.tradeNo);
                    d.put("txamt", fen(t.amount));
                    break;
                }
                case "/yyfsevr/order/refund": {
                    Trade t = trade("yyf", in.getString("tOrderNo"));
                    if (t != null && !String.valueOf("AWU".indexOf(t.channel) + 1).equals(in.getString("tag"))) {
                        throw new Refused("100005", "退款渠道与原交易不符");
                    }
                    Refund rf = refund("yyf", t, in.getString("orderNo"), yuan(in.getString("refundAmount")));
                    d.put("orderNo", rf.refundNo);
                    d.put("orderFlowNo", rf.refundId);
                    d.put("refundAmt", fen(rf.amount));
                    break;
                }
                case "/yyfsevr/order/refundQuery": {
                    Refund rf = refundOf("yyf", in.getString("orderNo"));
                    if (rf == null) {
                        throw new Refused("100004", "订单不存在");
                    }
                    d.put("orderNo", rf.refundNo);
                    d.put("refundAmt", fen(rf.amount));
                    break;
                }
                default:
                    throw new Refused("100404", "不支持的接口");
            }
            r.put("code", "000000");
            r.put("msg", "成功");
            r.put("data", d);
        } catch (Refused e) {
            r.put("code", e.code.matches("\\d+") ? e.code : "100001");
            r.put("msg", e.getMessage());
        }
        return json(r);
    }

    // ------------------------------------------------------------------ MKB

    /**
     * MKB at {gateWay}: JSON {method, supplierCode, requestId, version, timestamp, data, sign}, sign =
     * SHA256withRSA of the JSON of the other fields with their keys sorted; data is the business JSON.
     * Replies {code: "10000", message, data}.
     */
    private StubServer.Res mkb(StubServer.Req req) throws Exception {
        JSONObject in = JSON.parseObject(req.text());
        TreeMap<String, Object> signed = new TreeMap<>(in);
        signed.remove("sign");
        JSONObject r = new JSONObject(true);
        JSONObject d = new JSONObject(true);
        try {
            if (!rsaVerify("SHA256withRSA", JSON.toJSONString(signed), in.getString("sign"))
                    || !Objects.equals(conf("mkb_supplierCode"), in.getString("supplierCode"))) {
                throw new Refused("40001", "签名错误");
            }
            JSONObject p = JSON.parseObject(in.getString("data"));
            switch (String.valueOf(in.getString("method"))) {
                case "api.pay.order.settlement.create": {
                    if (!Objects.equals(conf("mkb_deviceCode"), p.getString("deviceCode"))) {
                        throw new Refused("40003", "设备未登记");
                    }
                    Trade t = pay("mkb", p.getString("deviceOrderId"), p.getString("cardNo"), Data.dec(p.getString("payMoney")));
                    d.put("orderId", t.tradeNo);
                    d.put("deviceOrderId", t.orderNo);
                    d.put("payMoney", money(t.amount));
                    break;
                }
                case "api.pay.order.refund": {
                    Refund rf = refund("mkb", trade("mkb", p.getString("orderId")), null, yuan(p.getString("refundAmount")));
                    d.put("recordId", rf.refundId);
                    d.put("money", fen(rf.amount));
                    break;
                }
                default:
                    throw new Refused("40004", "不支持的接口");
            }
            r.put("code", "10000");
            r.put("message", "成功");
            r.put("data", d);
        } catch (Refused e) {
            r.put("code", e.code.matches("\\d+") ? e.code : "20001");
            r.put("message", e.getMessage());
        }
        return json(r);
    }

    // ------------------------------------------------------------------ UMS (pay code 40)

    /**
     * UMS at devconf umsUrl: JSON bodies with Authorization "OPEN-BODY-SIG AppId=..,Timestamp=..,Nonce=..,
     * Signature=..", Signature = Base64 HmacSHA256 (key umsSecret) of AppId + Timestamp + Nonce + the hex
     * SHA-256 of the body; merchantCode and terminalCode as in the settings; amounts in fen. Replies
     * {errCode: "00", errInfo, ...}.
     */
    private StubServer.Res ums(StubServer.Req req) throws Exception {
        String body = req.text();
        String authorization = String.valueOf(req.header("Authorization"));
        Map<String, String> auth = new HashMap<>();
        Matcher m = Pattern.compile("(\\w+)=\"([^\"]*)\"").matcher(authorization);
        while (m.find()) {
            auth.put(m.group(1), m.group(2));
        }
        JSONObject r = new JSONObject(true);
        try {
            String expected = Base64.getEncoder().encodeToString(hmacSha256(String.valueOf(conf("umsSecret")),
                    auth.get("AppId") + auth.get("Timestamp") + auth.get("Nonce") + sha256(body)));
            if (!authorization.startsWith("OPEN-BODY-SIG ") || !Objects.equals(conf("umsAppId"), auth.get("AppId")) || !expected.equals(auth.get("Signature"))) {
                throw new Refused("SIGN_ERROR", "签名错误");
            }
            JSONObject in = JSON.parseObject(body);
            if (!Objects.equals(conf("umsMerchantCode"), in.getString("merchantCode")) || !Objects.equals(conf("terminalCode"), in.getString("terminalCode"))) {
                throw new Refused("MERCHANT_ERROR", "商户号或终端号错误");
            }
            r.put("errCode", "00");
            r.put("errInfo", "成功");
            Trade t = null;
            Refund rf = null;
            switch (req.path.substring("/ums".length())) {
                case "/pay":
                    t = pay("ums", in.getString("merchantOrderId"), in.getString("payCode"), yuan(in.getString("transactionAmount")));
                    break;
                case "/query":
                    t = trade("ums", in.getString("merchantOrderId"));
                    if (t == null) {
                        throw new Refused("ORDER_NOT_EXIST", "订单不存在");
                    }
                    r.put("queryResCode", t.closed ? "3" : "0");
                    r.put("orderStatus", t.closed ? "TRADE_CLOSED" : "TRADE_SUCCESS");
                    break;
                case "/refund":
                    rf = refund("ums", trade("ums", in.getString("originalOrderId")), in.getString("refundRequestId"), yuan(in.getString("transactionAmount")));
                    break;
                case "/query-refund":
                    rf = refundOf("ums", in.getString("refundRequestId"));
                    if (rf == null) {
                        throw new Refused("ORDER_NOT_EXIST", "退款不存在");
                    }
                    r.put("queryResCode", "00");
                    break;
                case "/voidpayment":
                    t = trade("ums", in.getString("originalOrderId"));
                    if (t == null) {
                        throw new Refused("ORDER_NOT_EXIST", "订单不存在");
                    }
                    close(t);
                    break;
                default:
                    throw new Refused("API_NOT_EXIST", "不支持的接口");
            }
            if (t != null) {
                r.put("merchantOrderId", t.orderNo);
                r.put("orderId", t.tradeNo);
                r.put("amount", Long.parseLong(fen(t.amount)));
                r.put("transactionAmount", Long.parseLong(fen(t.amount)));
                r.put("thirdPartyName", umsChannel(t.channel));
            }
            if (rf != null) {
                r.put("orderId", rf.refundId);
                r.put("refundOrderId", rf.refundId);
                r.put("refundInvoiceAmount", Long.parseLong(fen(rf.amount)));
                r.put("thirdPartyName", umsChannel(rf.trade.channel));
            }
        } catch (Refused e) {
            r.clear();
            r.put("errCode", e.code);
            r.put("errInfo", e.getMessage());
        }
        return json(r);
    }

    private static String umsChannel(String channel) {
        return "W".equals(channel) ? "微信钱包" : "A".equals(channel) ? "支付宝钱包" : "U".equals(channel) ? "银联二维码" : "数字人民币";
    }

    // ------------------------------------------------------------------ TQ (pay code 09)

    /**
     * TQ at /tq (TqPayMode's url): JSON {orgId, reqData, reqId, signType, timestamp, version, sign}, sign =
     * SHA1withRSA of the other top-level fields in their order as k=v&... (the merchant's key, pay mode 24's
     * privateKey); replies signed the same way, respData {bizCode "0000", bizMsg, tranSts, ...}.
     */
    @SuppressWarnings("unchecked")
    private StubServer.Res tq(StubServer.Req req) throws Exception {
        LinkedHashMap<String, Object> in = JSON.parseObject(req.text(), LinkedHashMap.class, Feature.OrderedField);
        String sign = String.valueOf(in.remove("sign"));
        JSONObject p = (JSONObject) in.get("reqData");
        LinkedHashMap<String, Object> r = new LinkedHashMap<>();
        if (p == null || !rsaVerify("SHA1withRSA", orderContent(in), sign)) {
            r.put("code", "0001");
            r.put("msg", "验签失败");
            return json(r);
        }
        String api = req.path.substring("/tq".length());
        JSONObject d = new JSONObject(true);
        try {
            if (!Objects.equals(conf("tq_mno"), p.getString("mno"))) {
                throw new Refused("2001", "商户号错误");
            }
            switch (api) {
                case "/order/reverseScan":
                case "/query/tradeQuery": {
                    Trade t = api.equals("/order/reverseScan")
                            ? pay("tq", p.getString("ordNo"), p.getString("authCode"), Data.dec(p.getString("amt")))
                            : trade("tq", p.getString("ordNo"));
                    if (t == null) {
                        throw new Refused("2002", "订单不存在");
                    }
                    d.put("bizCode", "0000");
                    d.put("bizMsg", "交易成功");
                    d.put("tranSts", t.closed ? "CLOSED" : "SUCCESS");
                    d.put("ordNo", t.orderNo);
                    d.put("sxfUuid", t.tradeNo);
                    d.put("oriTranAmt", money(t.amount));
                    break;
                }
                case "/order/refund":
                case "/query/refundQuery": {
                    Refund rf = api.equals("/order/refund")
                            ? refund("tq", trade("tq", p.getString("origSxfUuid")), p.getString("ordNo"), Data.dec(p.getString("amt")))
                            : refundOf("tq", p.getString("ordNo"));
                    if (rf == null) {
                        throw new Refused("2002", "订单不存在");
                    }
                    d.put("bizCode", "0000");
                    d.put("bizMsg", "退款成功");
                    d.put("tranSts", "REFUNDSUC");
                    d.put("ordNo", rf.refundNo);
                    d.put("uuid", rf.refundId);
                    d.put("origUuid", rf.trade.tradeNo);
                    d.put("refBuyerAmt", money(rf.amount));
                    break;
                }
                default:
                    throw new Refused("2004", "不支持的接口");
            }
        } catch (Refused e) {
            // A refused payment or refund is final (FAIL / REFUNDFAIL); a query that finds nothing is a business error.
            d.clear();
            boolean query = api.startsWith("/query/");
            d.put("bizCode", query ? e.code : "0000");
            d.put("bizMsg", e.getMessage());
            if (!query) {
                d.put("tranSts", api.equals("/order/refund") ? "REFUNDFAIL" : "FAIL");
            }
        }
        r.put("code", "0000");
        r.put("msg", "操作成功");
        r.put("orgId", in.get("orgId"));
        r.put("reqId", in.get("reqId"));
        r.put("respData", d);
        r.put("signType", "RSA");
        r.put("timestamp", Data.now());
        r.put("sign", rsaSign("SHA1withRSA", orderContent(r)));
        return json(r);
    }

    /** k=v&... of a map in its order, null values left out (TQ's text to sign). */
    private static String orderContent(Map<String, Object> map) {
        StringBuilder s = new StringBuilder();
        map.forEach((k, v) -> {
            if (v != null) {
                s.append(s.length() > 0 ? "&" : "").append(k).append('=').append(v);
            }
        });
        return s.toString();
    }

    // ------------------------------------------------------------------ WP (pay code 10)

    /**
     * WP at /wp (WpPayMode's url): the URL-encoded JSON {serialNo, version, timestamp, data, signature,
     * extras, organizNo}, data = hex AES/ECB of the request JSON, signature = hex RSA (pay mode 24's
     * publicKey) of the AES key. Replies {code: "0000", msg, data, signature} sealed the same way for the
     * merchant (pay mode 24's key pair).
     */
    private StubServer.Res wp(StubServer.Req req) throws Exception {
        JSONObject in = JSON.parseObject(URLDecoder.decode(req.text(), StandardCharsets.UTF_8));
        JSONObject r = new JSONObject(true);
        JSONObject d = new JSONObject(true);
        try {
            JSONObject p;
            try {
                Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                rsa.init(Cipher.DECRYPT_MODE, privateKey());
                byte[] key = rsa.doFinal(unhex(in.getString("signature")));
                Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
                aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
                p = JSON.parseObject(new String(aes.doFinal(unhex(in.getString("data"))), StandardCharsets.UTF_8));
            } catch (Exception e) {
                throw new Refused("1001", "报文解密失败");
            }
            if (!Objects.equals(conf("wp_orgno"), in.getString("organizNo")) || !Objects.equals(conf("wp_orgno"), p.getString("organiz_no"))
                    || !Objects.equals(conf("wp_merno"), p.getString("mer_no"))) {
                throw new Refused("1002", "机构号或商户号错误");
            }
            switch (req.path.substring("/wp".length())) {
                case "/industrial/payment/order":
                case "/industrial/query/order": {
                    Trade t = req.path.endsWith("/payment/order")
                            ? pay("wp", p.getString("mer_order_id"), p.getString("bar_code"), Data.dec(p.getString("order_amt")))
                            : trade("wp", p.getString("mer_order_id"));
                    if (t == null) {
                        throw new Refused("1004", "订单不存在");
                    }
                    d.put("order_status", t.closed ? "3" : "1");
                    d.put("mer_order_id", t.orderNo);
                    d.put("trade_no", t.tradeNo);
                    d.put("order_amt", money(t.amount));
                    break;
                }
                case "/industrial/refund/order":
                case "/industrial/refundQuery/order": {
                    Refund rf = req.path.endsWith("/refund/order")
                            ? refund("wp", trade("wp", p.getString("trade_no")), p.getString("r_mer_order_id"), Data.dec(p.getString("refund_amt")))
                            : refundOf("wp", p.getString("mer_order_id"));
                    if (rf == null) {
                        throw new Refused("1004", "订单不存在");
                    }
                    d.put("refund_status", "1");
                    d.put("refund_id", rf.refundId);
                    d.put("trade_no", rf.refundId);
                    d.put("refund_amt", money(rf.amount));
                    break;
                }
                default:
                    throw new Refused("1404", "不支持的接口");
            }
            String key = id();
            Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
            aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.ENCRYPT_MODE, publicKey());
            r.put("code", "0000");
            r.put("msg", "成功");
            r.put("data", hex(aes.doFinal(d.toJSONString().getBytes(StandardCharsets.UTF_8))));
            r.put("signature", hex(rsa.doFinal(key.getBytes(StandardCharsets.UTF_8))));
        } catch (Refused e) {
            r.put("code", e.code.matches("\\d+") ? e.code : "1003");
            r.put("msg", e.getMessage());
        }
        return json(r);
    }

    private static byte[] unhex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }
}

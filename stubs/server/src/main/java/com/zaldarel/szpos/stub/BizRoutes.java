package com.zaldarel.szpos.stub;

// Stand-in for the POS back end's JSON routes (/pos/init, /pos/health, /data/*, /pos/biz/*,
// /pos/sale/*): checks the sign header of each request with the device's key from /pos/init and
// signs each reply over its exact text.

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

final class BizRoutes {

    /** Routes the app sends without a sign header (no @SignRequired on their request class). */
    private static final Set<String> UNSIGNED = Set.of("/pos/init", "/pos/health");

    interface Biz {
        JSONObject handle(JSONObject req, Data.Device dev) throws Exception;
    }

    private final StubServer server;
    private final Data data;

    BizRoutes(StubServer server) {
        this.server = server;
        this.data = server.data;
    }

    void biz(String path, Biz b) {
        server.route(path, req -> call(path, req, b));
    }

    private StubServer.Res call(String path, StubServer.Req req, Biz b) throws Exception {
        String text = req.text();
        JSONObject body = text.isBlank() ? new JSONObject() : JSON.parseObject(text);
        Data.Device dev = data.device(body.getString("orgCode"), body.getString("posNo"));
        JSONObject reply;
        boolean signed = !UNSIGNED.contains(path) && !path.matches("/data/(meituan|douyin|kuaishou)Ticket.*");
        if (signed && dev == null) {
            reply = fail("收款机未激活或已解绑，请重新初始化收款机");
        } else if (signed && (req.header("sign") == null || !Data.verify(dev.clientKey, text, req.header("sign")))) {
            reply = fail("签名验证失败");
        } else {
            reply = b.handle(body, dev);
        }
        if (!reply.containsKey("status")) {
            reply.put("status", "S");
        }
        reply.putIfAbsent("msg", "S".equals(reply.getString("status")) ? "成功" : "失败");
        reply.put("time", Data.now());
        String out = JSON.toJSONString(Data.clean(reply), SerializerFeature.DisableCircularReferenceDetect);
        StubServer.Res res = StubServer.Res.json(out);
        if (dev != null && dev.serverKey != null) {
            res.headers.put("sign", Data.sign(dev.serverKey, out));
        }
        return res;
    }

    /** A PIN as the app stores it: DES/CBC over PIN + salt, key and IV the key's first 8 bytes, Base64. */
    static String appPwd(String pin) throws Exception {
        byte[] key = "PWD_KEY_PLACEHOLDER".substring(0, 8).getBytes(java.nio.charset.StandardCharsets.UTF_8);
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec(key, "DES"),
                new javax.crypto.spec.IvParameterSpec(key));
        byte[] out = cipher.doFinal((pin + "PWD_SALT_PLACEHOLDER").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return java.util.Base64.getEncoder().encodeToString(out);
    }

    static JSONObject ok() {
        return new JSONObject(true);
    }

    static JSONObject fail(String msg) {
        JSONObject r = new JSONObject(true);
        r.put("status", "F");
        r.put("msg", msg);
        return r;
    }

    void register() {
        setup();
        sync();
        sale();
        reports();
        bizMisc();
        tickets();
    }

    // ------------------------------------------------------------------ activation and health

    private void setup() {
        biz("/pos/init", (req, dev) -> {
            String org = req.getString("orgCode");
            String posNo = req.getString("posNo");
            JSONObject store = data.find("store", "orgCode", org);
            if (store == null) {
                return fail("门店不存在：" + org);
            }
            JSONObject pos = null;
            for (JSONObject p : data.table("pos")) {
                if (Objects.equals(p.getString("orgCode"), org) && Objects.equals(p.getString("posNo"), posNo)) {
                    pos = p;
                }
            }
            if (pos == null) {
                return fail("收款机不存在：" + posNo);
            }
            if (!"A".equals(pos.getString("status"))) {
                return fail("收款机已停用");
            }
            String bound = pos.getString("_devSn");
            if (bound != null && !bound.equals(req.getString("devSn"))) {
                return fail("收款机已绑定其他设备：" + bound);
            }
            pos.put("_devSn", req.getString("devSn"));
            String[] keys = data.activate(org, posNo, req.getString("devSn"), req.getString("devType"), pos);
            Data.Device d = data.device(org, posNo);
            JSONObject r = ok();
            r.put("erpPosNo", pos.getString("erpPosNo"));
            r.put("posName", pos.getString("posName"));
            r.put("signKey", keys[0]);
            r.put("verifyKey", keys[1]);
            r.put("storeInfo", store);
            Integer len = pos.getInteger("orderSeqLength");
            r.put("orderSeqLength", len == null ? 4 : len);
            String max = pos.getString("_maxOrderSeq");
            if (max != null) {
                r.put("maxOrderSeq", max);
                d.maxOrderSeq = max;
            }
            r.put("msg", "激活成功");
            return r;
        });
        biz("/pos/biz/unbind", (req, dev) -> {
            dev.pos.remove("_devSn");
            data.unbind(dev);
            JSONObject r = ok();
            r.put("msg", "解绑成功");
            return r;
        });
        biz("/pos/health", (req, dev) -> {
            JSONObject pos = dev != null ? dev.pos : null;
            if (pos == null) {
                for (JSONObject p : data.table("pos")) {
                    if (Objects.equals(p.getString("orgCode"), req.getString("orgCode"))
                            && Objects.equals(p.getString("posNo"), req.getString("posNo"))) {
                        pos = p;
                    }
                }
            }
            if (pos == null) {
                return fail("收款机不存在");
            }
            if (dev != null) {
                dev.pos.put("_lastBeat", Data.now());
                dev.pos.put("_casherCode", req.getString("casherCode"));
            }
            JSONObject r = ok();
            // "A" only for an activated device; a POS never activated is "N" (not bound).
            r.put("posStatus", dev == null ? "N" : pos.getString("status"));
            r.put("posName", pos.getString("posName"));
            r.put("erpPosNo", pos.getString("erpPosNo"));
            r.put("devType", dev == null ? null : dev.devType);
            r.put("clientUpdateStatus", newerClient(req.getString("version")) != null ? "Y" : "N");
            JSONArray logDates = pos.getJSONArray("logDates");
            r.put("logDates", logDates == null ? new JSONArray() : logDates);
            return r;
        });
    }

    /** The newest client package (versionType "1") above the given version, or null. */
    JSONObject newerClient(String version) {
        if (version == null || version.isBlank()) {
            return null;
        }
        JSONObject best = null;
        for (JSONObject u : data.table("clientUpdate")) {
            if (compareVersion(u.getString("version"), version) > 0
                    && (best == null || compareVersion(u.getString("version"), best.getString("version")) > 0)) {
                best = u;
            }
        }
        return best;
    }

    static int compareVersion(String a, String b) {
        if (b == null || b.isBlank()) {
            return a == null ? 0 : 1;
        }
        if (a == null) {
            return -1;
        }
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? num(x[i]) : 0, q = i < y.length ? num(y[i]) : 0;
            if (p != q) {
                return Long.compare(p, q);
            }
        }
        return 0;
    }

    private static long num(String s) {
        String d = s.replaceAll("\\D", "");
        return d.isEmpty() ? 0 : Long.parseLong(d.length() > 15 ? d.substring(0, 15) : d);
    }

    // ------------------------------------------------------------------ base-data sync

    /** A sync route: one or more (listField, countField, table) triples, optionally paged. */
    private void syncRoute(String path, boolean paged, String... triples) {
        biz(path, (req, dev) -> {
            Date since = Data.date(req.get("lastSyncedTime"));
            JSONObject r = ok();
            for (int i = 0; i < triples.length; i += 3) {
                List<JSONObject> rows = data.changed(triples[i + 2], since, dev.orgCode);
                if (paged) {
                    int size = req.getIntValue("size") <= 0 ? 1000 : req.getIntValue("size");
                    int idx = Math.max(1, req.getIntValue("idx"));
                    int from = Math.min(rows.size(), (idx - 1) * size);
                    rows = rows.subList(from, Math.min(rows.size(), from + size));
                }
                r.put(triples[i], Data.cleanAll(rows));
                if (triples[i + 1] != null) {
                    r.put(triples[i + 1], rows.size());
                }
            }
            stamp(r, req);
            return r;
        });
    }

    private void stamp(JSONObject r, JSONObject req) {
        String now = Data.now();
        r.put("startTime", req.get("lastSyncedTime") == null ? null : req.getString("lastSyncedTime"));
        r.put("endTime", now);
        r.put("lastSerialNo", now.replaceAll("\\D", ""));
    }

    private void sync() {
        biz("/data/syncDevConf", (req, dev) -> {
            JSONObject r = ok();
            r.put("erpPosNo", dev.pos.getString("erpPosNo"));
            Map<String, JSONObject> conf = new LinkedHashMap<>();
            for (JSONObject c : data.table("devConf")) {
                String pos = c.getString("posNo");
                if (pos == null) {
                    conf.putIfAbsent(c.getString("itemCode"), c);
                } else if (pos.equals(dev.posNo)) {
                    conf.put(c.getString("itemCode"), c);
                }
            }
            r.put("confList", Data.cleanAll(new ArrayList<>(conf.values())));
            r.put("defaultList", Data.cleanAll(data.table("devConfDefault")));
            r.put("takeOutConfig", Data.clean(data.object("takeOutConfig")));
            stamp(r, req);
            return r;
        });
        syncRoute("/data/syncGtPlu", true, "list", "count", "plu");
        syncRoute("/data/syncMulbar", true, "list", "count", "mulbar");
        syncRoute("/data/syncPackPlu", true, "list", "count", "packPlu");
        syncRoute("/data/syncPluCat", false, "catList", "catCount", "pluCat", "pluList", "pluCount", "pluCatPlu");
        syncRoute("/data/syncCasher", false, "casherList", "casherCount", "casher", "permitList", "permitCount", "casherPermit",
                "roleList", "roleCount", "casherRole", "roleMapList", "roleMapCount", "casherRoleMap",
                "rolePermitList", "rolePermitCount", "casherRolePermit");
        syncRoute("/data/syncSaler", false, "list", "count", "saler");
        syncRoute("/data/syncBrand", false, "list", "count", "brand");
        syncRoute("/data/syncClassify", false, "list", "count", "classify");
        syncRoute("/data/syncAuthCard", false, "list", "count", "authCard");
        syncRoute("/data/syncBalance", false, "list", "count", "balance");
        syncRoute("/data/syncVasItem", false, "list", "count", "vasItem");
        syncRoute("/data/syncShopBag", false, "shopBagList", "bagCount", "shopBag");
        syncRoute("/data/syncPrintTemplate", false, "list", null, "printTemplate");
        syncRoute("/pos/biz/syncCustomType", false, "list", null, "customType");
        syncRoute("/pos/biz/syncVipLevel", false, "list", null, "vipLevel");
        syncRoute("/data/syncDsc", false, "dscMainList", "dscMainCount", "dscMain", "dscPluList", "dscPluCount", "dscPlu",
                "dscPondPluList", "dscPondPluCount", "dscPondPlu", "dscRelatePluList", "dscRelatePluCount", "dscRelatePlu",
                "dscTicketPayList", null, "dscTicketPay", "dscTicketScopeList", "dscTicketScopeCount", "dscTicketScope");
        biz("/data/syncDept", (req, dev) -> {
            Date since = Data.date(req.get("lastSyncedTime"));
            JSONObject r = ok();
            List<JSONObject> rows = data.changed("dept", since, dev.orgCode);
            r.put("list", Data.cleanAll(rows));
            r.put("count", rows.size());
            r.put("org", Data.clean(data.find("store", "orgCode", dev.orgCode)));
            r.put("orgList", Data.cleanAll(data.table("store")));
            stamp(r, req);
            return r;
        });
        // Notices and ads of this till (rows without a till are the store's).
        for (String[] t : new String[][]{{"/data/syncNotice", "notice"}, {"/data/syncDevAdv", "devAdv"}}) {
            biz(t[0], (req, dev) -> {
                Date since = Data.date(req.get("lastSyncedTime"));
                List<JSONObject> rows = new ArrayList<>();
                for (JSONObject n : data.changed(t[1], since, dev.orgCode)) {
                    String pos = n.getString("posNo");
                    if (pos == null || pos.isEmpty() || pos.equals(dev.posNo)) {
                        rows.add(n);
                    }
                }
                JSONObject r = ok();
                r.put("list", Data.cleanAll(rows));
                r.put("count", rows.size());
                stamp(r, req);
                return r;
            });
        }
        biz("/data/syncReceipt", (req, dev) -> {
            JSONObject r = ok();
            r.put("list", Data.cleanAll(data.changed("receipt", Data.date(req.get("lastSyncedTime")), dev.orgCode)));
            stamp(r, req);
            return r;
        });
        biz("/data/syncServerTime", (req, dev) -> {
            JSONObject r = ok();
            stamp(r, req);
            return r;
        });
        biz("/data/syncPayMode", (req, dev) -> {
            JSONObject r = ok();
            List<JSONObject> rows = data.changed("payMode", Data.date(req.get("lastSyncedTime")), dev.orgCode);
            r.put("list", Data.cleanAll(rows));
            r.put("count", rows.size());
            stamp(r, req);
            return r;
        });
        // Orders of this POS changed on the server side (e.g. refunded from another POS) since the time asked.
        biz("/data/syncOrderChange", (req, dev) -> {
            Date since = Data.date(req.get("lastSyncedTime"));
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject o : data.uploads("SAL")) {
                Long changed = o.getLong("_changed");
                if (changed != null && dev.posNo.equals(o.getString("posNo"))
                        && (since == null || changed / 1000 * 1000 >= since.getTime())) {
                    out.add(o);
                }
            }
            JSONObject r = ok();
            r.put("orderList", Data.cleanAll(out));
            stamp(r, req);
            return r;
        });
        biz("/pos/biz/groupBuyDsc", (req, dev) -> {
            // Counts group-buy uses of a promotion over every uploaded order of the store.
            String bill = req.getString("dscBillNo");
            int count = 0;
            for (JSONObject o : data.uploads("SAL")) {
                if (!dev.orgCode.equals(o.getString("orgCode"))) {
                    continue;
                }
                JSONArray discs = o.getJSONArray("discList");
                if (discs == null) {
                    continue;
                }
                for (int i = 0; i < discs.size(); i++) {
                    if (Objects.equals(bill, discs.getJSONObject(i).getString("dscBillNo"))) {
                        count += "R".equals(o.getString("transType")) ? -1 : 1;
                        break;
                    }
                }
            }
            JSONObject r = ok();
            r.put("count", count);
            stamp(r, req);
            return r;
        });
    }

    // ------------------------------------------------------------------ sales and order search

    private void sale() {
        biz("/pos/sale/submitOrder", (req, dev) -> {
            String saleType = req.getString("saleType");
            String text = req.getString("order");
            if (saleType == null || text == null) {
                return fail("缺少订单内容");
            }
            JSONObject order = JSON.parseObject(text);
            if ("SAL".equals(saleType)) {
                if (!Objects.equals(order.getString("orderNo"), req.getString("orderNo"))) {
                    return fail("订单号不一致");
                }
                if (!dev.orgCode.equals(order.getString("orgCode"))) {
                    return fail("订单门店与收款机门店不一致");
                }
                order.put("wztStatus", "S");
                data.upload("SAL", order);
                moveStock(order);
                markSource(order);
            } else {
                data.upload(saleType, order);
            }
            String max = req.getString("maxOrderSeq");
            if (max != null) {
                dev.maxOrderSeq = max;
                dev.pos.put("_maxOrderSeq", max);
            }
            JSONObject r = ok();
            r.put("msg", "上报成功");
            return r;
        });
        biz("/pos/biz/queryPosMaxOrderSeq", (req, dev) -> {
            JSONObject r = ok();
            r.put("maxOrderSeq", dev.maxOrderSeq);
            return r;
        });
        biz("/pos/sale/onlineOrder", (req, dev) -> {
            Date start = Data.date(req.get("startTime"));
            Date end = Data.date(req.get("endTime"));
            List<JSONObject> hits = new ArrayList<>();
            for (JSONObject o : data.uploads("SAL")) {
                if (!dev.orgCode.equals(o.getString("orgCode"))) {
                    continue;
                }
                if (!"Y".equals(req.getString("searchPos")) && req.getString("searchPos") != null
                        && !req.getString("searchPos").isEmpty() && !req.getString("searchPos").equals(o.getString("posNo"))) {
                    continue;
                }
                if (!matches(req, "orderNo", o) || !matches(req, "vipCard", o) || !matches(req, "casherId", o)
                        || !matches(req, "orderType", o)) {
                    continue;
                }
                String plu = req.getString("pluCode");
                if (plu != null && !plu.isEmpty() && !hasPlu(o, plu)) {
                    continue;
                }
                Date t = Data.date(o.get("saleTime"));
                if (t != null && ((start != null && t.before(start)) || (end != null && t.getTime() > end.getTime() + 999))) {
                    continue;
                }
                hits.add(o);
            }
            hits.sort(Comparator.comparing((JSONObject o) -> String.valueOf(o.getString("saleTime"))).reversed());
            int size = req.getIntValue("size") <= 0 ? 20 : req.getIntValue("size");
            int idx = Math.max(1, req.getIntValue("idx"));
            int from = Math.min(hits.size(), (idx - 1) * size);
            JSONObject r = ok();
            r.put("order", Data.cleanAll(hits.subList(from, Math.min(hits.size(), from + size))));
            return r;
        });
        // Order by number (the app's SalOrderQueryReq).
        biz("/pos/sale/hisOrder", (req, dev) -> {
            JSONObject o = order(dev, req.getString("orderNo"));
            if (o == null) {
                return fail("未查询到订单");
            }
            JSONObject r = ok();
            r.put("order", o);
            return r;
        });
        biz("/pos/sale/hisOrderByPay", (req, dev) -> {
            String seq = req.getString("paySeq");
            for (JSONObject o : data.uploads("SAL")) {
                if (!dev.orgCode.equals(o.getString("orgCode"))) {
                    continue;
                }
                JSONArray pays = o.getJSONArray("payList");
                for (int i = 0; pays != null && i < pays.size(); i++) {
                    JSONObject p = pays.getJSONObject(i);
                    if (seq != null && (seq.equals(p.getString("paySeq")) || seq.equals(p.getString("payReq")))) {
                        JSONObject r = ok();
                        r.put("order", o);
                        return r;
                    }
                }
            }
            return fail("未查询到订单");
        });
        biz("/pos/sale/refundedPlu", (req, dev) -> {
            JSONArray plus = new JSONArray();
            for (JSONObject o : data.uploads("SAL")) {
                if ("R".equals(o.getString("transType")) && Objects.equals(req.getString("sourceOrderNo"), o.getString("sourceOrderNo"))
                        && o.getJSONArray("pluList") != null) {
                    plus.addAll(o.getJSONArray("pluList"));
                }
            }
            JSONObject r = ok();
            r.put("pluList", plus);
            return r;
        });
        biz("/pos/sale/orderPayQuery", (req, dev) -> {
            JSONObject o = req.getBooleanValue("acrossStore") ? orderAnyStore(req.getString("orderNo")) : order(dev, req.getString("orderNo"));
            if (o != null && o.getJSONArray("payList") != null) {
                JSONArray pays = o.getJSONArray("payList");
                for (int i = 0; i < pays.size(); i++) {
                    JSONObject p = pays.getJSONObject(i);
                    if (matches(req, "paySeq", p) && matches(req, "payReq", p) && matches(req, "payCode", p)) {
                        JSONObject r = ok();
                        r.put("orderPay", p);
                        return r;
                    }
                }
            }
            return fail("未查询到支付记录");
        });
        biz("/pos/sale/vasOrderQuery", (req, dev) -> {
            Date start = Data.date(req.get("startTime"));
            Date end = Data.date(req.get("endTime"));
            List<JSONObject> hits = new ArrayList<>();
            for (JSONObject o : data.uploads("VAS")) {
                Date t = Data.date(o.get("transTime"));
                if (!dev.orgCode.equals(o.getString("orgCode")) || !matches(req, "orderNo", o) || !matches(req, "casherId", o)
                        || !matches(req, "vasCode", o)) {
                    continue;
                }
                if (t != null && ((start != null && t.before(start)) || (end != null && t.getTime() > end.getTime() + 999))) {
                    continue;
                }
                hits.add(o);
            }
            int size = req.getIntValue("size") <= 0 ? 20 : req.getIntValue("size");
            int idx = Math.max(1, req.getIntValue("idx"));
            int from = Math.min(hits.size(), (idx - 1) * size);
            JSONObject r = ok();
            r.put("order", Data.cleanAll(hits.subList(from, Math.min(hits.size(), from + size))));
            return r;
        });
        biz("/pos/sale/submitPickOrder", (req, dev) -> {
            if (req.getString("djOrderNo") == null || order(dev, req.getString("orderNo")) == null) {
                return fail("提货订单不存在");
            }
            data.record("pickOrder", req);
            return ok();
        });
        biz("/pos/sale/pickOrderQuery", (req, dev) -> {
            JSONObject found = null;
            int count = 0;
            for (JSONObject p : data.records("pickOrder")) {
                if (Objects.equals(req.getString("djOrderNo"), p.getString("djOrderNo"))) {
                    count++;
                    found = order(dev, p.getString("orderNo"));
                }
            }
            if (found == null) {
                return fail("未查询到提货单");
            }
            JSONObject r = ok();
            r.put("order", found);
            r.put("djOrderNo", req.getString("djOrderNo"));
            r.put("count", String.valueOf(count));
            return r;
        });
        // Appointment orders (table "aptOrder", AptOrderDB rows): saved by orderId, found by number/mobile/status/time.
        biz("/pos/sale/saveAptOrder", (req, dev) -> {
            JSONObject apt = req.getJSONObject("aptOrder");
            if (apt == null) {
                return fail("缺少预约单");
            }
            JSONObject old = apt.getLong("orderId") == null ? null : data.find("aptOrder", "orderId", apt.getLong("orderId"));
            if (old == null) {
                apt.put("orderId", 9000L + data.table("aptOrder").size() + 1);
                apt.putIfAbsent("orgCode", dev.orgCode);
                apt.putIfAbsent("posNo", dev.posNo);
            } else {
                JSONObject merged = (JSONObject) Data.clean(old);
                merged.putAll(apt);
                apt = merged;
            }
            data.put("aptOrder", "orderId", apt);
            JSONObject r = ok();
            r.put("msg", "保存成功");
            return r;
        });
        biz("/pos/sale/aptOrder", (req, dev) -> {
            Date start = Data.date(req.get("startTime"));
            Date end = Data.date(req.get("endTime"));
            List<JSONObject> hits = new ArrayList<>();
            for (JSONObject o : data.table("aptOrder")) {
                String mobile = req.getString("mobile");
                boolean orgOk = dev.orgCode.equals(o.getString("orgCode")) || dev.orgCode.equals(o.getString("takeOrgCode"))
                        || dev.orgCode.equals(o.getString("productionOrgCode"));
                if (!orgOk || !matches(req, "orderNo", o) || !matches(req, "orderStatus", statusView(o))) {
                    continue;
                }
                if (mobile != null && !mobile.isEmpty() && !mobile.equals(o.getString("customerMobile")) && !mobile.equals(o.getString("vipMobile"))) {
                    continue;
                }
                Date t = Data.date(o.get("saleTime"));
                if (t != null && ((start != null && t.before(start)) || (end != null && t.getTime() > end.getTime() + 999))) {
                    continue;
                }
                hits.add(o);
            }
            int size = req.getIntValue("size") <= 0 ? 20 : req.getIntValue("size");
            int idx = Math.max(1, req.getIntValue("idx"));
            int from = Math.min(hits.size(), (idx - 1) * size);
            JSONObject r = ok();
            r.put("list", Data.cleanAll(hits.subList(from, Math.min(hits.size(), from + size))));
            return r;
        });
        biz("/pos/sale/aptOrderDetail", (req, dev) -> {
            JSONObject o = data.find("aptOrder", "orderId", req.getString("orderId"));
            if (o == null) {
                return fail("预约单不存在");
            }
            JSONObject r = ok();
            r.put("order", o);
            return r;
        });
    }

    private static JSONObject statusView(JSONObject apt) {
        JSONObject v = new JSONObject();
        v.put("orderStatus", apt.getString("status"));
        return v;
    }

    private void moveStock(JSONObject o) {
        JSONArray plus = o.getJSONArray("pluList");
        for (int i = 0; plus != null && i < plus.size(); i++) {
            JSONObject line = plus.getJSONObject(i);
            for (JSONObject s : data.table("stock")) {
                if (Objects.equals(s.getString("orgCode"), o.getString("orgCode"))
                        && Objects.equals(s.getString("pluId"), line.getString("pluId"))) {
                    BigDecimal cnt = Data.dec(line.get("pluCnt"));
                    if ("R".equals(o.getString("transType"))) {
                        cnt = cnt.abs().negate();
                    }
                    s.put("counts", Data.dec(s.get("counts")).subtract(cnt).toPlainString());
                    data.touch(s);
                }
            }
        }
    }

    /** A refund marks its source order as changed, so the source POS learns of it by syncOrderChange. */
    private void markSource(JSONObject o) {
        if (!"R".equals(o.getString("transType")) || o.getString("sourceOrderNo") == null) {
            return;
        }
        JSONObject src = orderAnyStore(o.getString("sourceOrderNo"));
        if (src != null) {
            src.put("wtkStatus", "Y");
            src.put("_changed", System.currentTimeMillis());
        }
    }

    private JSONObject order(Data.Device dev, String orderNo) {
        for (JSONObject o : data.uploads("SAL")) {
            if (dev.orgCode.equals(o.getString("orgCode")) && Objects.equals(orderNo, o.getString("orderNo"))) {
                return o;
            }
        }
        return null;
    }

    private JSONObject orderAnyStore(String orderNo) {
        for (JSONObject o : data.uploads("SAL")) {
            if (Objects.equals(orderNo, o.getString("orderNo"))) {
                return o;
            }
        }
        return null;
    }

    private static boolean hasPlu(JSONObject o, String pluCode) {
        JSONArray plus = o.getJSONArray("pluList");
        for (int i = 0; plus != null && i < plus.size(); i++) {
            JSONObject p = plus.getJSONObject(i);
            if (pluCode.equals(p.getString("pluCode")) || pluCode.equals(p.getString("barCode")) || pluCode.equals(p.getString("pluId"))) {
                return true;
            }
        }
        return false;
    }

    /** True when the request leaves the field empty or the row holds the same value. */
    private static boolean matches(JSONObject req, String field, JSONObject row) {
        String v = req.getString(field);
        return v == null || v.isEmpty() || v.equals(row.getString(field));
    }

    // ------------------------------------------------------------------ reports over uploaded orders

    private List<JSONObject> reportOrders(JSONObject req, Data.Device dev) {
        Date start = Data.date(req.get("startTime"));
        Date end = Data.date(req.get("endTime"));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : data.uploads("SAL")) {
            Date t = Data.date(o.get("saleTime"));
            if (!dev.orgCode.equals(o.getString("orgCode")) || !matches(req, "casherId", o) || !matches(req, "orderType", o)) {
                continue;
            }
            if (t != null && ((start != null && t.before(start)) || (end != null && t.getTime() > end.getTime() + 999))) {
                continue;
            }
            out.add(o);
        }
        return out;
    }

    private static JSONObject item(String code, String name) {
        JSONObject i = new JSONObject(true);
        i.put("reportCode", code);
        i.put("reportName", name);
        i.put("size", 0);
        i.put("totalFee", BigDecimal.ZERO);
        i.put("payFee", BigDecimal.ZERO);
        i.put("actualFee", BigDecimal.ZERO);
        i.put("discFee", BigDecimal.ZERO);
        i.put("saleCount", BigDecimal.ZERO);
        return i;
    }

    private static void add(JSONObject item, JSONObject src, String cntField) {
        item.put("size", item.getIntValue("size") + 1);
        item.put("totalFee", item.getBigDecimal("totalFee").add(Data.dec(src.get("totalFee"))));
        item.put("payFee", item.getBigDecimal("payFee").add(Data.dec(src.get("payFee"))));
        item.put("actualFee", item.getBigDecimal("actualFee").add(Data.dec(src.get("actualFee"))));
        item.put("discFee", item.getBigDecimal("discFee").add(Data.dec(src.get("discFee"))));
        item.put("saleCount", item.getBigDecimal("saleCount").add(cntField == null ? BigDecimal.ONE : Data.dec(src.get(cntField))));
    }

    private static JSONObject listReply(Map<String, JSONObject> items) {
        JSONArray list = new JSONArray();
        for (JSONObject i : items.values()) {
            BigDecimal size = i.getBigDecimal("saleCount");
            i.put("averageFee", size.signum() == 0 ? BigDecimal.ZERO
                    : i.getBigDecimal("actualFee").divide(size, 2, java.math.RoundingMode.HALF_UP));
            list.add(i);
        }
        JSONObject r = ok();
        r.put("reportList", list);
        return r;
    }

    private void reports() {
        biz("/pos/sale/transReport", (req, dev) -> {
            BigDecimal sale = BigDecimal.ZERO, refund = BigDecimal.ZERO;
            int saleCount = 0, refundCount = 0;
            Map<String, JSONObject> byPay = new LinkedHashMap<>();
            for (JSONObject o : reportOrders(req, dev)) {
                if ("R".equals(o.getString("transType"))) {
                    refund = refund.add(Data.dec(o.get("actualFee")).abs().negate());
                    refundCount++;
                } else {
                    sale = sale.add(Data.dec(o.get("actualFee")));
                    saleCount++;
                }
                JSONArray pays = o.getJSONArray("payList");
                for (int i = 0; pays != null && i < pays.size(); i++) {
                    JSONObject p = pays.getJSONObject(i);
                    add(byPay.computeIfAbsent(p.getString("payCode"), k -> item(k, p.getString("payName"))), p, null);
                }
            }
            JSONObject vo = new JSONObject(true);
            vo.put("success", true);
            vo.put("saleFee", sale);
            vo.put("refundFee", refund);
            vo.put("actualFee", sale.add(refund));
            vo.put("saleCount", saleCount);
            vo.put("refundCount", refundCount);
            vo.put("reportList", listReply(byPay).get("reportList"));
            JSONObject r = ok();
            r.put("transReportVO", vo);
            return r;
        });
        biz("/pos/sale/pluSkuReport", (req, dev) -> {
            Map<String, JSONObject> items = new LinkedHashMap<>();
            for (JSONObject o : reportOrders(req, dev)) {
                JSONArray plus = o.getJSONArray("pluList");
                for (int i = 0; plus != null && i < plus.size(); i++) {
                    JSONObject p = plus.getJSONObject(i);
                    String plu = req.getString("pluCode");
                    if (plu != null && !plu.isEmpty() && !plu.equals(p.getString("pluCode"))) {
                        continue;
                    }
                    JSONObject it = items.computeIfAbsent(p.getString("pluCode"), k -> item(k, p.getString("pluName")));
                    it.put("barCode", p.getString("barCode"));
                    it.put("spec", p.getString("spec"));
                    it.put("unit", p.getString("unit"));
                    add(it, p, "pluCnt");
                }
            }
            return listReply(items);
        });
        biz("/pos/sale/salerReport", (req, dev) -> {
            Map<String, JSONObject> items = new LinkedHashMap<>();
            for (JSONObject o : reportOrders(req, dev)) {
                JSONArray plus = o.getJSONArray("pluList");
                for (int i = 0; plus != null && i < plus.size(); i++) {
                    JSONObject p = plus.getJSONObject(i);
                    String code = p.getString("salerCode") == null ? "" : p.getString("salerCode");
                    JSONObject saler = data.find("saler", "salerCode", code);
                    add(items.computeIfAbsent(code, k -> item(k, saler == null ? k : saler.getString("salerName"))), p, "pluCnt");
                }
            }
            return listReply(items);
        });
        biz("/pos/sale/classifyReport", (req, dev) -> {
            Map<String, JSONObject> items = new LinkedHashMap<>();
            for (JSONObject o : reportOrders(req, dev)) {
                JSONArray plus = o.getJSONArray("pluList");
                for (int i = 0; plus != null && i < plus.size(); i++) {
                    JSONObject p = plus.getJSONObject(i);
                    String cls = p.getString("clsCode") == null ? "" : p.getString("clsCode");
                    if (req.getString("clsId") != null && !req.getString("clsId").isEmpty() && !req.getString("clsId").equals(p.getString("clsId"))) {
                        continue;
                    }
                    JSONObject c = data.find("classify", "clsCode", cls);
                    add(items.computeIfAbsent(cls, k -> item(k, c == null ? k : c.getString("clsName"))), p, "pluCnt");
                }
            }
            return listReply(items);
        });
        biz("/pos/sale/guestFolioReport", (req, dev) -> {
            // Customer flow by hour of day: reportCode "HH", startTime at that hour.
            Map<String, JSONObject> items = new LinkedHashMap<>();
            for (JSONObject o : reportOrders(req, dev)) {
                Date t = Data.date(o.get("saleTime"));
                String hour = Data.format(t).substring(11, 13);
                JSONObject it = items.computeIfAbsent(hour, k -> item(k, k + ":00"));
                it.put("startTime", Data.format(t).substring(0, 13) + ":00:00");
                add(it, o, null);
            }
            return listReply(items);
        });
        biz("/pos/sale/vasReport", (req, dev) -> {
            Date start = Data.date(req.get("startTime"));
            Date end = Data.date(req.get("endTime"));
            Map<String, JSONObject> items = new LinkedHashMap<>();
            for (Map.Entry<String, List<JSONObject>> e : new ArrayList<>(data.uploads.entrySet())) {
                if (e.getKey().equals("SAL") || e.getKey().equals("SHIFT")) {
                    continue;
                }
                for (JSONObject o : e.getValue()) {
                    Date t = Data.date(o.get("transTime"));
                    if (t != null && ((start != null && t.before(start)) || (end != null && t.getTime() > end.getTime() + 999))) {
                        continue;
                    }
                    if (dev.orgCode.equals(o.getString("orgCode")) && matches(req, "casherId", o)) {
                        String code = o.getString("vasCode") == null ? e.getKey() : o.getString("vasCode");
                        add(items.computeIfAbsent(code, k -> item(k, o.getString("vasName"))), o, null);
                    }
                }
            }
            return listReply(items);
        });
        biz("/pos/sale/guestMobileQuery", (req, dev) -> {
            JSONObject o = order(dev, req.getString("orderNo"));
            if (o == null) {
                return fail("未查询到订单");
            }
            int already = 0;
            for (JSONObject q : data.records("guestMobileQuery")) {
                if (Objects.equals(q.getString("orderNo"), req.getString("orderNo"))) {
                    already++;
                }
            }
            // The quota is the till's mobileQueryCount setting (none: no limit).
            String quota = devConf(dev, "mobileQueryCount");
            int max = quota == null ? Integer.MAX_VALUE : Integer.parseInt(quota);
            JSONObject vo = new JSONObject(true);
            vo.put("orgCode", o.getString("orgCode"));
            JSONObject store = data.find("store", "orgCode", o.getString("orgCode"));
            vo.put("orgName", store == null ? null : store.getString("orgName"));
            vo.put("vipCard", o.getString("vipCard"));
            vo.put("vipMobile", o.getString("vipMobile"));
            vo.put("queryDate", Data.now());
            vo.put("alreadyCount", already);
            vo.put("residueCount", Math.max(0, max - already - 1));
            vo.put("success", already < max);
            vo.put("message", already < max ? "查询成功" : "查询次数已用完");
            if (already < max) {
                data.record("guestMobileQuery", req);
            }
            JSONObject r = ok();
            r.put("guestMobileQuery", vo);
            return r;
        });
    }

    /** A setting as the till gets it: its own row, else the store's. */
    private String devConf(Data.Device dev, String itemCode) {
        String value = null;
        for (JSONObject c : data.table("devConf")) {
            if (itemCode.equals(c.getString("itemCode")) && (c.getString("posNo") == null || c.getString("posNo").equals(dev.posNo))) {
                if (value == null || c.getString("posNo") != null) {
                    value = c.getString("itemValue");
                }
            }
        }
        return value;
    }

    // ------------------------------------------------------------------ other /pos/biz routes

    private void bizMisc() {
        biz("/pos/biz/querySkuStock", (req, dev) -> stockReply(dev.orgCode, req.getString("code"), null, null));
        // A value-added order uploaded by this store, found by its number.
        biz("/pos/sale/hisVasOrder", (req, dev) -> {
            JSONObject r = ok();
            for (JSONObject o : data.uploads("VAS")) {
                if (dev.orgCode.equals(o.getString("orgCode")) && Objects.equals(req.getString("orderNo"), o.getString("orderNo"))) {
                    r.put("vasOrder", Data.clean(o));
                }
            }
            return r.containsKey("vasOrder") ? r : fail("订单不存在");
        });
        // Pay-mode share rows of the uploaded orders, kept for the reports.
        biz("/pos/sale/submitPayModeShare", (req, dev) -> {
            JSONArray rows = req.getJSONArray("shareList");
            for (int i = 0; rows != null && i < rows.size(); i++) {
                JSONObject row = rows.getJSONObject(i);
                row.put("_orgCode", dev.orgCode);
                data.record("payModeShare", row);
            }
            return ok();
        });
        biz("/pos/biz/checkStock", (req, dev) -> {
            // Returns the pluIds that are out of stock at this store.
            JSONArray short_ = new JSONArray();
            JSONArray ids = req.getJSONArray("pluIds");
            for (int i = 0; ids != null && i < ids.size(); i++) {
                String id = ids.getString(i);
                for (JSONObject s : data.table("stock")) {
                    if (dev.orgCode.equals(s.getString("orgCode")) && id.equals(s.getString("pluId"))
                            && Data.dec(s.get("counts")).signum() <= 0) {
                        short_.add(id);
                    }
                }
            }
            JSONObject r = ok();
            r.put("pluIds", short_);
            return r;
        });
        biz("/pos/biz/querySkuStock", (req, dev) -> stockReply(dev.orgCode, req.getString("code"), null, null));
        biz("/pos/biz/querySkuStockBySymbol", (req, dev) -> stockReply(dev.orgCode, req.getString("code"), req.getString("pluSymbo"), null));
        biz("/pos/biz/queryOtherOrgStock", (req, dev) -> stockReply(req.getString("selectOrgCode"), null, null, req.getString("pluId")));
        biz("/pos/biz/searchDevPos", (req, dev) -> {
            JSONArray list = new JSONArray();
            for (JSONObject p : data.table("pos")) {
                if (dev.orgCode.equals(p.getString("orgCode"))) {
                    JSONObject v = new JSONObject(true);
                    v.put("posNo", p.getString("posNo"));
                    v.put("posName", p.getString("posName"));
                    list.add(v);
                }
            }
            JSONObject r = ok();
            r.put("list", list);
            return r;
        });
        biz("/pos/biz/readNotice", (req, dev) -> {
            JSONObject n = data.find("notice", "noticeId", req.getString("noticeId"));
            if (n == null) {
                return fail("公告不存在");
            }
            n.put("readInd", req.getString("readInd") == null ? "Y" : req.getString("readInd"));
            n.put("readTime", req.get("readTime") == null ? Data.now() : Data.format(Data.date(req.get("readTime"))));
            n.put("cashierId", req.getString("cashierId"));
            n.put("cashierCode", req.getString("cashierCode"));
            n.put("cashierName", req.getString("cashierName"));
            data.touch(n);
            return ok();
        });
        biz("/pos/biz/devOprLog", (req, dev) -> {
            JSONArray logs = req.getJSONArray("logList");
            for (int i = 0; logs != null && i < logs.size(); i++) {
                JSONObject l = logs.getJSONObject(i);
                l.put("posNo", dev.posNo);
                data.record("oprLog", l);
            }
            return ok();
        });
        biz("/pos/biz/submitDevConf", (req, dev) -> {
            // The changed items (DevConfDB rows in "list") become this POS's own rows, which syncDevConf
            // then sends to this POS in place of the store-wide row of the same itemCode.
            JSONArray list = req.getJSONArray("list");
            for (int i = 0; list != null && i < list.size(); i++) {
                JSONObject c = list.getJSONObject(i);
                c.put("posNo", dev.posNo);
                c.put("_key", c.getString("itemCode") + "@" + dev.posNo);
                data.put("devConf", "_key", c);
            }
            data.record("devConfSubmit", req);
            return ok();
        });
        biz("/pos/biz/submitFastCode", (req, dev) -> {
            data.record("fastCode", req);
            return ok();
        });
        biz("/pos/biz/modifyPassword", (req, dev) -> {
            JSONObject c = data.find("casher", "casherCode", req.getString("userCode"));
            if (c == null) {
                return fail("收银员不存在");
            }
            // oriPass and newPass come as typed; the data keeps them encoded as the app's verifyPwd
            // (default ERP) stores them.
            if (!Objects.equals(c.getString("password"), appPwd(req.getString("oriPass")))) {
                return fail("原密码错误");
            }
            c.put("password", appPwd(req.getString("newPass")));
            data.touch(c);
            return ok();
        });
        biz("/pos/biz/queryDscLimitSalAmount", (req, dev) -> {
            // Amount already sold under a promotion (by bill number) since its start date, for a member if given.
            BigDecimal used = BigDecimal.ZERO, total = BigDecimal.ZERO;
            Date from = Data.date(req.get("bgnDate"));
            for (JSONObject o : data.uploads("SAL")) {
                Date t = Data.date(o.get("saleTime"));
                if (from != null && t != null && t.before(from)) {
                    continue;
                }
                JSONArray discs = o.getJSONArray("discList");
                for (int i = 0; discs != null && i < discs.size(); i++) {
                    JSONObject d = discs.getJSONObject(i);
                    if (!Objects.equals(req.getString("dscBillno"), d.getString("dscBillNo"))) {
                        continue;
                    }
                    if (req.getString("pluCode") != null && !req.getString("pluCode").isEmpty()
                            && !req.getString("pluCode").equals(d.getString("pluCode"))) {
                        continue;
                    }
                    BigDecimal fee = Data.dec(d.get("discQty")).signum() == 0 ? Data.dec(d.get("discFee")) : Data.dec(d.get("discQty"));
                    total = total.add(fee);
                    if (req.getString("vipCode") != null && req.getString("vipCode").equals(o.getString("vipCard"))) {
                        used = used.add(fee);
                    }
                }
            }
            JSONObject r = ok();
            r.put("usedAmount", used);
            r.put("usedTotalAmount", total);
            r.put("dscType", req.getString("dscType"));
            return r;
        });
        biz("/pos/biz/queryBrandCard", (req, dev) -> {
            JSONObject c = data.find("brandCard", "cardNo", req.getString("cardNo"));
            if (c == null) {
                return fail("品牌卡不存在");
            }
            JSONObject r = ok();
            r.putAll((JSONObject) Data.clean(c));
            return r;
        });
        biz("/pos/biz/wholeSalerQuery", (req, dev) -> {
            JSONObject c = data.find("wholesaler", "code", req.getString("code"));
            if (c == null) {
                return fail("批发客户不存在");
            }
            JSONObject r = ok();
            r.putAll((JSONObject) Data.clean(c));
            return r;
        });
        biz("/pos/biz/debtorCustomer", (req, dev) -> {
            JSONArray list = new JSONArray();
            for (JSONObject c : data.table("wholesaler")) {
                if ((req.getString("customerCode") == null || req.getString("customerCode").isEmpty()
                        || c.getString("code").contains(req.getString("customerCode")))
                        && matches(req, "customerType", c)) {
                    list.add(Data.clean(c));
                }
            }
            JSONObject r = ok();
            r.put("customerList", list);
            return r;
        });
        biz("/pos/biz/checkUpdate", (req, dev) -> {
            JSONArray list = new JSONArray();
            JSONObject u = newerClient(req.getString("versionNo"));
            if (u != null) {
                list.add(FileRoutes.versionItem(u));
            }
            JSONObject r = ok();
            r.put("versionTypeItemVOList", list);
            if (list.isEmpty()) {
                r.put("status", "F");
                r.put("msg", "已是最新版本");
            }
            return r;
        });
        biz("/pos/biz/affairsUpdate", (req, dev) -> {
            JSONObject r = ok();
            JSONObject a = data.object("affairs");
            if (a != null && compareVersion(a.getString("version"), req.getString("affairsVersion")) > 0) {
                r.put("versionTypeItemVO", FileRoutes.versionItem(a));
            }
            return r;
        });
        biz("/pos/biz/ticketGrant", (req, dev) -> {
            // Issues POS tickets for each give-ticket plan of the order and stores them.
            JSONArray out = new JSONArray();
            JSONArray plans = req.getJSONArray("giveTicketList");
            String orderNo = req.getString("orderNo");
            for (JSONObject t : data.table("posTicket")) {
                if (Objects.equals(orderNo, t.getString("grantOrderNo")) && !req.getBooleanValue("reissue")) {
                    out.add(grantVO(t));
                }
            }
            if (out.isEmpty()) {
                for (int i = 0; plans != null && i < plans.size(); i++) {
                    JSONObject plan = plans.getJSONObject(i);
                    JSONArray details = plan.getJSONArray("ticketDetails");
                    for (int j = 0; details != null && j < details.size(); j++) {
                        JSONObject d = details.getJSONObject(j);
                        int n = Math.max(1, d.getIntValue("ticketCount"));
                        for (int k = 0; k < n; k++) {
                            JSONObject t = new JSONObject(true);
                            t.put("ticketId", System.nanoTime());
                            t.put("ticketNo", "T" + UUID.randomUUID().toString().replace("-", "").substring(0, 14).toUpperCase());
                            t.put("ticketName", plan.getString("dscName"));
                            t.put("ticketType", "01");
                            t.put("ticketFee", d.get("ticketFee"));
                            t.put("limitFee", d.get("ticketTargetFee"));
                            t.put("status", "A");
                            t.put("dscId", plan.get("dscId"));
                            t.put("dscBillno", plan.getString("dscBillno"));
                            t.put("volidStartTime", Data.now());
                            t.put("volidEndTime", Data.format(new Date(System.currentTimeMillis() + 30L * 86400000)));
                            t.put("orgCode", dev.orgCode);
                            t.put("grantOrderNo", orderNo);
                            t.put("dscName", plan.getString("dscName"));
                            data.put("posTicket", "ticketNo", t);
                            out.add(grantVO(t));
                        }
                    }
                }
            }
            JSONObject r = ok();
            r.put("ticketList", out);
            return r;
        });
        biz("/pos/biz/ticketInvalid", (req, dev) -> {
            // A refund voids the tickets granted by its source order.
            JSONObject refund = order(dev, req.getString("refundOrderNo"));
            String src = refund == null ? null : refund.getString("sourceOrderNo");
            for (JSONObject t : data.table("posTicket")) {
                if (src != null && src.equals(t.getString("grantOrderNo"))) {
                    t.put("status", "I");
                    data.touch(t);
                }
            }
            return ok();
        });
    }

    private static JSONObject grantVO(JSONObject t) {
        JSONObject v = new JSONObject(true);
        v.put("dscName", t.getString("dscName"));
        v.put("ticketNo", t.getString("ticketNo"));
        v.put("ticketFee", t.get("ticketFee"));
        v.put("ticketType", t.getString("ticketType"));
        v.put("volidStartTime", t.getString("volidStartTime"));
        v.put("volidEndTime", t.getString("volidEndTime"));
        v.put("ticketTypeName", "代金券");
        return v;
    }

    private JSONObject stockReply(String orgCode, String code, String symbo, String pluId) {
        JSONArray list = new JSONArray();
        for (JSONObject p : data.table("plu")) {
            boolean hit = (pluId != null && pluId.equals(p.getString("pluId")))
                    || (code != null && !code.isEmpty() && (code.equals(p.getString("pluCode")) || code.equals(p.getString("barCode"))))
                    || (symbo != null && !symbo.isEmpty() && p.getString("pluSymbo") != null
                    && p.getString("pluSymbo").toUpperCase().contains(symbo.toUpperCase()));
            if (!hit || Data.isDeleted(p)) {
                continue;
            }
            for (JSONObject s : data.table("stock")) {
                if (Objects.equals(s.getString("pluId"), p.getString("pluId"))
                        && (orgCode == null || orgCode.isEmpty() || orgCode.equals(s.getString("orgCode")))) {
                    JSONObject v = new JSONObject(true);
                    v.put("pluCode", p.getString("pluCode"));
                    v.put("barCode", p.getString("barCode"));
                    v.put("pluName", p.getString("pluName"));
                    v.put("pluId", p.getString("pluId"));
                    v.put("price", p.getString("price"));
                    v.put("vipPrice", p.getString("vip1Price"));
                    v.put("spec", p.getString("spec"));
                    v.put("unit", p.getString("unit"));
                    v.put("pluType", p.getString("pluType"));
                    v.put("counts", s.getString("counts"));
                    v.put("orgCode", s.getString("orgCode"));
                    JSONObject st = data.find("store", "orgCode", s.getString("orgCode"));
                    v.put("orgName", st == null ? null : st.getString("orgName"));
                    list.add(v);
                }
            }
        }
        JSONObject r = ok();
        r.put("skuList", list);
        return r;
    }

    // ------------------------------------------------------------------ POS tickets and third-party vouchers

    private void tickets() {
        // The POS tickets granted by an order.
        biz("/data/ticketDetailList", (req, dev) -> {
            JSONArray list = new JSONArray();
            for (JSONObject t : data.table("posTicket")) {
                if (req.getString("orderNo") != null && req.getString("orderNo").equals(t.getString("grantOrderNo"))) {
                    list.add(Data.clean(t));
                }
            }
            JSONObject r = ok();
            r.put("ticketDetailList", list);
            return r;
        });
        biz("/data/ticketDetail", (req, dev) -> {
            JSONObject t = data.find("posTicket", "ticketNo", req.getString("ticketNo"));
            if (t == null) {
                JSONObject r = fail("券不存在");
                r.put("code", "TICKET_EMPTY");
                return r;
            }
            JSONObject vo = (JSONObject) Data.clean(t);
            boolean usable = "A".equals(t.getString("status"))
                    && (Data.date(t.get("volidEndTime")) == null || Data.date(t.get("volidEndTime")).after(new Date()));
            vo.put("isUsable", usable);
            JSONObject r = ok();
            r.put("code", usable ? "A" : t.getString("status"));
            r.put("ticketVO", vo);
            r.put("ticketFullFee", t.get("ticketFee"));
            JSONObject info = new JSONObject(true);
            info.put("code", r.getString("code"));
            info.put("ticketVO", vo);
            r.put("ticketInfoVO", info);
            return r;
        });
        biz("/data/ticketUpdate", (req, dev) -> {
            JSONObject t = data.find("posTicket", "ticketId", req.getString("ticketId"));
            if (t == null) {
                return fail("券不存在");
            }
            if (!"A".equals(t.getString("status"))) {
                return fail("券不可用");
            }
            t.put("status", "U");
            t.put("useOrderNo", req.getString("useOrderNo"));
            t.put("useFee", req.get("useFee"));
            data.touch(t);
            return ok();
        });
        biz("/data/ticketRefund", (req, dev) -> {
            JSONObject t = data.find("posTicket", "ticketNo", req.getString("ticketNo"));
            if (t == null) {
                return fail("券不存在");
            }
            if (!"U".equals(t.getString("status"))) {
                return fail("券未使用");
            }
            t.put("status", "A");
            t.remove("useOrderNo");
            data.touch(t);
            return ok();
        });
        // Park system login through the POS back end: the user of the data file's "park" object gets a 2-hour token.
        biz("/data/parkToken", (req, dev) -> {
            JSONObject park = data.object("park");
            JSONObject r = ok();
            if (park == null || !Objects.equals(park.getString("userName"), req.getString("parkUserName"))
                    || !Objects.equals(park.getString("passWord"), req.getString("parkPassWord"))
                    || !Objects.equals(park.getString("customerId"), req.getString("parkCustomerId"))) {
                r.put("resultCode", "1");
                r.put("message", "停车场账号或密码错误");
                return r;
            }
            JSONObject t = new JSONObject(true);
            t.put("token", UUID.randomUUID().toString().replace("-", ""));
            t.put("signTime", System.currentTimeMillis());
            t.put("expirationTime", System.currentTimeMillis() + 2 * 3600_000L);
            data.record("parkToken", t);
            r.put("resultCode", "0");
            r.put("message", "成功");
            r.putAll(t);
            return r;
        });
        for (String vendor : new String[]{"meituan", "douyin", "kuaishou"}) {
            biz("/data/" + vendor + "TicketDetail", (req, dev) -> voucher(vendor, req, null));
            biz("/data/" + vendor + "TicketConsume", (req, dev) -> voucher(vendor, req, "U"));
            biz("/data/" + vendor + "TicketRefund", (req, dev) -> voucher(vendor, req, "A"));
            biz("/data/" + vendor + "TicketStatus", (req, dev) -> voucher(vendor, req, null));
        }
    }

    /** Third-party vouchers of the data file (table "voucher", field vendor); to = new status or null to read. */
    private JSONObject voucher(String vendor, JSONObject req, String to) {
        String code = null;
        for (String f : new String[]{"ticketNo", "code", "encryptedCode", "couponCode", "verifyToken"}) {
            if (req.getString(f) != null) {
                code = req.getString(f);
                break;
            }
        }
        JSONObject v = null;
        for (JSONObject x : data.table("voucher")) {
            if (vendor.equals(x.getString("vendor")) && Objects.equals(code, x.getString("ticketNo"))) {
                v = x;
            }
        }
        if (v == null) {
            return fail("券码不存在");
        }
        if ("U".equals(to) && !"A".equals(v.getString("ticketStatus"))) {
            return fail("券码已使用");
        }
        if ("A".equals(to) && !"U".equals(v.getString("ticketStatus"))) {
            return fail("券码未核销");
        }
        if (to != null) {
            v.put("ticketStatus", to);
            data.touch(v);
        }
        JSONObject r = ok();
        r.put("data", Data.clean(v));
        r.put("ticketVO", Data.clean(v));
        return r;
    }
}

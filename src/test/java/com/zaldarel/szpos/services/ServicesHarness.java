package com.zaldarel.szpos.services;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.vo.CasherVO;
import com.zaldarel.szpos.orm.TestDatabase;
import com.zaldarel.szpos.posbiz.SignUtils;
import com.zaldarel.szpos.services.crm.CrmServices;
import com.zaldarel.szpos.services.disc.DiscCache;
import com.zaldarel.szpos.services.disc.DiscServices;
import com.zaldarel.szpos.services.paysvc.PayService;
import com.zaldarel.szpos.services.setup.SetupResult;
import com.zaldarel.szpos.services.setup.SetupVO;
import com.zaldarel.szpos.services.sync.DataSyncService;
import com.zaldarel.szpos.services.tripartite.TripartiteServices;
import com.zaldarel.szpos.stub.StubServer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The app as the splash and setup screens join it, for service tests: the stand-in server on
 * 127.0.0.1, sz_pos.db opened and created as SplashViewModel does, the Services registry, and the
 * device activated through SetupService with the stand-in's registration code.
 */
public final class ServicesHarness {

    private ServicesHarness() {
    }

    /** Fresh server, fresh database and registry, activated as S001/P01. */
    public static void start() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        StubServer.start(0);
        reset();
        TestDatabase.open();
        // DatabaseService empties DatabaseVersion.map once it has run; DatabaseServiceTest needs it whole.
        Field vf = Class.forName("com.zaldarel.szpos.services.dbsvc.DatabaseVersion").getField("map");
        vf.setAccessible(true);
        @SuppressWarnings("unchecked")
        Map<Integer, Object> vmap = (Map<Integer, Object>) vf.get(null);
        Map<Integer, Object> versions = new java.util.TreeMap<>(vmap);
        Services.getInstance().getDatabaseService().onCreate("1.0.0", null);
        vmap.putAll(versions);
        SetupResult r = activate("S001", "P01");
        if (!r.isOk()) {
            throw new IllegalStateException("activation failed: " + r.getMsg());
        }
    }

    /** start() plus a full sync of every syncer and a signed-in cashier 1001. */
    public static CasherVO startSynced() throws Exception {
        start();
        syncAll();
        CasherVO casher = Services.getInstance().getUserService().getCasher("1001", "123456");
        AppLife.getInstance().setCasherVO(casher);
        return casher;
    }

    public static SetupResult activate(String org, String pos) {
        String[] parts = StubServer.get().registrationCode(org, pos).split("@");
        SetupVO vo = new SetupVO();
        vo.setOrgCode(parts[1]);
        vo.setPosNo(parts[2]);
        vo.setBizHost(parts[3]);
        vo.setDevSn("SN-TEST-0001");
        vo.setDevModel("robolectric");
        vo.setDevVendor("test");
        return Services.getInstance().getSetupService().setup(vo);
    }

    /** Every syncer in its order, full, as SetUpViewModel's first sync does. */
    public static void syncAll() {
        DataSyncService sync = Services.getInstance().getDataSyncService();
        List<Map.Entry<String, ?>> entries = new ArrayList<>();
        for (Map.Entry<String, ?> e : sync.getDataSyncer()) {
            entries.add(e);
        }
        entries.sort(Comparator.comparingInt(e -> sync.getDataSyncerByCode(e.getKey()).getOrder()));
        for (Map.Entry<String, ?> e : entries) {
            DataSyncService.SyncResult r = sync.doSync(e.getKey(), true, null);
            if (r == null || !r.isSuccess()) {
                throw new IllegalStateException("sync " + e.getKey() + " failed: " + (r == null ? null : r.getMsg()));
            }
        }
        Services.getInstance().getPayService().reload();
    }

    /**
     * An order as the cart screen builds it: each code is looked up through PluSkuService, priced
     * by CartCounter and turned into an order line by VoConvert (CartViewModel.countCartPluFee
     * and SelfCartViewModel.refreshOrder). Arguments are code, quantity pairs.
     */
    public static com.zaldarel.szpos.data.vo.OrderVO order(Object... codeQty) {
        com.zaldarel.szpos.data.vo.OrderVO o = new com.zaldarel.szpos.data.vo.OrderVO();
        o.setOrderNo(AppLife.getInstance().getOrderNo());
        o.setSalType("SAL");
        o.setExist(true);
        o.setOrgCode(AppLife.getInstance().getOrgCode());
        o.setPosNo(AppLife.getInstance().getPosNo());
        o.setErpPosNo(Services.getInstance().getSystemService().getSystemVO().getValue("erp.pos.no"));
        CasherVO casher = AppLife.getInstance().getCasherVO();
        if (casher != null) {
            o.setCasherId(casher.getCasherId());
            o.setCasherCode(casher.getCasherCode());
            o.setCasherName(casher.getCasherName());
        }
        o.setTransType("T");
        o.setOrderType("1");
        o.setPoint(java.math.BigDecimal.ZERO);
        o.setPayFee(java.math.BigDecimal.ZERO);
        o.setChgFee(java.math.BigDecimal.ZERO);
        o.setSaleTime(new java.util.Date());
        java.math.BigDecimal total = java.math.BigDecimal.ZERO, actual = java.math.BigDecimal.ZERO, disc = java.math.BigDecimal.ZERO;
        int line = 1;
        for (int i = 0; i < codeQty.length; i += 2) {
            com.zaldarel.szpos.vo.core.CartPluVO c = cartLine((String) codeQty[i], codeQty[i + 1], line++);
            com.zaldarel.szpos.data.vo.OrderPluSkuVO p = com.zaldarel.szpos.tool.VoConvert.cartToOrderPluSkuVO(o.getOrderNo(), c);
            o.getProductList().add(p);
            total = total.add(p.getTotalFee());
            actual = actual.add(p.getActualFee());
            disc = disc.add(p.getDiscFee() == null ? java.math.BigDecimal.ZERO : p.getDiscFee());
        }
        o.setTotalFee(total);
        o.setActualFee(actual);
        o.setDiscFee(disc);
        o.setNeedPay(actual.abs());
        o.setFixeFee(actual);
        return o;
    }

    /** One cart line as CartViewModel.countCartPluFee prices it. */
    public static com.zaldarel.szpos.vo.core.CartPluVO cartLine(String code, Object qty, int line) {
        java.util.List<com.zaldarel.szpos.services.disc.vo.DiscPluSkuVO> found =
                Services.getInstance().getPluSkuService().getPluSku(code, null);
        com.zaldarel.szpos.services.disc.vo.DiscPluSkuVO d = found.get(0);
        com.zaldarel.szpos.vo.core.CartPluVO c = new com.zaldarel.szpos.vo.core.CartPluVO();
        c.setPluSkuVO(d.getPluSku());
        c.setQty(new java.math.BigDecimal(String.valueOf(qty)));
        c.setWeigh(d.getPluSku().getWeigh());
        c.setTime(new java.util.Date());
        c.setLineNo(line);
        com.zaldarel.szpos.tool.CartCounter.setCartPluPrice(c, d, null, null);
        com.zaldarel.szpos.tool.CartCounter.calCartProduct(c, null);
        return c;
    }

    /** A cash (or other) payment as PayAndRefundViewModel asks for it. */
    public static com.zaldarel.szpos.services.paysvc.obj.PayReq payReq(String payCode, String amount) {
        com.zaldarel.szpos.services.paysvc.obj.PayReq r = new com.zaldarel.szpos.services.paysvc.obj.PayReq();
        r.setPayCode(payCode);
        r.setPosNo(AppLife.getInstance().getPosNo());
        r.setTotalFee(new java.math.BigDecimal(amount));
        r.setCasherCode(AppLife.getInstance().getCasherVO().getCasherCode());
        return r;
    }

    /** Waits up to 10 s for a condition the app's background executor brings about. */
    public static boolean await(java.util.function.BooleanSupplier cond) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            if (cond.getAsBoolean()) {
                return true;
            }
            Thread.sleep(100);
        }
        return cond.getAsBoolean();
    }

    public static int count(String table) throws Exception {
        return Integer.parseInt(value("SELECT count(*) FROM " + table));
    }

    /** First column of the first row of a query on the app's database, or null. */
    public static String value(String sql) throws Exception {
        com.zaldarel.mybatis.executor.result.AdapterResultSet rs = AppLife.getInstance().getSqlSession().rawQuery(sql);
        try {
            return rs.next() ? rs.getString(0) : null;
        } finally {
            rs.close();
        }
    }

    /** The stand-in's row of a table whose field has the value, or null. */
    public static com.alibaba.fastjson.JSONObject row(String table, String field, Object v) {
        for (com.alibaba.fastjson.JSONObject r : StubServer.get().data().table(table)) {
            if (String.valueOf(v).equals(String.valueOf(r.get(field)))) {
                return r;
            }
        }
        return null;
    }

    /** Forgets the process-wide singletons a new database and a new key pair replace. */
    static void reset() throws Exception {
        nullStatic(Services.class, "instance");
        nullStatic(DataSyncService.class, "instance");
        nullStatic(PayService.class, "instance");
        nullStatic(DiscServices.class, "INSTANCE");
        nullStatic(DiscCache.class, "instance");
        nullStatic(CrmServices.class, "instance");
        nullStatic(TripartiteServices.class, "instance");
        nullStatic(com.zaldarel.szpos.services.park.ParkProxy.class, "parkApi");
        SignUtils.clearKey();
        AppLife.getInstance().setCasherVO(null);
        AppLife.getInstance().setNetConnect(true);
        AppLife.getInstance().setTrainMode(false);
    }

    private static void nullStatic(Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, null);
    }
}

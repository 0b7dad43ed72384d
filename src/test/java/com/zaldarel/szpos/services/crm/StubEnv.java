/*
 * Prepares one test run in a fixed order: it restarts the StubServer, clears the static instances
 * of the service classes, builds the full schema in a fresh test database, and fills dev_conf,
 * SYSTEM, the pay-mode tables and the store from the server's data tables before logging in a
 * cashier. The device settings come from the server's devConf rows, with the caller's map
 * replacing values of matching item codes and adding any others as new items. start returns the
 * SqlSession it built for tests that query the database directly, and services hands out the
 * Services instance used afterwards.
 */
package com.zaldarel.szpos.services.crm;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zaldarel.mybatis.session.SqlSession;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.annotation.db.Table;
import com.zaldarel.szpos.data.vo.CasherVO;
import com.zaldarel.szpos.orm.TestDatabase;
import com.zaldarel.szpos.orm.db.DevConfDB;
import com.zaldarel.szpos.orm.db.PayModeConfDB;
import com.zaldarel.szpos.orm.db.PayModeDB;
import com.zaldarel.szpos.orm.db.StoreDB;
import com.zaldarel.szpos.orm.mapper.DevConfMapper;
import com.zaldarel.szpos.orm.mapper.StoreMapper;
import com.zaldarel.szpos.orm.mapper.PayModeConfMapper;
import com.zaldarel.szpos.orm.mapper.PayModeMapper;
import com.zaldarel.szpos.orm.mapper.SystemMapper;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.dbsvc.DBTools;
import com.zaldarel.szpos.stub.StubServer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Test set-up: the stand-in server on a free port, the full schema of the @Table entities, the
 * device settings of the stand-in's data file (hosts pointing at it) in dev_conf, org and pos in
 * the SYSTEM table, a logged-in cashier, and the service singletons dropped so they are built
 * over this test's database.
 */
public final class StubEnv {

    private StubEnv() {
    }

    /**
     * settings maps item codes to values; null leaves the server's device settings unchanged.
     */
    public static SqlSession start(Map<String, String> settings) throws Exception {
        // Stopping first removes a server left from an earlier test before a new one starts.
        StubServer.stop();
        StubServer.start(0);
        // Each named class has its static instance field set to null, so the services are not
        // reused from an earlier test with an older database or server address.
        for (String[] f : new String[][]{{"com.zaldarel.szpos.services.Services", "instance"},
                {"com.zaldarel.szpos.services.crm.CrmServices", "instance"},
                {"com.zaldarel.szpos.services.paysvc.PayService", "instance"}}) {
            reset(f[0], f[1]);
        }
        // A copy, so removing matched keys below does not change the caller's map; a LinkedHashMap
        // keeps the caller's iteration order for the added items.
        Map<String, String> extraConf = settings == null ? null : new java.util.LinkedHashMap<>(settings);
        // The schema of every @Table entity, made as DatabaseService makes it (its onCreate is not called:
        // DatabaseServiceTest needs DatabaseVersion.map untouched in this process).
        SqlSession session = TestDatabase.open();
        List<Class<?>> entities = AppLife.getInstance().getScaner()
                .scan("com.zaldarel.szpos.orm.db", type -> type.getAnnotation(Table.class) != null);
        for (Class<?> entity : entities) {
            // createTable returns a list of SQL statements for one entity; each is run in turn.
            for (String sql : DBTools.createTable(DBTools.getTableInfo(entity), true)) {
                session.execute(sql);
            }
        }
        List<DevConfDB> conf = new ArrayList<>();
        for (JSONObject row : StubServer.get().data().table("devConf")) {
            String code = row.getString("itemCode");
            // A matched override is removed from extraConf, so only codes the server does not know
            // remain for the loop below.
            String value = extraConf != null && extraConf.containsKey(code) ? extraConf.remove(code) : row.getString("itemValue");
            conf.add(conf(row.getIntValue("confId"), code, value));
        }
        // Leftover items get ids counting up from 1000; with two extra codes they become 1000 and
        // 1001.
        int id = 1000;
        if (extraConf != null) {
            for (Map.Entry<String, String> e : extraConf.entrySet()) {
                conf.add(conf(id++, e.getKey(), e.getValue()));
            }
        }
        session.getMapper(DevConfMapper.class).insertConf(conf);
        SystemMapper system = session.getMapper(SystemMapper.class);
        for (String[] kv : new String[][]{{"szpos.org.code", "S001"}, {"szpos.pos.no", "P01"}}) {
            // Removing before inserting leaves one row per key even if the key was already
            // present.
            system.remove(kv[0]);
            system.insert(kv[0], kv[1], "");
        }
        List<PayModeDB> modes = new ArrayList<>();
        List<PayModeConfDB> modeConf = new ArrayList<>();
        for (JSONObject row : StubServer.get().data().table("payMode")) {
            // Each server row is parsed into a PayModeDB, and its nested conf list is gathered for
            // the conf table.
            PayModeDB mode = JSON.parseObject(row.toJSONString(), PayModeDB.class);
            modes.add(mode);
            if (mode.getConfList() != null) {
                modeConf.addAll(mode.getConfList());
            }
        }
        // Both pay-mode tables are emptied first, so only the server's modes and their conf rows
        // remain.
        session.getMapper(PayModeConfMapper.class).deleteAll();
        session.getMapper(PayModeMapper.class).deleteAll();
        session.getMapper(PayModeConfMapper.class).insertList(modeConf);
        session.getMapper(PayModeMapper.class).insertList(modes);
        // Only the first row of the server's store table is saved.
        session.getMapper(StoreMapper.class).saveOrUpdate(JSON.parseObject(StubServer.get().data().table("store").get(0).toJSONString(), StoreDB.class));
        // The cashier code "C01" is the one used later in recharge and refund calls.
        CasherVO casher = new CasherVO();
        casher.setCasherCode("C01");
        casher.setCasherName("收银员");
        AppLife.getInstance().setCasherVO(casher);
        return session;
    }

    /**
     * Group and block ids are the same for every item; the item id is the conf id as text, e.g.
     * 1000 gives "1000".
     */
    private static DevConfDB conf(int id, String code, String value) {
        DevConfDB db = new DevConfDB();
        db.setConfId(id);
        db.setItemCode(code);
        db.setItemValue(value);
        db.setGroupId("G1");
        db.setBlockId("B1");
        db.setItemId(String.valueOf(id));
        return db;
    }

    public static Services services() {
        return Services.getInstance();
    }

    /**
     * Sets a static field to null through reflection; setAccessible lets it reach a private field,
     * and a missing class or field throws.
     */
    private static void reset(String className, String field) throws Exception {
        Field f = Class.forName(className).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }
}

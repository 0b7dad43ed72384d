/*
 * Checks the ORM layer against test databases that create only the tables they are asked for. It
 * covers insert, update, read and delete by key, batch inserts with paged queries, sync-task rows,
 * and finding annotated registry classes and mapper statements by package scanning. Each test
 * opens its own session and goes through mapper interfaces only.
 */
package com.zaldarel.szpos.orm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zaldarel.mybatis.plugin.pagination.Page;
import com.zaldarel.mybatis.session.SqlSession;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.orm.db.OrderDB;
import com.zaldarel.szpos.orm.db.OrderPauseDB;
import com.zaldarel.szpos.orm.db.PluSkuDB;
import com.zaldarel.szpos.orm.mapper.OrderMapper;
import com.zaldarel.szpos.orm.mapper.OrderPauseMapper;
import com.zaldarel.szpos.orm.mapper.PluSkuMapper;
import com.zaldarel.szpos.orm.mapper.SyncTaskMapper;
import com.zaldarel.szpos.orm.db.SyncTaskDB;
import com.zaldarel.szpos.services.crm.CrmVendor;
import com.zaldarel.szpos.services.disc.DiscType;
import com.zaldarel.szpos.services.paysvc.Pay;
import com.zaldarel.szpos.services.sync.SyncerCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Robolectric provides the Android runtime that the test database and the app's scanner run on.
 */
@RunWith(RobolectricTestRunner.class)
public class MapperReadWriteTest {

    @Test
    public void baseMapperStatementsWriteReadUpdateAndDeleteByKey() {
        // Opens a session whose database has only the OrderPauseDB table.
        SqlSession session = TestDatabase.open(OrderPauseDB.class);
        OrderPauseMapper mapper = session.getMapper(OrderPauseMapper.class);
        OrderPauseDB pause = new OrderPauseDB();
        pause.setSerialNo("001");
        pause.setCasherId("C1");
        mapper.insert(pause);
        // The insert fills the generated key back into the object, and the later calls look the
        // row up by that key.
        assertNotNull(pause.getPauseId());

        pause.setVipName("Ann");
        // Returns the number of rows changed, so 1 means the row with that key was found and
        // updated.
        assertEquals(1, mapper.updateById(pause));
        OrderPauseDB read = mapper.getById(pause.getPauseId());
        assertEquals("001", read.getSerialNo());
        assertEquals("Ann", read.getVipName());

        assertEquals(1, mapper.deleteById(pause.getPauseId()));
        // After the delete, a read by the same key returns null, not an empty object.
        assertNull(mapper.getById(pause.getPauseId()));
    }

    @Test
    public void batchInsertThenPagedQuery() {
        SqlSession session = TestDatabase.open(PluSkuDB.class, OrderDB.class);
        PluSkuMapper pluSkuMapper = session.getMapper(PluSkuMapper.class);
        List<PluSkuDB> skus = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            // Codes P01 to P05, so the prefix query below matches all five.
            skus.add(TestDatabase.sku("P0" + i));
        }
        assertEquals(5, pluSkuMapper.insertList(skus));

        // Page 2 with a size of 2 skips two rows; in code order that skips P01 and P02 and returns
        // P03 and P04.
        List<PluSkuDB> page2 = pluSkuMapper.getSkuPageByCode("P0", true, new Page<>(2, 2));
        assertEquals(List.of("P03", "P04"), page2.stream().map(PluSkuDB::getPluCode).collect(Collectors.toList()));

        OrderMapper orderMapper = session.getMapper(OrderMapper.class);
        List<OrderDB> orders = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            // Sale times of 1, 2 and 3 seconds after the epoch make NO3 the newest order.
            orders.add(new OrderDB().setOrderNo("NO" + i).setCasherId("C1").setStatus("S").setSaleTime(new Date(1000L * i)));
        }
        orderMapper.insertList(orders);
        Page<OrderDB> page = new Page<>(1, 2);
        // getOrderList returns the same Page object it was given, with the records filled in.
        assertSame(page, orderMapper.getOrderList(page, new OrderDB(), null, false));
        // The first page of two, newest sale first, holds NO3 then NO2.
        assertEquals(List.of("NO3", "NO2"), page.getRecords().stream().map(OrderDB::getOrderNo).collect(Collectors.toList()));
    }

    @Test
    public void syncTaskIsStoredAndReadBack() {
        SqlSession session = TestDatabase.open(SyncTaskDB.class);
        SyncTaskMapper mapper = session.getMapper(SyncTaskMapper.class);
        SyncTaskDB task = new SyncTaskDB();
        task.setTaskCode("SYNC_PLU");
        task.setTaskName("商品");
        task.setItemCode("syncPluInterval");
        task.setPriority(3);
        mapper.insert(task);
        // The sync date and the interval are set only after the insert, so reading them back
        // proves update wrote them.
        task.setSyncDataDate("2024-01-02 03:04:05");
        task.setInterval(60);
        mapper.update(task);

        SyncTaskDB read = mapper.getTask("SYNC_PLU");
        assertEquals("2024-01-02 03:04:05", read.getSyncDataDate());
        assertEquals(Integer.valueOf(60), read.getInterval());
        // The priority set before the insert is still there after the update.
        assertEquals(Integer.valueOf(3), read.getPriority());
    }

    @Test
    public void registriesAreFoundWithoutDexFiles() throws Exception {
        // Opening a database with no table classes still sets up the app's scanner and SQL session
        // used below.
        TestDatabase.open();
        // Each scan looks through one package for classes with a given annotation and must find
        // one with the code shown; the test name says this must work without dex files.
        assertTrue(AppLife.getInstance().getScaner().scan("com.zaldarel.szpos.services.paysvc",
                c -> c.getAnnotation(Pay.class) != null).stream().anyMatch(c -> c.getAnnotation(Pay.class).payCode().equals("01")));
        assertTrue(AppLife.getInstance().getScaner().scan("com.zaldarel.szpos.services.sync.impl",
                c -> c.getAnnotation(SyncerCode.class) != null).stream().anyMatch(c -> c.getAnnotation(SyncerCode.class).code().equals("SYNC_DEV_CONF")));
        assertTrue(AppLife.getInstance().getScaner().scan("com.zaldarel.szpos.services.disc",
                c -> c.getAnnotation(DiscType.class) != null).stream().anyMatch(c -> c.getAnnotation(DiscType.class).discCode().equals("01")));
        assertTrue(AppLife.getInstance().getScaner().scan("com.zaldarel.szpos.services.crm",
                c -> c.getAnnotation(CrmVendor.class) != null).stream().anyMatch(c -> c.getAnnotation(CrmVendor.class).vendorCode().equals("powercrm")));
        // Checks that the OrderMapper batch insert statement has been registered in the session's
        // configuration.
        assertTrue(AppLife.getInstance().getSqlSession().getConfiguration().hasStatement("com.zaldarel.szpos.orm.mapper.OrderMapper.insertList"));
    }
}

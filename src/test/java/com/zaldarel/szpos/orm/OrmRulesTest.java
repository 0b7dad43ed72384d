/*
 * Each test opens a fresh session whose schema holds only the tables of the entity classes it
 * lists, then calls the app's mapper interfaces and checks what comes back. The checks cover these
 * ORM rules: affected-row counts, how null and boolean columns map, parameter binding, finding an
 * argument by position, result maps and public fields, scalar results, aggregates filling a value
 * object, choosing a table from an argument, foreach and where blocks, and nested promotion lists.
 * The only field is a day length in milliseconds, which the promotion test uses to place dates
 * around today.
 */
package com.zaldarel.szpos.orm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zaldarel.mybatis.executor.result.AdapterResultSet;
import com.zaldarel.mybatis.session.SqlSession;
import com.zaldarel.szpos.orm.db.CartProductDB;
import com.zaldarel.szpos.orm.db.DevConfDB;
import com.zaldarel.szpos.orm.db.DevConfDefaultDB;
import com.zaldarel.szpos.orm.db.DscMainDB;
import com.zaldarel.szpos.orm.db.DscPluDB;
import com.zaldarel.szpos.orm.db.DscPondPluDB;
import com.zaldarel.szpos.orm.db.DscRelatePluDB;
import com.zaldarel.szpos.orm.db.DscTicketScope;
import com.zaldarel.szpos.orm.db.DscTicketScopeDB;
import com.zaldarel.szpos.orm.db.OrderDB;
import com.zaldarel.szpos.orm.db.OrderTrainDB;
import com.zaldarel.szpos.orm.db.PayModeDB;
import com.zaldarel.szpos.orm.db.PluSkuCatPluDB;
import com.zaldarel.szpos.orm.db.PluSkuDB;
import com.zaldarel.szpos.orm.db.SystemDB;
import com.zaldarel.szpos.orm.mapper.CartProductMapper;
import com.zaldarel.szpos.orm.mapper.DevConfMapper;
import com.zaldarel.szpos.orm.mapper.DscMainMapper;
import com.zaldarel.szpos.orm.mapper.DscPluMapper;
import com.zaldarel.szpos.orm.mapper.OrderMapper;
import com.zaldarel.szpos.orm.mapper.OrderTrainMapper;
import com.zaldarel.szpos.orm.mapper.PayModeMapper;
import com.zaldarel.szpos.orm.mapper.PluSkuCatMapper;
import com.zaldarel.szpos.orm.mapper.PluSkuCatPluMapper;
import com.zaldarel.szpos.orm.mapper.PluSkuMapper;
import com.zaldarel.szpos.orm.mapper.SystemMapper;
import com.zaldarel.szpos.data.vo.ReportTransVO;
import com.zaldarel.szpos.services.dbsvc.DBTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The ORM's binding, result mapping and dynamic SQL rules, through the app's mappers.
 */
@RunWith(RobolectricTestRunner.class)
public class OrmRulesTest {

    /**
     * Milliseconds in a day: 24 * 60 * 60 * 1000 = 86400000.
     */
    private static final long DAY = 86400000L;

    @Test
    public void writesReportTheRowsTheyChanged() {
        SqlSession session = TestDatabase.open(OrderDB.class);
        OrderMapper mapper = session.getMapper(OrderMapper.class);
        mapper.insert(new OrderDB().setOrderNo("NO1").setStatus("S"));
        // The row exists once, so the first delete reports 1. The second delete finds nothing and
        // reports 0, which shows the count is of rows changed, not of statements run.
        assertEquals(1, mapper.deleteByOrderNo("NO1"));
        assertEquals(0, mapper.deleteByOrderNo("NO1"));
    }

    @Test
    public void booleansReadBackAsStored() {
        SqlSession session = TestDatabase.open(CartProductDB.class);
        CartProductMapper mapper = session.getMapper(CartProductMapper.class);
        CartProductDB line = new CartProductDB();
        line.setPauseId(7L);
        line.setIsRefund(true);
        line.setIsRefundAll(false);
        mapper.insert(line);

        CartProductDB read = mapper.getByPauseId(7L).get(0);
        assertTrue(read.getIsRefund());
        assertFalse(read.getIsRefundAll());
        // isEditPrice is never set, so its column stays NULL and reads back as null rather than
        // false. isRefundAll shows that a stored false is kept distinct from missing.
        assertNull(read.getIsEditPrice());
    }

    @Test
    public void bothTicketScopeEntitiesDescribeOneTable() {
        // createTable yields the DDL statements for an entity. Equal lists mean the two entity
        // classes produce the same table, columns and all.
        assertEquals(DBTools.createTable(DBTools.getTableInfo(DscTicketScope.class), true),
                DBTools.createTable(DBTools.getTableInfo(DscTicketScopeDB.class), true));
    }

    @Test
    public void valuesAreBoundAsParametersNotPastedIntoSql() {
        SqlSession session = TestDatabase.open(SystemDB.class);
        SystemMapper mapper = session.getMapper(SystemMapper.class);
        // The key carries a quote and the value carries a tautology. Either one pasted into the
        // SQL text would break the statement or change its meaning. Reading back the exact value
        // under the exact key shows both went in as bound values.
        mapper.insert("it's", "x' OR '1'='1", "");
        assertEquals("x' OR '1'='1", mapper.getValue("it's"));
        assertNull(mapper.getValue("other"));
    }

    @Test
    public void singleUnnamedArgumentIsTheParameterItself() {
        SqlSession session = TestDatabase.open(SystemDB.class);
        SystemMapper mapper = session.getMapper(SystemMapper.class);
        // Seeds the row so that the update has something to change, going from 001 to 002.
        mapper.saveOrUpdate(new SystemDB("szpos.order.pause.serial.no", "001", ""));
        // The mapper method takes one argument with no name. The ORM must bind that lone value to
        // whatever placeholder the statement uses.
        mapper.updateOrderPauseSerialNo("002");
        assertEquals("002", mapper.getValue("szpos.order.pause.serial.no"));
    }

    @Test
    public void argumentNamedOtherwiseThanInSqlIsFoundByPosition() {
        SqlSession session = TestDatabase.open(PluSkuCatPluDB.class);
        PluSkuCatPluMapper catPluMapper = session.getMapper(PluSkuCatPluMapper.class);
        // Two links in different categories, 5 and 6, so the delete below can be checked for
        // touching only one of them.
        catPluMapper.insertList(Arrays.asList(
                new PluSkuCatPluDB().setCatPluId(1L).setPluCatId(5L).setPluCode("P1"),
                new PluSkuCatPluDB().setCatPluId(2L).setPluCatId(6L).setPluCode("P2")));

        // @Param("catPluId") while the SQL reads #{plucatId}
        session.getMapper(PluSkuCatMapper.class).deleteCatPlu(5L);

        // Row 1 in category 5 is gone and row 2 in category 6 remains. If the value had not been
        // found by position, row 1 would survive and this check would fail.
        assertNull(catPluMapper.getById(1L));
        assertEquals(Long.valueOf(6), catPluMapper.getById(2L).getPluCatId());
    }

    @Test
    public void resultMapAndPublicFieldsAreFilled() {
        // Both tables are created because the read combines them. The value 9 comes from the conf
        // row, while the default value 1 and the name and priority come from the default row.
        SqlSession session = TestDatabase.open(DevConfDB.class, DevConfDefaultDB.class);
        DevConfMapper mapper = session.getMapper(DevConfMapper.class);
        DevConfDefaultDB keyboard = new DevConfDefaultDB().setItemId("K1").setItemCode("keyboard")
                .setItemName("Keyboard").setItemValue("1").setScope("POS").setPriority(2);
        mapper.insertDefault(Collections.singletonList(keyboard));
        mapper.insertConf(Collections.singletonList(new DevConfDB().setConfId(10).setItemId("K1").setItemCode("keyboard").setItemValue("9")));

        DevConfDefaultDB read = mapper.getDevConfByItemCode("keyboard");
        // itemValue, itemName and priority are read as public fields, so the mapping must fill
        // fields directly as well as through setters.
        assertEquals("9", read.itemValue);
        // The default row's item value of 1 surfaces under a different property, which the result
        // map routes there.
        assertEquals("1", read.getDefaultValue());
        assertEquals("Keyboard", read.itemName);
        assertEquals(Integer.valueOf(2), read.priority);
        assertEquals("9", mapper.loadAll().get(0).getItemValue());
    }

    @Test
    public void singleColumnSelectsGiveScalars() {
        // PayModeDB's table is created but left empty.
        SqlSession session = TestDatabase.open(SystemDB.class, PayModeDB.class);
        session.getMapper(SystemMapper.class).saveOrUpdate(new SystemDB("database.version", "46", ""));
        // The value is stored as the text "46" and read back as the Integer 46.
        assertEquals(Integer.valueOf(46), session.getMapper(SystemMapper.class).getDatabaseVersion());
        // A MAX over no rows yields SQL NULL, which maps to null rather than 0.
        assertNull(session.getMapper(PayModeMapper.class).getMaxPriority());
    }

    @Test
    public void aggregateRowFillsValueObject() {
        SqlSession session = TestDatabase.open(OrderDB.class);
        OrderMapper mapper = session.getMapper(OrderMapper.class);
        mapper.insert(new OrderDB().setOrderNo("S1").setTransType("S").setStatus("S").setActualFee("10.5").setSaleTime(new Date(1000)));
        mapper.insert(new OrderDB().setOrderNo("S2").setTransType("S").setStatus("S").setActualFee("4").setSaleTime(new Date(2000)));
        mapper.insert(new OrderDB().setOrderNo("R1").setTransType("R").setStatus("S").setActualFee("-4").setSaleTime(new Date(3000)));
        // S3's sale time of 9000 lies outside the 0 to 5000 window queried below, so it is left
        // out of every sum.
        mapper.insert(new OrderDB().setOrderNo("S3").setTransType("S").setStatus("S").setActualFee("100").setSaleTime(new Date(9000)));

        ReportTransVO report = mapper.sumTrans(new Date(0), new Date(5000), null);
        // The sales counted are S1 and S2, giving 2, and their fees sum to 10.5 + 4 = 14.5. The
        // refund count is 1, from R1, with a refund fee of -4.
        assertEquals(Integer.valueOf(2), report.getSaleCount());
        assertEquals(Integer.valueOf(1), report.getRefundCount());
        // compareTo is used because BigDecimal.equals also compares scale, so 14.5 would not equal
        // 14.50.
        assertEquals(0, new BigDecimal("14.5").compareTo(report.getActualFee()));
        assertEquals(0, new BigDecimal("-4").compareTo(report.getRefundFee()));
    }

    @Test
    public void trainModeChoosesTheTrainTable() {
        SqlSession session = TestDatabase.open(OrderDB.class, OrderTrainDB.class);
        // The same order number sits in both tables, each row with its own cashier, so the row
        // returned shows which table was read.
        session.getMapper(OrderMapper.class).insert(new OrderDB().setOrderNo("NO1").setCasherId("REAL"));
        session.getMapper(OrderTrainMapper.class).insert(new OrderTrainDB().setOrderNo("NO1").setCasherId("TRAIN"));
        OrderMapper mapper = session.getMapper(OrderMapper.class);
        // true reads the train table and false the regular one.
        assertEquals("TRAIN", mapper.getOneByOrderNo("NO1", true).getCasherId());
        assertEquals("REAL", mapper.getOneByOrderNo("NO1", false).getCasherId());
    }

    @Test
    public void foreachBindsEveryListElement() {
        SqlSession session = TestDatabase.open(PluSkuDB.class);
        PluSkuMapper mapper = session.getMapper(PluSkuMapper.class);
        mapper.insertList(Arrays.asList(
                TestDatabase.sku("P1"), TestDatabase.sku("P2"), TestDatabase.sku("P3")));
        // Sorted because row order is not fixed by the query.
        List<String> codes = mapper.getByPluCodes(Arrays.asList("P1", "P3")).stream()
                .map(PluSkuDB::getPluCode).sorted().collect(Collectors.toList());
        assertEquals(Arrays.asList("P1", "P3"), codes);
        // An empty list must still give a valid statement, one that counts nothing.
        assertEquals(0, mapper.getCountByPluCodes(Collections.emptyList()));
    }

    @Test
    public void whereKeepsOnlyTheConditionsGiven() {
        SqlSession session = TestDatabase.open(OrderDB.class);
        OrderMapper mapper = session.getMapper(OrderMapper.class);
        mapper.insert(new OrderDB().setOrderNo("NO1").setCasherId("C1").setSaleTime(new Date(1000)));
        mapper.insert(new OrderDB().setOrderNo("NO2").setCasherId("C2").setSaleTime(new Date(2000)));
        // An empty criteria object adds no conditions, so both orders come back.
        assertEquals(2, mapper.getOrderList(new OrderDB(), false).size());
        List<OrderDB> c2 = mapper.getOrderList(new OrderDB().setCasherId("C2"), false);
        assertEquals(1, c2.size());
        assertEquals("NO2", c2.get(0).getOrderNo());
        // Only one of the sale times 1000 and 2000 passes a start date of 1500.
        assertEquals(1, mapper.getOrderList(new OrderDB().setStartDate(new Date(1500)), false).size());
    }

    @Test
    public void activePromotionCarriesTheRowsOfTheProductAsked() {
        SqlSession session = TestDatabase.open(DscMainDB.class, DscPluDB.class, DscPondPluDB.class, DscRelatePluDB.class);
        // Truncates now to a whole day; for example, 1.5 days in milliseconds becomes 1 day.
        long today = System.currentTimeMillis() / DAY * DAY;
        // Promotion 1 runs from yesterday to tomorrow. Promotion 2, inserted next, ended two days
        // ago, so only promotion 1 can be active.
        session.getMapper(DscMainMapper.class).insert(new DscMainDB().setDscId(1).setDscType("01")
                .setBgnDate(new Date(today - DAY)).setEndDate(new Date(today + DAY)).setBgnTime(0).setEndTime(86399));
        session.getMapper(DscMainMapper.class).insert(new DscMainDB().setDscId(2).setDscType("01")
                .setBgnDate(new Date(today - 3 * DAY)).setEndDate(new Date(today - 2 * DAY)).setBgnTime(0).setEndTime(86399));
        // Promotion 1 has lines for P1 and P2, while promotion 2 has only P1, at price 6.
        session.getMapper(DscPluMapper.class).insertList(Arrays.asList(
                new DscPluDB().setDscPluId(1).setDscId(1).setPluCode("P1").setDscPrice("8"),
                new DscPluDB().setDscPluId(2).setDscId(1).setPluCode("P2").setDscPrice("7"),
                new DscPluDB().setDscPluId(3).setDscId(2).setPluCode("P1").setDscPrice("6")));

        List<DscMainDB> active = session.getMapper(DscMainMapper.class).getActiveSignlePluDscMain("P1", today, 3, 15, 3600);

        // Only promotion 1 comes back, and its line list is narrowed to the product asked for: P1
        // at price 8, not P2.
        assertEquals(1, active.size());
        assertEquals(Integer.valueOf(1), active.get(0).getDscId());
        assertEquals(1, active.get(0).getDscPluList().size());
        assertEquals("8", active.get(0).getDscPluList().get(0).getDscPrice());
        // No related rows were inserted, and the related list comes back empty rather than null.
        assertTrue(active.get(0).getDscRelatePluList().isEmpty());
        // Read by its id instead, the same promotion carries both lines, so the narrowing belongs
        // only to the active query.
        assertEquals(2, session.getMapper(DscMainMapper.class).getDscMain(1).getDscPluList().size());
    }
}

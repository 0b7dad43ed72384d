package com.zaldarel.szpos.services.dbsvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zaldarel.mybatis.executor.result.AdapterResultSet;
import com.zaldarel.mybatis.session.SqlSession;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.annotation.db.Table;
import com.zaldarel.szpos.orm.TestDatabase;
import com.zaldarel.szpos.orm.db.PluSkuCatPluDB;
import com.zaldarel.szpos.orm.db.SystemDB;
import com.zaldarel.szpos.orm.mapper.PluSkuCatPluMapper;
import com.zaldarel.szpos.orm.mapper.SystemMapper;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * DatabaseService empties DatabaseVersion.map after it runs once in a process, so the upgrade
 * runs first (no other test calls onCreate or onUpgrade).
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class DatabaseServiceTest {

    @Test
    public void a_olderDatabaseIsUpgradedAsDatabaseVersionSays() throws Exception {
        // SystemDB is passed so the version can be stored through SystemMapper before the upgrade.
        SqlSession session = TestDatabase.open(SystemDB.class);
        // plu_skucat_plu as it was before step 44, with one row.
        session.execute("CREATE TABLE plu_skucat_plu (cat_plu_id INTEGER PRIMARY KEY, plucat_id INTEGER, plu_code TEXT)");
        session.execute("INSERT INTO plu_skucat_plu (cat_plu_id, plucat_id, plu_code) VALUES (1, 5, 'P1')");
        SystemMapper systemMapper = session.getMapper(SystemMapper.class);
        // Marking the database as version 44 makes onUpgrade apply only the steps after it.
        systemMapper.insert("database.version", "44", "");

        DatabaseService service = new DatabaseServiceImpl();
        // onUpgrade reports success with "9.9" and a null second argument.
        assertTrue(service.onUpgrade("9.9", null));

        assertEquals(DatabaseVersion.DATABASE_VERSION, service.getDatabaseVersion());
        assertTrue(DBTools.isTableExists("dsc_main"));
        // The table went from 3 columns to 8, and row 1 below keeps its old values.
        assertEquals(8, columnCount(session, "plu_skucat_plu"));
        PluSkuCatPluDB kept = session.getMapper(PluSkuCatPluMapper.class).getById(1L);
        assertEquals("P1", kept.getPluCode());
        assertEquals(Long.valueOf(5), kept.getPluCatId());
        // The upgrade leaves no plu_skucat_plu_temp table behind.
        assertTrue(!DBTools.isTableExists("plu_skucat_plu_temp"));
    }

    @Test
    public void b_firstStartCreatesSchemaFromTableEntities() throws Exception {
        SqlSession session = TestDatabase.open();
        DatabaseService service = new DatabaseServiceImpl();
        assertTrue(service.onCreate("1.0", null));

        List<Class<?>> entities = AppLife.getInstance().getScaner()
                .scan("com.zaldarel.szpos.orm.db", type -> type.getAnnotation(Table.class) != null);
        // A set, so an entity sharing a table name with another is checked once.
        Set<String> tables = new HashSet<>();
        for (Class<?> entity : entities) {
            tables.add(entity.getAnnotation(Table.class).name());
        }
        // The count of @Table entities found by the scan; adding or removing an entity changes it.
        assertEquals(67, entities.size());
        for (String table : tables) {
            assertTrue(table, DBTools.isTableExists(table));
        }
        SystemMapper systemMapper = session.getMapper(SystemMapper.class);
        // The fresh database records version 46, the core version, and the app version "1.0"
        // passed to onCreate.
        assertEquals(Integer.valueOf(46), systemMapper.getDatabaseVersion());
        assertEquals("2.2.8", systemMapper.getValue("szpos.core.version"));
        assertEquals("1.0", systemMapper.getValue("szpos.version"));
    }

    private static int columnCount(SqlSession session, String table) throws Exception {
        // table_info gives one row per column, so counting rows counts columns; the table name
        // goes into the SQL as given.
        AdapterResultSet rs = session.rawQuery("PRAGMA table_info(" + table + ")");
        int count = 0;
        while (rs.next()) {
            count++;
        }
        rs.close();
        return count;
    }
}

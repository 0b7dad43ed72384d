package com.zaldarel.szpos.orm;

import android.app.Application;

import com.zaldarel.mybatis.session.SqlSession;
import com.zaldarel.mybatis.session.SqlSessionFactoryBuilder;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.core.impl.AndroidOrmConfiguration;
import com.zaldarel.szpos.core.impl.MyClassScaner;
import com.zaldarel.szpos.orm.db.PluSkuDB;
import com.zaldarel.szpos.services.dbsvc.DBTools;

import org.robolectric.RuntimeEnvironment;

/**
 * Opens sz_pos.db the way SplashViewModel.checkDbAndSync does (AndroidOrmConfiguration, mappers
 * of orm.mapper, MyClassScaner, session into AppLife), for the test's own application.
 */
public final class TestDatabase {

    private TestDatabase() {
    }

    public static SqlSession open() {
        Application app = RuntimeEnvironment.getApplication();
        AndroidOrmConfiguration configuration = new AndroidOrmConfiguration(app);
        configuration.addMappers("com.zaldarel.szpos.orm.mapper", app.getPackageCodePath());
        AppLife.getInstance().setScaner(new MyClassScaner(app.getPackageCodePath()));
        SqlSession session = new SqlSessionFactoryBuilder().build(configuration).openSession();
        AppLife.getInstance().setSqlSession(session);
        return session;
    }

    /**
     * Creates the tables of the given @Table entities with the DDL DatabaseService uses.
     */
    public static SqlSession open(Class<?>... entities) {
        SqlSession session = open();
        for (Class<?> entity : entities) {
            for (String sql : DBTools.createTable(DBTools.getTableInfo(entity), true)) {
                session.execute(sql);
            }
        }
        return session;
    }

    /**
     * An active product row with the NOT NULL columns of plu_sku filled.
     */
    public static PluSkuDB sku(String pluCode) {
        return new PluSkuDB().setPluId("ID" + pluCode).setPluCode(pluCode).setPluName("Item " + pluCode)
                .setPluType("01").setDepId("D1").setDepCode("D1").setDepName("Dept").setStatus("A");
    }
}

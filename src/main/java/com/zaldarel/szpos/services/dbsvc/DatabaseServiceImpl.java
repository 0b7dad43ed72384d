package com.zaldarel.szpos.services.dbsvc;

import com.zaldarel.mybatis.session.SqlSession;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.annotation.db.Table;
import com.zaldarel.szpos.orm.db.SystemDB;
import com.zaldarel.szpos.orm.mapper.SystemMapper;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DatabaseServiceImpl implements DatabaseService {

    private static final Logger log = LoggerFactory.getLogger(DatabaseServiceImpl.class);

    /**
     * The mapper is fetched when the object is constructed, so AppLife's session must already
     * exist at that point.
     */
    SystemMapper mapper = AppLife.getInstance().getSqlSession().getMapper(SystemMapper.class);

    @Override
    public boolean onCreate(String appVersion, Callback callback) throws IOException {
        for (Class<?> cls : AppLife.getInstance().getScaner()
                .scan("com.zaldarel.szpos.orm.db", type -> type.getAnnotation(Table.class) != null)) {
            TableInfo tableInfo = DBTools.getTableInfo(cls);
            if (tableInfo == null) {
                continue;
            }
            createNewTable(tableInfo, callback);
        }

        // saveOrUpdate is used because these rows may already exist.
        mapper.saveOrUpdate(new SystemDB("szpos.version", appVersion, "收银程序版本号"));
        mapper.saveOrUpdate(new SystemDB("szpos.core.version", "2.2.8", "收银程序核心引擎版本号"));
        // A new database is stamped with the latest version, so a later onUpgrade leaves its
        // tables alone.
        mapper.saveOrUpdate(new SystemDB("database.version", String.valueOf(getLatestVersion()), "收银程序数据库版本号"));

        // The map is filled only by DatabaseVersion's static block, so after this clear a later
        // onUpgrade in the same JVM rebuilds nothing and only stamps the versions.
        DatabaseVersion.map.clear();
        return true;
    }

    @Override
    public boolean onUpgrade(String appVersion, Callback callback) throws SQLException {
        int version = getDatabaseVersion();
        if (version < getLatestVersion()) {
            // tailMap is inclusive: with a stored version of 44, the entries at 44 and 45 are
            // processed in ascending key order.
            SortedMap<Integer, List<Class<?>>> tableVersionMap = DatabaseVersion.map.tailMap(version);

            if (!tableVersionMap.isEmpty()) {
                for (Map.Entry<Integer, List<Class<?>>> mapEntry : tableVersionMap.entrySet()) {
                    List<Class<?>> list = mapEntry.getValue();

                    for (Class<?> tb : list) {
                        TableInfo tableInfo = DBTools.getTableInfo(tb);
                        if (tableInfo == null) {
                            // Throwing here skips the version update below, so the next start
                            // tries the upgrade again.
                            throw new SQLException(tb.getName() + " is not a table entity.");
                        }

                        if (DBTools.isTableExists(tableInfo.getTableName())) {
                            if (callback != null) {
                                callback.msg("正在更新表：" + tableInfo.getTableName());
                            }

                            //创建临时表
                            SqlSession sqlSession = AppLife.getInstance().getSqlSession();

                            // These statements drop the original table, so the createNewTable call
                            // that follows builds it again from the current entity.
                            List<String> scriptList = DBTools.createTempTable(tableInfo);
                            for (String script : scriptList) {
                                if (callback != null) {
                                    callback.msg("正在执行更新脚本：" + script);
                                }
                                sqlSession.execute(script);
                            }

                            //创建新表

                            createNewTable(tableInfo, callback);

                            //复制数据
                            scriptList = DBTools.copy(tableInfo);
                            for (String s : scriptList) {
                                if (callback != null) {
                                    callback.msg("正在执行更新脚本：" + s);
                                }
                                sqlSession.execute(s);
                            }

                            if (callback != null) {
                                callback.msg("更新表：" + tableInfo.getTableName() + ", 完成");
                            }
                        } else {
                            // A table that does not exist yet has no data to keep and is simply
                            // created.
                            createNewTable(tableInfo, callback);
                        }
                    }
                }
            }

            // database.version is raised only after every listed table has been rebuilt without an
            // exception.
            mapper.update("database.version", String.valueOf(getLatestVersion()), "收银程序数据库版本号");
        }


        // The app and core version rows are written on every call, even when the schema is already
        // current.
        mapper.update("szpos.core.version", "2.2.8", "收银程序核心引擎版本号");
        mapper.update("szpos.version", appVersion, "收银程序版本号");

        DatabaseVersion.map.clear();
        return true;
    }

    @Override
    public int getDatabaseVersion() {
        // A missing row yields 0, so tailMap(0) selects every entry in the map.
        Integer version = mapper.getDatabaseVersion();
        return version == null ? 0 : version;
    }

    /**
     * safeMode true makes every statement IF NOT EXISTS, so a table or index that already exists
     * is left unchanged.
     */
    private void createNewTable(TableInfo tableInfo, Callback callback) {
        SqlSession sqlSession = AppLife.getInstance().getSqlSession();
        if (callback != null) {
            callback.msg("正在创建表：" + tableInfo.getTableName());
        }

        List<String> scriptList = DBTools.createTable(tableInfo, true);
        for (String string : scriptList) {
            if (callback != null) {
                callback.msg("执行建表脚本：" + string);
            }
            sqlSession.execute(string);
        }
        if (callback != null) {
            callback.msg("创建表：" + tableInfo.getTableName() + " 完成");
        }
    }

}

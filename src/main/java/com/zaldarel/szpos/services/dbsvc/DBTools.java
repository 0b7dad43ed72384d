package com.zaldarel.szpos.services.dbsvc;

import com.zaldarel.mybatis.executor.result.AdapterResultSet;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.annotation.db.DefaultValue;
import com.zaldarel.szpos.annotation.db.Id;
import com.zaldarel.szpos.annotation.db.Index;
import com.zaldarel.szpos.annotation.db.NotNull;
import com.zaldarel.szpos.annotation.db.Property;
import com.zaldarel.szpos.annotation.db.Table;
import com.zaldarel.szpos.annotation.db.Transient;
import com.zaldarel.szpos.utils.ClassUtils;
import com.zaldarel.szpos.utils.StringJoiner;
import com.zaldarel.szpos.utils.collections.Lists;

import java.lang.reflect.Field;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DBTools {

    /**
     * Returns the table statement first, then one index statement per entry of getIndexList in
     * list order; safeMode adds IF NOT EXISTS to the table and to every index.
     */
    public static List<String> createTable(TableInfo tableInfo, boolean safeMode) {
        String dv = safeMode ? "IF NOT EXISTS " : "";

        StringJoiner sj = StringJoiner.on("").acceptEmptyValue(true);
        sj.join("CREATE TABLE ").join(dv)
                .join(tableInfo.getTableName()).join("(\n");

        TableInfo.PrimaryKey pk = tableInfo.getPrimaryKey();
        // The primary key column is written first and ends with a comma, so the regular columns
        // follow it.
        if (pk != null) {
            sj.join(pk.getColumnName()).join(" ").join(pk.getJdbcType())
                    .join(" PRIMARY KEY");

            // SQLite accepts AUTOINCREMENT only on an INTEGER PRIMARY KEY, so an @Id marked
            // autoincrement needs INTEGER as its jdbc type.
            if (pk.getId().autoincrement()) {
                sj.join(" AUTOINCREMENT");
            }
            if (pk.isNotNull()) {
                sj.join(" NOT NULL");
            }
            sj.join(", \n");
        }

        for (TableInfo.ColumnInfo column : tableInfo.getColumnList()) {
            sj.join(column.getColumnName()).join(" ").join(column.getJdbcType());

            if (column.isNotNull()) {
                sj.join(" NOT NULL");
            }
            if (column.getDefaultValue() != null) {
                // The default is always quoted as text, e.g. a @DefaultValue of 0 produces "
                // DEFAULT'0'".
                sj.join(" DEFAULT").join("'").join(column.getDefaultValue().value()).join("'");
            }

            // The position decides the separator: with three columns the first two end in ", " and
            // the third closes the statement with ");".
            int i = tableInfo.getColumnList().indexOf(column);
            if (i == tableInfo.getColumnList().size() - 1) {
                sj.join("); \n");
            } else {
                sj.join(", \n");
            }
        }

        // Capacity is one slot per index plus one for the CREATE TABLE statement.
        List<String> sqls = Lists.newList(tableInfo.getIndexList().size() + 1);
        sqls.add(sj.toString());

        for (TableInfo.IndexInfo index : tableInfo.getIndexList()) {
            sj.reset();
            // Example: a unique index idx_a with value "a,b" on table t in safe mode gives "CREATE
            // UNIQUE INDEX IF NOT EXISTS idx_a ON t (a,b);".
            sj.join("CREATE ").join(index.isUnique() ? "UNIQUE " : "").join("INDEX ").join(dv)
                    .join(index.getName()).join(" ON ").join(tableInfo.getTableName())
                    .join(" (").join(index.getValue()).join(");\n");

            sqls.add(sj.toString());
        }
        return sqls;
    }

    public static String dropTable(TableInfo tableInfo, boolean safeMode) {
        StringJoiner sj = StringJoiner.on("");
        sj.join("DROP TABLE ").join(safeMode ? "IF EXISTS " : "").join(tableInfo.getTableName());
        return sj.toString();
    }

    /**
     * Only the name changes; SQLite keeps the rows, columns and indexes of the renamed table.
     */
    public static String renameTable(TableInfo from, TableInfo to) {
        StringJoiner sj = StringJoiner.on("");
        sj.join("ALTER TABLE ").join(from.getTableName()).join(" RENAME TO ").join(to.getTableName());
        return sj.toString();
    }

    /**
     * Returns three statements that must run in this order: drop any stale temp table, copy every
     * row into the temp table with CREATE TABLE AS SELECT, then drop the original so createTable
     * can rebuild it from the entity.
     */
    public static List<String> createTempTable(TableInfo tableInfo) {
        List<String> scriptList = Lists.newList(4);

        StringJoiner sj = StringJoiner.on("").acceptEmptyValue(true);
        sj.join("DROP TABLE IF EXISTS ").join(tableInfo.getTempName()).join(";");
        scriptList.add(sj.toString());

        sj.reset();
        sj.join("CREATE TABLE ").join(tableInfo.getTempName())
                .join("  AS SELECT * FROM ").join(tableInfo.getTableName()).join(";");
        scriptList.add(sj.toString());

        sj.reset();
        sj.join("DROP TABLE IF EXISTS ", tableInfo.getTableName(), ";");
        scriptList.add(sj.toString());

        return scriptList;
    }



    /**
     * Must run after createTempTable and createTable. It returns an empty list when no temp table
     * exists; otherwise it returns an optional REPLACE INTO that copies rows from the temp table
     * into the rebuilt table, followed by a DROP of the temp table.
     */
    public static List<String> copy(TableInfo tableInfo) throws SQLException {
        if (!DBTools.isTableExists(tableInfo.getTempName())) {
            return Lists.newEmptyList();
        }
        // getTableName is the freshly rebuilt table with the new schema, while getTempName holds
        // the previous rows.
        List<ColumnInfo> oldColumnList = ColumnInfo.getColumnInfo(tableInfo.getTableName());
        List<ColumnInfo> tempColumnList = ColumnInfo.getColumnInfo(tableInfo.getTempName());

        List<String> toColumnNames = Lists.newList(oldColumnList.size());
        List<String> fromColumnNames = Lists.newList(oldColumnList.size());

        // Columns present in both tables are copied under the same name; equals matches by name
        // only, so a changed type still counts as a match.
        for (ColumnInfo columnInfo : tempColumnList) {
            if (oldColumnList.contains(columnInfo)) {
                String columnName = "`" + columnInfo.name + "`";

                toColumnNames.add(columnName);
                fromColumnNames.add(columnName);
            }
        }

        // A NOT NULL column that exists only in the new table needs a value, so it is filled with
        // its declared default or with ''. Nullable new columns are left out and get NULL or their
        // default.
        for (ColumnInfo columnInfo : oldColumnList) {
            if (!columnInfo.notnull || tempColumnList.contains(columnInfo)) {
                continue;
            }

            String columnName = "`" + columnInfo.name + "`";

            toColumnNames.add(columnName);
            fromColumnNames.add((columnInfo.dv != null ? columnInfo.dv + " AS " : "'' AS ") + columnName);
        }

        List<String> scriptList = Lists.linkedList();
        // When the tables share no columns, no rows are copied, but the temp table is still
        // dropped below.
        if (toColumnNames.size() != 0) {
            StringJoiner sj = StringJoiner.on("").acceptEmptyValue(true);
            // REPLACE INTO lets a copied row overwrite any row that already conflicts on the
            // primary key or a unique index.
            sj.join("REPLACE INTO ", tableInfo.getTableName(), " (");
            sj.join(",", toColumnNames).join(" ) SELECT ").join(",", fromColumnNames);
            sj.join(" FROM ", tableInfo.getTempName(), ";");

            scriptList.add(sj.toString());
        }
        StringJoiner sj = StringJoiner.on("").join("DROP TABLE ", tableInfo.getTempName());
        scriptList.add(sj.toString());

        return scriptList;
    }

    public static TableInfo getTableInfo(Class<?> cls) {
        Table table = cls.getAnnotation(Table.class);
        if (table == null) {
            return null;
        }

        TableInfo tableInfo = new TableInfo();
        tableInfo.setEntityType(cls);
        tableInfo.setTableName(table.name());

        if (table.indexs().length > 0) {
            for (Table.Index key : table.indexs()) {
                TableInfo.IndexInfo index = new TableInfo.IndexInfo(null, key.name(), key.value(), key.unique());
                tableInfo.getIndexList().add(index);
            }
        }

        for (Field field : ClassUtils.getDeclardFields(cls)) {
            if (field.getAnnotation(Id.class) != null) {
                TableInfo.PrimaryKey pk = new TableInfo.PrimaryKey(field, field.getAnnotation(Id.class),
                        field.getAnnotation(NotNull.class) != null);

                tableInfo.setPrimaryKey(pk);
                // Skipping the rest keeps the id out of the column list; it also means @Transient
                // or @Index on the id field is never looked at.
                continue;
            }

            if (field.getAnnotation(Transient.class) != null) {
                continue;
            }
            TableInfo.ColumnInfo column = new TableInfo.ColumnInfo(
                    field, field.getAnnotation(Property.class),
                    field.getAnnotation(NotNull.class) != null,
                    field.getAnnotation(DefaultValue.class)
            );

            tableInfo.getColumnList().add(column);

            // A field-level @Index is added after the class-level indexes from @Table.
            if (field.getAnnotation(Index.class) != null) {
                Index key = field.getAnnotation(Index.class);
                TableInfo.IndexInfo index = new TableInfo.IndexInfo(field, key.name(), key.value(), key.unique());
                tableInfo.getIndexList().add(index);
            }
        }
        return tableInfo;
    }

    /**
     * Counts the rows in sqlite_master of type table with this exact name. It returns false when
     * the query yields no result set.
     */
    public static boolean isTableExists(String tableName) throws SQLException {
        StringJoiner sj = StringJoiner.on("");
        sj.join("SELECT COUNT(*) AS C FROM ").join("sqlite_master").join(" WHERE type = 'table' AND name = '").join(tableName)
                .join("'");

        AdapterResultSet rs = AppLife.getInstance().getSqlSession().rawQuery(sj.toString());

        int i = 0;
        if (rs != null && rs.next()) {
            i = rs.getInt("C");
        }

        if (rs != null) {
            rs.close();
        }
        return i > 0;
    }

    private static class ColumnInfo {
        int cid;
        String name;
        String type;
        boolean notnull;
        String dv;
        boolean pk;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ColumnInfo that = (ColumnInfo) o;

            return name.equals(that.name);
        }

        @Override
        public String toString() {
            return "ColumnInfo{" +
                    "cid=" + cid +
                    ", name='" + name + '\'' +
                    ", type='" + type + '\'' +
                    ", notnull=" + notnull +
                    ", dv='" + dv + '\'' +
                    ", pk=" + pk +
                    '}';
        }

        /**
         * Returns an empty list when rawQuery gives no result set; notnull and pk are read as true
         * only when the column holds 1.
         */
        private static List<ColumnInfo> getColumnInfo(String tableName) throws SQLException {
            String sql = "PRAGMA table_info(`" + tableName + "`)";

            AdapterResultSet rs = AppLife.getInstance().getSqlSession().rawQuery(sql);
            if (rs == null) {
                return new ArrayList<>();
            }

            List<ColumnInfo> columnInfoList = new ArrayList<>();
            while (rs.next()) {
                ColumnInfo columnInfo = new ColumnInfo();
                columnInfo.cid = rs.getInt("cid");
                columnInfo.name = rs.getString("name");
                columnInfo.type = rs.getString("type");
                columnInfo.notnull = rs.getInt("notnull") == 1;
                columnInfo.dv = rs.getString("dflt_value");
                columnInfo.pk = rs.getInt("pk") == 1;

                columnInfoList.add(columnInfo);
            }
            rs.close();
            return columnInfoList;
        }
    }

}

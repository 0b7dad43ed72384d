/*
 * Describes a database table taken from an entity class (name, optional primary key, column and
 * index lists) and builds SQL fragments from it: INSERT column lists, insert placeholders for
 * single and batch rows, SELECT column lists and UPDATE SET clauses. Column names come from
 * annotations when present, otherwise from field names converted from camel case to underscores.
 * ColumnInfo and PrimaryKey share toJdbcType to map a field type to INTEGER, BLOB or TEXT. The
 * fragment builders read columnList directly, so it must first be created through getColumnList,
 * and both select strings are cached after they are first built.
 */
package com.zaldarel.szpos.services.dbsvc;

import com.zaldarel.mybatis.general.enums.StringPool;
import com.zaldarel.mybatis.general.utils.SqlScriptUtils;
import com.zaldarel.mybatis.session.OrmConfigration;
import com.zaldarel.szpos.annotation.db.DefaultValue;
import com.zaldarel.szpos.annotation.db.Id;
import com.zaldarel.szpos.annotation.db.Property;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class TableInfo implements StringPool {

    private String tableName;
    private PrimaryKey primaryKey;
    private List<ColumnInfo> columnList;
    private List<IndexInfo> indexList;
    private String allSqlSelect;
    private String sqlSelect;
    private Class<?> entityType;

    private static final char UNDERLINE = '_';
    /**
     * Matches every uppercase letter and digit; camelToUnderline puts an underscore before each
     * match and lowercases it.
     */
    private static final Pattern HUMP_PATTERN = Pattern.compile("[A-Z0-9]");

    private OrmConfigration configration;

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public PrimaryKey getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(PrimaryKey primaryKey) {
        this.primaryKey = primaryKey;
    }

    public void setAllSqlSelect(String allSqlSelect) {
        this.allSqlSelect = allSqlSelect;
    }

    public void setSqlSelect(String sqlSelect) {
        this.sqlSelect = sqlSelect;
    }

    public String getSqlSelect() {
        return sqlSelect;
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    public void setEntityType(Class<?> entityType) {
        this.entityType = entityType;
    }

    public String getTempName() {
        return tableName + "_temp";
    }

    public List<ColumnInfo> getColumnList() {
        // Created lazily on first access so callers can add columns to the returned list; the SQL
        // builders below rely on this having happened.
        if (columnList == null) {
            columnList = Lists.newList(10);
        }
        return columnList;
    }

    public List<IndexInfo> getIndexList() {
        if (indexList == null) {
            indexList = Lists.newList(4);
        }
        return indexList;
    }

    /**
     * 简单类型映射
     */
    private static String toJdbcType(Class<?> type) {
        // Matches on the simple class name, so only boxed names hit these cases; a primitive such
        // as int has simple name "int" and falls through to TEXT, as does String. Date is stored
        // as INTEGER.
        switch (type.getSimpleName()) {
            case "Integer":
            case "Byte":
            case "Date":
            case "Long":
            case "Float":
            case "Short":
            case "Double":
                return "INTEGER";
            case "byte[]":
                return "BLOB";
        }
        return "TEXT";
    }

    private static String toColumn(String name) {
        return camelToUnderline(name);
    }

    /**
     * 驼峰转下划线
     *
     * @param param 驼峰名字符串
     * @return 下划线命名
     */
    private static String camelToUnderline(String param) {
        // Example: "userName2" gives "user_name_2", and "Id" gives "_id", because a leading
        // capital also gets an underscore.
        Matcher matcher = HUMP_PATTERN.matcher(param);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(sb, UNDERLINE + matcher.group(0).toLowerCase());
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    /**
     * Lowercases each character, drops each underscore and uppercases the character after it, e.g.
     * "USER_NAME" gives "userName"; a trailing underscore is simply dropped and blank input gives
     * "".
     */
    private static String underlineToCamel(String param) {
        if (StrKit.isBlank(param)) {
            return "";
        }
        int len = param.length();
        StringBuilder sb = new StringBuilder(len);
        for (int i = 0; i < len; ++i) {
            char c = param.charAt(i);
            c = Character.toLowerCase(c);
            if (c == UNDERLINE) {
                if (++i < len) {
                    sb.append(Character.toUpperCase(param.charAt(i)));
                }
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public OrmConfigration getConfigration() {
        return configration;
    }

    public void setConfigration(OrmConfigration configration) {
        this.configration = configration;
    }

    public String getAllInsertSqlColumn() {
        // Each piece ends with a comma and the last one is cut off, e.g. "id," + "name,age," gives
        // "id,name,age". With no columns and no non-autoincrement key the string is empty and
        // substring throws StringIndexOutOfBoundsException.
        String columns = getKeyInsertSqlColumn() +
                columnList.stream().map(columnInfo -> columnInfo.getInsertSqlColumn())
                        .filter(Objects::nonNull).collect(Collectors.joining());
        return columns.substring(0, columns.length() - 1);
    }

    public String getKeyInsertSqlColumn() {
        if (primaryKey != null) {
            // An autoincrement key is left out of INSERT so the database generates it; the
            // property builder below skips it the same way, keeping columns and values aligned.
            if (primaryKey.getId().autoincrement()) {
                return "";
            }
            return primaryKey.getColumnName() + ",";
        }
        return "";
    }

    public String getAllInsertSqlProperty() {
        // Same order and trimming as getAllInsertSqlColumn, but each entry is a placeholder from
        // SqlScriptUtils.safeParam with no prefix.
        String columns = getKeyInsertSqlProperty(null) +
                columnList.stream().map(columnInfo -> columnInfo.getInsertSqlProperty(null))
                        .filter(Objects::nonNull).collect(Collectors.joining());
        return columns.substring(0, columns.length() - 1);
    }

    public String BatchInsertSqlProperty() {
        // Passes the prefix "record." to every placeholder so that each element of a batch insert
        // is addressed through that name.
        String columns = getKeyInsertSqlProperty("record.") +
                columnList.stream().map(columnInfo -> columnInfo.getInsertSqlProperty("record."))
                        .filter(Objects::nonNull).collect(Collectors.joining());
        return columns.substring(0, columns.length() - 1);
    }

    public String getKeyInsertSqlProperty(String prefix) {
        if (primaryKey != null) {
            if (primaryKey.getId().autoincrement()) {
                return "";
            }
            return SqlScriptUtils.safeParam(primaryKey.getField().getName(), prefix) + ",";
        }
        return "";
    }

    public String getAllSqlSelect() {
        // Built once and then reused, so columns added after the first call are not reflected.
        if (allSqlSelect != null) {
            return allSqlSelect;
        }
        return allSqlSelect = chooseSelect();
    }

    public String chooseSelect() {
        String baseColumn = getKeySqlSelect();
        String innerColumnStr = columnList.stream().map(ColumnInfo::getColumnName).collect(Collectors.joining(","));

        // A comma is only placed between the key and the columns when both are non-empty: key "id"
        // with "name,age" gives "id,name,age", no key gives "name,age", and no columns gives the
        // key alone, which may be "".
        if(baseColumn!=null && !"".equals(baseColumn) && innerColumnStr!=null && !"".equals(innerColumnStr)){
            return baseColumn+","+innerColumnStr;
        }

        if(innerColumnStr!=null && !"".equals(innerColumnStr)){
            return innerColumnStr;
        }
        return baseColumn;
    }

    public String getKeySqlSelect() {
        // Caches the key column in sqlSelect; a value given to setSqlSelect is returned instead,
        // and no key yields "" rather than null.
        if (sqlSelect != null) {
            return sqlSelect;
        }
        if (primaryKey != null) {
            sqlSelect = primaryKey.getColumnName();
        } else {
            sqlSelect = "";
        }
        return sqlSelect;
    }

    public String getAllSqlSet() {
        // Builds "column=placeholder" pairs for the non-key columns only, e.g. "name=…,age=…" with
        // the final comma removed; it has the same empty-input behaviour as the insert builders.
        String columns = columnList.stream().map(columnInfo -> columnInfo.getSqlSet())
                .filter(Objects::nonNull).collect(Collectors.joining());
        return columns.substring(0, columns.length() - 1);
    }

    static class IndexInfo {
        private final Field field;
        private final String name;
        private final String value;
        private final boolean unique;

        public IndexInfo(Field field, String name, String value, boolean unique) {
            this.field = field;
            this.name = name;
            this.value = value;
            this.unique = unique;
        }

        public String getName() {
            return name;
        }

        public boolean isUnique() {
            return unique;
        }

        public String getValue() {
            // A blank index value falls back to the column name derived from the field, not to its
            // Property annotation.
            if (StrKit.isBlank(value)) {
                return TableInfo.toColumn(field.getName());
            }
            return value;
        }

    }

    /**
     * 列信息
     */
    public static class ColumnInfo {
        private final Field field;
        private final Property property;
        private final boolean notNull;
        private final DefaultValue defaultValue;

        public ColumnInfo(Field field, Property property, boolean notNull, DefaultValue defaultValue) {
            this.field = field;
            this.property = property;
            this.notNull = notNull;
            this.defaultValue = defaultValue;
        }

        public Field getField() {
            return field;
        }

        public Property getProperty() {
            return property;
        }

        public boolean isNotNull() {
            return notNull;
        }

        public DefaultValue getDefaultValue() {
            return defaultValue;
        }

        public String getJdbcType() {
            return toJdbcType(field.getType());
        }

        public String getColumnName() {
            // The Property annotation value, when present, overrides the name derived from the
            // field.
            if (null == property) {
                return toColumn(field.getName());
            }
            return property.value();
        }

        public String getInsertSqlProperty(String prefix) {
            return SqlScriptUtils.safeParam(field.getName(), prefix) + ",";
        }

        public String getSqlSet() {
            // Produces "column=" plus the field placeholder and a trailing comma, which
            // getAllSqlSet trims off the last entry.
            String sqlSet = getColumnName() + "=";
            sqlSet += SqlScriptUtils.safeParam(field.getName(), null);
            sqlSet += ",";
            return sqlSet;
        }

        public String getInsertSqlColumn() {
            return getColumnName() + ",";
        }

    }

    public static class PrimaryKey {
        private final Field field;
        private final Id id;
        private final boolean notNull;

        public PrimaryKey(Field field, Id id, boolean notNull) {
            this.field = field;
            this.id = id;
            this.notNull = notNull;
        }

        public Field getField() {
            return field;
        }

        public Id getId() {
            return id;
        }

        public boolean isNotNull() {
            return notNull;
        }

        public String getJdbcType() {
            return toJdbcType(field.getType());
        }

        public String getColumnName() {
            // A non-blank name on the Id annotation wins; otherwise the name is derived from the
            // field like any other column.
            if (null != id && StrKit.isNotBlank(id.name())) {

                return id.name();
            }
            return toColumn(field.getName());
        }

    }

}

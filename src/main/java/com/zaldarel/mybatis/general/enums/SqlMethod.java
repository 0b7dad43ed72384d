/*
 * Catalogue of the generic statements the injector classes register: each constant pairs a mapper
 * method id, a description, and a String.format template whose %s slots the matching injector
 * fills in order.
 */
package com.zaldarel.mybatis.general.enums;

/**
 * sql 通用方法
 */
public enum SqlMethod {

    INSERT_ONE("insert", "插入一条数据（选择字段插入）", "INSERT INTO %s (%s) VALUES (%s)\n"),
    DELETE_BY_ID("deleteById", "根据ID 删除一条数据", "DELETE FROM %s WHERE %s=#{%s}\n"),
    UPDATE_BY_ID("updateById", "根据ID 选择修改数据", "UPDATE %s SET %s WHERE %s=#{%s} \n"),
    GET_BY_ID("getById", "根据ID 查询一条数据", "SELECT %s FROM %s WHERE %s=#{%s}"),
    SAVE_OR_UPDATE("saveOrUpdate", "根据唯一约束插入或者更新", "REPLACE INTO %s (%s) VALUES (%s)\n"),
    DELETE_ALL("deleteAll", "删除表数据", "DELETE FROM %s \n"),
    INSERT_LIST("insertList", "批量插入", "REPLACE INTO %s (%s) VALUES (%s)");

    private final String method;
    private final String desc;
    private final String sql;

    SqlMethod(String method, String desc, String sql) {
        this.method = method;
        this.desc = desc;
        this.sql = sql;
    }

    /**
     * This value becomes the statement id, which AbstractMethod qualifies with the mapper class
     * name before registering it.
     */
    public String getMethod() {
        return method;
    }

    public String getDesc() {
        return desc;
    }

    public String getSql() {
        return sql;
    }
}

/*
 * Reads cashiers from sys_casher and resolves their permits by joining the role map, role,
 * role-permit link and permit tables. Only roles with status 'A' count, and the link's auth_type
 * decides which permits each query returns.
 */
package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Param;
import com.zaldarel.mybatis.annotations.Select;
import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.mybatis.general.mapper.DeleteMapper;
import com.zaldarel.szpos.orm.db.CasherDB;
import com.zaldarel.szpos.orm.db.CasherPermitDB;

import java.util.List;

public interface CasherMapper extends BaseMapper<CasherDB>, DeleteMapper<CasherDB> {

    @Select("SELECT * FROM sys_casher")
    List<CasherDB> getAllCashers();

    @Select("SELECT * FROM SYS_CASHER WHERE CASHER_CODE =#{casherCode}")
    CasherDB getCasherByCode(@Param("casherCode") String casherCode);

    /**
     * Returns one permit, found by code, that is granted through an auth_type '0' link. DISTINCT
     * folds the copies that arise when several active roles grant the same permit.
     */
    @Select("select DISTINCT p.*, rp.auth_type from sys_casher_role_map m left join sys_casher_role r on " +
            "m.role_id = r.role_id left join sys_casher_role_permit rp on r.role_id = rp.role_id left join sys_casher_permit p on rp.permit_id = p.permit_id " +
            "where r.status = 'A' and rp.auth_type = '0' and m.casher_id = #{casherId} and p.code = #{code}")
    CasherPermitDB getAuthCardPermits(@Param("casherId") String casherId, @Param("code") String code);

    /**
     * Returns every permit reachable through an active role except links with auth_type '2'; a
     * NULL auth_type also fails the != test and is left out. Because the WHERE clause tests role
     * and link columns, the left joins behave as inner joins.
     */
    @Select("select DISTINCT p.*, rp.auth_type from sys_casher_role_map m left join sys_casher_role r on " +
            "m.role_id = r.role_id left join sys_casher_role_permit rp on r.role_id = rp.role_id left join sys_casher_permit p on rp.permit_id = p.permit_id " +
            "where r.status = 'A' and rp.auth_type != '2' and m.casher_id = #{casherId}")
    List<CasherPermitDB> getCahserPermitList(@Param("casherId") String casherId);

    /**
     * Works like the full list but keeps only children of parentId, ordered by priority.
     */
    @Select("select DISTINCT p.*, rp.auth_type from sys_casher_role_map m left join sys_casher_role r on " +
            "m.role_id = r.role_id left join sys_casher_role_permit rp on r.role_id = rp.role_id left join sys_casher_permit p on rp.permit_id = p.permit_id " +
            "where r.status = 'A' and rp.auth_type != '2' and m.casher_id = #{casherId} and p.parent_id = #{parentId} order by p.priority")
    List<CasherPermitDB> getReportListByParentId(@Param("casherId") String casherId, @Param("parentId") Long parentId);

}

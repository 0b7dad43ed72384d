/*
 * Links roles to permits; besides the generic operations, it can delete a single role-permit
 * pairing.
 */
package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Delete;
import com.zaldarel.mybatis.annotations.Param;
import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.mybatis.general.mapper.DeleteMapper;
import com.zaldarel.szpos.orm.db.CasherRolePermitDB;

public interface CasherRolePermitMapper extends BaseMapper<CasherRolePermitDB>, DeleteMapper<CasherRolePermitDB> {

    // 删除某个角色下的某个权限
    @Delete("DELETE FROM SYS_CASHER_ROLE_PERMIT WHERE ROLE_ID = #{roleId} AND  PERMIT_ID = #{permitId}")
    void deleteRolePermit(@Param("roleId") Long roleId, @Param("permitId") Integer permitId);

}

/*
 * Links cashiers to roles; besides the generic operations, it can remove one cashier-role pairing.
 */
package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Delete;
import com.zaldarel.mybatis.annotations.Param;
import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.mybatis.general.mapper.DeleteMapper;
import com.zaldarel.szpos.orm.db.CasherRoleMapDB;

public interface CasherRoleMapMapper extends BaseMapper<CasherRoleMapDB>, DeleteMapper<CasherRoleMapDB> {

    // 清除某个角色下的收银员
    @Delete("DELETE FROM SYS_CASHER_ROLE_MAP WHERE ROLE_ID = #{roleId} AND  CASHER_ID = #{casherId}")
    void deleteCasher(@Param("roleId") Long roleId, @Param("casherId") String casherId);

}

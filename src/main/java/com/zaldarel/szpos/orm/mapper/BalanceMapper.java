/*
 * Lists and clears the dev_balance table; rows are read into BalanceVO objects rather than the
 * BalanceDB entity that the generic mapper handles.
 */
package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Delete;
import com.zaldarel.mybatis.annotations.Select;
import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.szpos.data.vo.BalanceVO;
import com.zaldarel.szpos.orm.db.BalanceDB;

import java.util.List;

public interface BalanceMapper extends BaseMapper<BalanceDB> {

    @Select("SELECT * FROM dev_balance")
    List<BalanceVO> getBalanceList();

    @Delete("DELETE FROM dev_balance")
    void deleteAll();
}

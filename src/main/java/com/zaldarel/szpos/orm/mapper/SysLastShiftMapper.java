/*
 * Stores a cashier's last shift number and receipt in sys_last_shift and reads them back by
 * cashier id.
 */
package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Insert;
import com.zaldarel.mybatis.annotations.Param;
import com.zaldarel.mybatis.annotations.Select;
import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.mybatis.general.mapper.DeleteMapper;
import com.zaldarel.szpos.orm.db.SysLastShiftDB;

public interface SysLastShiftMapper extends DeleteMapper<SysLastShiftDB>,
        BaseMapper<SysLastShiftDB> {

    @Select("select * from sys_last_shift where casher_id = #{casherId}")
    public SysLastShiftDB getByCasherId(@Param("casherId") String casherId);

    /**
     * INSERT OR REPLACE removes any existing row that conflicts on a unique or primary key before
     * inserting. If casher_id is such a key, a second call for the same cashier replaces the shift
     * number and receipt instead of adding a row.
     */
    @Insert("INSERT OR REPLACE INTO sys_last_shift(casher_id, shift_no, receipt) VALUES(#{casherId}, #{shiftNo}, #{receipt})")
    public void saveOrUpdate(@Param("casherId") String casherId,
                             @Param("shiftNo") String shiftNo,
                             @Param("receipt") String receipt);
}

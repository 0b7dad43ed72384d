/*
 * Handles settlement rows in sal_pay_mode_share. Pending rows are fetched in batches for
 * reporting, and rows marked 'S' are purged once they are old enough.
 */
package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Delete;
import com.zaldarel.mybatis.annotations.Param;
import com.zaldarel.mybatis.annotations.Select;
import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.szpos.orm.db.PayModeShareDB;

import java.util.Date;
import java.util.List;

/**
 * 收银结算表(sal_pay_mode_share)-ORM层接口
 * 
 */
public interface PayModeProShareMapper extends BaseMapper<PayModeShareDB> {

    /**
     * Deletes only rows with STATUS 'S' and share_date strictly before deadLine; rows of any other
     * status are kept whatever their age.
     */
    @Delete("DELETE FROM sal_pay_mode_share WHERE STATUS = 'S' AND share_date < #{deadLine} ")
    public int deleteHistory(@Param("deadLine") Date deadLine);

    /**
     * Always reads from offset 0. Rows leave the batch only after their STATUS becomes 'S', so
     * repeated calls without that change return the same rows.
     */
    @Select("SELECT * FROM sal_pay_mode_share WHERE STATUS != 'S' LIMIT #{batchSize} OFFSET 0")
    public List<PayModeShareDB> getForReport(@Param("batchSize") int batchSize);
}

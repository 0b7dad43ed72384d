/*
 * Reads and deletes the pay-code rows of dsc_ticket_pay that belong to a ticket through dsc_id.
 * The expiry delete finds its tickets through a subquery on dsc_main, so it has to run before
 * those dsc_main rows are removed.
 */
package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Delete;
import com.zaldarel.mybatis.annotations.Param;
import com.zaldarel.mybatis.annotations.Select;
import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.mybatis.general.mapper.DeleteMapper;
import com.zaldarel.szpos.orm.db.DscTicketPayDB;

import java.util.List;

/**
 * delteByExpireDsc compares dsc_main.end_date with a long, so the caller must pass a number in the
 * same form as the stored end_date; only rows whose end_date is strictly lower are matched.
 */
public interface DscTicketPayMapper extends DeleteMapper<DscTicketPayDB>,BaseMapper<DscTicketPayDB> {
	
	/**
	 * 根据券唯一id删除对应的支付方式
	 * @param dscid
	 * @return
	 */
	@Delete("delete from dsc_ticket_pay where dsc_id = #{dscId}")
	int deleteByDscId(@Param("dscId")Integer dscid);
	
	/**
	 * 删除过期的券对应的支付方式
	 * @param date
	 * @return
	 */
	@Delete("delete from dsc_ticket_pay where dsc_id in (select dsc_id from dsc_main where end_date < #{date})")
	int delteByExpireDsc(@Param("date") long date);
	
	/**
	 * Both dsc_id and scope_type must match; a null scopeType matches no row, since SQL equality
	 * with NULL is never true.
	 */
	@Select("SELECT * FROM DSC_TICKET_PAY WHERE DSC_ID = #{dscId} and scope_type = #{scopeType}")
	public List<DscTicketPayDB> getByDscId(@Param("dscId") long dscId,@Param("scopeType")String scopeType);
	
	@Select("SELECT * FROM DSC_TICKET_PAY WHERE DSC_ID = #{dscId} AND PAY_CODE = #{payCode}")
	public List<DscTicketPayDB> getByPayCodeAndDscId(@Param("dscId") long dscId,@Param("payCode")String payCode);
	
	/**
	 * Uses the same filter as getByDscId but returns only pay_code, one string per matching row,
	 * with duplicates kept because there is no DISTINCT.
	 */
	@Select("select pay_code from dsc_ticket_pay where dsc_id = #{dscId} and scope_type = #{scopeType}")
	public List<String> getListByDscIdAndScope(@Param("dscId") long dscId,@Param("scopeType") String scopeType);

}

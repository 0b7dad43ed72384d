/*
 * Reads and deletes the scope rows of dsc_ticket_scope that belong to a ticket's dsc_id.
 * delteByExpireDsc picks expired tickets through a subquery comparing dsc_main.end_date with a
 * long, so it must run before those dsc_main rows are deleted. ticketScopeQueryPluCodes expands
 * pluCodes with foreach into a comma-separated list of bound parameters, one per code, and also
 * requires dsc_id to match.
 */
package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Delete;
import com.zaldarel.mybatis.annotations.Param;
import com.zaldarel.mybatis.annotations.Select;
import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.mybatis.general.mapper.DeleteMapper;
import com.zaldarel.szpos.orm.db.DscTicketScope;

import java.util.List;

/**
 * 券定义
 *
 */
public interface DscTicketScopeMapper extends BaseMapper<DscTicketScope>,DeleteMapper<DscTicketScope>{
	
	/**
	 * 根据券唯一id删除券定义
	 * @param dscId
	 * @return
	 */
	@Delete("delete from dsc_ticket_scope where dsc_id = #{dscId}")
	int deleteByDscId(@Param("dscId") Integer dscId);
	
	/**
	 * 删除过期券对应的定义
	 * @param date
	 * @return
	 */
	@Delete("delete from dsc_ticket_scope where dsc_id in (select dsc_id from dsc_main where end_date < #{date})")
	int delteByExpireDsc(@Param("date") long date);
	
	/** 根据dsc_id获取对应plu信息 **/
	@Select("select * from dsc_ticket_scope where dsc_id = #{dscId}")
	List<DscTicketScope> getAllByDscId(@Param("dscId") Integer dscId);
	
	@Select("<script>SELECT * FROM dsc_ticket_scope WHERE dsc_id = #{dscId} AND plu_code IN (<foreach " +
	        "collection=\"pluCodes\" item=\"c\" separator=\",\">#{c}</foreach>)</script>")
	List<DscTicketScope> ticketScopeQueryPluCodes(@Param("pluCodes") List<String> pluCodes,@Param("dscId")Integer dscId);

}

/*
 * Finds discount rules in dsc_main that are active at a given moment and loads their detail rows.
 * Most selects share one activity filter on date range, time of day, weekday and monthday. They
 * then narrow by dsc_type and by the product, category, brand, supplier, department or payment
 * codes held in dsc_plu or dsc_pond_plu. Results map through dscMainMap, which fills dscPluList
 * and dscRelatePluList with one nested query per rule, and each dsc_plu row's pondPluList with a
 * further query. Most queries order by dsc_id descending, so the LIMIT 1 forms take the highest
 * id. Expired rules are also purged here.
 */
package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Delete;
import com.zaldarel.mybatis.annotations.Many;
import com.zaldarel.mybatis.annotations.Param;
import com.zaldarel.mybatis.annotations.Result;
import com.zaldarel.mybatis.annotations.ResultMap;
import com.zaldarel.mybatis.annotations.Results;
import com.zaldarel.mybatis.annotations.Select;
import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.orm.db.DscMainDB;
import com.zaldarel.szpos.orm.db.DscPluDB;
import com.zaldarel.szpos.orm.db.DscPondPluDB;
import com.zaldarel.szpos.orm.db.DscRelatePluDB;
import com.zaldarel.szpos.orm.db.DscTicketScopeDB;

import java.util.List;

/**
 * Each rule read through dscMainMap costs its own nested queries. For 3 rules with 2 dsc_plu rows
 * each, that is 1 outer query, 3 for dsc_plu, 3 for dsc_relate_plu and 6 for dsc_pond_plu: 13
 * queries once the lists are loaded. The expiry purge here removes only dsc_main rows. The
 * dsc_plu, dsc_pond_plu and dsc_relate_plu mappers find their expired rows through
 * dsc_main.end_date, so they must run before it; otherwise their subqueries match nothing and the
 * child rows stay.
 */
public interface DscMainMapper extends BaseMapper<DscMainDB> {

    int deleteAll();

    /**
     * Defines dscMainMap, which the later selects reuse by its short id, and returns active rules
     * of dscType that list pluCode in dsc_plu. In the shared window, bgn_date must be below date +
     * 86400000 and end_date at least date. With date = 5,000, a rule with bgn_date 86,404,999
     * qualifies and one with 86,405,000 does not. A NULL bgn_time or end_time leaves that side of
     * the time-of-day check open.
     */
    @Results(id = "dscMainMap", value = {
            @Result(property = "dscPluList", column = "dsc_id", many = @Many(select = "getDscPluList")),
            @Result(property = "dscRelatePluList", column = "dsc_id", many = @Many(select = "getDscRelatePluList"))})
    @Select("<script>SELECT m.* FROM dsc_main m WHERE m.dsc_type = #{dscType} AND m.bgn_date &lt; #{date} + " +
            "86400000 AND m.end_date &gt;= #{date} AND (m.bgn_time IS NULL OR m.bgn_time &lt;= #{time}) AND " +
            "(m.end_time IS NULL OR m.end_time &gt;= #{time}) AND (IFNULL(m.weekdays, '') = '' OR " +
            "instr(m.weekdays, #{weekday}) &gt; 0) AND (IFNULL(m.monthdays, '') = '' OR ',' || " +
            "replace(replace(replace(replace(m.monthdays, '[', ''), ']', ''), char(34), ''), ' ', '') || ',' " +
            "LIKE '%,' || #{monthday} || ',%') AND EXISTS (SELECT 1 FROM dsc_plu p WHERE p.dsc_id = m.dsc_id AND " +
            "p.plu_code = #{pluCode}) ORDER BY m.dsc_id DESC</script>")
    List<DscMainDB> getDscMainByDscPluCode(@Param("pluCode") String pluCode, @Param("dscType") String dscType, @Param("date") long date, @Param("weekday") int weekDay, @Param("monthday") int monthDay, @Param("time") int ltime);

    /**
     * Performs the same lookup fixed to dsc_type '01'. A null or empty weekdays value matches
     * every day; otherwise instr looks for the weekday as a substring, so weekdays '1,3,5' accepts
     * weekday 3 and rejects weekday 2.
     */
    @ResultMap("dscMainMap")
    @Select("<script>SELECT m.* FROM dsc_main m WHERE m.dsc_type = '01' AND m.bgn_date &lt; #{date} + 86400000 " +
            "AND m.end_date &gt;= #{date} AND (m.bgn_time IS NULL OR m.bgn_time &lt;= #{time}) AND (m.end_time " +
            "IS NULL OR m.end_time &gt;= #{time}) AND (IFNULL(m.weekdays, '') = '' OR instr(m.weekdays, " +
            "#{weekday}) &gt; 0) AND (IFNULL(m.monthdays, '') = '' OR ',' || " +
            "replace(replace(replace(replace(m.monthdays, '[', ''), ']', ''), char(34), ''), ' ', '') || ',' " +
            "LIKE '%,' || #{monthday} || ',%') AND EXISTS (SELECT 1 FROM dsc_plu p WHERE p.dsc_id = m.dsc_id AND " +
            "p.plu_code = #{pluCode}) ORDER BY m.dsc_id DESC</script>")
    List<DscMainDB> getActiveSignlePluDscMain(@Param("pluCode") String pluCode, @Param("date") long date, @Param("weekday") int weekDay, @Param("monthday") int monthDay, @Param("time") int ltime);

    /**
     * Returns type '02' rules hit by any of the given codes. The IN list holds only the non-null
     * arguments, and trim drops the trailing comma: with pluCode 'P1', clsCode 'C2' and the rest
     * null, it becomes IN ('P1','C2'). If every code is null, the IN list is left empty.
     */
    @ResultMap("dscMainMap")
    @Select("<script>SELECT m.* FROM dsc_main m WHERE m.dsc_type = '02' AND m.bgn_date &lt; #{date} + 86400000 " +
            "AND m.end_date &gt;= #{date} AND (m.bgn_time IS NULL OR m.bgn_time &lt;= #{time}) AND (m.end_time " +
            "IS NULL OR m.end_time &gt;= #{time}) AND (IFNULL(m.weekdays, '') = '' OR instr(m.weekdays, " +
            "#{weekday}) &gt; 0) AND (IFNULL(m.monthdays, '') = '' OR ',' || " +
            "replace(replace(replace(replace(m.monthdays, '[', ''), ']', ''), char(34), ''), ' ', '') || ',' " +
            "LIKE '%,' || #{monthday} || ',%') AND EXISTS (SELECT 1 FROM dsc_plu p WHERE p.dsc_id = m.dsc_id AND " +
            "p.plu_code IN (<trim suffixOverrides=\",\"><if test=\"pluCode != null\">#{pluCode},</if><if " +
            "test=\"clsCode != null\">#{clsCode},</if><if test=\"brandCode != null\">#{brandCode},</if><if " +
            "test=\"supplierCode != null\">#{supplierCode},</if><if test=\"depCode != " +
            "null\">#{depCode},</if></trim>)) ORDER BY m.dsc_id DESC</script>")
    List<DscMainDB> getActiveGroupDscMain(@Param("date") long date, @Param("weekday") int weekDay, @Param("monthday") int monthDay, @Param("time") int ltime, @Param("pluCode") String pluCode, @Param("clsCode") String clsCode, @Param("brandCode") String brandCode, @Param("supplierCode") String supplierCode, @Param("depCode") String depCode);

    /**
     * Single-result form of the group lookup without depCode: it returns the type '02' rule with
     * the highest dsc_id, or null. monthdays is stripped of brackets, char(34) characters and
     * spaces, then wrapped in commas. So '[1, 15]' becomes ',1,15,', which matches monthday 15
     * through '%,15,%' but not monthday 5.
     */
    @ResultMap("dscMainMap")
    @Select("<script>SELECT m.* FROM dsc_main m WHERE m.dsc_type = '02' AND m.bgn_date &lt; #{date} + 86400000 " +
            "AND m.end_date &gt;= #{date} AND (m.bgn_time IS NULL OR m.bgn_time &lt;= #{time}) AND (m.end_time " +
            "IS NULL OR m.end_time &gt;= #{time}) AND (IFNULL(m.weekdays, '') = '' OR instr(m.weekdays, " +
            "#{weekday}) &gt; 0) AND (IFNULL(m.monthdays, '') = '' OR ',' || " +
            "replace(replace(replace(replace(m.monthdays, '[', ''), ']', ''), char(34), ''), ' ', '') || ',' " +
            "LIKE '%,' || #{monthday} || ',%') AND EXISTS (SELECT 1 FROM dsc_plu p WHERE p.dsc_id = m.dsc_id AND " +
            "p.plu_code IN (<trim suffixOverrides=\",\"><if test=\"pluCode != null\">#{pluCode},</if><if " +
            "test=\"clsCode != null\">#{clsCode},</if><if test=\"brandCode != null\">#{brandCode},</if><if " +
            "test=\"supplierCode != null\">#{supplierCode},</if></trim>)) ORDER BY m.dsc_id DESC LIMIT 1</script>")
    DscMainDB getGroupPluPriceTag(@Param("date") long date, @Param("weekday") int weekDay, @Param("monthday") int monthDay, @Param("time") int ltime, @Param("pluCode") String pluCode, @Param("clsCode") String clsCode, @Param("brandCode") String brandCode, @Param("supplierCode") String supplierCode, @Param("vipScope") String vipScope);

    /**
     * Matches rules of dscType that have no dsc_plu rows at all, have a '*' row, or list any code
     * from the five lists. Each foreach walks only its own list, and all of their codes end up in
     * one shared IN list.
     */
    @ResultMap("dscMainMap")
    @Select("<script>SELECT m.* FROM dsc_main m WHERE m.dsc_type = #{dscType} AND m.bgn_date &lt; #{date} + " +
            "86400000 AND m.end_date &gt;= #{date} AND (m.bgn_time IS NULL OR m.bgn_time &lt;= #{time}) AND " +
            "(m.end_time IS NULL OR m.end_time &gt;= #{time}) AND (IFNULL(m.weekdays, '') = '' OR " +
            "instr(m.weekdays, #{weekday}) &gt; 0) AND (IFNULL(m.monthdays, '') = '' OR ',' || " +
            "replace(replace(replace(replace(m.monthdays, '[', ''), ']', ''), char(34), ''), ' ', '') || ',' " +
            "LIKE '%,' || #{monthday} || ',%') AND (NOT EXISTS (SELECT 1 FROM dsc_plu p WHERE p.dsc_id = " +
            "m.dsc_id) OR EXISTS (SELECT 1 FROM dsc_plu p WHERE p.dsc_id = m.dsc_id AND (p.plu_type = '*' OR p.plu_code IN (<trim " +
            "suffixOverrides=\",\"><foreach collection=\"pluCodes\" item=\"c\">#{c},</foreach><foreach " +
            "collection=\"clsCodes\" item=\"c\">#{c},</foreach><foreach collection=\"brandCodes\" " +
            "item=\"c\">#{c},</foreach><foreach collection=\"supplierCodes\" item=\"c\">#{c},</foreach><foreach " +
            "collection=\"depCodes\" item=\"c\">#{c},</foreach></trim>)))) ORDER BY m.dsc_id DESC</script>")
    List<DscMainDB> getTargetTypeDiscMain(@Param("dscType") String dscType, @Param("date") long date, @Param("weekday") int weekDay, @Param("monthday") int monthDay, @Param("time") int ltime, @Param("pluCodes") List<String> pluCodes, @Param("clsCodes") List<String> clsCodes, @Param("brandCodes") List<String> brandCodes, @Param("supplierCodes") List<String> supplierCodes, @Param("depCodes") List<String> depCodes);

    /**
     * Matches on pay_code equal to payCode alone, with no dsc_type restriction, and applies the
     * same activity window.
     */
    @ResultMap("dscMainMap")
    @Select("<script>SELECT m.* FROM dsc_main m WHERE 1 = 1 AND m.bgn_date &lt; #{date} + 86400000 AND " +
            "m.end_date &gt;= #{date} AND (m.bgn_time IS NULL OR m.bgn_time &lt;= #{time}) AND (m.end_time IS " +
            "NULL OR m.end_time &gt;= #{time}) AND (IFNULL(m.weekdays, '') = '' OR instr(m.weekdays, #{weekday}) " +
            "&gt; 0) AND (IFNULL(m.monthdays, '') = '' OR ',' || replace(replace(replace(replace(m.monthdays, " +
            "'[', ''), ']', ''), char(34), ''), ' ', '') || ',' LIKE '%,' || #{monthday} || ',%') AND EXISTS " +
            "(SELECT 1 FROM dsc_plu p WHERE p.dsc_id = m.dsc_id AND p.pay_code = #{payCode}) ORDER BY m.dsc_id " +
            "DESC</script>")
    List<DscMainDB> getActivePayModeDscMain(@Param("payCode") String payCode, @Param("pluCodes") List<String> pluCodes, @Param("clsCodes") List<String> clsCodes, @Param("brandCodes") List<String> brandCodes, @Param("supCodes") List<String> supCodes, @Param("date") long date, @Param("weekday") int weekDay, @Param("monthday") int monthDay, @Param("time") int time);

    /**
     * Returns active rules of any type with at least one dsc_plu row whose pay_code is set; IFNULL
     * makes NULL and '' both count as unset.
     */
    @ResultMap("dscMainMap")
    @Select("<script>SELECT m.* FROM dsc_main m WHERE 1 = 1 AND m.bgn_date &lt; #{date} + 86400000 AND " +
            "m.end_date &gt;= #{date} AND (m.bgn_time IS NULL OR m.bgn_time &lt;= #{time}) AND (m.end_time IS " +
            "NULL OR m.end_time &gt;= #{time}) AND (IFNULL(m.weekdays, '') = '' OR instr(m.weekdays, #{weekday}) " +
            "&gt; 0) AND (IFNULL(m.monthdays, '') = '' OR ',' || replace(replace(replace(replace(m.monthdays, " +
            "'[', ''), ']', ''), char(34), ''), ' ', '') || ',' LIKE '%,' || #{monthday} || ',%') AND EXISTS " +
            "(SELECT 1 FROM dsc_plu p WHERE p.dsc_id = m.dsc_id AND IFNULL(p.pay_code, '') &lt;&gt; '') ORDER BY " +
            "m.dsc_id DESC</script>")
    List<DscMainDB> getActivePaymentDscMain(@Param("date") long date, @Param("weekday") int weekDay, @Param("monthday") int monthDay, @Param("time") int ltime);

    /**
     * Returns type '03' rules hit by any entry of codes; all kinds of code share one list here.
     * The '07' combination lookup differs: it also accepts a dsc_pond_plu match, but only for
     * product codes.
     */
    @ResultMap("dscMainMap")
    @Select("<script>SELECT m.* FROM dsc_main m WHERE m.dsc_type = '03' AND m.bgn_date &lt; #{date} + 86400000 " +
            "AND m.end_date &gt;= #{date} AND (m.bgn_time IS NULL OR m.bgn_time &lt;= #{time}) AND (m.end_time " +
            "IS NULL OR m.end_time &gt;= #{time}) AND (IFNULL(m.weekdays, '') = '' OR instr(m.weekdays, " +
            "#{weekday}) &gt; 0) AND (IFNULL(m.monthdays, '') = '' OR ',' || " +
            "replace(replace(replace(replace(m.monthdays, '[', ''), ']', ''), char(34), ''), ' ', '') || ',' " +
            "LIKE '%,' || #{monthday} || ',%') AND EXISTS (SELECT 1 FROM dsc_plu p WHERE p.dsc_id = m.dsc_id AND " +
            "p.plu_code IN (<trim suffixOverrides=\",\"><foreach collection=\"codes\" " +
            "item=\"c\">#{c},</foreach></trim>)) ORDER BY m.dsc_id DESC</script>")
    List<DscMainDB> getActiveAmountDscMain(@Param("date") long date, @Param("weekday") int weekDay, @Param("monthday") int monthDay, @Param("time") int ltime, @Param("codes") List<String> codes);

    /**
     * Counts rows with this dsc_id regardless of dates or type, so 0 means the rule is absent; the
     * other lookups return only rules active at the passed moment.
     */
    @Select("select count(1) from dsc_main where dsc_id = #{dscId}")
    int getDscCountById(@Param("dscId") long dscId);

    /**
     * Returns every active rule of dscType with no code check, highest id first. Rules without
     * dsc_plu rows are included, unlike in the EXISTS-based lookups.
     */
    @ResultMap("dscMainMap")
    @Select("<script>SELECT m.* FROM dsc_main m WHERE m.dsc_type = #{dscType} AND m.bgn_date &lt; #{date} + " +
            "86400000 AND m.end_date &gt;= #{date} AND (m.bgn_time IS NULL OR m.bgn_time &lt;= #{time}) AND " +
            "(m.end_time IS NULL OR m.end_time &gt;= #{time}) AND (IFNULL(m.weekdays, '') = '' OR " +
            "instr(m.weekdays, #{weekday}) &gt; 0) AND (IFNULL(m.monthdays, '') = '' OR ',' || " +
            "replace(replace(replace(replace(m.monthdays, '[', ''), ']', ''), char(34), ''), ' ', '') || ',' " +
            "LIKE '%,' || #{monthday} || ',%') ORDER BY m.dsc_id DESC</script>")
    List<DscMainDB> getDscByType(@Param("dscType") String dscType, @Param("date") long date,
                                 @Param("weekday") int weekDay, @Param("monthday") int monthDay, @Param("time") int ltime);

    /**
     * 获得满足的促销品
     *
     * @param date
     * @param weekDay
     * @param monthDay
     * @param ltime
     * @param pluCodes
     * @return
     */
    @ResultMap("dscMainMap")
    @Select("<script>SELECT m.* FROM dsc_main m WHERE m.dsc_type = '04' AND m.bgn_date &lt; #{date} + 86400000 " +
            "AND m.end_date &gt;= #{date} AND (m.bgn_time IS NULL OR m.bgn_time &lt;= #{time}) AND (m.end_time " +
            "IS NULL OR m.end_time &gt;= #{time}) AND (IFNULL(m.weekdays, '') = '' OR instr(m.weekdays, " +
            "#{weekday}) &gt; 0) AND (IFNULL(m.monthdays, '') = '' OR ',' || " +
            "replace(replace(replace(replace(m.monthdays, '[', ''), ']', ''), char(34), ''), ' ', '') || ',' " +
            "LIKE '%,' || #{monthday} || ',%') AND EXISTS (SELECT 1 FROM dsc_plu p WHERE p.dsc_id = m.dsc_id AND " +
            "p.plu_code IN (<trim suffixOverrides=\",\"><foreach collection=\"pluCodes\" " +
            "item=\"c\">#{c},</foreach></trim>)) ORDER BY m.dsc_id DESC</script>")
    List<DscMainDB> getActiveAsgiftDscMain(@Param("date") long date, @Param("weekday") int weekDay,
                                           @Param("monthday") int monthDay, @Param("time") int ltime, @Param("pluCodes") List<String> pluCodes);

    /**
     * Single-result form of getActiveSignlePluDscMain: it returns the type '01' rule for pluCode
     * with the highest dsc_id, or null when none is active.
     */
    @ResultMap("dscMainMap")
    @Select("<script>SELECT m.* FROM dsc_main m WHERE m.dsc_type = '01' AND m.bgn_date &lt; #{date} + 86400000 " +
            "AND m.end_date &gt;= #{date} AND (m.bgn_time IS NULL OR m.bgn_time &lt;= #{time}) AND (m.end_time " +
            "IS NULL OR m.end_time &gt;= #{time}) AND (IFNULL(m.weekdays, '') = '' OR instr(m.weekdays, " +
            "#{weekday}) &gt; 0) AND (IFNULL(m.monthdays, '') = '' OR ',' || " +
            "replace(replace(replace(replace(m.monthdays, '[', ''), ']', ''), char(34), ''), ' ', '') || ',' " +
            "LIKE '%,' || #{monthday} || ',%') AND EXISTS (SELECT 1 FROM dsc_plu p WHERE p.dsc_id = m.dsc_id AND " +
            "p.plu_code = #{pluCode}) ORDER BY m.dsc_id DESC LIMIT 1</script>")
    DscMainDB getSignlePluPriceTag(@Param("pluCode") String pluCode, @Param("date") long date, @Param("weekday") int weekDay, @Param("monthday") int monthDay, @Param("time") int ltime, @Param("vipScope") String vipScope);

    /**
     * Uses its own map, dscTicketScopeMap, so only dscTicketScopeList is filled and dscPluList and
     * dscRelatePluList are not loaded. The rule is fetched by id with no date, time or type check.
     */
    @Results(id = "dscTicketScopeMap", value = @Result(property = "dscTicketScopeList", column = "dsc_id",
            many = @Many(select = "getDscTicketScopeList")))
    @Select("SELECT * FROM dsc_main WHERE dsc_id = #{dscId}")
    DscMainDB getDscMainTicketScopeById(@Param("dscId") long Id);

    /**
     * Serves as the nested query behind dscTicketScopeList and runs once per loaded rule with that
     * rule's dsc_id. It returns every scope row of the rule, in no set order.
     */
    @Select("SELECT * FROM dsc_ticket_scope WHERE dsc_id = #{dscId}")
    List<DscTicketScopeDB> getDscTicketScopeList(@Param("dscId") Integer dscId);

    /**
     * 根据单品折扣获得折扣
     *
     * @param pluSku
     * @param date
     * @param time
     * @param weekDay
     * @param monthDay
     * @return
     */
    @ResultMap("dscMainMap")
    @Select("<script>SELECT m.* FROM dsc_main m WHERE m.dsc_type IN ('01', '02', '03') AND m.bgn_date &lt; " +
            "#{date} + 86400000 AND m.end_date &gt;= #{date} AND (m.bgn_time IS NULL OR m.bgn_time &lt;= " +
            "#{time}) AND (m.end_time IS NULL OR m.end_time &gt;= #{time}) AND (IFNULL(m.weekdays, '') = '' OR " +
            "instr(m.weekdays, #{weekday}) &gt; 0) AND (IFNULL(m.monthdays, '') = '' OR ',' || " +
            "replace(replace(replace(replace(m.monthdays, '[', ''), ']', ''), char(34), ''), ' ', '') || ',' " +
            "LIKE '%,' || #{monthday} || ',%') AND EXISTS (SELECT 1 FROM dsc_plu p WHERE p.dsc_id = m.dsc_id AND " +
            "p.plu_code IN (<trim suffixOverrides=\",\"><if test=\"pluSku != null\"><if test=\"pluSku.pluCode != " +
            "null\">#{pluSku.pluCode},</if><if test=\"pluSku.clsCode != null\">#{pluSku.clsCode},</if><if " +
            "test=\"pluSku.brandCode != null\">#{pluSku.brandCode},</if><if test=\"pluSku.supplierCode != " +
            "null\">#{pluSku.supplierCode},</if></if></trim>)) ORDER BY m.dsc_id DESC</script>")
    List<DscMainDB> getPluSkuDiscByPluCode(@Param("pluSku") PluSkuVO pluSku, @Param("date") long date, @Param("time") int time, @Param("weekday") int weekDay, @Param("monthday") int monthDay);

    /**
     * 组合折扣
     *
     * @param date
     * @param weekDay
     * @param monthDay
     * @param time
     * @param pluCodes
     * @param clsCodes
     * @param brandCodes
     * @param supplierCodes
     * @param depCodes
     * @return
     */
    @ResultMap("dscMainMap")
    @Select("<script>SELECT m.* FROM dsc_main m WHERE m.dsc_type = '07' AND m.bgn_date &lt; #{date} + 86400000 " +
            "AND m.end_date &gt;= #{date} AND (m.bgn_time IS NULL OR m.bgn_time &lt;= #{time}) AND (m.end_time " +
            "IS NULL OR m.end_time &gt;= #{time}) AND (IFNULL(m.weekdays, '') = '' OR instr(m.weekdays, " +
            "#{weekday}) &gt; 0) AND (IFNULL(m.monthdays, '') = '' OR ',' || " +
            "replace(replace(replace(replace(m.monthdays, '[', ''), ']', ''), char(34), ''), ' ', '') || ',' " +
            "LIKE '%,' || #{monthday} || ',%') AND (EXISTS (SELECT 1 FROM dsc_plu p WHERE p.dsc_id = m.dsc_id " +
            "AND p.plu_code IN (<trim suffixOverrides=\",\"><foreach collection=\"pluCodes\" " +
            "item=\"c\">#{c},</foreach><foreach collection=\"clsCodes\" item=\"c\">#{c},</foreach><foreach " +
            "collection=\"brandCodes\" item=\"c\">#{c},</foreach><foreach collection=\"supplierCodes\" " +
            "item=\"c\">#{c},</foreach><foreach collection=\"depCodes\" item=\"c\">#{c},</foreach></trim>)) OR " +
            "EXISTS (SELECT 1 FROM dsc_pond_plu pp WHERE pp.dsc_id = m.dsc_id AND pp.plu_code IN (<trim " +
            "suffixOverrides=\",\"><foreach collection=\"pluCodes\" item=\"c\">#{c},</foreach></trim>))) ORDER " +
            "BY m.dsc_id DESC</script>")
    List<DscMainDB> getActiveCombinationDscMain(@Param("date") long date, @Param("weekday") int weekDay,
                                                @Param("monthday") int monthDay, @Param("time") int time,
                                                @Param("pluCodes") List<String> pluCodes, @Param("clsCodes") List<String> clsCodes,
                                                @Param("brandCodes") List<String> brandCodes, @Param("supplierCodes") List<String> supplierCodes, @Param("depCodes") List<String> depCodes);

    /**
     * Loads one rule by id with its detail lists through dscMainMap, ignoring activity, and does
     * not load dscTicketScopeList. The bill-number search nearby works differently: it matches by
     * substring, so % or _ inside billNo act as wildcards.
     */
    @ResultMap("dscMainMap")
    @Select("SELECT m.* FROM dsc_main m WHERE m.dsc_id = #{dscId}")
    DscMainDB getDscMain(@Param("dscId") long dscId);

    /**
     * 查询单据的打折
     *
     * @param dscBillno
     * @param dscType
     * @param date
     * @param weekDay
     * @param month
     * @param time
     * @return
     */
    @ResultMap("dscMainMap")
    @Select("<script>SELECT m.* FROM dsc_main m WHERE m.dsc_billno = #{dscBillno} AND m.dsc_type = #{dscType} " +
            "AND m.bgn_date &lt; #{date} + 86400000 AND m.end_date &gt;= #{date} AND (m.bgn_time IS NULL OR " +
            "m.bgn_time &lt;= #{time}) AND (m.end_time IS NULL OR m.end_time &gt;= #{time}) AND " +
            "(IFNULL(m.weekdays, '') = '' OR instr(m.weekdays, #{weekday}) &gt; 0) AND (IFNULL(m.monthdays, '') " +
            "= '' OR ',' || replace(replace(replace(replace(m.monthdays, '[', ''), ']', ''), char(34), ''), ' ', " +
            "'') || ',' LIKE '%,' || #{monthday} || ',%') ORDER BY m.dsc_id DESC LIMIT 1</script>")
    DscMainDB getDscMainByDscBillNo(@Param("dscBillno") String dscBillno, @Param("dscType") String dscType,
                                    @Param("date") long date, @Param("weekday") int weekDay, @Param("monthday") int month,
                                    @Param("time") int time);

    /**
     * 获得
     * @param pluCode
     * @param dscType
     * @param date
     * @param weekday
     * @param month
     * @param time
     * @return
     */
    @ResultMap("dscMainMap")
    @Select("<script>SELECT m.* FROM dsc_main m WHERE m.dsc_type = #{dscType} AND m.bgn_date &lt; #{date} + " +
            "86400000 AND m.end_date &gt;= #{date} AND (m.bgn_time IS NULL OR m.bgn_time &lt;= #{time}) AND " +
            "(m.end_time IS NULL OR m.end_time &gt;= #{time}) AND (IFNULL(m.weekdays, '') = '' OR " +
            "instr(m.weekdays, #{weekday}) &gt; 0) AND (IFNULL(m.monthdays, '') = '' OR ',' || " +
            "replace(replace(replace(replace(m.monthdays, '[', ''), ']', ''), char(34), ''), ' ', '') || ',' " +
            "LIKE '%,' || #{monthday} || ',%') AND EXISTS (SELECT 1 FROM dsc_pond_plu pp WHERE pp.dsc_id = " +
            "m.dsc_id AND pp.plu_code = #{pluCode}) ORDER BY m.dsc_id DESC</script>")
    List<DscMainDB> getDscMainPondByDscPluCode(@Param("pluCode") String pluCode, @Param("dscType") String dscType,
                                               @Param("date") long date, @Param("weekday") int weekday,
                                               @Param("monthday") int month, @Param("time") int time);

    /**
     * 模糊查询anbillno的打折
     * @param billNo
     * @return
     */
    @Select("SELECT * FROM dsc_main WHERE dsc_billno LIKE '%' || #{billNo} || '%' ORDER BY dsc_id DESC")
    List<DscMainDB> getDscMainByLikeNo(@Param("billNo")String billNo);

    /**
     * 清除已到期的促销规则
     * @param date
     * @return
     */
    @Delete("delete from dsc_main where end_date < #{date}")
    int delteByExpireDsc(@Param("date") long date);

    /**
     * The dsc_plu rows loaded into DscMainDB.dscPluList by the selects above (result map
     * dscMainMap). Called with the outer call's arguments: when it carried product codes, only the
     * rows for those codes are kept (a fixed group '00' row is kept when its pond holds one of them, and a
     * whole-range '*' row always).
     */
    @Results(id = "dscPluMap", value = @Result(property = "pondPluList", column = "dsc_plu_id", many = @Many(select = "getDscPondPluList")))
    @Select("<script>SELECT * FROM dsc_plu WHERE dsc_id = #{dscId}<if test=\"pluCode != null or clsCode != null " +
            "or brandCode != null or supplierCode != null or depCode != null or pluSku != null or pluCodes != " +
            "null or clsCodes != null or brandCodes != null or supplierCodes != null or supCodes != null or " +
            "depCodes != null or codes != null\"> AND (plu_type = '*' OR plu_code IN (<trim suffixOverrides=\",\"><if " +
            "test=\"pluCode != null\">#{pluCode},</if><if test=\"clsCode != null\">#{clsCode},</if><if " +
            "test=\"brandCode != null\">#{brandCode},</if><if test=\"supplierCode != " +
            "null\">#{supplierCode},</if><if test=\"depCode != null\">#{depCode},</if><if test=\"pluSku != " +
            "null\"><if test=\"pluSku.pluCode != null\">#{pluSku.pluCode},</if><if test=\"pluSku.clsCode != " +
            "null\">#{pluSku.clsCode},</if><if test=\"pluSku.brandCode != null\">#{pluSku.brandCode},</if><if " +
            "test=\"pluSku.supplierCode != null\">#{pluSku.supplierCode},</if></if><foreach " +
            "collection=\"pluCodes\" item=\"c\">#{c},</foreach><foreach collection=\"clsCodes\" " +
            "item=\"c\">#{c},</foreach><foreach collection=\"brandCodes\" item=\"c\">#{c},</foreach><foreach " +
            "collection=\"supplierCodes\" item=\"c\">#{c},</foreach><foreach collection=\"supCodes\" " +
            "item=\"c\">#{c},</foreach><foreach collection=\"depCodes\" item=\"c\">#{c},</foreach><foreach " +
            "collection=\"codes\" item=\"c\">#{c},</foreach></trim>) OR (plu_type = '00' AND dsc_plu_id IN " +
            "(SELECT dsc_plu_id FROM dsc_pond_plu WHERE plu_code IN (<trim suffixOverrides=\",\"><if " +
            "test=\"pluCode != null\">#{pluCode},</if><if test=\"clsCode != null\">#{clsCode},</if><if " +
            "test=\"brandCode != null\">#{brandCode},</if><if test=\"supplierCode != " +
            "null\">#{supplierCode},</if><if test=\"depCode != null\">#{depCode},</if><if test=\"pluSku != " +
            "null\"><if test=\"pluSku.pluCode != null\">#{pluSku.pluCode},</if><if test=\"pluSku.clsCode != " +
            "null\">#{pluSku.clsCode},</if><if test=\"pluSku.brandCode != null\">#{pluSku.brandCode},</if><if " +
            "test=\"pluSku.supplierCode != null\">#{pluSku.supplierCode},</if></if><foreach " +
            "collection=\"pluCodes\" item=\"c\">#{c},</foreach><foreach collection=\"clsCodes\" " +
            "item=\"c\">#{c},</foreach><foreach collection=\"brandCodes\" item=\"c\">#{c},</foreach><foreach " +
            "collection=\"supplierCodes\" item=\"c\">#{c},</foreach><foreach collection=\"supCodes\" " +
            "item=\"c\">#{c},</foreach><foreach collection=\"depCodes\" item=\"c\">#{c},</foreach><foreach " +
            "collection=\"codes\" item=\"c\">#{c},</foreach></trim>))))</if> ORDER BY dsc_plu_id</script>")
    List<DscPluDB> getDscPluList(@Param("dscId") Integer dscId);

    /**
     * The dsc_relate_plu rows loaded into DscMainDB.dscRelatePluList; with a single pluCode in the
     * outer call, only that product's rows.
     */
    @Select("<script>SELECT * FROM dsc_relate_plu WHERE dsc_id = #{dscId}<if test=\"pluCode != null\"> AND " +
            "plu_code = #{pluCode}</if> ORDER BY relate_id</script>")
    List<DscRelatePluDB> getDscRelatePluList(@Param("dscId") Integer dscId);

    /**
     * The dsc_pond_plu rows loaded into DscPluDB.pondPluList; with pluCodes in the outer call, only
     * those products.
     */
    @Select("<script>SELECT * FROM dsc_pond_plu WHERE dsc_plu_id = #{dscPluId}<if test=\"pluCodes != null\"> AND " +
            "plu_code IN (<trim suffixOverrides=\",\"><foreach collection=\"pluCodes\" " +
            "item=\"c\">#{c},</foreach></trim>)</if> ORDER BY pond_plu_id</script>")
    List<DscPondPluDB> getDscPondPluList(@Param("dscPluId") Integer dscPluId);
}

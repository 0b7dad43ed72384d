package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Delete;
import com.zaldarel.mybatis.annotations.Param;
import com.zaldarel.mybatis.annotations.Select;
import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.orm.db.DscMainDB;

import java.util.List;

/**
 * Most lookups take one moment split into date, weekday, monthday and time; pass all four from the
 * same instant. Purge dsc_plu, dsc_pond_plu and dsc_relate_plu before delteByExpireDsc here,
 * because their purges find ids through dsc_main.
 */
public interface DscMainMapper extends BaseMapper<DscMainDB> {

    /**
     * Clears every promotion header; the int result is the affected row count.
     */
    int deleteAll();

    /**
     * The Java argument ltime is bound as time; dscType narrows the rules to one type.
     */
    List<DscMainDB> getDscMainByDscPluCode(@Param("pluCode") String pluCode, @Param("dscType") String dscType, @Param("date") long date, @Param("weekday") int weekDay, @Param("monthday") int monthDay, @Param("time") int ltime);

    /**
     * Single-product counterpart of the method above without a dscType filter; the name is kept as
     * spelled.
     */
    List<DscMainDB> getActiveSignlePluDscMain(@Param("pluCode") String pluCode, @Param("date") long date, @Param("weekday") int weekDay, @Param("monthday") int monthDay, @Param("time") int ltime);

    /**
     * Takes each code of one product (plu, class, brand, supplier, department) and finds group
     * rules active at the given moment.
     */
    List<DscMainDB> getActiveGroupDscMain(@Param("date") long date, @Param("weekday") int weekDay, @Param("monthday") int monthDay, @Param("time") int ltime, @Param("pluCode") String pluCode, @Param("clsCode") String clsCode, @Param("brandCode") String brandCode, @Param("supplierCode") String supplierCode, @Param("depCode") String depCode);

    /**
     * Like the group query above, but returns one row and takes vipScope in place of depCode.
     */
    DscMainDB getGroupPluPriceTag(@Param("date") long date, @Param("weekday") int weekDay, @Param("monthday") int monthDay, @Param("time") int ltime, @Param("pluCode") String pluCode, @Param("clsCode") String clsCode, @Param("brandCode") String brandCode, @Param("supplierCode") String supplierCode, @Param("vipScope") String vipScope);

    /**
     * List variant: each code kind is passed as a list, together with dscType.
     */
    List<DscMainDB> getTargetTypeDiscMain(@Param("dscType") String dscType, @Param("date") long date, @Param("weekday") int weekDay, @Param("monthday") int monthDay, @Param("time") int ltime, @Param("pluCodes") List<String> pluCodes, @Param("clsCodes") List<String> clsCodes, @Param("brandCodes") List<String> brandCodes, @Param("supplierCodes") List<String> supplierCodes, @Param("depCodes") List<String> depCodes);

    /**
     * The supplier list is bound as supCodes here, not supplierCodes, and the time fields come
     * last.
     */
    List<DscMainDB> getActivePayModeDscMain(@Param("payCode") String payCode, @Param("pluCodes") List<String> pluCodes, @Param("clsCodes") List<String> clsCodes, @Param("brandCodes") List<String> brandCodes, @Param("supCodes") List<String> supCodes, @Param("date") long date, @Param("weekday") int weekDay, @Param("monthday") int monthDay, @Param("time") int time);

    /**
     * Only time arguments; no product codes are passed.
     */
    List<DscMainDB> getActivePaymentDscMain(@Param("date") long date, @Param("weekday") int weekDay, @Param("monthday") int monthDay, @Param("time") int ltime);

    /**
     * Any kind of code can sit in the single codes list.
     */
    List<DscMainDB> getActiveAmountDscMain(@Param("date") long date, @Param("weekday") int weekDay, @Param("monthday") int monthDay, @Param("time") int ltime, @Param("codes") List<String> codes);

    /**
     * Yields 0 when the id is absent; otherwise the number of rows with that id.
     */
    @Select("select count(1) from dsc_main where dsc_id = #{dscId}")
    int getDscCountById(@Param("dscId") long dscId);

    /**
     * dscType comes first, then the four time fields.
     */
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
    List<DscMainDB> getActiveAsgiftDscMain(@Param("date") long date, @Param("weekday") int weekDay,
                                           @Param("monthday") int monthDay, @Param("time") int ltime, @Param("pluCodes") List<String> pluCodes);

    /**
     * Single-row result; vipScope narrows which price tag applies.
     */
    DscMainDB getSignlePluPriceTag(@Param("pluCode") String pluCode, @Param("date") long date, @Param("weekday") int weekDay, @Param("monthday") int monthDay, @Param("time") int ltime, @Param("vipScope") String vipScope);

    /**
     * The Java parameter is Id, but it is bound as dscId.
     */
    DscMainDB getDscMainTicketScopeById(@Param("dscId") long Id);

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
    List<DscMainDB> getActiveCombinationDscMain(@Param("date") long date, @Param("weekday") int weekDay,
                                                @Param("monthday") int monthDay, @Param("time") int time,
                                                @Param("pluCodes") List<String> pluCodes, @Param("clsCodes") List<String> clsCodes,
                                                @Param("brandCodes") List<String> brandCodes, @Param("supplierCodes") List<String> supplierCodes, @Param("depCodes") List<String> depCodes);

    /**
     * Takes only the id; no date or time arguments are applied.
     */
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
    List<DscMainDB> getDscMainPondByDscPluCode(@Param("pluCode") String pluCode, @Param("dscType") String dscType,
                                               @Param("date") long date, @Param("weekday") int weekday,
                                               @Param("monthday") int month, @Param("time") int time);

    /**
     * 模糊查询anbillno的打折
     * @param billNo
     * @return
     */
    List<DscMainDB> getDscMainByLikeNo(@Param("billNo")String billNo);

    /**
     * 清除已到期的促销规则
     * @param date
     * @return
     */
    @Delete("delete from dsc_main where end_date < #{date}")
    int delteByExpireDsc(@Param("date") long date);
}

/*
 * Reads, purges and edits the goods lines of orders in sal_order_plusku. The two purges pick
 * orders by sale time and status through a subquery on SAL_ORDER, and a third delete clears the
 * lines of one order. The lookups return the lines of one order, read from either the normal or
 * the training table, or the lines of every successful order tied to a source order. A partial
 * update rewrites a single line found by order number and line number.
 */
package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Delete;
import com.zaldarel.mybatis.annotations.Param;
import com.zaldarel.mybatis.annotations.Select;
import com.zaldarel.mybatis.annotations.Update;
import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.szpos.orm.db.OrderPluSkuDB;

import java.util.Date;
import java.util.List;

/**
 * 订单商品表(sal_order_plusku)-ORM层接口
 *
 * 
 */
public interface OrderPluSkuMapper extends BaseMapper<OrderPluSkuDB> {

    /**
     * Removes lines only of orders sold strictly before deadLine whose STATUS and WZT_STATUS are
     * both 'S' and whose SHIFT_STATUS is 'Y'; orders with any other SHIFT_STATUS keep their lines.
     * Returns the number of lines deleted.
     */
    @Delete("delete from sal_order_plusku where order_no in (SELECT ORDER_NO FROM SAL_ORDER WHERE SALE_TIME < #{deadLine} AND STATUS = 'S' AND WZT_STATUS = 'S' AND SHIFT_STATUS = 'Y')")
    public int deleteByDeadLine(@Param("deadLine") Date deadLine);

    /**
     * Same purge as deleteByDeadLine without the SHIFT_STATUS condition. For example, an order
     * sold a day before lastSaleDate with both statuses 'S' and SHIFT_STATUS 'N' is purged here
     * but kept by deleteByDeadLine.
     */
    @Delete("delete from sal_order_plusku where order_no in (SELECT ORDER_NO FROM SAL_ORDER WHERE SALE_TIME < #{date} AND STATUS = 'S' AND WZT_STATUS = 'S') ")
    public int deleteByOrderDate(@Param("date") Date lastSaleDate);

    @Delete("DELETE FROM sal_order_plusku WHERE ORDER_NO = #{orderNo}")
    public Integer deleteByOrderNo(@Param("orderNo") String orderNo);

    /**
     * trainMode picks the table when the statement runs: true reads sal_order_plusku_train and
     * false reads sal_order_plusku, and rows from either table map into OrderPluSkuDB. Rows are
     * sorted by page number, then by line number within a page.
     */
    @Select("<script>SELECT * FROM <choose><when " +
            "test=\"trainMode\">sal_order_plusku_train</when><otherwise>sal_order_plusku</otherwise></choose> " +
            "WHERE order_no = #{orderNo} ORDER BY page_num, line_num</script>")
    public List<OrderPluSkuDB> getByOrderNo(@Param("orderNo") String orderNo, @Param("trainMode") boolean trainMode);

    /**
     * Collects the lines of every order whose source_order_no equals the argument and whose status
     * is 'S'. Results are sorted by order number, then by line number, so the lines of each order
     * stay together.
     */
    @Select("SELECT p.* FROM sal_order_plusku p WHERE p.order_no IN (SELECT order_no FROM sal_order WHERE " +
            "source_order_no = #{sourceOrderNo} AND status = 'S') ORDER BY p.order_no, p.line_num")
    public List<OrderPluSkuDB> getBySourceOrderNo(@Param("sourceOrderNo") String sourceOrderNo);

    /**
     * Partial update: each column is written only when the matching field of orderPluSku is
     * non-null, so null fields keep their stored values, and the set element drops the trailing
     * comma. The row is found by orderNo and lineNum, so both must be filled. Because lineNum is
     * non-null, line_num is always in the set list, but it only rewrites the value it was matched
     * on.
     */
    @Update("<script>UPDATE sal_order_plusku <set><if test=\"pageNum != null\">page_num = #{pageNum},</if><if " +
            "test=\"lineNum != null\">line_num = #{lineNum},</if><if test=\"oriLineNo != null\">ori_line_no = " +
            "#{oriLineNo},</if><if test=\"saleTime != null\">sale_time = #{saleTime},</if><if test=\"pluId != " +
            "null\">plu_id = #{pluId},</if><if test=\"scanCode != null\">scan_code = #{scanCode},</if><if " +
            "test=\"barCode != null\">bar_code = #{barCode},</if><if test=\"pluCode != null\">plu_code = " +
            "#{pluCode},</if><if test=\"pluName != null\">plu_name = #{pluName},</if><if test=\"pluType != " +
            "null\">plu_type = #{pluType},</if><if test=\"saleType != null\">sale_type = #{saleType},</if><if " +
            "test=\"depId != null\">dep_id = #{depId},</if><if test=\"depCode != null\">dep_code = " +
            "#{depCode},</if><if test=\"depName != null\">dep_name = #{depName},</if><if test=\"clsId != " +
            "null\">cls_id = #{clsId},</if><if test=\"clsCode != null\">cls_code = #{clsCode},</if><if " +
            "test=\"brandCode != null\">brand_code = #{brandCode},</if><if test=\"authNo != null\">auth_no = " +
            "#{authNo},</if><if test=\"pluCnt != null\">plu_cnt = #{pluCnt},</if><if test=\"weigh != " +
            "null\">weigh = #{weigh},</if><if test=\"weighPiece != null\">weigh_piece = #{weighPiece},</if><if " +
            "test=\"vipPrice != null\">vip_price = #{vipPrice},</if><if test=\"price != null\">price = " +
            "#{price},</if><if test=\"salePrice != null\">sale_price = #{salePrice},</if><if test=\"totalFee != " +
            "null\">total_fee = #{totalFee},</if><if test=\"actualFee != null\">actual_fee = " +
            "#{actualFee},</if><if test=\"discFee != null\">disc_fee = #{discFee},</if><if test=\"roundFee != " +
            "null\">round_fee = #{roundFee},</if><if test=\"pluDiscFee != null\">plu_disc_fee = " +
            "#{pluDiscFee},</if><if test=\"payDiscFee != null\">pay_disc_fee = #{payDiscFee},</if><if " +
            "test=\"pluSalePrice != null\">plu_sale_price = #{pluSalePrice},</if><if test=\"pluActualFee != " +
            "null\">plu_actual_fee = #{pluActualFee},</if><if test=\"cxBillNo != null\">cx_bill_no = " +
            "#{cxBillNo},</if><if test=\"salerId != null\">saler_id = #{salerId},</if><if test=\"salerCode != " +
            "null\">saler_code = #{salerCode},</if><if test=\"salerBillNo != null\">saler_bill_no = " +
            "#{salerBillNo},</if><if test=\"vipBillNo != null\">vip_bill_no = #{vipBillNo},</if><if test=\"spec " +
            "!= null\">spec = #{spec},</if><if test=\"unit != null\">unit = #{unit},</if><if test=\"reason != " +
            "null\">reason = #{reason},</if><if test=\"reasonMsg != null\">reason_msg = #{reasonMsg},</if><if " +
            "test=\"remark != null\">remark = #{remark},</if></set> WHERE order_no = #{orderNo} AND line_num = " +
            "#{lineNum}</script>")
    public void updateOrderChange(OrderPluSkuDB orderPluSku);
}

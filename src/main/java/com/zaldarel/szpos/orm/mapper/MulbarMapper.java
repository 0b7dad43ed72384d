/*
 * Resolves a scanned code to products by joining barcode rows in plu_mulbar to plu_sku on plu_id,
 * and deletes a single barcode row. Both lookups match the full bar_code. When searchStatus is
 * exactly 'Y', the script also matches barcodes whose last six characters equal the input.
 */
package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Delete;
import com.zaldarel.mybatis.annotations.Param;
import com.zaldarel.mybatis.annotations.Select;
import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.mybatis.general.mapper.DeleteMapper;
import com.zaldarel.szpos.orm.db.MulbarDB;
import com.zaldarel.szpos.orm.db.PluSkuDB;

import java.util.List;

/**
 * getSkuByCode keeps only products with status 'A', while getSkuByCodeAll drops that filter; the
 * rest of the SQL is the same. Example: with searchStatus 'Y' and code '123456', bar_code
 * '6901234123456' matches because substr(bar_code, -6) is '123456'. A product comes back once per
 * matching barcode, since there is no DISTINCT.
 */
public interface MulbarMapper extends BaseMapper<MulbarDB>, DeleteMapper<MulbarDB> {

	/**
	 * 删除pluId、pluType、barCode指定的记录
	 * 
	 * @param pluId
	 * @param pluType
	 * @param barCode
	 */
	@Delete("DELETE FROM PLU_MULBAR WHERE PLU_ID = #{pluId} AND PLU_TYPE = #{pluType} AND BAR_CODE = #{barCode}")
	void delete(@Param("pluId") String pluId, @Param("pluType") String pluType, @Param("barCode") String barCode);

	/**
	 * 根据条码查询sku
	 * 
	 * @param code
	 * 
	 * @return
	 */
	@Select("<script>SELECT p.* FROM plu_mulbar b INNER JOIN plu_sku p ON p.plu_id = b.plu_id WHERE p.status = " +
	        "'A' AND (b.bar_code = #{code}<if test=\"searchStatus == 'Y'\"> OR substr(b.bar_code, -6) = " +
	        "#{code}</if>)</script>")
	List<PluSkuDB> getSkuByCode(@Param("code") String code, @Param("searchStatus") String searchStatus);

	/**
	 * 根据条码查询sku （目录查询）
	 *
	 * @param code
	 *
	 * @return
	 */
	@Select("<script>SELECT p.* FROM plu_mulbar b INNER JOIN plu_sku p ON p.plu_id = b.plu_id WHERE (b.bar_code " +
	        "= #{code}<if test=\"searchStatus == 'Y'\"> OR substr(b.bar_code, -6) = #{code}</if>)</script>")
	List<PluSkuDB> getSkuByCodeAll(@Param("code") String code, @Param("searchStatus") String searchStatus);
}

/*
 * Manages product categories in plu_skucat and the products that belong to them in plu_skucat_plu.
 * Membership is edited with comma-joined id lists. saveFastCodes adds the listed products of
 * plu_sku that are not yet members, and deleteCatPluByPluIds removes every member missing from the
 * list. Together, with the same list, they leave a category holding exactly those listed products
 * that exist in plu_sku. The lookups find active categories by type, or by terminal number and
 * name, and list their products from plu_sku.
 */
package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Delete;
import com.zaldarel.mybatis.annotations.Insert;
import com.zaldarel.mybatis.annotations.Param;
import com.zaldarel.mybatis.annotations.Select;
import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.mybatis.general.mapper.DeleteMapper;
import com.zaldarel.mybatis.plugin.pagination.Page;
import com.zaldarel.szpos.orm.db.PluSkuCatDB;
import com.zaldarel.szpos.orm.db.PluSkuDB;

import java.util.List;

/**
 * 商品分类表(plu_skucat)-ORM层接口
 *
 */
public interface PluSkuCatMapper extends DeleteMapper<PluSkuCatDB>, BaseMapper<PluSkuCatDB> {

    @Delete("DELETE FROM plu_skucat_plu WHERE plucat_id = #{plucatId}")
    public void deleteCatPlu(@Param("catPluId") Long plucatId);

    /**
     * Matching wraps both the list and each plu_id in commas. With pluIds '11,12', the string
     * ',11,12,' is searched for ',1,' and it is not found, so product 1 is deleted while 11 and 12
     * stay.
     */
    @Delete("DELETE FROM plu_skucat_plu WHERE plucat_id = #{plucatId} and " +
            "instr(',' || #{pluIds} || ',', ',' || plu_id || ',') = 0")
    public void deleteCatPluByPluIds(@Param("catPluId") Long plucatId, @Param("pluIds") String pluIds);

    /**
     * Only categories with status 'A' and the given type are returned, lowest priority first.
     */
    @Select("SELECT * FROM plu_skucat WHERE STATUS = 'A' and plucat_type = #{plucatType} order by priority asc")
    public List<PluSkuCatDB> getActiveSkuCats(String plucatType);

    /**
     * Products linked to any active category with this terminal number and name. Because the
     * subquery uses DISTINCT and the outer query uses IN, a product found in several such
     * categories appears only once.
     */
    @Select("select * from plu_sku where plu_id in   ( "
            + "select distinct plu_id from plu_skucat_plu a "
            + "  left join plu_skucat b on a.plucat_id = b.plucat_id "
            + "  where b.pos_no = #{posNo} and b.cat_name = #{catName} "
            + " and b.status = 'A') ")
    public List<PluSkuDB> getPluByOrgCodeAndCatName(@Param("posNo") String posNo, @Param("catName") String catName);

    /**
     * Looks up the category id that the membership methods take, from the terminal number and
     * category name of an active category.
     */
    @Select("select plucat_id from plu_skucat where status = 'A' and " +
            "pos_no= #{posNo} and cat_name = #{catName}")
    public Long getPluCatId(@Param("posNo") String posNo, @Param("catName") String catName);

    /**
     * Returns only active memberships of active products, ordered by membership priority. The SQL
     * does not reference page, which comes from the pagination plugin package.
     */
    @Select("SELECT s.plu_id, s.plu_code, s.plu_name, s.price, s.plu_img, " +
            "s.can_sale, s.can_ref, s.can_give " +
            "FROM plu_skucat_plu p left join plu_sku s " +
            "where p.status = 'A'   and plucat_id = #{plucatId} " +
            "and p.plu_id = s.plu_id and s.status = 'A' order by p.priority asc")
    public List<PluSkuDB> getPluSkuByCatId(@Param("plucatId") Long plucatId, Page<PluSkuDB> page);

    /**
     * Inserts one row for each plu_sku product whose plu_id is in pluIds, using the same
     * comma-wrapped match as deleteCatPluByPluIds, with priority 1 and status 'A'. The NOT IN
     * subquery skips products already in the category, so repeating the call adds no duplicates;
     * for example, pluIds '5,7' with 5 already present inserts only 7.
     */
    @Insert("INSERT INTO plu_skucat_plu (plucat_id,plu_id,plu_code,plu_type,priority,status)" +
            " select #{pluCatId}, plu_id, plu_code, plu_type, 1, 'A'" +
            "from plu_sku where instr(',' || #{pluIds} || ',', ',' || plu_id || ',') > 0 and plu_id not in ( " +
            "select plu_id from plu_skucat_plu where plucat_id = #{pluCatId})")
    public void saveFastCodes(@Param("pluIds") String pluIds, @Param("pluCatId") Long pluCatId);
}

/*
 * Queries the product catalogue in plu_sku, mostly restricted to rows with status 'A'. Lookups
 * work by exact code or id, by lists of codes, and by code or barcode with an optional match on
 * the last six barcode characters. Other searches use fuzzy text over code, barcode, name and
 * plu_symbo, category and name filters, weighed items, and the tables linking products to
 * discounts, shopping bags and categories. Several methods take a Page argument that no SQL
 * references, while getWeightPluSkuList pages by explicit offset and size. Bulk and keyed deletes
 * complete the set.
 */
package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Delete;
import com.zaldarel.mybatis.annotations.Param;
import com.zaldarel.mybatis.annotations.Select;
import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.mybatis.general.mapper.DeleteMapper;
import com.zaldarel.mybatis.plugin.pagination.Page;
import com.zaldarel.szpos.orm.db.PluSkuDB;

import java.util.Date;
import java.util.List;

/**
 * 商品表(plu_sku)-ORM层接口
 *
 */
public interface PluSkuMapper extends BaseMapper<PluSkuDB>, DeleteMapper<PluSkuDB> {

    /**
     * Counts only active rows with this code; inactive rows that share the code are ignored.
     */
    @Select("SELECT count(*) FROM plu_sku WHERE plu_code = #{pluCode} and status = 'A'")
    int checkExistByPluCode(@Param("pluCode") String pluCode);

    /**
     * No WHERE clause: every row of plu_sku is removed.
     */
    @Delete("DELETE FROM PLU_SKU ")
    void deleteByAll();

    /**
     * A row is deleted only when both skuId and depId match.
     */
    @Delete("DELETE FROM PLU_SKU WHERE SKU_ID = #{skuId} AND DEP_ID = #{depId}")
    void deleteSku(@Param("skuId") Long skuId, @Param("depId") String depId);

    /**
     * limit 1 keeps a single row when several active rows share a code; with no ORDER BY, which
     * row is not fixed.
     */
    @Select("SELECT * FROM plu_sku WHERE plu_code = #{pluCode} and status = 'A' limit 1")
    PluSkuDB getByPluCode(@Param("pluCode") String pluCode);

    /**
     * The foreach expands pluCodes into one bound placeholder per element; for example, ['A','B']
     * becomes IN (?, ?).
     */
    @Select("<script>SELECT * FROM plu_sku WHERE status = 'A' AND plu_code IN (<foreach collection=\"pluCodes\" " +
            "item=\"c\" separator=\",\">#{c}</foreach>)</script>")
    public List<PluSkuDB> getByPluCodes(@Param("pluCodes") List<String> pluCodes);

    /**
     * Same as getByPluCodes, but keeps only products that have at least one active row in
     * plu_skucat_plu.
     */
    @Select("<script>SELECT * FROM plu_sku WHERE status = 'A' AND plu_code IN (<foreach collection=\"pluCodes\" " +
            "item=\"c\" separator=\",\">#{c}</foreach>) AND plu_id IN (SELECT plu_id FROM plu_skucat_plu WHERE " +
            "status = 'A')</script>")
    public List<PluSkuDB> getBySkuCatPluCodes(@Param("pluCodes") List<String> pluCodes);

    /**
     * Counts distinct codes, so a code shared by several active rows adds only 1. For example,
     * ['A','B','C'] where A exists twice and C is missing gives 2; comparing the result with the
     * number of distinct input codes tells whether all of them exist.
     */
    @Select("<script>SELECT COUNT(DISTINCT plu_code) FROM plu_sku WHERE status = 'A' AND plu_code IN (<foreach " +
            "collection=\"pluCodes\" item=\"c\" separator=\",\">#{c}</foreach>)</script>")
    public int getCountByPluCodes(@Param("pluCodes") List<String> pluCodes);

    /**
     * Active products whose code is listed for discount dscId in dsc_plu or in dsc_pond_plu; UNION
     * merges the two code lists without duplicates.
     */
    @Select("SELECT * FROM plu_sku WHERE status = 'A' AND plu_code IN (SELECT plu_code FROM dsc_plu WHERE dsc_id " +
            "= #{dscId} UNION SELECT plu_code FROM dsc_pond_plu WHERE dsc_id = #{dscId})")
    public List<PluSkuDB> getDscAssociationPluSkuList(@Param("dscId") Integer dscId);

    /**
     * Returns at most 500 rows of any status, in no fixed order.
     */
    @Select("SELECT * FROM plu_sku  limit 500")
    public List<PluSkuDB> getList();

    /**
     * Each filter is applied only when it is non-null and non-empty. clsId matches either cls_id
     * or cls_code, and pluName matches as a substring. With both filters empty, every active
     * product is returned, sorted by plu_code.
     */
    @Select("<script>SELECT * FROM plu_sku WHERE status = 'A'<if test=\"clsId != null and clsId != ''\"> AND " +
            "(cls_id = #{clsId} OR cls_code = #{clsId})</if><if test=\"pluName != null and pluName != ''\"> AND " +
            "plu_name LIKE '%' || #{pluName} || '%'</if> ORDER BY plu_code</script>")
    public List<PluSkuDB> getPluByClsOrPluName(@Param("clsId") String clsId, @Param("pluName") String pluName);

    /**
     * isLike true matches code as a substring of plu_code, bar_code, plu_name or plu_symbo. isLike
     * false requires plu_code or bar_code to equal code exactly, but still matches name and
     * plu_symbo by substring.
     */
    @Select("<script>SELECT * FROM plu_sku WHERE status = 'A' AND <choose><when test=\"isLike\">(plu_code LIKE " +
            "'%' || #{code} || '%' OR bar_code LIKE '%' || #{code} || '%' OR plu_name LIKE '%' || #{code} || '%' " +
            "OR plu_symbo LIKE '%' || #{code} || '%')</when><otherwise>(plu_code = #{code} OR bar_code = #{code} " +
            "OR plu_name LIKE '%' || #{code} || '%' OR plu_symbo LIKE '%' || #{code} || " +
            "'%')</otherwise></choose> ORDER BY plu_code</script>")
    List<PluSkuDB> getPluSkuAndPack(@Param("code") String code, @Param("isLike") boolean isLike, Page<PluSkuDB> page);

    /**
     * The inner join keeps only bag entries whose plu_code has an active product, ordered by the
     * bag table's priority.
     */
    @Select("SELECT p.* FROM dev_vice_screen_shop_bag b INNER JOIN plu_sku p ON p.plu_code = b.plu_code WHERE " +
            "p.status = 'A' ORDER BY b.priority")
    public List<PluSkuDB> getShopBag();

    /**
     * When the searchStatus test admits the optional clause, code also matches the last six
     * characters of bar_code, so '123456' would find barcode '6901234123456'. Without that clause,
     * only exact product code or barcode matches.
     */
    @Select("<script>SELECT * FROM plu_sku WHERE status = 'A' AND (plu_code = #{code} OR bar_code = #{code}<if " +
            "test=\"searchStatus == 'Y'\"> OR substr(bar_code, -6) = #{code}</if>)</script>")
    public List<PluSkuDB> getSkuByCode(@Param("code") String code, @Param("searchStatus") String searchStatus);

    /**
     * Same lookup as getSkuByCode without the status filter, so inactive products are returned
     * too.
     */
    @Select("<script>SELECT * FROM plu_sku WHERE (plu_code = #{code} OR bar_code = #{code}<if " +
            "test=\"searchStatus == 'Y'\"> OR substr(bar_code, -6) = #{code}</if>)</script>")
    public List<PluSkuDB> getSkuByCodeAll(@Param("code") String code, @Param("searchStatus") String searchStatus);

    /**
     * Substring search over barcode or product code among active products. The SQL does not
     * reference page.
     */
    @Select("SELECT * FROM plu_sku WHERE (bar_code like \"%\"||#{code}||\"%\" OR plu_code like \"%\"||#{code}||\"%\") and status = 'A'")
    public List<PluSkuDB> getSkuByLikeCode(@Param("code") String code, Page<PluSkuDB> page);

    /**
     * Fetches only the listed display columns, so the other PluSkuDB fields stay unset. Shorter
     * plu_symbo values sort first; for symbo 'ab', the value 'ab' comes before 'abcd'.
     */
    @Select("SELECT plu_id, plu_code, plu_name, price, plu_img, " +
            "can_sale, can_ref, can_give " +
            "FROM plu_sku WHERE plu_symbo like \"%\"||#{symbo}||\"%\" and status = 'A' order by LENGTH(plu_symbo)")
    public List<PluSkuDB> getSkuByLikeSymbo(@Param("symbo") String symbo, Page<PluSkuDB> page);

    /**
     * Ignores status, unlike getByPluCode, so it can return an inactive product.
     */
    @Select("SELECT * FROM plu_sku WHERE plu_code = #{code} limit 1")
    PluSkuDB getSkuByPluCodeNoStatus(@Param("code") String code);

    /**
     * pluId is bound as a string and compared with plu_id; rows of any status can match.
     */
    @Select("SELECT * FROM plu_sku WHERE plu_id = #{pluId} limit 1")
    PluSkuDB getSkuByPluId(@Param("pluId") String pluId);

    /**
     * The same symbol search restricted to products present in plu_skucat_plu. DISTINCT collapses
     * the duplicates the join produces when a product belongs to several categories. The status of
     * the membership row is not checked.
     */
    @Select("SELECT DISTINCT p.plu_id, p.plu_code, p.plu_name, p.price, " +
            " p.plu_img,  p.can_sale, p.can_ref,  p.can_give " +
            "FROM  plu_sku p INNER JOIN plu_skucat_plu s ON p.plu_id = s.plu_id " +
            "WHERE p.plu_symbo LIKE \"%\" || #{symbo} || \"%\" " +
            "AND p.status = 'A' " +
            "ORDER BY LENGTH(p.plu_symbo)")
    List<PluSkuDB> getSkuCatByLikeSymbo(@Param("symbo") String symbo, Page<PluSkuDB> page);

    /**
     * Like getPluSkuAndPack, but searches only product code and barcode.
     */
    @Select("<script>SELECT * FROM plu_sku WHERE status = 'A' AND <choose><when test=\"isLike\">(plu_code LIKE " +
            "'%' || #{code} || '%' OR bar_code LIKE '%' || #{code} || '%')</when><otherwise>(plu_code = #{code} " +
            "OR bar_code = #{code})</otherwise></choose> ORDER BY plu_code</script>")
    public List<PluSkuDB> getSkuPageByCode(@Param("code") String code, @Param("isLike") boolean isLike, Page<PluSkuDB> page);

    /**
     * UPPER makes the weigh flag match regardless of case. A null dateTime returns every active
     * weighed product; otherwise only products modified strictly after it are returned.
     */
    @Select("<script>SELECT * FROM plu_sku WHERE UPPER(weigh) = 'Y' AND status = 'A'<if test=\"dateTime != " +
            "null\"> AND last_modified &gt; #{dateTime}</if> ORDER BY plu_code</script>")
    public List<PluSkuDB> getWeighPluSku(@Param("dateTime") Date lasttime);

    /**
     * Pages by explicit values, where offset is the number of rows skipped; page 3 with 20 rows
     * per page means offset 40 and pageSize 20. The filters work as in getPluByClsOrPluName,
     * except that code matches product code or name.
     */
    @Select("<script>SELECT * FROM plu_sku WHERE UPPER(weigh) = 'Y' AND status = 'A'<if test=\"clsId != null and " +
            "clsId != ''\"> AND (cls_id = #{clsId} OR cls_code = #{clsId})</if><if test=\"code != null and code " +
            "!= ''\"> AND (plu_code LIKE '%' || #{code} || '%' OR plu_name LIKE '%' || #{code} || '%')</if> " +
            "ORDER BY plu_code LIMIT #{pageSize} OFFSET #{offset}</script>")
    public List<PluSkuDB> getWeightPluSkuList(@Param("clsId") String clsId, @Param("code") String code, @Param("offset") int offset, @Param("pageSize") int pageSize);
}

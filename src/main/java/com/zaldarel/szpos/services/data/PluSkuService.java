/*
 * Declares the product (PLU/SKU) queries used at the point of sale. These cover paged listing by
 * class or category, price-tag lookup by code, organisation and date, discount and group-buy
 * product lists for a member, and stock checks in this and other organisations. They also cover
 * AI-code lookup, fast-code saving and weighed-product lists. Plain queries return their list
 * directly, while the stock, discount-code and group-buy queries wrap it in Result. getSkuAndStock
 * is overloaded: one form takes only an organisation code, and the other adds a SKU code.
 */
package com.zaldarel.szpos.services.data;

import com.zaldarel.szpos.data.Result;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.PluSkuCatDetailsVO;
import com.zaldarel.szpos.data.vo.PluSkuCatVO;
import com.zaldarel.szpos.data.vo.PluSkuDiscVO;
import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.data.vo.SkuStockVO;
import com.zaldarel.szpos.orm.db.PluSkuDB;
import com.zaldarel.szpos.services.disc.vo.DiscPluSkuVO;

import java.util.Date;
import java.util.List;

public interface PluSkuService {
    List<PluSkuVO> getPluSkuPage(String classCode, boolean realStockOnly, int page, int pageSize);

    List<PluSkuVO> getPluSkuAndPack(String classCode, boolean badFood, int page, int pageSize);

    List<PluSkuVO> getShopBag();

    /**
     * getPriceTagSkuByCode returns every match as a list, while getPriceTagSkuById takes the same
     * three arguments and returns a single PluSkuVO.
     */
    List<PluSkuVO> getPriceTagSkuByCode(String td_code, String orgCode, Date dateTime);

    PluSkuVO getPriceTagSkuById(String td_code, String orgCode, Date dateTime);

    PluSkuCatDetailsVO getPluSkuByCat(PluSkuCatVO _catVO, int pageNo, int pageNum);

    List<PluSkuVO> getPluSkuBySymbo(String pluColorCode, int pageNo, int pageSize);

    List<PluSkuCatVO> getViceScreenPluSkuCat();

    List<PluSkuCatVO> getPluSkuCat();

    List<PluSkuVO> getPluByClsOrPluName(String classCode, String pluName);

    /**
     * Unlike the other queries, this returns PluSkuDB persistence rows from the orm.db package
     * rather than view objects.
     */
    List<PluSkuDB> getPluSkuAll(String orgCode);

    /**
     * Returns one DiscPluSkuVO for an organisation code and member, whereas getPluSku below
     * returns a list for the same pair of arguments.
     */
    DiscPluSkuVO getPluSkuByPluId(String orgCode, VipVO vipVO);

    /**
     * 获取商品上logo对应的优惠，如果有赠品，会同时把赠品查出来
     *
     * @param dicCode 折扣id
     * @return
     */
    List<PluSkuVO> getPluListByDscId(Integer dicCode);

    /**
     * 获取可以购买密码商品及对应的优惠信息
     *
     * @param orginCode
     * @param vipVO
     * @return
     */
    List<DiscPluSkuVO> getPluSku(String orginCode, VipVO vipVO);

    /**
     * 获取优惠里面的商品信息
     *
     * @param dscId
     * @param vipVO
     * @return
     */
    Result<List<DiscPluSkuVO>> getDiscCodePluSku(String dscId, VipVO vipVO);

    /**
     * 获取团购里面的商品信息
     *
     * @param groupBuyId
     * @param vipVO
     * @return
     */
    Result<List<DiscPluSkuVO>> getGroupBuyPluSku(String groupBuyId, VipVO vipVO);

    /**
     * 获取sku及sku的库存
     *
     * @param orgCode
     * @return
     */
    Result<List<SkuStockVO>> getSkuAndStock(String orgCode);

    /**
     * 获取其他机构sku的库存
     *
     * @param pluSkuCode
     * @param orgCode
     * @return
     */
    Result<List<SkuStockVO>> getSkuAndStock(String pluSkuCode, String orgCode);

    /**
     * 判断 plu是否有库存
     *
     * @param pluSkuCode
     * @return
     */
    Result checkPluSKuStock(String pluSkuCode);


    List<PluSkuVO> getPluByOrgCodeAndCatName(String orgCode, String catName);

    List<PluSkuVO> getPluSkuByAICodes(List<String> aiCodes);

    /**
     * Reports success as a plain boolean rather than a Result.
     */
    boolean saveFastCodes(String pluCode, String displayStr, String code);

    public List<PluSkuDiscVO> getPluSkuDiscByPlu(PluSkuVO pluSkuVO);

    public List<PluSkuVO> getWeightPluSkuList(String orgCode, String catCode, int pageNo, int pageSize);

    /**
     * Wrapped in Result, unlike getWeightPluSkuList above, and takes a date instead of
     * organisation, category and paging arguments.
     */
    public Result<List<PluSkuVO>> getWeighPluSku(Date currDate);

    /**
     * 获取其他机构sku的库存
     *
     * @param pluSkuCode
     * @param org
     * @return
     */
    Result<List<SkuStockVO>> getOtherOrgStock(String pluSkuCode, String org);
}

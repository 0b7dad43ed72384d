/*
 * Resolves scanned codes, ids, names, symbols and categories to sale items for a point-of-sale
 * terminal, and prices them. A scanned code is parsed as a possible weigh barcode and matched
 * first through pluSkuMapper, then through mulbarMapper. Matches go through the discount service
 * and PluSkuCalculate and come back as VO lists. Price-tag and promotion-listing methods read
 * promotion headers and lines from DscMainMapper and rewrite a VO's sale price, dates or display
 * labels through setPluPriceTag or convertPluSkuDiscVO. Stock, group-buy and fast-code methods
 * call the remote business API through BizProxy, and most of those paths catch exceptions and
 * return a Result or empty list instead of throwing.
 */
package com.zaldarel.szpos.services.data.impl;

import com.alibaba.fastjson.JSON;
import com.zaldarel.mybatis.plugin.pagination.Page;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.DataConvert;
import com.zaldarel.szpos.data.PluSkuCalculate;
import com.zaldarel.szpos.data.Result;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.DiscItemVO;
import com.zaldarel.szpos.data.vo.PluSkuCatDetailsVO;
import com.zaldarel.szpos.data.vo.PluSkuCatVO;
import com.zaldarel.szpos.data.vo.PluSkuDiscVO;
import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.data.vo.SkuStockVO;
import com.zaldarel.szpos.data.vo.WeighPluVo;
import com.zaldarel.szpos.orm.db.DscMainDB;
import com.zaldarel.szpos.orm.db.DscPluDB;
import com.zaldarel.szpos.orm.db.PluSkuCatDB;
import com.zaldarel.szpos.orm.db.PluSkuDB;
import com.zaldarel.szpos.orm.db.SyncTaskDB;
import com.zaldarel.szpos.orm.mapper.DscMainMapper;
import com.zaldarel.szpos.orm.mapper.MulbarMapper;
import com.zaldarel.szpos.orm.mapper.PackProdMapper;
import com.zaldarel.szpos.orm.mapper.PluSkuCatMapper;
import com.zaldarel.szpos.orm.mapper.PluSkuMapper;
import com.zaldarel.szpos.orm.mapper.SyncTaskMapper;
import com.zaldarel.szpos.posbiz.BizProxy;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.data.PluSkuService;
import com.zaldarel.szpos.services.data.req.CheckStockReq;
import com.zaldarel.szpos.services.data.req.GroupBuyDscReq;
import com.zaldarel.szpos.services.data.req.QueryOtherOrgStockReq;
import com.zaldarel.szpos.services.data.req.QuerySkuAndStockBySymbolReq;
import com.zaldarel.szpos.services.data.req.QuerySkuAndStockReq;
import com.zaldarel.szpos.services.data.req.UpdateFastCodeReq;
import com.zaldarel.szpos.services.data.res.CheckStockRes;
import com.zaldarel.szpos.services.data.res.GroupBuyDscRes;
import com.zaldarel.szpos.services.data.res.QuerySkuAndStockRes;
import com.zaldarel.szpos.services.data.res.UpdateDevConfRes;
import com.zaldarel.szpos.services.disc.DiscCache;
import com.zaldarel.szpos.services.disc.vo.DiscPluSkuVO;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.Consts;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.WeighParseUtils;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.DateTimes;
import com.zaldarel.szpos.utils.time.Dates;
import com.zaldarel.szpos.utils.time.Times;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements PluSkuService without injection: each instance pulls its mappers from the AppLife
 * singleton and keeps them for every later call.
 */
public class PluSkuServiceImpl implements PluSkuService {

    private static final Logger log = LoggerFactory.getLogger(PluSkuServiceImpl.class);


    /**
     * Main item table lookups by code, id, name, symbol, weigh flag and promotion; most code
     * searches try this mapper first.
     */
    private PluSkuMapper pluSkuMapper ;

    /**
     * Fallback lookup by code, queried with the same arguments only when pluSkuMapper returns no
     * rows.
     */
    private MulbarMapper mulbarMapper ;

    /**
     * Category reads and the fast-code membership writes done by saveFastCodes.
     */
    private PluSkuCatMapper skuCatMapper ;

    /**
     * Promotion headers with their item lines, used for price tags, promotion listings and
     * group-buy lookups.
     */
    private DscMainMapper dscMainMapper ;

    /**
     * Used only to count a package item's detail rows in filterEmptyPluPackage.
     */
    private PackProdMapper packProdMapper ;

    /**
     * Read only by getWeighPluSku to stamp the item sync time on its result.
     */
    private SyncTaskMapper taskMapper ;

    /**
     * Resolves every mapper eagerly from AppLife, so AppLife must already hold its mappers when
     * this service is constructed.
     */
    public PluSkuServiceImpl() {
        this.pluSkuMapper = AppLife.getInstance().getMapper(PluSkuMapper.class);
        this.mulbarMapper = AppLife.getInstance().getMapper(MulbarMapper.class);
        this.skuCatMapper = AppLife.getInstance().getMapper(PluSkuCatMapper.class);
        this.dscMainMapper = AppLife.getInstance().getMapper(DscMainMapper.class);
        this.packProdMapper = AppLife.getInstance().getMapper(PackProdMapper.class);
        this.taskMapper = AppLife.getInstance().getMapper(SyncTaskMapper.class);
    }

    /**
     * Main scan entry. It normalises the scanned text and resolves it to zero or more items. Each
     * item is priced through the single-item discount and the calculation step. When no item
     * matches, it tries the code as a scan promotion instead. Any exception is logged and becomes
     * an empty list, so callers see "not found" rather than an error.
     */
    @Override
    public List<DiscPluSkuVO> getPluSku(String barcode, VipVO vipVO) {
        log.info("商品录入-录入码：{}，会员：{}",barcode, Objects.isNull(vipVO)?"":vipVO.getCardFaceNo());
        try {
            if(StrKit.startsWith(barcode,"http")) {
                String[] split = barcode.split("/");
                if(split.length > 4) {
                    String data = split[4];
                    if(StrKit.isNotEmpty(data)) {
                        // Guarded so an empty segment does not throw on substring(1); the empty
                        // segment then becomes the barcode as it is.
                        data = data.substring(1);
                    }
                    log.info("浙食链解析出条码: " + data);
                    barcode = data;
                }
            }

            // A null result is treated in the rest of this method as "not a weigh barcode". It
            // selects the plain-code search and the general calculation below.
            WeighPluVo weighPluVo = WeighParseUtils.parse(barcode);
            List<PluSkuDB> searchPluList = this.searchPlu(barcode,weighPluVo);
            // Empty packages are only marked unsaleable in place, not removed, so they still reach
            // the caller.
            searchPluList = this.filterEmptyPluPackage(searchPluList);
            if(Lists.isNotEmpty(searchPluList)) {
                List<DiscPluSkuVO> pluSkuVOList = Lists.newList(searchPluList.size());
                // Effectively final copy for the lambda, needed because barcode may have been
                // reassigned by the URL step.
                final String inputPlucode = barcode;
                //  一个条码对应多个商品
                searchPluList.forEach(pluSkuDB -> {
                    PluSkuVO pluSkuVO = DataConvert.toSkuVO(pluSkuDB);

                    //  按称重条码的实收金额和重量反算单价
                    if(StrKit.equals(Services.getInstance().getDeviceService().getDevConf().getConf("isWeighPrice"),"D")) {
                        // Applies only to the weigh-code type that carries an actual fee. The
                        // weight is first rounded to the quantity scale, and then unit price = fee
                        // / weight. Piece-weighted items use the weight after offset. For example
                        // fee 12.00 and weight 2.500 give price 4.80, which overwrites both price
                        // and sale price before discounting.
                        if(Objects.nonNull(weighPluVo) && StrKit.equals(weighPluVo.getWeighType(), "verifyDigitsAlgorithm18")) {
                            int numCot = AppLife.getInstance().getNumCot();
                            BigDecimal weightCot = pluSkuVO.isWeightPiece()? weighPluVo.getWeightAfterOffset() : weighPluVo.getWeight();
                            BigDecimal weight = Calculate.create(weightCot).bd(numCot);
                            BigDecimal price = Calculate.create(weighPluVo.getActualFee()).div(weight).bd(AppLife.getInstance().getAmountCot());
                            pluSkuVO.setPrice(price);
                            pluSkuVO.setSalePrice(pluSkuVO.getPrice());
                        }
                    }

                    // Records the code as scanned, after URL reduction, so later steps can tell it
                    // apart from the item's own code.
                    pluSkuVO.setScanCode(inputPlucode);

                    //  优惠计价
                    DiscPluSkuVO discPluSku = Services.getInstance().getDiscServices().doSinglePluDisc(pluSkuVO,vipVO);
                    // The discount service may return null; that item is skipped, so the result
                    // can be shorter than the list of matches.
                    if(Objects.isNull(discPluSku)) {
                        return;
                    }
                    //  计算
                    if(Objects.isNull(weighPluVo)) {
                        PluSkuCalculate.calGeneralPlu(discPluSku);
                    } else {
                        PluSkuCalculate.calWeighPlu(discPluSku,weighPluVo);
                    }
                    //  处理计算后字段
                    pluSkuVO.setFixeFee(pluSkuVO.getSalePrice());
                    pluSkuVOList.add(discPluSku);
                });

                log.info("查询到商品:{}-{}",barcode, JSON.toJSONString(pluSkuVOList));
                return pluSkuVOList;
            }
            // Reached only when no match was found; the scan is then tried as a promotion code
            // rather than an item code.
            List<DiscPluSkuVO> discPluSkuVOS = Lists.newList(searchPluList.size());

            //  扫码促销
            DiscPluSkuVO discCode = Services.getInstance().getDiscServices().doScanCodeDisc(barcode,vipVO);
            // A scan-code result of type "2" is returned without calculation. Any other non-null
            // result is used only in the next branch, and only if it names an item.
            if(Objects.nonNull(discCode) && StrKit.equalsAny(discCode.getScanCodeType(),"2")) {
                discPluSkuVOS.add(discCode);
                return discPluSkuVOS;
            }

            //  打折码
            if(Objects.nonNull(discCode) && StrKit.isNotEmpty(discCode.getPluSku().getPluId())) {
                PluSkuCalculate.calGeneralPlu(discCode);
                discPluSkuVOS.add(discCode);
                return discPluSkuVOS;
            }

            log.info("未查询到商品：{}",barcode);
            return Lists.newEmptyList();
        } catch (Exception e) {
            log.error("查询商品{}异常:",barcode,e);
            return Lists.newEmptyList();
        }
    }

    /**
     * Same code resolution as getPluSku, but it uses the *All mapper queries and skips URL
     * reduction, pricing and discounts. It returns raw records with package saleability applied,
     * and an empty list on any exception.
     */
    @Override
    public List<PluSkuDB> getPluSkuAll(String barcode) {
        log.info("查询所有状态商品-录入码：{}",barcode);
        try {
            WeighPluVo weighPluVo = WeighParseUtils.parse(barcode);
            List<PluSkuDB> searchPluList = this.searchPluAll(barcode,weighPluVo);
            searchPluList = this.filterEmptyPluPackage(searchPluList);
            log.info("查询到商品:{}-{}",barcode, JSON.toJSONString(searchPluList));
            return searchPluList;
        } catch (Exception e) {
            log.error("查询商品{}异常:",barcode,e);
            return Lists.newEmptyList();
        }
    }

    /**
     * Fails open. When the terminal is offline or the remote call throws, the item is reported as
     * in stock. Only an explicit non-OK reply gives an error, and that error carries the server
     * message.
     */
    @Override
    public Result checkPluSKuStock(String pluId) {

        try {
            if( !AppLife.getInstance().isNetConnected() ){
                return Result.success();
            }

            CheckStockReq checkStockReq  = new CheckStockReq();
            // The request carries a one-element list holding only this id.
            checkStockReq.setPluIds(Lists.newList(new String[]{pluId}));

            CheckStockRes res = (CheckStockRes) BizProxy.newBizApi().execute(checkStockReq);
            if(res.isOk()){
                return Result.success();
            }else {
                return Result.error(res.getMsg());
            }
        } catch (Exception e) {
            return Result.success();
        }
    }

    /**
     * Single lookup by id with discount and general calculation, and no weigh parsing or package
     * filtering. Returns null when the id is not found locally.
     */
    @Override
    public DiscPluSkuVO getPluSkuByPluId(String pluId, VipVO vipVO) {
        log.info("商品录入-录入ID：{}，会员：{}",pluId,Objects.isNull(vipVO)?"":vipVO.getCardFaceNo());
        PluSkuDB pluSku = pluSkuMapper.getSkuByPluId(pluId);
        if(Objects.isNull(pluSku)) {
            return null;
        }
        PluSkuVO pluSkuVO = DataConvert.toSkuVO(pluSku);
        DiscPluSkuVO vo = Services.getInstance().getDiscServices().doSinglePluDisc(pluSkuVO,vipVO);
        PluSkuCalculate.calGeneralPlu(vo);
        log.info("录入结果：{}", JSON.toJSONString(vo));
        return vo;
    }

    /**
     * Paged search; keyValue and keyCode go to the mapper unchanged. Rows are converted and
     * calculated without discounts, and an empty page gives an empty list.
     */
    @Override
    public List<PluSkuVO> getPluSkuPage(String keyValue, boolean keyCode, int pageNo, int pageSize) {
        Page<PluSkuDB> page = new Page<>(pageNo,pageSize);
        List<PluSkuDB> searchPluList = pluSkuMapper.getSkuPageByCode(keyValue,keyCode,page);
        if(Lists.isEmpty(searchPluList)) {
            return Lists.newEmptyList();
        }
        List<PluSkuVO> pluSkuVOList = Lists.newList(searchPluList.size());
        searchPluList.forEach(pluSkuDB -> pluSkuVOList.add(PluSkuCalculate.calGeneralPlu(DataConvert.toSkuVO(pluSkuDB))));
        return pluSkuVOList;
    }

    /**
     * Paged name search; containPack is forwarded to the mapper. Rows get only the general
     * calculation, no discounts.
     */
    @Override
    public List<PluSkuVO> getPluSkuAndPack(String skuName, boolean containPack, int pageNo, int pageSize) {
        Page<PluSkuDB> page = new Page<>(pageNo,pageSize);
        List<PluSkuDB> searchPluList = pluSkuMapper.getPluSkuAndPack(skuName,containPack,page);
        if(Lists.isEmpty(searchPluList)) {
            return Lists.newEmptyList();
        }
        List<PluSkuVO> pluSkuVOList = Lists.newList(searchPluList.size());
        searchPluList.forEach(pluSkuDB -> pluSkuVOList.add(PluSkuCalculate.calGeneralPlu(DataConvert.toSkuVO(pluSkuDB))));
        return pluSkuVOList;
    }

    @Override
    public List<PluSkuVO> getPluSkuBySymbo(String symboValue,int pageNo,int pageSize) {
        Page<PluSkuDB> page = new Page<>(pageNo,pageSize);
        List<PluSkuDB> searchPluList ;
        // The device setting symboSellSearchSkuCat, default false, switches to the category-backed
        // query. Both queries take the same pattern and page.
        if(Services.getInstance().getDeviceService().getDevConf().isTrue("symboSellSearchSkuCat", false)) {
            searchPluList = pluSkuMapper.getSkuCatByLikeSymbo(symboValue,page);
        } else {
            searchPluList = pluSkuMapper.getSkuByLikeSymbo(symboValue,page);
        }

        if(Lists.isEmpty(searchPluList)) {
            return Lists.newEmptyList();
        }
        List<PluSkuVO> pluSkuVOList = Lists.newList(searchPluList.size());
        searchPluList.forEach(pluSkuDB -> pluSkuVOList.add(PluSkuCalculate.calGeneralPlu(DataConvert.toSkuVO(pluSkuDB))));
        return pluSkuVOList;
    }

    /**
     * Category list of type "0"; getViceScreenPluSkuCat below reads type "1" through the same
     * filtering.
     */
    @Override
    public List<PluSkuCatVO> getPluSkuCat() {
        return getPluSkuCatByPlucatType("0");
    }

    @Override
    public List<PluSkuCatVO> getViceScreenPluSkuCat() {
        return getPluSkuCatByPlucatType("1");
    }

    /**
     * Rows the mapper returns as shop bags, calculated without discounts; empty list when there
     * are none.
     */
    @Override
    public List<PluSkuVO> getShopBag() {
        List<PluSkuDB> shopBagSkuList = pluSkuMapper.getShopBag();
        if(Lists.isEmpty(shopBagSkuList)) {
            return Lists.newEmptyList();
        }

        List<PluSkuVO> pluSkuVOList = Lists.newList(shopBagSkuList.size());
        shopBagSkuList.forEach(pluSkuDB -> pluSkuVOList.add(PluSkuCalculate.calGeneralPlu(DataConvert.toSkuVO(pluSkuDB))));
        return pluSkuVOList;
    }

    /**
     * Chooses between categories for this terminal and shared ones. If any active category carries
     * this terminal's number, only those are returned; otherwise only categories with no terminal
     * number are returned. For example, with rows bound to P01 and P02 and one unbound row,
     * terminal P01 sees only its own row and terminal P03 sees only the unbound one.
     */
    private List<PluSkuCatVO> getPluSkuCatByPlucatType(String plucatType) {
        String posNo = AppLife.getInstance().getPosNo();
        List<PluSkuCatDB> catList = skuCatMapper.getActiveSkuCats(plucatType);
        if(Lists.isEmpty(catList)) {
            return Lists.newEmptyList();
        }
        List<PluSkuCatDB> filterCatList = null;
        //  是否有本机使用的分类
        boolean containPosFlag = catList.stream().filter(pluSkuCatDB -> StrKit.isNotEmpty(pluSkuCatDB.getPosNo()) && pluSkuCatDB.getPosNo().equals(posNo)).count() > 0;
        //  存在本机使用的分类
        if(containPosFlag) {
            filterCatList = catList.stream().filter(pluSkuCatDB -> StrKit.isNotEmpty(pluSkuCatDB.getPosNo()) && pluSkuCatDB.getPosNo().equals(posNo)).collect(Collectors.toList());
        } else {    //  取通用分类
            filterCatList = catList.stream().filter(pluSkuCatDB -> StrKit.isEmpty(pluSkuCatDB.getPosNo())).collect(Collectors.toList());
        }

        List<PluSkuCatVO> pluSkuCatVOList = Lists.newList(catList.size());

        // One builder serves every row; all three fields are set on each pass, so no value carries
        // over from the previous row.
        PluSkuCatVO.Builder pluSkuCatVOBuilder = PluSkuCatVO.builder();
        for(PluSkuCatDB pluSkuCatDB : filterCatList) {
            pluSkuCatVOBuilder.setPlucatId(pluSkuCatDB.getPlucatId())
                    .setPlucatName(pluSkuCatDB.getPlucatName())
                    .setPriority(pluSkuCatDB.getPriority());
            pluSkuCatVOList.add(pluSkuCatVOBuilder.build());
        }
        return pluSkuCatVOList;
    }

    /**
     * Always returns a details VO seeded with the category and page number. Its list is filled
     * only when the category has an id and the page has rows.
     */
    @Override
    public PluSkuCatDetailsVO getPluSkuByCat(PluSkuCatVO pluSkuCatVO, int pageNo, int pageSize) {
        PluSkuCatDetailsVO vo = new PluSkuCatDetailsVO(pluSkuCatVO,pageNo);
        if(Objects.isNull(pluSkuCatVO) || Objects.isNull(pluSkuCatVO.getPlucatId())) {
            return vo;
        }
        Page<PluSkuDB> page = new Page<>(pageNo,pageSize);
        List<PluSkuDB> catSkuList = skuCatMapper.getPluSkuByCatId(pluSkuCatVO.getPlucatId(),page);
        if(Lists.isEmpty(catSkuList)) {
            return vo;
        }
        List<PluSkuVO> pluSkuVOList = Lists.newList(catSkuList.size());
        for(PluSkuDB pluSkuDB : catSkuList) {
            pluSkuVOList.add(PluSkuCalculate.calGeneralPlu(DataConvert.toSkuVO(pluSkuDB)));
        }
        vo.setList(pluSkuVOList);
        return vo;
    }

    /**
     * Price-tag lookup. The code is matched with the sixDigitsAfterBarCode flag passed as "N",
     * first through the main mapper and then through the multi-barcode mapper. Rows are converted
     * without the discount service or calculation. A price-tag promotion is applied to each item
     * only when an org code is given.
     */
    @Override
    public List<PluSkuVO> getPriceTagSkuByCode(String code, String orgCode,Date queryDate) {
        //  查询商品数据
        List<PluSkuDB> pluSkuList = pluSkuMapper.getSkuByCode(code,"N");
        if (Lists.isEmpty(pluSkuList)) {
            pluSkuList = mulbarMapper.getSkuByCode(code,"N");
        }

        if (Lists.isEmpty(pluSkuList)) {
            return Lists.newEmptyList();
        }
        List<PluSkuVO> pluSkuVOList = Lists.newList(pluSkuList.size());
        for (PluSkuDB pluSkuDB : pluSkuList) {
            pluSkuVOList.add(DataConvert.convertPluSkuVO(pluSkuDB));
        }

        if(StrKit.isEmpty(orgCode)) {
            return pluSkuVOList;
        }

        //  查询是否有价签促销商品
        for(PluSkuVO pluSkuVO : pluSkuVOList) {
            buildPriceTagPlu(pluSkuVO,orgCode,queryDate);
        }
        return pluSkuVOList;
    }

    /**
     * By-id variant: returns null for an unknown id and skips the promotion lookup when orgCode is
     * empty.
     */
    @Override
    public PluSkuVO getPriceTagSkuById(String pluId, String orgCode, Date queryDate) {
        //  查询商品数据
        PluSkuDB pluSkuDB = pluSkuMapper.getSkuByPluId(pluId);
        if (Objects.isNull(pluSkuDB)) {
            return null;
        }

        PluSkuVO pluSkuVO = DataConvert.convertPluSkuVO(pluSkuDB);
        if(StrKit.isEmpty(orgCode)) {
            return pluSkuVO;
        }

        //  查询是否有价签促销商品
        buildPriceTagPlu(pluSkuVO,orgCode,queryDate);
        return pluSkuVO;
    }

    /**
     * Looks for a price-tag promotion active at queryDate and, if one is found, rewrites the
     * item's sale price and validity window. The date is truncated to midnight in the default time
     * zone for the date match. Weekday, month day and seconds-of-day come from the untruncated
     * queryDate. A single-item tag takes precedence over a group tag matched by item, class, brand
     * or supplier code.
     */
    private void buildPriceTagPlu(PluSkuVO pluSkuVO,String orgCode,Date queryDate) {
        java.util.Calendar calendar = Calendar.getInstance();
        calendar.setTime(queryDate);
        calendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
        calendar.set(java.util.Calendar.MINUTE, 0);
        calendar.set(java.util.Calendar.SECOND, 0);
        calendar.set(java.util.Calendar.MILLISECOND, 0);

        //  查询当前商品是否有单品价签促销
        DscMainDB dscMainDB = dscMainMapper.getSignlePluPriceTag(pluSkuVO.getPluCode(),calendar.getTime().getTime(), Dates.weekday(queryDate),Dates.monthday(queryDate),Times.nowToSeconds(queryDate), orgCode);
        if(Objects.isNull(dscMainDB)) {
            //  分组商品价签
            dscMainDB = dscMainMapper.getGroupPluPriceTag(calendar.getTime().getTime(),Dates.weekday(queryDate),Dates.monthday(queryDate),Times.nowToSeconds(queryDate), pluSkuVO.getPluCode(),pluSkuVO.getClsCode(),pluSkuVO.getBrandCode(),pluSkuVO.getSupplierCode(), orgCode);
            if(Objects.isNull(dscMainDB)) {
                return;
            }
            // A group promotion with related-item lines is skipped entirely, which leaves the item
            // at the price it already has.
            if(Lists.isNotEmpty(dscMainDB.getDscRelatePluList())) {
                return ;
            }
            // Only the first item line of the promotion prices the item.
            setPluPriceTag(dscMainDB,dscMainDB.getDscPluList().get(0),pluSkuVO);
        }
        else if(Lists.isNotEmpty(dscMainDB.getDscPluList())) {
            setPluPriceTag(dscMainDB,dscMainDB.getDscPluList().get(0),pluSkuVO);
        }

    }

    /**
     * Derives the promotional sale price by one of three rules. If pluScope contains the quoted
     * value "1", the header amount is a percentage of the list price. Otherwise line mode "00"
     * takes the line's fixed price, and any other mode applies the line rate as a percentage. For
     * example, price 10.00 at rate 85 gives 8.50. All results are rounded to the amount scale.
     */
    private void setPluPriceTag(DscMainDB dscMainDB,DscPluDB dscPluDB,PluSkuVO pluSkuVO) {
        BigDecimal dicPrice ;
        if(StrKit.isNotEmpty(dscMainDB.getPluScope()) && dscMainDB.getPluScope().contains("\"1\"")) {
            dicPrice = Calculate.create(pluSkuVO.getPrice()).mul(dscMainDB.getDscAmt()).div(100).bd(AppLife.getInstance().getAmountCot());
        } else {
            if(StrKit.equals(dscPluDB.getDscMode(), "00")) {
                dicPrice = Calculate.create(dscPluDB.getDscPrice()).bd(AppLife.getInstance().getAmountCot());
            } else {
                dicPrice = Calculate.create(pluSkuVO.getPrice()).mul(dscPluDB.getDscRate()).div(100).bd(AppLife.getInstance().getAmountCot());
            }
        }
        pluSkuVO.setSalePrice(dicPrice);
        // Begin and end times are stored as seconds past their dates. For example, a begin time of
        // 3600 yields 01:00 on the begin date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dscMainDB.getBgnDate());
        calendar.add(Calendar.SECOND,dscMainDB.getBgnTime());
        pluSkuVO.setBgnDate(calendar.getTime());
        calendar.setTime(dscMainDB.getEndDate());
        calendar.add(Calendar.SECOND,dscMainDB.getEndTime());
        pluSkuVO.setEndDate(calendar.getTime());
    }

    /**
     * Converts without calculation or discounts. Returns null rather than an empty list when
     * nothing matches, so callers have to check for null.
     */
    @Override
    public List<PluSkuVO> getPluByClsOrPluName(String clsCode, String pluName) {
        List<PluSkuDB> pluSkuDBS = pluSkuMapper.getPluByClsOrPluName(clsCode,pluName);
        if (Lists.isEmpty(pluSkuDBS)) {
            return null;
        }
        List<PluSkuVO> pluSkuList = new ArrayList<>(pluSkuDBS.size());
        for(PluSkuDB temp : pluSkuDBS) {
            pluSkuList.add(DataConvert.convertPluSkuVO(temp));
        }

        return pluSkuList;
    }

    /**
     * Items of the named category for the given org, converted without calculation; null when
     * there are none.
     */
    @Override
    public List<PluSkuVO> getPluByOrgCodeAndCatName(String orgCode, String catName) {
        List<PluSkuDB> pluSkuDBS = skuCatMapper.getPluByOrgCodeAndCatName(orgCode,catName);
        if (Lists.isEmpty(pluSkuDBS)) {
            return null;
        }
        List<PluSkuVO> pluSkuList = new ArrayList<>(pluSkuDBS.size());
        for(PluSkuDB temp : pluSkuDBS) {
            pluSkuList.add(DataConvert.convertPluSkuVO(temp));
        }

        return pluSkuList;
    }

    /**
     * Rewrites a category's item membership locally, then reports it to the server. The category
     * id is looked up from orgCode and catName, but the report uses the terminal's own org code
     * and number. A non-OK server reply is only logged, and the method still returns true. False
     * comes only from an exception.
     */
    @Override
    public boolean saveFastCodes(String orgCode, String catName, String pluIds) {
        try {
            Long pluCatId = skuCatMapper.getPluCatId(orgCode,catName);
            skuCatMapper.deleteCatPluByPluIds(pluCatId,pluIds);
            // The insert is skipped for an empty id string. A null pluIds throws here and ends in
            // the catch, which returns false.
            if(!pluIds.equals("")){
                skuCatMapper.saveFastCodes(pluIds,pluCatId);
            }

            UpdateFastCodeReq req = new UpdateFastCodeReq();
            req.setPluIds(pluIds);
            req.setCatName(catName);
            req.setOrgCode(AppLife.getInstance().getOrgCode());
            req.setPosNo(AppLife.getInstance().getPosNo());

            UpdateDevConfRes res = (UpdateDevConfRes) BizProxy.newBizApi().execute(req);
            if(!res.isOk()){
                log.error("热键上报服务失败:{}",res.getMsg());
            }
            return Boolean.TRUE;
        } catch (Exception e) {
            log.error("热键上报服务异常:",e);
            return Boolean.FALSE;
        }

    }

    /**
     * Lists the items of one promotion, priced by it. Promotion lines and associated item records
     * are both grouped by item code, in encounter order. Each code present in both groups yields
     * one VO, built from its first record and priced by its first line. Codes found on only one
     * side are dropped, and an unknown promotion id gives an empty list.
     */
    @Override
    public List<PluSkuVO> getPluListByDscId(Integer dscId) {
        List<PluSkuVO> pluSkuVOList = new ArrayList<>();
        DscMainDB dscMainDB = this.dscMainMapper.getDscMain(dscId);
        if(Objects.isNull(dscMainDB)) {
            return pluSkuVOList;
        }
        List<DscPluDB> dscPluDBS = dscMainDB.getDscPluList();
        List<PluSkuDB> pluSkuDBS =this.pluSkuMapper.getDscAssociationPluSkuList(dscId);
        if(Lists.isNotEmpty(dscPluDBS) && Lists.isNotEmpty(pluSkuDBS)) {
            Map<String, List<DscPluDB>> dscPluGroup = dscPluDBS.stream().collect(Collectors.groupingBy(DscPluDB::getPluCode, LinkedHashMap::new, Collectors.toList()));
            Map<String, List<PluSkuDB>> PluSkuGroup =pluSkuDBS.stream().collect(Collectors.groupingBy(PluSkuDB::getPluCode, LinkedHashMap::new, Collectors.toList()));
            for (Map.Entry<String, List<DscPluDB>> entry : dscPluGroup.entrySet()) {
                List<DscPluDB> dscPluList = entry.getValue();
                List<PluSkuDB> skuList = PluSkuGroup.get(entry.getKey());
                if(Lists.isEmpty(dscPluList)||Lists.isEmpty(skuList)) {
                    continue;
                }

                PluSkuVO pluSkuVO = DataConvert.convertPluSkuVO(skuList.get(0));
                this.setPluPriceTag(dscMainDB,dscPluList.get(0),pluSkuVO);
                pluSkuVOList.add(pluSkuVO);
            }
        }

        return pluSkuVOList;
    }

    /**
     * Builds one display row for a promotion line. Header codes are mapped to readable labels, and
     * an unknown item type falls back to the same label as "01". Where the line stores a rate, its
     * discount price is computed from pluSkuPrice. The computed price and, in the wildcard case,
     * the rate are written back into dscPluDB, so the line object changes as a side effect.
     */
    private PluSkuDiscVO convertPluSkuDiscVO(DscMainDB dscMainDB, DscPluDB dscPluDB, BigDecimal pluSkuPrice ) {
        PluSkuDiscVO pluSkuDiscVO = new PluSkuDiscVO();
        pluSkuDiscVO.setDiscName(dscMainDB.getDscName());
        pluSkuDiscVO.setDiscNo(dscMainDB.getDscBillno());
        //方案类型: 01-单品促销,02-分组促销,03-数量促销
        String dscType = dscMainDB.getDscType();
        switch (dscType){
            case "01":
                pluSkuDiscVO.setDiscType("单品促销");
                break;
            case "02":
                pluSkuDiscVO.setDiscType("分组促销");
                break;
            case "03":
                pluSkuDiscVO.setDiscType("数量促销");
                break;
            default:
                break;
        }
        String pluType = dscPluDB.getPluType();
        switch (pluType){
            case "01":
                pluSkuDiscVO.setPluType("单品");
                break;
            case "02":
                pluSkuDiscVO.setPluType("商品包");
                break;
            case "03":
                pluSkuDiscVO.setPluType("品类");
                break;
            case "05":
                pluSkuDiscVO.setPluType("品牌");
                break;
            default:
                pluSkuDiscVO.setPluType("单品");
                break;
        }

        String vipScope = dscMainDB.getVipScope();
        switch (vipScope) {
            case "0":
                pluSkuDiscVO.setScope("全部参与");
                break;
            case "1":
                pluSkuDiscVO.setScope("会员参与");
                break;
            default:
                break;
        }


        // Divisor that turns a percentage rate into a factor.
        BigDecimal price = new BigDecimal(100);


        String dscMode = dscPluDB.getDscMode();
        // Three branches compute dscPrice = price × rate / 100, rounded half-up to the price
        // scale; a zero rate yields "0". For example, price 12.00 at rate 80 gives 9.60. This
        // first branch needs no mode, the wildcard code and a header amount; the header amount is
        // also copied into the line rate.
        if(StrKit.isEmpty(dscMode) && "*".equals(dscPluDB.getPluCode()) && dscMainDB.getDscAmt() != null) { //买任意打折
            dscPluDB.setDscRate(dscMainDB.getDscAmt());
            BigDecimal rate = new BigDecimal(dscMainDB.getDscAmt());
            dscPluDB.setDscPrice(BigDecimal.ZERO.compareTo(rate)!=0?pluSkuPrice.multiply(rate).divide(price, AppLife.getInstance().getPriceCot(), RoundingMode.HALF_UP).toPlainString():"0");
        } else if(StrKit.isEmpty(dscMode) && (StrKit.equals("03", dscPluDB.getPluType()) || StrKit.equals("05", dscPluDB.getPluType()))) { //折扣

                // No mode on a line of item type "03" or "05" uses the line's own rate.
                BigDecimal rate = new BigDecimal(dscPluDB.getDscRate());
                dscPluDB.setDscPrice(BigDecimal.ZERO.compareTo(rate)!=0?pluSkuPrice.multiply(rate).divide(price, AppLife.getInstance().getPriceCot(), RoundingMode.HALF_UP).toPlainString():"0");

        } else if(StrKit.equals(dscMode, "01")) {

            // Mode "01" also uses the line rate. Any other mode, including "00", keeps the stored
            // dscPrice as it is.
            BigDecimal rate = new BigDecimal(dscPluDB.getDscRate());
            dscPluDB.setDscPrice(BigDecimal.ZERO.compareTo(rate)!=0?pluSkuPrice.multiply(rate).divide(price, AppLife.getInstance().getPriceCot(), RoundingMode.HALF_UP).toPlainString():"0");

        }
        pluSkuDiscVO.setDiscPrice(Calculate.create(dscPluDB.getDscPrice()).bd());
        // Only quantity promotions, type "03", report the line amount.
        if(StrKit.equals(dscMainDB.getDscType(), "03")){
            pluSkuDiscVO.setAmount(Calculate.create(dscPluDB.getAmount()).iv());
        }
        return pluSkuDiscVO;
    }

    /**
     * Lists every promotion active for the item now, checked by today's date, time of day, weekday
     * and month day, and grouped by type. Type "01" contributes its first line, "02" its cheapest
     * line by computed discount price, and "03" every tier line. Other types are ignored. The
     * result lists the 01 rows, then the 02 rows, then the 03 rows.
     */
    @Override
    public List<PluSkuDiscVO> getPluSkuDiscByPlu(PluSkuVO pluSkuVO) {
        List<PluSkuDiscVO> pluSkuDiscVOList = new ArrayList<>();
        BigDecimal skuPrice = pluSkuVO.getPrice();
        List<DscMainDB> allDisc = this.dscMainMapper.getPluSkuDiscByPluCode(pluSkuVO,Dates.Date.today().getTime(),Times.nowToSeconds(),Dates.weekday(),Dates.monthday());
        Map<String, List<DscMainDB>>  dscTyepGroup = allDisc.stream().collect(Collectors.groupingBy(DscMainDB::getDscType));
        List<DscMainDB> dscList01S = dscTyepGroup.get("01");
        if(Lists.isNotEmpty(dscList01S)) {
            for(DscMainDB dscMainDB : dscList01S) {
                List<DscPluDB> dscPluDBS = dscMainDB.getDscPluList();
                //商品集合只取第一条
                if(Lists.isNotEmpty(dscPluDBS)) {
                    pluSkuDiscVOList.add(this.convertPluSkuDiscVO(dscMainDB,dscPluDBS.get(0),skuPrice));
                }
            }
        }

        List<DscMainDB> dscList02S = dscTyepGroup.get("02");
        if(Lists.isNotEmpty(dscList02S)) {
            for(DscMainDB dscMainDB : dscList02S) {
                List<DscPluDB> dscPluDBS = dscMainDB.getDscPluList();
                //商品集合取优惠价最低的一条
                if(Lists.isNotEmpty(dscPluDBS)) {
                     // Each line is converted, which also writes its computed price back, and then
                     // the row with the lowest discPrice is kept. For example, lines at 9.60 and
                     // 8.50 keep the 8.50 row.
                     dscPluDBS.stream().map(item -> this.convertPluSkuDiscVO(dscMainDB, item, skuPrice)).min(Comparator.comparing(PluSkuDiscVO::getDiscPrice)).ifPresent(pluSkuDiscVOList::add);
                }
            }
        }

        List<DscMainDB> dscList03S = dscTyepGroup.get("03");
        if(Lists.isNotEmpty(dscList03S)) {
            for(DscMainDB dscMainDB : dscList03S) {
                List<DscPluDB> dscPluDBS = dscMainDB.getDscPluList();
                //每个阶梯商品都取
                if(Lists.isNotEmpty(dscPluDBS)) {
                    for (DscPluDB dscPluDB : dscPluDBS) {
                        pluSkuDiscVOList.add(this.convertPluSkuDiscVO(dscMainDB,dscPluDB,skuPrice));
                    }
                }
            }
        }

        return pluSkuDiscVOList;
    }

    @Override
    public List<PluSkuVO> getWeightPluSkuList(String offset, String pluType, int pageNo, int pageSize) {
        //  pageSize 不大于 0 时按第 9999 页计算起始位置，pageNo 不大于 0 时按第 1 页
        int startPos = ((pageSize <= 0 ? 9999 : pageNo <= 0 ? 1 : pageNo) - 1) * pageSize;

        List<PluSkuVO> pluSkuVOList = new ArrayList<>();
        List<PluSkuDB> pluSkuDBList = pluSkuMapper.getWeightPluSkuList(offset,pluType,startPos,pageSize);
        if(Lists.isEmpty(pluSkuDBList)) {
            return pluSkuVOList;
        }

        for(PluSkuDB pluSkuDB : pluSkuDBList) {
            PluSkuVO pluSkuVO = DataConvert.convertPluSkuVO(pluSkuDB);
            // The sale price starts at the list price, so an item with no active price tag still
            // shows a price.
            pluSkuVO.setSalePrice(pluSkuVO.getPrice());
            // Checks price tags as of the current time with an empty org code. Unlike
            // getPriceTagSkuByCode, the lookup runs here even without an org code.
            buildPriceTagPlu(pluSkuVO,"",new Date());
            pluSkuVOList.add(pluSkuVO);
        }

        return pluSkuVOList;
    }

    /**
     * Prices a scanned item under the discount-code promotion held in DiscCache. Failures come
     * back as Result messages: no cached promotion, a promotion without lines, an unknown item, or
     * an item not covered. Coverage is checked only against the first match's code, but every
     * match is then priced. Exceptions become a generic error Result.
     */
    @Override
    public Result<List<DiscPluSkuVO>> getDiscCodePluSku(String barcode, VipVO vipVO) {
        try {
            DscMainDB dscMainDB = DiscCache.getInstance().getDscMain("20");
            if(Objects.isNull(dscMainDB)) {
                return Result.error("未获取到折扣促销请重新扫折扣码!");
            } else if(Lists.isEmpty(dscMainDB.getDscPluList())) {
                return Result.error("该折扣促销没有设置商品,请联系管理员设置商品!");
            }

            WeighPluVo weighPluVo = WeighParseUtils.parse(barcode);
            //  查询到的商品
            List<PluSkuDB> searchPluList = this.searchPlu(barcode,weighPluVo);
            if(Lists.isEmpty(searchPluList)) {
                return Result.error("该商品不存在,请检查商品条码!");
            }

            //  计算促销
            PluSkuDB findPlu = searchPluList.get(0);
            // Picks the promotion line whose item code equals the first match's code; that line
            // then prices every match.
            Optional<DscPluDB> dscPluDBOptional = dscMainDB.getDscPluList().stream().filter(pluDB -> StrKit.equals(pluDB.getPluCode(),findPlu.getPluCode())).findFirst();
            DscPluDB dscPluDB = dscPluDBOptional.isPresent()?dscPluDBOptional.get() : null;

            if(Objects.isNull(dscPluDB)) {
                return Result.error("该商品不在该打折码优惠范围内!");
            }

            List<DiscPluSkuVO> discPluSkuVOS = Lists.newList(searchPluList.size());
            searchPluList.forEach(pluSkuDB -> {
                PluSkuVO pluSkuVO = DataConvert.toSkuVO(pluSkuDB);
                pluSkuVO.setScanCode(barcode);
                // Quantity is forced to one and the vip-price refresh flag is set to "N" before
                // discounting.
                pluSkuVO.setQty(BigDecimal.ONE);
                pluSkuVO.setRefreshVipPrice("N");
                //  优惠计价
                DiscPluSkuVO discPluSkuVO = Services.getInstance().getDiscServices().doSinglePluDisc(pluSkuVO,vipVO);
                //  计算
                if(Objects.nonNull(weighPluVo)) {
                    PluSkuCalculate.calWeighPlu(discPluSkuVO,weighPluVo);
                }


                //  打折码默认计入
                discPluSkuVO.claerItem();
                // In mode "00" the line price is the total fee for the quantity, so the unit sale
                // price is fee / qty. Any other mode makes the line rate's percentage of the list
                // price the sale price. For example, price 20.00 at rate 75 gives 15.00.
                if(StrKit.equals(dscPluDB.getDscMode(),"00")) {
                    discPluSkuVO.addItem(this.buildDiscItemByActualFee(pluSkuVO,Calculate.create(dscPluDB.getDscPrice()).bd(AppLife.getInstance().getAmountCot()),dscMainDB, pluSkuVO.getQty()));
                    discPluSkuVOS.add(discPluSkuVO);
                } else {
                    BigDecimal discAmount = Calculate.create(pluSkuVO.getPrice()).mul(dscPluDB.getDscRate()).div(100).bd(AppLife.getInstance().getAmountCot());
                    pluSkuVO.setDiscFee(discAmount);
                    discPluSkuVO.addItem(this.buildDiscItem(pluSkuVO,discAmount,dscMainDB, pluSkuVO.getQty()));
                    discPluSkuVOS.add(discPluSkuVO);
                }
            });
            log.info("查询打折码商品:{}-{}",barcode, JSON.toJSONString(discPluSkuVOS));
            return Result.success(discPluSkuVOS);
        } catch (Exception e) {
            log.error("查询打折码商品异常：",e);
            return Result.error("查询打折码商品异常!");
        }
    }

    /**
     * Loads the group-buy promotion of type "21" by bill number, active now. It asks the server
     * whether the code has been used. It returns each promotion item at its group-buy price for
     * the line quantity. Unlike checkPluSKuStock this fails closed: a network error or a non-OK
     * reply blocks the lookup.
     */
    @Override
    public Result<List<DiscPluSkuVO>> getGroupBuyPluSku(String groupBuyNo, VipVO vipVO) {
        try {
            //  获取团购促销方案
            DscMainDB dscMainDB = dscMainMapper.getDscMainByDscBillNo(groupBuyNo,"21",Dates.Date.today().getTime(),Dates.weekday(),Dates.monthday(),Times.nowToSeconds());
            if(Objects.isNull(dscMainDB)) {
                return Result.error("未找到该团购促销,请检查团购码是否正确!");
            } else if(Lists.isEmpty(dscMainDB.getDscPluList())) {
                return Result.error("该方案未指定团购商品,请检查促销方案!");
            }

            //  在线查询当前团购码是否已使用
            try {
                GroupBuyDscReq req = new GroupBuyDscReq();
                req.setType("QUERY");
                req.setDscBillNo(groupBuyNo);
                GroupBuyDscRes res = (GroupBuyDscRes) BizProxy.newBizApi().execute(req);
                if(!res.isOk()) {
                    return Result.error(res.getMsg());
                }
                if(res.getCount() > 0) {
                    return Result.error("该团购单已经使用!");
                }
            } catch (Exception e) {
                log.error("团单查询网络异常：",e);
                return Result.error("无法查询服务器团购单使用情况，请检查网络!");
            }

            //  查询商品按照团购价格计算
            List<DiscPluSkuVO> discPluSkuVOList = Lists.newList(dscMainDB.getDscPluList().size());
            for(DscPluDB dscPluDB : dscMainDB.getDscPluList()) {
                // Lines whose item id is missing locally are skipped, so the result may list fewer
                // items than the promotion has.
                PluSkuDB pluSkuDB = pluSkuMapper.getSkuByPluId(dscPluDB.getPluId());
                if(Objects.isNull(pluSkuDB)) {
                    continue;
                }
                PluSkuVO pluSkuVO = DataConvert.toSkuVO(pluSkuDB);
                // The line amount becomes the item quantity.
                pluSkuVO.setQty(Calculate.create(dscPluDB.getAmount()).bd());
                DiscPluSkuVO discPluSkuVO = new DiscPluSkuVO(pluSkuVO);
                BigDecimal discAmount;
                // Mode "00" uses the line price as the sale price, and a zero list price is
                // replaced by it. Without that replacement, total would be 0 and total minus
                // actual would be negative. Other modes take the rate's percentage of the record
                // price.
                if(StrKit.equals(dscPluDB.getDscMode(),"00")){
                    discAmount = Calculate.create(dscPluDB.getDscPrice()).bd(AppLife.getInstance().getAmountCot()) ;

                    //  价格为零时处理
                    if(MathUtil.eq(pluSkuVO.getPrice(),BigDecimal.ZERO)) {
                        pluSkuVO.setPrice(discAmount);
                    }
                } else {
                    discAmount = Calculate.create(pluSkuDB.getPrice()).mul(dscPluDB.getDscRate()).div(100).bd(AppLife.getInstance().getAmountCot());
                }
                // Holds the unit sale amount only until buildDiscItem overwrites discFee with
                // total minus actual.
                pluSkuVO.setDiscFee(discAmount);
                pluSkuVO.setRefreshVipPrice("N");
                DiscItemVO discItemVO = this.buildDiscItem(pluSkuVO,discAmount,dscMainDB, pluSkuVO.getQty());
                discPluSkuVO.addItem(discItemVO);
                PluSkuCalculate.calGeneralPlu(discPluSkuVO);
                discPluSkuVOList.add(discPluSkuVO);
            }
            return Result.success(discPluSkuVOList);
        } catch (Exception e) {
            log.error("查询团购单异常：",e);
            return Result.error("查询团购单异常,请联系管理员!");
        }
    }

    /**
     * Online-only lookup of items and stock by code. Offline or any exception returns an error
     * Result, and a successful reply passes its message along.
     */
    @Override
    public Result<List<SkuStockVO>> getSkuAndStock(String barcode) {
        try {
            if( !AppLife.getInstance().isNetConnected() ){
                return Result.error("网络异常，请稍后再试");
            }

            QuerySkuAndStockReq querySkuAndStockReq  = new QuerySkuAndStockReq();
            querySkuAndStockReq.setCode(barcode);

            QuerySkuAndStockRes res = (QuerySkuAndStockRes) BizProxy.newBizApi().execute(querySkuAndStockReq);
            if(res.isOk()){
                return Result.success(res.getSkuList()).setMsg(res.getMsg());
            }else {
                return Result.error(res.getMsg());
            }
        } catch (Exception e) {
            return Result.error("系统异常，请稍后再试");
        }

    }

    /**
     * Same as the single-argument form, with a symbol added to the request.
     */
    @Override
    public Result<List<SkuStockVO>> getSkuAndStock(String barcode,String symboValue) {
        try {
            if( !AppLife.getInstance().isNetConnected() ){
                return Result.error("网络异常，请稍后再试");
            }

            QuerySkuAndStockBySymbolReq querySkuAndStockReq  = new QuerySkuAndStockBySymbolReq();
            querySkuAndStockReq.setCode(barcode);
            querySkuAndStockReq.setPluSymbo(symboValue);

            QuerySkuAndStockRes res = (QuerySkuAndStockRes) BizProxy.newBizApi().execute(querySkuAndStockReq);
            if(res.isOk()){
                return Result.success(res.getSkuList()).setMsg(res.getMsg());
            }else {
                return Result.error(res.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return Result.error("系统异常，请稍后再试");
        }

    }

    /**
     * Stock of one item in another organisation, with the same offline and exception handling.
     */
    @Override
    public Result<List<SkuStockVO>> getOtherOrgStock(String pluId, String selectOrgCode) {

        try {
            if( !AppLife.getInstance().isNetConnected() ){
                return Result.error("网络异常，请稍后再试");
            }

            QueryOtherOrgStockReq queryOtherOrgStockReq  = new QueryOtherOrgStockReq();
            queryOtherOrgStockReq.setPluId(pluId);
            queryOtherOrgStockReq.setSelectOrgCode(selectOrgCode);

            QuerySkuAndStockRes res = (QuerySkuAndStockRes) BizProxy.newBizApi().execute(queryOtherOrgStockReq);
            if(res.isOk()){
                return Result.success(res.getSkuList()).setMsg(res.getMsg());
            }else {
                return Result.error(res.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return Result.error("系统异常，请稍后再试");
        }
    }

    /**
     * Returns weigh items for lastSyncDate, each with the general calculation, stamped with the
     * item sync task's time. The task's data date is used when it is set, otherwise its task date.
     * An empty match returns success before any time is read. A time that fails to parse returns
     * an error.
     */
    @Override
    public Result<List<PluSkuVO>> getWeighPluSku(Date lastSyncDate) {

        List<PluSkuDB> pluSkuDBList = pluSkuMapper.getWeighPluSku(lastSyncDate);

        if(Lists.isEmpty(pluSkuDBList)) {
            return Result.success(Lists.newEmptyList());
        }
        List<PluSkuVO> pluSkuVOList = Lists.newList(pluSkuDBList.size());
        pluSkuDBList.forEach(pluSkuDB -> pluSkuVOList.add(PluSkuCalculate.calGeneralPlu(DataConvert.toSkuVO(pluSkuDB))));

        try {
			SyncTaskDB syncTaskDB= taskMapper.getTask("SYNC_PLU");
			String time ;
			if(StrKit.isEmpty(syncTaskDB.getSyncDataDate())){
				time=syncTaskDB.getDate();
			}else {
				time=syncTaskDB.getSyncDataDate();
			}

			Result result= Result.success(pluSkuVOList);
			//  同步时间
			result.setTime(DateTimes.Date.from(time));
			return  result;
		} catch (ParseException e) {
        	log.error("查询称重商品异常：",e);
			return Result.error("查询异常请联系管理员!");
		}
    }

    /**
     * The device setting aiSearchSkuCat, default false, switches the lookup of the given item
     * codes to the category-backed query.
     */
    @Override
    public List<PluSkuVO> getPluSkuByAICodes(List<String> codes) {
        List<PluSkuDB> pluSkuDBS;
        if(Services.getInstance().getDeviceService().getDevConf().isTrue("aiSearchSkuCat", false)) {
            pluSkuDBS = pluSkuMapper.getBySkuCatPluCodes(codes);
        } else {
            pluSkuDBS = pluSkuMapper.getByPluCodes(codes);
        }

        if(Lists.isEmpty(pluSkuDBS)) {
            return Lists.newEmptyList();
        }

        List<PluSkuVO> pluSkuVOList = Lists.newList(pluSkuDBS.size());
        pluSkuDBS.forEach(pluSkuDB -> pluSkuVOList.add(PluSkuCalculate.calGeneralPlu(DataConvert.toSkuVO(pluSkuDB))));
        return pluSkuVOList;
    }

    /**
     * Resolves a scanned code to item records. The sixDigitsAfterBarCode setting reaches the
     * mapper only for codes whose length equals Consts.DevconfKey.SIX_DIGITS and that are not
     * weigh codes; every other case passes "N". Weigh codes are searched by their embedded item
     * code. The multi-barcode table is queried only when the main table returns nothing.
     */
    private List<PluSkuDB> searchPlu(String barcode, WeighPluVo weighPluVo) {
        String sixDigitsAfterBarCode = Services.getInstance().getDeviceService().getDevConf().getConf("sixDigitsAfterBarCode");
        if(barcode.length() != Consts.DevconfKey.SIX_DIGITS) {
            sixDigitsAfterBarCode = "N";
        }
        if(Objects.nonNull(weighPluVo)) {
            sixDigitsAfterBarCode = "N";
        }
        List<PluSkuDB> searchPluList = pluSkuMapper.getSkuByCode(Objects.isNull(weighPluVo)?barcode:weighPluVo.getPluCode(),sixDigitsAfterBarCode);
        if(Lists.isEmpty(searchPluList)) {
            // Same code choice as the first query, with the condition written the other way round.
            searchPluList = mulbarMapper.getSkuByCode(!Objects.isNull(weighPluVo)?weighPluVo.getPluCode():barcode,sixDigitsAfterBarCode);
        }
        return searchPluList;
    }

    /**
     * Mirror of searchPlu that uses the *All mapper queries for both the main and the fallback
     * lookup.
     */
    private List<PluSkuDB> searchPluAll(String barcode, WeighPluVo weighPluVo) {
        String sixDigitsAfterBarCode = Services.getInstance().getDeviceService().getDevConf().getConf("sixDigitsAfterBarCode");
        if(barcode.length() != Consts.DevconfKey.SIX_DIGITS) {
            sixDigitsAfterBarCode = "N";
        }
        if(Objects.nonNull(weighPluVo)) {
            sixDigitsAfterBarCode = "N";
        }
        List<PluSkuDB> searchPluList = pluSkuMapper.getSkuByCodeAll(Objects.isNull(weighPluVo)?barcode:weighPluVo.getPluCode(),sixDigitsAfterBarCode);
        if(Lists.isEmpty(searchPluList)) {
            searchPluList = mulbarMapper.getSkuByCodeAll(!Objects.isNull(weighPluVo)?weighPluVo.getPluCode():barcode,sixDigitsAfterBarCode);
        }
        return searchPluList;
    }

    /**
     * When packPluNotDetailSale is on, package items of type "1" with no detail rows get canSale
     * "N" in place. The list keeps its size and order. Nothing changes when the setting is off or
     * the list is empty.
     */
    private List<PluSkuDB> filterEmptyPluPackage(List<PluSkuDB> pluSkuDBS) {
        if(Lists.isEmpty(pluSkuDBS)) {
            return pluSkuDBS;
        }
        boolean enable = Services.getInstance().getDeviceService().getDevConf().isTrue("packPluNotDetailSale", false);
        if(!enable) {
            return pluSkuDBS;
        }

        for (PluSkuDB pluSkuDB : pluSkuDBS) {
            if (StrKit.equals(pluSkuDB.getPluType(), "1")) {
                if (packProdMapper.countPackPluDetail(pluSkuDB.getPluId()) <= 0) {
                    pluSkuDB.setCanSale("N");
                    log.info("商品包商品:{},没有明细商品, 不可销售", pluSkuDB.getPluId());
                }
            }
        }
        return pluSkuDBS;
    }

    /**
     * Builds a promotion item that bypasses member pricing and recomputes the item's figures at
     * amount scale. Sale price = discAmount, qty is rounded to the quantity scale, actual = sale ×
     * qty, total = price × qty, and discount = total − actual. For example, price 10.00,
     * discAmount 8.00 and qty 2 give actual 16.00, total 20.00 and discount 4.00. The qty argument
     * is stored on the item before the VO's own qty is rounded.
     */
    private DiscItemVO buildDiscItem(PluSkuVO pluSkuVO,BigDecimal discAmount,DscMainDB dscMainDB,BigDecimal qty) {
        DiscItemVO discItemVO = new DiscItemVO();
        discItemVO.setPromtype(dscMainDB.getDscType());
        discItemVO.setPromNo(dscMainDB.getDscBillno());
        //  是否可用会员价
        discItemVO.setVipScope(false);
        discItemVO.setDiscQty(qty);
        discItemVO.setEditPrice(Boolean.FALSE);
        discItemVO.setOriAmount(pluSkuVO.getPrice());
        discItemVO.setDiscAmount(discAmount);
        discItemVO.setTime(DateTimes.Date.now());
        discItemVO.setSalerID(AppLife.getInstance().getCasherVO().getCasherId());
        discItemVO.setCompareToVipPrice(false);
        //  计算商品
        pluSkuVO.setSalePrice(discAmount);
        pluSkuVO.setFixeFee(pluSkuVO.getSalePrice());
        pluSkuVO.setQty(Calculate.create(pluSkuVO.getQty()).bd(AppLife.getInstance().getNumCot()));
        pluSkuVO.setActualFee(Calculate.create(pluSkuVO.getSalePrice()).mul(pluSkuVO.getQty()).bd(AppLife.getInstance().getAmountCot()));
        pluSkuVO.setTotalFee(Calculate.create(pluSkuVO.getPrice()).mul(pluSkuVO.getQty()).bd(AppLife.getInstance().getAmountCot()));
        pluSkuVO.setDiscFee(Calculate.create(pluSkuVO.getTotalFee()).sub(pluSkuVO.getActualFee()).bd(AppLife.getInstance().getAmountCot()));
        discItemVO.setDiscFee(pluSkuVO.getDiscFee());
        return discItemVO;
    }

    /**
     * Works like buildDiscItem but starts from a total fee: unit sale price = actualFee / qty at
     * amount scale, and then the same figures are recomputed. With two amount decimals, a fee of
     * 10.00 over qty 3 gives 3.33 and an actual of 9.99. The recomputed actual can therefore
     * differ from the fee by rounding.
     */
    private DiscItemVO buildDiscItemByActualFee(PluSkuVO pluSkuVO,BigDecimal actualFee,DscMainDB dscMainDB,BigDecimal qty) {
        BigDecimal salePrice = Calculate.create(actualFee).div(qty).bd(AppLife.getInstance().getAmountCot());

        DiscItemVO discItemVO = new DiscItemVO();
        discItemVO.setPromtype(dscMainDB.getDscType());
        discItemVO.setPromNo(dscMainDB.getDscBillno());
        //  是否可用会员价
        discItemVO.setVipScope(false);
        discItemVO.setDiscQty(qty);
        discItemVO.setEditPrice(Boolean.FALSE);
        discItemVO.setOriAmount(pluSkuVO.getPrice());
        discItemVO.setDiscAmount(salePrice);
        discItemVO.setTime(DateTimes.Date.now());
        discItemVO.setSalerID(AppLife.getInstance().getCasherVO().getCasherId());
        discItemVO.setCompareToVipPrice(false);
        //  计算商品
        pluSkuVO.setSalePrice(salePrice);
        pluSkuVO.setFixeFee(pluSkuVO.getSalePrice());
        pluSkuVO.setQty(Calculate.create(pluSkuVO.getQty()).bd(AppLife.getInstance().getNumCot()));
        pluSkuVO.setActualFee(Calculate.create(pluSkuVO.getSalePrice()).mul(pluSkuVO.getQty()).bd(AppLife.getInstance().getAmountCot()));
        pluSkuVO.setTotalFee(Calculate.create(pluSkuVO.getPrice()).mul(pluSkuVO.getQty()).bd(AppLife.getInstance().getAmountCot()));
        pluSkuVO.setDiscFee(Calculate.create(pluSkuVO.getTotalFee()).sub(pluSkuVO.getActualFee()).bd(AppLife.getInstance().getAmountCot()));
        discItemVO.setDiscFee(pluSkuVO.getDiscFee());
        return discItemVO;
    }
}

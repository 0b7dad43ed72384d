/*
 * Applies single-item promotions (type "01") to one SKU. It fetches the schemes active now for the
 * item code, skips any whose customer scope doesn't match, and turns a scheme's last item row into
 * a discount price. That price becomes the result's discount item when none exists yet. A
 * non-member scheme also writes the price into the SKU's weigh price and ends the search.
 */
package com.zaldarel.szpos.services.disc.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.DiscItemVO;
import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.orm.db.DscMainDB;
import com.zaldarel.szpos.orm.db.DscPluDB;
import com.zaldarel.szpos.orm.mapper.DscMainMapper;
import com.zaldarel.szpos.services.disc.DiscCtx;
import com.zaldarel.szpos.services.disc.DiscType;
import com.zaldarel.szpos.services.disc.vo.DiscPluSkuVO;
import com.zaldarel.szpos.services.disc.vo.DiscTermTargetVo;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.Dates;
import com.zaldarel.szpos.utils.time.Times;

import java.math.BigDecimal;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@DiscType(discCode = "01", discName = "单品促销", group = "0", order = 2)
public class SinglePluDiscTypeService extends AbstractDiscTypeService<PluSkuVO, DiscPluSkuVO> {
    private static final Logger log = LoggerFactory.getLogger(SinglePluDiscTypeService.class);
    DscMainMapper mapper = AppLife.getInstance().getMapper(DscMainMapper.class);

    @Override
    public void doDiscCal(DiscCtx<PluSkuVO, DiscPluSkuVO> ctx) {
        PluSkuVO skuVO = ctx.getData();
        VipVO vipVO = ctx.getVip();
        // The result is set before any lookup, so the caller gets a plain wrapper of the SKU even
        // when no scheme applies.
        ctx.setRes(new DiscPluSkuVO(skuVO));
        List<DscMainDB> dscs = mapper.getActiveSignlePluDscMain(skuVO.getPluCode(),
                Dates.Date.today().getTime(),
                Dates.weekday(),
                Dates.monthday(),
                Times.nowToSeconds());
        if (Lists.isEmpty(dscs)) {
            return;
        }

        log.debug("单品促销方案：{}", JSON.toJSONString(dscs));
        for (DscMainDB db : dscs) {
            //step1 VipScope 为 1 或 2 时为会员促销方案
            boolean isFromVipEvent = StrKit.equalsAny(db.getVipScope(), "1", "2");
            if (isFromVipEvent) {
                //已有优惠结果时跳过会员促销方案
                if (Lists.isNotEmpty(ctx.getRes().getDiscItemList())) {
                    continue;
                }
            }
            //step2 校验顾客范围
            if (!checkCustomAvailable(db, vipVO)) {
                continue;
            }
            List<DscPluDB> dscPluList = db.getDscPluList();
            if (Lists.isEmpty(dscPluList)) {
                // An empty item list returns from the whole method, not just this scheme, so the
                // schemes after it are not tried.
                return;
            }
            // step3 取最后一条促销商品记录计算优惠价
            DscPluDB pluDB = dscPluList.get(dscPluList.size() - 1);
            String discCode = db.getDscType();
            String billno = db.getDscBillno();
            // Mode "00" uses the row's fixed price. Any other mode treats the rate as a percentage
            // of the SKU price, e.g. 20.00 × 85 / 100 = 17.00.
            BigDecimal price = StrKit.equals(pluDB.getDscMode(), "00")
                    ? Calculate.create(pluDB.getDscPrice()).bd(AppLife.getInstance().getAmountCot())
                    : Calculate.create(skuVO.getPrice()).mul(pluDB.getDscRate())
                    .div(Integer.valueOf(100)).bd(AppLife.getInstance().getAmountCot());
            // Only the first scheme that reaches this point adds an item. A later non-member
            // scheme still sets the weigh price below, even though its item is not added.
            if (Lists.isEmpty(ctx.getRes().getDiscItemList())) {
                //判断是否向取会员价
                DiscTermTargetVo vo = JSONObject.parseObject(db.getDscTerm(), DiscTermTargetVo.class);
                DiscItemVO discItemVO = calSkuPlu(skuVO, discCode, billno, price, isFromVipEvent,
                                                  vo == null ? true : vo.isCompareToVipPrice());
                discItemVO.setDscMode(pluDB.getDscMode());
                // For mode "00" the rate field carries the fixed price; otherwise it carries the
                // percentage rate.
                discItemVO.setDscRate(StrKit.equals(pluDB.getDscMode(), "00")
                                              ? pluDB.getDscPrice() : pluDB.getDscRate());
                ctx.getRes().addItem(discItemVO);
            }
            // Member schemes keep the loop going, but once an item exists, step1 skips every later
            // member scheme.
            if (!isFromVipEvent) {
                //step4 非会员方案：优惠价写入 WeighPrice 后结束
                skuVO.setWeighPrice(price);
                break;
            }
        }
    }
}

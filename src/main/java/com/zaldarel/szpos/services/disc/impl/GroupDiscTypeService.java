/*
 * Applies a group discount to a single item. The active group schemes that match the item's codes
 * at the current date and time are tried in the order the mapper returns them. The first usable
 * scheme adds a discount entry to the context result, which is created from the item if it does
 * not exist yet.
 */
package com.zaldarel.szpos.services.disc.impl;

import com.alibaba.fastjson.JSON;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.orm.db.DscMainDB;
import com.zaldarel.szpos.orm.db.DscPluDB;
import com.zaldarel.szpos.orm.db.DscRelatePluDB;
import com.zaldarel.szpos.orm.mapper.DscMainMapper;
import com.zaldarel.szpos.services.disc.DiscCtx;
import com.zaldarel.szpos.services.disc.DiscType;
import com.zaldarel.szpos.services.disc.vo.DiscPluSkuVO;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.Dates;
import com.zaldarel.szpos.utils.time.Times;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 分组促销
 */
@DiscType(discCode="02", discName = "分组促销", group = "0", order = 3)
public class GroupDiscTypeService extends AbstractDiscTypeService<PluSkuVO, DiscPluSkuVO> {
    private static final Logger log = LoggerFactory.getLogger(GroupDiscTypeService.class);

    DscMainMapper mapper = AppLife.getInstance().getMapper(DscMainMapper.class);

    @Override
    public void doDiscCal(DiscCtx<PluSkuVO, DiscPluSkuVO> ctx) {
        PluSkuVO data = ctx.getData();
        VipVO vipVO = ctx.getVip();
        if (ctx.getRes() == null) {
            ctx.setRes(new DiscPluSkuVO(data));
        }
        List<DscMainDB> allList = mapper.getActiveGroupDscMain(Dates.Date.today().getTime(), Dates.weekday(),
                Dates.monthday(), Times.nowToSeconds(), data.getPluCode(), data.getClsCode(), data.getBrandCode(),
                data.getSupplierCode(), data.getDepCode());
        // With no matching scheme, the result stays as created above, with no discount item.
        if (Lists.isEmpty(allList)) return;
        log.debug("分组促销方案：{}", JSON.toJSONString(allList));
        for (DscMainDB dscMainDB : allList) {

            /*  附属菜品不参与做促销  */
            List<DscRelatePluDB> dscRelatePluList = dscMainDB.getDscRelatePluList();
            if (Lists.isNotEmpty(dscRelatePluList) &&
                    dscRelatePluList.stream().filter(x -> StrKit.equals(x.getPluCode(), data.getPluCode())).count() > 0) {
                continue;
            }
            List<DscPluDB> dscPluList = dscMainDB.getDscPluList();
            if (Lists.isEmpty(dscPluList)) {
                continue;
            }

            if (!checkCustomAvailable(dscMainDB,vipVO)) {
                continue;
            }

            String dscType = dscMainDB.getDscType();
            String dscBillno = dscMainDB.getDscBillno();
            BigDecimal discFee = null;

            // A pluScope that contains the quoted value 1 applies the scheme-wide dscAmt as a
            // percentage of the price. Otherwise every PLU row's rate is tried and the lowest
            // resulting fee wins: price 20 with rates 90 and 80 gives 18 and 16, so 16. All fees
            // are rounded to the amount scale.
            if (dscMainDB.getPluScope().contains("\"1\"")) {
                discFee = Calculate.create(data.getPrice()).mul(dscMainDB.getDscAmt())
                        .div(100).bd(AppLife.getInstance().getAmountCot());
            } else {
                for (DscPluDB pluDB : dscPluList) {
                    BigDecimal discFee2 = Calculate.create(data.getPrice())
                            .mul(pluDB.getDscRate()).div(100).bd(AppLife.getInstance().getAmountCot());
                    if (Objects.isNull(discFee)) {
                        discFee = discFee2;
                        continue;
                    }
                    discFee = MathUtil.lt(discFee2, discFee) ? discFee2 : discFee;
                }
            }

            if (Objects.isNull(discFee)) {
                continue;
            }

            // The vip flag passed on is true only when the scheme's vipScope is 1; the break means
            // that at most one group scheme applies per item.
            ctx.getRes().addItem(calSkuPlu(data, dscType, dscBillno, discFee, StrKit.equals(dscMainDB.getVipScope(), "1"), true));
            break;
        }
    }

}

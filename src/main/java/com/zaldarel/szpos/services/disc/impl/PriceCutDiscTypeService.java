/*
 * Looks up a price-cut promotion (type "23") by the scanned code, limited to promotions valid for
 * today's date, weekday, day of month and current time. When one is found, it builds the SKU
 * result and adds a discount item at the promotion's fixed price. Only the first promotion
 * returned and its first item row are used.
 */
package com.zaldarel.szpos.services.disc.impl;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.DataConvert;
import com.zaldarel.szpos.data.vo.DiscItemVO;
import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.orm.db.DscMainDB;
import com.zaldarel.szpos.orm.db.DscPluDB;
import com.zaldarel.szpos.orm.db.PluSkuDB;
import com.zaldarel.szpos.orm.mapper.DscMainMapper;
import com.zaldarel.szpos.orm.mapper.PluSkuMapper;
import com.zaldarel.szpos.services.disc.DiscCtx;
import com.zaldarel.szpos.services.disc.DiscType;
import com.zaldarel.szpos.services.disc.vo.DiscPluSkuVO;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.Dates;
import com.zaldarel.szpos.utils.time.Times;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@DiscType(discCode = "23", discName = "削价码促销", group = "2", order = 1)
public class PriceCutDiscTypeService extends AbstractDiscTypeService<PluSkuVO, DiscPluSkuVO> {
    private static final Logger log = LoggerFactory.getLogger(PriceCutDiscTypeService.class);
    DscMainMapper mapper = AppLife.getInstance().getMapper(DscMainMapper.class);
    PluSkuMapper skuMapper = AppLife.getInstance().getMapper(PluSkuMapper.class);

    @Override
    public void doDiscCal(DiscCtx<PluSkuVO, DiscPluSkuVO> ctx) {
        // 查条码
        String scanCode = ctx.getData().getScanCode();
        // The scanned code itself is the lookup key, and the date and time arguments limit matches
        // to promotions running right now.
        List<DscMainDB> dscs = mapper.getDscMainByDscPluCode(scanCode, "23",
                Dates.Date.today().getTime(),
                Dates.weekday(), Dates.monthday(), Times.nowToSeconds());

        if (Lists.isNotEmpty(dscs)) {
            DscMainDB db = dscs.get(0);
            if (Objects.nonNull(db) && Lists.isNotEmpty(db.getDscPluList())) {
                DscPluDB plu = db.getDscPluList().get(0);
                // The SKU is fetched by the promotion row's item id, so the scanned code is
                // written back onto it below. If no SKU is found, the context result is left as it
                // was.
                PluSkuDB skuDB = skuMapper.getSkuByPluId(plu.getPluId());
                if (Objects.nonNull(skuDB)){
                    PluSkuVO skuVO = DataConvert.toSkuVO(skuDB);
                    skuVO.setScanCode(scanCode);
                    skuVO.setRefreshVipPrice("N");
                    ctx.setRes(new DiscPluSkuVO(skuVO));
                    // The row's discount price goes through Calculate with the app's amount
                    // precision from getAmountCot before it is used.
                    BigDecimal dscPrice = Calculate.create(plu.getDscPrice()).bd(AppLife.getInstance().getAmountCot());
                    // Both flags are false here. The single-item service fills the same two
                    // positions with its member-scheme flag and its compare-to-member-price
                    // setting.
                    DiscItemVO discItemVO = calSkuPlu(skuVO, "23", db.getDscBillno(), dscPrice, false, false);
                    ctx.getRes().addItem(discItemVO);
                }
            }
        }
    }
}

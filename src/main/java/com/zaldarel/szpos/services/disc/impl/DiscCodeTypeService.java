/*
 * Looks up a discount-code promotion whose bill number is the scanned code and which is active for
 * today's date, weekday, day of month and current time. When one is found, the result becomes a
 * DiscPluSkuVO of the scanned item with scan code type "2", and the promotion is cached under type
 * "20".
 */
package com.zaldarel.szpos.services.disc.impl;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.orm.db.DscMainDB;
import com.zaldarel.szpos.orm.mapper.DscMainMapper;
import com.zaldarel.szpos.services.disc.DiscCache;
import com.zaldarel.szpos.services.disc.DiscCtx;
import com.zaldarel.szpos.services.disc.DiscType;
import com.zaldarel.szpos.services.disc.vo.DiscPluSkuVO;
import com.zaldarel.szpos.utils.time.Dates;
import com.zaldarel.szpos.utils.time.Times;

import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 折扣码促销
 */

@DiscType(discCode = "20", discName = "折扣码促销", group = "2", order = 1)
public class DiscCodeTypeService extends AbstractDiscTypeService<PluSkuVO, DiscPluSkuVO> {
    private static final Logger log = LoggerFactory.getLogger(DiscCodeTypeService.class);
    DscMainMapper mapper = AppLife.getInstance().getMapper(DscMainMapper.class);

    @Override
    public void doDiscCal(DiscCtx<PluSkuVO, DiscPluSkuVO> ctx) {
        String scanCode = ctx.getData().getScanCode();
        DscMainDB dscMainByDscBillNo = mapper.getDscMainByDscBillNo(scanCode, "20", Dates.Date.today().getTime(), Dates.weekday(), Dates.monthday(), Times.nowToSeconds());
        // With no match the context result is left unchanged and nothing is cached.
        if (Objects.nonNull(dscMainByDscBillNo)) {
            PluSkuVO data = ctx.getData();
            ctx.setRes(new DiscPluSkuVO(data).setScanCodeType("2"));
            DiscCache.getInstance().putDscMain("20", dscMainByDscBillNo);
        }
    }
}

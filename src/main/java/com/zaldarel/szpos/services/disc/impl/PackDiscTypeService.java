/*
 * Turns a scanned item into a package priced at the sum of its component items when an active
 * scheme of type 22 lists the scanned code. Only the first scheme the mapper returns is used, and
 * its PLU row for the scanned code supplies the component list. The item's price and sale price
 * are replaced by the package total, and a zero-value discount record is placed in a fresh context
 * result.
 */
package com.zaldarel.szpos.services.disc.impl;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.vo.DiscItemVO;
import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.orm.db.DscMainDB;
import com.zaldarel.szpos.orm.db.DscPluDB;
import com.zaldarel.szpos.orm.db.DscPondPluDB;
import com.zaldarel.szpos.orm.mapper.DscMainMapper;
import com.zaldarel.szpos.orm.mapper.PluSkuMapper;
import com.zaldarel.szpos.services.disc.DiscCtx;
import com.zaldarel.szpos.services.disc.DiscType;
import com.zaldarel.szpos.services.disc.vo.DiscPluSkuVO;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.DateTimes;
import com.zaldarel.szpos.utils.time.Dates;
import com.zaldarel.szpos.utils.time.Times;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 打包促销
 */
@DiscType(discCode="22", discName = "打包促销", group = "3", order = 16)
public class PackDiscTypeService extends AbstractDiscTypeService<PluSkuVO, DiscPluSkuVO> {
    private static final Logger log = LoggerFactory.getLogger(PackDiscTypeService.class);

    DscMainMapper mapper = AppLife.getInstance().getMapper(DscMainMapper.class);
    PluSkuMapper pluSkuMapper = AppLife.getInstance().getMapper(PluSkuMapper.class);

    @Override
    public void doDiscCal(DiscCtx<PluSkuVO, DiscPluSkuVO> ctx) {
        //扫码商品存在于打包促销的商品中时进行打包
        String scanCode = ctx.getData().getScanCode();
        PluSkuVO data = ctx.getData();
        //促销方式
        List<DscMainDB> dscMainList = mapper.getDscMainPondByDscPluCode(scanCode,
                "22", Dates.Date.today().getTime(), Dates.weekday(), Dates.monthday(), Times.nowToSeconds());
        if (Lists.isNotEmpty(dscMainList)) {
            //包含的plu
            List<DscPluDB> dscPluList = dscMainList.get(0).getDscPluList();
            DscMainDB dscMainDB = dscMainList.get(0);
            //包含的的plu
            if (Lists.isNotEmpty(dscPluList)) {
                // Sum of quantity times unit price over the matching row's components, rounded at
                // each step to the amount scale: 2 × 5.00 plus 1 × 3.50 gives 13.50.
                BigDecimal packDiscFee = BigDecimal.ZERO;
                for (DscPluDB dscPluDB : dscPluList) {
                    //如果扫码的plu在包含的plu里面
                    if (StrKit.equals(dscPluDB.getPluCode(), scanCode)) {
                        //菜品下没有打包商品 直接退出
                        if (Lists.isEmpty(dscPluDB.getPondPluList())) {
                            return;
                        }
                        //得到打包商品的plucode
                        List<String> pondList = new ArrayList<>(dscPluDB.getPondPluList().size());
                        for (DscPondPluDB dscPondPluDB : dscPluDB.getPondPluList()) {
                            pondList.add(dscPondPluDB.getPluCode());
                            //计算本地菜品的总价
                            BigDecimal sumPrice = Calculate.create(dscPondPluDB.getPrice())
                                    .mul(dscPondPluDB.getAmount()).bd(AppLife.getInstance().getAmountCot());
                            //各个菜品相加
                            packDiscFee = Calculate.create(packDiscFee).add(sumPrice).bd(AppLife.getInstance().getAmountCot());
                        }
                        //打包商品须全部存在于本地库
                        if (pluSkuMapper.getCountByPluCodes(pondList) < dscPluDB.getPondPluList().size()) {
                            // When fewer of the component codes are found in the local item table
                            // than there are components, packaging is abandoned and the item keeps
                            // its original price.
                            return;
                        }
                    }
                }
                // Reached only when no check above returned early; the total is written to both
                // the price and the sale price.
                data.setPrice(packDiscFee);
                data.setSalePrice(packDiscFee);
                //套餐不做会员动态调价
                data.setRefreshVipPrice("N");
                //促销记录
                DiscItemVO discItemVO = new DiscItemVO();
                discItemVO.setPromtype("22");
                discItemVO.setPromNo(dscMainDB.getDscBillno());
                discItemVO.setVipScope(false);
                discItemVO.setDiscFee(BigDecimal.ZERO);
                discItemVO.setDiscQty(BigDecimal.ONE);
                discItemVO.setEditPrice(false);
                // oriAmount takes the price that was already replaced, so it equals the package
                // total, while discAmount and discFee stay zero; the record only marks which
                // scheme priced the item.
                discItemVO.setOriAmount(data.getPrice());
                discItemVO.setDiscAmount(BigDecimal.ZERO);
                discItemVO.setTime(DateTimes.Date.now());
                discItemVO.setSalerID(AppLife.getInstance().getCasherVO().getCasherId());
                discItemVO.setCompareToVipPrice(false);
                // Replaces any earlier result in the context with one built from the repriced item
                // and holding only this record.
                ctx.setRes(new DiscPluSkuVO(data));
                ctx.getRes().addItem(discItemVO);
            }
        }
    }

}

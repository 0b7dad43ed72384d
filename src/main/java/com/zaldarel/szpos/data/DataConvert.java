/*
 * Converts between the ORM database rows, which keep money and quantity values as text, and the
 * in-memory value objects the POS works with. It covers sales orders with their lines, discounts
 * and payments, the training-mode tables, appointment and value-added service orders, suspended
 * carts, products, VIP data, shifts, logs and store settings. Writing methods scale each amount to
 * the precision AppLife gives for amounts, prices or quantities, using HALF_UP, and store plain
 * strings; reading methods pass the stored text through Calculate. Fields without their own column
 * are packed into JSON text by one method and unpacked by its reverse, so key names on both sides
 * must match. Several methods read AppLife and the Services singleton for device settings and
 * payment modes, so those must be ready before a call.
 */
package com.zaldarel.szpos.data;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.crmvo.VipLevelVO;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.AptCustomerVO;
import com.zaldarel.szpos.data.vo.AptOrderVO;
import com.zaldarel.szpos.data.vo.BalanceVO;
import com.zaldarel.szpos.data.vo.CartProductVO;
import com.zaldarel.szpos.data.vo.CasherVO;
import com.zaldarel.szpos.data.vo.ClassifyVO;
import com.zaldarel.szpos.data.vo.DevAdvVO;
import com.zaldarel.szpos.data.vo.DevConfDefaultVO;
import com.zaldarel.szpos.data.vo.LogVO;
import com.zaldarel.szpos.data.vo.OperatingLogVo;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderPluSkuDiscVO;
import com.zaldarel.szpos.data.vo.OrderPluSkuVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PauseOrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.data.vo.PointPlanVO;
import com.zaldarel.szpos.data.vo.PrintTemplateVO;
import com.zaldarel.szpos.data.vo.ShiftRecordVO;
import com.zaldarel.szpos.data.vo.StoreMapVO;
import com.zaldarel.szpos.data.vo.StoreNoticeVO;
import com.zaldarel.szpos.data.vo.SyncTaskVO;
import com.zaldarel.szpos.data.vo.SysCustomTypeVO;
import com.zaldarel.szpos.data.vo.TicketGrantDetailVO;
import com.zaldarel.szpos.data.vo.VasItemVO;
import com.zaldarel.szpos.data.vo.WholeSalerVO;
import com.zaldarel.szpos.orm.db.AptOrderDB;
import com.zaldarel.szpos.orm.db.BalanceDB;
import com.zaldarel.szpos.orm.db.CartProductDB;
import com.zaldarel.szpos.orm.db.CartProductTrainDB;
import com.zaldarel.szpos.orm.db.ClassifyDB;
import com.zaldarel.szpos.orm.db.DevAdvDB;
import com.zaldarel.szpos.orm.db.DevConfDefaultDB;
import com.zaldarel.szpos.orm.db.DscTicketGrantDetailDB;
import com.zaldarel.szpos.orm.db.NoticeDB;
import com.zaldarel.szpos.orm.db.OperatingLogDB;
import com.zaldarel.szpos.orm.db.OrderDB;
import com.zaldarel.szpos.orm.db.OrderDiscDB;
import com.zaldarel.szpos.orm.db.OrderDiscTrainDB;
import com.zaldarel.szpos.orm.db.OrderPauseDB;
import com.zaldarel.szpos.orm.db.OrderPauseTrainDB;
import com.zaldarel.szpos.orm.db.OrderPayDB;
import com.zaldarel.szpos.orm.db.OrderPayTrainDB;
import com.zaldarel.szpos.orm.db.OrderPluSkuDB;
import com.zaldarel.szpos.orm.db.OrderPluSkuTrainDB;
import com.zaldarel.szpos.orm.db.OrderTrainDB;
import com.zaldarel.szpos.orm.db.PluSkuDB;
import com.zaldarel.szpos.orm.db.PrintTemplateDB;
import com.zaldarel.szpos.orm.db.ShiftRecordDB;
import com.zaldarel.szpos.orm.db.StoreMapDB;
import com.zaldarel.szpos.orm.db.SyncTaskDB;
import com.zaldarel.szpos.orm.db.SysCustomTypeDB;
import com.zaldarel.szpos.orm.db.VasItemDB;
import com.zaldarel.szpos.orm.db.VasOrderDB;
import com.zaldarel.szpos.orm.db.VasOrderPayDB;
import com.zaldarel.szpos.orm.db.VasOrderPayTrainDB;
import com.zaldarel.szpos.orm.db.VasOrderTrainDB;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.crm.TicketVO;
import com.zaldarel.szpos.services.crm.szcrm.obj.TicketDetailVO;
import com.zaldarel.szpos.services.crm.szcrm.obj.VipDataVo;
import com.zaldarel.szpos.services.crm.szcrm.obj.VipLevelVo;
import com.zaldarel.szpos.services.crm.szcrm.obj.VipYearPointVO;
import com.zaldarel.szpos.services.paysvc.yst.sdk.res.PromotionDetails;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.codec.Base64;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.DateTimes;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * Every member is static and the class declares no fields, so the only state its methods share is
 * what sits behind AppLife and Services. Most methods come in pairs: a value-to-row method and a
 * row-to-value method, often with a training-mode twin that writes fewer columns.
 */
public class DataConvert {

    /**
     * Builds a sellable product value object from a product row and adds a shelf-life warning when
     * the product is close to or past its due date. Unlike convertPluSkuVO, it also copies the
     * supplier fields, the management type and the stock flag. It sets salePrice from the row's
     * price and turns a null dotDecimal into 0. The due-date check reads the device configuration
     * through Services, so that service must be available when a row has a due date and no hint
     * window of its own.
     */
    public static PluSkuVO toSkuVO(PluSkuDB pluSkuDB) {
        PluSkuVO pluSkuVO = new PluSkuVO();
        pluSkuVO.setPluId(pluSkuDB.getPluId())
                .setDepId(pluSkuDB.getDepId())
                .setDepCode(pluSkuDB.getDepCode())
                .setDepName(pluSkuDB.getDepName());
        pluSkuVO.setClsId(pluSkuDB.getClsId())
                .setClsCode(pluSkuDB.getClsCode())
                .setBrandCode(pluSkuDB.getBrandCode());
        pluSkuVO.setSupplierCode(pluSkuDB.getSupplierCode())
                .setSupplierName(pluSkuDB.getSupplierName());
        pluSkuVO.setPluType(pluSkuDB.getPluType());
        pluSkuVO.setPluCode(pluSkuDB.getPluCode())
                .setBarCode(pluSkuDB.getBarCode())
                .setPluName(pluSkuDB.getPluName())
                .setPluAlias(pluSkuDB.getPluAlias());
        // Both price and salePrice come from the same stored price, so a freshly loaded product
        // always starts with its sale price equal to its list price. Later price edits must change
        // salePrice only.
        pluSkuVO.setPrice(Calculate.create(pluSkuDB.getPrice()).bd());
        pluSkuVO.setSalePrice(Calculate.create(pluSkuDB.getPrice()).bd());
        pluSkuVO.setVipPrice(Calculate.create(pluSkuDB.getVipPrice()).bd());
        pluSkuVO.setMinPrice(Calculate.create(pluSkuDB.getMinPrice()).bd());
        pluSkuVO.setMaxPrice(Calculate.create(pluSkuDB.getMaxPrice()).bd());
        pluSkuVO.setMinRefDays(pluSkuDB.getMinRefDays())
                .setMaxRefDays(pluSkuDB.getMaxRefDays());
        pluSkuVO.setSpec(pluSkuDB.getSpec())
                .setUnit(pluSkuDB.getUnit())
                .setPluImg(pluSkuDB.getPluImg());
        pluSkuVO.setBgnDate(pluSkuDB.getBgnDate())
                .setEndDate(pluSkuDB.getEndDate());
        pluSkuVO.setWeigh(pluSkuDB.getWeigh())
                .setWeighPiece(pluSkuDB.getWeighPiece())
                .setDotDecimal(Objects.isNull(pluSkuDB.getDotDecimal()) ? 0 : pluSkuDB.getDotDecimal())
                .setPromoDecimal(pluSkuDB.getPromoDecimal());
        pluSkuVO.setCanSale(pluSkuDB.getCanSale())
                .setCanRef(pluSkuDB.getCanRef())
                .setCanGive(pluSkuDB.getCanGive());
        pluSkuVO.setStatus(pluSkuDB.getStatus());
        pluSkuVO.setGrade(pluSkuDB.getGrade());
        pluSkuVO.setItemNo(pluSkuDB.getItemNo());
        pluSkuVO.setPlaceOrigin(pluSkuDB.getPlaceOrigin());
        pluSkuVO.setQuality(pluSkuDB.getQuality());
        pluSkuVO.setIsKc(pluSkuDB.getIsKc());
        // The hint starts at 0 and msg stays unset, so a product that never reaches the check
        // below, or fails it, carries no warning.
        pluSkuVO.setDueHintDay(0);
        pluSkuVO.setPluMngtype(pluSkuDB.getPluMngtype());
        // The product's own hint window wins. A null or 0 falls back to the device setting
        // "dueHintDay", which itself defaults to 0, and a final 0 turns the check off entirely.
        Integer dueHintDay = pluSkuDB.getDueHintDay();
        if (Objects.isNull(dueHintDay) || dueHintDay == 0) {
            dueHintDay = Services.getInstance().getDeviceService().getDevConf().getInt("dueHintDay", 0);
        }
        // Products without a due date never get a warning, whatever the window is.
        if (dueHintDay != 0 && Objects.nonNull(pluSkuDB.getDueDate())) {
            // The next lines compute minFinal, the whole minutes between now and the due date. The
            // sign is flipped once the due date has passed, so a positive value means time left
            // and a negative value means the product is overdue.
            long current = new Date().getTime();
            long day = current - pluSkuDB.getDueDate().getTime();
            day = Math.abs(day);
            long minFinal = TimeUnit.MINUTES.convert(day, TimeUnit.MILLISECONDS);
            if (current > pluSkuDB.getDueDate().getTime()) {
                minFinal *= -1;
            }
            // The minute count is divided by 60 in long arithmetic first, which drops the partial
            // hour, and then by 24.0 to get fractional days. For example, 4,620 minutes left gives
            // 77 hours and about 3.21 days; 4,679 minutes also gives 77 hours.
            double hourDayFinal = minFinal / 60 / 24.0;

            // With a window of 7 days, the 3.21 days above trigger the warning. Against any
            // positive window an overdue product always triggers, because its day count is
            // negative. The stored hint is the signed minute count cast to int (4,620 in the
            // example), not a day count. The message names the product code and name and asks the
            // cashier to check whether its shelf life has run out.
            if (hourDayFinal <= dueHintDay) {
                pluSkuVO.setDueHintDay((int) minFinal);
                pluSkuVO.setMsg(pluSkuDB.getPluCode() + "-" + pluSkuDB.getPluName() + "请检查该商品保质期是否到期!");
            }
        }
        return pluSkuVO;
    }

    /**
     * Maps an order value object to a sales order row. totalFee, actualFee, payFee, chgFee and
     * discFee are scaled without null checks, so the caller must set all five. The item, payment
     * and item-actual split fees are optional and left unset when null. point is converted to a
     * double only when present, and every new row starts with shiftStatus "N".
     */
    public static OrderDB convertOrder(OrderVO orderVO) {
        OrderDB orderDB = new OrderDB();
        orderDB.setOrgCode(orderVO.getOrgCode());
        orderDB.setPosNo(orderVO.getPosNo());
        orderDB.setErpPosNo(orderVO.getErpPosNo());
        orderDB.setOrderNo(orderVO.getOrderNo());
        orderDB.setTransType(orderVO.getTransType());
        orderDB.setOrderType(orderVO.getOrderType());
        orderDB.setCasherId(orderVO.getCasherId());
        orderDB.setCasherCode(orderVO.getCasherCode());
        orderDB.setCasherName(orderVO.getCasherName());
        orderDB.setBillDate(orderVO.getBillDate());
        orderDB.setSaleTime(orderVO.getSaleTime());
        // The VIP card column first takes the card face number and is then replaced by the
        // displayed card number whenever that is not empty. The mobile is copied either way.
        if (!Objects.isNull(orderVO.getVipVO())) {
            orderDB.setVipCard(orderVO.getVipVO().getCardFaceNo());
            if(StrKit.isNotEmpty(orderVO.getVipVO().getShowCardNo())){
                orderDB.setVipCard(orderVO.getVipVO().getShowCardNo());
            }
            orderDB.setVipMobile(orderVO.getVipVO().getMobile());
        }
        orderDB.setSourceOrderNo(orderVO.getSourceOrderNo());
        // With an amount precision of 2, for example, 12.345 becomes "12.35" under HALF_UP and 5
        // becomes "5.00". toPlainString keeps exponent notation out of the stored text.
        orderDB.setTotalFee(orderVO.getTotalFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
        orderDB.setActualFee(orderVO.getActualFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
        orderDB.setPayFee(orderVO.getPayFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
        orderDB.setChgFee(orderVO.getChgFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
        orderDB.setDiscFee(orderVO.getDiscFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
        if (Objects.nonNull(orderVO.getPluDiscFee())) {
            orderDB.setPluDiscFee(orderVO.getPluDiscFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
        }
        if (Objects.nonNull(orderVO.getPayDiscFee())) {
            orderDB.setPayDiscFee(orderVO.getPayDiscFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
        }
        if (Objects.nonNull(orderVO.getPluActualFee())) {
            orderDB.setPluActualFee(orderVO.getPluActualFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
        }
        if (!Objects.isNull(orderVO.getPoint())) {
            orderDB.setPoint(orderVO.getPoint().doubleValue());
        }
        // Blank status flags are stored as "N", so these two columns never hold an empty value
        // written by this method.
        orderDB.setWztStatus(StrKit.isBlank(orderVO.getWztStatus()) ? "N" : orderVO.getWztStatus());
        orderDB.setWjfStatus(StrKit.isBlank(orderVO.getWjfStatus()) ? "N" : orderVO.getWjfStatus());
        orderDB.setStatus(orderVO.getStatus());
        orderDB.setWorkNo(orderVO.getWorkNo());
        orderDB.setRemark(orderVO.getRemark());
        orderDB.setMsg(orderVO.getMsg());
        // The extension JSON is created lazily. It stays null, and ordextInfo stays unset, unless
        // there is a wholesaler with a non-empty code or a VIP with a code. When both exist they
        // share one object.
        JSONObject jsonObject = null;
        if (!Objects.isNull(orderVO.getWholeSalerVO()) && StrKit.isNotEmpty(orderVO.getWholeSalerVO().getCode())) {
            jsonObject = new JSONObject();
            jsonObject.put("wholeSalerVO", orderVO.getWholeSalerVO());
        }
        VipVO vipVO = orderVO.getVipVO();
        if (!Objects.isNull(vipVO) && !Objects.isNull(vipVO.getVipCode())) {
            if (Objects.isNull(jsonObject)) {
                jsonObject = new JSONObject();
            }
            // convertOrderVO reads these keys back, so renaming one here silently drops that field
            // on reload. balance and vipJf are turned to strings without null checks, so a VIP
            // that has a code must also have both values.
            jsonObject.put("vipName",vipVO.getVipName());
            jsonObject.put("vipLevelCode", vipVO.getVipLevelCode());
            jsonObject.put("vipLevelName", vipVO.getVipLevelName());
            jsonObject.put("vipCode", vipVO.getVipCode());
            jsonObject.put("balance", vipVO.getBalance().toPlainString());
            jsonObject.put("vipJF", vipVO.getVipJf().toPlainString());
            jsonObject.put("cardFaceNo", vipVO.getCardFaceNo());
        }
        if (Objects.nonNull(jsonObject)) {
            orderDB.setOrdextInfo(JSON.toJSONString(jsonObject));
        }
        orderDB.setShiftStatus("N");
        return orderDB;
    }

    /**
     * Training-mode counterpart of convertOrder. It writes the same header fields, the same five
     * required fees and the point value. It does not write the split fees, the extension JSON, the
     * shift status or the displayed-card override, so the card column here is always the card face
     * number.
     */
    public static OrderTrainDB convertOrderTrain(OrderVO orderVO) {
        OrderTrainDB orderTrainDB = new OrderTrainDB();
        orderTrainDB.setOrgCode(orderVO.getOrgCode());
        orderTrainDB.setPosNo(orderVO.getPosNo());
        orderTrainDB.setErpPosNo(orderVO.getErpPosNo());
        orderTrainDB.setOrderNo(orderVO.getOrderNo());
        orderTrainDB.setTransType(orderVO.getTransType());
        orderTrainDB.setOrderType(orderVO.getOrderType());
        orderTrainDB.setCasherId(orderVO.getCasherId());
        orderTrainDB.setCasherCode(orderVO.getCasherCode());
        orderTrainDB.setCasherName(orderVO.getCasherName());
        orderTrainDB.setBillDate(orderVO.getBillDate());
        orderTrainDB.setSaleTime(orderVO.getSaleTime());
        if (!Objects.isNull(orderVO.getVipVO())) {
            orderTrainDB.setVipCard(orderVO.getVipVO().getCardFaceNo());
            orderTrainDB.setVipMobile(orderVO.getVipVO().getMobile());
        }
        orderTrainDB.setSourceOrderNo(orderVO.getSourceOrderNo());
        orderTrainDB.setTotalFee(orderVO.getTotalFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
        orderTrainDB.setActualFee(orderVO.getActualFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
        orderTrainDB.setPayFee(orderVO.getPayFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
        orderTrainDB.setChgFee(orderVO.getChgFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
        orderTrainDB.setDiscFee(orderVO.getDiscFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
        if (Objects.nonNull(orderVO.getPoint())) {
            orderTrainDB.setPoint(orderVO.getPoint().doubleValue());
        }
        orderTrainDB.setWztStatus(StrKit.isBlank(orderVO.getWztStatus()) ? "N" : orderVO.getWztStatus());
        orderTrainDB.setWjfStatus(StrKit.isBlank(orderVO.getWjfStatus()) ? "N" : orderVO.getWjfStatus());
        orderTrainDB.setStatus(orderVO.getStatus());
        orderTrainDB.setWorkNo(orderVO.getWorkNo());
        orderTrainDB.setRemark(orderVO.getRemark());
        orderTrainDB.setMsg(orderVO.getMsg());
        return orderTrainDB;
    }

    /**
     * Builds one sales line row per product line and stamps each row with the order number. The
     * list's size is read before the emptiness check, so the product list must not be null; an
     * empty list yields an empty result. pluCnt and price are scaled without null checks, so every
     * line must carry both.
     */
    public static List<OrderPluSkuDB> convertOrderPluSkuDB(OrderVO orderVO) {
        List<OrderPluSkuDB> list = new ArrayList<>(orderVO.getProductList().size());
        if (Lists.isNotEmpty(orderVO.getProductList())) {
            for (OrderPluSkuVO orderPluSkuVO : orderVO.getProductList()) {
                OrderPluSkuDB pluSkuDB = new OrderPluSkuDB();
                pluSkuDB.setOrderNo(orderVO.getOrderNo());
                pluSkuDB.setPageNum(orderPluSkuVO.getPageNum());
                pluSkuDB.setLineNum(orderPluSkuVO.getLineNum());
                pluSkuDB.setOriLineNo(orderPluSkuVO.getOriLineNo());
                pluSkuDB.setSaleTime(orderPluSkuVO.getSaleTime());
                pluSkuDB.setPluId(orderPluSkuVO.getPluId());
                // Scan codes longer than 20 characters are cut to their first 20. A 24-character
                // code, for example, keeps characters 0 through 19, while shorter codes and null
                // are copied unchanged.
                if (StrKit.isNotEmpty(orderPluSkuVO.getScanCode()) && orderPluSkuVO.getScanCode().length() > 20) {
                    pluSkuDB.setScanCode(orderPluSkuVO.getScanCode().substring(0, 20));
                } else {
                    pluSkuDB.setScanCode(orderPluSkuVO.getScanCode());
                }
                pluSkuDB.setBarCode(orderPluSkuVO.getBarCode());
                pluSkuDB.setPluCode(orderPluSkuVO.getPluCode());
                pluSkuDB.setPluName(orderPluSkuVO.getPluName());
                pluSkuDB.setPluType(orderPluSkuVO.getPluType());
                pluSkuDB.setSaleType(orderPluSkuVO.getSaleType());
                pluSkuDB.setDepId(orderPluSkuVO.getDepId());
                pluSkuDB.setDepCode(orderPluSkuVO.getDepCode());
                pluSkuDB.setDepName(orderPluSkuVO.getDepName());
                pluSkuDB.setClsId(orderPluSkuVO.getClsId());
                pluSkuDB.setClsCode(orderPluSkuVO.getClsCode());
                pluSkuDB.setBrandCode(orderPluSkuVO.getBrandCode());
                pluSkuDB.setAuthNo(orderPluSkuVO.getAuthNo());
                // Quantity uses the quantity precision and unit price uses the price precision,
                // while the other money fields use the amount precision. Each null optional fee is
                // written as the literal "0.0000", whatever the configured precision is.
                pluSkuDB.setPluCnt(orderPluSkuVO.getPluCnt().setScale(AppLife.getInstance().getNumCot(), RoundingMode.HALF_UP).toString());
                pluSkuDB.setPrice(orderPluSkuVO.getPrice().setScale(AppLife.getInstance().getPriceCot(), RoundingMode.HALF_UP).toString());
                pluSkuDB.setSalePrice(orderPluSkuVO.getSalePrice() == null ? "0.0000" :
                        orderPluSkuVO.getSalePrice().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
                pluSkuDB.setTotalFee(orderPluSkuVO.getTotalFee() == null ? "0.0000" :
                        orderPluSkuVO.getTotalFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
                pluSkuDB.setActualFee(orderPluSkuVO.getActualFee() == null ? "0.0000" :
                        orderPluSkuVO.getActualFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
                pluSkuDB.setDiscFee(orderPluSkuVO.getDiscFee() == null ? "0.0000" :
                        orderPluSkuVO.getDiscFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
                pluSkuDB.setPluDiscFee(orderPluSkuVO.getPluDiscFee() == null ? "0.0000"
                        : orderPluSkuVO.getPluDiscFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
                pluSkuDB.setPayDiscFee(orderPluSkuVO.getPayDiscFee() == null ? "0.0000"
                        : orderPluSkuVO.getPayDiscFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
                pluSkuDB.setPluSalePrice(orderPluSkuVO.getPluSalePrice() == null ? "0.0000"
                        : orderPluSkuVO.getPluSalePrice().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
                pluSkuDB.setPluActualFee(orderPluSkuVO.getPluActualFee() == null ? "0.0000"
                        : orderPluSkuVO.getPluActualFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
                pluSkuDB.setRoundFee(orderPluSkuVO.getRoundFee() == null ? "0.0000"
                        : orderPluSkuVO.getRoundFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
                pluSkuDB.setVipPrice(orderPluSkuVO.getVipPrice() != null ? orderPluSkuVO.getVipPrice().setScale(AppLife.getInstance().getPriceCot(), RoundingMode.HALF_UP).toPlainString() : "0.0000");
                // A null decimal count is stored as 0 so the column never holds null from this
                // path.
                pluSkuDB.setDotDecimal(orderPluSkuVO.getDotDecimal() != null ? orderPluSkuVO.getDotDecimal() : 0);
                pluSkuDB.setWeigh(orderPluSkuVO.getWeigh());
                pluSkuDB.setWeighPiece(orderPluSkuVO.getWeighPiece());
                pluSkuDB.setCxBillNo(orderPluSkuVO.getCxBillNo());
                pluSkuDB.setSalerId(orderPluSkuVO.getSalerId());
                pluSkuDB.setSalerCode(orderPluSkuVO.getSalerCode());
                pluSkuDB.setSalerBillNo(orderPluSkuVO.getSalerBillNo());
                pluSkuDB.setVipBillNo(orderPluSkuVO.getVipBillNo());
                pluSkuDB.setSpec(orderPluSkuVO.getSpec());
                pluSkuDB.setUnit(orderPluSkuVO.getUnit());
                pluSkuDB.setReason(orderPluSkuVO.getReason());
                pluSkuDB.setReasonMsg(orderPluSkuVO.getReasonMsg());
                pluSkuDB.setRemark(orderPluSkuVO.getRemark());
                // 取第一个非空的优惠单号作为促销单号
                if (Lists.isNotEmpty(orderPluSkuVO.getProductDiscList())) {
                    // This replaces the cxBillNo copied a few lines up. When no discount line has
                    // a non-blank bill number, or the discount list is empty, the line keeps its
                    // own cxBillNo.
                    for (OrderPluSkuDiscVO pluDisc : orderPluSkuVO.getProductDiscList()) {
                        if (StrKit.isNotBlank(pluDisc.getDiscBillNo())) {
                            pluSkuDB.setCxBillNo(pluDisc.getDiscBillNo());
                            break;
                        }
                    }
                }
                list.add(pluSkuDB);
            }
        }
        return list;
    }

    /**
     * Training-mode version of the line conversion. It loops without an emptiness guard, so the
     * product list must be non-null. It skips the original line number and the split fees, does
     * not shorten long scan codes, and keeps the line's own cxBillNo instead of taking one from
     * its discount lines.
     */
    public static List<OrderPluSkuTrainDB> convertOrderPluSkuTrainDB(OrderVO orderVO) {
        List<OrderPluSkuTrainDB> list = new ArrayList<>(orderVO.getProductList().size());
        for (OrderPluSkuVO orderPluSkuVO : orderVO.getProductList()) {
            OrderPluSkuTrainDB pluSkuTrainDB = new OrderPluSkuTrainDB();
            pluSkuTrainDB.setOrderNo(orderVO.getOrderNo());
            pluSkuTrainDB.setPageNum(orderPluSkuVO.getPageNum());
            pluSkuTrainDB.setLineNum(orderPluSkuVO.getLineNum());
            pluSkuTrainDB.setSaleTime(orderPluSkuVO.getSaleTime());
            pluSkuTrainDB.setPluId(orderPluSkuVO.getPluId());
            pluSkuTrainDB.setScanCode(orderPluSkuVO.getScanCode());
            pluSkuTrainDB.setBarCode(orderPluSkuVO.getBarCode());
            pluSkuTrainDB.setPluCode(orderPluSkuVO.getPluCode());
            pluSkuTrainDB.setPluName(orderPluSkuVO.getPluName());
            pluSkuTrainDB.setPluType(orderPluSkuVO.getPluType());
            pluSkuTrainDB.setSaleType(orderPluSkuVO.getSaleType());
            pluSkuTrainDB.setDepId(orderPluSkuVO.getDepId());
            pluSkuTrainDB.setDepCode(orderPluSkuVO.getDepCode());
            pluSkuTrainDB.setDepName(orderPluSkuVO.getDepName());
            pluSkuTrainDB.setClsId(orderPluSkuVO.getClsId());
            pluSkuTrainDB.setClsCode(orderPluSkuVO.getClsCode());
            pluSkuTrainDB.setBrandCode(orderPluSkuVO.getBrandCode());
            pluSkuTrainDB.setAuthNo(orderPluSkuVO.getAuthNo());
            pluSkuTrainDB.setPluCnt(orderPluSkuVO.getPluCnt().setScale(AppLife.getInstance().getNumCot(), RoundingMode.HALF_UP).toString());
            pluSkuTrainDB.setPrice(orderPluSkuVO.getPrice().setScale(AppLife.getInstance().getPriceCot(), RoundingMode.HALF_UP).toString());
            pluSkuTrainDB.setSalePrice(orderPluSkuVO.getSalePrice() == null ? "0.0000" :
                    orderPluSkuVO.getSalePrice().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
            pluSkuTrainDB.setTotalFee(orderPluSkuVO.getTotalFee() == null ? "0.0000" :
                    orderPluSkuVO.getTotalFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
            pluSkuTrainDB.setActualFee(orderPluSkuVO.getActualFee() == null ? "0.0000" :
                    orderPluSkuVO.getActualFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
            pluSkuTrainDB.setDiscFee(orderPluSkuVO.getDiscFee() == null ? "0.0000" :
                    orderPluSkuVO.getDiscFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
            pluSkuTrainDB.setRoundFee(orderPluSkuVO.getRoundFee() == null ? "0.0000"
                    : orderPluSkuVO.getRoundFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
            pluSkuTrainDB.setVipPrice(orderPluSkuVO.getVipPrice() != null ? orderPluSkuVO.getVipPrice().setScale(AppLife.getInstance().getPriceCot(), RoundingMode.HALF_UP).toPlainString() : "0.0000");
            pluSkuTrainDB.setWeigh(orderPluSkuVO.getWeigh());
            pluSkuTrainDB.setDotDecimal(orderPluSkuVO.getDotDecimal() != null ? orderPluSkuVO.getDotDecimal() : 0);
            pluSkuTrainDB.setWeighPiece(orderPluSkuVO.getWeighPiece());
            pluSkuTrainDB.setCxBillNo(orderPluSkuVO.getCxBillNo());
            pluSkuTrainDB.setSalerId(orderPluSkuVO.getSalerId());
            pluSkuTrainDB.setSalerCode(orderPluSkuVO.getSalerCode());
            pluSkuTrainDB.setSalerBillNo(orderPluSkuVO.getSalerBillNo());
            pluSkuTrainDB.setVipBillNo(orderPluSkuVO.getVipBillNo());
            pluSkuTrainDB.setSpec(orderPluSkuVO.getSpec());
            pluSkuTrainDB.setUnit(orderPluSkuVO.getUnit());
            pluSkuTrainDB.setReason(orderPluSkuVO.getReason());
            pluSkuTrainDB.setReasonMsg(orderPluSkuVO.getReasonMsg());
            pluSkuTrainDB.setRemark(orderPluSkuVO.getRemark());
            list.add(pluSkuTrainDB);
        }
        return list;
    }

    /**
     * Flattens the discount entries of every product line into discount rows for the order, in
     * product order and then discount order. Null product lines are skipped, but each remaining
     * line's discount list must be non-null because isEmpty is called on it directly. A null
     * discount fee is written as "0.0000".
     */
    public static List<OrderDiscDB> convertDiscVO(OrderVO orderVO) {

        List<OrderDiscDB> orderDiscDBS = new ArrayList<>();
        List<OrderPluSkuVO> productList = orderVO.getProductList();
        if (Lists.isNotEmpty(productList)) {
            for (OrderPluSkuVO orderPluSkuVO : productList) {
                if (orderPluSkuVO == null) continue;
                List<OrderPluSkuDiscVO> productDiscList = orderPluSkuVO.getProductDiscList();
                if (productDiscList.isEmpty()) continue;
                for (OrderPluSkuDiscVO pluSkuDiscVO : productDiscList) {
                    OrderDiscDB orderDiscDB = new OrderDiscDB();
                    orderDiscDB.setOrderNo(orderVO.getOrderNo()); // 订单编号
                    orderDiscDB.setPageNum(pluSkuDiscVO.getPageNum());//页编号
                    orderDiscDB.setDiscBillNo(pluSkuDiscVO.getDiscBillNo());
                    // The discount count is stored through Calculate's text form rather than the
                    // scaled setScale path used for the fees.
                    orderDiscDB.setDiscQty(Calculate.create(pluSkuDiscVO.getDiscCnt()).toString());
                    orderDiscDB.setDiscType(pluSkuDiscVO.getDiscType());
                    orderDiscDB.setLineNum(pluSkuDiscVO.getLineNum());
                    orderDiscDB.setTime(pluSkuDiscVO.getTime());
                    orderDiscDB.setDiscIdx(pluSkuDiscVO.getDiscIdx());
                    orderDiscDB.setPluId(pluSkuDiscVO.getPluId());
                    orderDiscDB.setPluCode(pluSkuDiscVO.getPluCode());
                    orderDiscDB.setBarCode(pluSkuDiscVO.getBarCode());
                    orderDiscDB.setPluName(pluSkuDiscVO.getPluName());
                    orderDiscDB.setPluType(pluSkuDiscVO.getPluType());
                    orderDiscDB.setDiscFee(pluSkuDiscVO.getDiscFee() == null ? "0.0000"
                            : pluSkuDiscVO.getDiscFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
                    orderDiscDB.setRemark(pluSkuDiscVO.getRemark());
                    // The payment link (pay code, ERP pay code and payment index) is packed into
                    // pdextInfo only when an ERP pay code is present. convertOrderPluSkuDiscVO
                    // unpacks the same three keys.
                    if (StrKit.isNotEmpty(pluSkuDiscVO.getErpPayCode())) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("payCode", pluSkuDiscVO.getPayCode());
                        jsonObject.put("erpPayCode", pluSkuDiscVO.getErpPayCode());
                        jsonObject.put("payIdx", pluSkuDiscVO.getPayIdx());
                        orderDiscDB.setPdextInfo(JSON.toJSONString(jsonObject));
                    }
                    orderDiscDBS.add(orderDiscDB);
                }
            }
        }
        return orderDiscDBS;

    }

    /**
     * Training-mode counterpart of convertDiscVO. It has no emptiness guard on the product list,
     * and it writes neither the discount quantity nor the pdextInfo payment link.
     */
    public static List<OrderDiscTrainDB> convertDiscTrainVO(OrderVO orderVO) {

        List<OrderDiscTrainDB> orderDiscDBS = new ArrayList<>();
        for (OrderPluSkuVO orderPluSkuVO : orderVO.getProductList()) {
            if (orderPluSkuVO == null) continue;
            List<OrderPluSkuDiscVO> productDiscList = orderPluSkuVO.getProductDiscList();
            if (productDiscList.isEmpty()) continue;
            for (OrderPluSkuDiscVO pluSkuDiscVO : productDiscList) {
                OrderDiscTrainDB orderDiscDB = new OrderDiscTrainDB();
                orderDiscDB.setOrderNo(orderVO.getOrderNo()); // 订单编号
                orderDiscDB.setPageNum(pluSkuDiscVO.getPageNum());//页编号
                orderDiscDB.setDiscBillNo(pluSkuDiscVO.getDiscBillNo());
                orderDiscDB.setDiscType(pluSkuDiscVO.getDiscType());
                orderDiscDB.setLineNum(pluSkuDiscVO.getLineNum());
                orderDiscDB.setTime(pluSkuDiscVO.getTime());
                orderDiscDB.setDiscIdx(pluSkuDiscVO.getDiscIdx());
                orderDiscDB.setPluId(pluSkuDiscVO.getPluId());
                orderDiscDB.setPluCode(pluSkuDiscVO.getPluCode());
                orderDiscDB.setBarCode(pluSkuDiscVO.getBarCode());
                orderDiscDB.setPluName(pluSkuDiscVO.getPluName());
                orderDiscDB.setPluType(pluSkuDiscVO.getPluType());
                orderDiscDB.setDiscFee(pluSkuDiscVO.getDiscFee() == null ? "0.0000"
                        : pluSkuDiscVO.getDiscFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
                orderDiscDB.setRemark(pluSkuDiscVO.getRemark());
                orderDiscDBS.add(orderDiscDB);
            }
        }
        return orderDiscDBS;

    }

    /**
     * Converts payment value objects to payment rows in list order; a null or empty list gives an
     * empty list. Every fee that is null becomes "0.0000", and the rest are scaled to the amount
     * precision. The json column is assembled from promotion details plus a set of optional extra
     * keys, and convertOrderPayVO reverses it.
     */
    public static List<OrderPayDB> convertPayVOList(List<OrderPayVO> orderPayVOS) {
        List<OrderPayDB> orderPayDBS = new ArrayList<>();

        if (Lists.isNotEmpty(orderPayVOS)) {
            for (OrderPayVO orderPayVO : orderPayVOS) {
                OrderPayDB orderPayDB = new OrderPayDB();
                orderPayDB.setOrderNo(orderPayVO.getOrderNo());                     // 订单编号
                orderPayDB.setPayIdx(orderPayVO.getPayIdx());                       // 支付方式编号
                orderPayDB.setPayCode(orderPayVO.getPayCode());
                orderPayDB.setPayName(orderPayVO.getPayName());
                orderPayDB.setErpCode(orderPayVO.getErpCode());
                orderPayDB.setErpName(orderPayVO.getErpName());
                orderPayDB.setChanCode(orderPayVO.getChanCode());
                orderPayDB.setChanName(orderPayVO.getChanName());
                orderPayDB.setPayReq(orderPayVO.getPayReq());
                orderPayDB.setPaySeq(orderPayVO.getPaySeq());
                orderPayDB.setTotalFee(orderPayVO.getTotalFee() == null ? "0.0000"
                        : orderPayVO.getTotalFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
                orderPayDB.setPayFee(orderPayVO.getPayFee() == null ? "0.0000"
                        : orderPayVO.getPayFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
                orderPayDB.setDiscFee(orderPayVO.getDiscFee() == null ? "0.0000"
                        : orderPayVO.getDiscFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
                orderPayDB.setChgFee(orderPayVO.getChangeFee() == null ? "0.0000"
                        : orderPayVO.getChangeFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
                orderPayDB.setActualFee(orderPayVO.getActualFee() == null ? "0.0000"
                        : orderPayVO.getActualFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
                orderPayDB.setPrePayFee(orderPayVO.getPrePayFee() == null ? "0.0000"
                        : orderPayVO.getPrePayFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
                orderPayDB.setPreActualFee(orderPayVO.getPreActualFee() != null ?
                        orderPayVO.getPreActualFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString() : "0.0000");
                orderPayDB.setPayTime(orderPayVO.getPayTime());
                orderPayDB.setRemark(orderPayVO.getRemark());
                orderPayDB.setReceipt(orderPayVO.getReceipt());
                orderPayDB.setPayCard(orderPayVO.getPayCard());
                // Promotion details are serialized first, and only when they carry a non-empty id,
                // so their fields form the base of the json column.
                if (Objects.nonNull(orderPayVO.getDetails()) && StrKit.isNotEmpty(orderPayVO.getDetails().getId())) {
                    orderPayDB.setJson(JSON.toJSONString(orderPayVO.getDetails()));
                }
                // The extra-key block runs only when at least one trigger field is set: openId,
                // authCode, a giveFee that passes MathUtil.mt against zero, chanTransId,
                // merchCouponFee, refPayIdx or a non-empty childPayIdx. cardBalance, verifyToken
                // and useSkulineNums are written inside the block but do not open it on their own.
                if (Objects.nonNull(orderPayVO.getOpenId())
                        || Objects.nonNull(orderPayVO.getAuthCode())
                        || (Objects.nonNull(orderPayVO.getGiveFee()) && MathUtil.mt(orderPayVO.getGiveFee(), BigDecimal.ZERO))
                        || Objects.nonNull(orderPayVO.getChanTransId())
                        || Objects.nonNull(orderPayVO.getMerchCouponFee())
                        || Objects.nonNull(orderPayVO.getRefPayIdx())
                        || Lists.isNotEmpty(orderPayVO.getChildPayIdx())) {
                    JSONObject jsonObject;
                    // Existing promotion JSON is parsed back and extended, so promotion fields and
                    // extra keys end up in one object. convertOrderPayVO reads both from that same
                    // object.
                    if (StrKit.isNotEmpty(orderPayDB.getJson())) {
                        jsonObject = JSON.parseObject(orderPayDB.getJson());
                    } else {
                        jsonObject = new JSONObject();
                    }
                    if (Objects.nonNull(orderPayVO.getOpenId())) {
                        jsonObject.put("openId", orderPayVO.getOpenId());
                    }
                    if (Objects.nonNull(orderPayVO.getCardBalance())) {
                        jsonObject.put("cardBalance", orderPayVO.getCardBalance());
                    }
                    if (Objects.nonNull(orderPayVO.getAuthCode())) {
                        jsonObject.put("authCode", orderPayVO.getAuthCode());
                    }
                    // The giveFee condition repeats the trigger test, so a giveFee that failed the
                    // test is never written even when another trigger opened the block.
                    if (Objects.nonNull(orderPayVO.getGiveFee()) && MathUtil.mt(orderPayVO.getGiveFee(), BigDecimal.ZERO)) {
                        jsonObject.put("giveFee", orderPayVO.getGiveFee());
                    }
                    if (Objects.nonNull(orderPayVO.getChanTransId())) {
                        jsonObject.put("chanTransId", orderPayVO.getChanTransId());
                    }
                    if (Objects.nonNull(orderPayVO.getMerchCouponFee())) {
                        jsonObject.put("merchCouponFee", orderPayVO.getMerchCouponFee());
                    }
                    if (Lists.isNotEmpty(orderPayVO.getChildPayIdx())) {
                        jsonObject.put("childPayIdx", orderPayVO.getChildPayIdx());
                    }
                    if (Objects.nonNull(orderPayVO.getVerifyToken())) {
                        jsonObject.put("verifyToken", orderPayVO.getVerifyToken());
                    }

                    if (StrKit.isNotEmpty(orderPayVO.getUseSkulineNums())) {
                        jsonObject.put("useSkulineNums", orderPayVO.getUseSkulineNums());
                    }

                    // 原支付索引
                    if (Objects.nonNull(orderPayVO.getRefPayIdx())) {
                        jsonObject.put("refPayIdx", orderPayVO.getRefPayIdx());
                    }

                    // saleRevoke is written every time the block runs, whether it is true or
                    // false, so a reloaded payment always gets an explicit value once any trigger
                    // field was present.
                    jsonObject.put("saleRevoke", orderPayVO.isSaleRevoke());
                    orderPayDB.setJson(jsonObject.toJSONString());
                }
                orderPayDBS.add(orderPayDB);
            }
        }
        return orderPayDBS;
    }

    /**
     * Delegates to convertPayVOList with the order's payment list, so the same null and empty
     * handling applies.
     */
    public static List<OrderPayDB> convertPayVO(OrderVO orderVO) {
        return convertPayVOList(orderVO.getPayList());
    }

    /**
     * Training-mode payment rows. The payment list must be non-null because its size is read
     * first. Only the basic fee fields are written: there are no actual or prepaid fees, no card,
     * no receipt-independent json and no promotion data.
     */
    public static List<OrderPayTrainDB> convertPayTrainVO(OrderVO orderVO) {
        List<OrderPayTrainDB> list = new ArrayList<>(orderVO.getPayList().size());
        for (OrderPayVO orderPayVO : orderVO.getPayList()) {
            OrderPayTrainDB orderPayDB = new OrderPayTrainDB();
            orderPayDB.setOrderNo(orderPayVO.getOrderNo());                     // 订单编号
            orderPayDB.setPayIdx(orderPayVO.getPayIdx());                       // 支付方式编号
            orderPayDB.setPayCode(orderPayVO.getPayCode());
            orderPayDB.setPayName(orderPayVO.getPayName());
            orderPayDB.setErpCode(orderPayVO.getErpCode());
            orderPayDB.setErpName(orderPayVO.getErpName());
            orderPayDB.setChanCode(orderPayVO.getChanCode());
            orderPayDB.setChanName(orderPayVO.getChanName());
            orderPayDB.setPayReq(orderPayVO.getPayReq());
            orderPayDB.setPaySeq(orderPayVO.getPaySeq());
            orderPayDB.setTotalFee(orderPayVO.getTotalFee() == null ? "0.0000"
                    : orderPayVO.getTotalFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
            orderPayDB.setPayFee(orderPayVO.getPayFee() == null ? "0.0000"
                    : orderPayVO.getPayFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
            orderPayDB.setDiscFee(orderPayVO.getDiscFee() == null ? "0.0000"
                    : orderPayVO.getDiscFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
            orderPayDB.setChgFee(orderPayVO.getChangeFee() != null ?
                    orderPayVO.getChangeFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString() : "0.0000");
            orderPayDB.setPayTime(orderPayVO.getPayTime());
            orderPayDB.setRemark(orderPayVO.getRemark());
            orderPayDB.setReceipt(orderPayVO.getReceipt());
            list.add(orderPayDB);
        }
        return list;
    }


    /**
     * Reads each payment row attached to an order row back into a value object through
     * convertOrderPayVO. The payment list must be non-null because its size is read before the
     * emptiness check.
     */
    public static List<OrderPayVO> converOrderPayDB(OrderDB orderDB) {
        List<OrderPayVO> list = new ArrayList<>(orderDB.getPayList().size());
        if (Lists.isNotEmpty(orderDB.getPayList())) {
            for (OrderPayDB db : orderDB.getPayList()) {
                list.add(convertOrderPayVO(db));
            }
        }
        return list;
    }

    /**
     * Rebuilds a payment value object from its row. The payment mode is reattached from the pay
     * service by pay code and left unset when the service returns null. Each stored fee text goes
     * through Calculate.create(...).bd(), and the refund fees are copied as stored. The json
     * column written by convertPayVOList is unpacked last.
     */
    public static OrderPayVO convertOrderPayVO(OrderPayDB orderPayDB) {
        OrderPayVO orderPayVO = new OrderPayVO();
        orderPayVO.setOrderPayId(orderPayDB.getPayId());                     // 订单支付ID
        orderPayVO.setOrderNo(orderPayDB.getOrderNo());                     // 订单编号
        orderPayVO.setPayIdx(orderPayDB.getPayIdx());                       // 支付方式编号
        orderPayVO.setPayCode(orderPayDB.getPayCode());
        orderPayVO.setPayName(orderPayDB.getPayName());
        orderPayVO.setErpCode(orderPayDB.getErpCode());
        orderPayVO.setErpName(orderPayDB.getErpName());
        orderPayVO.setChanCode(orderPayDB.getChanCode());
        orderPayVO.setChanName(orderPayDB.getChanName());
        orderPayVO.setPayReq(orderPayDB.getPayReq());
        orderPayVO.setPaySeq(orderPayDB.getPaySeq());
        orderPayVO.setTotalFee(Calculate.create(orderPayDB.getTotalFee()).bd());
        orderPayVO.setPayFee(Calculate.create(orderPayDB.getPayFee()).bd());
        orderPayVO.setDiscFee(Calculate.create(orderPayDB.getDiscFee()).bd());
        orderPayVO.setChangeFee(Calculate.create(orderPayDB.getChgFee()).bd());
        orderPayVO.setActualFee(Calculate.create(orderPayDB.getActualFee()).bd());
        orderPayVO.setPayTime(orderPayDB.getPayTime());
        orderPayVO.setRemark(orderPayDB.getRemark());
        orderPayVO.setReceipt(orderPayDB.getReceipt());
        orderPayVO.setPayCard(orderPayDB.getPayCard());
        orderPayVO.setPrePayFee(Calculate.create(orderPayDB.getPrePayFee()).bd());
        orderPayVO.setPreActualFee(Calculate.create(orderPayDB.getPreActualFee()).bd());
        orderPayVO.setRefundPayFee(orderPayDB.getRefundPayFee());
        orderPayVO.setRefundDiscFee(orderPayDB.getRefundDiscFee());
        PayModeVO payModeVO = Services.getInstance().getPayService().getPayMode(orderPayDB.getPayCode());
        if (payModeVO != null) {
            orderPayVO.setPayment(payModeVO);
        }
        if (StrKit.isNotEmpty(orderPayDB.getJson())) {
            // Keys missing from the JSON come back null and are skipped. Only values that were
            // actually written override the defaults of a new OrderPayVO.
            JSONObject jsonObject = JSON.parseObject(orderPayDB.getJson());
            String cardBalance = jsonObject.getString("cardBalance");
            String openId = jsonObject.getString("openId");
            String giveFee = jsonObject.getString("giveFee");
            String authCode = jsonObject.getString("authCode");
            String merchCouponFee = jsonObject.getString("merchCouponFee");
            String chanTransId = jsonObject.getString("chanTransId");
            String verifyToken = jsonObject.getString("verifyToken");
            String useSkulineNums = jsonObject.getString("useSkulineNums");
            Integer refPayIdx = jsonObject.getInteger("refPayIdx");
            Boolean saleRevoke = jsonObject.getBoolean("saleRevoke");
            JSONArray childPayIdx = jsonObject.getJSONArray("childPayIdx");
            if (Objects.nonNull(childPayIdx)) {
                orderPayVO.setChildPayIdx(childPayIdx.toJavaList(Integer.class));
            }

            if (StrKit.isNotEmpty(cardBalance)) {
                orderPayVO.setCardBalance(Calculate.create(cardBalance).bd());
            }
            if (StrKit.isNotEmpty(openId)) {
                orderPayVO.setOpenId(openId);
            }
            if (StrKit.isNotEmpty(authCode)) {
                orderPayVO.setAuthCode(authCode);
            }
            if (StrKit.isNotEmpty(giveFee)) {
                // giveFee and merchCouponFee are passed the amount precision when converted, while
                // cardBalance is converted without one.
                orderPayVO.setGiveFee(Calculate.create(giveFee).bd(AppLife.getInstance().getAmountCot()));
            }
            if (StrKit.isNotEmpty(merchCouponFee)) {
                orderPayVO.setMerchCouponFee(Calculate.create(merchCouponFee).bd(AppLife.getInstance().getAmountCot()));
            }
            if (Objects.nonNull(saleRevoke)) {
                orderPayVO.setSaleRevoke(saleRevoke);
            }
            if (StrKit.isNotEmpty(chanTransId)) {
                orderPayVO.setChanTransId(chanTransId);
            }
            if (StrKit.isNotEmpty(verifyToken)) {
                orderPayVO.setVerifyToken(verifyToken);
            }
            if (StrKit.isNotEmpty(useSkulineNums)) {
                orderPayVO.setUseSkulineNums(useSkulineNums);
            }
            if (Objects.nonNull(refPayIdx)) {
                orderPayVO.setRefPayIdx(refPayIdx);
            }
            // The whole json object is also mapped onto PromotionDetails. The result is kept only
            // when an id came through, which tells real promotion data apart from a json that
            // holds only the extra keys.
            PromotionDetails details = JSON.toJavaObject(jsonObject, PromotionDetails.class);
            if (Objects.nonNull(details) && StrKit.isNotEmpty(details.getId())) {
                orderPayVO.setDetails(details);
            }
        }

        return orderPayVO;
    }

    /**
     * Reverses one line of convertOrderPluSkuDB. Stored texts go through Calculate, and a null
     * decimal count becomes 0. Discount entries are not attached here; they come from separate
     * discount rows.
     */
    public static OrderPluSkuVO convertOrderPluSkuDB(OrderPluSkuDB orderPluSkuDB) {
        OrderPluSkuVO orderPluSkuVO = new OrderPluSkuVO();
        orderPluSkuVO.setOrderPluId(orderPluSkuDB.getPluSkuId());
        orderPluSkuVO.setOrderNo(orderPluSkuDB.getOrderNo());
        orderPluSkuVO.setPageNum(orderPluSkuDB.getPageNum());
        orderPluSkuVO.setLineNum(orderPluSkuDB.getLineNum());
        orderPluSkuVO.setOriLineNo(orderPluSkuDB.getOriLineNo());
        orderPluSkuVO.setSaleTime(orderPluSkuDB.getSaleTime());
        orderPluSkuVO.setPluId(orderPluSkuDB.getPluId());
        orderPluSkuVO.setScanCode(orderPluSkuDB.getScanCode());
        orderPluSkuVO.setBarCode(orderPluSkuDB.getBarCode());
        orderPluSkuVO.setPluCode(orderPluSkuDB.getPluCode());
        orderPluSkuVO.setPluName(orderPluSkuDB.getPluName());
        orderPluSkuVO.setPluType(orderPluSkuDB.getPluType());
        orderPluSkuVO.setSaleType(orderPluSkuDB.getSaleType());
        orderPluSkuVO.setAuthNo(orderPluSkuDB.getAuthNo());
        orderPluSkuVO.setPluCnt(Calculate.create(orderPluSkuDB.getPluCnt()).bd());
        orderPluSkuVO.setWeigh(orderPluSkuDB.getWeigh());
        orderPluSkuVO.setWeighPiece(orderPluSkuDB.getWeighPiece());
        orderPluSkuVO.setVipPrice(Calculate.create(orderPluSkuDB.getVipPrice()).bd());
        orderPluSkuVO.setPrice(Calculate.create(orderPluSkuDB.getPrice()).bd());
        orderPluSkuVO.setSalePrice(Calculate.create(orderPluSkuDB.getSalePrice()).bd());
        orderPluSkuVO.setTotalFee(Calculate.create(orderPluSkuDB.getTotalFee()).bd());
        orderPluSkuVO.setActualFee(Calculate.create(orderPluSkuDB.getActualFee()).bd());
        orderPluSkuVO.setDiscFee(Calculate.create(orderPluSkuDB.getDiscFee()).bd());
        orderPluSkuVO.setPluDiscFee(Calculate.create(orderPluSkuDB.getPluDiscFee()).bd());
        orderPluSkuVO.setPayDiscFee(Calculate.create(orderPluSkuDB.getPayDiscFee()).bd());
        orderPluSkuVO.setPluSalePrice(Calculate.create(orderPluSkuDB.getPluSalePrice()).bd());
        orderPluSkuVO.setPluActualFee(Calculate.create(orderPluSkuDB.getPluActualFee()).bd());
        orderPluSkuVO.setRoundFee(Calculate.create(orderPluSkuDB.getRoundFee()).bd());
        orderPluSkuVO.setCxBillNo(orderPluSkuDB.getCxBillNo());
        orderPluSkuVO.setSalerId(orderPluSkuDB.getSalerId());
        orderPluSkuVO.setDotDecimal(orderPluSkuDB.getDotDecimal() != null ? orderPluSkuDB.getDotDecimal() : 0);
        orderPluSkuVO.setSalerCode(orderPluSkuDB.getSalerCode());
        orderPluSkuVO.setSalerBillNo(orderPluSkuDB.getSalerBillNo());
        orderPluSkuVO.setVipBillNo(orderPluSkuDB.getVipBillNo());
        orderPluSkuVO.setSpec(orderPluSkuDB.getSpec());
        orderPluSkuVO.setUnit(orderPluSkuDB.getUnit());
        orderPluSkuVO.setReason(orderPluSkuDB.getReason());
        orderPluSkuVO.setReasonMsg(orderPluSkuDB.getReasonMsg());
        orderPluSkuVO.setRemark(orderPluSkuDB.getRemark());
        orderPluSkuVO.setDepId(orderPluSkuDB.getDepId());
        orderPluSkuVO.setDepCode(orderPluSkuDB.getDepCode());
        orderPluSkuVO.setDepName(orderPluSkuDB.getDepName());
        orderPluSkuVO.setClsId(orderPluSkuDB.getClsId());
        orderPluSkuVO.setClsCode(orderPluSkuDB.getClsCode());
        orderPluSkuVO.setBrandCode(orderPluSkuDB.getBrandCode());
        return orderPluSkuVO;
    }

    /**
     * Reverses a discount row. pdextInfo, when present, restores the payment link written by
     * convertDiscVO. A payIdx that cannot be read as an integer is ignored and left unset, while
     * the two pay codes are copied as found, including null.
     */
    public static OrderPluSkuDiscVO convertOrderPluSkuDiscVO(OrderDiscDB orderDiscDB) {
        OrderPluSkuDiscVO orderPluSkuDiscVO = new OrderPluSkuDiscVO();
        orderPluSkuDiscVO.setDiscFee(Calculate.create(orderDiscDB.getDiscFee()).bd());
        orderPluSkuDiscVO.setLineNum(orderDiscDB.getLineNum());
        orderPluSkuDiscVO.setPageNum(orderDiscDB.getPageNum());
        orderPluSkuDiscVO.setDiscIdx(orderDiscDB.getDiscIdx());
        orderPluSkuDiscVO.setDiscBillNo(orderDiscDB.getDiscBillNo());
        orderPluSkuDiscVO.setDiscType(orderDiscDB.getDiscType());
        orderPluSkuDiscVO.setPluCode(orderDiscDB.getPluCode());
        orderPluSkuDiscVO.setBarCode(orderDiscDB.getBarCode());
        orderPluSkuDiscVO.setTime(orderDiscDB.getTime());
        orderPluSkuDiscVO.setPluName(orderDiscDB.getPluName());
        orderPluSkuDiscVO.setPluType(orderDiscDB.getPluType());
        orderPluSkuDiscVO.setPluId(orderDiscDB.getPluId());
        orderPluSkuDiscVO.setRemark(orderDiscDB.getRemark());
        orderPluSkuDiscVO.setDiscCnt(Calculate.create(orderDiscDB.getDiscQty()).bd());
        if (StrKit.isNotEmpty(orderDiscDB.getPdextInfo())) {
            JSONObject jsonObject = JSONObject.parseObject(orderDiscDB.getPdextInfo());
            try {
                Integer payIdx = jsonObject.getInteger("payIdx");
                orderPluSkuDiscVO.setPayIdx(payIdx);
            } catch (Exception e) {
            }
            String erpPayCode = jsonObject.getString("erpPayCode");
            orderPluSkuDiscVO.setErpPayCode(erpPayCode);
            String payCode = jsonObject.getString("payCode");
            orderPluSkuDiscVO.setPayCode(payCode);
        }
        return orderPluSkuDiscVO;
    }

    /**
     * Rebuilds an order value object from a sales order row, marks it as existing and sets its
     * sale type to "SAL". Payments, lines and discounts are not attached here. All eight fee texts
     * go through Calculate, and the extension JSON is both unpacked into fields and kept as raw
     * text.
     */
    public static OrderVO convertOrderVO(OrderDB orderDB) {
        OrderVO orderVO = new OrderVO();
        orderVO.setOrgCode(orderDB.getOrgCode());
        orderVO.setSourceOrderNo(orderDB.getSourceOrderNo());
        orderVO.setPosNo(orderDB.getPosNo());
        orderVO.setErpPosNo(orderDB.getErpPosNo());
        orderVO.setOrderNo(orderDB.getOrderNo());
        orderVO.setTransType(orderDB.getTransType());
        orderVO.setOrderType(orderDB.getOrderType());
        orderVO.setCasherId(orderDB.getCasherId());
        orderVO.setCasherCode(orderDB.getCasherCode());
        orderVO.setCasherName(orderDB.getCasherName());
        orderVO.setSalType("SAL");
        orderVO.setBillDate(orderDB.getBillDate());
        orderVO.setSaleTime(orderDB.getSaleTime());
        orderVO.setPoint(Calculate.create(orderDB.getPoint()).bd());
        orderVO.setWtkStatus(orderDB.getWtkStatus());
        // The VIP object is never left null. With neither mobile nor card, an empty VipVO is set.
        // Otherwise the card face number falls back to the mobile when the card is empty; for
        // example, an empty card with a stored mobile gives a card face number equal to that
        // mobile.
        if (!StrKit.isNotEmpty(orderDB.getVipMobile()) && !StrKit.isNotEmpty(orderDB.getVipCard())) {
            orderVO.setVipVO(new VipVO());
        } else {
            VipVO vipVO = new VipVO();
            vipVO.setCardFaceNo(StrKit.isEmpty(orderDB.getVipCard()) ? orderDB.getVipMobile() : orderDB.getVipCard());
            vipVO.setMobile(orderDB.getVipMobile());
            orderVO.setVipVO(vipVO);
        }
        // Unpacks the extension written by convertOrder. The wholesaler is restored whenever
        // present. VIP details apply only when vipCode is present, and a stored cardFaceNo
        // replaces the one derived above. Any parse or conversion error is swallowed, which keeps
        // the fields set before the failing step.
        if (StrKit.isNotEmpty(orderDB.getOrdextInfo())) {
            try {
                JSONObject jsonObject = JSON.parseObject(orderDB.getOrdextInfo());
                JSONObject wholeSalerJS = jsonObject.getJSONObject("wholeSalerVO");
                String vipCode = jsonObject.getString("vipCode");
                if (!Objects.isNull(wholeSalerJS)) {
                    orderVO.setWholeSalerVO(JSON.toJavaObject(wholeSalerJS, WholeSalerVO.class));
                }
                if (StrKit.isNotEmpty(vipCode)) {
                    String vipLevelCode = jsonObject.getString("vipLevelCode");
                    String vipLevelName = jsonObject.getString("vipLevelName");
                    String vipName = jsonObject.getString("vipName");
                    String balance = jsonObject.getString("balance");
                    String vipJF = jsonObject.getString("vipJF");
                    String cardFaceNo = jsonObject.getString("cardFaceNo");
                    if (StrKit.isNotBlank(vipName)) {
                        orderVO.getVipVO().setVipName(vipName);
                    }
                    if (StrKit.isNotBlank(vipLevelCode)) {
                        orderVO.getVipVO().setVipLevelCode(vipLevelCode);
                    }
                    if (StrKit.isNotBlank(vipLevelName)) {
                        orderVO.getVipVO().setVipLevelName(vipLevelName);
                    }
                    if (StrKit.isNotBlank(vipCode)) {
                        orderVO.getVipVO().setVipCode(vipCode);
                    }
                    if (StrKit.isNotBlank(balance)) {
                        orderVO.getVipVO().setBalance(Calculate.create(balance).bd());
                    }
                    if (StrKit.isNotBlank(vipJF)) {
                        orderVO.getVipVO().setVipJf(Calculate.create(vipJF).bd());
                    }
                    if (StrKit.isNotBlank(cardFaceNo)) {
                        orderVO.getVipVO().setCardFaceNo(cardFaceNo);
                    }
                }
            } catch (Exception ignore) {
            }

        }

        orderVO.setTotalFee(Calculate.create(orderDB.getTotalFee()).bd());
        orderVO.setActualFee(Calculate.create(orderDB.getActualFee()).bd());
        orderVO.setPayFee(Calculate.create(orderDB.getPayFee()).bd());
        orderVO.setChgFee(Calculate.create(orderDB.getChgFee()).bd());
        orderVO.setDiscFee(Calculate.create(orderDB.getDiscFee()).bd());
        orderVO.setPluDiscFee(Calculate.create(orderDB.getPluDiscFee()).bd());
        orderVO.setPayDiscFee(Calculate.create(orderDB.getPayDiscFee()).bd());
        orderVO.setPluActualFee(Calculate.create(orderDB.getPluActualFee()).bd());
        orderVO.setWjfStatus(orderDB.getWjfStatus());
        orderVO.setWztStatus(orderDB.getWztStatus());
        orderVO.setWorkNo(orderDB.getWorkNo());
        orderVO.setRemark(orderDB.getRemark());
        orderVO.setMsg(orderDB.getMsg());
        orderVO.setExist(true);
        orderVO.setOrdextInfo(orderDB.getOrdextInfo());
        return orderVO;
    }

    /**
     * Builds an appointment order value object from its row. Customer and pick-up data go into an
     * AptCustomerVO and order fields into a nested OrderVO of sale type "APT", and both outer and
     * inner objects are marked as existing. Lines, discounts and payments are not attached here.
     * For a total of 100, a discount of 10 and 50 paid, needPay is 40; with 95 paid it would be -5
     * and is clamped to 0.
     */
    public static AptOrderVO converAptOrderVO(AptOrderDB aptOrderDB) {
        AptOrderVO vo = new AptOrderVO();
        vo.setExist(true);
        vo.setOrderId(aptOrderDB.getOrderId());
        vo.setProductionOrgCode(aptOrderDB.getProductionOrgCode());
        vo.setProductionOrgName(aptOrderDB.getProductionOrgName());
        OrderVO orderVO = new OrderVO();
        AptCustomerVO customerVO = new AptCustomerVO();
        customerVO.setCustomerMobile(aptOrderDB.getCustomerMobile());
        customerVO.setCustomerName(aptOrderDB.getCustomerName());
        customerVO.setAddress(aptOrderDB.getAddress());
        customerVO.setTakeOrgCode(aptOrderDB.getTakeOrgCode());
        customerVO.setTakeOrgName(aptOrderDB.getTakeOrgName());
        customerVO.setTakeType(aptOrderDB.getTakeType());
        customerVO.setTakeTime(aptOrderDB.getTakeTime());
        customerVO.setRemark(aptOrderDB.getRemark());
        vo.setAptCustomerVO(customerVO);
        orderVO.setOrgCode(aptOrderDB.getOrgCode());
        orderVO.setSourceOrderNo(aptOrderDB.getSourceOrderNo());
        orderVO.setPosNo(aptOrderDB.getPosNo());
        orderVO.setErpPosNo(aptOrderDB.getErpPosNo());
        orderVO.setOrderNo(aptOrderDB.getOrderNo());
        orderVO.setTransType(aptOrderDB.getTransType());
        orderVO.setOrderType(aptOrderDB.getOrderType());
        orderVO.setCasherId(aptOrderDB.getCasherId());
        orderVO.setCasherCode(aptOrderDB.getCasherCode());
        orderVO.setCasherName(aptOrderDB.getCasherName());
        orderVO.setSalType("APT");
        orderVO.setSaleTime(aptOrderDB.getSaleTime());
        // Same VIP rule as convertOrderVO: an empty VipVO when neither mobile nor card is stored,
        // otherwise the card falls back to the mobile.
        if (!StrKit.isNotEmpty(aptOrderDB.getVipMobile()) && !StrKit.isNotEmpty(aptOrderDB.getVipCard())) {
            orderVO.setVipVO(new VipVO());
        } else {
            VipVO vipVO = new VipVO();
            vipVO.setCardFaceNo(StrKit.isEmpty(aptOrderDB.getVipCard()) ? aptOrderDB.getVipMobile() : aptOrderDB.getVipCard());
            vipVO.setMobile(aptOrderDB.getVipMobile());
            orderVO.setVipVO(vipVO);
        }

        orderVO.setTotalFee(Calculate.create(aptOrderDB.getTotalFee()).bd());
        orderVO.setActualFee(Calculate.create(aptOrderDB.getActualFee()).bd());
        orderVO.setPayFee(Calculate.create(aptOrderDB.getPayFee()).bd());
        orderVO.setChgFee(Calculate.create(aptOrderDB.getChgFee()).bd());
        orderVO.setDiscFee(Calculate.create(aptOrderDB.getDiscFee()).bd());
        orderVO.setPluDiscFee(Calculate.create(aptOrderDB.getPluDiscFee()).bd());
        orderVO.setPayDiscFee(Calculate.create(aptOrderDB.getPayDiscFee()).bd());
        orderVO.setPluActualFee(Calculate.create(aptOrderDB.getPluActualFee()).bd());
        // 待付金额 = 总额 - 优惠 - 已付，最小为0
        orderVO.setNeedPay(MathUtil.max(Calculate.create(aptOrderDB.getTotalFee())
                        .sub(aptOrderDB.getDiscFee())
                        .sub(aptOrderDB.getPayFee()).bd(),
                BigDecimal.ZERO));
        orderVO.setRemark(aptOrderDB.getRemark());
        orderVO.setMsg(aptOrderDB.getMsg());
        orderVO.setExist(true);
        orderVO.setOrdextInfo(aptOrderDB.getOrdextInfo());
        orderVO.setStatus(aptOrderDB.getStatus());

        vo.setOrderVO(orderVO);
        return vo;
    }


    /**
     * Flattens an appointment order value object into one row plus its child lists. Both the
     * nested OrderVO and the AptCustomerVO must be non-null. Here the VIP card column takes the
     * VIP code, whereas convertOrder stores a card number. Line, discount and payment rows are
     * built by the sale converters from the nested order, so their preconditions apply.
     */
    public static AptOrderDB converAptOrder(AptOrderVO vo) {
        AptOrderDB aptOrderDB = new AptOrderDB();
        OrderVO orderVO = vo.getOrderVO();
        aptOrderDB.setOrderId(vo.getOrderId());
        aptOrderDB.setProductionOrgCode(vo.getProductionOrgCode());
        aptOrderDB.setProductionOrgName(vo.getProductionOrgName());
        aptOrderDB.setOrgCode(orderVO.getOrgCode());
        aptOrderDB.setSourceOrderNo(orderVO.getSourceOrderNo());
        aptOrderDB.setPosNo(orderVO.getPosNo());
        aptOrderDB.setErpPosNo(orderVO.getErpPosNo());
        aptOrderDB.setOrderNo(orderVO.getOrderNo());
        aptOrderDB.setTransType(orderVO.getTransType());
        aptOrderDB.setOrderType(orderVO.getOrderType());
        aptOrderDB.setCasherId(orderVO.getCasherId());
        aptOrderDB.setCasherCode(orderVO.getCasherCode());
        aptOrderDB.setCasherName(orderVO.getCasherName());
        aptOrderDB.setSaleTime(orderVO.getSaleTime());
        if (Objects.nonNull(orderVO.getVipVO())) {
            aptOrderDB.setVipCard(orderVO.getVipVO().getVipCode());
            aptOrderDB.setVipMobile(orderVO.getVipVO().getMobile());
        }

        aptOrderDB.setTotalFee(Calculate.create(orderVO.getTotalFee()).bd());
        aptOrderDB.setActualFee(Calculate.create(orderVO.getActualFee()).bd());
        aptOrderDB.setPayFee(Calculate.create(orderVO.getPayFee()).bd());
        aptOrderDB.setChgFee(Calculate.create(orderVO.getChgFee()).bd());
        aptOrderDB.setDiscFee(Calculate.create(orderVO.getDiscFee()).bd());
        aptOrderDB.setPluDiscFee(Calculate.create(orderVO.getPluDiscFee()).bd());
        aptOrderDB.setPayDiscFee(Calculate.create(orderVO.getPayDiscFee()).bd());
        aptOrderDB.setPluActualFee(Calculate.create(orderVO.getPluActualFee()).bd());
        aptOrderDB.setRemark(orderVO.getRemark());
        aptOrderDB.setMsg(orderVO.getMsg());
        aptOrderDB.setSourceOrderNo(orderVO.getSourceOrderNo());
        aptOrderDB.setOrdextInfo(orderVO.getOrdextInfo());
        aptOrderDB.setStatus(orderVO.getStatus());
        AptCustomerVO aptCustomerVO = vo.getAptCustomerVO();
        // The customer remark set a few lines down runs after the order remark above, so the row
        // keeps the customer's remark.
        aptOrderDB.setCustomerName(aptCustomerVO.getCustomerName());
        aptOrderDB.setCustomerMobile(aptCustomerVO.getCustomerMobile());
        aptOrderDB.setTakeType(aptCustomerVO.getTakeType());
        aptOrderDB.setTakeOrgCode(aptCustomerVO.getTakeOrgCode());
        aptOrderDB.setTakeOrgName(aptCustomerVO.getTakeOrgName());
        aptOrderDB.setAddress(aptCustomerVO.getAddress());
        aptOrderDB.setRemark(aptCustomerVO.getRemark());
        aptOrderDB.setTakeTime(aptCustomerVO.getTakeTime());
        List<OrderPluSkuDB> pluList = convertOrderPluSkuDB(orderVO);
        List<OrderDiscDB> discList = convertDiscVO(orderVO);
        List<OrderPayDB> payList = convertPayVO(orderVO);
        aptOrderDB.setPluList(pluList);
        aptOrderDB.setDiscList(discList);
        aptOrderDB.setPayList(payList);
        // The appointment object's own payment list, when not empty, becomes a separate pick-up
        // payment list, distinct from the nested order's payments.
        if (Lists.isNotEmpty(vo.getPayList())) {
            List<OrderPayDB> orderPayList = convertPayVOList(vo.getPayList());
            aptOrderDB.setPickUpOrderPayList(orderPayList);
        }

        return aptOrderDB;
    }

    /**
     * Maps a value-added service order to its row. Each fee falls back to "0.0000" when null, but
     * point is read without a check and must be set. The points status is always written as "S",
     * whatever the value object holds, and shiftStatus starts at "N".
     */
    public static VasOrderDB convertVasOrder(OrderVO orderVO) {
        VasOrderDB vasOrderDB = new VasOrderDB();
        vasOrderDB.setOrgCode(orderVO.getOrgCode());
        vasOrderDB.setPosNo(orderVO.getPosNo());
        vasOrderDB.setErpPosNo(orderVO.getErpPosNo());
        vasOrderDB.setOrderNo(orderVO.getOrderNo());
        vasOrderDB.setTransType(orderVO.getTransType());
        vasOrderDB.setOrderType(orderVO.getOrderType());
        vasOrderDB.setCasherId(orderVO.getCasherId());
        vasOrderDB.setCasherCode(orderVO.getCasherCode());
        vasOrderDB.setCasherName(orderVO.getCasherName());
        vasOrderDB.setBillDate(orderVO.getBillDate());
        vasOrderDB.setSaleTime(orderVO.getSaleTime());
        if (!Objects.isNull(orderVO.getVipVO())) {
            vasOrderDB.setVipCard(orderVO.getVipVO().getCardFaceNo());
            vasOrderDB.setVipMobile(orderVO.getVipVO().getMobile());
        }
        vasOrderDB.setSourceOrderNo(orderVO.getSourceOrderNo());
        vasOrderDB.setTotalFee(orderVO.getTotalFee() == null ? "0.0000" : orderVO.getTotalFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
        vasOrderDB.setActualFee(orderVO.getActualFee() == null ? "0.0000" : orderVO.getActualFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
        vasOrderDB.setPayFee(orderVO.getPayFee() == null ? "0.0000" : orderVO.getPayFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
        vasOrderDB.setChgFee(orderVO.getChgFee() == null ? "0.0000" : orderVO.getChgFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
        vasOrderDB.setDiscFee(orderVO.getDiscFee() != null ? orderVO.getDiscFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString() : "0.0000");
        vasOrderDB.setPoint(orderVO.getPoint().doubleValue());
        vasOrderDB.setWztStatus(StrKit.isBlank(orderVO.getWztStatus()) ? "N" : orderVO.getWztStatus());
        vasOrderDB.setWjfStatus("S");
        vasOrderDB.setStatus(orderVO.getStatus());
        vasOrderDB.setWorkNo(orderVO.getWorkNo());
        vasOrderDB.setRemark(orderVO.getRemark());
        vasOrderDB.setMsg(orderVO.getMsg());
        vasOrderDB.setVasCode(orderVO.getVasCode());
        vasOrderDB.setVasCodeName(orderVO.getVasCodeName());
        vasOrderDB.setShiftStatus("N");
        return vasOrderDB;
    }

    /**
     * Training-mode counterpart of convertVasOrder. It has the same fee fallbacks, the same
     * required point and the fixed "S" points status, but no shift status.
     */
    public static VasOrderTrainDB convertVasOrderTrain(OrderVO orderVO) {
        VasOrderTrainDB orderTrainDB = new VasOrderTrainDB();
        orderTrainDB.setOrgCode(orderVO.getOrgCode());
        orderTrainDB.setPosNo(orderVO.getPosNo());
        orderTrainDB.setErpPosNo(orderVO.getErpPosNo());
        orderTrainDB.setOrderNo(orderVO.getOrderNo());
        orderTrainDB.setTransType(orderVO.getTransType());
        orderTrainDB.setOrderType(orderVO.getOrderType());
        orderTrainDB.setCasherId(orderVO.getCasherId());
        orderTrainDB.setCasherCode(orderVO.getCasherCode());
        orderTrainDB.setCasherName(orderVO.getCasherName());
        orderTrainDB.setBillDate(orderVO.getBillDate());
        orderTrainDB.setSaleTime(orderVO.getSaleTime());
        if (!Objects.isNull(orderVO.getVipVO())) {
            orderTrainDB.setVipCard(orderVO.getVipVO().getCardFaceNo());
            orderTrainDB.setVipMobile(orderVO.getVipVO().getMobile());
        }
        orderTrainDB.setSourceOrderNo(orderVO.getSourceOrderNo());
        orderTrainDB.setTotalFee(orderVO.getTotalFee() == null ? "0.0000"
                : orderVO.getTotalFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
        orderTrainDB.setActualFee(orderVO.getActualFee() == null ? "0.0000"
                : orderVO.getActualFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
        orderTrainDB.setPayFee(orderVO.getPayFee() == null ? "0.0000"
                : orderVO.getPayFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
        orderTrainDB.setChgFee(orderVO.getChgFee() == null ? "0.0000"
                : orderVO.getChgFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
        orderTrainDB.setDiscFee(orderVO.getDiscFee() != null ? orderVO.getDiscFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString() : "0.0000");
        orderTrainDB.setPoint(orderVO.getPoint().doubleValue());
        orderTrainDB.setWztStatus(StrKit.isBlank(orderVO.getWztStatus()) ? "N" : orderVO.getWztStatus());
        orderTrainDB.setWjfStatus("S");
        orderTrainDB.setStatus(orderVO.getStatus());
        orderTrainDB.setWorkNo(orderVO.getWorkNo());
        orderTrainDB.setRemark(orderVO.getRemark());
        orderTrainDB.setMsg(orderVO.getMsg());
        orderTrainDB.setVasCode(orderVO.getVasCode());
        orderTrainDB.setVasCodeName(orderVO.getVasCodeName());
        return orderTrainDB;
    }

    /**
     * Reverses convertVasOrder. Fee texts go straight into new BigDecimal, so each must be a
     * non-null number string; rows written by convertVasOrder meet this through their "0.0000"
     * fallbacks. A VipVO is set only when a mobile or card is present; otherwise none is set. The
     * status flags are fixed at "N" and "S", with the remaining one defaulting to "N" when blank.
     */
    public static OrderVO convertVasOrder(VasOrderDB vasOrderDB) {
        OrderVO orderVO = new OrderVO();
        orderVO.setOrgCode(vasOrderDB.getOrgCode());
        orderVO.setPosNo(vasOrderDB.getPosNo());
        orderVO.setErpPosNo(vasOrderDB.getErpPosNo());
        orderVO.setOrderNo(vasOrderDB.getOrderNo());
        orderVO.setTransType(vasOrderDB.getTransType());
        orderVO.setOrderType(vasOrderDB.getOrderType());
        orderVO.setCasherId(vasOrderDB.getCasherId());
        orderVO.setCasherCode(vasOrderDB.getCasherCode());
        orderVO.setCasherName(vasOrderDB.getCasherName());
        orderVO.setBillDate(vasOrderDB.getBillDate());
        orderVO.setSaleTime(vasOrderDB.getSaleTime());
        if (StrKit.isNotEmpty(vasOrderDB.getVipMobile()) || StrKit.isNotEmpty(vasOrderDB.getVipCard())) {
            VipVO vipVO = new VipVO();
            vipVO.setMobile(vasOrderDB.getVipMobile());
            vipVO.setCardFaceNo(vasOrderDB.getVipCard());
            orderVO.setVipVO(vipVO);
        }
        orderVO.setSourceOrderNo(vasOrderDB.getSourceOrderNo());
        orderVO.setTotalFee(new BigDecimal(vasOrderDB.getTotalFee()));
        orderVO.setActualFee(new BigDecimal(vasOrderDB.getActualFee()));
        orderVO.setPayFee(new BigDecimal(vasOrderDB.getPayFee()));
        orderVO.setChgFee(new BigDecimal(vasOrderDB.getChgFee()));
        orderVO.setDiscFee(new BigDecimal(vasOrderDB.getDiscFee()));
        orderVO.setPoint(Calculate.create(vasOrderDB.getPoint()).bd());
        orderVO.setWtkStatus("N");
        orderVO.setWztStatus(!StrKit.isBlank(vasOrderDB.getWztStatus()) ? vasOrderDB.getWztStatus() : "N");
        orderVO.setWjfStatus("S");
        orderVO.setStatus(vasOrderDB.getStatus());
        orderVO.setWorkNo(vasOrderDB.getWorkNo());
        orderVO.setRemark(vasOrderDB.getRemark());
        orderVO.setMsg(vasOrderDB.getMsg());
        orderVO.setVasCode(vasOrderDB.getVasCode());
        orderVO.setVasCodeName(vasOrderDB.getVasCodeName());
        orderVO.setExist(true);
        return orderVO;
    }

    /**
     * Value-added service payment rows. The payment list must be non-null because its size is read
     * first. Only the basic fields and five fees are written, each null fee becoming "0.0000",
     * with no json, card or receipt column.
     */
    public static List<VasOrderPayDB> convertVasPayVO(OrderVO orderVO) {
        List<VasOrderPayDB> list = new ArrayList<>(orderVO.getPayList().size());
        for (OrderPayVO orderPayVO : orderVO.getPayList()) {
            VasOrderPayDB orderPayDB = new VasOrderPayDB();
            orderPayDB.setOrderNo(orderPayVO.getOrderNo());                     // 订单编号
            orderPayDB.setPayIdx(orderPayVO.getPayIdx());                       // 支付方式编号
            orderPayDB.setPayCode(orderPayVO.getPayCode());
            orderPayDB.setPayName(orderPayVO.getPayName());
            orderPayDB.setErpCode(orderPayVO.getErpCode());
            orderPayDB.setErpName(orderPayVO.getErpName());
            orderPayDB.setChanCode(orderPayVO.getChanCode());
            orderPayDB.setChanName(orderPayVO.getChanName());
            orderPayDB.setPayReq(orderPayVO.getPayReq());
            orderPayDB.setPaySeq(orderPayVO.getPaySeq());
            orderPayDB.setTotalFee(orderPayVO.getTotalFee() == null ? "0.0000"
                    : orderPayVO.getTotalFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
            orderPayDB.setPayFee(orderPayVO.getPayFee() == null ? "0.0000"
                    : orderPayVO.getPayFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
            orderPayDB.setDiscFee(orderPayVO.getDiscFee() == null ? "0.0000"
                    : orderPayVO.getDiscFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
            orderPayDB.setChgFee(orderPayVO.getChangeFee() == null ? "0.0000"
                    : orderPayVO.getChangeFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
            orderPayDB.setActualFee(orderPayVO.getActualFee() != null ?
                    orderPayVO.getActualFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString() : "0.0000");
            orderPayDB.setPayTime(orderPayVO.getPayTime());
            orderPayDB.setRemark(orderPayVO.getRemark());
            list.add(orderPayDB);
        }
        return list;
    }

    /**
     * Training-mode counterpart of convertVasPayVO. It writes the same fields except the actual
     * fee.
     */
    public static List<VasOrderPayTrainDB> convertVasPayTrainVO(OrderVO orderVO) {
        List<VasOrderPayTrainDB> list = new ArrayList<>(orderVO.getPayList().size());
        for (OrderPayVO orderPayVO : orderVO.getPayList()) {
            VasOrderPayTrainDB orderPayDB = new VasOrderPayTrainDB();
            orderPayDB.setOrderNo(orderPayVO.getOrderNo());                     // 订单编号
            orderPayDB.setPayIdx(orderPayVO.getPayIdx());                       // 支付方式编号
            orderPayDB.setPayCode(orderPayVO.getPayCode());
            orderPayDB.setPayName(orderPayVO.getPayName());
            orderPayDB.setErpCode(orderPayVO.getErpCode());
            orderPayDB.setErpName(orderPayVO.getErpName());
            orderPayDB.setChanCode(orderPayVO.getChanCode());
            orderPayDB.setChanName(orderPayVO.getChanName());
            orderPayDB.setPayReq(orderPayVO.getPayReq());
            orderPayDB.setPaySeq(orderPayVO.getPaySeq());
            orderPayDB.setTotalFee(orderPayVO.getTotalFee() == null ? "0.0000"
                    : orderPayVO.getTotalFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
            orderPayDB.setPayFee(orderPayVO.getPayFee() == null ? "0.0000"
                    : orderPayVO.getPayFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
            orderPayDB.setDiscFee(orderPayVO.getDiscFee() == null ? "0.0000"
                    : orderPayVO.getDiscFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
            orderPayDB.setChgFee(orderPayVO.getChangeFee() != null ?
                    orderPayVO.getChangeFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString() : "0.0000");
            orderPayDB.setPayTime(orderPayVO.getPayTime());
            orderPayDB.setRemark(orderPayVO.getRemark());
            list.add(orderPayDB);
        }
        return list;
    }


    /**
     * The caller supplies the payment mode instead of this method looking it up by pay code; a
     * null mode leaves payment unset.
     */
    public static OrderPayVO convertVasOrderPayVO(VasOrderPayDB orderPayDB, PayModeVO payModeVO) {
        OrderPayVO orderPayVO = new OrderPayVO();
        orderPayVO.setOrderPayId(orderPayDB.getOrderPayId());                     // 订单支付ID
        orderPayVO.setOrderNo(orderPayDB.getOrderNo());                     // 订单编号
        orderPayVO.setPayIdx(orderPayDB.getPayIdx());                       // 支付方式编号
        orderPayVO.setPayCode(orderPayDB.getPayCode());
        orderPayVO.setPayName(orderPayDB.getPayName());
        orderPayVO.setErpCode(orderPayDB.getErpCode());
        orderPayVO.setErpName(orderPayDB.getErpName());
        orderPayVO.setChanCode(orderPayDB.getChanCode());
        orderPayVO.setChanName(orderPayDB.getChanName());
        orderPayVO.setPayReq(orderPayDB.getPayReq());
        orderPayVO.setPaySeq(orderPayDB.getPaySeq());
        orderPayVO.setTotalFee(Calculate.create(orderPayDB.getTotalFee()).bd());
        orderPayVO.setPayFee(Calculate.create(orderPayDB.getPayFee()).bd());
        orderPayVO.setDiscFee(Calculate.create(orderPayDB.getDiscFee()).bd());
        orderPayVO.setChangeFee(Calculate.create(orderPayDB.getChgFee()).bd());
        orderPayVO.setActualFee(Calculate.create(orderPayDB.getActualFee()).bd());
        orderPayVO.setPayTime(orderPayDB.getPayTime());
        orderPayVO.setRemark(orderPayDB.getRemark());
        if (payModeVO != null) {
            orderPayVO.setPayment(payModeVO);
        }
        return orderPayVO;
    }

    /**
     * Copies a default device configuration entry field by field; nothing is converted or
     * defaulted.
     */
    public static DevConfDefaultVO convertDevConfDefaultVO(DevConfDefaultDB devConfDB) {
        DevConfDefaultVO devConfVO = new DevConfDefaultVO();
        devConfVO.setItemId(devConfDB.getItemId());
        devConfVO.setScope(devConfDB.getScope()).setParentId(devConfDB.getParentId());
        devConfVO.setItemCode(devConfDB.getItemCode()).setItemName(devConfDB.getItemName());
        devConfVO.setItemType(devConfDB.getItemType()).setItemValue(devConfDB.getItemValue());
        devConfVO.setDesc(devConfDB.getDesc());
        devConfVO.setConfId(devConfDB.getConfId());
        devConfVO.setGroupId(devConfDB.getGroupId());
        devConfVO.setBlockId(devConfDB.getBlockId());

        return devConfVO;
    }

    /**
     * Snapshots a suspended cart's header. The time is stamped as now, and the cashier comes from
     * CasherVO, which must be non-null. VIP data is flattened, with labels and point plans stored
     * as JSON text. The vipCard column holds the VIP code, which convertPauseOrderVO reads back
     * into vipCode.
     */
    public static OrderPauseDB getOrderPauseDB(PauseOrderVO pauseOrderVO) {
        OrderPauseDB orderPauseDB = new OrderPauseDB();
        orderPauseDB.setCasherId(pauseOrderVO.getCasherVO().getCasherId());
        orderPauseDB.setCashierCode(pauseOrderVO.getCasherVO().getCasherCode());
        orderPauseDB.setCashierName(pauseOrderVO.getCasherVO().getCasherName());
        orderPauseDB.setTime(new Date());
        orderPauseDB.setMaxLineNo(pauseOrderVO.getMaxLineNo());
        orderPauseDB.setQuantity(pauseOrderVO.getQuantity());
        orderPauseDB.setActualFee(Calculate.create(pauseOrderVO.getActualFee()).toString());

        orderPauseDB.setSourceOrderNo(pauseOrderVO.getSourceOrderNo());
        orderPauseDB.setPauseOrderType(pauseOrderVO.getPauseOrderType());

        if (!Objects.isNull(pauseOrderVO.getVip())) {
            orderPauseDB.setVipCard(pauseOrderVO.getVip().getVipCode());
            orderPauseDB.setVipMobile(pauseOrderVO.getVip().getMobile());
            orderPauseDB.setCardFaceNo(pauseOrderVO.getVip().getCardFaceNo());
            orderPauseDB.setGender(pauseOrderVO.getVip().getGender());
            orderPauseDB.setVipName(pauseOrderVO.getVip().getVipName());
            orderPauseDB.setVipLabels(JSON.toJSONString(pauseOrderVO.getVip().getLables()));

            orderPauseDB.setTicketCount(pauseOrderVO.getVip().getTicketCount());
            orderPauseDB.setPointPlanList(JSON.toJSONString(pauseOrderVO.getVip().getPointPlanList()));
            orderPauseDB.setGrowthCurrent(pauseOrderVO.getVip().getGrowthCurrent());
            orderPauseDB.setVipLevelCode(pauseOrderVO.getVip().getVipLevelCode());
            orderPauseDB.setVipLevelName(pauseOrderVO.getVip().getVipLevelName());
            // Points and balance are stored through Calculate's text form, not scaled to a
            // configured precision.
            orderPauseDB.setVipJf(Calculate.create(pauseOrderVO.getVip().getVipJf()).toString());
            orderPauseDB.setBalance(Calculate.create(pauseOrderVO.getVip().getBalance()).toString());
            orderPauseDB.setCanDisc(pauseOrderVO.getVip().getCanDisc());
            orderPauseDB.setCanJf(pauseOrderVO.getVip().getCanJf());
            // Birthday and plus levels are written only when present, so otherwise those columns
            // keep the defaults of a new row.
            if (!Objects.isNull(pauseOrderVO.getVip().getBirthDay())) {
                orderPauseDB.setBirthDay(pauseOrderVO.getVip().getBirthDay());
            }
            if (Lists.isNotEmpty(pauseOrderVO.getVip().getPlusLevelList())) {
                orderPauseDB.setPlusLevelList(JSON.toJSONString(pauseOrderVO.getVip().getPlusLevelList()));
            }
        }
        return orderPauseDB;
    }

    /**
     * Training-mode counterpart of getOrderPauseDB. It writes no source order number, pause type,
     * ticket count, point plans, growth value or labels.
     */
    public static OrderPauseTrainDB getOrderPauseTrainDB(PauseOrderVO pauseOrderVO) {
        OrderPauseTrainDB orderPauseDB = new OrderPauseTrainDB();
        orderPauseDB.setCasherId(pauseOrderVO.getCasherVO().getCasherId());
        orderPauseDB.setCashierCode(pauseOrderVO.getCasherVO().getCasherCode());
        orderPauseDB.setCashierName(pauseOrderVO.getCasherVO().getCasherName());
        orderPauseDB.setTime(new Date());
        orderPauseDB.setMaxLineNo(pauseOrderVO.getMaxLineNo());
        orderPauseDB.setQuantity(pauseOrderVO.getQuantity());
        orderPauseDB.setActualFee(Calculate.create(pauseOrderVO.getActualFee()).toString());

        if (!Objects.isNull(pauseOrderVO.getVip())) {
            orderPauseDB.setVipCard(pauseOrderVO.getVip().getVipCode());
            orderPauseDB.setVipMobile(pauseOrderVO.getVip().getMobile());
            orderPauseDB.setCardFaceNo(pauseOrderVO.getVip().getCardFaceNo());
            orderPauseDB.setGender(pauseOrderVO.getVip().getGender());
            orderPauseDB.setVipName(pauseOrderVO.getVip().getVipName());
            orderPauseDB.setVipLevelCode(pauseOrderVO.getVip().getVipLevelCode());
            orderPauseDB.setVipLevelName(pauseOrderVO.getVip().getVipLevelName());
            orderPauseDB.setVipJf(Calculate.create(pauseOrderVO.getVip().getVipJf()).toString());
            orderPauseDB.setBalance(Calculate.create(pauseOrderVO.getVip().getBalance()).toString());
            orderPauseDB.setCanDisc(pauseOrderVO.getVip().getCanDisc());
            orderPauseDB.setCanJf(pauseOrderVO.getVip().getCanJf());
            if (!Objects.isNull(pauseOrderVO.getVip().getBirthDay())) {
                orderPauseDB.setBirthDay(pauseOrderVO.getVip().getBirthDay());
            }
            if (Lists.isNotEmpty(pauseOrderVO.getVip().getPlusLevelList())) {
                orderPauseDB.setPlusLevelList(JSON.toJSONString(pauseOrderVO.getVip().getPlusLevelList()));
            }
        }
        return orderPauseDB;
    }

    /**
     * Converts one cart line of a suspended order, linked to its header by pauseID. The product
     * value object must be non-null. Its identifying fields get their own columns, and the whole
     * object is also kept as JSON in skuPluJson, alongside the two discount lists as JSON arrays.
     * Quantity and original quantity use the quantity precision, price uses the price precision,
     * and the other money fields use the amount precision, with "0.0000" for nulls.
     */
    public static CartProductDB convertCartProductDB(CartProductVO cartProductVO, Long pauseID) {
        CartProductDB cartProductDB = new CartProductDB();
        cartProductDB.setPauseId(pauseID);
        cartProductDB.setPluId(cartProductVO.getPluSkuVO().getPluId());
        cartProductDB.setPluName(cartProductVO.getPluSkuVO().getPluName());
        cartProductDB.setPluCode(cartProductVO.getPluSkuVO().getPluCode());
        cartProductDB.setBarCode(cartProductVO.getPluSkuVO().getBarCode());
        cartProductDB.setScanCode(cartProductVO.getScanCode());
        cartProductDB.setQty(cartProductVO.getQty() == null ? "0.0000"
                : cartProductVO.getQty().setScale(AppLife.getInstance().getNumCot(), RoundingMode.HALF_UP).toPlainString());
        cartProductDB.setPrice(cartProductVO.getPrice() == null ? "0.0000"
                : cartProductVO.getPrice().setScale(AppLife.getInstance().getPriceCot(), RoundingMode.HALF_UP).toPlainString());
        cartProductDB.setSalePrice(cartProductVO.getSalePrice() == null ? "0.0000"
                : cartProductVO.getSalePrice().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
        cartProductDB.setTotalFee(cartProductVO.getTotalFee() == null ? "0.0000"
                : cartProductVO.getTotalFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
        cartProductDB.setActualFee(cartProductVO.getActualFee() == null ? "0.0000"
                : cartProductVO.getActualFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
        cartProductDB.setDiscFee(cartProductVO.getDiscFee() == null ? "0.0000"
                : cartProductVO.getDiscFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
        cartProductDB.setRoundFee(cartProductVO.getRoundFee() == null ? "0.0000"
                : cartProductVO.getRoundFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
        cartProductDB.setTime(cartProductVO.getTime());
        cartProductDB.setSellerId(cartProductVO.getSellerId());
        cartProductDB.setSellerCode(cartProductVO.getSellerCode());
        cartProductDB.setSellerName(cartProductVO.getSellerName());
        cartProductDB.setLineNo(cartProductVO.getLineNo());
        cartProductDB.setOriLineNo(cartProductVO.getOriLineNo());
        cartProductDB.setRemark(cartProductVO.getRemark());
        cartProductDB.setWeigh(cartProductVO.getWeigh());
        cartProductDB.setWeighPiece(cartProductVO.getWeighPiece());
        cartProductDB.setVipPrice(Calculate.create(cartProductVO.getVipPrice()).toString());
        cartProductDB.setIsRefund(cartProductVO.isRefund());
        cartProductDB.setIsRefundAll(cartProductVO.isRefundAll());
        cartProductDB.setCxBillNo(cartProductVO.getCxBillNo());
        cartProductDB.setVipBillNo(cartProductVO.getVipBillNo());
        cartProductDB.setSalerBillNo(cartProductVO.getSalerBillNo());
        cartProductDB.setFlag(cartProductVO.getFlag());
        cartProductDB.setAuthNo(cartProductVO.getAuthNo());
        cartProductDB.setOriQty(cartProductVO.getOriQty() == null ? "0.0000"
                : cartProductVO.getOriQty().setScale(AppLife.getInstance().getNumCot(), RoundingMode.HALF_UP).toPlainString());
        cartProductDB.setOriAactualFee(cartProductVO.getOriAactualFee() != null ?
                cartProductVO.getOriAactualFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString() : "0.0000");
        cartProductDB.setIsEditPrice(cartProductVO.getIsEditPrice());
        cartProductDB.setSkuPluJson(JSONObject.toJSONString(cartProductVO.getPluSkuVO()));
        cartProductDB.setDiscJson(JSONArray.toJSONString(cartProductVO.getDiscList()));
        cartProductDB.setPosDiscJson(JSONArray.toJSONString(cartProductVO.getPosDiscList()));
        cartProductDB.setAuthNo(cartProductVO.getAuthNo());
        cartProductDB.setSaleType(cartProductVO.getSaleType());

        cartProductDB.setReason(cartProductVO.getReason());
        cartProductDB.setReasonMsg(cartProductVO.getReasonMsg());
        return cartProductDB;
    }

    /**
     * Training-mode counterpart of convertCartProductDB. It writes no original line number and no
     * reason fields.
     */
    public static CartProductTrainDB convertCartProductTrainDB(CartProductVO cartProductVO, Long pauseID) {
        CartProductTrainDB cartProductDB = new CartProductTrainDB();
        cartProductDB.setPauseId(pauseID);
        cartProductDB.setPluId(cartProductVO.getPluSkuVO().getPluId());
        cartProductDB.setPluName(cartProductVO.getPluSkuVO().getPluName());
        cartProductDB.setPluCode(cartProductVO.getPluSkuVO().getPluCode());
        cartProductDB.setBarCode(cartProductVO.getPluSkuVO().getBarCode());
        cartProductDB.setScanCode(cartProductVO.getScanCode());
        cartProductDB.setQty(cartProductVO.getQty() == null ? "0.0000"
                : cartProductVO.getQty().setScale(AppLife.getInstance().getNumCot(), RoundingMode.HALF_UP).toPlainString());
        cartProductDB.setPrice(cartProductVO.getPrice() == null ? "0.0000"
                : cartProductVO.getPrice().setScale(AppLife.getInstance().getPriceCot(), RoundingMode.HALF_UP).toPlainString());
        cartProductDB.setSalePrice(cartProductVO.getSalePrice() == null ? "0.0000"
                : cartProductVO.getSalePrice().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
        cartProductDB.setTotalFee(cartProductVO.getTotalFee() == null ? "0.0000"
                : cartProductVO.getTotalFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
        cartProductDB.setActualFee(cartProductVO.getActualFee() == null ? "0.0000"
                : cartProductVO.getActualFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
        cartProductDB.setDiscFee(cartProductVO.getDiscFee() == null ? "0.0000"
                : cartProductVO.getDiscFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
        cartProductDB.setRoundFee(cartProductVO.getRoundFee() == null ? "0.0000"
                : cartProductVO.getRoundFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString());
        cartProductDB.setTime(cartProductVO.getTime());
        cartProductDB.setSellerId(cartProductVO.getSellerId());
        cartProductDB.setSellerCode(cartProductVO.getSellerCode());
        cartProductDB.setSellerName(cartProductVO.getSellerName());
        cartProductDB.setLineNo(cartProductVO.getLineNo());
        cartProductDB.setRemark(cartProductVO.getRemark());
        cartProductDB.setWeigh(cartProductVO.getWeigh());
        cartProductDB.setWeighPiece(cartProductVO.getWeighPiece());
        cartProductDB.setVipPrice(Calculate.create(cartProductVO.getVipPrice()).toString());
        cartProductDB.setIsRefund(cartProductVO.isRefund());
        cartProductDB.setIsRefundAll(cartProductVO.isRefundAll());
        cartProductDB.setCxBillNo(cartProductVO.getCxBillNo());
        cartProductDB.setVipBillNo(cartProductVO.getVipBillNo());
        cartProductDB.setSalerBillNo(cartProductVO.getSalerBillNo());
        cartProductDB.setFlag(cartProductVO.getFlag());
        cartProductDB.setOriQty(cartProductVO.getOriQty() == null ? "0.0000"
                : cartProductVO.getOriQty().setScale(AppLife.getInstance().getNumCot(), RoundingMode.HALF_UP).toPlainString());
        cartProductDB.setOriAactualFee(cartProductVO.getOriAactualFee() != null ?
                cartProductVO.getOriAactualFee().setScale(AppLife.getInstance().getAmountCot(), RoundingMode.HALF_UP).toPlainString() : "0.0000");
        cartProductDB.setIsEditPrice(cartProductVO.getIsEditPrice());
        cartProductDB.setSkuPluJson(JSONObject.toJSONString(cartProductVO.getPluSkuVO()));
        cartProductDB.setDiscJson(JSONArray.toJSONString(cartProductVO.getDiscList()));
        cartProductDB.setPosDiscJson(JSONArray.toJSONString(cartProductVO.getPosDiscList()));
        cartProductDB.setAuthNo(cartProductVO.getAuthNo());
        cartProductDB.setSaleType(cartProductVO.getSaleType());

        return cartProductDB;
    }

    /**
     * Restoring a cart line from its row is handled entirely by CartProductVO's builder.
     */
    public static CartProductVO convertCartProductVO(CartProductDB cartProductDB) {
        return CartProductVO.newCartProductBuilder().build(cartProductDB);
    }


    /**
     * The training row goes to the same builder as the normal row.
     */
    public static CartProductVO convertCartProductTrainVO(CartProductTrainDB cartProductDB) {
        return CartProductVO.newCartProductBuilder().build(cartProductDB);
    }

    /**
     * Reverses getOrderPauseDB. A VipVO is always attached, even when the pause had no VIP, and
     * the cashier gets a code and name but no id. If the plus-level JSON fails to parse, the error
     * is swallowed and plusVip is left unset; otherwise plusVip is true only for a non-empty list.
     */
    public static PauseOrderVO convertPauseOrderVO(OrderPauseDB pauseDB) {
        PauseOrderVO pauseOrderVO = new PauseOrderVO();
        CasherVO casherVO = new CasherVO();
        VipVO vipVO = new VipVO();
        pauseOrderVO.setDate(pauseDB.getTime());
        pauseOrderVO.setMaxLineNo(pauseDB.getMaxLineNo());
        pauseOrderVO.setActualFee(Calculate.create(pauseDB.getActualFee()).bd());
        pauseOrderVO.setQuantity(pauseDB.getQuantity());
        pauseOrderVO.setPauseId(pauseDB.getPauseId());
        pauseOrderVO.setSerialNo(pauseDB.getSerialNo());
        pauseOrderVO.setSourceOrderNo(pauseDB.getSourceOrderNo());
        pauseOrderVO.setPauseOrderType(pauseDB.getPauseOrderType());
        casherVO.setCasherCode(pauseDB.getCashierCode());
        casherVO.setCasherName(pauseDB.getCashierName());
        pauseOrderVO.setCasherVO(casherVO);
        vipVO.setVipCode(pauseDB.getVipCard());
        vipVO.setCardFaceNo(pauseDB.getCardFaceNo());
        vipVO.setMobile(pauseDB.getVipMobile());
        vipVO.setGender(pauseDB.getGender());
        vipVO.setVipName(pauseDB.getVipName());
        vipVO.setVipLevelCode(pauseDB.getVipLevelCode());
        vipVO.setVipLevelName(pauseDB.getVipLevelName());
        vipVO.setCanDisc(pauseDB.getCanDisc());
        vipVO.setCanJf(pauseDB.getCanJf());
        vipVO.setBalance(Calculate.create(pauseDB.getBalance()).bd());
        vipVO.setVipJf(Calculate.create(pauseDB.getVipJf()).bd());

        vipVO.setTicketCount(pauseDB.getTicketCount());
        vipVO.setPointPlanList(JSON.parseArray(pauseDB.getPointPlanList(), PointPlanVO.class));
        vipVO.setGrowthCurrent(pauseDB.getGrowthCurrent());
        vipVO.setBirthDay(pauseDB.getBirthDay());
        vipVO.setLables(JSON.parseArray(pauseDB.getVipLabels(), String.class));
        try {
            vipVO.setPlusLevelList(JSON.parseArray(pauseDB.getPlusLevelList(), VipLevelVO.class));
            vipVO.setPlusVip(Lists.isNotEmpty(vipVO.getPlusLevelList()));
        } catch (Exception e) {

        }
        pauseOrderVO.setVip(vipVO);
        return pauseOrderVO;
    }

    /**
     * Training-mode counterpart of convertPauseOrderVO. It restores no source order number, pause
     * type, ticket count, point plans, growth value or labels, matching what getOrderPauseTrainDB
     * writes.
     */
    public static PauseOrderVO convertPauseOrderTrainVO(OrderPauseTrainDB pauseDB) {
        PauseOrderVO pauseOrderVO = new PauseOrderVO();
        CasherVO casherVO = new CasherVO();
        VipVO vipVO = new VipVO();
        pauseOrderVO.setDate(pauseDB.getTime());
        pauseOrderVO.setMaxLineNo(pauseDB.getMaxLineNo());
        pauseOrderVO.setActualFee(Calculate.create(pauseDB.getActualFee()).bd());
        pauseOrderVO.setQuantity(pauseDB.getQuantity());
        pauseOrderVO.setPauseId(pauseDB.getPauseId());
        pauseOrderVO.setSerialNo(pauseDB.getSerialNo());
        casherVO.setCasherCode(pauseDB.getCashierCode());
        casherVO.setCasherName(pauseDB.getCashierName());
        pauseOrderVO.setCasherVO(casherVO);
        vipVO.setVipCode(pauseDB.getVipCard());
        vipVO.setCardFaceNo(pauseDB.getCardFaceNo());
        vipVO.setMobile(pauseDB.getVipMobile());
        vipVO.setGender(pauseDB.getGender());
        vipVO.setVipName(pauseDB.getVipName());
        vipVO.setVipLevelCode(pauseDB.getVipLevelCode());
        vipVO.setVipLevelName(pauseDB.getVipLevelName());
        vipVO.setCanDisc(pauseDB.getCanDisc());
        vipVO.setCanJf(pauseDB.getCanJf());
        vipVO.setBalance(Calculate.create(pauseDB.getBalance()).bd());
        vipVO.setVipJf(Calculate.create(pauseDB.getVipJf()).bd());
        vipVO.setBirthDay(pauseDB.getBirthDay());
        try {
            vipVO.setPlusLevelList(JSON.parseArray(pauseDB.getPlusLevelList(), VipLevelVO.class));
            vipVO.setPlusVip(Lists.isNotEmpty(vipVO.getPlusLevelList()));
        } catch (Exception e) {

        }
        pauseOrderVO.setVip(vipVO);
        return pauseOrderVO;
    }

    /**
     * Plain product mapping. Unlike toSkuVO, it copies class name, brand name and symbol, leaves
     * salePrice and supplier unset, passes dotDecimal through even when null, and runs no
     * shelf-life check.
     */
    public static PluSkuVO convertPluSkuVO(PluSkuDB pluSkuDB) {
        PluSkuVO pluSkuVO = new PluSkuVO();
        pluSkuVO.setPluId(pluSkuDB.getPluId());
        pluSkuVO.setDepId(pluSkuDB.getDepId());
        pluSkuVO.setDepCode(pluSkuDB.getDepCode());
        pluSkuVO.setDepName(pluSkuDB.getDepName());
        pluSkuVO.setClsId(pluSkuDB.getClsId());
        pluSkuVO.setClsCode(pluSkuDB.getClsCode());
        pluSkuVO.setClsName(pluSkuDB.getClsName());
        pluSkuVO.setBrandCode(pluSkuDB.getBrandCode());
        pluSkuVO.setBrandName(pluSkuDB.getBrandName());
        pluSkuVO.setPluCode(pluSkuDB.getPluCode());
        pluSkuVO.setBarCode(pluSkuDB.getBarCode());
        pluSkuVO.setPluName(pluSkuDB.getPluName());
        pluSkuVO.setPluAlias(pluSkuDB.getPluAlias());
        pluSkuVO.setPluSymbo(pluSkuDB.getPluSymbo());
        pluSkuVO.setPrice(Calculate.create(pluSkuDB.getPrice()).bd());
        pluSkuVO.setVipPrice(Calculate.create(pluSkuDB.getVipPrice()).bd());
        pluSkuVO.setMinPrice(Calculate.create(pluSkuDB.getMinPrice()).bd());
        pluSkuVO.setMaxPrice(Calculate.create(pluSkuDB.getMaxPrice()).bd());
        pluSkuVO.setMinRefDays(pluSkuDB.getMinRefDays());
        pluSkuVO.setMaxRefDays(pluSkuDB.getMaxRefDays());
        pluSkuVO.setSpec(pluSkuDB.getSpec());
        pluSkuVO.setUnit(pluSkuDB.getUnit());
        pluSkuVO.setPluImg(pluSkuDB.getPluImg());
        pluSkuVO.setBgnDate(pluSkuDB.getBgnDate());
        pluSkuVO.setEndDate(pluSkuDB.getEndDate());
        pluSkuVO.setWeigh(pluSkuDB.getWeigh());
        pluSkuVO.setWeighPiece(pluSkuDB.getWeighPiece());
        pluSkuVO.setDotDecimal(pluSkuDB.getDotDecimal());
        pluSkuVO.setPromoDecimal(pluSkuDB.getPromoDecimal());
        pluSkuVO.setCanSale(pluSkuDB.getCanSale());
        pluSkuVO.setCanRef(pluSkuDB.getCanRef());
        pluSkuVO.setCanGive(pluSkuDB.getCanGive());
        pluSkuVO.setStatus(pluSkuDB.getStatus());
        pluSkuVO.setGrade(pluSkuDB.getGrade());
        pluSkuVO.setItemNo(pluSkuDB.getItemNo());
        pluSkuVO.setPlaceOrigin(pluSkuDB.getPlaceOrigin());
        pluSkuVO.setQuality(pluSkuDB.getQuality());
        return pluSkuVO;
    }

    /**
     * Copies each notice field as stored; nothing is converted or defaulted.
     */
    public static StoreNoticeVO convertNoticeVO(NoticeDB noticeDB) {
        StoreNoticeVO noticeVO = new StoreNoticeVO();
        noticeVO.setNoticeId(noticeDB.getNoticeId());
        noticeVO.setTitle(noticeDB.getTitle());
        noticeVO.setContent(noticeDB.getContent());
        noticeVO.setAutoVoice(noticeDB.getAutoVoice());
        noticeVO.setStatus(noticeDB.getStatus());
        noticeVO.setRecvTime(noticeDB.getRecvTime());
        noticeVO.setReadTime(noticeDB.getReadTime());
        noticeVO.setReadInd(noticeDB.getReadInd());
        noticeVO.setReadTime(noticeDB.getReadTime());
        noticeVO.setCashierId(noticeDB.getCashierId());
        noticeVO.setCashierCode(noticeDB.getCashierCode());
        noticeVO.setCashierName(noticeDB.getCashierName());
        noticeVO.setBgnTime(noticeDB.getBgnTime());
        noticeVO.setEndTime(noticeDB.getEndTime());
        noticeVO.setUploadStatus(noticeDB.getUploadStatus());
        return noticeVO;
    }

    /**
     * Turns an operation log entry into its row. When a cart product is attached, its PluSkuVO
     * must be non-null, because product code, name and barcode are read from it; a null product
     * price is written as "0.0000".
     */
    public static OperatingLogDB convertOperatingLogDB(LogVO vo) {

        OperatingLogDB operatingLogDB = new OperatingLogDB();
        CartProductVO productVO = vo.getProductVO();
        if (Objects.nonNull(productVO)) {
            PluSkuVO pluSkuVO = productVO.getPluSkuVO();
            operatingLogDB.setPluId(pluSkuVO.getPluId());
            operatingLogDB.setPluCode(pluSkuVO.getPluCode());
            operatingLogDB.setBarCode(pluSkuVO.getBarCode());
            operatingLogDB.setPluName(pluSkuVO.getPluName());
            operatingLogDB.setPluPrice(pluSkuVO.getPrice() == null ? "0.0000"
                    : pluSkuVO.getPrice().setScale(AppLife.getInstance().getPriceCot(), RoundingMode.HALF_UP).toPlainString());
        }
        // Both lists write the same olextInfo column. When both are non-empty, the payment list,
        // written second, is what the row keeps.
        if (Lists.isNotEmpty(vo.getProductList())) {
            operatingLogDB.setOlextInfo(JSONArray.toJSONString(vo.getProductList()));
        }

        if (Lists.isNotEmpty(vo.getOrderPayList())) {
            operatingLogDB.setOlextInfo(JSONArray.toJSONString(vo.getOrderPayList()));
        }

        // A missing operation time is replaced by the current time, so every row built here has
        // one.
        if (Objects.isNull(vo.getOprTime())) {
            operatingLogDB.setOprTime(DateTimes.Date.now());
        } else {
            operatingLogDB.setOprTime(vo.getOprTime());
        }
        operatingLogDB.setOprType(vo.getType());
        // The auth number and order number are each cut to their first 50 characters. A
        // 60-character order number, for example, keeps characters 0 through 49.
        if (StrKit.isNotEmpty(vo.getAuthCardNo()) && vo.getAuthCardNo().length() > 50) {
            operatingLogDB.setAuthNo(vo.getAuthCardNo().substring(0, 50));
        } else {
            operatingLogDB.setAuthNo(vo.getAuthCardNo());
        }

        if (StrKit.isNotEmpty(vo.getOrderNo()) && vo.getOrderNo().length() > 50) {
            operatingLogDB.setOrderNo(vo.getOrderNo().substring(0, 50));
        } else {
            operatingLogDB.setOrderNo(vo.getOrderNo());
        }
        operatingLogDB.setOprPrice(vo.getOprPrice());
        operatingLogDB.setOprQty(vo.getOprQty());
        operatingLogDB.setPluQty(vo.getPluQty());
        operatingLogDB.setRemark(vo.getRemark());
        return operatingLogDB;
    }

    /**
     * Builds the upload form of a log row. The org code prefers the app's current org code and
     * falls back to the row's value only when the current one is empty.
     */
    public static OperatingLogVo convertOperatingLogVo(OperatingLogDB operatingLogDB) {

        OperatingLogVo vo = new OperatingLogVo();
        vo.setOrgCode(StrKit.isEmpty(AppLife.getInstance().getOrgCode()) ? operatingLogDB.getOrgCode() : AppLife.getInstance().getOrgCode());
        vo.setPosNo(operatingLogDB.getPosNo());

        vo.setCasherCode(operatingLogDB.getCasherCode());
        vo.setCasherName(operatingLogDB.getCasherName());

        vo.setOprType(operatingLogDB.getOprType());
        vo.setAuthNo(operatingLogDB.getAuthNo());

        vo.setPluId(operatingLogDB.getPluId());
        vo.setPluCode(operatingLogDB.getPluCode());
        vo.setBarCode(operatingLogDB.getBarCode());
        vo.setPluName(operatingLogDB.getPluName());
        vo.setPluPrice(operatingLogDB.getPluPrice());

        vo.setOprPrice(operatingLogDB.getOprPrice());
        vo.setPluQty(operatingLogDB.getPluQty());
        vo.setOptQty(operatingLogDB.getOprQty());
        vo.setOprTime(operatingLogDB.getOprTime());
        vo.setRemark(operatingLogDB.getRemark());
        vo.setOrderNo(operatingLogDB.getOrderNo());
        vo.setOlextInfo(operatingLogDB.getOlextInfo());

        // 截取超长字段值
        if (StrKit.isNotEmpty(operatingLogDB.getOrderNo()) && operatingLogDB.getOrderNo().length() > 50) {
            vo.setOrderNo(operatingLogDB.getOrderNo().substring(0, 50));
        }
        // Product code is limited to 20 characters, while order and auth numbers allow 50. Each
        // check replaces the value copied above, so an over-long stored value is never passed on
        // in full.
        if (StrKit.isNotEmpty(operatingLogDB.getPluCode()) && operatingLogDB.getPluCode().length() > 20) {
            vo.setPluCode(operatingLogDB.getPluCode().substring(0, 20));
        }
        if (StrKit.isNotEmpty(operatingLogDB.getAuthNo()) && operatingLogDB.getAuthNo().length() > 50) {
            vo.setAuthNo(operatingLogDB.getAuthNo().substring(0, 50));
        }
        return vo;
    }

    /**
     * Copies a sync task row and derives nextDate as the stored date plus interval minutes. An
     * interval of 30, for example, gives a nextDate 30 minutes after the stored date. A null
     * interval, or a date that DateTimes cannot parse, leaves nextDate unset because the exception
     * is swallowed.
     */
    public static SyncTaskVO convertSyncTaskVO(SyncTaskDB taskDB) {
        SyncTaskVO vo = new SyncTaskVO();
        vo.setTaskCode(taskDB.getTaskCode());
        vo.setTaskName(taskDB.getTaskName());
        vo.setItemCode(taskDB.getItemCode());
        vo.setDate(taskDB.getDate());
        if (taskDB.getInterval() != null) {
            try {
                Date bgnDate = DateTimes.Date.from(taskDB.getDate());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(bgnDate);
                calendar.add(Calendar.MINUTE, taskDB.getInterval());
                vo.setNextDate(DateTimes.String.from(calendar.getTime()));
            } catch (Exception ignore) {
            }
        }
        vo.setIsIncrement(taskDB.getIsIncrement());
        vo.setInterval(taskDB.getInterval());
        vo.setStatus(taskDB.getStatus());
        vo.setIsTime(taskDB.getIsTime());
        vo.setPriority(taskDB.getPriority());
        return vo;
    }

    /**
     * Maps a CRM VIP record to the POS VIP object. pointCurrent, depositCurrent, vipLevel and
     * growthCurrent are used without null checks, so the record must supply all four. Points and
     * deposit pass through double before becoming BigDecimal.
     */
    public static VipVO convertVipVo(VipDataVo vo) {
        VipVO vipVO = new VipVO();
        // The card face number always takes the CRM VIP code. The certificate code, with blank
        // treated as empty, is passed to StrKit.replace with bounds 6 and 14 and the character '*'
        // before being stored as the ID card.
        vipVO.setMobile(vo.getMobile())
                .setVipName(vo.getVipName())
                .setBirthDay(vo.getBirthday())
                .setVipJf(BigDecimal.valueOf(vo.getPointCurrent().doubleValue()))
                .setBalance(BigDecimal.valueOf(vo.getDepositCurrent().doubleValue()))
                .setCardFaceNo(vo.getVipCode())
                .setDynamicCode(vo.getDynamicCodeQuery())
                .setIdCard(StrKit.replace(StrKit.defaultIfBlank(vo.getCertCode(), ""), 6, 14, '*'))
                .setTicketCount(Calculate.create(vo.getTicketCount()).iv());
        // For a dynamic-code lookup, the dynamic code becomes the VIP code and the password and
        // no-verify flags stay unset. Otherwise the VIP code is used, each flag is true only for
        // "1", and the no-verify amount limit is copied only when that flag is on.
        if (vo.getDynamicCodeQuery()) {
            vipVO.setVipCode(vo.getDynamicCode());
        } else {
            vipVO.setVipCode(vo.getVipCode());
            vipVO.setEnterPassWord(StrKit.equals("1", vo.getEnablePwd()));
            vipVO.setEnableNoVerify(StrKit.equals("1", vo.getEnableNoVerify()));
            if (vipVO.isEnableNoVerify()) {
                vipVO.setMaxNoVerifyAmount(Calculate.create(vo.getMaxNoVerifyAmount()).bd());
            }
        }
        // Without yearly point data, a single plan with account id "-1", named for the whole year,
        // holds all current points. Otherwise there is one plan per year, named as the year
        // followed by the year suffix and holding that year's points.
        List<PointPlanVO> pointPlans = new ArrayList<>();
        if (Lists.isEmpty(vo.getPointYearList())) {
            pointPlans.add(new PointPlanVO().setAccountId("-1").setAccountName("全年度").setPoints(vipVO.getVipJf()));
        } else {
            for (VipYearPointVO pnt : vo.getPointYearList()) {
                pointPlans.add(new PointPlanVO().setAccountId(pnt.getYear()).setAccountName(pnt.getYear() + "年度").setPoints(Calculate.create(pnt.getPoint()).bd()));
            }
        }
        vipVO.setPointPlanList(pointPlans);

        VipLevelVo vipLevel = vo.getVipLevel();
        List<VipLevelVo> plusVipLevelList = vo.getPlusVipLevelList();
        // canDisc is "N" only when the base level's price grade is "0" and no plus level has a
        // non-empty grade other than "0". For example, base grade "0" with one plus level of grade
        // "2" gives "Y", while base grade "0" with plus levels all "0" or empty gives "N".
        boolean isBlackJk = false;
        if (Lists.isNotEmpty(plusVipLevelList)) {
            isBlackJk = plusVipLevelList.stream().anyMatch(item ->
                    StrKit.isNotEmpty(item.getVipPricGrade()) && StrKit.notEquals(item.getVipPricGrade(), "0"));
        }

        vipVO.setVipLevelCode(vipLevel.getLevelCode())
                .setVipLevelName(vipLevel.getLevelName());
        vipVO.setCanDisc(StrKit.equals(vipLevel.getVipPricGrade(), "0") && !isBlackJk ? "N" : "Y");
        vipVO.setLables(vo.getLables());
        vipVO.setGrowthCurrent(vo.getGrowthCurrent().toString());
        // Each plus level is appended to the list returned by getPlusLevelList, so that list must
        // be non-null and accept additions. plusVip is set only here, so a record without plus
        // levels leaves it at its default.
        if (Lists.isNotEmpty(vo.getPlusVipLevelList())) {
            vipVO.setPlusVip(true);
            for (VipLevelVo bgVipLevel : vo.getPlusVipLevelList()) {
                VipLevelVO vipLevelVO = new VipLevelVO();
                vipLevelVO.setVipLevelCode(bgVipLevel.getLevelCode());
                vipLevelVO.setVipLevelName(bgVipLevel.getLevelName());
                vipLevelVO.setEndTime(bgVipLevel.getEndTime());
                vipVO.getPlusLevelList().add(vipLevelVO);
            }
        }
        return vipVO;
    }


    /**
     * Builds a new OrderPayVO by copying the listed fields one by one. Fields not set here keep
     * the defaults of a new object, including the order payment id, giveFee, childPayIdx,
     * refPayIdx, saleRevoke, verifyToken and useSkulineNums.
     */
    public static OrderPayVO copyPayVO(OrderPayVO orderPayVO) {
        OrderPayVO orderPay = new OrderPayVO();
        orderPay.setOrderNo(orderPayVO.getOrderNo());                     // 订单编号
        orderPay.setPayIdx(orderPayVO.getPayIdx());                       // 支付方式编号
        orderPay.setPayCode(orderPayVO.getPayCode());
        orderPay.setPayName(orderPayVO.getPayName());
        orderPay.setErpCode(orderPayVO.getErpCode());
        orderPay.setErpName(orderPayVO.getErpName());
        orderPay.setChanCode(orderPayVO.getChanCode());
        orderPay.setChanName(orderPayVO.getChanName());
        orderPay.setPayReq(orderPayVO.getPayReq());
        orderPay.setPaySeq(orderPayVO.getPaySeq());
        orderPay.setNeedPay(orderPayVO.getNeedPay());
        orderPay.setTotalFee(orderPayVO.getTotalFee());
        orderPay.setPayFee(orderPayVO.getPayFee());
        orderPay.setDiscFee(orderPayVO.getDiscFee());
        orderPay.setChangeFee(orderPayVO.getChangeFee());
        orderPay.setActualFee(orderPayVO.getActualFee());

        orderPay.setPrePayFee(orderPayVO.getPrePayFee());
        orderPay.setPreActualFee(orderPayVO.getPreActualFee());
        orderPay.setMerchCouponFee(orderPayVO.getMerchCouponFee());
        orderPay.setPayment(orderPayVO.getPayment());
        orderPay.setPayTime(orderPayVO.getPayTime());
        orderPay.setReceipt(orderPayVO.getReceipt());
        orderPay.setRemark(orderPayVO.getRemark());
        orderPay.setRefund(orderPayVO.isRefund());
        orderPay.setSalType(orderPayVO.getSalType());
        orderPay.setVasCode(orderPayVO.getVasCode());
        orderPay.setVasCodeName(orderPayVO.getVasCodeName());
        orderPay.setDetails(orderPayVO.getDetails());
        orderPay.setPayCard(orderPayVO.getPayCard());
        orderPay.setCardBalance(orderPayVO.getCardBalance());
        orderPay.setChanTransId(orderPayVO.getChanTransId());
        orderPay.setOpenId(orderPayVO.getOpenId());
        orderPay.setAuthCode(orderPayVO.getAuthCode());
        orderPay.setCallAPI(orderPayVO.isCallAPI());
        return orderPay;
    }

    /**
     * A null input gives a new empty list. Otherwise each detail is wrapped through
     * convertTicketVO, keeping the input order.
     */
    public static List<TicketVO> convertTicketVOList(List<TicketDetailVO> details) {
        if (details == null) {
            return new ArrayList<>();
        }
        return details.stream().map(DataConvert::convertTicketVO).collect(Collectors.toList());
    }

    /**
     * All mapping is left to the TicketVO constructor.
     */
    public static TicketVO convertTicketVO(TicketDetailVO detailVO) {
        return new TicketVO(detailVO);
    }

    /**
     * Copies a value-added item and turns its image bytes into Base64 text; a null image becomes
     * an empty string instead of null.
     */
    public static VasItemVO convertVasItemVO(VasItemDB vasItemDB) {
        VasItemVO vasItemVO = new VasItemVO();
        vasItemVO.setItemId(vasItemDB.getItemId());
        vasItemVO.setCode(vasItemDB.getCode());
        vasItemVO.setName(vasItemDB.getName());
        vasItemVO.setPriority(vasItemDB.getPriority());
        vasItemVO.setStatus(vasItemDB.getStatus());
        vasItemVO.setCreateBy(vasItemDB.getCreateBy());
        vasItemVO.setCreateDate(vasItemDB.getCreateDate());
        vasItemVO.setUpdateBy(vasItemDB.getUpdateBy());
        vasItemVO.setVasImg(Objects.isNull(vasItemDB.getVasImg()) ? "" : Base64.getEncoder().encodeToString(vasItemDB.getVasImg()));

        return vasItemVO;
    }

    /**
     * Builds a shift summary line. The displayed pay name can be expanded with channel or ERP
     * detail, and editFee comes from the payment mode's settings. Both lookups go through
     * Services, so device and pay services must be available.
     */
    public static ShiftRecordVO convertShiftRecordVO(ShiftRecordDB shiftRecordDB) {
        ShiftRecordVO shiftRecordVO = new ShiftRecordVO();
        shiftRecordVO.setShiftId(shiftRecordDB.getShiftId());
        shiftRecordVO.setShiftNo(shiftRecordDB.getShiftNo());
        shiftRecordVO.setPayCode(shiftRecordDB.getPayCode());
        shiftRecordVO.setPayName(shiftRecordDB.getPayName());
        shiftRecordVO.setTypeCode(shiftRecordDB.getTypeCode());

        shiftRecordVO.setOrgCode(shiftRecordDB.getOrgCode());
        shiftRecordVO.setPosNo(shiftRecordDB.getPosNo());
        shiftRecordVO.setCasherId(shiftRecordDB.getCasherId());
        shiftRecordVO.setCasherCode(shiftRecordDB.getCasherCode());
        shiftRecordVO.setCasherName(shiftRecordDB.getCasherName());
        shiftRecordVO.setTotalFee(Calculate.create(shiftRecordDB.getTotalFee()).bd());
        shiftRecordVO.setActualFee(Calculate.create(shiftRecordDB.getActualFee()).bd());
        shiftRecordVO.setShiftDate(shiftRecordDB.getShiftDate());

        // When the device setting "shiftRecordPayChanDetail" is "Y", pay code "03" is shown as
        // channel code and channel name, such as "C1-Name". Pay code "20" is shown as ERP code and
        // pay name. Other codes keep the stored pay name.
        if (StrKit.equals(Services.getInstance().getDeviceService().getDevConf().getConf("shiftRecordPayChanDetail"), "Y")) {
            if (StrKit.equals(shiftRecordDB.getPayCode(), "03")) {
                shiftRecordVO.setPayName(shiftRecordDB.getChanCode() + "-" + shiftRecordDB.getChanName());
            }
            if (StrKit.equals(shiftRecordDB.getPayCode(), "20")) {
                shiftRecordVO.setPayName(shiftRecordDB.getErpCode() + "-" + shiftRecordDB.getPayName());
            }
        }

        // editFee is true only when the pay mode's "is_edit_shift_fee" parameter is "Y". Without a
        // pay mode it is not set at all.
        PayModeVO payModeVO = Services.getInstance().getPayService().getPayMode(shiftRecordDB.getPayCode());
        if (payModeVO != null) {
            if (StrKit.equals("Y", payModeVO.getParam("is_edit_shift_fee"))) {
                shiftRecordVO.setEditFee(true);
            } else {
                shiftRecordVO.setEditFee(false);
            }
        }
        return shiftRecordVO;
    }

    /**
     * Reverses convertShiftRecordVO for the shared fields. Channel and ERP codes are not written,
     * and both fees are stored through Calculate's text form.
     */
    public static ShiftRecordDB convertShiftRecordDB(ShiftRecordVO shiftRecordVO) {
        ShiftRecordDB shiftRecordDB = new ShiftRecordDB();
        shiftRecordDB.setShiftId(shiftRecordVO.getShiftId());
        shiftRecordDB.setShiftNo(shiftRecordVO.getShiftNo());
        shiftRecordDB.setPayCode(shiftRecordVO.getPayCode());
        shiftRecordDB.setPayName(shiftRecordVO.getPayName());
        shiftRecordDB.setTypeCode(shiftRecordVO.getTypeCode());

        shiftRecordDB.setOrgCode(shiftRecordVO.getOrgCode());
        shiftRecordDB.setPosNo(shiftRecordVO.getPosNo());
        shiftRecordDB.setCasherId(shiftRecordVO.getCasherId());
        shiftRecordDB.setCasherCode(shiftRecordVO.getCasherCode());
        shiftRecordDB.setCasherName(shiftRecordVO.getCasherName());
        shiftRecordDB.setTotalFee(Calculate.create(shiftRecordVO.getTotalFee()).toString());
        shiftRecordDB.setActualFee(Calculate.create(shiftRecordVO.getActualFee()).toString());
        shiftRecordDB.setShiftDate(shiftRecordVO.getShiftDate());

        return shiftRecordDB;
    }

    /**
     * Creates one grant detail row per granted ticket, each tagged with the given order number.
     * The list must be non-null, and each ticketFee must be non-null because it is scaled, here to
     * the price precision rather than the amount precision.
     */
    public static List<DscTicketGrantDetailDB> convertTicketGrantDetailDB(List<TicketGrantDetailVO> ticketGrantDetailVOS, String orderNo) {
        List<DscTicketGrantDetailDB> ticketGrantDetailDBS = new ArrayList<>(ticketGrantDetailVOS.size());

        for (TicketGrantDetailVO vo : ticketGrantDetailVOS) {
            DscTicketGrantDetailDB dscTicketGrantDetailDB = new DscTicketGrantDetailDB();
            dscTicketGrantDetailDB.setDscName(vo.getDscName());
            dscTicketGrantDetailDB.setOrderNo(orderNo);
            dscTicketGrantDetailDB.setRemark(vo.getRemark());
            dscTicketGrantDetailDB.setTicketFee(vo.getTicketFee().setScale(AppLife.getInstance().getPriceCot(), RoundingMode.HALF_UP).toPlainString());
            dscTicketGrantDetailDB.setTicketNo(vo.getTicketNo());
            dscTicketGrantDetailDB.setTicketType(vo.getTicketType());
            dscTicketGrantDetailDB.setVolidEndTime(vo.getVolidEndTime());
            dscTicketGrantDetailDB.setVolidStartTime(vo.getVolidStartTime());
            ticketGrantDetailDBS.add(dscTicketGrantDetailDB);
        }

        return ticketGrantDetailDBS;
    }

    /**
     * Reverses convertTicketGrantDetailDB. The list must be non-null, and ticketFee is read back
     * with the price precision used when it was written.
     */
    public static List<TicketGrantDetailVO> convertTicketGrantDetailVO(List<DscTicketGrantDetailDB> ticketGrantDetailDBS) {
        List<TicketGrantDetailVO> ticketGrantDetailVOS = new ArrayList<>(ticketGrantDetailDBS.size());

        for (DscTicketGrantDetailDB dscTicketGrantDetailDB : ticketGrantDetailDBS) {
            TicketGrantDetailVO vo = new TicketGrantDetailVO();
            vo.setDscName(dscTicketGrantDetailDB.getDscName());
            vo.setRemark(dscTicketGrantDetailDB.getRemark());
            vo.setTicketFee(Calculate.create(dscTicketGrantDetailDB.getTicketFee()).bd(AppLife.getInstance().getPriceCot()));
            vo.setTicketNo(dscTicketGrantDetailDB.getTicketNo());
            vo.setTicketType(dscTicketGrantDetailDB.getTicketType());
            vo.setVolidEndTime(dscTicketGrantDetailDB.getVolidEndTime());
            vo.setVolidStartTime(dscTicketGrantDetailDB.getVolidStartTime());

            ticketGrantDetailVOS.add(vo);
        }

        return ticketGrantDetailVOS;
    }

    /**
     * Converts advertisement rows; the list must be non-null. Stored start and end texts are
     * expected in minute form, "yyyy-MM-dd HH:mm". Seconds are appended so that a start of 09:30
     * becomes 09:30:00 and an end of 09:30 becomes 09:30:59, which covers the whole final minute.
     */
    public static List<DevAdvVO> convertDevAdvVO(List<DevAdvDB> devAdvDBS) {

        List<DevAdvVO> DevAdvVOS = new ArrayList<>();

        for (DevAdvDB db : devAdvDBS) {
            DevAdvVO vo = new DevAdvVO();

            vo.setAdvId(db.getAdvId());
            vo.setAdvName(db.getAdvName());
            vo.setPosNo(db.getPosNo());
            vo.setErpPosNo(db.getErpPosNo());
            try {
                if (StrKit.isNotEmpty(db.getStartDate()))
                    vo.setStartDate(DateTimes.Date.from(db.getStartDate() + ":00", "yyyy-MM-dd HH:mm:ss"));
                if (StrKit.isNotEmpty(db.getEndDate()))
                    vo.setEndDate(DateTimes.Date.from(db.getEndDate() + ":59", "yyyy-MM-dd HH:mm:ss"));
            } catch (ParseException e) {
                // A parse failure is printed and the ad is still added. Because both parses share
                // one try, a bad start text also leaves the end date unset.
                e.printStackTrace();
            }
            vo.setMediaPath(db.getMediaPath());
            vo.setMediaType(db.getMediaType());
            vo.setPriority(db.getPriority());
            vo.setTimeType(db.getTimeType());
            vo.setShowTime(db.getShowTime());

            DevAdvVOS.add(vo);
        }

        return DevAdvVOS;
    }

    /**
     * A null or empty input returns Lists.newEmptyList(). Otherwise the code, name and remark of
     * each row are copied in order.
     */
    public static List<SysCustomTypeVO> convertSysCustomTypeVO(List<SysCustomTypeDB> dbs) {
        if (Lists.isEmpty(dbs)) {
            return Lists.newEmptyList();
        }
        List<SysCustomTypeVO> vos = new ArrayList<>(dbs.size());
        for (SysCustomTypeDB db : dbs) {
            SysCustomTypeVO vo = new SysCustomTypeVO();
            vo.setCustomCode(db.getCustomCode());
            vo.setCustomName(db.getCustomName());
            vo.setRemark(db.getRemark());
            vos.add(vo);
        }
        return vos;
    }

    /**
     * A null row gives null; otherwise the five class fields are copied as stored.
     */
    public static ClassifyVO convertClassifyVO(ClassifyDB db) {
        if (Objects.isNull(db)) {
            return null;
        }
        ClassifyVO vo = new ClassifyVO();
        vo.setClsId(db.getClsId());
        vo.setClsCode(db.getClsCode());
        vo.setClsName(db.getClsName());
        vo.setParentCode(db.getParentCode());
        vo.setIsLeaf(db.getIsLeaf());
        return vo;
    }

    /**
     * A null row gives null; otherwise the template fields, including its size, are copied as
     * stored.
     */
    public static PrintTemplateVO convertPrintTemplateVO(PrintTemplateDB db) {
        if (Objects.isNull(db)) {
            return null;
        }
        PrintTemplateVO vo = new PrintTemplateVO();
        vo.setTemplateId(db.getTemplateId());
        vo.setReceiptContent(db.getReceiptContent());
        vo.setTemplateName(db.getTemplateName());
        vo.setTemplateType(db.getTemplateType());
        vo.setWidth(db.getWidth());
        vo.setHeight(db.getHeight());
        return vo;
    }

    /**
     * A null row gives null; otherwise the scale's connection fields are copied as stored.
     */
    public static BalanceVO convertBalanceVO(BalanceDB db) {
        if (Objects.isNull(db)) {
            return null;
        }
        BalanceVO vo = new BalanceVO();
        vo.setBalanceId(db.getBalanceId()); // balance  电子秤
        vo.setBalanceCode(db.getBalanceCode());
        vo.setBalanceName(db.getBalanceName());
        vo.setBalanceType(db.getBalanceType());
        vo.setIp(db.getIp());
        vo.setPort(db.getPort());
        vo.setRemark(db.getRemark());
        return vo;
    }

    /**
     * The list must be non-null because its size is read before the emptiness check. An empty
     * input replaces the preallocated list with Lists.newEmptyList().
     */
    public static List<StoreMapVO> convertStoreMapVO(List<StoreMapDB> dbs) {
        List<StoreMapVO> vos = new ArrayList<>(dbs.size());
        if (Lists.isNotEmpty(dbs)) {
            for (StoreMapDB db : dbs) {
                StoreMapVO vo = new StoreMapVO();
                vo.setBusinessOrgCode(db.getBusinessOrgCode());
                vo.setOrgCode(db.getOrgCode());
                vo.setType(db.getType());
                vos.add(vo);
            }
        } else {
            vos = Lists.newEmptyList();
        }
        return vos;
    }

    /**
     * Single-row form of the list converter above; a null row gives null.
     */
    public static StoreMapVO convertStoreMapVO(StoreMapDB db) {
        if (Objects.isNull(db)) {
            return null;
        }
        StoreMapVO vo = new StoreMapVO();
        vo.setBusinessOrgCode(db.getBusinessOrgCode());
        vo.setOrgCode(db.getOrgCode());
        vo.setType(db.getType());
        return vo;
    }
}

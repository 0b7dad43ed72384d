/*
 * Keeps the catalogue of payment modes and sends pay, refund, revoke, query and discount calls to
 * the class registered for each pay code. The constructor scans for @Pay classes once and builds
 * modeMap, a code-to-Payment registry. load() fills two caches from the database: a flat map by
 * code and a tree in which grouped modes sit under synthetic group nodes. The list methods filter
 * the tree by device config and scene. Each operation resolves an implementation by the mode's own
 * code, or else by its transfer code. Before pay and refund, any mo-ling (rounding) amount is
 * spread across product lines on a JSON copy of the order.
 */
package com.zaldarel.szpos.services.paysvc;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.Result;
import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderPluSkuDiscVO;
import com.zaldarel.szpos.data.vo.OrderPluSkuVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.orm.db.PayModeConfDB;
import com.zaldarel.szpos.orm.db.PayModeDB;
import com.zaldarel.szpos.orm.mapper.PayModeMapper;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.disc.vo.PayDiscVO;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.hysh.HyshPayMode;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.PayResult;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.services.paysvc.obj.RefResult;
import com.zaldarel.szpos.services.paysvc.yst.sdk.req.FaceInitRequest;
import com.zaldarel.szpos.services.paysvc.yst.sdk.res.FaceInitResponse;
import com.zaldarel.szpos.utils.BigDecimalUtils;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.collections.Maps;
import com.zaldarel.szpos.utils.time.DateTimes;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PayService {

    private static final Logger log = LoggerFactory.getLogger(PayService.class);

    /**
     * Held while load() rebuilds modes and treeModes and while reload() clears them, so two
     * callers never build the caches at the same time.
     */
    private Lock lock;

    /**
     * Flat cache of every mode keyed by pay code, in database row order; null or empty until
     * load() runs.
     */
    private Map<String, PayModeVO> modes;
    /**
     * Top-level entries for the UI: ungrouped modes plus one synthetic group node per group code,
     * each holding its members in its group list.
     */
    private Map<String, PayModeVO> treeModes;

    /**
     * Pay code to Payment registry; filled only in the constructor, so implementation classes
     * added later are not picked up until a new instance exists.
     */
    private Map<String, Payment> modeMap;

    private static PayService instance;

    /**
     * Private: the single instance comes from getInstance(), which runs this scan at most once.
     */
    private PayService() {
        lock = new ReentrantLock();

        modeMap = new HashMap<>();
        try {
            // The filter passes only classes that carry @Pay. The null check below also guards
            // against a scanner that returns other classes.
            for (Class<?> payClass : AppLife.getInstance().getScaner().scan("com.zaldarel.szpos.services.paysvc", c -> c.getAnnotation(Pay.class) != null)) {
                Pay pay = payClass.getAnnotation(Pay.class);
                if (pay == null) {
                    continue;
                }
                Payment payment = new Payment();
                payment.payCode = pay.payCode();
                payment.clazz = payClass;
                // A plain put, so if two classes declare the same payCode, the one scanned last is
                // kept.
                modeMap.put(pay.payCode(), payment);
            }
        } catch (IOException e) {
            // A scan failure is only logged. modeMap stays with whatever was registered before the
            // failure, and lookups for missing codes then fail inside each operation's catch
            // block.
            log.error("扫描支付方式实现类异常：", e);
        }
    }

    /**
     * Lazy singleton; synchronized so that concurrent first calls cannot run the package scan
     * twice.
     */
    public synchronized static PayService getInstance() {
        if (Objects.isNull(instance)) {
            instance = new PayService();
        }
        return instance;
    }

    /**
     * 获取支付方式列表
     * @param scene 支付场景
     * @param groupCode 分组代码
     * @return PayModeVO 列表
     */
    public List<PayModeVO> getPayModes(String scene, String groupCode) {
        // payModeConf acts as a switch (null or "*" means no filter) and payModes holds the JSON
        // array of allowed pay codes.
        String conf = Services.getInstance().getDeviceService().getDevConf().getConf("payModeConf");
        String modeConf = Services.getInstance().getDeviceService().getDevConf().getConf("payModes");
        return getPayModeByPayModeConf(conf, modeConf, scene, groupCode);
    }

    public List<PayModeVO> getSelfServicePayModes(String scene, String groupCode) {
        // Same as getPayModes but reads the self-service config keys, so the two terminals can
        // expose different mode sets.
        String conf = Services.getInstance().getDeviceService().getDevConf().getConf("selfServicePayModeConf");
        String modeConf = Services.getInstance().getDeviceService().getDevConf().getConf("selfServicePayModes");
        return getPayModeByPayModeConf(conf, modeConf, scene, groupCode);
    }

    /**
     * Returns top-level modes, or the members of one group, that fit the scene and the code
     * whitelist, sorted by priority and then by pay code. Group nodes are always returned, but
     * their showUi flag is recomputed on the cached object, which changes what later callers see.
     */
    private List<PayModeVO> getPayModeByPayModeConf(String conf, String modeConf, String scene, String groupCode) {
        if (Maps.isEmpty(treeModes)) {
            load();
        }
        Collection<PayModeVO> values = treeModes.values();
        // A groupCode that names an existing group limits the result to that group's members. An
        // unknown code falls back to the whole top level.
        if (StrKit.isNotEmpty(groupCode)) {
            PayModeVO groupMode = treeModes.get(groupCode);
            if(!Objects.isNull(groupMode)) {
                values = groupMode.getGroupList();
            }
        }
        if (values == null || values.isEmpty()) {
            return Lists.newEmptyList();
        }
        List<PayModeVO> modes = Lists.newList();
        // No whitelist: groups are judged by scene only and plain modes by checkPayModeScene.
        if (Objects.isNull(conf) || StrKit.equals(conf, "*")) {
            for (PayModeVO mode : values) {
                if (mode.isPayGroupFlag()) {
                    //显示支付分组
                    showPayGroup(mode, scene);
                    modes.add(mode);
                } else {
                    if (checkPayModeScene(mode, scene)) {
                        modes.add(mode);
                    }
                }
            }
        } else {
            // modeConf must be a JSON array of pay codes. A plain mode is kept only if its code is
            // listed and its scene matches.
            List<String> payModes = JSONArray.parseArray(modeConf, String.class);
            for (PayModeVO mode : values) {
                if (mode.isPayGroupFlag()) {
                    //显示支付分组
                    showPayGroup(mode, scene, payModes);
                    modes.add(mode);
                } else {
                    if (payModes.contains(mode.getPayCode()) && checkPayModeScene(mode, scene)) {
                        modes.add(mode);
                    }
                }
            }
        }

        // Every group node gets the same priority in load(), so groups end up ordered among
        // themselves by their group code.
        Collections.sort(modes, Comparator.comparing(PayModeVO::getPriority).thenComparing(PayModeVO::getPayCode));

        return modes;
    }

    private void showPayGroup(PayModeVO mode, String scene) {
        showPayGroup(mode, scene, null);
    }

    /**
     * Marks the group visible if at least one member passes the scene check, has showUi set, and
     * is in payModes (an empty or null whitelist allows any member). A group with no members is
     * hidden.
     */
    private void showPayGroup(PayModeVO mode, String scene, List<String> payModes) {
        if (Lists.isNotEmpty(mode.getGroupList())) {
            for (PayModeVO subMode : mode.getGroupList()) {
                if (checkPayModeScene(subMode, scene) && subMode.isShowUi() && (Lists.isEmpty(payModes) || payModes.contains(subMode.getPayCode()))) {
                    mode.setShowUi(true);
                    return;
                }
            }
            mode.setShowUi(false);
            return;
        }
        mode.setShowUi(false);
    }

    /**
     * 判断支付方式是否支持当前场景
     * @param module 支付方式
     * @param scene 支付场景
     * @return  是否支持指定场景
     */
    public boolean checkPayModeScene(PayModeVO module, String scene) {
        // 培训模式场景前加P
        String modeScene = AppLife.getInstance().getTrainMode() ? "P" + scene : scene;
        // A blank scene skips all checks, even in training mode, so the "P" prefix applies only
        // when a scene is given.
        if (StrKit.isBlank(scene)) {
            return true;
        }
        String params = module.getParam("payModeScenes");
        if (StrKit.isBlank(params)) {
            return true;
        }
        // payModeScenes is a JSON array of scene codes. For example, with scene "2" in training
        // mode the array must contain "P2"; outside training mode it must contain "2".
        List<String> payModeScenes = JSONArray.parseArray(params, String.class);
        if(payModeScenes.contains(modeScene)){
            return true;
        }
        return false;
    }

    /**
     * 获取支付方式信息
     * @param payCode 支付方式代码
     * @return 支付方式信息
     */
    public PayModeVO getPayMode(String payCode) {
        // Lazy load. After reload() clears the maps, the next lookup rebuilds them here.
        if (Maps.isEmpty(modes)) {
            load();
        }
        return modes.get(payCode);
    }

    /**
     * 获取支付方式列表
     * @return 支付方式列表
     */
    public List<PayModeVO> getPayModeList() {
        if (Maps.isEmpty(modes)) {
            load();
        }
        // A new list, so callers can sort or trim it without touching the cache.
        return new ArrayList<>(modes.values());
    }

    /**
     * Drops both caches under the lock and then rebuilds them. load() takes the lock again itself,
     * so it runs after the unlock.
     */
    public void reload() {
        try {
            lock.lock();
            if (treeModes != null) {
                treeModes = null;
            }

            if (modes != null) {
                modes = null;
            }

        } finally {
            lock.unlock();
        }

        // Called outside the first critical section. ReentrantLock would also allow the nested
        // call, but this order keeps the clear and the rebuild as separate lock holds.
        load();
    }

    /**
     * Rebuilds modes and treeModes from PayModeMapper rows and their per-code conf items. Each
     * conf item becomes a param on the PayModeVO.
     */
    protected void load() {
        try {
            lock.lock();
            DevConfVO devConf = Services.getInstance().getDeviceService().getDevConf();
            String ystPayServerUrl = devConf.getConf("ystPayServerUrl");
            // Checked inside the lock: a caller that waited while another thread loaded returns
            // here without building again. The finally still unlocks on this return.
            if (Maps.isNotEmpty(treeModes) && Maps.isNotEmpty(modes)) {
                return;
            }
            treeModes = new LinkedHashMap<>();
            modes = new LinkedHashMap<>();

            PayModeMapper mapper = AppLife.getInstance().getMapper(PayModeMapper.class);
            // Every group node created below gets this value plus one as its priority.
            Integer groupSort = mapper.getMaxPriority();
            List<PayModeDB> payModes = mapper.getAll();
            String scene;
            // Tracks group codes already turned into group nodes, mapped to the group name, so
            // later rows with the same group join the existing node.
            Map<String, String> groupCode = new HashMap<>(payModes.size());
            if (Lists.isNotEmpty(payModes)) {
                for (PayModeDB pay : payModes) {
                    PayModeVO.Builder builder = PayModeVO.builder();
                    List<PayModeConfDB> modeConfs = mapper.getPayModeConf(pay.getPayCode());
                    scene = "";
                    if (Lists.isNotEmpty(modeConfs)) {
                        for (PayModeConfDB modeConf : modeConfs) {
                            // For pay code "03", a non-empty device-level ystPayServerUrl replaces
                            // the database "url" item. Every other item is copied as stored.
                            if (StrKit.equals(pay.getPayCode(), "03") && StrKit.equals(modeConf.getItemCode(), "url") && StrKit.isNotEmpty(ystPayServerUrl)) {
                                builder.addParams(modeConf.getItemCode(), ystPayServerUrl);
                            } else {
                                builder.addParams(modeConf.getItemCode(), modeConf.getItemValue());
                            }
                            // The payModeShowDevice value lists the device types allowed to show
                            // this mode; the last such item wins.
                            if (StrKit.equals(modeConf.getItemCode(), "payModeShowDevice")) {
                                scene = modeConf.getItemValue();
                            }
                        }
                    }
                    String devType = AppLife.getInstance().getDevType();
                    PayModeVO payMode =
                        builder.setErpCode(pay.getErpCode()).setErpName(pay.getErpName())
                            .setTypeCode(pay.getTypeCode()).setPayCode(pay.getPayCode())
                            .setPayName(pay.getPayName()).setPayIcon(pay.getPayIcon())
                            .setSelfPayIcon(pay.getSelfpayIcon()).setShownOnUI(pay.getShowUi())
                            .setCallAPI(pay.getCallApi()).setCanRef(pay.getCanRef())
                            .setCanChange(pay.getCanChg()).setCanMoLing(pay.getCanMl())
                            .setPriority(pay.getPriority()).setPayGroupFlag(false).build();
                    // A substring test: with payModeShowDevice "A,B" and device type "C", the mode
                    // is hidden. An empty value or an empty device type leaves the database showUi
                    // as it is.
                    if (StrKit.isNotEmpty(scene) && StrKit.isNotEmpty(devType) && !scene.contains(devType)) {
                        payMode.setShowUi(false);
                    }

                    // putIfAbsent: if the query returns the same pay code twice, the first row is
                    // kept.
                    modes.putIfAbsent(payMode.getPayCode(), payMode);
                    if (StrKit.isNotEmpty(pay.getGroupCode())) {
                        String notShowPayGroup = devConf.getConf("notShowPayGroup");
                        // Device types listed in notShowPayGroup get grouped modes flattened to
                        // the top level instead of nested under a group node.
                        if (StrKit.isNotEmpty(notShowPayGroup) && StrKit.isNotEmpty(devType) && notShowPayGroup.contains(devType)) {
                            treeModes.putIfAbsent(payMode.getPayCode(), payMode);
                        } else if (StrKit.isNotEmpty(groupCode.get(pay.getGroupCode()))) {
                            PayModeVO mdp = treeModes.get(pay.getGroupCode());
                            mdp.addGroupPay(payMode);
                        } else {
                            // 第一次进入创建新的分组
                            PayModeVO module = PayModeVO.builder().setPayCode(pay.getGroupCode()).setPayName(pay.getGroupName())
                                    .setPriority(groupSort + 1).setShownOnUI("Y").setPayGroupFlag(true).build();
                            module.addGroupPay(payMode);
                            // Records the group as created so that later members take the branch
                            // above. The group node itself is keyed in treeModes by the group
                            // code.
                            groupCode.put(pay.getGroupCode(), pay.getGroupName());
                            treeModes.putIfAbsent(module.getPayCode(), module);
                        }
                    } else {
                        // Ungrouped modes sit at the top level under their own pay code.
                        treeModes.putIfAbsent(payMode.getPayCode(), payMode);
                    }
                }
            }

        } finally {
            lock.unlock();
        }
    }

    /**
     * 支付
     * @param req 支付请求
     * @return 支付响应
     */
    public PayResult pay(OrderVO order, PayReq req) {
        // Each public operation uses the same lookup: the Payment registered for the mode's code,
        // or else the one registered for its transferPayCode. Several modes can therefore share
        // one implementation.
        try {
            PayModeVO payMode = getPayMode(req.getPayCode());
            Payment payment = modeMap.get(payMode.getPayCode());
            PayMode pay = null;
            if (Objects.isNull(payment)) {
                pay = modeMap.get(payMode.getTransferPayCode()).getPay();
            } else {
                pay = payment.getPay();
            }
            // A Payment that yields no PayMode is reported as an unsupported mode rather than
            // thrown.
            if (Objects.isNull(pay)) {
                return PayResult.builder().setStatus("F").setMsg("系统暂不支持选择的支付方式").build();
            }

            //计算抹零费用
            BigDecimal moLingFee = calcMoLingFee(payMode, order.getNeedPay());
            // Mo-ling handling runs only when the mode produces a non-zero rounding amount and the
            // tendered total differs from what is due.
            if((!MathUtil.eq(moLingFee, BigDecimal.ZERO)) && !MathUtil.eq(req.getTotalFee(),order.getNeedPay())){
                // When the customer pays less than due, the amount short is rounded again, so the
                // mo-ling fee reflects the shortfall rather than the rounding of the full due
                // amount.
                if(MathUtil.lt(req.getTotalFee(),order.getNeedPay())) {
                    //按照减免金额计算抹零金额
                    BigDecimal deductMoLingFee = Calculate.create(order.getNeedPay()).sub(req.getTotalFee()).abs().bd();
                    moLingFee = calcMoLingFee(payMode, deductMoLingFee);
                }
                //减去抹零费用
                BigDecimal needDeduct = Calculate.create(order.getNeedPay()).sub(moLingFee).bd();
                //本次实付是否大于抹零后的待支付
                BigDecimal bd = Calculate.create(needDeduct).sub(req.getTotalFee()).bd();
                // bd <= 0 means this payment covers the due amount once the mo-ling fee is taken
                // off. For example, needPay 12.37, mo-ling 0.07 and totalFee 12.30 give needDeduct
                // 12.30 and bd 0. Orders without products skip apportioning.
                if ((MathUtil.eq(bd, BigDecimal.ZERO) || MathUtil.lt(bd, BigDecimal.ZERO))
                    && Lists.isNotEmpty(order.getProductList())) {
                    // 抹零费用分摊
                    OrderVO orderCopy = JSON.parseObject(JSON.toJSONString(order), OrderVO.class);
                    // The fastjson round trip gives an independent copy, so apportioning changes
                    // only the copy and the caller's order keeps its original lines if
                    // apportioning throws.
                    try {
                        apportionMoLingFee(orderCopy, moLingFee);
                    } catch (Exception e) {
                        log.error("抹零异常：{}", e.getMessage());
                        return PayResult.builder().setOrder(order).setStatus("F").setMsg("抹零异常,请联系管理员!").build();
                    }
                    // The implementation is charged the reduced due amount; the apportioned 0.07
                    // now sits as line discounts on the copy.
                    orderCopy.setNeedPay(needDeduct);
                    // Returns the implementation's result directly; calcPaidDiscFee is not run on
                    // this path.
                    return pay.pay(payMode, orderCopy, req);
                }
            }
            PayResult payResult = pay.pay(payMode, order, req);
            // Pay-level discount totals on the order are refreshed only after a successful
            // payment.
            if (payResult.isSuccess()) {
                calcPaidDiscFee(order);
            }
            return payResult;
        } catch (Exception e) {
            log.error("支付-获取支付方式异常:", e);
            Throwable cause = e.getCause();
            String msg = e.getMessage();
            // Some wrapped exceptions carry no message of their own, so the cause's message is
            // shown instead.
            if (StrKit.isEmpty(msg) && cause != null) {
                msg = cause.getMessage();
            }
            return PayResult.builder().setOrder(order).setStatus("F").setMsg(msg).build();
        }

    }

    /**
     * 退款
     * @param req 退款请求
     * @return 退款响应
     */
    public RefResult refund(OrderVO order, RefReq req) {
        try {
            // Mirrors pay(), but refund orders carry a negative needPay, so amounts are compared
            // as magnitudes against the positive refundFee.
            PayModeVO payMode = getPayMode(req.getPayCode());
            Payment payment = modeMap.get(payMode.getPayCode());
            PayMode pay = null;
            if (Objects.isNull(payment)) {
                pay = modeMap.get(payMode.getTransferPayCode()).getPay();
            } else {
                pay = payment.getPay();
            }
            if (Objects.isNull(pay)) {
                return RefResult.builder().setStatus("F").setMsg("系统暂不支持选择的支付方式").build();
            }
            //计算抹零费用
            BigDecimal moLingFee = calcMoLingFee(payMode, order.getNeedPay().negate());
            // needPay was negated before rounding, so the mo-ling fee is worked out on the
            // positive refund amount.
            if((!MathUtil.eq(moLingFee, BigDecimal.ZERO)) && !MathUtil.eq(req.getRefundFee(),order.getNeedPay().abs())){
                if(MathUtil.lt(req.getRefundFee(),order.getNeedPay().abs())) {
                    //按照减免金额计算抹零金额
                    BigDecimal deductMoLingFee = Calculate.create(order.getNeedPay().abs()).sub(req.getRefundFee()).bd();
                    // Same shortfall rule as in pay(): refunding 12.30 of 12.37 rounds the 0.07
                    // difference.
                    moLingFee = calcMoLingFee(payMode, deductMoLingFee);
                }
                //减去抹零费用
                BigDecimal needDeduct = Calculate.create(order.getNeedPay().abs()).sub(moLingFee).bd();
                //本次实付是否大于抹零后的待支付
                BigDecimal bd = Calculate.create(needDeduct).sub(req.getRefundFee()).bd();
                // The refund covers the rounded amount, so the mo-ling fee is apportioned on a
                // JSON copy of the order.
                if (MathUtil.eq(bd.abs(), BigDecimal.ZERO) || MathUtil.lt(bd, BigDecimal.ZERO)) {
                    // 抹零费用分摊
                    OrderVO orderCopy = JSON.parseObject(JSON.toJSONString(order), OrderVO.class);
                    try {
                        apportionMoLingFee(orderCopy, moLingFee);
                    } catch (Exception e) {
                        log.error("抹零异常：{}", e.getMessage());
                        return RefResult.builder().setStatus("F").setMsg("抹零异常,请联系管理员!").build();
                    }
                    // The sign is restored so the copy keeps a negative due amount, as refund
                    // orders do.
                    orderCopy.setNeedPay(needDeduct.negate());
                    return pay.refund(payMode, orderCopy, req);
                }
            }
            // Normal path: no rounding applies, or the refund does not reach the rounded amount.
            RefResult refResult = pay.refund(payMode, order, req);
            if (refResult.isSuccess()) {
                calcPaidDiscFee(order);
            }
            return refResult;
        } catch (Exception e) {
            log.error("退款-获取支付方式异常:", e);
            Throwable cause = e.getCause();
            String msg = e.getMessage();
            if (StrKit.isEmpty(msg) && cause != null) {
                msg = cause.getMessage();
            }
            return RefResult.builder().setStatus("F").setMsg("退款发生异常, " + msg).build();
        }
    }

    /**
     * Revokes every payment on the order in the background and returns at once; failures are only
     * logged.
     */
    public void revoke(OrderVO orderVO) {
        try {
            // An order with no payments has nothing to revoke.
            if (Lists.isEmpty(orderVO.getPayList())) {
                return;
            }
            // The worker reads this JSON copy, so later changes to the caller's order do not
            // change which payments are merged and revoked.
            OrderVO orderCopy = JSON.parseObject(JSON.toJSONString(orderVO), OrderVO.class);
            AppLife.getInstance().getAsyncThreadExecutor().submit(() -> {
                    // Payments with the same mode are merged first, so each mode is revoked once
                    // with its combined amount.
                    List<OrderPayVO> payList = Services.getInstance().getOrderService().mergeSameOrderPayVO(orderCopy);// 支付方式合并
                    List<String> payCodes = Arrays.asList("03");
                    for (OrderPayVO pay : payList) {
                        try {
                        // For pay code "03", the discount is added back so that the full amount
                        // before discount is revoked.
                        if (payCodes.contains(pay.getPayCode())) {
                            pay.setPayFee(Calculate.create(pay.getPayFee()).add(pay.getDiscFee()).bd());
                        }
                        // Reads the cached modes map directly and resolves the implementation by
                        // own code, then by transfer code.
                        PayModeVO payMode = modes.get(pay.getPayCode());
                        Payment payment = modeMap.get(payMode.getPayCode());
                        PayMode payMode1;
                        if (Objects.isNull(payment)) {
                            payMode1 = modeMap.get(payMode.getTransferPayCode()).getPay();
                        } else {
                            payMode1 = payment.getPay();
                        }
                        // The live orderVO is passed, not the copy; only the payment entries come
                        // from the copy.
                        payMode1.revoke(payMode, pay, orderVO);
                        } catch (Exception e) {
                            // Per-payment catch: one failed revoke does not stop the rest.
                            log.error("撤单异常:", e);
                        }
                    }

                    // Returning a value makes the lambda a Callable for submit(); the result is
                    // not used.
                    return null;
                }
            );
        } catch (Exception e) {
            log.error("撤单-获取支付方式异常:", e);
        }

    }

    /**
     * Synchronous revoke of a single payment. "S" means the implementation returned without
     * throwing.
     */
    public RefResult revoke(PayModeVO payMode, OrderPayVO orderPayVO, OrderVO orderVO) {
        try {
            Payment payment = modeMap.get(payMode.getPayCode());
            PayMode pay1;
            if (Objects.isNull(payment)) {
                pay1 = modeMap.get(payMode.getTransferPayCode()).getPay();
            } else {
                pay1 = payment.getPay();
            }
            if (Objects.isNull(pay1)) {
                return RefResult.builder().setStatus("F").setMsg("系统暂不支持选择的支付方式").build();
            }
            pay1.revoke(payMode, orderPayVO, orderVO);
            return RefResult.builder().setStatus("S").build();
        } catch (Exception e) {
            log.error("撤单异常:", e);
            return RefResult.builder().setStatus("F").setMsg("撤单异常,请联系管理员!").build();
        }
    }

    /**
     * Sends an original-route refund of refundFee to the implementation and then updates the
     * order's payment list to match.
     */
    public RefResult originRefund(OrderVO order, OrderPayVO pay, BigDecimal refundFee) {
        try {
            PayModeVO payMode = getPayMode(pay.getPayCode());
            Payment payment = modeMap.get(payMode.getPayCode());
            PayMode payMode1;
            if (Objects.isNull(payment)) {
                payMode1 = modeMap.get(payMode.getTransferPayCode()).getPay();
            } else {
                payMode1 = payment.getPay();
            }
            if (Objects.isNull(payMode1)) {
                return RefResult.builder().setStatus("F").setMsg("系统暂不支持选择的支付方式").build();
            }
            RefResult originResult = payMode1.originRefund(payMode, order, pay, refundFee);
            // On an order with positive actual fee, a successful refund voids the payment: its own
            // index joins its child indexes, and every payment listed there is removed from
            // payList.
            if (MathUtil.mt(order.getActualFee(), BigDecimal.ZERO) && originResult.isSuccess()) {
                // Adding its own index makes the filters below treat the refunded payment as
                // voided together with its children.
                pay.addChildPayIdx(pay.getPayIdx());
                // 保留的支付
                List<OrderPayVO> payList = order.getPayList().stream().filter(p -> !pay.getChildPayIdx().contains(p.getPayIdx())).collect(Collectors.toList());
                // 被作废的支付
                List<OrderPayVO> sourcePays = order.getPayList().stream().filter(p -> pay.getChildPayIdx().contains(p.getPayIdx())).collect(Collectors.toList());
                // Later payments' totalFee values are raised by what the voided ones covered, so
                // the remaining list still adds up.
                adjustPayMent(payList, sourcePays);
                order.setPayList(payList);
            } else {
                // Otherwise the payment stays. Its refunded total grows by the refund magnitude,
                // rounded to the app's amount precision, and each new refund entry points back to
                // it.
                if (originResult.isSuccess() && Lists.isNotEmpty(originResult.getPayList())) {
                    pay.setRefundPayFee(Calculate.create(pay.getRefundPayFee()).add(originResult.getRefundFee().abs()).bd(AppLife.getInstance().getAmountCot()));
                    for (OrderPayVO p : originResult.getPayList()) {
                        p.setRefPayIdx(pay.getPayIdx());
                    }
                }
            }

            // Pay-level discount totals are refreshed after any successful original-route refund.
            if (originResult.isSuccess()) {
                calcPaidDiscFee(order);
            }
            return originResult;
        } catch (Exception e) {
            log.error("原路退款异常:", e);
            return RefResult.builder().setStatus("F").setMsg("原路退款异常,请联系管理员或重试!").build();
        }
    }

    /**
     * Refunds the payment's whole actual fee.
     */
    public RefResult originRefund(OrderVO order, OrderPayVO orderPayVO) {
        return originRefund(order, orderPayVO, orderPayVO.getActualFee());
    }

    /**
     * Status lookup for a pay transaction by transNo; errors become an "F" result.
     */
    public PayResult payQuery(PayModeVO payMode, OrderVO order, String transNo) {
        try {
            Payment payment = modeMap.get(payMode.getPayCode());
            PayMode payMode1;
            if (Objects.isNull(payment)) {
                payMode1 = modeMap.get(payMode.getTransferPayCode()).getPay();
            } else {
                payMode1 = payment.getPay();
            }
            if (Objects.isNull(payMode1)) {
                return PayResult.builder().setStatus("F").setMsg("系统暂不支持选择的支付方式").build();
            }

            return payMode1.payQuery(payMode, order, transNo);
        } catch (Exception e) {
            log.error("交易查询异常:", e);
            return PayResult.builder().setStatus("F").setMsg("交易查询异常,请联系管理员!").build();
        }
    }

    /**
     * Status lookup for a refund by transNo; same resolution and error handling as payQuery.
     */
    public RefResult refundQuery(PayModeVO payMode, OrderVO order, String transNo) {
        try {
            Payment payment = modeMap.get(payMode.getPayCode());
            PayMode payMode1;
            if (Objects.isNull(payment)) {
                payMode1 = modeMap.get(payMode.getTransferPayCode()).getPay();
            } else {
                payMode1 = payment.getPay();
            }
            if (Objects.isNull(payMode1)) {
                return RefResult.builder().setStatus("F").setMsg("系统暂不支持选择的支付方式").build();
            }
            return payMode1.refundQuery(payMode, order, transNo);
        } catch (Exception e) {
            log.error("交易查询异常:", e);
            return RefResult.builder().setStatus("F").setMsg("交易查询异常,请联系管理员!").build();
        }
    }

    /**
     * Null on exception and zero when no implementation is found, so callers can tell a failure
     * apart from "nothing to share".
     */
    public BigDecimal smallChargeShare(OrderVO orderVO, PayReq payReq) {
        try {
            PayModeVO payMode = getPayMode(payReq.getPayCode());
            Payment payment = modeMap.get(payMode.getPayCode());
            PayMode pay = payment == null ? null : payment.getPay();
            if (pay == null) {
                pay = modeMap.get(payMode.getTransferPayCode()).getPay();
            }
            if (Objects.isNull(pay)) {
                return BigDecimal.ZERO;
            }
            return pay.smallChargeShare(orderVO, payReq);
        } catch (Exception e) {
            log.error("抹零分摊计算-获取支付方式异常:", e);
            return null;
        }
    }

    /**
     * Uses only the mode's own code, with no transfer-code fallback; a missing Payment ends in the
     * catch and returns null.
     */
    public BigDecimal calcSaveChgFee(OrderVO orderVO, PayReq payReq) {
        try {
            PayModeVO payMode = getPayMode(payReq.getPayCode());
            Payment payment = modeMap.get(payMode.getPayCode());
            PayMode pay = payment.getPay();
            if (pay == null) {
                return BigDecimal.ZERO;
            }
            if (Objects.isNull(pay)) {
                return BigDecimal.ZERO;
            }
            return pay.calcSaveChgFee(orderVO, payReq);
        } catch (Exception e) {
            log.error("计算存入零钱包-获取支付方式异常:", e);
            return null;
        }
    }


    /**
     * 调用刷脸初始化请求
     */
    public FaceInitResponse faceInit(FaceInitRequest faceInitRequest) {
        try {
            // Face initialisation always goes through the implementation registered for pay code
            // "03".
            PayMode pay = modeMap.get("03").getPay();
            if (pay == null) {
                return null;
            }
            return pay.faceInit(faceInitRequest);
        } catch (Exception e) {
            log.error("调用刷脸初始化请求异常:", e);
            return null;
        }
    }

    /**
     * The default result (no discount, no mo-ling, payFee equal to the order's actual fee) is
     * returned when no implementation is found or the lookup throws.
     */
    public PayDiscVO calcPayDisc(OrderVO order, PayReq payReq) {
        PayDiscVO payDiscVO = new PayDiscVO();
        payDiscVO.setDiscFee(BigDecimal.ZERO);
        payDiscVO.setPayFee(order.getActualFee());
        payDiscVO.setMoLingFee(BigDecimal.ZERO);
        payDiscVO.setOrderVO(order);
        try {
            PayModeVO payMode = getPayMode(payReq.getPayCode());
            Payment payment = modeMap.get(payMode.getPayCode());
            PayMode pay = payment == null ? modeMap.get(payMode.getTransferPayCode()).getPay() : payment.getPay();
            if (Objects.isNull(pay)) {
                return payDiscVO;
            }
            return pay.calcPayDisc(order, payReq);
        } catch (Exception e) {
            log.error("支付优惠计算-获取支付方式异常:", e);
            return payDiscVO;
        }
    }

    /**
     * Lets the implementation accept or reject this payment for the order; every failure becomes
     * Result.error.
     */
    public Result usePayLimit(OrderVO orderVO, PayReq payReq) {
        try {
            PayModeVO payMode = getPayMode(payReq.getPayCode());
            Payment payment = modeMap.get(payMode.getPayCode());
            PayMode pay = null;
            if (Objects.isNull(payment)) {
                pay = modeMap.get(payMode.getTransferPayCode()).getPay();
            } else {
                pay = payment.getPay();
            }
            if (Objects.isNull(pay)) {
                return Result.error("系统暂不支持选择的支付方式");
            }
            return pay.usePayLimit(payMode,orderVO,payReq);
        } catch (Exception e) {
            log.error("支付方式限制异常:", e);
            return Result.error("支付方式限制异常,请联系管理员!");
        }
    }

    /**
     * Returns needPay minus needPay rounded by the mode's mo-ling params, or zero when sharing is
     * off, the type is blank or "1", or nothing is rounded off.
     */
    private BigDecimal calcMoLingFee(PayModeVO payMode, BigDecimal needPay) {
        if (StrKit.notEquals("Y", payMode.getParam("share_enabled"))) {
            return BigDecimal.ZERO;
        }

        String moLingType = payMode.getParam("moling_type");
        String moLingUnit = payMode.getParam("moling_unit");
        if (StrKit.isBlank(moLingType)) {
            return BigDecimal.ZERO;
        }
        // moling_unit "2" rounds to whole units (scale 0); any other unit keeps one decimal place.
        int scale = StrKit.equals(moLingUnit, "2") ? 0 : 1;
        int roundingMode = 1;
        // Type "3" uses rounding mode 4, type "4" uses mode 0, and any other non-"1" type keeps
        // mode 1.
        switch (moLingType) {
            case "1":
                return BigDecimal.ZERO;
            case "3":
                roundingMode = 4;
                break;
            case "4":
                roundingMode = 0;
                break;
            default:
                break;
        }
        // For example, if 12.37 rounds to 12.3 at scale 1, the fee is 0.07. A mode that rounds
        // upward gives a negative fee, such as -0.03 for 12.4.
        BigDecimal moLingFee = Calculate.create(needPay).bd(scale, roundingMode);
        BigDecimal fee = Calculate.create(needPay).sub(moLingFee).bd();
        if (MathUtil.eq(fee, BigDecimal.ZERO)) {
            return BigDecimal.ZERO;
        }
        return fee;
    }

    /**
     * 抹零费用分摊
     * @param orderVO 需要分摊费用的订单
     * @param shareFee 分摊金额
     * @throws Exception 分摊异常
     */
    private void apportionMoLingFee(OrderVO orderVO, BigDecimal shareFee) throws Exception {
        // 无需分摊
        if (MathUtil.eq(shareFee, BigDecimal.ZERO)) {
            return;
        }
        // Works on a list of the order's lines. The shares it builds are later written back onto
        // the matching lines of orderVO, found by getPluKey.
        List<OrderPluSkuVO> prodList = Lists.copy(orderVO.getProductList(), false);// 子单明细
        // 按实付是否非负分组的子单
        Map<Boolean, List<OrderPluSkuVO>> prodsByCase = prodList.stream().collect(Collectors.groupingBy(pluSkuVO -> MathUtil.mtEq(pluSkuVO.getActualFee(), BigDecimal.ZERO)));
        // True when the lines being shared were made positive for the calculation and must be
        // negated again afterwards.
        boolean skuActualChangeFlag = false;
        // Both non-negative and negative lines exist: only one side takes the share, chosen by the
        // sign of needPay.
        if (prodsByCase.size() > 1) {
            // 正销、退货混单
            prodList = prodsByCase.get(Boolean.TRUE);
            List<OrderPluSkuVO> refundSkus = prodsByCase.get(Boolean.FALSE);
            // A sale that outweighs its returns shares the amount across the sale lines.
            if (MathUtil.mtEq(orderVO.getNeedPay(), BigDecimal.ZERO)) {
                // 正销金额抵消退货金额
                skuActualChangeFlag = false;
            } else {
                // 退货规则转正销
                skuActualChangeFlag = true;
                // A net refund shares across the return lines, using their magnitudes.
                refundSkus.forEach(pluSkuVO -> pluSkuVO.setActualFee(pluSkuVO.getActualFee().abs()));
                prodList = refundSkus;
            }
        } else {
            // A single-sign order is shared across all lines by magnitude; a negative needPay
            // marks the signs for restoring.
            prodList.forEach(pluSkuVO -> pluSkuVO.setActualFee(pluSkuVO.getActualFee().abs()));
            if (MathUtil.lt(orderVO.getNeedPay(), BigDecimal.ZERO)) {
                skuActualChangeFlag = true;
            }
        }

        // 分摊金额有效位数
        int significantDigits = shareFee.stripTrailingZeros().toPlainString().split("\\.")[1].length();
        // SKU实付分摊记录
        Map<String, BigDecimal> skuShareDataMap = new HashMap<>();
        // Works from the smallest decimal digit of shareFee up to tenths. For example, 0.17 has
        // two digits, so i=2 handles 0.07 and then i=1 handles 0.1.
        for (int i = significantDigits; i > 0; i--) {
            // 获取该金额位数抹零分摊金额
            BigDecimal significantDigitsFee = BigDecimalUtils.getFixedPositionData(shareFee, -i);
            // A zero at this digit needs no work, for example the hundredths of 0.10.
            if (MathUtil.eq(significantDigitsFee, BigDecimal.ZERO)) {
                continue;
            }
            int finalI = i;
            // 统计分摊要计算的子单的数量
            long prodCount =
                prodList.stream().filter(prodSkuVO -> MathUtil.mt((skuShareDataMap.containsKey(getPluKey(prodSkuVO)) ?
                    Calculate.create(prodSkuVO.getActualFee())
                        .sub(skuShareDataMap.get(getPluKey(prodSkuVO)))
                        .bd() : prodSkuVO.getActualFee())
                    .divideAndRemainder(BigDecimal.valueOf(1 / Math.pow(10, finalI - 1)))[1], BigDecimal.ZERO))
                    .count();
            // Counts lines whose remaining fee has a non-zero remainder at the next coarser unit
            // (0.1 when i=2). Zero is raised to 1 to keep the division below valid.
            prodCount = prodCount == 0 ? 1 : prodCount;
            // 分摊比例
            BigDecimal shareScale = Calculate.create(significantDigitsFee).div(prodCount, i, 1).bd();
            // Splitting can round to zero, for example 0.01 over three lines at scale 2. The step
            // then becomes one unit of this digit, carrying shareFee's sign.
            if (MathUtil.eq(shareScale.abs(), BigDecimal.ZERO)) {
                // 精度除下限如果分摊比例出现0，则调整为当前分摊位数
                shareScale = Calculate.create(1 / Math.pow(10, i)).bd();
                if (MathUtil.lt(shareFee, BigDecimal.ZERO)) {
                    shareScale = shareScale.negate();
                }
            }
            int finalI1 = i;
            // Orders lines by remainder so the largest remainders are served first. For a negative
            // shareFee, lines with a zero remainder go last and the others run ascending.
            Collections.sort(prodList,
                (o1, o2) -> {
                    BigDecimal pluActualFee1 = skuShareDataMap.containsKey(getPluKey(o1)) ?
                        Calculate.create(o1.getActualFee())
                            .sub(skuShareDataMap.get(getPluKey(o1)))
                            .bd() : o1.getActualFee();
                    BigDecimal pluActualFee2 = skuShareDataMap.containsKey(getPluKey(o2)) ?
                        Calculate.create(o2.getActualFee())
                            .sub(skuShareDataMap.get(getPluKey(o2)))
                            .bd() : o2.getActualFee();
                    BigDecimal divideData = BigDecimal.valueOf(1 / Math.pow(10, finalI1 - 1));
                    BigDecimal shareData1 = pluActualFee1.divideAndRemainder(divideData)[1];
                    BigDecimal shareData2 = pluActualFee2.divideAndRemainder(divideData)[1];
                    if (MathUtil.mt(shareFee, BigDecimal.ZERO)) {
                        return -shareData1.compareTo(shareData2);
                    } else if (shareData1.compareTo(shareData2) == 1 && MathUtil.eq(shareData2, BigDecimal.ZERO)) {
                        return -1;
                    } else if (shareData1.compareTo(shareData2) == -1 && MathUtil.eq(shareData1, BigDecimal.ZERO)) {
                        return 1;
                    }
                    return shareData1.compareTo(shareData2);
                }
            );
            // 可除数
            int maxCnt = Calculate.create(significantDigitsFee).div(shareScale, 8).iv(0);
            // maxCnt is the integer number of steps that fit in this digit's amount and caps the
            // passes shareDispose makes over the lines.
            BigDecimal unDispose = shareDispose(prodList, skuShareDataMap, significantDigitsFee, shareScale, i, maxCnt);
            // Any amount left after the capped passes goes to lines in order, up to each line's
            // remaining fee.
            if (!MathUtil.eq(unDispose, BigDecimal.ZERO)) {
                // 剩余未分摊金额，取整给到单品
                forceShareResidue(prodList, skuShareDataMap, unDispose);
            }
        }
        // Restores the original sign of lines that were made positive for the calculation.
        if (skuActualChangeFlag) {
            prodList.forEach(pluSkuVO -> pluSkuVO.setActualFee(pluSkuVO.getActualFee().negate()));
        }
        // Order totals are rebuilt from scratch as the sum over all lines after the shares are
        // applied.
        orderVO.setActualFee(BigDecimal.ZERO);
        orderVO.setDiscFee(BigDecimal.ZERO);
        for (OrderPluSkuVO skuVO : orderVO.getProductList()) {
            String skuKey = getPluKey(skuVO);
            // Lines that got no share contribute their current fees unchanged.
            if (!skuShareDataMap.containsKey(skuKey)) {
                orderVO.setActualFee(Calculate.create(orderVO.getActualFee()).add(skuVO.getActualFee()).bd());
                orderVO.setDiscFee(Calculate.create(orderVO.getDiscFee()).add(skuVO.getDiscFee()).bd());
                continue;
            }
            BigDecimal markFee = skuShareDataMap.get(skuKey);
            // Shares were computed on magnitudes, so the recorded discount is negated for lines
            // that had their sign flipped.
            if (skuActualChangeFlag) {
                markFee = markFee.negate();
            }
            // Each shared line gets a discount record of type "10" for its share, and its discount
            // and actual fee are moved by the same amount.
            OrderPluSkuDiscVO discVO =
                OrderPluSkuDiscVO.builder().orderNo(orderVO.getOrderNo()).pageNum(1).lineNum(
                    skuVO.getLineNum()).pluId(skuVO.getPluId()).pluCode(skuVO.getPluCode())
                    .barCode(skuVO.getBarCode()).pluName(skuVO.getPluName()).time(skuVO.getSaleTime())
                    .pluType(skuVO.getPluType()).discType("10").discCnt(skuVO.getPluCnt()).time(
                    DateTimes.Date.now()).discFee(markFee).build();
            skuVO.addPluDisc(discVO);
            skuVO.setDiscFee(Calculate.create(skuVO.getDiscFee()).add(markFee).bd());
            skuVO.setActualFee(Calculate.create(skuVO.getActualFee()).sub(markFee).bd());
            // The unit price is recomputed from the new actual fee over the quantity and rounded
            // to the app's price precision.
            skuVO.setSalePrice(
                Calculate.create(skuVO.getActualFee()).div(skuVO.getPluCnt(), 8).bd(AppLife.getInstance().getPriceCot()));
            orderVO.setActualFee(Calculate.create(orderVO.getActualFee()).add(skuVO.getActualFee()).bd());
            orderVO.setDiscFee(Calculate.create(orderVO.getDiscFee()).add(skuVO.getDiscFee()).bd());
        }
        log.debug("支付抹零分摊-OrderNo:{}, ShareFee:{}", orderVO.getOrderNo(), shareFee);
    }

    /**
     * Spreads the leftover over lines in order. A negative leftover goes entirely to the first
     * line. A positive leftover fills each line up to its remaining fee, for example 0.05 over
     * lines with 0.03 and 0.04 left gives 0.03 and 0.02.
     */
    private void forceShareResidue(List<OrderPluSkuVO> prodList, Map<String, BigDecimal> skuShareDataMap, BigDecimal unDispose) {
        for (OrderPluSkuVO skuVO : prodList) {
            String skuKey = getPluKey(skuVO);
            if (MathUtil.lt(unDispose, BigDecimal.ZERO)) {
                putPluShareFee(skuShareDataMap, skuKey, unDispose);
                break;
            }
            BigDecimal bd = BigDecimal.ZERO;
            if (skuShareDataMap.containsKey(skuKey)) {
                bd = skuShareDataMap.get(skuKey);
            }
            BigDecimal calculateFee = Calculate.create(skuVO.getActualFee()).sub(bd).bd();
            if (MathUtil.mtEq(calculateFee, unDispose)) {
                putPluShareFee(skuShareDataMap, skuKey, unDispose);
                break;
            }
            putPluShareFee(skuShareDataMap, skuKey, calculateFee);
            unDispose = Calculate.create(unDispose).sub(calculateFee).bd();
            if (MathUtil.eq(unDispose, BigDecimal.ZERO)) {
                break;
            }
        }
    }

    /**
     * Adds to a line's running share total, or starts it when the line has none yet.
     */
    private void putPluShareFee(Map<String, BigDecimal> skuShareDataMap, String skuKey, BigDecimal calculateFee) {
        if (skuShareDataMap.containsKey(skuKey)) {
            skuShareDataMap.put(skuKey, Calculate.create(skuShareDataMap.get(skuKey)).add(calculateFee).bd());
        } else {
            skuShareDataMap.put(skuKey, calculateFee);
        }
    }

    /**
     * Lines are told apart by code, barcode and line number, so identical products on separate
     * lines keep separate shares.
     */
    private String getPluKey(OrderPluSkuVO skuVO) {
        return skuVO.getPluCode() + "-" + skuVO.getBarCode() + "-" + skuVO.getLineNum();
    }

    /**
     * 金额分摊递归计算
     * @param prodList 需要分摊的子单
     * @param skuShareDataMap 分摊数据存储
     * @param markFee 剩余未分摊金额
     * @param shareFee 单次分摊金额
     * @param digit 分摊金额位数
     * @param maxCount 最大分摊次数
     * @return 剩余未分摊金额
     */
    private BigDecimal shareDispose(List<OrderPluSkuVO> prodList, Map<String, BigDecimal> skuShareDataMap, BigDecimal markFee, BigDecimal shareFee, int digit, int maxCount) {
        // One pass gives each line up to shareFee of its remainder at this digit. For example,
        // markFee 0.07, shareFee 0.03, maxCount 2 and lines B (remainder 0.05) and A (0.04): B
        // takes 0.03, A takes 0.03, and the second pass gives B the last 0.01, which returns zero.
        for (OrderPluSkuVO skuVO : prodList) {
            String skuKey = getPluKey(skuVO);
            BigDecimal lastShareData = BigDecimal.ZERO;
            if (skuShareDataMap.containsKey(skuKey)) {
                lastShareData = skuShareDataMap.get(skuKey);
            }
            // 剩余精度阶梯资金
            BigDecimal remainDetailFee = Calculate.create(
                skuVO.getActualFee().divideAndRemainder(
                    BigDecimal.valueOf(1 / Math.pow(10, digit - 1)))[1])
                .sub(lastShareData)
                .bd();

            // A line with no remainder left at this digit is skipped.
            if (MathUtil.eq(remainDetailFee, BigDecimal.ZERO)) {
                continue;
            }
            // When rounding up (negative markFee), a line's room is the gap to the next unit
            // instead of its remainder, for example 0.1 - 0.04 = 0.06.
            if (MathUtil.lt(markFee, BigDecimal.ZERO)) {
                remainDetailFee = Calculate
                    .create(1 / Math.pow(10, digit - 1))
                    .sub(remainDetailFee)
                    .bd();
            }
            // The last portion may be smaller than the regular step, so the step is capped at what
            // is left.
            if (MathUtil.lt(markFee.abs(), shareFee.abs())) {
                shareFee = markFee;
            }
            // A line with room takes a full step; otherwise it takes only its room, negated when
            // rounding up.
            if (MathUtil.mtEq(remainDetailFee, shareFee.abs())) {
                remainDetailFee = shareFee;
            } else if (MathUtil.lt(markFee, BigDecimal.ZERO)) {
                remainDetailFee = remainDetailFee.negate();
            }
            if (skuShareDataMap.containsKey(skuKey)) {
                skuShareDataMap.put(skuKey, Calculate.create(lastShareData).add(remainDetailFee).bd());
            } else {
                skuShareDataMap.put(skuKey, remainDetailFee);
            }

            // A negative markFee moves toward zero as negative portions are subtracted.
            markFee = Calculate.create(markFee).sub(remainDetailFee).bd();
            if (MathUtil.eq(markFee, BigDecimal.ZERO)) {
                break;
            }
        }
        // Recurses with one fewer allowed pass until the amount is used up or the passes run out,
        // and returns the leftover for forceShareResidue.
        if ((maxCount - 1) > 0 && !MathUtil.eq(markFee, BigDecimal.ZERO)) {
            return shareDispose(prodList, skuShareDataMap, markFee, shareFee, digit, maxCount - 1);
        }
        return markFee;
    }

    /**
     * Looks up the buyer's openId for an auth code through the mode's implementation.
     */
    public Result<String> queryOpenIdByAuthCode(String payCode, String authCode) {
        try {
            PayModeVO payMode = getPayMode(payCode);
            // An unknown pay code is reported here instead of failing later on a null mode.
            if (Objects.isNull(payMode)) {
                return Result.error("未找到支付方式实现");
            }
            Payment payment = modeMap.get(payCode);
            PayMode pay;
            if (Objects.isNull(payment)) {
                pay = modeMap.get(payMode.getTransferPayCode()).getPay();
            } else {
                pay = payment.getPay();
            }
            if (Objects.isNull(pay)) {
                return Result.error("系统暂不支持查询openId");
            }
            return pay.queryOpenIdByAuthCode(payMode, authCode);
        } catch (Exception e) {
            log.error("获取支付方式异常：", e);
            return Result.error("获取支付方式异常!");
        }
    }

    /**
     * 根据支付子ID获取合并后的支付信息
     * @param orderVO 支付订单
     * @param pay 需要合计金额的支付方式
     * @return 合计金额后的支付方式
     */
    public OrderPayVO mergePayByChildPayIdx(OrderVO orderVO, OrderPayVO pay) {
        // A payment with no child indexes is returned as the same object, not a copy.
        if (Lists.isEmpty(pay.getChildPayIdx())) {
            return pay;
        }

        // The sums are built on a copy so that the payment in the order's list keeps its own
        // amounts.
        OrderPayVO orderPayVO = copyOrderPayVO(pay);
        // 子支付
        List<OrderPayVO> sourcePays = orderVO.getPayList().stream().filter(p -> orderPayVO.getChildPayIdx().contains(p.getPayIdx())).collect(Collectors.toList());
        if (Lists.isNotEmpty(sourcePays)) {
            sourcePays.forEach(p -> {
                // Each child's fees are added onto the parent's. For example, payFee 10 with
                // children of 3 and 2 gives 15, and the actual, pre-pay, pre-actual and discount
                // fees are summed the same way.
                orderPayVO.setPayFee(Calculate.create(orderPayVO.getPayFee()).add(p.getPayFee()).bd());
                orderPayVO.setActualFee(Calculate.create(orderPayVO.getActualFee()).add(p.getActualFee()).bd());
                orderPayVO.setPrePayFee(Calculate.create(orderPayVO.getPrePayFee()).add(p.getPrePayFee()).bd());
                orderPayVO.setPreActualFee(Calculate.create(orderPayVO.getPreActualFee()).add(p.getPreActualFee()).bd());
                orderPayVO.setDiscFee(Calculate.create(orderPayVO.getDiscFee()).add(p.getDiscFee()).bd());
            });
        }
        return orderPayVO;
    }

    /**
     * Builds a new OrderPayVO field by field. Fields not set here keep the defaults of a new
     * OrderPayVO.
     */
    public OrderPayVO copyOrderPayVO(OrderPayVO orderPayVO) {
        return new OrderPayVO()
            .setPayCode(orderPayVO.getPayCode())
            .setPayName(orderPayVO.getPayName())
            .setErpCode(orderPayVO.getErpCode())
            .setErpName(orderPayVO.getErpName())
            .setChanCode(orderPayVO.getChanCode())
            .setChanName(orderPayVO.getChanName())
            .setPayReq(orderPayVO.getPayReq())
            .setPaySeq(orderPayVO.getPaySeq())
            .setNeedPay(orderPayVO.getNeedPay())
            .setTotalFee(orderPayVO.getTotalFee())
            .setPayFee(orderPayVO.getPayFee())
            .setDiscFee(orderPayVO.getDiscFee())
            .setChangeFee(orderPayVO.getChangeFee())
            .setActualFee(orderPayVO.getActualFee())
            .setPrePayFee(orderPayVO.getPrePayFee())
            .setPreActualFee(orderPayVO.getPreActualFee())
            .setMerchCouponFee(orderPayVO.getMerchCouponFee())
            .setPayCard(orderPayVO.getPayCard())
            .setCardBalance(orderPayVO.getCardBalance())
            .setPayTime(orderPayVO.getPayTime())
            .setReceipt(orderPayVO.getReceipt())
            .setRemark(orderPayVO.getRemark())
            .setRefund(orderPayVO.isRefund())
            .setSalType(orderPayVO.getSalType())
            .setVasCode(orderPayVO.getVasCode())
            .setVasCodeName(orderPayVO.getVasCodeName())
            .setDetails(orderPayVO.getDetails())
            .setChanTransId(orderPayVO.getChanTransId())
            .setOpenId(orderPayVO.getOpenId())
            .setAuthCode(orderPayVO.getAuthCode())
            .setCallAPI(orderPayVO.isCallAPI())
            .setBankTrust(orderPayVO.isBankTrust())
            .setSaleRevoke(orderPayVO.isSaleRevoke())
            .setGiveFee(orderPayVO.getGiveFee())
            .setPayment(orderPayVO.getPayment())
            .setPayIdx(orderPayVO.getPayIdx())
            .setChildPayIdx(orderPayVO.getChildPayIdx())
            .setDiscPayCode(orderPayVO.getDiscPayCode());
    }

    /**
     * Each voided payment's actual fee plus discount is added to the totalFee of every kept
     * payment with a higher payIdx. For example, voided idx 1 (actual 5, disc 1) raises kept idx 2
     * from 20 to 26 and leaves idx 0 as it is.
     */
    public void adjustPayMent(List<OrderPayVO> needAdjust, List<OrderPayVO> sourcePays) {
        if (Lists.isNotEmpty(sourcePays)) {
            for (OrderPayVO sp : sourcePays) {
                for (OrderPayVO na : needAdjust) {
                    if (na.getPayIdx() > sp.getPayIdx()) {
                        na.setTotalFee(Calculate.create(na.getTotalFee()).add(sp.getActualFee()).add(sp.getDiscFee()).bd(AppLife.getInstance().getAmountCot()));
                    }
                }
            }
        }
    }

    /**
     * Splits the order's discount into its payment part and its product part. For example, disc 8
     * with pay discounts of 3 and actual 90 gives pluDiscFee 5 and pluActualFee 93.
     */
    private void calcPaidDiscFee(OrderVO order) {
        BigDecimal payDiscFee = BigDecimal.ZERO;
        if (Lists.isNotEmpty(order.getPayList())) {
            payDiscFee = order.getPayList().stream().map(p -> Calculate.create(p.getDiscFee()).bd()).reduce(BigDecimal.ZERO, BigDecimal::add);
        }
        order.setPayDiscFee(payDiscFee);
        order.setPluDiscFee(Calculate.create(order.getDiscFee()).sub(payDiscFee).bd());
        order.setPluActualFee(Calculate.create(order.getActualFee()).add(payDiscFee).bd());
    }


    /**
     * Works only for modes with pay code or transfer code "24" and trdPayType "HYSH", through a
     * new HyshPayMode on each call; other modes return an empty string.
     */
    public  String sendSmsCode(PayModeVO payMode, String mobileNo){
        try {
            if((payMode.getPayCode().equals("24") || payMode.getTransferPayCode().equals("24")) && payMode.getParam("trdPayType").equals("HYSH")) {
                HyshPayMode hyshPayMode = new HyshPayMode();
                return hyshPayMode.sendSMSCode(payMode,mobileNo);
            }
        } catch (Exception e) {
            log.error("发送短信验证码异常:", e);
            // The exception message is returned in place of a result, so callers get a non-empty
            // string on failure.
            return e.getMessage();
        }
        return "";
    }

    /**
     * Same mode test as sendSmsCode; returns an empty string both for other modes and on failure.
     */
    public  String getMobileAccount(PayModeVO payMode, String mobileNo, String smsCode){
        try {
            if((payMode.getPayCode().equals("24") || payMode.getTransferPayCode().equals("24")) && payMode.getParam("trdPayType").equals("HYSH")) {
                HyshPayMode hyshPayMode = new HyshPayMode();
                return hyshPayMode.getMobileAccount(payMode,mobileNo,smsCode);
            }
        } catch (Exception e) {
            log.error("获取手机号账户失败:", e);
            return "";
        }
        return "";
    }

}

/*
 * Displays live readings from an electronic scale next to a chosen weighed item and hands that
 * item to a registered callback with its quantity set from the weight. Readings arrive through
 * setWeightInfo and items through setPluInfo; both store their input and call calFee, which
 * refreshes the bound name, price and amount strings. A stable reading of exactly zero clears the
 * held item, so each new load on the scale needs a new selection. The add command checks the scale
 * flags, then rescales the item's quantity, fees and discount lines in place before calling add.
 * initConfig loads the confirmation mode without blocking; until it finishes addMode stays false
 * and selecting an item adds it at once.
 */
package com.zaldarel.szpos.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.data.vo.DiscItemVO;
import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.hardware.escale.EscaleBase;
import com.zaldarel.szpos.hardware.escale.EscaleValue;
import com.zaldarel.szpos.services.disc.vo.DiscPluSkuVO;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.GsonUtil;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.ViewEscaleBinding;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.vo.PluAddToCartVO;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EscaleView extends BaseView {
    private static final String TAG = "EscaleView";
    private Logger logger = LoggerFactory.getLogger(TAG);

    /**
     * Receives added items, tip messages and the set-option request; while null, all three are
     * dropped without notice.
     */
    private AddPluCallback addPluCallback; //商品回调

    /**
     * Same object later passed to the callback; the add command changes its quantity, fees and
     * discount list in place.
     */
    private PluAddToCartVO addToCartVO; //已经添加到购物车的秤重商品
    /**
     * Null means no reading yet; calFee then blanks the price fields and the add command skips the
     * quantity update.
     */
    private EscaleValue weightInfo; //最新重量信息

    private ViewEscaleBinding binding;

    public EscaleView(Context context) {
        this(context, null);
    }

    public EscaleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EscaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        init(context);
    }

    public void init(Context context) {
        // The constructor calls init, and init is public; the binding check turns any later call
        // into a no-op so the layout is never inflated twice.
        if (binding != null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false and then added explicitly, so the root is a direct
        // child of this view.
        binding = ViewEscaleBinding.inflate(inflater, this, false);
        addView(binding.getRoot());
        binding.setView(this);
        initConfig();
    }

    /**
     * Set from the device flag "weighAffirm": when true, choosing an item only previews it until
     * the add button is pressed; when false, setPluInfo fires the add command itself.
     */
    public ObservableBoolean addMode = new ObservableBoolean(false);

    public ObservableField<DiscPluSkuVO> pluInfo = new ObservableField<>();
    public ObservableField<String> pluName = new ObservableField<>("商品:");

    /**
     * Null clears the display and both item references; otherwise the item is stored, display
     * values are recomputed and, in direct mode, the add command runs with all of its own scale
     * checks.
     */
    public void setPluInfo(PluAddToCartVO info) {
        if (info == null) {
            pluName.set("");
            priceStr.set("");
            amountStr.set("");
            this.addToCartVO = null;
            this.pluInfo.set(null);
            return;
        }
        this.addToCartVO = info;
        this.pluInfo.set(info.getDiscPluSkuVO());
        calFee();
        if (!addMode.get()) {   //直接添加商品
            addPluClickCommand.execute();
        }
    }

    public void calFee() {
        try {
            DiscPluSkuVO skuVO = pluInfo.get();
            // The two weight tests together blank the display for any net weight of zero or below.
            if (skuVO == null || weightInfo == null || weightInfo.getNetWeight() == 0 || weightInfo.getNetWeight() < 0) {
                pluName.set("");
                priceStr.set("");
                amountStr.set("");
                return;
            }
            PluSkuVO info = skuVO.getPluSku();
            if (info == null) {
                pluName.set("");
                priceStr.set("");
                amountStr.set("");
                return;
            }
            // The label is "code-name" when the item has a code and just the name when the code is
            // empty.
            pluName.set(TextUtils.isEmpty(info.getPluCode()) ? info.getPluName() : info.getPluCode() + "-" + info.getPluName());
            priceStr.set(Formatter.formatFee(info.getSalePrice()));
            /*当称重单位为克（g）时，由于称重系统单价是 元/公斤，所以这里计算的时候要考虑让 重量转换为 千克(kg) 来计算，即除以1000*/
            Calculate calculate = Calculate.create(info.getSalePrice()).mul(weightInfo.getNetWeight() + "");
            // Example: sale price 12.00 per kg and 500 g on the scale give 12.00 × 500 = 6000, and
            // dividing by 1000 gives an amount of 6.00; a unit other than "g" is multiplied as it
            // stands.
            if ("g".equalsIgnoreCase(weightInfo.getUnit())) {
                calculate.div(1000, 5);
            }
            amountStr.set(Formatter.formatFee(calculate.bd(2)));
        } catch (Exception e) {
            logger.error("计算秤重商品价格异常", e);
        }
    }

    public ObservableField<String> priceStr = new ObservableField<>("");
    public ObservableField<String> amountStr = new ObservableField<>("");

    public ObservableField<String> keyAddStr = new ObservableField<>("");
    public ObservableField<String> keyResetStr = new ObservableField<>("");
    public ObservableField<String> keyTareStr = new ObservableField<>("");

    public ObservableField<String> tareWeight = new ObservableField<>("0");
    public ObservableField<String> netWeight = new ObservableField<>("0");
    public ObservableField<String> unit = new ObservableField<>("g");
    public ObservableBoolean stabilizeTag = new ObservableBoolean(false);
    public ObservableBoolean stabilizeZeroTag = new ObservableBoolean(false);
    public ObservableBoolean overWeightTag = new ObservableBoolean(false); //超重

    /**
     * A null reading resets the fields to "0" and "g" and counts as stable zero, so it also clears
     * the held item.
     */
    public void setWeightInfo(EscaleValue info) {
        try {
            this.weightInfo = info;
            if (info == null) {
                tareWeight.set("0");
                netWeight.set("0");
                unit.set("g");
                stabilizeTag.set(true);
                stabilizeZeroTag.set(true);
                overWeightTag.set(false);
            } else {
                tareWeight.set(info.getTareWeight() + "");
                netWeight.set(info.getNetWeight() + "");
                stabilizeTag.set(info.isStable());
                // Read from stabilizeTag, which was set one line earlier; true only for a stable
                // reading of exactly zero.
                stabilizeZeroTag.set(stabilizeTag.get() && info.getNetWeight() == 0);
                overWeightTag.set(info.isOverWeight());
                unit.set(info.getUnit());
            }
            if (stabilizeZeroTag.get()) { //稳定为零
                // Clearing comes before calFee, so after the load is removed calFee finds no item
                // and blanks the amount.
                setPluInfo(null);//清空商品
            }
            calFee(); //计算商品信息
        } catch (Exception e) {
            logger.error("设置称重重量信息异常", e);
        }
    }

    //ai
    public ObservableBoolean aiReadEnable = new ObservableBoolean(false);

    /**
     * 配置
     */
    private void initConfig() {
        // Emits no items, only completion; the useful work is setting addMode and aiReadEnable
        // from the device config, with aiReadEnable true whenever "dzcAIVendor" has a non-empty
        // value.
        Observable<Integer> observable = Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
            DevConfVO devConfig = getDevConfig();
            addMode.set(devConfig.isTrue("weighAffirm"));
            aiReadEnable.set(!TextUtils.isEmpty(devConfig.getConf("dzcAIVendor")));
            emitter.onComplete();
        });

        // The subscription is passed to addTask; a config failure is logged and leaves both flags
        // false.
        addTask(observable
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(o -> {
                }, e -> {
                    logger.error("秤获取配置异常", e);
                }));
    }


    /**
     * Forwards the scale-recognition settings request to the callback, if one is registered.
     */
    public BindingCommand aiReadSetClickCommand = new BindingCommand(() -> {
        if (addPluCallback != null) {
            addPluCallback.showSetOpt();
        }
    });

    //添加操作
    public BindingCommand tareClickCommand = new BindingCommand(() -> { //去皮
        // Each scale action goes to the shared instance from EscaleBase.getEScale(); tare and zero
        // are each followed by getWeight(null), restart is not.
        EscaleBase.getEScale().setTareWeight();
        EscaleBase.getEScale().getWeight(null);
    });
    public BindingCommand resetClickCommand = new BindingCommand(() -> { //清零
        EscaleBase.getEScale().resetZero();
        EscaleBase.getEScale().getWeight(null);
    });
    public BindingCommand restartClickCommand = new BindingCommand(() -> { //重启
        EscaleBase.getEScale().restart();
    });
    public BindingCommand addPluClickCommand = new BindingCommand(() -> { //添加商品
        try {
            // Checks run in order and each stops at the first failure: overweight or unstable,
            // then a stable zero while holding an item that is not an electronic-scale item, then
            // confirm mode with nothing selected.
            if (overWeightTag.get() || !stabilizeTag.get()) {
                autoTip("秤状态不正确，请检查");
                return;
            }
            // Items flagged as electronic-scale pass this zero check, so they can be added with an
            // empty scale.
            if (stabilizeZeroTag.get() && Objects.nonNull(addToCartVO) && !addToCartVO.getDiscPluSkuVO().getPluSku().isElectronicScale()) { //零位
                autoTip("请先放置称重商品");
                return;
            }
            if (addMode.get() && pluInfo.get() == null) {
                autoTip("请先选择商品");
                return;
            }
            if (addPluCallback != null) {
                // With no callback nothing is changed or sent; without both an item and a reading,
                // the item goes out unchanged, and it is null when none is held.
                if (addToCartVO != null && weightInfo != null) {
                    //按当前重量刷新数量
                    Calculate calculate = Calculate.create(weightInfo.getNetWeight() + "");
                    if ("g".equalsIgnoreCase(weightInfo.getUnit())) {
                        /*当称重单位为克（g）时，由于称重系统单价是 元/公斤，所以这里计算的时候要考虑让 重量转换为 千克(kg) 来计算，即除以1000*/
                        calculate.div(1000, 5);
                    }
                    // Example: 1250 g becomes 1.25000 kg; pluQty gets 1.25 with trailing zeros
                    // stripped, while the SKU qty below keeps bigDecimal as it is.
                    BigDecimal bigDecimal = calculate.bd(5);
                    addToCartVO.setPluQty(bigDecimal.stripTrailingZeros());
                    if (MathUtil.mt(bigDecimal, BigDecimal.ZERO)) {/*有重量的才处理*/
                        // The electronic-scale test reads pluInfo's SKU, but the changes go to
                        // addToCartVO's SKU; setPluInfo fills both from the same item.
                        if (!pluInfo.get().getPluSku().isElectronicScale()) { //非电子秤商品，按重量重新计算数量与金额
                            PluSkuVO pluSkuVO = addToCartVO.getDiscPluSkuVO().getPluSku();
                            if (pluSkuVO != null) {
                                pluSkuVO.setQty(bigDecimal);
                                if (!MathUtil.eq(bigDecimal, BigDecimal.ONE)) {
                                    List<DiscItemVO> discItemList = addToCartVO.getDiscPluSkuVO().getDiscItemList();
                                    // Sums the rescaled discount fees so the gap check below can
                                    // subtract them from the fee difference.
                                    Calculate discFeeCalculate = Calculate.create(0); // 按照数量,计算优惠明细的优惠金额小计
                                    if (discItemList != null) {
                                        for (DiscItemVO discItemVO : discItemList) {
                                            if (discItemVO != null) {
                                                discItemVO.setTime(new Date());
                                                // 按照数量,修改优惠明细的优惠金额
                                                /*优惠金额还需进行凑整*/
                                                BigDecimal discFee = Calculate.create(discItemVO.getDiscFee()).mul(bigDecimal).bd();
                                                // Each line's stored fee is multiplied by the weight
                                                // quantity before configDiscFeeBD adjusts it; for
                                                // example, 2.00 at 1.5 kg becomes 3.00 before
                                                // adjustment.
                                                discFee = Formatter.configDiscFeeBD(discFee);
                                                discItemVO.setDiscFee(discFee);
                                                discItemVO.setDiscQty(bigDecimal);
                                                discFeeCalculate.add(discItemVO.getDiscFee());
                                            }
                                        }
                                    }
                                    // 重新计算商品的总金额,实际金额
                                    pluSkuVO.setTotalFee(Formatter.configFeeBD(Calculate.create(pluSkuVO.getPrice()).mul(pluSkuVO.getQty()).bd()));
                                    // Both fees scale with the weight quantity: list price 10,
                                    // sale price 8 and 1.5 kg give a total of 15 and an actual fee
                                    // of 12, each passed through configFeeBD.
                                    pluSkuVO.setActualFee(Formatter.configFeeBD(Calculate.create(pluSkuVO.getSalePrice()).mul(pluSkuVO.getQty()).bd()));
                                    if (!MathUtil.eq(pluSkuVO.getTotalFee(), pluSkuVO.getActualFee())) {
                                        // The part of the price difference not covered by existing
                                        // discounts: 15 − 12 − 2 = 1 adds a discount line of 1
                                        // with promtype "08" and the same quantity.
                                        BigDecimal lessFee = Calculate.create(pluSkuVO.getTotalFee())  /*多余的金额*/
                                                .sub(pluSkuVO.getActualFee()).sub(discFeeCalculate.bd()).bd();
                                        if (!MathUtil.eq(lessFee, BigDecimal.ZERO)) {   /*如果不为0，则添加一个优惠明细*/
                                            DiscItemVO disc = new DiscItemVO();
                                            disc.setTime(new Date());
                                            disc.setPromtype("08");
                                            disc.setDiscFee(lessFee);
                                            disc.setDiscQty(bigDecimal);
                                            discItemList.add(disc);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The item is logged as JSON just before it is handed over.
                logger.debug("添加的商品信息：{}", GsonUtil.toStr(addToCartVO));
                addPluCallback.add(addToCartVO);
            }
        } catch (Exception e) {
            // Any exception in the add path shows the generic retry text through autoTip and is
            // not logged.
            autoTip(getStr(R.string.got_failed_retry));
        }
    });

    @Override
    public void autoTip(String msg) {
        // Tips reach the user only through the callback; with none registered they are discarded.
        if (addPluCallback != null) addPluCallback.tip(msg);
    }

    public interface AddPluCallback {
        void add(PluAddToCartVO vo); //添加商品

        void tip(String msg); //消息提醒

        void showSetOpt(); //配置称识别
    }

    /**
     * Holds a single callback, replacing any earlier one; passing null detaches it.
     */
    public void watch(AddPluCallback callback) {
        this.addPluCallback = callback;
    }

}

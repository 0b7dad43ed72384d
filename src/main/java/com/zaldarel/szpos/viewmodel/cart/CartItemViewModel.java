/*
 * Backs one row of the cart list by wrapping a CartPluVO in an observable field and recomputing
 * the flags the row binds to (refund, gift, checkbox, qty-edit and delete enablement) each time
 * that field changes. Tap commands route to the owning CartViewModel, which handles selection,
 * quantity edits, deletion and checkbox totals; they do nothing while the parent is checking out
 * or paying. refresh looks the item up again through PluSkuService, picks the matching result and
 * rewrites price, weight, discount and fee fields before CartCounter recalculates the line.
 * regularPrice instead forces the line back to one plain price with no discounts. colorfulNotice
 * fades the row background.
 */
package com.zaldarel.szpos.viewmodel.cart;

import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;

import com.zaldarel.szpos.base.ItemViewModel;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.DiscItemVO;
import com.zaldarel.szpos.data.vo.OrderPluSkuVO;
import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.data.PluSkuService;
import com.zaldarel.szpos.services.disc.vo.DiscPluSkuVO;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.CartCounter;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.GsonUtil;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.SimpleCallback;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.Consts;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.vo.core.CartPluVO;

import io.reactivex.rxjava3.disposables.Disposable;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The inherited viewModel is the owning CartViewModel; setAble and every command read its mode
 * flags, so a row cannot be laid out correctly without it.
 */
public class CartItemViewModel extends ItemViewModel<CartViewModel> {

    public Logger logger;

    private static final String TAG = CartItemViewModel.class.getSimpleName();

    public ObservableBoolean loading = new ObservableBoolean(false);

    public ObservableBoolean refundMode = new ObservableBoolean(false);

    /**
     * 是否为赠品
     */
    public ObservableBoolean isGive = new ObservableBoolean(false);

    public ObservableBoolean isBuy = new ObservableBoolean(false);

    //条目是否已被点击-选中-获取焦点
    public ObservableBoolean onFocus = new ObservableBoolean(false);

    /**
     * Every set or notifyChange on this field runs setAble through the callback added in init, so
     * the binding flags below always follow the current item.
     */
    public ObservableField<CartPluVO> entity = new ObservableField<>();
    //如果退货引用小票商品，原小票里对应商品
    public ObservableField<OrderPluSkuVO> oriPlu = new ObservableField<>();

    /**
     * Background alpha for the price notice; colorfulNotice drives it from 0.5 down to 0.
     */
    public ObservableFloat bgAlpha = new ObservableFloat(0f);

    public ObservableBoolean editQtyEnable = new ObservableBoolean(false);
    public ObservableBoolean deleteEnable = new ObservableBoolean(false);
    public ObservableBoolean showCheckBox = new ObservableBoolean(false);
    /**
     * Starts checked; setAble clears it when a checkbox-mode row has quantity zero.
     */
    public ObservableBoolean checked = new ObservableBoolean(true);
    public ObservableBoolean checkboxDisable = new ObservableBoolean(false);
    public ObservableBoolean allRefed = new ObservableBoolean(false);

    /**
     * The running fade timer, kept so the next colorfulNotice can stop it before starting another.
     */
    private Disposable subscribe;

    public CartItemViewModel(CartViewModel viewModel, CartPluVO vo) {
        super(viewModel);
        // init must run before entity.set so the change callback is already registered and setAble
        // runs for the first item; super has already stored viewModel, which setAble reads.
        init();
        entity.set(vo);
    }

    /**
     * Only itemOnClickCommand checks this flag; the quantity and delete commands do not.
     */
    private boolean clickable = true;

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    private void init() {
        logger = LoggerFactory.getLogger(getClass());
        entity.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override public void onPropertyChanged(Observable sender, int propertyId) {
                setAble();
            }
        });
    }

    /**
     * Derives the row's flags from the item and the parent's refund mode; later steps override
     * earlier ones, so the showQtyBtn and fully-refunded checks win over the mode-specific
     * choices.
     */
    private void setAble() {
        CartPluVO vo = entity.get();
        if (vo == null) {
            return;
        }

        // Sale type "03" marks a gift, the same test isGiftPlu uses.
        isGive.set("03".equalsIgnoreCase(vo.getSaleType()));

        // A line counts as a refund when it is flagged or its quantity is negative, for example
        // qty -2.
        refundMode.set(vo.isRefund() || MathUtil.lt(vo.getQty(), BigDecimal.ZERO));

        // In checkbox refund mode, refund lines can't be deleted and are not "buy" lines; positive
        // new lines are buy lines and can be deleted.
        if (viewModel.isRefundWithCheckbox()) {
            showCheckBox.set(true);
            if (refundMode.get()) {
                isBuy.set(false);
                deleteEnable.set(false);
            }
            else {
                isBuy.set(true);
                deleteEnable.set(true);
            }

            // Quantity zero means the line was already fully returned, so its checkbox is locked
            // off and the parent recounts the checked lines.
            if (MathUtil.eq(getQty(), BigDecimal.ZERO)) {
                //已经全退了 checked置false
                checkboxDisable.set(true);
                checked.set(false);
                getViewModel().listItemChecked();
            }

            // Weighed items allow qty editing only when the parent permits it and the item did not
            // come from a full weight code.
            editQtyEnable.set(!isWeight() || (viewModel.weightEditQtyEnable && !isFromFullWeiCode()));
        }
        else if (viewModel.isRefundOriginal() || viewModel.isRefundAllWithSerial()) {
            editQtyEnable.set(false);
            deleteEnable.set(false);
        }
        else {
            deleteEnable.set(true);
            editQtyEnable.set(!isWeight() || (viewModel.weightEditQtyEnable && !isFromFullWeiCode()));
        }

        //根据pos配置, 隐藏数量编辑按钮
        if (!viewModel.showQtyBtn.get()) {
            editQtyEnable.set(false);
        }

        // Quantity zero is not negative, so this only fires when the item itself is flagged as a
        // refund.
        if (refundMode.get() && MathUtil.eq(vo.getQty(), BigDecimal.ZERO)) {
            allRefed.set(true);
            editQtyEnable.set(false);
        }
        else {
            allRefed.set(false);
        }
    }

    //列表选中事件
    public BindingCommand itemOnClickCommand = new BindingCommand(() -> {

        try {

            // Taps are ignored while checkout or payment is running, or after setClickable(false).
            if (viewModel.isCheckingOrPaying() || !clickable) {
                //收款中
                return;
            }

            // An already focused row returns early, so the parent is not asked again to unselect
            // the others.
            if (onFocus.get()) {
                return;
            }

            onFocus.set(true);

            // The parent clears focus on every other row, keeping a single selected line.
            viewModel.unSelectOtherItem(this);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    });

    //条目删除点击事件
    public BindingCommand itemDeleteOnClickCommand = new BindingCommand(() -> {
        // Delete is blocked during checkout or payment and while a cart count is running;
        // otherwise the parent gets the row to decide on.
        if (viewModel.isCheckingOrPaying()) {
            return;
        }
        if (APPConstance.isCartCounting.get()) {
            return;
        }
        viewModel.askDeleteItem(this);
    });

    /**
     * focus() runs the row click first, so this row is selected and the others unselected before
     * editQty goes to the parent. The step works on the absolute quantity: 3 or -3 both send 2.
     */
    public BindingCommand qtySubOnClickCommand = new BindingCommand(() -> {
        if (viewModel.isCheckingOrPaying()) {
            return;
        }
        if (entity == null || entity.get() == null) {
            return;
        }

        //点击数量
        focus();
        BigDecimal editValueIntAbs = getEditValueIntAbs();
        // An absolute quantity of 1 or less is never lowered; the button does nothing.
        if (MathUtil.ltEq(editValueIntAbs, BigDecimal.ONE)) { return; }

        // The parent's qtyCanLess setting forbids decreases and shows a tip instead.
        if (!viewModel.qtyCanLess.get()) {
            viewModel.autoTipForView(viewModel.getStr(R.string.tip_plu_cannot_less));
            return;
        }
        if (APPConstance.isCartCounting.get()) {
            return;
        }

        getViewModel().editQty(Formatter.bdNoZero(Calculate.create(editValueIntAbs).sub(BigDecimal.ONE).bd()));
    });
    public BindingCommand qtyAddOnClickCommand = new BindingCommand(() -> {
        if (viewModel.isCheckingOrPaying()) {
            return;
        }
        if (entity == null || entity.get() == null) {
            return;
        }

        //点击数量
        focus();
        if (APPConstance.isCartCounting.get()) {
            return;
        }

        // Same absolute-value step upward: qty 2 or -2 sends 3 to editQty; there is no upper bound
        // here.
        getViewModel().editQty(Formatter.bdNoZero(Calculate.create(getEditValueIntAbs()).add(BigDecimal.ONE).bd()));
    });

    /**
     * Selects the row, then either shows the cannot-edit tip or posts CART_SHOW_QTY_EDIT_DIALOG
     * for whichever receiver opens the quantity dialog.
     */
    public BindingCommand qtyEditOnClickCommand = new BindingCommand(() -> {
        if (viewModel.isCheckingOrPaying()) {
            return;
        }
        if (entity == null || entity.get() == null) {
            return;
        }

        //点击数量
        itemOnClickCommand.execute();

        if (!editQtyEnable.get()) {
            viewModel.autoTipForView(viewModel.getStr(R.string.tip_can_not_edit_qty));
            return;
        }

        logger.debug("点击数量");

        Messenger.getDefault().sendNoMsg("CART_SHOW_QTY_EDIT_DIALOG");
    });

    public BindingCommand checkBoxOnClickCommand = new BindingCommand(() -> {
        // The row is focused even when the toggle below is refused.
        itemOnClickCommand.execute();
        if (checkboxDisable.get()) {
            return;
        }
        // Buy lines are never toggled here; changeCheckbox also keeps them checked.
        if (isBuy.get()) {
            return;
        }
        if (viewModel.isCheckingOrPaying()) {
            return;
        }
        if (entity == null || entity.get() == null) {
            return;
        }
        logger.debug("勾选");
        // Flipping the box makes the parent recount its checked lines.
        checked.set(!checked.get());
        getViewModel().listItemChecked();
    });

    /**
     * Re-prices one line from a fresh lookup; loading is cleared and the callback is called with
     * true exactly once on every path, including the early returns and after an exception.
     */
    public void refresh(VipVO vo, Consts.RefundTypeEnum rte, SimpleCallback callback) {
        loading.set(true);
        try {
            CartPluVO cartPlu = entity.get();
            PluSkuVO pluSkuVO = cartPlu.getPluSkuVO();
            // Skips lines with no sku, and lines whose sale price is non-zero while the sku's fixe
            // fee is zero.
            if (pluSkuVO == null || (!Formatter.isZero(cartPlu.getSalePrice()) && Formatter.isZero(pluSkuVO.getFixeFee()))) {
                logger.info("0元商品不刷新: line={},pluCode={}", cartPlu.getLineNo(), pluSkuVO == null ? null : pluSkuVO.getPluCode());
                if (callback != null) {
                    callback.call(true, null);
                }
                loading.set(false);
                return;
            }
            // Lookup key order: the line's scan code, then the sku's scan code, then its bar code,
            // and finally the plu code when all of those are empty.
            String scanCode = cartPlu.getScanCode();
            if (TextUtils.isEmpty(scanCode)) {
                scanCode = pluSkuVO.getScanCode();
            }

            PluSkuService pluSkuService = Services.getInstance().getPluSkuService();
            String code;
            if (TextUtils.isEmpty(scanCode)) {
                code = pluSkuVO.getBarCode();
            }
            else {
                code = scanCode;
            }
            List<DiscPluSkuVO> pluSku = pluSkuService.getPluSku(TextUtils.isEmpty(code) ? pluSkuVO.getPluCode() : code, vo);

            logger.info("刷新商品核心包返回数据: {}", GsonUtil.toStr(pluSku));

            DiscPluSkuVO discPluSkuVO = null;
            // One result is used as is; with several, the first whose pluId, clsId and depId match
            // the current sku ignoring case is taken, else the first.
            if (Lists.isNotEmpty(pluSku)) {
                if (pluSku.size() == 1) {
                    discPluSkuVO = pluSku.get(0);
                }
                else {
                    for (DiscPluSkuVO discPluSkuVO1 : pluSku) {
                        if (discPluSkuVO1 == null) {
                            continue;
                        }
                        if (isSameOne(pluSkuVO, discPluSkuVO1.getPluSku())) {
                            discPluSkuVO = discPluSkuVO1;
                            break;
                        }
                    }
                    if (discPluSkuVO == null) {
                        //没有匹配到同一商品时取第一个
                        discPluSkuVO = pluSku.get(0);
                    }
                }
            }

            // Amounts are turned negative below only when a refund type is given and the line
            // quantity is already negative.
            boolean negative = rte != null && MathUtil.lt(cartPlu.getQty(), BigDecimal.ZERO);

            if (discPluSkuVO != null) {
                PluSkuVO pluSkuNew = discPluSkuVO.getPluSku();

                //原价大于0而新返回的价格全为0且无优惠时，不刷新
                if (MathUtil.mt(pluSkuVO.getFixeFee(), BigDecimal.ZERO) && MathUtil.eq(pluSkuNew.getSalePrice(), BigDecimal.ZERO) &&
                        MathUtil.eq(pluSkuNew.getPrice(), BigDecimal.ZERO) && MathUtil.eq(pluSkuNew.getTotalFee(), BigDecimal.ZERO) &&
                        MathUtil.eq(pluSkuNew.getFixeFee(), BigDecimal.ZERO) && discPluSkuVO.getDiscItemList().isEmpty()) {
                    logger.info("该商品是0元商品，不刷新: line={},pluCode={}", cartPlu.getLineNo(), pluSkuVO.getPluCode());
                    if (callback != null) {
                        callback.call(true, null);
                    }
                    loading.set(false);
                    return;
                }

                cartPlu.setPluSkuVO(pluSkuNew);

                cartPlu.setPrice(pluSkuNew.getPrice());
                cartPlu.setVipPrice(pluSkuNew.getVipPrice());

                //重置称重信息
                cartPlu.setWeigh(pluSkuNew.getWeigh());
                cartPlu.setWeighPiece(pluSkuNew.getWeighPiece());

                // Same test as isFromFullWeiCode, but against the new sku: the scan code is a
                // weighed item's code that matches none of its pluId, bar code or plu code.
                boolean full = pluSkuNew.isWeight() && !TextUtils.isEmpty(scanCode) && !scanCode.equals(pluSkuNew.getPluId()) && !scanCode
                        .equals(pluSkuNew.getBarCode()) && !scanCode.equals(pluSkuNew.getPluCode());
                boolean fullOrNot = false;
                if (full) {
                    //是称重信息, 记录重量和金额
                    cartPlu.setQty(pluSkuNew.getQty());
                    if (cartPlu.getQty() == null) {
                        cartPlu.setQty(BigDecimal.ONE);
                    }
                    // Fees are taken from the response only when it carries an actual fee; in that
                    // case resetFee is skipped below so these values survive.
                    fullOrNot = pluSkuNew.getActualFee() != null;

                    if (fullOrNot) {
                        logger.info("是称重，使用接口返回的重量和金额");

                        cartPlu.setActualFee(pluSkuNew.getActualFee());
                        cartPlu.setTotalFee(pluSkuNew.getTotalFee());
                        cartPlu.setDiscFee(pluSkuNew.getDiscFee());
                    }

                    if (negative) {
                        //退货：设置qty和金额负数
                        cartPlu.setQty(Formatter.absNegate(cartPlu.getQty()));
                        if (fullOrNot) {
                            cartPlu.setActualFee(Formatter.absNegate(cartPlu.getActualFee()));
                            cartPlu.setTotalFee(Formatter.absNegate(cartPlu.getTotalFee()));
                            cartPlu.setDiscFee(Formatter.absNegate(cartPlu.getDiscFee()));
                        }
                    }
                }

                DiscItemVO itemVO = null;
                //赠品刷新
                if (isGiftPlu(cartPlu) && Lists.isNotEmpty(cartPlu.getPosDiscList())) {
                    itemVO = cartPlu.getPosDiscList().get(0);
                    itemVO.setDiscFee(Formatter.configDiscFeeBD(Calculate.create(cartPlu.getPluSkuVO().getPrice()).mul(cartPlu.getQty().abs())
                            .bd()));
                }

                // itemVO is still held after the clear, so the gift discount survives and is added
                // back below.
                cartPlu.getDiscList().clear();
                cartPlu.getPosDiscList().clear();

                if (itemVO != null) {
                    cartPlu.addManualDiscItem(itemVO);
                    // A gift's sale price is zeroed so it takes no other offers.
                    cartPlu.setSalePrice(BigDecimal.ZERO);//不参加其他优惠
                }
                else {
                    List<DiscItemVO> list = discPluSkuVO.getDiscItemList();
                    if (Lists.isNotEmpty(list)) {
                        //全码称重的商品
                        if (full) {
                            //退货时优惠取反
                            if (negative) {
                                for (DiscItemVO item : list) {
                                    if (item != null) {
                                        logger.info("开始刷新购物车列表商品: 优惠取反 {}", GsonUtil.toStr(item));
                                        item.setDiscQty(cartPlu.getQty());
                                        item.setDiscAmount(Formatter.negate(item.getDiscAmount()));
                                        item.setOriAmount(Formatter.negate(item.getOriAmount()));
                                        item.setDiscFee(Formatter.negate(item.getDiscFee()));
                                    }
                                }
                            }
                        }
                        else {
                            //按购物车数量折算优惠金额
                            for (DiscItemVO item : list) {
                                if (item == null) {
                                    continue;
                                }

                                logger.info("开始刷新购物车列表商品: 商品共{}件, 优惠{}件共{}元", cartPlu.getQty(), item.getDiscQty(), item.getDiscFee());
                                BigDecimal divInt;
                                if (MathUtil.mt(item.getDiscQty(), BigDecimal.ZERO)) {
                                    divInt = item.getDiscQty();
                                }
                                else {
                                    divInt = cartPlu.getQty();
                                }
                                item.setDiscFee(Formatter.configDiscFeeBD(Calculate.create(item.getDiscFee()).div(divInt, 8).mul(cartPlu.getQty()).bd()));
                                item.setDiscQty(cartPlu.getQty());
                            }
                        }
                        cartPlu.getDiscList().addAll(list);
                    }
                    cartPlu.setSalePrice(pluSkuNew.getSalePrice());
                }

                // Fees are reset only when the response did not supply them; the line is then
                // recalculated with the refund type.
                if (!fullOrNot) {
                    CartCounter.resetFee(cartPlu);
                }
                CartCounter.calCartProduct(cartPlu, rte);
                logger.info("商品价格已刷新: {}", GsonUtil.toStr(cartPlu));
            }
        }
        catch (Exception e) {
            // Errors are only logged and fall through, so the caller still gets its callback with
            // true.
            logger.error("刷新价格异常", e);
        }
        loading.set(false);
        if (callback != null) {
            callback.call(true, null);
        }
    }

    //购物车的商品有价格异常; 背景渐变提示
    public void colorfulNotice() {
        viewModel.stopTask(subscribe);
        bgAlpha.set(0.5f);
        subscribe = io.reactivex.rxjava3.core.Observable.intervalRange(0, 31, 300, 20, TimeUnit.MILLISECONDS)
                .subscribe(aLong -> {
                    //从0.3渐变到0.0
                    bgAlpha.set((30 - aLong) / 100f);
                });

        viewModel.addSubscribe(subscribe);
    }

    /**
     * Reason code and text are stored only on refund lines; other lines and a missing item are
     * ignored.
     */
    public void setRefundReason(String code, String msg) {
        CartPluVO cartPluVO = entity.get();
        if (cartPluVO == null) {
            return;
        }
        if (cartPluVO.isRefund()) {
            cartPluVO.setReason(code);
            cartPluVO.setReasonMsg(msg);
            logger.debug("退货原因设置为:{}-{}", code, msg);
        }
    }

    /**
     * True only for a refund line whose reason is empty; a missing item or a sale line gives
     * false.
     */
    public boolean noRefundReason() {
        CartPluVO cartPluVO = entity.get();
        if (cartPluVO == null) {
            return false;
        }
        if (cartPluVO.isRefund()) {
            return TextUtils.isEmpty(cartPluVO.getReason());
        }
        return false;
    }

    /**
     * True when the line's sale price differs from its price, meaning there is a deviation for
     * regularPrice to remove.
     */
    public boolean canRegularPrice() {
        if (entity != null) {
            CartPluVO cartPluVO = entity.get();
            if (cartPluVO != null && cartPluVO.getPluSkuVO() != null) {
                return !MathUtil.eq(cartPluVO.getSalePrice(), cartPluVO.getPrice());
            }
        }
        return false;
    }

    /**
     * The line's price, falling back to the sku price when the line price is zero.
     */
    public BigDecimal getRegularPrice() {
        if (entity != null) {
            CartPluVO cartPluVO = entity.get();
            if (cartPluVO != null) {
                if (!MathUtil.eq(cartPluVO.getPrice(), BigDecimal.ZERO)) {
                    return cartPluVO.getPrice();
                }
                return cartPluVO.getPluSkuVO().getPrice();
            }
        }
        return BigDecimal.ZERO;
    }

    /**
     * Uses the line price, or the sku price when that is zero, as the one price for every price
     * field of the line and the sku; the total becomes price times absolute quantity, for example
     * 4.5 × |-2| = 9, with no discount fee.
     */
    public boolean regularPrice() {
        if (entity != null) {
            CartPluVO cartPluVO = entity.get();
            if (cartPluVO != null) {
                PluSkuVO pluSku = cartPluVO.getPluSkuVO();
                if (MathUtil.eq(cartPluVO.getPrice(), BigDecimal.ZERO)) {
                    cartPluVO.setPrice(pluSku.getPrice());
                }
                BigDecimal realPrice = cartPluVO.getPrice();
                cartPluVO.setSalePrice(realPrice);
                cartPluVO.setVipPrice(realPrice);

                pluSku.setVipPrice(realPrice);
                pluSku.setSalePrice(realPrice);
                pluSku.setPrice(realPrice);
                pluSku.setFixeFee(realPrice);

                pluSku.setDiscFee(BigDecimal.ZERO);
                pluSku.setTotalFee(Calculate.create(realPrice).mul(cartPluVO.getQty().abs()).bd());
                pluSku.setActualFee(pluSku.getTotalFee());
                pluSku.setRefreshVipPrice("Y");

                //清优惠
                cartPluVO.getDiscList().clear();
                cartPluVO.getPosDiscList().clear();

                // A gift line becomes a normal sale "00", so the gift handling in refresh and
                // setAble no longer applies.
                if ("03".equalsIgnoreCase(cartPluVO.getSaleType())) {
                    cartPluVO.setSaleType("00");
                }
                //重新计算金额
                CartCounter.resetFee(cartPluVO);
                // Recalculated without a refund type; notifyChange then reruns setAble and rebinds
                // the row.
                CartCounter.calCartProduct(cartPluVO, null);

                entity.notifyChange();
                return true;
            }
        }
        return false;
    }

    /**
     * 数量的绝对值.
     *
     * @return BigDecimal
     */
    private BigDecimal getEditValueIntAbs() {
        // Needs a set item with a quantity; the quantity commands check the item before calling
        // this.
        return entity.get().getQty().abs();
    }

    //全码称重商品
    public boolean isFromFullWeiCode() {
        if (entity != null && entity.get() != null) {
            return isFromFullWeiCode(entity.get().getScanCode(), entity.get().getPluSkuVO());
        }
        return false;
    }

    /**
     * A weighed sku scanned with a code equal to none of its pluId, bar code or plu code; setAble
     * uses it to stop weight editing on such lines.
     */
    public boolean isFromFullWeiCode(String scanCode, PluSkuVO pluSkuVO) {
        return scanCode != null && pluSkuVO != null && pluSkuVO.isWeight() && !TextUtils.isEmpty(scanCode) && !scanCode.equals(pluSkuVO.getPluId())
                && !scanCode.equals(pluSkuVO.getBarCode()) && !scanCode.equals(pluSkuVO.getPluCode());
    }

    /**
     * Only weighed items show a unit, always prefixed by one slash: "kg" gives "/kg", "/kg" stays
     * as is, an empty unit gives "".
     */
    public String getPluUnit() {
        if (isWeight()) {
            String unit = entity.get().getPluSkuVO().getUnit();
            if (TextUtils.isEmpty(unit)) {
                return "";
            }
            else {
                if (unit.startsWith("/")) {
                    return unit;
                }
                else {
                    return "/" + unit;
                }
            }
        }
        return "";
    }

    public String getPluName() {
        return entity.get().getPluSkuVO().getPluName();
    }

    /**
     * 判断是否为同一个商品PluSkuVo.
     *
     * @param o 另一个商品
     *
     * @return boolean
     */
    public boolean isSameOne(DiscPluSkuVO o) {
        if (o == null) {
            return false;
        }
        if (entity.get() == null) {
            return false;
        }
        PluSkuVO pluSkuVO = entity.get().getPluSkuVO();
        PluSkuVO pluSku = o.getPluSku();
        return Objects.equals(pluSkuVO.getBarCode(), pluSku.getBarCode()) && Objects.equals(pluSkuVO.getPluCode(), pluSku.getPluCode()) && Objects
                .equals(pluSkuVO.getPluId(), pluSku.getPluId());
    }

    private boolean isSameOne(PluSkuVO old, PluSkuVO vo) {
        if (old == null || vo == null) {
            return false;
        }
        return StrKit.equalsIgnoreCase(old.getPluId(), vo.getPluId()) && StrKit.equalsIgnoreCase(old.getClsId(), vo.getClsId()) && StrKit
                .equalsIgnoreCase(old.getDepId(), vo.getDepId());
    }

    /**
     * Same sale type test as isGive, used by refresh to keep the gift discount.
     */
    private boolean isGiftPlu(CartPluVO cartPluVO) {
        if (cartPluVO == null) {
            return false;
        }
        return "03".equalsIgnoreCase(cartPluVO.getSaleType());
    }

    public void focus() {
        itemOnClickCommand.execute();
    }

    /**
     * Also reruns setAble through the entity callback.
     */
    public void notifyChange() {
        entity.notifyChange();
    }

    public CartViewModel getViewModel() {
        return viewModel;
    }

    /**
     * These fee and quantity getters give zero when no item is set.
     */
    public BigDecimal getActualFee() {
        if (entity != null && entity.get() != null) {
            return entity.get().getActualFee();
        }
        return BigDecimal.ZERO;
    }

    public BigDecimal getTotalFee() {
        if (entity != null && entity.get() != null) {
            return entity.get().getTotalFee();
        }
        return BigDecimal.ZERO;
    }

    public BigDecimal getDiscFee() {
        if (entity != null && entity.get() != null) {
            return entity.get().getDiscFee();
        }
        return BigDecimal.ZERO;
    }

    public BigDecimal getQty() {
        if (entity != null && entity.get() != null) {
            return entity.get().getQty();
        }
        return BigDecimal.ZERO;
    }

    /**
     * 是否为称重商品.
     *
     * @return boolean
     */
    public boolean isWeight() {
        // Reads the line's weigh flag, which refresh copies from the sku; qtyInt instead asks the
        // sku directly.
        if (entity != null && entity.get() != null) {
            return "Y".equalsIgnoreCase(entity.get().getWeigh());
        }
        return false;
    }

    //可称重不称片的
    public boolean isWeightNoPiece() {
        // Weighed items not sold by piece.
        return isWeight() && !"Y".equalsIgnoreCase(entity.get().getWeighPiece());
    }

    /**
     * Whole count for plain items, for example qty 3 gives 3; weighed items or skus with decimal
     * places, such as 2, always give 1.
     */
    public int qtyInt() {
        if (entity != null && entity.get() != null) {
            CartPluVO vo = entity.get();
            int qtyInt;
            if (vo.getPluSkuVO().isWeight() || getDotDecimal() > 0) {
                //称重按重量来 不用回传qty
                qtyInt = 1;
            }
            else {
                qtyInt = Calculate.create(vo.getQty()).iv();
            }
            return qtyInt;
        }
        else {
            return 0;
        }
    }

    /**
     * Decimal places allowed for the quantity, read from the sku as an int.
     */
    public int getDotDecimal() {
        if (entity != null && entity.get() != null) {
            return Calculate.create(entity.get().getPluSkuVO().getDotDecimal()).iv();
        }
        return 0;
    }

    /**
     * Precedence: a locked box is always unchecked, a buy line is always checked, and only other
     * lines take the given value.
     */
    public void changeCheckbox(boolean selected) {
        if (checkboxDisable.get()) {
            checked.set(false);
        }
        else if (isBuy.get()) {
            checked.set(true);
        }
        else {
            checked.set(selected);
        }
    }

    //退货场景有原小票
    public void setOriPluForRefund(OrderPluSkuVO opsv) {
        oriPlu.set(opsv);
    }
}

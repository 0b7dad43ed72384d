/*
 * View model for one row of the self-service cart list. It wraps a CartPluVO in an observable
 * field, exposes null-guarded fee, quantity and weighing helpers, and sends row clicks (select,
 * delete, quantity plus/minus, quantity edit) to the parent SelfCartViewModel. refresh re-queries
 * the product through PluSkuService and picks the matching SKU. It then copies price and weighing
 * data, rebuilds the discount lists and recalculates the line through CartCounter before notifying
 * the bindings. loading is raised while refresh works and cleared in its finally block.
 * colorfulNotice fades bgAlpha with an Rx interval registered on the parent.
 */
package com.zaldarel.szpos.selfhelp.viewmodel;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;

import com.zaldarel.szpos.base.ItemViewModel;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.DiscItemVO;
import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.data.PluSkuService;
import com.zaldarel.szpos.services.disc.vo.DiscPluSkuVO;
import com.zaldarel.szpos.tool.CartCounter;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.GsonUtil;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.SimpleCallback;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.Consts;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.vo.core.CartPluVO;

import io.reactivex.rxjava3.core.Observable;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SelfCartItemViewModel extends ItemViewModel<SelfCartViewModel> {

    /**
     * Holds the cart line this row shows; notifyChange on this field is what makes the bound views
     * re-read the line after it has been changed in place.
     */
    public ObservableField<CartPluVO> entity;

    /**
     * 当前是否处于选中的状态
     */
    public ObservableBoolean onFocus = new ObservableBoolean(false);
    /**
     * 正在加载
     */
    public ObservableBoolean loading = new ObservableBoolean(false);
    /**
     * 能否修改数量
     */
    public ObservableBoolean editQtyEnable = new ObservableBoolean(false);
    /**
     * 彩色提示背景的透明度
     */
    public ObservableFloat bgAlpha = new ObservableFloat(0.0f);

    public SelfCartItemViewModel(SelfCartViewModel viewModel, CartPluVO cartPluVO) {
        super(viewModel);
        this.entity = new ObservableField<>(cartPluVO);
        // 非称重商品可以修改数量；称重商品需允许称重改数量，且不是由赋码条码带出时才能修改
        this.editQtyEnable.set(!isWeight() || (viewModel.weightEditQtyEnable && !isFromFullWeiCode()));
    }

    public SelfCartViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * These getters return zero when there is no line, so callers can total rows without null
     * checks.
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

    public BigDecimal getQty() {
        if (entity != null && entity.get() != null) {
            return entity.get().getQty();
        }
        return BigDecimal.ZERO;
    }

    /**
     * 当前商品是否是从条码检索中跳转赋码出来的
     */
    public boolean isFromFullWeiCode() {
        if (entity != null && entity.get() != null) {
            return isFromFullWeiCode(entity.get().getScanCode(), entity.get().getPluSkuVO());
        }
        return false;
    }

    /**
     * True only for a weighed SKU with a non-empty scan code that differs from its plu id, bar
     * code and plu code. A null or empty code, or a non-weighed SKU, gives false.
     */
    public boolean isFromFullWeiCode(String scanCode, PluSkuVO pluSkuVO) {
        if (scanCode == null || pluSkuVO == null || !pluSkuVO.isWeight()) {
            return false;
        }
        // 当前码和散称SKU的条码、编码、货号比对，都不一致，则从赋码出来的
        return !TextUtils.isEmpty(scanCode)
                && !scanCode.equals(pluSkuVO.getPluId())
                && !scanCode.equals(pluSkuVO.getBarCode())
                && !scanCode.equals(pluSkuVO.getPluCode());
    }

    public boolean isWeight() {
        if (entity != null && entity.get() != null) {
            // A null weigh flag gives false, because equalsIgnoreCase is called on the literal.
            return "Y".equalsIgnoreCase(entity.get().getWeigh());
        }
        return false;
    }

    /**
     * 是否散称
     */
    public boolean isWeightNoPiece() {
        // Short-circuit matters here: entity.get() is only dereferenced after isWeight has
        // confirmed a line exists. Lines weighed by piece return false.
        return (isWeight() && !"Y".equalsIgnoreCase(entity.get().getWeighPiece()));
    }

    public String getPluUnit() {
        // A weighed unit "kg" becomes "/kg" and "/kg" stays as is; non-weighed lines get an empty
        // suffix.
        if (isWeight()) {
            String unit = entity.get().getPluSkuVO().getUnit();
            if (TextUtils.isEmpty(unit)) {
                return "";
            } else {
                if (unit.startsWith("/")) {
                    return unit;
                } else {
                    return "/" + unit;
                }
            }
        }
        return "";
    }

    public int qtyInt() {
        if (entity != null && entity.get() != null) {
            // A weighed line counts as one item whatever its weight, e.g. 0.532 gives 1; other
            // lines use the integer value of the quantity.
            if (isWeight()) {
                return 1;
            }
            return Calculate.create(entity.get().getQty()).iv();
        }
        return 0;
    }

    /**
     * 重新查询商品的价格和优惠并刷新本行
     */
    public void refresh(VipVO vipVO, Consts.RefundTypeEnum refundTypeEnum, SimpleCallback simpleCallback) {
        // Any exception is only logged; the finally block below still fires the callback and
        // clears loading.
        try {
            CartPluVO cartPluVO = this.entity.get();
            if (cartPluVO != null) {
                PluSkuVO pluSkuVO = cartPluVO.getPluSkuVO();
                // 有售价但当前价格为0的商品不刷新
                if (Formatter.isZero(cartPluVO.getSalePrice()) || !Formatter.isZero(pluSkuVO.getFixeFee())) {
                    loading.set(true);
                    // 优先使用原始码
                    String scanCode = cartPluVO.getScanCode();
                    if (TextUtils.isEmpty(scanCode)) {
                        scanCode = pluSkuVO.getScanCode();
                    }
                    PluSkuService pluSkuService = Services.getInstance().getPluSkuService();
                    List<DiscPluSkuVO> discPluSkuVOS;
                    // Lookup key order: the line's scan code, the SKU's scan code, the bar code,
                    // and finally the plu code.
                    String barCode = scanCode;
                    if (TextUtils.isEmpty(scanCode)) {
                        barCode = pluSkuVO.getBarCode();
                    }
                    discPluSkuVOS = pluSkuService.getPluSku(TextUtils.isEmpty(barCode) ? pluSkuVO.getPluCode() : barCode, vipVO);
                    getViewModel().logger.debug("刷新商品核心包返回数据: {}", GsonUtil.toStr(discPluSkuVOS));
                    DiscPluSkuVO discPluSkuVO = null;
                    // A null or empty result leaves discPluSkuVO null, and the line is then left
                    // untouched.
                    if (Lists.isNotEmpty(discPluSkuVOS)) {
                        if (discPluSkuVOS.size() == 1) {
                            discPluSkuVO = discPluSkuVOS.get(0);
                        } else {
                            // 从返回的多条SKU中找到与当前商品相同的
                            for (DiscPluSkuVO skuVO : discPluSkuVOS) {
                                // Matching uses plu id, class id and department id, so several
                                // SKUs sharing one code can be told apart.
                                if (skuVO != null && isSameOne(pluSkuVO, skuVO.getPluSku())) {
                                    discPluSkuVO = skuVO;
                                    break;
                                }
                            }
                        }
                        if (discPluSkuVO == null) {
                            // 找不到时取第一条
                            discPluSkuVO = discPluSkuVOS.get(0);
                        }
                    }
                    if (discPluSkuVO != null) {
                        PluSkuVO disPluSkuVO = discPluSkuVO.getPluSku();
                        // 原价格大于0，刷新出来却是0元且无优惠的，不更新
                        if (MathUtil.mt(pluSkuVO.getFixeFee(), BigDecimal.ZERO) && MathUtil.eq(disPluSkuVO.getSalePrice(), BigDecimal.ZERO) && MathUtil.eq(disPluSkuVO.getPrice(), BigDecimal.ZERO) && MathUtil.eq(disPluSkuVO.getTotalFee(), BigDecimal.ZERO) && MathUtil.eq(disPluSkuVO.getFixeFee(), BigDecimal.ZERO) && discPluSkuVO.getDiscItemList().isEmpty()) {
                            getViewModel().logger.info("该商品是0元商品，不刷新: line={},pluCode={}", cartPluVO.getLineNo(), pluSkuVO.getPluCode());
                            loading.set(false);
                        } else {
                            // From here the fresh SKU replaces the line's price, VIP price and
                            // weighing flags.
                            cartPluVO.setPluSkuVO(disPluSkuVO);
                            cartPluVO.setPrice(disPluSkuVO.getPrice());
                            cartPluVO.setVipPrice(disPluSkuVO.getVipPrice());
                            cartPluVO.setWeigh(disPluSkuVO.getWeigh());
                            cartPluVO.setWeighPiece(disPluSkuVO.getWeighPiece());
                            // 从秤重出来的数量和金额要用接口返回的
                            boolean isFromFullWeiCode = isFromFullWeiCode(scanCode, disPluSkuVO);
                            boolean setFee = false;
                            if (isFromFullWeiCode) {
                                cartPluVO.setQty(disPluSkuVO.getQty());
                                // 数量为空时默认为1
                                if (cartPluVO.getQty() == null) {
                                    cartPluVO.setQty(BigDecimal.ONE);
                                }
                                // 有金额，就设置金额
                                setFee = disPluSkuVO.getActualFee() != null;
                                if (setFee) {
                                    getViewModel().logger.info("是秤重，使用接口返回的重量和金额");
                                    cartPluVO.setActualFee(disPluSkuVO.getActualFee());
                                    cartPluVO.setTotalFee(disPluSkuVO.getTotalFee());
                                    cartPluVO.setDiscFee(disPluSkuVO.getDiscFee());
                                }
                            }
                            DiscItemVO giftDiscVo = null;
                            // 记录赠品标识的优惠
                            if (isGiftPlu(cartPluVO) && Lists.isNotEmpty(cartPluVO.getPosDiscList())) {
                                // A gift line keeps only its first POS discount. Its fee is price
                                // times absolute quantity, e.g. 3.50 with quantity -2 gives 7.00
                                // before configDiscFeeBD. The sale price is then forced to zero
                                // and the fetched discounts are ignored.
                                giftDiscVo = cartPluVO.getPosDiscList().get(0);

                                // 设置赠品的优惠的金额为当前售价 * 数量
                                giftDiscVo.setDiscFee(
                                        Formatter.configDiscFeeBD(
                                                Calculate.create(cartPluVO.getPluSkuVO().getPrice()).mul(cartPluVO.getQty().abs()).bd()
                                        )
                                );
                            }
                            // 优惠先清空
                            cartPluVO.getDiscList().clear();
                            cartPluVO.getPosDiscList().clear();
                            if (giftDiscVo != null) {
                                cartPluVO.addManualDiscItem(giftDiscVo);
                                cartPluVO.setSalePrice(BigDecimal.ZERO);
                            } else {
                                List<DiscItemVO> discItemVOList = discPluSkuVO.getDiscItemList();
                                if (Lists.isNotEmpty(discItemVOList)) {
                                    // Lines from a weight code keep the reply's discounts as they
                                    // are, because their quantity also came from the reply.
                                    if (!isFromFullWeiCode) {
                                        // 按商品数量重新计算优惠数量和金额
                                        for (final DiscItemVO discItem : discItemVOList) {
                                            if (discItem != null && !MathUtil.eq(discItem.getDiscQty(), cartPluVO.getQty())) {
                                                getViewModel().logger.info("商品优惠信息: 优惠数量:{}, 优惠金额:{}, 商品数量:{}", discItem.getDiscQty(), discItem.getDiscFee(), cartPluVO.getQty());
                                                BigDecimal discQty = MathUtil.mt(discItem.getDiscQty(), BigDecimal.ZERO) ? discItem.getDiscQty() : cartPluVO.getQty();
                                                // Scales the fee per unit to the cart quantity.
                                                // Example: disc qty 1 and fee 2.00 with cart qty 3
                                                // gives 6.00 and disc qty 3. A disc qty of zero or
                                                // less divides by the cart quantity instead.
                                                discItem.setDiscFee(Formatter.configDiscFeeBD(Calculate.create(discItem.getDiscFee()).div(discQty, 8).mul(cartPluVO.getQty()).bd()));
                                                discItem.setDiscQty(cartPluVO.getQty());
                                                discItem.setOriAmount(null);
                                                discItem.setDiscAmount(null);
                                            }
                                        }
                                    }
                                    cartPluVO.getDiscList().addAll(discItemVOList);
                                }
                                cartPluVO.setSalePrice(disPluSkuVO.getSalePrice());
                            }
                            // 没有使用接口返回的金额时，重新计算金额
                            if (!setFee) {
                                // resetFee recomputes amounts from price and quantity before
                                // calCartProduct applies discounts for the refund type.
                                CartCounter.resetFee(cartPluVO);
                            }
                            CartCounter.calCartProduct(cartPluVO, refundTypeEnum);
                            getViewModel().logger.info("商品刷新后: {}", GsonUtil.toStr(cartPluVO));
                            notifyChange();
                        }
                    }
                } else {
                    getViewModel().logger.info("0元商品不刷新: line={},pluCode={}", cartPluVO.getLineNo(), pluSkuVO.getPluCode());
                }
            }
        } catch (Exception e) {
            getViewModel().logger.error("刷新购物车异常", e);
        } finally {
            // The callback gets true even when the refresh failed or was skipped, and it runs
            // before loading is cleared.
            if (simpleCallback != null) {
                simpleCallback.call(true, null);
            }
            try {
                loading.set(false);
                loading.notifyChange();
            } catch (Exception e) {
                getViewModel().logger.error("取消加载中异常", e);
            }
        }
    }

    private boolean isSameOne(PluSkuVO pluSkuVO, PluSkuVO discPluSkuVO) {
        return pluSkuVO != null && discPluSkuVO != null
                && StrKit.equalsIgnoreCase(pluSkuVO.getPluId(), discPluSkuVO.getPluId())
                && StrKit.equalsIgnoreCase(pluSkuVO.getClsId(), discPluSkuVO.getClsId())
                && StrKit.equalsIgnoreCase(pluSkuVO.getDepId(), discPluSkuVO.getDepId());
    }

    /**
     * 是否赠品标识的商品
     */
    private boolean isGiftPlu(final CartPluVO cartPluVO) {
        if (cartPluVO == null) {
            return false;
        }
        // A null line is not a gift; otherwise the sale type is compared case-insensitively with
        // "03".
        return "03".equalsIgnoreCase(cartPluVO.getSaleType());
    }

    public BindingCommand itemOnClickCommand = new BindingCommand<>(this::forceSelected);

    public void forceSelected() {
        // Clicking an already selected row does nothing; otherwise the parent is asked to deselect
        // the other rows.
        if (onFocus.get()) {
            return;
        }
        onFocus.set(true);
        getViewModel().unSelectOtherItem(this);
    }

    public void focus() {
        // Goes through the click command so programmatic focus takes the same path as a tap.
        itemOnClickCommand.execute();
    }

    public BindingCommand itemDeleteOnClickCommand = new BindingCommand<>(this::delete);

    public void delete() {
        getViewModel().askDeleteItem(this);
    }

    public BindingCommand qtySubOnClickCommand = new BindingCommand(() -> {
        if (entity != null && entity.get() != null) {
            // 当前数量不大于1，不能减
            if (MathUtil.ltEq(entity.get().getQty(), BigDecimal.ONE)) {
                return;
            }
            getViewModel().sameItemQtyAdd(this, BigDecimal.ONE.negate(), false);
        }
    });

    public BindingCommand qtyAddOnClickCommand = new BindingCommand(() -> {
        if (entity != null && entity.get() != null) {
            getViewModel().sameItemQtyAdd(this, BigDecimal.ONE, false);
        }
    });

    public BindingCommand qtyEditOnClickCommand = new BindingCommand(() -> {
        if (entity != null && entity.get() != null) {
            // editQtyEnable, fixed in the constructor, decides between the edit dialog and a tip
            // saying the quantity cannot be changed.
            if (editQtyEnable.get()) {
                getViewModel().showQtyEditDialog(this);
            } else {
                getViewModel().autoTipForView(getViewModel().getStr(R.string.tip_can_not_edit_qty));
            }
        }
    });

    /**
     * 通知单个商品的数据有更新
     */
    public void notifyChange() {
        try {
            // Needed because refresh mutates the same object, and ObservableField.set would not
            // notify when given the same reference.
            entity.notifyChange();
        } catch (Exception e) {
            getViewModel().logger.error("通知自助购物车某行更新异常", e);
        }
    }

    /**
     * 颜色提示
     */
    public void colorfulNotice() {
        bgAlpha.set(0.5f);
        // After a 500 ms delay, emits 0 to 50 every 20 ms. Alpha = (50 - n) / 100 fades from 0.50
        // to 0.00, reaching zero about 1.5 s after the call. The subscription is kept by the
        // parent so it can be disposed.
        viewModel.addSubscribe(Observable.intervalRange(0, 51, 500, 20, TimeUnit.MILLISECONDS)
                        .subscribe(aLong -> {
                            float alpha = (50 - aLong) / 100.0f;
                            bgAlpha.set(alpha);
                        })
        );
    }
}

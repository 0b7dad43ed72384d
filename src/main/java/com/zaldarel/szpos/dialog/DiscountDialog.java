/*
 * Runs a discount dialog for one item or a whole order with three linked fields: the percentage of
 * the original amount kept, the amount taken off, and the amount after discount. Editing the
 * focused field recomputes the other two from pluBeforeFee. Each field's watcher ignores changes
 * made while that field lacks focus, so the programmatic updates it makes to the other fields do
 * not cascade back. Entries are checked against decimal places, the original amount, an optional
 * minimum and an optional authorization card's limits, and rejected text is rolled back to the
 * last accepted value. Confirming writes the after-amount into the DiscFeeVO and passes it to
 * OnConfirmListener; the watchers are installed only when show runs.
 */
package com.zaldarel.szpos.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.jakewharton.rxbinding4.view.RxView;
import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.config.ActionName;
import com.zaldarel.szpos.config.KeypadAction;
import com.zaldarel.szpos.data.vo.AuthCardVO;
import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.tool.CartCounter;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.DialogDiscountBinding;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.filter.MoneyInputFilter;
import com.zaldarel.szpos.utils.filter.NoneInputFilter;
import com.zaldarel.szpos.vo.DiscFeeVO;
import com.zaldarel.szpos.vo.core.CartPluVO;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.NumKeyPadEnterView;

import java.math.BigDecimal;

public class DiscountDialog extends BaseDialog {

    public ObservableBoolean isSingleProduct = new ObservableBoolean(true);
    public ObservableBoolean showTab = new ObservableBoolean(false);
    /**
     * When showDiscTypeTab has run, a change to this flag clears all three fields and rebuilds the
     * base amount; its value is stored as discIsPrice on confirm.
     */
    public ObservableBoolean tabLeftChecked = new ObservableBoolean(true);
    public ObservableBoolean tabRightChecked = new ObservableBoolean(false);
    private static final String TAG = "DiscountDialog";
    private AuthCardVO authCard;
    /**
     * pluBeforeFee is the base amount from which every field is derived: the configured before
     * fee, or the line subtotal once the right tab is active.
     */
    private BigDecimal pluBeforeFee = BigDecimal.ZERO, pluTotalMax = BigDecimal.ZERO;
    /**
     * inputValue1 is the percentage kept (80 means pay 80% of the base), inputValue2 the amount
     * off, and inputValue3 the amount after discount.
     */
    public ObservableField<String> inputValue1 = new ObservableField<>("");
    public ObservableField<String> inputValue2 = new ObservableField<>("");
    public ObservableField<String> inputValue3 = new ObservableField<>("");
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> keyTips = new ObservableField<>();
    public ObservableField<String> feeTipStr = new ObservableField<>();
    public ObservableField<PluSkuVO> pluVO = new ObservableField<>();
    // 0 折扣    1 优惠金额   2 惠后金额
    public ObservableInt inputPos = new ObservableInt(0);

    public ObservableField<DiscFeeVO> discFeeVO = new ObservableField<>();
    private final int MAX = 100;
    private OnConfirmListener listener;

    /**
     * Only the focused field holds moneyFilter and the other two hold noneFilter; the single
     * MoneyInputFilter instance is reconfigured whenever inputPos changes.
     */
    private InputFilter[] moneyFilter = new InputFilter[]{new MoneyInputFilter()};
    private InputFilter[] noneFilter = new InputFilter[]{new NoneInputFilter()};
    private DialogDiscountBinding b;

    public DiscountDialog(Context context, boolean isSingle, DiscFeeVO discFeeVO, OnConfirmListener listener) {
        super(context, R.style.FullScreenDialog);
        this.discFeeVO.set(discFeeVO);
        isSingleProduct.set(isSingle);
        // Single-item dialogs use the price scale and order dialogs use the amount scale; SCALE
        // sets the decimal places for the amount fields and for the rounding of computed values.
        SCALE = isSingle ? Formatter.SCALE_PRICE_COT : Formatter.SCALE_AMOUNT_COT;
        ((MoneyInputFilter) moneyFilter[0]).setPointerLength(SCALE);
        if(SCALE < 0) SCALE = 2;
        setTitleStr(getStr(isSingle ? R.string.plu_discount : R.string.all_discounts));
        setListener(listener);
        b = DialogDiscountBinding.inflate(LayoutInflater.from(context));
        setContentView(b.getRoot());
        b.setDialog(this);
        // The original amount shown in the header and used as the base for all calculations until
        // a tab switch replaces it.
        pluBeforeFee = Formatter.configFeeBD(discFeeVO.before);
        b.setOrgPrice(String.format(
                getStr(R.string.tip_rmb), pluBeforeFee));
        // Up/down focus order returned by focusableViewsUpDown; the after-amount field comes
        // before the amount-off field.
        focusViews = new View[]{b.tvInput1, b.tvInput3, b.tvInput2};
    }

    public DiscountDialog setTitleStr(String title) {
        this.title.set(title);
        return this;
    }

    public DiscountDialog setFeeTipStr(String feeTipStr) {
        this.feeTipStr.set(feeTipStr);
        return this;
    }

    /**
     * Enables the unit-price/subtotal tabs for a cart line and registers the tab-change handler;
     * it must run before a tab switch for that switch to rebase the amounts.
     */
    public DiscountDialog showDiscTypeTab(CartPluVO pluVO) {
        showTab.set(true);
        this.pluVO.set(pluVO.getPluSkuVO());
        // The hint is set only when a key is bound to the pluDisc action, and it is the same
        // action that onKeyUp uses to toggle tabs.
        String keyName = KeypadAction.getActionBindKeyName("pluDisc");
        if (keyName != null) {
            String tip = "使用[商品优惠-" + keyName + "]快捷键切换优惠单价/优惠小计";
            this.keyTips.set(tip);
        }
        // The callback fires only when tabLeftChecked itself changes, and it does nothing more
        // than clear the fields when no PluSkuVO was stored.
        tabLeftChecked.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Clearing happens first so that values computed against the old base cannot
                // remain next to the new base amount.
                inputValue2.set(null);
                inputValue1.set(null);
                inputValue3.set(null);
                PluSkuVO pluSkuVO = DiscountDialog.this.pluVO.get();
                if (pluSkuVO != null) {
                    if (tabLeftChecked.get()) {
                        focusViews = new View[]{b.tvInput1, b.tvInput3, b.tvInput2};
                        // The left tab restores the configured before fee as the base and focuses
                        // the percentage field.
                        pluBeforeFee = Formatter.configFeeBD(discFeeVO.get().before);
                        b.setOrgPrice(String.format(
                                getStr(R.string.tip_rmb), Formatter.formatFeeConfig(CartCounter.getOriPrice(pluSkuVO))));
                        focusViewDelay(b.tvInput1);
                    } else {
                        focusViews = new View[]{b.tvInput3, b.tvInput2};
                        // Here pluVO is the CartPluVO argument, not the field, so the quantity
                        // comes from the cart line; for example, a fixe fee of 12.5 and a qty of
                        // -3 give 37.5000. In subtotal mode the percentage field is dropped from
                        // the focus order.
                        pluBeforeFee = Calculate.create(pluSkuVO.getFixeFee()).mul(pluVO.getQty().abs()).bd(4);
                        b.setOrgPrice(String.format(
                                getStr(R.string.tip_rmb), Formatter.formatFeeConfig(pluBeforeFee)));
                        focusViewDelay(b.tvInput3);
                    }
                }
            }
        });
        return this;
    }

    /**
     * canZero is never set to true here, so the positivity checks in sureOnClickCommand always
     * run.
     */
    private boolean canZero = false;
    /**
     * gotKeyPad is true only when the on-screen keypad is wired (non-portrait); the keypad calls
     * below are guarded by it.
     */
    private boolean gotKeyPad = false;

    /**
     * Called from show, so each show registers the keypad, focus and value watchers, then focuses
     * the percentage field.
     */
    private void initWatcher() {
        if (!isPort()) {
            gotKeyPad = true;
            b.numKeypad.setKeyListener(new NumKeyPadEnterView.KeyEnterAndBackListener() {
                @Override
                public void enter() {
                    sureOnClickCommand.execute();
                }

                @Override
                public void back() {
                    closeOnClickCommand.execute();
                }
            });
        }
        // On devices that are not a PDA, the system soft keyboard is suppressed for all three
        // fields.
        if (!BaseApp.getInstance().isPda()) {
            disableShowSoftInput(b.tvInput1);
            disableShowSoftInput(b.tvInput2);
            disableShowSoftInput(b.tvInput3);
        }
        inputPos.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                try {
                    // The percentage field allows 2 decimals and the amount fields allow SCALE;
                    // the callback shows a tip when the filter reports that the limit was hit.
                    int length = inputPos.get() == 0 ? 2 : SCALE;
                    MoneyInputFilter filter = (MoneyInputFilter) moneyFilter[0];
                    filter.setPointerLength(length);
                    filter.setCallback((lessThan, max) -> {
                        if (!lessThan) {
                            autoTip(String.format("最多%1$s位小数", length));
                        }
                    });
                } catch (Exception ignore) {
                }
            }
        });
        // The lambda parameter b is the focus flag and shadows the binding, hence this.b; gaining
        // focus sets inputPos, points the keypad at the field and moves moneyFilter onto it.
        RxView.focusChanges(b.tvInput1)
                .subscribe(b -> {
                    Log.d(TAG, "initWatcher: 输入框1 焦点：" + b);
                    if (b) {
                        inputPos.set(0);
                        if (gotKeyPad) this.b.numKeypad.setEditText(this.b.tvInput1);
                        this.b.tvInput1.setFilters(moneyFilter);
                        this.b.tvInput2.setFilters(noneFilter);
                        this.b.tvInput3.setFilters(noneFilter);
                    }
                });
        RxView.focusChanges(b.tvInput2)
                .subscribe(b -> {
                    Log.d(TAG, "initWatcher: 输入框2 焦点：" + b);
                    if (b) {
                        inputPos.set(1);
                        if (gotKeyPad) this.b.numKeypad.setEditText(this.b.tvInput2);
                        this.b.tvInput1.setFilters(noneFilter);
                        this.b.tvInput2.setFilters(moneyFilter);
                        this.b.tvInput3.setFilters(noneFilter);
                    }
                });
        RxView.focusChanges(b.tvInput3)
                .subscribe(b -> {
                    Log.d(TAG, "initWatcher: 输入框3 焦点：" + b);
                    if (b) {
                        inputPos.set(2);
                        if (gotKeyPad) this.b.numKeypad.setEditText(this.b.tvInput3);
                        this.b.tvInput1.setFilters(noneFilter);
                        this.b.tvInput2.setFilters(noneFilter);
                        this.b.tvInput3.setFilters(moneyFilter);
                    }
                });
        inputValue1.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                String value1 = inputValue1.get();
                // 避免无焦点的切换状态  对另外两个输入框造成影响
                if (!b.tvInput1.hasFocus()) {
                    lastValue1 = value1;
                    return;
                }
                // An empty field or a lone "." clears the two dependent fields instead of
                // computing from an invalid number.
                if (TextUtils.isEmpty(value1) || ".".equalsIgnoreCase(value1)) {
                    lastValue1 = "";
                    inputValue2.set("");
                    inputValue3.set("");
                    return;
                }
                // This rejects more than SCALE digits after the point; with SCALE 2, "1.234" has
                // length 5 and the point at index 1, and 4 > 3, so the text is rolled back.
                if (value1.contains(".") && value1.length() - value1.indexOf(".") > SCALE + 1) {
                    inputReset();
                    autoTip(String.format("最多%1$s位小数", SCALE));
                    return;
                }
                double v = Double.parseDouble(value1);
                // A percentage of 100 or more would mean no discount or a surcharge, so such input
                // is rolled back.
                if (v >= 100) {
                    inputReset();
                    autoTip("折扣只能小于100");
                    return;
                }
                // Integer entries up to 10 skip the authorization check here, so typing the first
                // digit of 85 is not rejected; confirm runs authPass again on the final value.
                if ((value1.contains(".") || (v > 10)) && !authPass(Calculate.create(v).bd(), true))
                    return;
                lastValue1 = value1;
                // 折扣优惠
                BigDecimal discount = Calculate.create(pluBeforeFee)
                        .mul(v)
                        .div(100, 8)
                        .bd(SCALE);
                // With a base of 50.00 and an entry of 80: discount = 50 × 80 / 100 = 40.00, so
                // the after-amount field shows 40.00 and the amount-off field shows 10.00.
                inputValue2.set(numFeeStr(Calculate.create(pluBeforeFee)
                        .sub(discount)
                        .bd(SCALE)));
                inputValue3.set(numFeeStr(discount));
            }
        });
        inputValue2.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                String value2 = inputValue2.get();
                // 避免无焦点的切换状态  对另外两个输入框造成影响
                if (!b.tvInput2.hasFocus()) {
                    lastValue2 = value2;
                    return;
                }
                if (TextUtils.isEmpty(value2) || ".".equalsIgnoreCase(value2)) {
                    inputValue1.set("");
                    lastValue2 = "";
                    inputValue3.set("");
                    return;
                }
                if (value2.contains(".") && value2.length() - value2.indexOf(".") > SCALE + 1) {
                    inputReset();
                    autoTip(String.format("最多%1$s位小数", SCALE));
                    return;
                }
                double v = Double.parseDouble(value2);
                // The base is converted to a double to compare it with the typed amount off; an
                // amount above the base is rolled back.
                double newSum = Calculate.create(pluBeforeFee).dv(2);
                if (v > newSum) {
                    inputReset();
                    autoTip("优惠金额必须小于商品原金额");
                    return;
                }
                // The amount off must stay within the authorization card's limit; on failure the
                // text stays, but lastValue2 is not updated.
                if (!authPass(Calculate.create(v).bd(), false))
                    return;
                try {
                    lastValue2 = value2;
                    // With a base of 50 and 10 off: subed = 40, and the percentage = 40 / 50 × 100
                    // = 80.00.
                    BigDecimal subed = Calculate.create(newSum).sub(v).bd(SCALE);
                    inputValue1.set(numFeeStr(Calculate.create(subed)
                            .div(pluBeforeFee, 8)
                            .mul(100)
                            .bd(2)
                    ));
                    inputValue3.set(numFeeStr(subed));
                } catch (Exception ignore) {
                }
            }
        });
        inputValue3.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                String value3 = inputValue3.get();
                // 避免无焦点的切换状态  对另外两个输入框造成影响
                if (!b.tvInput3.hasFocus()) {
                    lastValue3 = value3;
                    return;
                }
                if (TextUtils.isEmpty(value3) || ".".equalsIgnoreCase(value3)) {
                    inputValue1.set("");
                    inputValue2.set("");
                    lastValue3 = "";
                    return;
                }
                // This is the same decimal-place rule as for the other fields, written as index +
                // SCALE + 1 < length.
                if (value3.contains(".") && value3.indexOf(".") + SCALE + 1 < value3.length()) {
                    inputReset();
                    autoTip(String.format("最多%1$s位小数", SCALE));
                    return;
                }
                // The check here is only the upper bound (punish false); the minimum price is
                // enforced only on confirm.
                BigDecimal curValue = Calculate.create(value3).bd();
                if (!minMaxPass(curValue, false)) {
                    // Instead of a full rollback, an over-limit entry here drops the last typed
                    // character from the keypad.
                    if (gotKeyPad) b.numKeypad.delete();
                    return;
                }
                try {
                    lastValue3 = value3;
                    // With a base of 50 and an after-amount of 40: the percentage = 40 / 50 × 100
                    // = 80.00, and the amount off = 10.
                    inputValue1.set(numFeeStr(Calculate.create(curValue)
                            .div(pluBeforeFee, 8)
                            .mul(100)
                            .bd(2)
                    ));
                    inputValue2.set(numFeeStr(Calculate.create(pluBeforeFee)
                            .sub(curValue)
                            .bd(SCALE)));
                } catch (Exception ignore) {
                }
            }
        });
        setKeyEnterAction(b.tvInput1);
        setKeyEnterAction(b.tvInput2);
        setKeyEnterAction(b.tvInput3);
        // Posting defers the initial focus until the view is laid out; gaining focus then runs the
        // tvInput1 focus handler.
        b.tvInput1.post(() -> {
            b.tvInput1.requestFocus();
            b.tvInput1.performClick();
        });
    }

    /**
     * Enter in a field confirms the dialog and puts focus back on that field 100 ms later; back
     * cancels.
     */
    private void setKeyEnterAction(ActionEditTextView editText) {
        editText.ignoreEnterShortKey();
        editText.addCallback(new ActionEditTextView.EventCallback() {
            @Override
            public void enter() {
                editText.clearFocus();
                // 在此输入框点确定 焦点恢复到此框
                focusedView = editText;
                focusViewDelay(focusedView, 100L);
                sureOnClickCommand.execute();
            }

            @Override
            public void back() {
                closeOnClickCommand.execute();
            }
        });
    }

    private int SCALE;

    /**
     * Restores the field selected by inputPos to its last accepted text, but only if it differs,
     * and then moves the cursor to the end.
     */
    private void inputReset() {
        EditText view = null;
        String lastValue = null;
        try {
            switch (inputPos.get()) {
                case 0:
                    view = b.tvInput1;
                    lastValue = lastValue1;
                    if (!view.getText().toString().equals(lastValue)) {
                        view.setText(lastValue);
                    }
                    break;
                case 1:
                    view = b.tvInput2;
                    lastValue = lastValue2;
                    if (!view.getText().toString().equals(lastValue)) {
                        view.setText(lastValue);
                    }
                    break;
                case 2:
                    view = b.tvInput3;
                    lastValue = lastValue3;
                    if (!view.getText().toString().equals(lastValue)) {
                        view.setText(lastValue);
                    }
                    break;
            }
        } catch (Exception ignore) {
        }
        if (view != null) {
            view.setSelection(view.getText().length());
        }
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * These hold the last accepted text of each field and are updated even while a field is
     * unfocused, so inputReset always has a value to return to.
     */
    private String lastValue1 = "", lastValue2 = "", lastValue3 = "";

    /**
     * Confirm runs its checks in order (required fields, money format, positivity, authorization,
     * min/max), and the first failure shows a tip and keeps the dialog open.
     */
    public BindingCommand sureOnClickCommand = new BindingCommand(() -> {
        // Any state other than the right (subtotal) tab counts as percentage mode, which requires
        // the percentage field.
        boolean isDisc = !tabRightChecked.get();
        if (isDisc && TextUtils.isEmpty(inputValue1.get())) {
            autoTip("请先修改");
            return;
        }
        if (TextUtils.isEmpty(inputValue3.get()) || TextUtils.isEmpty(inputValue2.get())) {
            autoTip("请先修改");
            return;
        }
        if (!Formatter.isMoney(inputValue3.get())) {
            autoTip("金额格式有误");
            return;
        }
        if (!canZero) {
            // The zero checks for the percentage and the amount off apply only to the field last
            // focused; the after-amount must be positive in every case.
            if (inputPos.get() == 0 && isDisc && MathUtil.ltEq(Calculate.create(inputValue1.get()).bd(), BigDecimal.ZERO)) {
                autoTip("折扣额度必须大于0");
                return;
            }
            if (inputPos.get() == 1 && MathUtil.ltEq(Calculate.create(inputValue2.get()).bd(), BigDecimal.ZERO)) {
                autoTip("优惠金额必须大于0元");
                return;
            }
            if (MathUtil.ltEq(Calculate.create(inputValue3.get()).bd(), BigDecimal.ZERO)) {
                autoTip("惠后金额必须大于0元");
                return;
            }
        }
        // Authorization is checked again here because the watchers skip it for small integer
        // percentages and fields filled without focus.
        if (isDisc && !authPass(Calculate.create(inputValue1.get()).bd(), true)) return;
        if (!authPass(Calculate.create(inputValue2.get()).bd(), false)) return;

        // The after-amount is rounded to SCALE before the final bounds check, and this rounded
        // value is the one stored.
        BigDecimal discPrice1 = Calculate.create(inputValue3.get()).bd(SCALE);
        if (!minMaxPass(discPrice1, true)) return;
        // Without a listener the dialog just closes and the DiscFeeVO is left unchanged.
        if (listener != null) {
            discFeeVO.get().setAfter(discPrice1);
            this.discFeeVO.get().setDiscIsPrice(tabLeftChecked.get());
            listener.doConfirm(discFeeVO.get());
        }
        dismiss();
    });

    /**
     * The dialog is dismissed before the listener's doCancel runs.
     */
    public BindingCommand closeOnClickCommand = new BindingCommand(() -> {
        dismiss();
        if (listener != null) {
            listener.doCancel();
        }
    });


    /**
     * This fails when the value exceeds the base; for a single item with a positive minimum and
     * punish true, it also fails below that minimum.
     */
    private boolean minMaxPass(BigDecimal curValue, boolean punish) {
        if (MathUtil.mt(curValue, pluBeforeFee)) {
            autoTip("惠后金额不能大于" + Formatter.bdNoZero(pluBeforeFee));
            return false;
        }
        if (isSingleProduct.get()
                && punish
                && MathUtil.mt(discFeeVO.get().getMin(), BigDecimal.ZERO)
                && MathUtil.lt(curValue, discFeeVO.get().getMin())) {
            autoTip("惠后金额不能小于" + Formatter.bdNoZero(discFeeVO.get().getMin()));
            return false;
        }
        return true;
    }

    // 授权验证
    public DiscountDialog setAuthCard(AuthCardVO auth) {
        authCard = auth;
        return this;
    }

    /**
     * The card supplies per-item or per-order limits; a limit of zero or less disables the check,
     * and so does a null card.
     */
    private boolean authPass(BigDecimal cur, boolean isDisc) {
        if (authCard != null) {
            BigDecimal curMax = isDisc ?
                    (isSingleProduct.get() ?
                            authCard.getMaxPluDisc() :
                            authCard.getMaxOrderDisc()
                    ) : (isSingleProduct.get() ?
                    authCard.getMaxPluDiscFee() :
                    authCard.getMaxOrderDiscFee()
            );
            // A percentage fails when it is below the limit (a deeper discount), while an amount
            // off fails when it is above the limit.
            if (MathUtil.mt(curMax, BigDecimal.ZERO) && (isDisc ? MathUtil.lt(cur, curMax) : MathUtil.mt(cur, curMax))) {
                autoTip((isDisc ? "超过最大授权折扣额度:" : "超过最大授权优惠金额:") + Formatter.bdNoZero(curMax));
                return false;
            }
        }
        return true;
    }

    /**
     * Single-item values use the fee display format, and order values use the configured fee
     * string.
     */
    private String numFeeStr(BigDecimal curValue) {
        if (isSingleProduct.get()) return Formatter.formatFeeConfig(curValue);
        return Formatter.configFeeStr(curValue);

    }

    public interface OnConfirmListener {
        void doConfirm(DiscFeeVO discFeeVO);

        /**
         * doCancel has an empty default, so callers need to implement only doConfirm.
         */
        default void doCancel() {
        }
    }

    @Override
    public void keySure() {
        super.keySure();
        sureOnClickCommand.execute();
    }

    @Override
    public void keyClear() {
        try {
            // Only the focused field is cleared; because it has focus, its watcher then clears the
            // other two.
            if (b.tvInput1.hasFocus()) inputValue1.set("");
            else if (b.tvInput2.hasFocus()) inputValue2.set("");
            else if (b.tvInput3.hasFocus()) inputValue3.set("");
        } catch (Exception ignore) {
        }
    }

    private View[] focusViews;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (showTab.get()) {
            String action = KeypadAction.getKeyBindAction(keyCode);
            if (!TextUtils.isEmpty(action)) {
                action = ActionName.MergeSameAction(action);
                // The bound pluDisc key flips between the tabs, but only while the tabs are shown,
                // and the key is consumed.
                if ("pluDisc".equals(action)) {
                    if (this.tabLeftChecked.get()) tabRightChecked.set(true);
                    else this.tabLeftChecked.set(true);
                    return true;
                }
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public View[] focusableViewsUpDown() {
        return focusViews;
    }

    @Override
    public void show() {
        // The watchers are installed after super.show, once the dialog's views are attached.
        super.show();
        initWatcher();
    }
}

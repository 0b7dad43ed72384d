/*
 * Collects a customer's pre-order details through data-bound fields: name, phone, address, remark,
 * date and time, production store, pickup store and pickup-or-delivery mode. On confirm it
 * validates them and hands a filled AptCustomerVO to the listener. Both store commands load the
 * full store list on a background scheduler. They then share one dropdown popup, and
 * optPopTakeStore decides whether a pick fills the pickup or the production store. The Enter key
 * moves focus from name to phone, address and remark, and Enter on the remark runs confirm.
 */
package com.zaldarel.szpos.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.data.vo.AptCustomerVO;
import com.zaldarel.szpos.data.vo.StoreVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.MyDate;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.DialogPreOrderInfoEditBinding;
import com.zaldarel.szpos.tool.databinding.PopKeyOptsBinding;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.materialcomponents.DatePickerPop;
import com.zaldarel.szpos.widget.setting.KeyOptPopWindow;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class PreOrderInfoEditDialog extends BaseDialog {

    /**
     * Gets the dialog along with the VO. Confirm never dismisses the dialog, so closing it after a
     * successful confirm is up to the listener.
     */
    public interface OnConfirmListener {
        void doConfirm(PreOrderInfoEditDialog dialog, AptCustomerVO customerVO);
    }

    public ObservableField<String> inputName = new ObservableField<>("");
    public ObservableField<String> inputTel = new ObservableField<>("");
    public ObservableField<String> inputAddr = new ObservableField<>("");
    public ObservableField<String> inputRemark = new ObservableField<>("");
    public ObservableField<String> dateTime = new ObservableField<>("");
    public ObservableField<String> pdctStoreInfo = new ObservableField<>("");
    /**
     * Code and name are set together only when a store is picked in the popup, and both stay null
     * until then. The production store is not validated on confirm, so the VO can carry nulls
     * here.
     */
    private String pdctStoreCode;
    private String pdctStoreName = null;
    public ObservableField<String> takeStoreInfo = new ObservableField<>("");
    private String takeStoreCode;
    private String takeStoreName = null;
    /**
     * True means pickup and false means delivery. Confirm maps this to take type "T" or "D" and
     * picks which fields it checks and fills.
     */
    public ObservableBoolean takeWay = new ObservableBoolean(true);
    public ObservableBoolean delivery = new ObservableBoolean(false);
    private String noneTipStr = "请先输入";
    private boolean strNullable;
    /**
     * The one popup is shared by both store rows. It lives from first open until a store is
     * picked.
     */
    private KeyOptPopWindow optPop;
    private boolean optPopTakeStore;
    public DialogPreOrderInfoEditBinding b;
    private OnConfirmListener listener;

    public PreOrderInfoEditDialog(Context context, OnConfirmListener listener) {
        super(context, BaseApp.getInstance().themeId());
        // The binding must exist and get this dialog before watcher runs, because watcher wires
        // callbacks onto its edit views.
        b = DialogPreOrderInfoEditBinding.inflate(LayoutInflater.from(context));
        setContentView(b.getRoot());
        b.setDialog(this);
        this.listener = listener;
        watcher();
    }

    private void watcher() {
        b.etName.justInput();
        b.etTel.justInput();
        b.etAddr.justInput();
        b.etRemark.justInput();

        b.etName.addCallback(new ActionEditTextView.EventCallback() {
            @Override
            public void enter() {
                focusView(b.etTel);
            }
        });

        b.etTel.addCallback(new ActionEditTextView.EventCallback() {
            @Override
            public void enter() {
                focusView(b.etAddr);
            }
        });

        b.etAddr.addCallback(new ActionEditTextView.EventCallback() {
            @Override
            public void enter() {
                focusView(b.etRemark);
            }
        });

        b.etRemark.addCallback(new ActionEditTextView.EventCallback() {
            @Override
            public void enter() {
                // Enter on the last field runs the same validation and confirm path as the confirm
                // button.
                sureOnClickCommand.execute();
            }
        });
    }

    public BindingCommand dateOnClickCommand = new BindingCommand<>(this::showDatePicker);

    /**
     * Loads stores for the production store row. A null list becomes empty, so showStorePop shows
     * the no-record tip. A failed query shows the same tip and is logged.
     */
    public BindingCommand pdctStoreOnClickCommand = new BindingCommand<>(() -> {
        Observable
                .create(emitter -> {
                    List<StoreVO> list = Services.getInstance().getStoreService().getAllStore();
                    if (list == null) list = new ArrayList<>();
                    emitter.onNext(list);
                    emitter.onComplete();
                })
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(
                        list -> {
                            // False routes the pick to the production store fields and anchors the
                            // popup under lyStore.
                            showStorePop(false, (List<StoreVO>) list);
                        },
                        throwable -> {
                            autoTip(getStr(R.string.no_rec));
                            logger.error("查询门店列表异常", throwable);
                        }
                );
    });

    /**
     * Same store query as the production command, but it passes true, so the pick fills the pickup
     * store and the popup drops under lyTakeStoreInfo.
     */
    public BindingCommand packingStoreOnClickCommand = new BindingCommand<>(() -> {
        Observable
                .create(emitter -> {
                    List<StoreVO> list = Services.getInstance().getStoreService().getAllStore();
                    if (list == null) list = new ArrayList<>();
                    emitter.onNext(list);
                    emitter.onComplete();
                })
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(
                        list -> {
                            showStorePop(true, (List<StoreVO>) list);
                        },
                        throwable -> {
                            autoTip(getStr(R.string.no_rec));
                            logger.error("查询门店列表异常", throwable);
                        }
                );
    });

    /**
     * An empty list shows a tip and opens no popup. The popup is built lazily, and its callback
     * reads the takeStore flag of the latest open. Clearing optPop after a pick makes the next
     * open build a fresh popup with the current list.
     */
    private void showStorePop(boolean takeStore, List<StoreVO> list) {
        if (list.isEmpty()) {
            autoTip(getStr(R.string.no_rec));
            return;
        }

        optPopTakeStore = takeStore;
        if (optPop == null) {
            PopKeyOptsBinding optsBinding = PopKeyOptsBinding.inflate(LayoutInflater.from(getContext()));
            // The width comes from lyStore even when the popup is anchored under the pickup row.
            // It is measured once, when the popup is first built.
            int width = b.lyStore.getWidth();
            int height = AutoSizeUtils.dp2px(getContext(), 90f);
            optPop = new KeyOptPopWindow(optsBinding, width, height, getStoreOpts(list), vo -> {
                if (optPopTakeStore) {
                    takeStoreCode = vo.getCode();
                    takeStoreName = vo.getName();
                    takeStoreInfo.set(vo.getName());
                } else {
                    pdctStoreCode = vo.getCode();
                    pdctStoreName = vo.getName();
                    pdctStoreInfo.set(vo.getName());
                }
                optPop.dismiss();
                optPop = null;
            });
            optsBinding.setDialog(optPop);
        }
        // Dismissing a popup that is still showing lets it be shown again under the row that was
        // just tapped.
        if (optPop.isShowing()) optPop.dismiss();
        optPop.showAsDropDown(takeStore ? b.lyTakeStoreInfo : b.lyStore);
    }

    /**
     * Maps org code to org name for the popup options, keeping the list order. Null entries are
     * skipped, and a null list gives an empty map. If an org code repeats, its later name replaces
     * the earlier one but stays in the first position.
     */
    public LinkedHashMap<String, String> getStoreOpts(List<StoreVO> optKeys) {
        LinkedHashMap<String, String> result = new LinkedHashMap<>();
        if (optKeys != null) {
            for (StoreVO optKey : optKeys) {
                if (optKey == null) continue;
                result.put(optKey.getOrgCode(), optKey.getOrgName());
            }
        }
        return result;
    }

    /**
     * Opens the picker at the current text, or at MyDate.getDate() when the field is empty. The
     * earliest selectable date is MyDate.getTimestampMillis().
     */
    private void showDatePicker() {
        String str = dateTime.get();
        if (TextUtils.isEmpty(str))
            str = MyDate.getDate();

        DatePickerPop pop = new DatePickerPop(getContext());
        pop.defaultConfig();
        Calendar minDate = Calendar.getInstance();
        minDate.setTimeInMillis(MyDate.getTimestampMillis());
        pop.setMinDate(minDate);
        pop.setDateTime(str);
        pop.init();
        // The two picked strings are joined with one space, in the form date then space then time.
        // Confirm later parses that text with MyDate.stringToDateTime.
        pop.setOnDateSetListener((datePicker, s1, s2) -> dateTime.set(s1 + " " + s2));
        pop.showAsDropDown(b.popHolder);
    }

    /**
     * Checks run in a fixed order: name present, phone present, phone format, date chosen, then
     * pickup store or address depending on takeWay. The first failure shows a tip and stops. With
     * no listener set, nothing runs, not even validation.
     */
    public BindingCommand sureOnClickCommand = new BindingCommand(() -> {
        if (listener != null) {
            if (TextUtils.isEmpty(inputName.get())) {
                // The empty-field tip reuses the field's hint text, so changing the hint changes
                // this message too.
                autoTip(b.etName.getHint().toString());
                return;
            }

            if (TextUtils.isEmpty(inputTel.get())) {
                autoTip(b.etTel.getHint().toString());
                return;
            }

            if (!Formatter.isPhoneNum(inputTel.get())) {
                autoTip(getStr(R.string.tip_input_tel_err));
                return;
            }

            if (TextUtils.isEmpty(dateTime.get())) {
                autoTip(getStr(R.string.tip_select_date));
                return;
            }

            if (takeWay.get()) {
                if (TextUtils.isEmpty(takeStoreInfo.get())) {
                    autoTip(getStr(R.string.tip_pre_order_take_store_info));
                    return;
                }
            } else {
                if (TextUtils.isEmpty(inputAddr.get())) {
                    autoTip(getStr(R.string.hint_pre_order_info_addr));
                    return;
                }
            }

            AptCustomerVO aptCustomerVO = new AptCustomerVO();
            aptCustomerVO.setCustomerName(inputName.get());
            aptCustomerVO.setCustomerMobile(inputTel.get());
            aptCustomerVO.setTakeType(takeWay.get() ? "T" : "D");
            aptCustomerVO.setProductionOrgCode(pdctStoreCode);
            aptCustomerVO.setProductionOrgName(pdctStoreName);
            // Only the fields for the chosen way are filled. A pickup carries no address and a
            // delivery carries no pickup store.
            if (takeWay.get()) {
                aptCustomerVO.setTakeOrgCode(takeStoreCode);
                aptCustomerVO.setTakeOrgName(takeStoreName);
            } else {
                aptCustomerVO.setAddress(inputAddr.get());
            }
            // If the date text fails to parse, takeTime stays unset and the VO is still delivered.
            try {
                aptCustomerVO.setTakeTime(MyDate.stringToDateTime(dateTime.get()));
            } catch (Exception e) {
            }
            aptCustomerVO.setRemark(inputRemark.get());
            listener.doConfirm(this, aptCustomerVO);
        }
    });

    public BindingCommand closeOnClickCommand = new BindingCommand(this::dismiss);

    public void strNullable(boolean strNullable) {
        this.strNullable = strNullable;
    }

    public void noneTipStr(String str) {
        noneTipStr = str;
    }

    @Override
    public void keySure() {
    }

    @Override
    public void keyBack() {
    }

    @Override
    public void keyClear() {
    }

    /**
     * Focus and the soft keyboard go to the name field only after super.show has attached the
     * window.
     */
    @Override
    public void show() {
        super.show();
        if (b != null) {
            focusView(b.etName);
            showSoftInput(b.etName);
        }
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * The name field is the default focus. It returns null when there is no binding.
     */
    @Override
    public View defaultFocusView() {
        return (b != null) ? b.etName : null;
    }
}

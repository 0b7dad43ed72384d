/*
 * A self-service receipt reprint panel in which the order number is split into a prefix field and
 * a four-digit suffix field, both prefilled from the last order. Enter in either field runs
 * doReprint, which looks the order up on a background Observable, fills in missing products and
 * ticket grants, logs the request, checks the configured reprint time limit and prints. The print
 * result and every failure go through one callback, which closes the panel via the
 * "CLOSE_REPRINT_VIEW" message on success and shows a tip otherwise. init() must be called to
 * build the views; reset() is called by it and clears the state and any running query.
 */
package com.zaldarel.szpos.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.data.DataConvert;
import com.zaldarel.szpos.data.vo.LogVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.orm.db.DscTicketGrantDetailDB;
import com.zaldarel.szpos.orm.mapper.DscTicketGrantDetailMapper;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.MyDate;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.SZPrinter;
import com.zaldarel.szpos.tool.SimpleCallback;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.DialogSelfRepintBinding;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.KeyCodeTool;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.vo.TipVO;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Date;
import java.util.List;

public class ReprintView extends BaseView {
    private static final String TAG = "ReprintView";


    /**
     * Holds the running order lookup so a new request or reset can stop it.
     */
    private Disposable queryTask;
    /**
     * Reprint window in minutes, with 0 meaning no limit; it is read from preferences in init.
     */
    public ObservableInt reprintTimeLimit = new ObservableInt(0);
    /**
     * Focused field as 0 for the prefix or 1 for the suffix, set by the focus listeners.
     */
    public ObservableInt inputPos = new ObservableInt(0);
    public ObservableField<String> hint1 = new ObservableField<>();
    public ObservableField<String> hint2 = new ObservableField<>();
    public ObservableField<String> inputValue1 = new ObservableField<>();
    public ObservableField<String> inputValue2 = new ObservableField<>();
    public ObservableField<String> tipMsg = new ObservableField<>();
    public BindingCommand closeOnClickCommand = new BindingCommand(() -> {
        Messenger.getDefault().sendNoMsg("CLOSE_REPRINT_VIEW");
    });

    public BindingCommand qtyAddOnClickCommand = new BindingCommand(() -> addItem(true));

    public BindingCommand qtySubOnClickCommand = new BindingCommand(() -> addItem(false));

    private DialogSelfRepintBinding binding;
    private ActionEditTextView.EnterCallback actionCallback = this::doReprint;
    /**
     * Used for the printer result and for every lookup failure.
     */
    private final SimpleCallback callback = (success, msg) -> {
        if (success) {
            Messenger.getDefault().sendNoMsg("CLOSE_REPRINT_VIEW");
        } else {
            sendTip(msg);
        }
    };

    public void init() {
        // reset() removes all child views first, so calling init again replaces the layout rather
        // than stacking a second one.
        reset();
        binding = DialogSelfRepintBinding.inflate(LayoutInflater.from(getContext()));
        binding.setInputView(this);
        addView(binding.getRoot());
        reprintTimeLimit.set(SPUtils.getSelfInstance().getInt("REPRINT_TIME_LIMIT", 0));
        initKeyListener();

        binding.tvInput1.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                inputPos.set(0);
                selectedAllDelayShort(binding.tvInput1);
            }
        });
        binding.tvInput2.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                inputPos.set(1);
                selectedAllDelayShort(binding.tvInput2);
            }
        });

        // An empty last order number shows a warning and closes the panel at once.
        String lastOrderNo = AppLife.getInstance().getLastOrderNo();
        if (TextUtils.isEmpty(lastOrderNo)) {
            tipMsg.set("无交易记录，无法重打");
            sendTip(new TipVO(tipMsg.get(), APPConstance.NoticeIcon.WARN));
            closeOnClickCommand.execute();
        } else {
            // Splits off the last four characters, for example "AB120057" gives "AB12" and "0057".
            hint1.set(lastOrderNo.substring(0, lastOrderNo.length() - 4));
            hint2.set(lastOrderNo.substring(lastOrderNo.length() - 4));
            inputValue1.set(hint1.get());
            inputValue2.set(hint2.get());
            // Selects the suffix so the user can type over the serial part straight away.
            selectedAllDelayShort(binding.tvInput2);
        }
    }

    private void addItem(boolean isAdd) {
        // Steps the suffix by one and clamps it to 1 to 9999; for example "0009" plus one gives
        // "0010", "0001" minus one stays "0001", and "9999" plus one stays "9999".
        int value = Calculate.create(inputValue2.get()).add(isAdd ? 1 : -1).iv();
        if (value > 9999) {
            inputValue2.set("9999");
        } else if (value < 1) {
            inputValue2.set("0001");
        } else {
            // Pads to four digits so the suffix keeps the width of the split order number.
            inputValue2.set(String.format("%04d", value));
        }
        selectedAllDelayShort(binding.tvInput2);

    }

    public void reset() {
        hint1.set("");
        hint2.set("");
        inputValue1.set("");
        inputValue2.set("");
        stopTask(queryTask);
        tipMsg.set(null);
        removeAllViews();
    }

    /**
     * Keypad code -1 sends delete, 10 sends enter, and any other value is mapped as its decimal
     * text, so digits 0 to 9 type themselves; the key goes to whichever field has focus, and
     * exceptions are ignored.
     */
    public void numOnClickCommand(View view, int keycode) {
        try {
            if (keycode == -1) {
                getFocusEdit().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            } else if (keycode == 10) {
                getFocusEdit().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            } else {
                getFocusEdit().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyCodeTool.valueToKeyCode(String.valueOf(keycode))));
            }
        } catch (Exception e) {
        }
    }

    private EditText getFocusEdit() {
        // Falls back to the suffix field when the prefix field does not have focus, including when
        // neither has it.
        if (binding.tvInput1.hasFocus()) {
            return binding.tvInput1;
        }
        return binding.tvInput2;
    }

    public boolean clearValue(View view) {
        getFocusEdit().setText("");
        selectedAllDelayShort(getFocusEdit());
        // Always reports the event as handled.
        return true;
    }

    public ReprintView(Context context) {
        super(context);
    }

    public ReprintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReprintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initKeyListener() {
        // Soft keyboard input is turned off for both fields, so input comes from the panel keys.
        disableShowSoftInput(binding.tvInput1);
        disableShowSoftInput(binding.tvInput2);
        binding.tvInput1.addEnterCallback(actionCallback);
        binding.tvInput2.addEnterCallback(actionCallback);
    }

    private void doReprint() {
        // Each empty field is reselected and a tip asks for the full order serial before any query
        // starts.
        if (TextUtils.isEmpty(inputValue1.get())) {
            selectedAllDelayShort(binding.tvInput1);
            sendTip(getStr(R.string.tip_type_full_order_serial));
        } else if (TextUtils.isEmpty(inputValue2.get())) {
            selectedAllDelayShort(binding.tvInput2);
            sendTip(getStr(R.string.tip_type_full_order_serial));
        } else {
            String orderNo =
                    (TextUtils.isEmpty(inputValue1.get()) ? hint1 : inputValue1).get() +
                            (TextUtils.isEmpty(inputValue2.get()) ? hint2 : inputValue2).get();
            if (TextUtils.isEmpty(orderNo)) {
                sendTip("单号有误，无法打印");
                return;
            }
            // Stops any earlier lookup so only the latest request reaches the callback.
            stopTask(queryTask);
            queryTask = Observable
                    .<OrderVO>create(call -> {
                        // A null result becomes an OrderVO marked as not existing, so the
                        // subscriber handles a missing order in one way.
                        OrderVO orderVO = Services.getInstance().getOrderService().getOrder(orderNo, null);
                        if (orderVO == null) {
                            orderVO = new OrderVO();
                            orderVO.setExist(false);
                        } else if (orderVO.isExist()) {
                            // Products and ticket grants are loaded separately only when the order
                            // came back without them.
                            if (Lists.isEmpty(orderVO.getProductList())) {
                                orderVO.setProductList(Services.getInstance().getOrderService().getOrderSkuList(orderNo));
                            }
                            if (Lists.isEmpty(orderVO.getTicketGrantList())) {
                                List<DscTicketGrantDetailDB> list = AppLife.getInstance().getMapper(DscTicketGrantDetailMapper.class).getListByOrderNo(orderNo);
                                if (Lists.isNotEmpty(list)) {
                                    orderVO.setTicketGrantList(DataConvert.convertTicketGrantDetailVO(list));
                                }
                            }
                        }
                        orderVO.setRePrint(true);//自助重打小票
                        call.onNext(orderVO);
                    })
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(orderVO -> {
                        logger.debug("自助重打小票..");
                        LogVO logVO = new LogVO();
                        // Logs a "RP" entry for every lookup that returns, whether the order is
                        // found or not.
                        logVO.setType("RP");
                        logVO.setOrderNo(orderNo);
                        BaseApp.getInstance().saveLog(logVO);
                        if (orderVO.isExist()) {
                            //未设置重打时限，或小票在时限之内
                            Date date = orderVO.getSaleTime();
                            // Converts minutes to milliseconds; for example, a limit of 30 gives
                            // 1,800,000 ms, so a sale 10 minutes ago, 600,000 ms, prints, while a
                            // sale 40 minutes ago shows the time-over tip; with a nonzero limit, a
                            // missing sale time counts as out of the window.
                            if (reprintTimeLimit.get() == 0 ||
                                    (date != null && MyDate.getTimestampMillis() - date.getTime() < Calculate.create(reprintTimeLimit.get()).mul(60 * 1000).iv())) {
                                SZPrinter.printReceipt(orderVO, false, callback);
                            } else {
                                callback.call(false, String.format(getStr(R.string.tip_reprint_time_over), reprintTimeLimit.get()));
                            }
                        } else {
                            callback.call(false, getStr(R.string.tip_order_no_found));
                        }

                    }, t -> {
                        // Any error raised in the query shows a retry tip through the same
                        // callback.
                        callback.call(false, getStr(R.string.tip_query_order_retry));
                    });
        }
    }

    public interface OnConfirmListener {
        void doConfirm(String inputStr);
    }
}

/*
 * Lets the cashier reprint the receipt of a recent sale. The order number is entered as a prefix
 * plus a four-digit serial, and both parts are prefilled from the session's last order. A numeric
 * keypad feeds key events into whichever of the two fields has focus, and enter on either field is
 * wired to actionCallback, which checks both parts and then calls doReprint. doReprint loads the
 * order through an Rx chain, fills in missing products and ticket grants, refuses orders older
 * than the configured limit and passes the rest to SZPrinter. A new query cancels the previous
 * one, and closing the dialog cancels it too.
 */
package com.zaldarel.szpos.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.data.DataConvert;
import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.orm.db.DscTicketGrantDetailDB;
import com.zaldarel.szpos.orm.mapper.DscTicketGrantDetailMapper;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.ActionCallback;
import com.zaldarel.szpos.tool.MyDate;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SZPrinter;
import com.zaldarel.szpos.tool.SimpleCallback;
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

public class ReprintDialog extends BaseDialog {
    private static final String TAG = "ReprintDialog";
    private DialogSelfRepintBinding binding;
    /**
     * Allowed age of an order, read from the device config key reprintTimeLimit; doReprint
     * multiplies it by 60000 to compare it against milliseconds, so it counts minutes.
     */
    public ObservableInt reprintTimeLimit = new ObservableInt(0);
    /**
     * 0 while the prefix field has focus and 1 while the serial field has it, kept in step by the
     * focus listeners in the constructor.
     */
    public ObservableInt inputPos = new ObservableInt(0);
    /**
     * hint1 and hint2 hold the prefix and serial split from the last order number; doReprint falls
     * back to them when a field is left empty.
     */
    public ObservableField<String> hint1 = new ObservableField<>();
    public ObservableField<String> hint2 = new ObservableField<>();
    public ObservableField<String> inputValue1 = new ObservableField<>();
    public ObservableField<String> inputValue2 = new ObservableField<>();
    public ObservableField<String> tipMsg = new ObservableField<>();
    public ObservableField<String> orderPrefix = new ObservableField<>();

    public ReprintDialog(Context context) {
        super(context, R.style.FullScreenDialog);
        this.binding = DialogSelfRepintBinding.inflate(LayoutInflater.from(context));
        this.setContentView(binding.getRoot());
        DevConfVO configDB = this.getDevConfig();
        this.reprintTimeLimit.set(configDB.getInt("reprintTimeLimit"));
        this.initKeyListener();
        // Gaining focus selects all the text, so the next keypad digit replaces the field instead
        // of appending to it.
        this.binding.tvInput1.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                this.inputPos.set(0);
                this.selectedAll(this.binding.tvInput1);
            }

        });
        this.binding.tvInput2.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                this.inputPos.set(1);
                this.selectedAll(this.binding.tvInput2);
            }

        });
        String lastOrderNo = AppLife.getInstance().getLastOrderNo();
        // With no last order there is nothing to prefill, so the warning is shown and the dialog
        // closes at once. closeOnClickCommand is already set here because field initializers run
        // before the constructor body.
        if (TextUtils.isEmpty(lastOrderNo)) {
            this.tipMsg.set("无交易记录，无法重打");
            this.sendTip(new TipVO(this.tipMsg.get(), APPConstance.NoticeIcon.WARN));
            this.closeOnClickCommand.execute();
        } else {
            // The last four characters become the serial and the rest the prefix, so ABC1230042
            // splits into ABC123 and 0042; the split needs at least four characters.
            this.hint1.set(lastOrderNo.substring(0, lastOrderNo.length() - 4));
            this.hint2.set(lastOrderNo.substring(lastOrderNo.length() - 4));
            this.inputValue1.set(this.hint1.get());
            this.inputValue2.set(this.hint2.get());
            // Selecting the serial lets the keypad overwrite it straight away.
            this.selectedAll(this.binding.tvInput2);
        }

    }

    public BindingCommand closeOnClickCommand = new BindingCommand<>(this::dismiss);
    /**
     * The plus and minus buttons step the serial by one through addItem.
     */
    public BindingCommand qtyAddOnClickCommand = new BindingCommand<>(() -> {
        this.addItem(true);
    });
    public BindingCommand qtySubOnClickCommand = new BindingCommand<>(() -> {
        this.addItem(false);
    });
    /**
     * Runs on enter from either field. If one part is empty, that field is selected and the
     * full-number tip is shown; a reprint starts only when both parts are present.
     */
    private ActionCallback actionCallback = new ActionCallback() {
        public void call() {
            if (TextUtils.isEmpty(ReprintDialog.this.inputValue1.get())) {
                ReprintDialog.this.selectedAll(ReprintDialog.this.binding.tvInput1);
                ReprintDialog.this.sendTip(ReprintDialog.this.getStr(R.string.tip_type_full_order_serial));
            } else if (TextUtils.isEmpty(ReprintDialog.this.inputValue2.get())) {
                ReprintDialog.this.selectedAll(ReprintDialog.this.binding.tvInput2);
                ReprintDialog.this.sendTip(ReprintDialog.this.getStr(R.string.tip_type_full_order_serial));
            } else {
                ReprintDialog.this.doReprint();
            }

        }
    };

    /**
     * Steps the serial through Calculate and clamps the result to 1..9999, then writes it back
     * zero-padded to four digits. For example, 0042 plus gives 43 and then 0043, 0001 minus gives
     * 0 and stays 0001, and 9999 plus gives 10000 and stays 9999.
     */
    private void addItem(boolean add) {
        Calculate calculate = Calculate.create(this.inputValue2.get());
        int num = calculate.add(add ? 1 : -1).iv();
        if (num > 9999) {
            this.inputValue2.set("9999");
        } else if (num < 1) {
            this.inputValue2.set("0001");
        } else {
            this.inputValue2.set(String.format("%04d", num));
        }

        this.selectedAll(this.binding.tvInput2);
    }

    
    /**
     * Keypad handler: -1 sends delete, 10 sends enter, and any other value is mapped to a digit
     * key code by KeyCodeTool. The key is dispatched to the focused field, so it is handled as
     * typed input; any dispatch error is swallowed and the key is lost.
     */
    public void numOnClickCommand(View view, int value) {
        try {
            if (value == -1) {
                this.getFocusEdit().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            } else if (value == 10) {
                this.getFocusEdit().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            } else {
                this.getFocusEdit().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyCodeTool.valueToKeyCode(String.valueOf(value))));
            }
        } catch (Exception e) { /* ignore input injection failure */ }

    }

    /**
     * Falls back to the serial field whenever the prefix field lacks focus, including when neither
     * field has it.
     */
    private EditText getFocusEdit() {
        return this.binding.tvInput1.hasFocus() ? this.binding.tvInput1 : this.binding.tvInput2;
    }

    public boolean clearValue(View view) {
        this.getFocusEdit().setText("");
        this.selectedAll(this.getFocusEdit());
        return true;
    }

    /**
     * Stops the system keyboard from opening for either field and binds enter on both fields to
     * actionCallback.
     */
    private void initKeyListener() {
        this.disableShowSoftInput(this.binding.tvInput1);
        this.disableShowSoftInput(this.binding.tvInput2);
        this.setKeyEnterAction(this.binding.tvInput1, this.actionCallback);
        this.setKeyEnterAction(this.binding.tvInput2, this.actionCallback);
    }

    private void doReprint() {
        // An empty field falls back to its hint, so an empty prefix with serial 0043 gives hint1
        // followed by 0043.
        String orderNo = (TextUtils.isEmpty(this.inputValue1.get()) ? this.hint1 : this.inputValue1).get() + (TextUtils.isEmpty(this.inputValue2.get()) ? this.hint2 : this.inputValue2).get();
        if (TextUtils.isEmpty(orderNo)) {
            this.sendTip("单号有误，无法打印");
        } else {
            // Cancels any query still running, so only the latest request can reach the printer.
            this.stopTask(this.queryTask);
            // The query runs inside Observable.create and passes through the RxUtils scheduler and
            // exception transformers; any error that reaches the subscriber shows the retry tip.
            this.queryTask = Observable.<OrderVO>create(e -> {
                OrderVO orderVO = Services.getInstance().getOrderService().getOrder(orderNo, null);
                // RxJava does not accept null emissions, so a missing order becomes a placeholder
                // with exist false, which the subscriber reports as not found.
                if (orderVO == null) {
                    orderVO = new OrderVO();
                    orderVO.setExist(false);
                } else if (orderVO.isExist()) {
                    // Products and ticket grants are loaded separately only when getOrder returned
                    // none of them.
                    if (Lists.isEmpty(orderVO.getProductList())) {
                        orderVO.setProductList(Services.getInstance().getOrderService().getOrderSkuList(orderNo));
                    }

                    if (Lists.isEmpty(orderVO.getTicketGrantList())) {
                        List<DscTicketGrantDetailDB> grantList = AppLife.getInstance()
                                .getMapper(DscTicketGrantDetailMapper.class).getListByOrderNo(orderNo);
                        if (Lists.isNotEmpty(grantList)) {
                            orderVO.setTicketGrantList(DataConvert.convertTicketGrantDetailVO(grantList));
                        }
                    }
                }

                // Every emitted order is flagged as a reprint, the placeholder included.
                orderVO.setRePrint(true);
                e.onNext(orderVO);
            }).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe((orderVO) -> {
                logger.debug("自助重打小票..");
                if (orderVO.isExist()) {
                    Date saleTime = orderVO.getSaleTime();
                    // Converts the limit to milliseconds, so 30 minutes gives 1,800,000. An order
                    // with no sale time, or one sold that long ago or longer, is refused with the
                    // limit shown in the message.
                    long i = (long) Calculate.create(this.reprintTimeLimit.get()).mul(60000).iv();
                    if (saleTime == null || MyDate.getTimestampMillis() - saleTime.getTime() >= i) {
                        this.callback.call(false, String.format(this.getStr(R.string.tip_reprint_time_over), this.reprintTimeLimit.get()));
                        return;
                    }

                    // Printing reports its outcome to callback.
                    SZPrinter.printReceipt(orderVO, false, this.callback);
                } else {
                    this.callback.call(false, this.getStr(R.string.tip_order_no_found));
                }

            }, (throwable) -> this.callback.call(false, this.getStr(R.string.tip_query_order_retry)));
        }
    }

    public void show() {
        super.show();
        if (this.NO_ORDER) {
            this.sendTip(new TipVO(this.tipMsg.get(), APPConstance.NoticeIcon.WARN));
            this.dismiss();
        }
    }

    /**
     * Stops the pending query, so no result is printed or shown after the dialog closes.
     */
    public void dismiss() {
        this.stopTask(this.queryTask);
        super.dismiss();
    }

    /**
     * Success is silent; only a false result shows msg through autoTip.
     */
    private final SimpleCallback callback = (b, msg) -> {
        if (!b) {
            this.autoTip(msg);
        }
    };
    private Disposable queryTask;
    private boolean NO_ORDER;

    protected void showTip(String msg, APPConstance.NoticeIcon icon, boolean delayClose, boolean continueSameTip) {
        this.sendTip(new TipVO(this.tipMsg.get(), APPConstance.NoticeIcon.WARN));
    }

    public interface OnConfirmListener {
        void doConfirm(String value);
    }
}

/*
 * Shows a full-screen dialog where the user picks a start and end ticket index to reprint, using a
 * ReprintTicketViewModel that loads tickets for the given cashierId. It watches the view model:
 * tipMsg is shown as a tip, and showInputDialog opens a number dialog for the field named by
 * clickPosition. Left and right keys move focus between edit1, edit2 and the sure button, and both
 * the sure key and the sure button call viewModel.print.
 */
package com.zaldarel.szpos.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.Observable;

import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.DialogReprintTicketBinding;
import com.zaldarel.szpos.viewmodel.ticketPrint.ReprintTicketViewModel;

public class RePrintTicketDialog extends BaseDialog {
    public DialogReprintTicketBinding b;

    public BindingCommand backOnClickCommand = new BindingCommand<>(() -> keyBack());
    public BindingCommand sureOnClickCommand = new BindingCommand<>(() -> this.viewModel.print());
    /**
     * Field initializers run before the constructor body, so viewModel exists when it is bound and
     * when getList is called.
     */
    private ReprintTicketViewModel viewModel = new ReprintTicketViewModel(BaseApp.getInstance());

    public RePrintTicketDialog(Context context, String cashierId) {
        super(context, R.style.FullScreenDialog);
        b = DialogReprintTicketBinding.inflate(LayoutInflater.from(context));
        setContentView(b.getRoot());
        b.setDialog(this);
        b.setViewModel(viewModel);
        watch();
        viewModel.getList(cashierId);
    }

    private void watch() {
        viewModel.tipMsg.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                autoTip(viewModel.tipMsg.get());
            }
        });
        viewModel.showInputDialog.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Read when the number dialog opens, because confirm runs later; 0 edits the start
                // value and any other value edits the end value.
                int clickPosition = viewModel.clickPosition;
                NumInputDialog dialog = new NumInputDialog(getContext(), new NumInputDialog.SimpleDialogResult() {
                    @Override
                    public void doConfirm(NumInputDialog dialog, String value) {
                        try {
                            int index = Integer.parseInt(value);
                            // Accepts 0 through listTicket.size() inclusive. For example, with 5
                            // tickets, 0 to 5 are accepted, while 6 or -1 keep the dialog open
                            // with its text selected; non-numeric input throws, the exception is
                            // swallowed, and the dialog stays open.
                            if (index < 0 || index > viewModel.listTicket.size()) {
                                dialog.autoTip("输入错误");
                                dialog.selectAll(true);
                            } else {
                                dialog.dismiss();
                                if (clickPosition == 0) {
                                    viewModel.inputValue1.set(value);
                                } else {
                                    viewModel.inputValue2.set(value);
                                }
                                String index1 = viewModel.inputValue1.get();
                                String index2 = viewModel.inputValue2.get();
                                // The swap keeps start ≤ end, so start 7 and end 3 become start 3
                                // and end 7; if either value is empty or not a number, parseInt
                                // throws and the swap is skipped.
                                if (Integer.parseInt(index1) > Integer.parseInt(index2)) {
                                    // 交换位置
                                    viewModel.inputValue1.set(index2);
                                    viewModel.inputValue2.set(index1);
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                });
                // Prefills the number dialog with the current value of the field being edited.
                dialog.setMsg(getStr(R.string.desc_print_ticket_limit),
                        getStr(clickPosition == 0 ? R.string.desc_print_ticket_start : R.string.desc_print_ticket_end),
                        (clickPosition == 0 ? viewModel.inputValue1 : viewModel.inputValue2).get());
                // Selects all text on show so that typing replaces the old value.
                dialog.setOnShowListener(dialog1 -> dialog.selectAll(true));
                dialog.show();
            }
        });
    }

    @Override
    public void keyLeft() {
        // Moves focus leftward from the sure button to edit2 to edit1; from edit1 nothing happens.
        if (b != null) {
            if (b.dialogBtnSure.hasFocus()) {
                focusView(b.edit2);
            } else if (b.edit2.hasFocus()) {
                focusView(b.edit1);
            }
        }
    }

    @Override
    public void keyRight() {
        if (b != null) {
            if (b.edit1.hasFocus()) {
                focusView(b.edit2);
            } else if (b.edit2.hasFocus()) {
                focusView(b.dialogBtnSure);
            }
        }
    }

    @Override
    public void keySure() {
        super.keySure();
        // The sure key prints just as the sure button does.
        sureOnClickCommand.execute();
    }

    @Override
    public void keyBack() {
        dismiss();
    }

    @Override
    public void keyClear() {
        super.keyClear();
        // Clears the end value when edit2 has focus, and the start value in every other case.
        if (b.edit2.hasFocus()) {
            viewModel.inputValue2.set("");
        } else {
            viewModel.inputValue1.set("");
        }
    }

    @Override
    public void show() {
        super.show();
        // Only in cashier mode, the soft keyboard is blocked on both fields and edit1 gets focus
        // after a delay.
        if (b != null && BaseApp.getInstance().isCashier()) {
            disableShowSoftInput(b.edit1);
            disableShowSoftInput(b.edit2);
            focusViewDelay(b.edit1);
        }
    }
}

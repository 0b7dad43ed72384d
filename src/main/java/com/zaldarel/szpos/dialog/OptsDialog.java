/*
 * Shows a selectable list of options in a full-screen dialog and reports the chosen OptsItemVO to
 * an OnConfirmListener. The constructor wraps each item in an OptsItemViewModel whose click
 * callback either confirms at once (normal mode) or only moves the highlight (after
 * confirmMode()), and then highlights the first row. Up/down keys move one shared highlight held
 * in the item view models, Enter acts on the focused button or row, and digit keys confirm the row
 * with that index. dismiss() empties the list, so nothing can be picked after the dialog closes.
 */
package com.zaldarel.szpos.dialog;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.DialogOptsBinding;
import com.zaldarel.szpos.utils.ListViewer;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.viewmodel.other.OptsItemViewModel;
import com.zaldarel.szpos.vo.OptsItemVO;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class OptsDialog extends BaseDialog {
    public ObservableField<String> title = new ObservableField<>("");

    public ObservableField<String> btn = new ObservableField<>();
    public ObservableField<String> btnCancel = new ObservableField<>();

    public final ObservableList<OptsItemViewModel> listOpts = new ObservableArrayList<>();

    /**
     * Each list element is inflated from item_opts and bound to that layout's item variable; the
     * layout reads this field through the binding's dialog variable.
     */
    public final ItemBinding<OptsItemViewModel> itemBindingListOpts =
            ItemBinding.of(BR.item, R.layout.item_opts);

    /**
     * Set from the constructor's isCancel flag; it also decides whether the cancel button joins
     * the left/right focus cycle.
     */
    public ObservableBoolean cancelBtn = new ObservableBoolean(false);

    private DialogOptsBinding binding;

    /**
     * Views cycled by left/right keys: cancel then back when the cancel button is enabled,
     * otherwise back alone.
     */
    private View[] focusViews = null;

    private OptsDialog.OnConfirmListener listener;

    /**
     * Switched on only by confirmMode(); changes what a row click and the back button do.
     */
    private boolean confirmMode;

    // 关闭/取消 按钮点击事件
    public BindingCommand closeOnClickCommand = new BindingCommand(() -> {
        logger.debug("执行关闭");
        if (listener != null) {
            if (confirmMode) {
                OptsItemVO data = getFocusItem();
                if (data == null) {
                    autoTip("请重试");
                    return;
                }
                listener.doConfirm(this, data);
            } else {
                listener.doCancel();
            }
        }
        dismiss();
    });

    /**
     * Bound to the cancel button; it closes without calling the listener at all.
     */
    public BindingCommand backOnClickCommand = new BindingCommand(() -> {
        dismiss();
    });

    private boolean cancelable;

    /**
     * 普通选择模式
     *
     * @param context
     * @param title   标题
     * @param list    列表数据
     */
    public OptsDialog(Context context, String title, List<OptsItemVO> list, boolean cancelable, OptsDialog.OnConfirmListener listener) {
        this(context, title, list, cancelable, false, listener);
    }

    /**
     * isCancel enables the extra cancel button; cancelable decides whether the back key may close
     * the dialog (see keyBack).
     */
    public OptsDialog(Context context, String title, List<OptsItemVO> list, boolean cancelable, boolean isCancel, OptsDialog.OnConfirmListener listener) {
        super(context, R.style.FullScreenDialog);
        this.title.set(title);
        this.cancelable = cancelable;
        this.cancelBtn.set(isCancel);
        this.binding = DialogOptsBinding.inflate(LayoutInflater.from(context));
        setContentView(this.binding.getRoot());
        this.binding.setDialog(this);
        if (isCancel) {
            this.focusViews = new View[]{this.binding.btnCancel, this.binding.btnBack};
        } else {
            this.focusViews = new View[]{this.binding.btnBack};
        }
        // Null entries are skipped but do not take up an index, so index numbers count only shown
        // rows.
        listOpts.clear();
        if (Lists.isNotEmpty(list)) {
            for (OptsItemVO entity : list) {
                if (entity == null) {
                    continue;
                }
                // 非 PDA 设备在名称前加数字序号
                if (BaseApp.getInstance().isPda()) {
                    entity.setName(entity.getName());
                } else {
                    // The prefix is the row's index, so the first row reads "0-name" and matches
                    // the digit key that selects it in onKeyUp.
                    entity.setName(listOpts.size() + "-" + entity.getName());
                }
                // In confirm mode a tap only moves the highlight to the tapped entity; in normal
                // mode it confirms and closes. confirmMode is read when the tap happens, so
                // switching modes after construction still takes effect.
                OptsItemViewModel viewModel = new OptsItemViewModel(entity, tempEntity -> {
                    if (confirmMode) {
                        clearAllFocus(tempEntity);
                    } else if (listener != null) {
                        listener.doConfirm(this, tempEntity);
                        dismiss();
                    }
                });
                listOpts.add(viewModel);
            }
        }
        setListener(listener);
        cancelable(cancelable);
        // 默认选中第一个
        focusItem(0);
    }

    /**
     * 选择确认模式（默认选中第一项）
     *
     * @return
     */
    public OptsDialog confirmMode() {
        this.confirmMode = true;
        this.btn.set(getStr(R.string.sure));
        // 设置默认选中
        if (!listOpts.isEmpty()) {
            listOpts.get(0).focus();
        }
        // 默认选中确认按钮
        focusView(binding.btnBack);
        return this;
    }

    public OptsDialog btnNameBack() {
        this.btnCancel.set(getStr(R.string.back));
        return this;
    }

    public void setListener(OptsDialog.OnConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Top-row and numpad digits give the same index; the key up event is consumed even when that
     * index has no row.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // 数字键选择对应序号的选项
        switch (keyCode) {
            case KeyEvent.KEYCODE_NUMPAD_0:     // 小键盘按下
                selectedItem(0);
                return true;
            case KeyEvent.KEYCODE_0:     // 按下
                selectedItem(0);
                return true;
            case KeyEvent.KEYCODE_NUMPAD_1:     // 小键盘按下
                selectedItem(1);
                return true;
            case KeyEvent.KEYCODE_1:     // 按下
                selectedItem(1);
                return true;
            case KeyEvent.KEYCODE_NUMPAD_2:     // 小键盘按下
                selectedItem(2);
                return true;
            case KeyEvent.KEYCODE_2:     // 按下
                selectedItem(2);
                return true;
            case KeyEvent.KEYCODE_NUMPAD_3:     // 小键盘按下
                selectedItem(3);
                return true;
            case KeyEvent.KEYCODE_3:     // 按下
                selectedItem(3);
                return true;
            case KeyEvent.KEYCODE_NUMPAD_4:     // 小键盘按下
                selectedItem(4);
                return true;
            case KeyEvent.KEYCODE_4:     // 按下
                selectedItem(4);
                return true;
            case KeyEvent.KEYCODE_NUMPAD_5:     // 小键盘按下
                selectedItem(5);
                return true;
            case KeyEvent.KEYCODE_5:     // 按下
                selectedItem(5);
                return true;
            case KeyEvent.KEYCODE_NUMPAD_6:     // 小键盘按下
                selectedItem(6);
                return true;
            case KeyEvent.KEYCODE_6:     // 按下
                selectedItem(6);
                return true;
            case KeyEvent.KEYCODE_NUMPAD_7:     // 小键盘按下
                selectedItem(7);
                return true;
            case KeyEvent.KEYCODE_7:     // 按下
                selectedItem(7);
                return true;
            case KeyEvent.KEYCODE_NUMPAD_8:     // 小键盘按下
                selectedItem(8);
                return true;
            case KeyEvent.KEYCODE_8:     // 按下
                selectedItem(8);
                return true;
            case KeyEvent.KEYCODE_NUMPAD_9:     // 小键盘按下
                selectedItem(9);
                return true;
            case KeyEvent.KEYCODE_9:     // 按下
                selectedItem(9);
                return true;
            default:
                break;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Confirms and closes immediately in either mode; an index outside the list or a missing
     * listener does nothing, and any exception is swallowed.
     */
    private void selectedItem(int position) {
        try {
            if (listener != null) {
                if (position >= 0 && position < listOpts.size()) {
                    listener.doConfirm(this, listOpts.get(position).entity);
                    dismiss();
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public View[] focusableViewsLeftRight() {
        return this.focusViews;
    }

    @Override
    public void keyBack() {
        // When the dialog was built as not cancelable the back key is ignored, so it can only
        // close through a button or a choice.
        if (!this.cancelable) {
            return;
        }
        super.keyBack();
    }

    @Override
    public void keySure() {
        keyEnter();
    }

    @Override
    public void keyEnter() {
        try {
            // 检测按钮获取焦点
            if (binding.btnCancel.hasFocus()) {
                backOnClickCommand.execute();
                return;
            }
            if (binding.btnBack.hasFocus()) {
                closeOnClickCommand.execute();
                return;
            }
            int position = getFocusPosition();
            if (position < 0) {
                position = 0;
            } else if (position >= this.listOpts.size()) {
                position = this.listOpts.size() - 1;
            }
            logger.debug("当前选中 {}", position);
            this.listOpts.get(position).itemOnClickCommand.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void keyUp() {
        // With no highlight getFocusPosition gives -1, so Up asks for -2 and focusItem puts focus
        // on the back button while keeping row 0 highlighted.
        focusItem(getFocusPosition() - 1);
    }

    @Override
    public void keyDown() {
        focusItem(getFocusPosition() + 1);
    }

    private int getSize() {
        return this.listOpts.size();
    }

    /**
     * Returns the first highlighted row's index, or -1 when none is highlighted or the list is
     * empty.
     */
    private int getFocusPosition() {
        if (this.listOpts != null && !this.listOpts.isEmpty()) {
            for (int i = 0; i < this.listOpts.size(); i++) {
                if (this.listOpts.get(i).hasFocus()) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Falls back to row 0 when nothing is highlighted, so confirm mode always has an item unless
     * the list is empty.
     */
    private OptsItemVO getFocusItem() {
        if (this.listOpts != null && !this.listOpts.isEmpty()) {
            int requestPosition = getFocusPosition();
            requestPosition = requestPosition == -1 ? 0 : requestPosition;
            if (this.listOpts.size() > requestPosition) {
                return this.listOpts.get(requestPosition).entity;
            }
        }
        return null;
    }

    /**
     * Positions are clamped instead of wrapped: with 3 rows, Down from row 2 requests 3, which
     * focuses the back button and highlights row 2 again; Up from row 0 does the same with row 0.
     * In normal mode moving inside the list takes focus off the back button, while confirm mode
     * leaves it, so Enter keeps confirming the highlighted row.
     */
    private void focusItem(int requestPosition) {
        if (this.listOpts != null && !this.listOpts.isEmpty()) {
            // 全部去除选中状态
            for (OptsItemViewModel viewModel : this.listOpts) {
                if (viewModel == null) {
                    continue;
                }
                if (viewModel.hasFocus()) {
                    viewModel.clearFocus();
                }
            }
            if (requestPosition < 0) {
                focusView(binding.btnBack);
                requestPosition = 0;
            } else if (requestPosition >= getSize()) {
                focusView(binding.btnBack);
                requestPosition = getSize() - 1;
            } else if (!confirmMode) {
                binding.btnBack.clearFocus();
            }
            this.listOpts.get(requestPosition).focus();
            scrollToVisible(requestPosition);
        }
    }

    private void scrollToVisible(int requestPosition) {
        ListViewer.scrollToPosition(binding.recyclerView, requestPosition, true);
    }

    /**
     * Matches by reference, not equality, so only the view model that wraps the very object passed
     * in stays highlighted; a null argument clears every row.
     */
    private void clearAllFocus(OptsItemVO tempEntity) {
        if (this.listOpts != null && !this.listOpts.isEmpty()) {
            for (OptsItemViewModel viewModel : this.listOpts) {
                if (viewModel == null) {
                    continue;
                }
                if (tempEntity != null && viewModel.entity == tempEntity) {
                    viewModel.focus();
                } else {
                    viewModel.clearFocus();
                }
            }
        }
    }

    @Override
    public void dismiss() {
        // Emptying the list makes later key or button handling see no rows, so selectedItem and
        // getFocusItem do nothing after close.
        this.listOpts.clear();
        super.dismiss();
    }

    /**
     * doConfirm receives the dialog as well as the chosen item; doCancel defaults to doing
     * nothing, so callers need only implement doConfirm, and it runs only from the back button
     * outside confirm mode.
     */
    public interface OnConfirmListener {
        void doConfirm(OptsDialog optsDialog, OptsItemVO data);

        default void doCancel() {
        }
    }
}

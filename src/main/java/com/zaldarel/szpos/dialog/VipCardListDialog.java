/*
 * Shows a full-screen list of VIP cards so the operator can pick one and then confirm or cancel
 * through OnConfirmListener. The constructor wraps each non-null VipVO in a VipItemViewModel,
 * selects the first row and subscribes to "TAG_CLICK_ID" messages that open a tags popup. Up and
 * down keys move one selection with wrap-around through selectItem and select, and getSelectedPos
 * finds the selected row from its onFocus flag. Digit keys 0, 1 and 2 map to cancel, confirm and
 * show-tags, and dismiss empties the list only after the listener has been told.
 */
package com.zaldarel.szpos.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.tool.AppTool;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ResultCallback;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.DialogVipListBinding;
import com.zaldarel.szpos.utils.ListViewer;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.viewmodel.vip.VipItemViewModel;
import com.zaldarel.szpos.widget.FlexMoreLayout;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class VipCardListDialog extends BaseDialog {
    /**
     * Rows bound to the RecyclerView through itemBindingVIP; filled once in the constructor and
     * cleared in dismiss.
     */
    public final ObservableList<VipItemViewModel> listVIP = new ObservableArrayList<>();
    public final ItemBinding<VipItemViewModel> itemBindingVIP = ItemBinding.of(BR.item, R.layout.item_vip);

    public ObservableBoolean hideBackBtn = new ObservableBoolean(false); //true隐藏
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> btn = new ObservableField<String>();

    private OnConfirmListener listener;
    private DialogVipListBinding binding;
    /**
     * Left/right focus order for the two buttons: back first, then confirm.
     */
    private View[] focusViews = null;


    /**
     * VIP选中回调，用于清理其他VIP的选中和焦点
     */
    private ValueCallback<VipVO> itemSelectedCallback = vipVO -> {
        // With zero or one row there is no other row to clear, so every row is left untouched.
        if (listVIP.size() < 2) return;

        for (VipItemViewModel vipItemViewModel : listVIP) {
            vipItemViewModel.unSelect(vipVO);
        }
    };

    public interface OnConfirmListener {
        default void doCancel() {
        }

        void doConfirm(VipVO vipVO);
    }

    /**
     * hasDetail goes to every row and, together with each VipVO, to AppTool.checkVisibleInfo to
     * set what that row shows; null entries are skipped, so a row index can differ from the index
     * in list.
     */
    public VipCardListDialog(Context context, List<VipVO> list, boolean hasDetail, OnConfirmListener listener) {
        super(context, R.style.FullScreenDialog);
        logger.debug("登录结果弹窗已创建");
        this.listener = listener;
        binding = DialogVipListBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.setDialog(this);
        VipItemViewModel viewModel;
        for (VipVO vipVO : list) {
            if (vipVO == null) continue;
            viewModel = new VipItemViewModel(vipVO, hasDetail);
            viewModel.setVipInfoVisible(AppTool.checkVisibleInfo(hasDetail, vipVO));
            viewModel.callback = this.itemSelectedCallback;
            viewModel.unCheckEnable = true;
            listVIP.add(viewModel);
        }
        focusViews = new View[]{binding.btnBack, binding.btnSure};
        // Selects the first row before any key is pressed; on an empty list both get(0) calls in
        // select throw and the error is only printed.
        select(0, null);
        // A row posts its id on TAG_CLICK_ID; the first row whose isSameOne matches and holds a
        // non-null VipVO opens its tags, and an empty id is ignored.
        Messenger.getDefault().register(this, "TAG_CLICK_ID", String.class, id -> {
            if (TextUtils.isEmpty(id)) return;
            VipVO tempVip;
            for (VipItemViewModel vipItem : listVIP) {
                if (vipItem == null) continue;
                if (vipItem.isSameOne(id)) {
                    tempVip = vipItem.getVip();
                    if (tempVip != null) {
                        showTagsDialog(tempVip);
                        break;
                    }
                }
            }
        });
    }

    private void showTagsDialog(VipVO vipVO) {
        // Nothing opens when the VIP has no labels; the tag-visibility check reads the currently
        // selected row's visi settings rather than those of vipVO.
        if (vipVO == null || Lists.isEmpty(vipVO.getLables())) return;
        if (!isShowTags()) return;
        logger.debug("展示标签弹窗：{}", vipVO.getMobile());
        TagsDialog tagsDialog = new TagsDialog(getContext(), getStr(R.string.label_viptag), vipVO.getLables());
        tagsDialog.show();
    }

    public void setTitle(String title) {
        this.title.set(title);
    }

    public void setBtn(String btn) {
        this.btn.set(btn);
    }

    /**
     * Passes the selected VipVO, which is null when two or more rows exist and none has focus,
     * then closes; doConfirm reads the rows before dismiss clears them.
     */
    public BindingCommand sureOnClickCommand = new BindingCommand(() -> {
        if (listener != null) {
            listener.doConfirm(getSelected());
        }
        dismiss();
    });


    /**
     * doCancel runs before dismiss, and its default body does nothing.
     */
    public BindingCommand closeOnClickCommand = new BindingCommand(() -> {
        if (listener != null) {
            listener.doCancel();
        }
        dismiss();
    });

    @Override
    public void keySure() {
        super.keySure();
        sureOnClickCommand.execute();
    }

    @Override
    public void keyBack() {
        closeOnClickCommand.execute();
    }

    @Override
    public View defaultFocusView() {
        if (binding == null) return null;
        return binding.btnSure;
    }

    @Override
    public View[] focusableViewsLeftRight() {
        return focusViews;
    }

    @Override
    public void keyClear() {
        super.keyClear();
    }

    @Override
    public void keyDown() {
        super.keyDown();
        // Once the selection has moved, the callback scrolls the RecyclerView to the new index so
        // the highlighted row stays visible.
        selectItem(true, (ResultCallback<Integer>) (position, arg) -> ListViewer.scrollToPosition(binding.recyclerView, position, false));
    }

    @Override
    public void keyUp() {
        super.keyUp();
        selectItem(false, (ResultCallback<Integer>) (position, arg) -> ListViewer.scrollToPosition(binding.recyclerView, position, false));
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Digit shortcuts: 0 cancels, 1 confirms, 2 opens tags only when the selected row's
        // FlexMoreLayout shows its more button. Every key, handled or not, still goes on to the
        // superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_0:
            case KeyEvent.KEYCODE_NUMPAD_0:
                keyBack();
                break;
            case KeyEvent.KEYCODE_1:
            case KeyEvent.KEYCODE_NUMPAD_1:
                keySure();
                break;
            case KeyEvent.KEYCODE_2:
            case KeyEvent.KEYCODE_NUMPAD_2:
                try {
                    // Any failure reaching the row view or its FlexMoreLayout, e.g. a selected
                    // position of -1, drops the key silently.
                    View childAt = binding.recyclerView.getChildAt(getSelectedPos());
                    FlexMoreLayout view = childAt.findViewById(R.id.lyFlexMore);
                    if (view.showMoreBtn()) {
                        //展示标签
                        showTagsDialog(getSelected());
                    }
                } catch (Exception e) {
                    break;
                }
                break;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * The new row is selected before the old one is cleared. Example with 3 rows and row 2
     * selected: moving down asks for 3, select wraps it to 0, then row 2 is unselected. With no
     * focused row the position is -1, so get(-1) throws after select and the exception is
     * swallowed.
     */
    public void selectItem(boolean isNext, ResultCallback callback) {
        int len = listVIP.size();
        if (len > 1) {
            int selectedPos = -1;
            try {
                selectedPos = getSelectedPos();
                // select next
                int nextPos = isNext ? selectedPos + 1 : selectedPos - 1;
                select(nextPos, callback);
                // cancel old
                listVIP.get(selectedPos).unSelect();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Indexes wrap: -1 becomes the last index and size becomes 0. If that still fails, row 0 is
     * selected, and the callback always receives the index actually selected.
     */
    private void select(int nextPos, ResultCallback<Integer> callback) {
        try {
            if (nextPos < 0) {
                nextPos = listVIP.size() - 1;
            } else if (nextPos > listVIP.size() - 1) {
                nextPos = 0;
            }
            listVIP.get(nextPos).forceSelected();

            if (callback != null) {
                callback.call(nextPos, null);
            }
        } catch (Exception e) {
            try {
                listVIP.get(0).forceSelected();
                if (callback != null) {
                    callback.call(0, null);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * A single row counts as selected whatever its focus flag. Otherwise the first row with a vip
     * field and onFocus set wins, and -1 means none.
     */
    private int getSelectedPos() {
        if (listVIP.isEmpty()) return -1;
        if (listVIP.size() == 1) return 0;
        for (int i = 0; i < listVIP.size(); i++) {
            VipItemViewModel vipItemViewModel = listVIP.get(i);
            if (vipItemViewModel == null) continue;
            if (vipItemViewModel.vip != null && vipItemViewModel.onFocus.get()) {
                return i;
            }
        }
        return -1;
    }

    private VipVO getSelected() {
        int selectedPos = getSelectedPos();
        if (selectedPos < 0) return null;
        return listVIP.get(selectedPos).vip.get();
    }

    private boolean isShowTags() {
        int selectedPos = getSelectedPos();
        if (selectedPos < 0) return false;
        return listVIP.get(selectedPos).visi.get().isShowTags();
    }

    public void hideBackBtn() {
        hideBackBtn.set(true);
    }

    /**
     * 展示窗口
     * 日志
     */
    @Override
    public void show() {
        super.show();
        logger.debug("登录结果弹窗已展示");
    }

    /**
     * 关闭窗口
     * 释放资源
     */
    @Override
    public void dismiss() {
        // Rows are cleared before the base dismiss, which is why confirm and cancel call the
        // listener first.
        listVIP.clear();
        super.dismiss();
    }
}

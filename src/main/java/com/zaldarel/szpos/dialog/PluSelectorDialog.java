/*
 * Lets the user pick one SKU from a list and reports the pick through OnConfirmListener. The
 * constructor builds a fresh PluSelectorViewModel, fills listProduct with one item view model per
 * SKU and selects index 0. On non-PDA devices, the back and sure buttons form the left/right focus
 * row with sure as the default, and D-pad up/down moves the selection. Sure reports the current
 * position and focused item, while close or back cancels; both dismiss first, and both paths clear
 * the list when a listener is set, close clearing it even without one.
 */
package com.zaldarel.szpos.dialog;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.DialogPluSelectorBinding;
import com.zaldarel.szpos.utils.ListViewer;
import com.zaldarel.szpos.viewmodel.pluselector.PluSelectorItemViewModel;
import com.zaldarel.szpos.viewmodel.pluselector.PluSelectorViewModel;

import java.util.List;

public class PluSelectorDialog extends BaseDialog {
    private DialogPluSelectorBinding binding;
    private PluSelectorViewModel viewModel;
    private OnConfirmListener listener;
    /**
     * Stays null on PDA devices, because the constructor fills it only when isPda() is false.
     */
    private View[] focusViews;

    public PluSelectorDialog(Context context, List<PluSkuVO> plus, OnConfirmListener listener) {
        super(context);
        binding = DialogPluSelectorBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        viewModel = new PluSelectorViewModel(BaseApp.getInstance());
        binding.setViewModel(viewModel);
        binding.setDialog(this);
        viewModel.listProduct.clear();

        for (PluSkuVO plu : plus) {
            // Each item receives listProduct.size() before it is added, which is its own index: 0,
            // 1, 2 and so on.
            viewModel.listProduct.add(new PluSelectorItemViewModel(viewModel, plu, viewModel.listProduct.size()));
        }
        // The first entry starts selected, so sure without any navigation confirms index 0.
        viewModel.selectedItem(0);
        this.listener = listener;

        if(!BaseApp.getInstance().isPda()) this.focusViews = new View[] {binding.back, binding.sure, };
    }

    @Override
    public View[] focusableViewsLeftRight() {
        return this.focusViews;
    }

    @Override
    public View defaultFocusView() {
        // With no focus row, as on PDA devices, no default focus view is returned.
        if(this.focusViews == null || this.focusViews.length == 0) return null;
        // The last entry, the sure button, is the default.
        return this.focusViews[this.focusViews.length - 1];
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-up is handled, so one press moves the selection once; the event is still passed
        // to the base afterwards.
        if(!BaseApp.getInstance().isPda() && KeyEvent.ACTION_UP == event.getAction()) {
            switch (event.getKeyCode()) {
                // 上
                case KeyEvent.KEYCODE_DPAD_UP: {
                    // Example: at position 2, up selects 1 and scrolls it into view; at 0 the
                    // index -1 fails the check and nothing changes.
                    int focusPosition = viewModel.position - 1;
                    if (focusPosition >= 0) {
                        viewModel.selectedItem(focusPosition);
                        ListViewer.scrollToVisible(binding.recyclerView, focusPosition, true);
                    }
                    break;
                }
                // 下
                case KeyEvent.KEYCODE_DPAD_DOWN: {
                    int focusPosition = viewModel.position + 1;
                    // Example with 3 items: from 1, down selects 2; from 2, index 3 is above the
                    // last index 2, so focus moves to the sure button instead.
                    if (focusPosition <= viewModel.listProduct.size() - 1) {
                        viewModel.selectedItem(focusPosition);
                        ListViewer.scrollToVisible(binding.recyclerView, focusPosition, true);
                    }else {
                        // 到底了, 焦点移到确定按钮
                        focusView(defaultFocusView());
                    }
                    break;
                }
            }
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    public void keyBack() {
        closeOnClickCommand.execute();
    }

    @Override
    public void keySure() {
        sureOnClickCommand.execute();
    }

    public interface OnConfirmListener {
        void doConfirm(int idx, PluSkuVO product);

        /**
         * Cancel is a no-op by default, so callers need implement only doConfirm.
         */
        default void doCancel() {
        }
    }

    // 确定按钮
    public BindingCommand sureOnClickCommand = new BindingCommand(() -> {
        // Dismisses first, then reports position and focused item; the list is cleared only after
        // the listener has received them.
        dismiss();
        if (null != listener) {
            listener.doConfirm(viewModel.position, viewModel.focusItem.get());
            viewModel.listProduct.clear();
        }
    });

    // 关闭按钮
    public BindingCommand closeOnClickCommand = new BindingCommand(() -> {
        // Closing clears the list even with no listener, then calls doCancel.
        dismiss();
        viewModel.listProduct.clear();
        if (null != listener) {
            listener.doCancel();
        }
    });
}

/*
 * Hosts TradeSearchFragment inside a full-screen dialog on the activity's support FragmentManager.
 * The constructor first broadcasts "SP_FRAGMENT_TRADE_SEARCH_CLOSE" and then registers for that
 * same message. It also stores an OrderSearchIntentVO as JSON under "INTENT_ORDER_SEARCH" in
 * SPUtils before inflating the layout. The fragment is found by the tag "TradeSearchFragment" and
 * cached in searchFragment. show, key dispatch and close each retry that lookup while the field is
 * still null. Key events go to the fragment first, and every close path removes the fragment
 * before the dialog itself is dismissed.
 */
package com.zaldarel.szpos.dialog;

import android.view.KeyEvent;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.more.ordersearch.TradeSearchFragment;
import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.databinding.DialogFragTradeSearchBinding;
import com.zaldarel.szpos.tool.GsonUtil;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.vo.OrderSearchIntentVO;

public class TradeSearchDialog extends BaseDialog {


    /**
     * Cached after the first successful tag lookup; stays null until the fragment is attached
     * under PAGE_TAG.
     */
    private TradeSearchFragment searchFragment;
    private final String PAGE_TAG = "TradeSearchFragment";
    private FragmentManager fragmentManager;
    private DialogFragTradeSearchBinding binding;

    public TradeSearchDialog(AppCompatActivity context, boolean canQuickRefund) {
        super(context, R.style.FullScreenDialog);
        // Sent before this dialog registers for the same message below, so the broadcast is aimed
        // at dialogs opened earlier rather than this one.
        Messenger.getDefault().sendNoMsg("SP_FRAGMENT_TRADE_SEARCH_CLOSE");
        OrderSearchIntentVO orderNoBean = new OrderSearchIntentVO();
        orderNoBean.setSalMode();
        orderNoBean.setCanQuickRefund(canQuickRefund);
        orderNoBean.setDialog(true);
        // Written before the layout is inflated, so the stored search settings are in place before
        // any content is created.
        SPUtils.getInstance().put("INTENT_ORDER_SEARCH", GsonUtil.toStr(orderNoBean));
        binding = DialogFragTradeSearchBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        fragmentManager = context.getSupportFragmentManager();
        Messenger.getDefault().register(this, "SP_FRAGMENT_TRADE_SEARCH_CLOSE", () -> {
            closeDialog();
        });
    }

    private void closeDialog() {
        try {
            if (searchFragment == null) {
                searchFragment = (TradeSearchFragment) fragmentManager.findFragmentByTag(PAGE_TAG);
            }
            if (searchFragment != null) {
                // commitNowAllowingStateLoss removes the fragment synchronously and still succeeds
                // after the activity has saved its state.
                fragmentManager.beginTransaction().remove(searchFragment).commitNowAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // super.dismiss() rather than this.dismiss(), so the dialog does not loop back into
            // closeDialog; the finally block closes the dialog even when the lookup or removal
            // throws.
            super.dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
        try {
            // If the fragment is not yet findable after show, the field stays null and the next
            // key event or close retries the lookup.
            if (searchFragment == null) {
                searchFragment = (TradeSearchFragment) fragmentManager.findFragmentByTag(PAGE_TAG);
            }
        } catch (Exception ignored) {
        }

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        try {
            if (searchFragment == null) {
                searchFragment = (TradeSearchFragment) fragmentManager.findFragmentByTag(PAGE_TAG);
            }
            // A key the fragment reports as handled stops here; otherwise, and also when the
            // lookup or the fragment throws, the dialog's default dispatch runs.
            if (searchFragment != null && searchFragment.dispatchKeyEvent(event)) {
                return true;
            }
        } catch (Exception ignored) {
        }
        return super.dispatchKeyEvent(event);

    }

    @Override
    public void dismiss() {
        // Unbinds the layout before the fragment is removed and the dialog is dismissed.
        if (binding != null) {
            binding.unbind();
        }
        closeDialog();
    }
}

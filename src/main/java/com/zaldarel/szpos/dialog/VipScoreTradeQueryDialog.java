/*
 * Hosts a full-screen dialog that pairs with a search fragment looked up by tag in the activity's
 * fragment manager. The fragment reference is resolved lazily in show, key dispatch and close,
 * since it may not be registered when the dialog is built. Key events go to the fragment first and
 * reach the dialog only if the fragment does not consume them. Closing, whether from the bus
 * message or from dismiss, removes the fragment with an immediate state-loss-tolerant commit and
 * then dismisses the dialog in a finally block, so the dialog closes even if the removal throws.
 */
package com.zaldarel.szpos.dialog;

import android.view.KeyEvent;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.more.ordersearch.scoretrade.ScoreTradeSearchFragment;
import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.databinding.DialogScoreTradeSearchBinding;
import com.zaldarel.szpos.tool.bus.Messenger;

public class VipScoreTradeQueryDialog extends BaseDialog {
	private final String PAGE_TAG = "ScoreTradeSearchFragment";

    private ScoreTradeSearchFragment searchFragment;
    private FragmentManager fragmentManager;
    private DialogScoreTradeSearchBinding binding;

    public VipScoreTradeQueryDialog(AppCompatActivity activity) {
        super(activity, R.style.FullScreenDialog);
        binding = DialogScoreTradeSearchBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        fragmentManager = activity.getSupportFragmentManager();
        // The bus action calls closeDialog directly rather than the overridden dismiss, so
        // binding.unbind runs only when dismiss itself is called.
        Messenger.getDefault().register(this, "SP_FRAGMENT_TRADE_SEARCH_CLOSE", () -> {
        	closeDialog();
        });
    }

    private void closeDialog() {
        try {
            if (searchFragment == null) {
                searchFragment = (ScoreTradeSearchFragment) fragmentManager.findFragmentByTag(PAGE_TAG);
            }
            if (searchFragment != null) {
                // commitNowAllowingStateLoss runs the removal synchronously and does not throw if
                // the activity state has already been saved.
                fragmentManager.beginTransaction().remove(searchFragment).commitNowAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Calls super.dismiss, not this.dismiss, because the override calls closeDialog and
            // would recurse.
            super.dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
        try {
            if (searchFragment == null) {
                searchFragment = (ScoreTradeSearchFragment) fragmentManager.findFragmentByTag(PAGE_TAG);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        try {
            if (searchFragment == null) {
                searchFragment = (ScoreTradeSearchFragment) fragmentManager.findFragmentByTag(PAGE_TAG);
            }
            // A true return from the fragment means it handled the key, so the dialog's own
            // handling is skipped.
            if (searchFragment != null && searchFragment.dispatchKeyEvent(event)) {
                return true;
            }
        } catch (Exception e) {
        }
        return super.dispatchKeyEvent(event);
    }

	@Override
	public void dismiss() {
		if(binding != null) {
			// Unbinding happens before the fragment is removed and the window closes.
			binding.unbind();
		}
		closeDialog();
	}
}

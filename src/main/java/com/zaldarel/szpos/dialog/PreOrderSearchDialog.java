/*
 * Full-screen dialog that hosts a pre-order search fragment. It looks the fragment up by tag in
 * the activity's fragment manager rather than creating it. Each new instance broadcasts a close
 * message before registering for that same message, so any older instance closes while this one
 * does not hear its own broadcast. Closing removes the fragment and then dismisses the dialog. Key
 * events reach the fragment first.
 */
package com.zaldarel.szpos.dialog;

import android.view.KeyEvent;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.more.preorder.PreOrderSearchFragment;
import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.databinding.DialogFragPreOrderSearchBinding;
import com.zaldarel.szpos.tool.bus.Messenger;

public class PreOrderSearchDialog extends BaseDialog {

    /**
     * Tag used in every fragment lookup. It must match the tag the fragment was added under.
     */
    private final String PAGE_TAG = "PreOrderSearchFragment";
    private DialogFragPreOrderSearchBinding binding;
    private PreOrderSearchFragment searchFragment;
    private FragmentManager fragmentManager;

    public PreOrderSearchDialog(AppCompatActivity activity) {
        super(activity, R.style.FullScreenDialog);
        // 用于关闭其他fragment
        Messenger.getDefault().sendNoMsg("SP_FRAGMENT_PRE_ORDER_SEARCH_CLOSE");
        binding = DialogFragPreOrderSearchBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        fragmentManager = activity.getSupportFragmentManager();
        // Registered after the broadcast above, so only later broadcasts, such as one from a newer
        // instance, close this dialog.
        Messenger.getDefault().register(this, "SP_FRAGMENT_PRE_ORDER_SEARCH_CLOSE", () -> {
            closeDialog();
        });
    }

    /**
     * super.dismiss is called directly because this class's dismiss calls closeDialog, so calling
     * it here would recurse. The finally block dismisses the dialog even when removing the
     * fragment throws.
     */
    private void closeDialog() {
        try {
            if (searchFragment == null)
                searchFragment = (PreOrderSearchFragment) fragmentManager.findFragmentByTag(PAGE_TAG);
            if (searchFragment != null) {
                fragmentManager.beginTransaction()
                        .remove(searchFragment)
                        .commitNowAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            super.dismiss();
        }
    }

    @Override
    public void dismiss() {
        if (binding != null)
            binding.unbind();
        closeDialog();
    }

    @Override
    public void show() {
        super.show();
        try {
            // Caches the fragment once the dialog is showing, so later key events skip the lookup.
            if (searchFragment == null) searchFragment = (PreOrderSearchFragment) fragmentManager.findFragmentByTag(PAGE_TAG);
        } catch (Exception ignored) {
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        try {
            if (searchFragment == null) searchFragment = (PreOrderSearchFragment) fragmentManager.findFragmentByTag(PAGE_TAG);
            // If the fragment handles the key, the event stops here. Otherwise, or when no
            // fragment is found, the dialog's default handling runs.
            if (searchFragment != null) if (searchFragment.dispatchKeyEvent(event)) return true;
        } catch (Exception ignored) {
        }

        return super.dispatchKeyEvent(event);
    }
}

/*
 * Hosts a discount search fragment in a full-screen dialog and looks the fragment up by the tag
 * "PluDiscSearchFragment" in the activity's FragmentManager. On creation it broadcasts a close
 * message, then registers for that same message itself, so opening a new instance closes any open
 * one. Key events go to the fragment before the dialog. Closing removes the fragment, then
 * dismisses the window.
 */
package com.zaldarel.szpos.dialog;

import android.view.KeyEvent;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.more.plu.discsearch.PluDiscSearchFragment;
import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.databinding.DialogFragPluDiscSearchBinding;
import com.zaldarel.szpos.tool.bus.Messenger;

public class PluDiscSearchDialog extends BaseDialog {
    private final String PAGE_TAG = "PluDiscSearchFragment";
    private DialogFragPluDiscSearchBinding binding;
    private PluDiscSearchFragment searchFragment;
    private FragmentManager fragmentManager ;

    public PluDiscSearchDialog(AppCompatActivity context) {
        super(context, R.style.FullScreenDialog);
        // 关闭其他dialog
        Messenger.getDefault().sendNoMsg("SP_FRAGMENT_PLU_DISC_SEARCH_CLOSE");
        binding = DialogFragPluDiscSearchBinding.inflate(LayoutInflater.from(context));

        setContentView(binding.getRoot());

        fragmentManager = context.getSupportFragmentManager();
        Messenger.getDefault().register(this, "SP_FRAGMENT_PLU_DISC_SEARCH_CLOSE", () -> closeDialog());
    }

    // 关闭弹窗
    private void closeDialog() {
        try {
            // The fragment is looked up by tag only when not yet cached; if none is found, nothing
            // is removed.
            if (null == searchFragment) searchFragment = (PluDiscSearchFragment) fragmentManager.findFragmentByTag(PAGE_TAG);
            if (null != searchFragment) {
                // Removes the fragment synchronously and, through the AllowingStateLoss variant,
                // without throwing when the activity state is already saved.
                fragmentManager.beginTransaction().remove(searchFragment).commitNowAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Calls the base dismiss directly, because this class's dismiss calls closeDialog.
            super.dismiss();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (null == searchFragment) searchFragment = (PluDiscSearchFragment) fragmentManager.findFragmentByTag(PAGE_TAG);
        // The fragment may consume the key; otherwise the dialog's normal dispatch handles it.
        if (null != searchFragment && searchFragment.dispatchKeyEvent(event)) return true;
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void dismiss() {
        // Unbinds the layout, then closeDialog removes the fragment and closes the window.
        if (null != binding) binding.unbind();
        closeDialog();
    }
}

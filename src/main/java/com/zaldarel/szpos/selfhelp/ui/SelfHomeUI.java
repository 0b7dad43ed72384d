/*
 * Drives the self-service home page on a secondary display. It binds SelfHomeViewModel and turns
 * its click events into cart navigation through SecDisplayManager or into a reprint dialog. It
 * also keeps a scan field that takes barcode input. Key events go to that field unless the reprint
 * view is showing, and Enter there hands the scanned code to the cart and clears the field. Ad
 * changes from the view model start video playback, while initData shows a default picture before
 * the ads are fetched.
 */
package com.zaldarel.szpos.selfhelp.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;

import androidx.databinding.Observable;

import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.dialog.ReprintDialog;
import com.zaldarel.szpos.lib.selfhelp.R;
import com.zaldarel.szpos.lib.selfhelp.databinding.PageSelfHomeBinding;
import com.zaldarel.szpos.selfhelp.SecDisplayManager;
import com.zaldarel.szpos.selfhelp.viewmodel.SelfHomeViewModel;

public class SelfHomeUI extends BaseUI<PageSelfHomeBinding, SelfHomeViewModel> {

    public SelfHomeUI(Context context, Display display) {
        super(context, display);
        this.viewModel = new SelfHomeViewModel(BaseApp.getInstance());
    }

    @Override
    protected int getLayout() {
        return R.layout.page_self_home;
    }

    @Override
    protected void setViewModel() {
        binding.setViewModel(viewModel);
        viewModel.uc.signClick.observe(owner, o -> {
            SecDisplayManager.getInstance().showSelfCart(true, true);
        });

        viewModel.uc.startClick.observe(owner, o -> {
            SecDisplayManager.getInstance().showSelfCart(false, true);
        });

        disableShowSoftInput(binding.etHomeScan);
        setKeyEnterAction(binding.etHomeScan, () -> {
            SecDisplayManager.getInstance().showSelfCart(viewModel.scanCode.get());
            // The code is read before the reset, and clearing the field lets the next scan start
            // from an empty field instead of being appended to the previous code.
            viewModel.scanCode.set("");
        });

        viewModel.uc.reprintClick.observe(owner, o -> {
            ReprintDialog dialog = new ReprintDialog(getContext());
            dialog.show();
        });

        viewModel.showReprintView.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Showing the reprint view calls init each time, and hiding it calls reset.
                if (viewModel.showReprintView.get()) {
                    binding.reprintView.init();
                } else {
                    binding.reprintView.reset();
                }
            }
        });

        // The ad the view model picks plays in the video view; posted, as the default video's path
        // is set from a background thread before its kind.
        viewModel.focusAdPath.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                binding.adPlayerView.post(() -> {
                    String path = viewModel.focusAdPath.get();
                    // Only video ads are played here, and an empty path is skipped, so a picture
                    // ad or an unset path leaves the player as it was.
                    if (!viewModel.adIsPic.get() && !TextUtils.isEmpty(path)) {
                        binding.adPlayerView.setVideoPath(path);
                        binding.adPlayerView.start();
                    }
                });
            }
        });

        viewModel.uc.askExit.observe(owner, o -> {
        });

        viewModel.uc.showSyncDialog.observe(owner, o -> {
        });
    }

    @Override
    protected void initData() {
        // Picture mode with the default home background is set first, so the page shows an image
        // until getAdv delivers an ad.
        viewModel.adIsPic.set(true);
        binding.adPic.setImageResource(R.drawable.bg_self_home);
        viewModel.getAdv();
    }

    /**
     * 扫码枪接到码，显示于界面上
     */
    public void dispatchCodeInput(String codeStr) {
        // Scanner input arriving before the binding exists is dropped.
        if (this.binding == null) return;
        binding.etHomeScan.setText(codeStr);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // While the reprint view is open, keys take the normal route so that view can use them.
        // Otherwise every key, scanner input included, goes to the scan field, whose Enter action
        // opens the cart with the code.
        if (this.binding == null || viewModel.showReprintView.get()) {
            return super.dispatchKeyEvent(event);
        }
        return binding.etHomeScan.dispatchKeyEvent(event);
    }
}

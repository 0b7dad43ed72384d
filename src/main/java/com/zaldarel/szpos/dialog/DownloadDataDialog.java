/*
 * Shows a full-screen progress dialog for a forced data download and drives the sync service
 * behind it. The constructor first stops any running sync service and shows the dialog. If the
 * network is down, it shows an error state with a confirm button. Otherwise it listens on the
 * Messenger bus for title and progress updates, then starts the service. Each close path goes
 * through closeOnClickCommand, which asks the sync to stop, dismisses the dialog and notifies the
 * listener.
 */
package com.zaldarel.szpos.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.DialogProgressBinding;
import com.zaldarel.szpos.uniservice.ForceSyncService;
import com.zaldarel.szpos.utils.Calculate;

public class DownloadDataDialog extends BaseDialog {

    /**
     * Whether the status icon is visible; it is hidden while progress is below 100 and shown on
     * completion or when offline.
     */
    public ObservableBoolean showIco = new ObservableBoolean(false);

    /**
     * Selects the error look of the icon; true only in the offline branch, and cleared on
     * completion.
     */
    public ObservableBoolean icoError = new ObservableBoolean(false);

    public ObservableField<String> desc = new ObservableField<>("");

    /**
     * Button label, which starts as the cancel-download text once listening begins and switches to
     * confirm on completion or when offline.
     */
    public ObservableField<String> btn = new ObservableField<>("");

    public ObservableInt progressValue = new ObservableInt(0);

    private DialogProgressBinding b;

    private OnConfirmListener listener;

    public interface OnConfirmListener {

        void doConfirm();
    }

    public DownloadDataDialog(Context context, OnConfirmListener listener) {
        super(context, R.style.FullScreenDialog);
        try {
            // Stopping before starting means a service that is already running is stopped before
            // this dialog launches a fresh one.
            stopSyncService();
            this.listener = listener;
            b = DialogProgressBinding.inflate(LayoutInflater.from(context));
            b.setDialog(this);
            setContentView(b.getRoot());
            show();
            if (AppLife.getInstance().isNetConnected()) {
                // While downloading, the dialog cannot be cancelled, so it can only be left
                // through the button or the key hooks that run closeOnClickCommand.
                cancelable(false);
                desc.set(getStr(R.string.tip_data_download));
                // The bus listeners are registered before the service starts, so the first title
                // and progress messages have a receiver.
                reg();
                startSyncService();
            } else {
                cancelable(true);
                desc.set(getStr(R.string.tip_data_download_disconnected));
                icoError.set(true);
                showIco.set(true);
                btn.set(getStr(R.string.confirm));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void reg() {
        // Each string sent under this token replaces the description text directly.
        Messenger.getDefault().register(this, "DATA_DOWNLOAD_TITLE", String.class, s -> desc.set(s));
        Messenger.getDefault().register(this, "DATA_DOWNLOAD_PROGRESS", Integer.class, integer -> {
            progressValue.set(integer);
            // A value of 100 or more counts as finished: the guideline is pinned to 1 and the done
            // text and confirm label are shown.
            if (integer >= 100) {
                setGuideLinePercent(1);
                icoError.set(false);
                showIco.set(true);
                desc.set(getStr(R.string.tip_data_download_done));
                btn.set(getStr(R.string.confirm));
            } else {
                showIco.set(false);
                // Below 100 the progress is scaled through Calculate, for example 45 is divided by
                // 100 before dv(3) is applied. The result is then parsed back to a float through
                // its string form for the guideline.
                double value = Calculate.create(integer).div(100).dv(3);
                setGuideLinePercent(Float.parseFloat(String.valueOf(value)));
            }
        });
        btn.set(getStr(R.string.cancel_download));
    }

    private void setGuideLinePercent(float percent) {
        try {
            if (b != null) {
                // The update is posted to the guideline's queue so it runs on the view's thread,
                // and b is checked again when the runnable finally runs.
                b.guideline.post(() -> {
                    if (b != null) {
                        b.guideline.setGuidelinePercent(percent);
                    }
                });
            }
        } catch (Exception e) {

        }
    }

    /**
     * This runs for both the cancel and the confirm label, so the stop message is also sent after
     * a finished download.
     */
    public BindingCommand closeOnClickCommand = new BindingCommand(() -> {
        Messenger.getDefault().sendNoMsg("STOP_FORCE_SYNC");
        dismiss();
        if (listener != null) {
            listener.doConfirm();
        }
    });

    @Override
    public void keySure() {
        super.keySure();
        closeOnClickCommand.execute();
    }

    @Override
    public void keyBack() {
        closeOnClickCommand.execute();
    }

    /**
     * ContextCompat uses startForegroundService on Android 8.0 and later, and plain startService
     * on older versions.
     */
    private void startSyncService() {
        Intent service = new Intent(getContext().getApplicationContext(), ForceSyncService.class);
        //8.0+ android
        ContextCompat.startForegroundService(getContext(), service);
    }

    private void stopSyncService() {
        Intent service = new Intent(getContext().getApplicationContext(), ForceSyncService.class);
        getContext().stopService(service);
    }
}

/*
 * Popup with exit, power-off and restart-app entries. Each entry's inner view is subscribed for
 * clicks; a click reports the matching DevMenu value to the listener when one is set and then
 * closes the popup. The popup takes focus and accepts touches outside its bounds.
 */
package com.zaldarel.szpos.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.PopupWindow;

import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.ViewTool;
import com.zaldarel.szpos.tool.databinding.PopupwindowShutDownBinding;

public class ShutDownPopupWindow extends PopupWindow {
    private ClickDataListener clickDataListener;

    /**
     * The listener may be set after construction, because each click reads the field at click
     * time.
     */
    public void setClickDataListener(ClickDataListener clickDataListener) {
        this.clickDataListener = clickDataListener;
    }

    public ShutDownPopupWindow(Context context) {
        super(context);
        PopupwindowShutDownBinding binding = PopupwindowShutDownBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setFocusable(true);
        setOutsideTouchable(true);

        ViewTool.clickView(binding.exit.getSonView()).subscribe(unit -> {
            if (clickDataListener!=null){
                // The listener is notified before dismiss, so it runs while the popup is still
                // shown.
                clickDataListener.getClick(APPConstance.DevMenu.EXIT);
            }
            dismiss();
        });
        ViewTool.clickView(binding.shut.getSonView()).subscribe(unit -> {
            if (clickDataListener!=null){
                clickDataListener.getClick(APPConstance.DevMenu.POWER_OFF);
            }
            dismiss();
        });
        ViewTool.clickView(binding.reboot.getSonView()).subscribe(unit -> {
            if (clickDataListener!=null){
                clickDataListener.getClick(APPConstance.DevMenu.REOPEN_APP);
            }
            dismiss();
        });
    }

    public interface ClickDataListener{
        void getClick(APPConstance.DevMenu menu);
    }
}

/*
 * Builds and immediately shows a centred toast whose view comes from a data-bound layout. The
 * message and an icon choice (error or none) are bound first, and then the gravity, duration and
 * view are set before show().
 */
package com.zaldarel.szpos.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.databinding.ToastMyBinding;

public class MyToast extends Toast {
    public MyToast(Context context, String msg, boolean err, int duration) {
        super(context);
        ToastMyBinding binding = ToastMyBinding.inflate(LayoutInflater.from(context));
        View view = binding.getRoot();

        binding.setText(msg);

        binding.setIco(err ? APPConstance.NoticeIcon.ERR : APPConstance.NoticeIcon.NONE);
        setGravity(Gravity.CENTER, 0, 0);

        // duration goes straight to Toast, so it takes Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
        setDuration(duration);
        setView(view);
        // Constructing the toast also displays it, so callers only need to create an instance.
        show();
    }
}

// Stand-in for the USB camera library's AndroidUSBCamera1 (see StandInCamera).
package cn.calmebex.yoyolib.camera.videodevice;

import android.content.Context;

public class AndroidUSBCamera1 extends StandInCamera {
    public AndroidUSBCamera1(Context context) {
        super("AndroidUSBCamera1");
    }
}

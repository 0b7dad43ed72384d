// Stand-in for the USB camera library's RVCUSBCamera (see StandInCamera).
package cn.calmebex.yoyolib.camera.videodevice;

import android.content.Context;

public class RVCUSBCamera extends StandInCamera {
    public RVCUSBCamera(Context context) {
        super("RVCUSBCamera");
    }
}

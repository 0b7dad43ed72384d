// Stand-in for the USB camera library's camera interface (cn.calmebex.yoyolib.camera.videodevice.ICamera).
package cn.calmebex.yoyolib.camera.videodevice;

import android.view.Surface;

public interface ICamera {
    interface OpenCallback {
        void onResult(int ret);
    }

    void requestPermissionAndOpen(OpenCallback callback);

    void setCurrentCamera(String name);

    String getCameraName();

    String getCameraInfo();

    CameraPreviewSize getPreviewSize();

    void setSurface(Surface surface);

    byte[] getFrame();

    byte[] getNextFrame();

    void closeCamera();
}

// Stand-in for the USB camera library's preview size.
package cn.calmebex.yoyolib.camera.videodevice;

public class CameraPreviewSize {
    public final int width;
    public final int height;

    public CameraPreviewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

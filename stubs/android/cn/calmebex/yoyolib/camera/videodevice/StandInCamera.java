// Stand-in for a USB camera: it shows the frame a test puts in front of it (setFrame) and keeps the surface it
// was given.
package cn.calmebex.yoyolib.camera.videodevice;

import android.view.Surface;

public class StandInCamera implements ICamera {
    private static volatile byte[] frame;
    private final String kind;
    private String name = "";
    private boolean open;
    private Surface surface;

    protected StandInCamera(String kind) {
        this.kind = kind;
    }

    /** What the camera sees from now on (JPEG bytes); null for nothing. */
    public static void setFrame(byte[] bytes) {
        frame = bytes;
    }

    @Override
    public void requestPermissionAndOpen(OpenCallback callback) {
        open = true;
        if (callback != null) {
            callback.onResult(0);
        }
    }

    @Override
    public void setCurrentCamera(String name) {
        this.name = name == null || name.isEmpty() ? kind : name;
    }

    @Override
    public String getCameraName() {
        return name;
    }

    @Override
    public String getCameraInfo() {
        return name + ":1920x1080@30";
    }

    @Override
    public CameraPreviewSize getPreviewSize() {
        return new CameraPreviewSize(1920, 1080);
    }

    @Override
    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    @Override
    public byte[] getFrame() {
        return open ? frame : null;
    }

    @Override
    public byte[] getNextFrame() {
        return getFrame();
    }

    @Override
    public void closeCamera() {
        open = false;
    }
}

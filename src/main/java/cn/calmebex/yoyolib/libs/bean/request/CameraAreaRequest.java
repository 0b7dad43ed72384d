package cn.calmebex.yoyolib.libs.bean.request;

/**
 * The crop area of the camera image, as stored in the SDK settings (cropPoint).
 */
public class CameraAreaRequest {
    private String cropPoint;

    public CameraAreaRequest(String cropPoint) {
        this.cropPoint = cropPoint;
    }

    public String getCropPoint() {
        return cropPoint;
    }
}

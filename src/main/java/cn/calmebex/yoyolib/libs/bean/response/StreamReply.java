/*
 * One frame from getCameraStream. Width and height are 0 when the preview size is unknown.
 */
package cn.calmebex.yoyolib.libs.bean.response;

/**
 * One camera frame.
 */
public class StreamReply {
    /**
     * Raw frame bytes as the source gave them. The format is not converted here.
     */
    private byte[] data;
    private int width;
    private int height;

    public StreamReply(byte[] data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
    }

    public byte[] getData() {
        return data;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}

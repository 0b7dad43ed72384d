/*
 * Callback that takes a text message about images. YoyoChildUtils passes it on to the view.
 */
package cn.calmebex.yoyolib.libs.callback;

public interface IYoyoImageListener {
    void onImageInfo(String info);
}

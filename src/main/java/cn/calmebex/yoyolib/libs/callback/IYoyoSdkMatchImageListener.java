/*
 * Callback that receives a MatchImageInfo for a recognition image to upload.
 */
package cn.calmebex.yoyolib.libs.callback;

import cn.calmebex.yoyolib.libs.bean.response.MatchImageInfo;

public interface IYoyoSdkMatchImageListener {
    void onEventImageUpload(MatchImageInfo info);
}

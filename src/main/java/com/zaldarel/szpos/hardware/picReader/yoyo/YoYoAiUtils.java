/*
 * Lazily created singleton that bridges the YoYo AI library to the app. init hands the library the
 * iYoYoAiListener field. That listener's callbacks forward matching results to the registered
 * IAiMatchListener, and init and activation results to the registered IInitStatusListener. Each
 * add method replaces the single listener of its kind rather than appending one. Both listeners
 * start null, so register them before init can trigger callbacks.
 */
package com.zaldarel.szpos.hardware.picReader.yoyo;

import android.content.Context;

import cn.calmebex.yoyolib.libs.YoYoUtils;
import cn.calmebex.yoyolib.libs.bean.request.InitRequest;
import cn.calmebex.yoyolib.libs.bean.response.MatchingReply;
import cn.calmebex.yoyolib.libs.callback.IYoYoAiListener;

import com.zaldarel.szpos.hardware.picReader.yoyo.callback.IAiMatchListener;
import com.zaldarel.szpos.hardware.picReader.yoyo.callback.IInitStatusListener;
import com.vallaria.ui.constants.YoyoSdkConfig;
import com.vallaria.yoyodata.bean.response.Reply;

public class YoYoAiUtils {
    private IAiMatchListener mIAiMatchListener = null;
    private IInitStatusListener mIInitStatusListener = null;

    /**
     * Holder idiom: the instance is built only when getInstance first touches this class, and JVM
     * class initialisation makes that creation happen once even with concurrent callers.
     */
    private static final class InstanceHolder {
        static final YoYoAiUtils instance = new YoYoAiUtils();
    }

    public static YoYoAiUtils getInstance() {
        return YoYoAiUtils.InstanceHolder.instance;
    }

    public void init(Context context, InitRequest initRequest, YoyoSdkConfig config) {
        // The field iYoYoAiListener is already set here, because field initialisers run when the
        // singleton is constructed.
        YoYoUtils.init(context, initRequest, iYoYoAiListener, config);
    }

    /**
     * 当前识别监听
     *
     * @param aiMatchListener
     */
    public void addAiMatchListener(IAiMatchListener aiMatchListener) {
        this.mIAiMatchListener = aiMatchListener;
    }

    /**
     * 当前初始化状态监听
     *
     * @param initStatusListener
     */
    public void addInitStatusListener(IInitStatusListener initStatusListener) {
        this.mIInitStatusListener = initStatusListener;
    }

    /**
     * 来自AI设备的回调
     */
    public IYoYoAiListener iYoYoAiListener = new IYoYoAiListener() {
        @Override
        public void onEventAIMatching(Reply<MatchingReply> reply) {
            // 当前识别结果。
            mIAiMatchListener.onEventAIMatching(reply);
        }

        @Override
        public void onEventInit(Reply<?> initResult) {
            // 当前设备初始化状态回调
            mIInitStatusListener.onEventInit(initResult);
        }

        @Override
        public void onEventActive(Reply<?> activeResult) {
            // 当前设备激活状态回调
            mIInitStatusListener.onEventActive(activeResult);
        }
    };
}

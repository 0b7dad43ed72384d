package com.zaldarel.szpos.hardware.picReader.yoyo;

public interface ScaleWeightListener {
    /**
     * 显示称重模块提示消息
     * @param success true-成功 false-失败
     * @param message
     */
    void showScaleToast(boolean success, String message);

    /**
     * 检查称重结果。 像电子称，这里是一个持续性的回调。
     * @param value 称重结果
     * @param stateFlag 稳定或移动中
     * @param message
     */
    void checkWeight(int value, boolean stateFlag, String message);
}

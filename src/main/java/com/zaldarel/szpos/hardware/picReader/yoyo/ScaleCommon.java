/*
 * Wraps a WeightAclas scale behind IScale: initScale creates it with an inner listener that
 * forwards every toast and weight callback to the listener given through initActionListener. Both
 * fields start null, so initActionListener must run before any weight event arrives, and initScale
 * must run before closeScale.
 */
package com.zaldarel.szpos.hardware.picReader.yoyo;

import com.vallaria.yoyobase.log.SLogUtils;

public class ScaleCommon implements IScale {

    /**
     * 称重
     */
    private IScale weightScale = null;
    private ScaleWeightListener scaleListener = null;

    public ScaleCommon() {


    }

    @Override
    public void initScale() {
        try {
            // Any exception while creating or starting the scale is printed and swallowed, which
            // can leave weightScale unset.
            initWeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initActionListener(ScaleWeightListener scaleListener) {
        this.scaleListener = scaleListener;
    }

    @Override
    public void closeScale() {
        weightScale.closeScale();
    }

    /**
     * 称重回调业务处理
     */
    private final ScaleWeightListener weightListener = new ScaleWeightListener() {
        @Override
        public void showScaleToast(boolean successFlag, String showMsg) {
            scaleListener.showScaleToast(successFlag, showMsg);
        }

        @Override
        public void checkWeight(int value, boolean stable, String showMsg) {
            scaleListener.checkWeight(value, stable, showMsg);
        }
    };

    /**
     * 初始化电子称
     */
    private void initWeight() {
        weightScale = new WeightAclas(weightListener);

        SLogUtils.i("取重>> weightType-> $weightType ,weightValue -> $weightValue ,mWeightSerialPort ->$mWeightSerialPort");

        weightScale.initScale();
    }

}

/*
 * Turns kilogram readings into whole grams and passes them to the listener given at construction.
 * Errors are reported as a zero, unstable reading that carries the message text. The IScale
 * lifecycle methods here do nothing, and checkStable only reads the private monitorStable flag.
 */
package com.zaldarel.szpos.hardware.picReader.yoyo;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 电子称接口实现，将称重结果转发给监听
 */
class WeightAclas implements IScale {

    private boolean monitorStable = false;
    private final ScaleWeightListener weightListener;

    public WeightAclas(ScaleWeightListener listener) {
        weightListener = listener;
    }

    /**
     * 将以千克为单位的称重值换算为克后回调
     *
     * @param value 称重值
     */
    protected void updateWeightFloat(float value, boolean stable) {
        try {
            // Example: 1.2346 kg times 1000 is 1234.6, which rounds half up to 1235 g; 0.5 kg
            // gives 500 g. A NaN or infinite float makes BigDecimal.valueOf throw, so that reading
            // is printed and no callback happens.
            int weightInt = BigDecimal.valueOf(value)
                    .multiply(new BigDecimal(1000))
                    .setScale(0, RoundingMode.HALF_UP)
                    .intValue();
            updateWeightInt(weightInt, stable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 回调称重结果
     *
     * @param value 称重值
     */
    protected void updateWeightInt(int value, boolean stable) {
        weightListener.checkWeight(value, stable, "");
    }

    /**
     * 称重异常
     *
     * @param value 异常信息
     */
    protected void updateWeightIntError(String value) {
        weightListener.checkWeight(0, false, value);
    }

    /**
     * @return 称重是否稳定
     */
    public boolean checkStable() {
        return monitorStable;
    }

    @Override
    public void initScale() {

    }

    @Override
    public void closeScale() {

    }

    @Override
    public void initActionListener(ScaleWeightListener scaleListener) {

    }
}

/*
 * Fallback driver used when no model is configured or the configured class cannot be loaded. Every
 * operation does nothing: getWeight returns null and every command returns false.
 */
package com.zaldarel.szpos.hardware.escale.scaler;

import android.webkit.ValueCallback;

import com.zaldarel.szpos.hardware.escale.EscaleBase;
import com.zaldarel.szpos.hardware.escale.EscaleValue;

public class EscaleUNKNOWN implements EscaleBase {
    @Override
    public boolean initial() {
        return false;
    }

    @Override
    public void destroy() {

    }

    /**
     * No reading ever exists, while isAvailable keeps the interface default of true. A null result
     * here is therefore what tells callers that no scale is present.
     */
    @Override
    public EscaleValue getWeight() {
        return null;
    }

    @Override
    public void getWeight(ValueCallback<EscaleValue> callback) {

    }

    @Override
    public void watch(ValueCallback<EscaleValue> callback) {

    }

    @Override
    public boolean ready() {
        return false;
    }

    @Override
    public boolean resetZero() {
        return false;
    }

    @Override
    public boolean restart() {
        return false;
    }

    @Override
    public boolean setTareWeight() {
        return false;
    }

    @Override
    public boolean exitTareWeight() {
        return false;
    }

}

/*
 * Drives a scale reached through a vendor peripheral service over binder. initial asks
 * HardwareCons to connect that service, and its onConnected runs ready. ready builds the reading
 * listener, fetches and configures the scale interface, opens it with an interval of 500 and
 * requests a first reading. getWeight, tare and zero calls go through the cached interface and
 * fall back to ready when it is unavailable, and every reading is delivered through the one
 * listener.
 */
package com.zaldarel.szpos.hardware.escale.scaler;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.webkit.ValueCallback;

import com.histonepos.npsdk.scale.IScaleEventListener;
import com.histonepos.npsdk.scale.IScaleService;
import com.zaldarel.szpos.hardware.cons.HardwareCons;
import com.zaldarel.szpos.hardware.escale.EscaleBase;
import com.zaldarel.szpos.hardware.escale.EscaleValue;
import com.zaldarel.szpos.tool.SimpleCallback;

import io.reactivex.rxjava3.core.Single;

import java.util.concurrent.TimeUnit;

/**
 * The weight arrives only through the listener's onWeightBack. It is stored in one reused
 * EscaleValue and forwarded to the callback set by watch and to any pending getWeight callback.
 */
public class EscaleHISTONEAI implements EscaleBase {
    /**
     * Fetched lazily by isAvailable and kept once found; destroy closes it but leaves the
     * reference set, so later calls reuse it.
     */
    private IScaleService uartScale = null;
    private IScaleEventListener iScaleEventListener = null; //监听秤回调
    /**
     * Long-lived watcher set by watch; it receives every reading while set, and passing null stops
     * it.
     */
    private ValueCallback<EscaleValue> callback;
    /**
     * Pending one-shot callback from getWeight; volatile because the listener reads and clears it
     * on a binder thread while callers set it from another.
     */
    private volatile ValueCallback<EscaleValue> onceCallback;
    /**
     * Last reading, created on the first delivered reading and then updated in place, so anyone
     * holding it sees later values.
     */
    private EscaleValue escaleValue;

    @Override
    public boolean initial() {
        logger.info("开始初始化海信秤");
        // The service connects asynchronously, so initial returns true at once and the scale is
        // opened later from onConnected via ready.
        HardwareCons.checkHisenseService(new HardwareCons.ServiceCallback() {
            @Override
            public void onConnected() {
                logger.info("海信外设服务已连接");
                ready();
            }

            @Override
            public void onDisConnected() {
                logger.info("海信外设服务已断开");
            }
        });
        return true;
    }

    private IScaleService getUartScale() {
        try {
            if (null != HardwareCons.hisenseService) {
                // 9：秤服务
                IBinder scaleService = HardwareCons.hisenseService.getService(9);
                IScaleService scale = IScaleService.Stub.asInterface(scaleService);
                return scale;
            }
        } catch (Exception ignored) {}
        return null;
    }

    @Override
    public void destroy() {
        try {
            if(null != uartScale){
                boolean close = uartScale.close();
                if (!close) {
                    uartScale.close();
                }
            }
        } catch (Exception ignored) {}
    }

    @Override
    public boolean isAvailable() {
        // Stays false while the peripheral service is not connected or getService throws; once
        // found, the interface is cached.
        if (uartScale == null) {
            uartScale = getUartScale();
        }
        return null != uartScale;
    }

    @Override
    public boolean ready() {
        // Built only once, so repeated ready or restart calls keep handing the same listener to
        // the service.
        if(null == iScaleEventListener){
            iScaleEventListener = new IScaleEventListener.Stub() {
                @Override
                public void weightChange(String s, String s1, String s2, String s3, String s4) throws RemoteException {
                }

                @Override
                public void dataMessage(String s) throws RemoteException {

                }

                @Override
                public void onWeightBack(String status, float netWeight, float tareWeight, String unit) throws RemoteException {
                    // Readings are dropped until watch or getWeight has set a callback, so getWeight()
                    // stays null until then. The same EscaleValue object is mutated on every reading.
                    ValueCallback<EscaleValue> once = onceCallback;
                    if(null != callback || null != once){
                        if (null == escaleValue) {
                            escaleValue = new EscaleValue();
                        }
                        escaleValue.setStatus(status);
                        escaleValue.setNetWeight(netWeight);
                        escaleValue.setTareWeight(tareWeight);
                        escaleValue.setUnit(unit);
                        if (null != callback) {
                            callback.onReceiveValue(escaleValue);
                        }
                        if (null != once) {
                            onceCallback = null;
                            once.onReceiveValue(escaleValue);
                        }
                    }
                }
            };
        }
        if(isAvailable()){
            try {
                config();
                boolean connect = uartScale.open("/dev/ttymxc3|115200|0");
                if (connect) {
                    logger.info("====打开秤成功====");
                    uartScale.setInterval(500);
                    // The null argument requests a reading without adding a one-shot callback, so
                    // that reading only reaches a watch callback if one is set.
                    getWeight(null);
                } else {
                    logger.error("====打开秤失败====");
                }
            } catch (Exception e) {
                logger.error("打开秤异常", e);
            }
        }else{
            logger.info("秤不可用");
            // initial reconnects the service, and its onConnected calls ready again.
            initial();
        }
        return true;
    }

    @Override
    public EscaleValue getWeight() {
        return escaleValue;
    }

    @Override
    public void getWeight(ValueCallback<EscaleValue> callback) {
        // A non-null callback receives the next reading once; the watch callback still receives it too.
        if (null != callback) {
            // A null argument keeps any pending callback; a second call before the next reading
            // replaces the first, so only the latest caller is answered.
            onceCallback = callback;
        }
        if(isAvailable()){
            try {
                uartScale.getWeight(iScaleEventListener);
            } catch (Exception e) {
                logger.error("获取秤重量异常", e);
            }
        }else{
            // The pending callback stays stored and is answered by the first reading after the
            // scale opens.
            ready();
        }
    }

    @Override
    public void watch(ValueCallback<EscaleValue> callback) {
        this.callback = callback;
    }

    @Override
    public boolean resetZero() {
        boolean resetZeroRes = false;
        try {
            if(!isAvailable()){
                logger.info("归零失败，秤不可用");
                ready();
                return resetZeroRes;
            }
            // Any tare is cancelled first; that call's result does not change what resetZero
            // returns.
            exitTareWeight();

            // The service reports 0 for success; a non-zero result gets one retry.
            resetZeroRes = uartScale.setZeroWeight() == 0;
            if (!resetZeroRes) {
                resetZeroRes = uartScale.setZeroWeight() == 0;
            }
            logger.info("归零{}", resetZeroRes);
        }catch (Exception e){
            logger.error("秤归零异常", e);
        }
        return resetZeroRes;
    }

    @Override
    public boolean restart() {
        // Closes the current interface and reconnects; ready runs again from onConnected, and true
        // is returned without waiting for it.
        destroy();
        initial();
        return true;
    }

    @Override
    public boolean setTareWeight() {
        boolean res = false;
        try {
            if(!isAvailable()){
                logger.info("去皮失败，秤不可用");
                ready();
                return res;
            }
            exitTareWeight();
            res = uartScale.setTareWeight() == 0;
            if (!res) {
                res = uartScale.setTareWeight() == 0;
            }
            logger.info("去皮{}", res);
        }catch (Exception e){
            logger.error("秤去皮异常", e);
        }
        return res;
    }

    @Override
    public boolean exitTareWeight() {
        boolean res = false;
        try {
            if(!isAvailable()){
                logger.info("取消去皮失败，秤不可用");
                ready();
                return res;
            }
            res = uartScale.exitTareWeight() == 0;
            if (!res) {
                res = uartScale.exitTareWeight() == 0;
            }
            logger.info("取消去皮{}", res);
        }catch (Exception e){
            logger.error("秤取消去皮异常", e);
        }
        return res;
    }

    private void config(){
        // Applies a fixed ScaleType option before open; a RemoteException here is swallowed so
        // ready still goes on to open.
        try {
            Bundle bundle = new Bundle();
            bundle.putInt("ScaleType", 3);
            uartScale.config(bundle);
        } catch (RemoteException e) {
        }
    }

    /**
     * Turns a status code into a Chinese label, matching case-insensitively; null gives the
     * unknown label, and an unrecognised code is appended to it.
     */
    private String getStatus(String status){
        if (status == null) {
            return "未知状态";
        }
        if ("ST".equalsIgnoreCase(status)) {
            return "稳定";
        }
        if ("UT".equalsIgnoreCase(status)) {
            return "不稳定";
        }
        if ("Flow".equalsIgnoreCase(status)) {
            return "超重";
        }
        if ("FT".equalsIgnoreCase(status)) {
            return "无数据或离线";
        }
        if ("ER".equalsIgnoreCase(status)) {
            return "未知错误";
        }
        return "未知状态" + status;
    }

    /**
     * 延时执行
     * @param delay ms
     * @param callback 回调，异常不会触发
     */
    private void delay(long delay, SimpleCallback callback) {
        // A null callback leaves nothing to run; delays of 1 ms or less run the callback
        // synchronously on the calling thread.
        if(null == callback){
            return;
        }
        if (delay <= 1) {
            callback.call(true, null);
            return;
        }
        // Otherwise RxJava emits after the delay on its computation scheduler, and the callback
        // always gets true with no data.
        Single<Integer> integerSingle = Single.just(1).delay(delay, TimeUnit.MILLISECONDS);
        integerSingle.subscribe((integer)-> callback.call(true, null));
    }
}

package cn.calmebex.yoyolib.core.aidl;

/**
 * Engine events sent back to the client (interface of the camera/engine service, used in-process).
 */
public interface IYoyoCallback {
    void onEngineEvent(int code, String message);
}

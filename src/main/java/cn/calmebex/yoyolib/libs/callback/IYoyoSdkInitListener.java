package cn.calmebex.yoyolib.libs.callback;

/**
 * Deprecated init listener; kept for hosts that still register it.
 */
public interface IYoyoSdkInitListener {
}

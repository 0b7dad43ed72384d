package cn.calmebex.yoyolib.core.aidl;

/**
 * One engine attribute of a recognition: its code and score.
 */
public class YCInfo {
    public String yoyo_code;
    public double absolute_score;
}

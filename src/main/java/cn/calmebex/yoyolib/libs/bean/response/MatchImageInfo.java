package cn.calmebex.yoyolib.libs.bean.response;

/**
 * A recognition image kept for upload: its recognition tag and the image digest.
 */
public class MatchImageInfo {
    public String matchTag;
    public String imageMd5;
}

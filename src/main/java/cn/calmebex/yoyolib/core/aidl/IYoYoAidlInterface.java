package cn.calmebex.yoyolib.core.aidl;

import com.norroro.engine.combean.RecogOutputBean;
import com.norroro.engine.rulebean.MapSkuOutBean;

import java.util.List;

/**
 * The engine and camera operations the service offers.
 */
public interface IYoYoAidlInterface {
    String cameraInfo();

    byte[] getPicture();

    int initRecognitionAndMapRule();

    RecogOutputBean runInferenceCommon(byte[] image);

    RecogOutputBean runInferenceCommonArea(int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4);

    MapSkuOutBean getSkuOutputMapRule(RecogOutputBean output);

    byte[] recogJpegData(long recogId);

    int matchOptMapRule(long recogId, String sku, int markMode);

    int matchOptMapRuleV2(long recogId, String sku, String skuName, int markMode);

    int skuSyncMapRule(List<YoYoItemInfo> list, String uid);

    int setMapDataManager(int mode, String path, long time);

    /** Deletes the learned features of the SKUs, or with keepOnly those of every SKU not listed. */
    int dealSkuFeature(List<String> skus, boolean keepOnly);

    /** The number of learned marks held. */
    int studyDataCount();

    /** Engine library versions: 0 recognition, 1 recognition sub-version, 2 map rule. */
    String getVersion(int part);

    /** Turns learning from the operator's choices (normal-mode marks) on or off. */
    void setRealLearning(boolean on);
}

/*
 * Immutable input for YoyoChildUtils.aiMatching and aiSyncMatching. It carries a weight plus the
 * stability and recognition mode that decide whether a recognition runs.
 */
package cn.calmebex.yoyolib.libs.bean.request;

import com.vallaria.yoyodata.enums.RecognitionModelEnum;
import com.vallaria.yoyodata.enums.WeightStableEnum;

/**
 * A weight reading (grams) that may trigger a recognition.
 */
public class AIMatchingRequest {
    private int weight;
    private WeightStableEnum weightStable;
    private RecognitionModelEnum recognitionModel;

    /**
     * Nothing is validated. A null weightStable or recognitionModel is stored, and the matching
     * calls then read it as not stable or not forced.
     */
    public AIMatchingRequest(int weight, WeightStableEnum weightStable, RecognitionModelEnum recognitionModel) {
        this.weight = weight;
        this.weightStable = weightStable;
        this.recognitionModel = recognitionModel;
    }

    public int getWeight() {
        return weight;
    }

    public WeightStableEnum getWeightStable() {
        return weightStable;
    }

    public RecognitionModelEnum getRecognitionModel() {
        return recognitionModel;
    }
}

/*
 * The operator's choice for one recognition, handed by YoyoChildUtils.aiMark to the view.
 * matchingTag ties it to the recognition being marked.
 */
package cn.calmebex.yoyolib.libs.bean.request;

import com.vallaria.yoyodata.enums.MarkTypeEnum;
import com.vallaria.yoyodata.enums.PriceChangeTypeEnum;
import com.vallaria.yoyodata.enums.PriceOutputTypeEnum;
import com.vallaria.yoyodata.enums.PriceUnitTypeEnum;

/**
 * The item the operator chose for a recognition (matchingTag), fed back to the engine.
 */
public class AiMarkRequest {
    public String plu;
    public int weight;
    public String matchingTag;
    public String barCode;
    public String operatorName;
    public String deviceNo;
    public int price;
    public int amount;
    public int originalPrice;
    /**
     * These three defaults apply unless the caller overwrites the public fields.
     */
    public PriceUnitTypeEnum priceUnit = PriceUnitTypeEnum.WeightType;
    public MarkTypeEnum type = MarkTypeEnum.MarkMatchOut;
    public PriceChangeTypeEnum priceChange = PriceChangeTypeEnum.Normal;

    /**
     * Always PriceNormal, whatever the fields hold.
     */
    public PriceOutputTypeEnum getPriceType() {
        return PriceOutputTypeEnum.PriceNormal;
    }
}

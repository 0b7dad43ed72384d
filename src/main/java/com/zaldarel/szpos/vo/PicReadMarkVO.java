/*
 * Holds one image-recognition match for a product: its tag, barcode, product code, how it was
 * chosen, weight, unit price and whether it is sold by weight; the fields are public and also get
 * Lombok accessors.
 */
package com.zaldarel.szpos.vo;

import lombok.Data;

/**
 * 图片识别的标记
 */
@Data
public class PicReadMarkVO {
    //匹配字段
    public String matchingTag;
    //条码
    public String barCode;
    //商品编码
    public String pluCode;
    //是否搜索出来的 还是点击的
    public boolean searchOrClick;
    //重量
    public int weight;
    //商品单价
    public int price;
    //商品是否称重还是按件 true为称重  false为按件
    public boolean isWeightPiece;

    public PicReadMarkVO() {
    }

    /**
     * Arguments follow the field order, with weight and price as whole ints.
     */
    public PicReadMarkVO(String matchingTag, String barCode, String pluCode, boolean searchOrClick, int weight, int price, boolean isWeightPiece) {
        this.matchingTag = matchingTag;
        this.barCode = barCode;
        this.pluCode = pluCode;
        this.searchOrClick = searchOrClick;
        this.weight = weight;
        this.price = price;
        this.isWeightPiece = isWeightPiece;
    }
}

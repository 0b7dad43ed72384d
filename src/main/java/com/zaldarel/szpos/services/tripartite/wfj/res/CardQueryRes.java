/*
 * Payload of the card verification reply, with a yke amount and a list of HdCardVO entries.
 */
package com.zaldarel.szpos.services.tripartite.wfj.res;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.services.tripartite.wfj.res.vo.HdCardVO;
import com.zaldarel.szpos.utils.fastjson.BigDecimalDeserializer;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.List;

/**
 * 卡券查询结果
 */
@Data
@Accessors(chain = false)
public class CardQueryRes {
    /**
     * yke is read through the project's BigDecimalDeserializer rather than fastjson's default
     * conversion.
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal yke;
    private String code;
    private String fqkh;
    private List<HdCardVO> hdCardList;
}

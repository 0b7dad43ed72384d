/*
 * Serializable default-configuration item. Lombok @Data supplies its accessors, equals, hashCode
 * and toString, and @Accessors(chain = true) makes each setter return this so setters can be
 * chained.
 */
package com.zaldarel.szpos.data.vo;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.List;

@Data
@Accessors(chain = true)
@ToString
public class DevConfDefaultVO implements Serializable {

    private String itemId;
    /** 设备类型 */
    private String devType;
    /** 配置范围 */
    private String scope;
    /** 父级配置ID */
    private String parentId;
    /** 配置项编码 */
    private String itemCode;
    /** 配置项名称 */
    private String itemName;
    /** 配置项类型 */
    private String itemType;
    /** 配置项值 */
    private String itemValue;
    /** 可选项 */
    private String option;
    /** 备注说明 */
    private String desc;
    private Integer confId;
    /** 配置分块ID */
    private String blockId;
    private String groupId;

    /**
     * Child items of the same type, letting one item hold nested items.
     */
    private List<DevConfDefaultVO> list;

}

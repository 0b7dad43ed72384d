/*
 * Lombok holder for one page of PluSkuVO items, with its page number, category id and scroll
 * position, plus generated accessors, equality, toString and constructors.
 */
package com.zaldarel.szpos.vo.self;

import com.zaldarel.szpos.data.vo.PluSkuVO;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@ToString
@EqualsAndHashCode
@AllArgsConstructor
@NoArgsConstructor
public class SelfPluSelectorRelationVO {

    // 当前页码
    private int page;

    // 分类id
    private Long clzID;

    // 数据
    private List<PluSkuVO> list;

    // 选中的位置
    private int scrollPosition;
}

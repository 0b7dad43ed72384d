/*
 * Declares lookups of ClassifyVO categories by a level string, as a tree, and as leaves under a
 * code.
 */
package com.zaldarel.szpos.services.data;

import com.zaldarel.szpos.data.vo.ClassifyVO;

import java.util.List;

public interface ClassifyService {

    List<ClassifyVO> getClassifyByLevel(String catLeve);

    /**
     * 获取商品分类树形
     *
     * @return
     */
    List<ClassifyVO> getClassifyLevelLayer();

    List<ClassifyVO> getLeafList(String code);
}

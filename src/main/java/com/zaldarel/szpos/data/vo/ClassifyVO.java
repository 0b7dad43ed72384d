/*
 * A node of a classification tree. Each node carries its own code, its parent's code and a leaf
 * flag, and holds its children in childList, which addChildVO fills and setChildList replaces
 * wholesale.
 */
package com.zaldarel.szpos.data.vo;

import com.zaldarel.szpos.utils.collections.Lists;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClassifyVO implements Serializable {

    private String clsId;

    private String clsCode;

    private String clsName;

    private String parentCode;

    /**
     * Leaf flag kept as a string; nothing here checks it against childList.
     */
    private String isLeaf;

    private List<ClassifyVO> childList;

    public void setChildList(List<ClassifyVO> childList) {
        this.childList = childList;
    }

    public void setClsCode(String clsCode) {
        this.clsCode = clsCode;
    }

    public void setClsId(String clsId) {
        this.clsId = clsId;
    }

    public void setClsName(String clsName) {
        this.clsName = clsName;
    }

    public void setIsLeaf(String isLeaf) {
        this.isLeaf = isLeaf;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public String getClsId() {
        return clsId;
    }

    public String getClsCode() {
        return clsCode;
    }

    public String getClsName() {
        return clsName;
    }

    public String getParentCode() {
        return parentCode;
    }

    public String getIsLeaf() {
        return isLeaf;
    }

    public List<ClassifyVO> getChildList() {
        return childList;
    }

    public void addChildVO(ClassifyVO child){
        // Any list that Lists.isEmpty reports as empty is replaced by a new ArrayList before the
        // add. So an empty list handed to setChildList is not the one that receives the child.
        if (Lists.isEmpty(childList)) {
            childList = new ArrayList<>();
        }
        childList.add(child);
    }
}

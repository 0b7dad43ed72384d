/*
 * A project with a name, a code and a list of VipServiceVO entries, serializable, with equality,
 * hashing and toString over those three fields. The setters return void and keep references as
 * given.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization works only if the list implementation and each VipServiceVO element in it are
 * serializable too.
 */
public class VipServiceProjectVO implements Serializable {
	private String projectName;// 项目名称
	private String projectCode;// 项目编码
	private List<VipServiceVO> serviceList;// 服务项目列表

    protected boolean canEqual(Object other) {
        return other instanceof VipServiceProjectVO;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof VipServiceProjectVO)) return false;
        final VipServiceProjectVO other = (VipServiceProjectVO) o;
        if (!other.canEqual(this)) return false;
        final Object this$projectName = this.getProjectName();
        final Object other$projectName = other.getProjectName();
        if (this$projectName == null ? other$projectName != null : !this$projectName.equals(other$projectName))
            return false;
        final Object this$projectCode = this.getProjectCode();
        final Object other$projectCode = other.getProjectCode();
        if (this$projectCode == null ? other$projectCode != null : !this$projectCode.equals(other$projectCode))
            return false;
        final Object this$serviceList = this.getServiceList();
        final Object other$serviceList = other.getServiceList();
        // The service list is compared in order, element by element, through VipServiceVO.equals.
        if (this$serviceList == null ? other$serviceList != null : !this$serviceList.equals(other$serviceList))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $projectName = this.getProjectName();
        result = result * PRIME + ($projectName == null ? 43 : $projectName.hashCode());
        final Object $projectCode = this.getProjectCode();
        result = result * PRIME + ($projectCode == null ? 43 : $projectCode.hashCode());
        // List.hashCode mixes in every element's hash, so adding or changing a service changes
        // this project's hash and that of any VipServiceListRes holding it.
        final Object $serviceList = this.getServiceList();
        result = result * PRIME + ($serviceList == null ? 43 : $serviceList.hashCode());
        return result;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * Keeps the reference rather than copying it, so edits made through the caller's list appear
     * here.
     */
    public void setServiceList(List<VipServiceVO> serviceList) {
        this.serviceList = serviceList;
    }

    @Override
    public String toString() {
        return "VipServiceProjectVO(projectName=" + this.getProjectName() + ", projectCode=" + this.getProjectCode() + ", serviceList=" + this.getServiceList() + ")";
    }

    public String getProjectName() {
        return this.projectName;
    }

    public String getProjectCode() {
        return this.projectCode;
    }

    public List<VipServiceVO> getServiceList() {
        return this.serviceList;
    }
}

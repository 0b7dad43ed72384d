/*
 * Response that carries a list of VipServiceProjectVO entries. Its equality, hashing and toString
 * follow that list and the entries inside it.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import java.util.List;

public class VipServiceListRes extends BaseRes {
	private List<VipServiceProjectVO> projectList;

    protected boolean canEqual(Object other) {
        return other instanceof VipServiceListRes;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof VipServiceListRes)) return false;
        final VipServiceListRes other = (VipServiceListRes) o;
        if (!other.canEqual(this)) return false;
        final Object this$projectList = this.getProjectList();
        final Object other$projectList = other.getProjectList();
        // List.equals compares size and then elements pairwise in order, so the same projects in a
        // different order do not match, and an empty list never equals a null one.
        if (this$projectList == null ? other$projectList != null : !this$projectList.equals(other$projectList))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $projectList = this.getProjectList();
        result = result * PRIME + ($projectList == null ? 43 : $projectList.hashCode());
        return result;
    }

    /**
     * Keeps the caller's list reference as given, so later additions through either reference show
     * up here and change hashCode.
     */
    public void setProjectList(List<VipServiceProjectVO> projectList) {
        this.projectList = projectList;
    }

    @Override
    public String toString() {
        return "VipServiceListRes(projectList=" + this.getProjectList() + ")";
    }

    public List<VipServiceProjectVO> getProjectList() {
        return this.projectList;
    }
}

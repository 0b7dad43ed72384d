/*
 * Per-discount working state for ticket use. It holds the discount id, its time-period settings, a
 * use counter, string maps for category, brand, PLU, supplier and excluded PLU codes, and
 * ticketExcludePayList. addUseCount bumps the counter from its default of zero. isMutual and
 * isUseMoreTicket read flags from discTermTargetVo, so that object must be set before either is
 * called. The maps start empty with capacity 50, and the setters replace them outright.
 */
package com.zaldarel.szpos.services.ticket.vo;

import com.zaldarel.szpos.services.disc.vo.DiscTermTargetVo;
import com.zaldarel.szpos.utils.StrKit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UseDscMainVO {

    // 优惠主数据
    private Long dscId;

    // 时间周期对象
    private DiscTermTargetVo discTermTargetVo;

    // 允许多张券优惠多次(参与频次)
    private Integer useCount = 0;

    public void setBrandCodeMap(Map<String, String> brandCodeMap) {
        this.brandCodeMap = brandCodeMap;
    }

    public void setClsCodeMap(Map<String, String> clsCodeMap) {
        this.clsCodeMap = clsCodeMap;
    }

    public void setDiscTermTargetVo(DiscTermTargetVo discTermTargetVo) {
        this.discTermTargetVo = discTermTargetVo;
    }

    public void setDscId(Long dscId) {
        this.dscId = dscId;
    }

    public void setExcludePluCodeMap(Map<String, String> excludePluCodeMap) {
        this.excludePluCodeMap = excludePluCodeMap;
    }

    public void setPluCodeMap(Map<String, String> pluCodeMap) {
        this.pluCodeMap = pluCodeMap;
    }

    public void setSupplierCodeMap(Map<String, String> supplierCodeMap) {
        this.supplierCodeMap = supplierCodeMap;
    }

    public void setTicketExcludePayList(List<String> ticketExcludePayList) {
        this.ticketExcludePayList = ticketExcludePayList;
    }

    /**
     * Passing null here makes a later addUseCount throw when the Integer is unboxed.
     */
    public void setUseCount(Integer useCount) {
        this.useCount = useCount;
    }

    public Long getDscId() {
        return dscId;
    }

    public DiscTermTargetVo getDiscTermTargetVo() {
        return discTermTargetVo;
    }

    public Integer getUseCount() {
        return useCount;
    }

    public Map<String, String> getClsCodeMap() {
        return clsCodeMap;
    }

    public Map<String, String> getBrandCodeMap() {
        return brandCodeMap;
    }

    public Map<String, String> getPluCodeMap() {
        return pluCodeMap;
    }

    public Map<String, String> getSupplierCodeMap() {
        return supplierCodeMap;
    }

    public Map<String, String> getExcludePluCodeMap() {
        return excludePluCodeMap;
    }

    public List<String> getTicketExcludePayList() {
        return ticketExcludePayList;
    }

    /**
     * Adds one to the boxed Integer, so 2 becomes 3; counting starts from 0 unless setUseCount
     * changed it.
     */
    public void addUseCount() {
        this.useCount = this.useCount + 1;
    }

    // 券只适用指定商品类别

    // 下面参与这些的类别、商品
    private Map<String, String> clsCodeMap = new HashMap<>(50);
    private Map<String, String> brandCodeMap = new HashMap<>(50);
    private Map<String, String> pluCodeMap = new HashMap<>(50);
    private Map<String, String> supplierCodeMap = new HashMap<>(50);
    private Map<String, String> excludePluCodeMap = new HashMap<>(50);
    /**
     * Unlike the maps above, this list starts null, so callers must handle its absence.
     */
    private List<String> ticketExcludePayList;

    /**
     * True only when the flag equals "Y"; StrKit.equals decides how a null flag compares, and a
     * null discTermTargetVo throws.
     */
    public boolean isMutual() {
        return StrKit.equals(discTermTargetVo.getMutualExclusion(), "Y");
    }

    /**
     * Same "Y" test as isMutual, applied to the useMoreTicket flag.
     */
    public boolean isUseMoreTicket() {
        return StrKit.equals(discTermTargetVo.getUseMoreTicket(), "Y");
    }
}

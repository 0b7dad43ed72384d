/*
 * Holds two lookup maps keyed by discount plan id: one nests PLU code to lists of DscPluDB rows,
 * the other maps to a list of integers. clear empties both in place, while the setters swap in new
 * maps.
 */
package com.zaldarel.szpos.services.ticket.vo;

import com.zaldarel.szpos.orm.db.DscPluDB;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeductionTicketOptionVO {
    /**
     * dsc_plan_id --> plu_code --> List(DscPluDB)
     */
    private Map<Integer, Map<Integer, List<DscPluDB>>> dscplanPluCodeMap = new HashMap<>(50);
    /**
     * dsc_plan_id --> dsc_list
     */
    private Map<Integer, List<Integer>> planCodeMap = new HashMap<>(50);

    public void setDscplanPluCodeMap(Map<Integer, Map<Integer, List<DscPluDB>>> dscplanPluCodeMap) {
        this.dscplanPluCodeMap = dscplanPluCodeMap;
    }

    public void setPlanCodeMap(Map<Integer, List<Integer>> planCodeMap) {
        this.planCodeMap = planCodeMap;
    }

    public Map<Integer, Map<Integer, List<DscPluDB>>> getDscplanPluCodeMap() {
        return dscplanPluCodeMap;
    }

    public Map<Integer, List<Integer>> getPlanCodeMap() {
        return planCodeMap;
    }

    /**
     * Empties whichever maps are current, including maps the caller passed to a setter; a map set
     * to null makes this throw.
     */
    public void clear() {
        this.dscplanPluCodeMap.clear();
        this.planCodeMap.clear();
    }


}

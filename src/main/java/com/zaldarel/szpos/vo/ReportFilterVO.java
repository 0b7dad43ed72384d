/*
 * Holds the sort state of one report column filter and mirrors it into data-binding observables
 * for icon rotation, highlight and button visibility. changeSortType cycles the state and returns
 * 1, -1 or null for the sort direction, and getSortValue reads the same mapping without changing
 * anything.
 */
package com.zaldarel.szpos.vo;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.zaldarel.szpos.config.SZConstance;

import lombok.Data;

@Data
public class ReportFilterVO {

    private SZConstance.SORT sort = SZConstance.SORT.HIDE;
    private String code; //业务代码,区分各个筛选
    private Object sortColumn;
    public ObservableInt rotation = new ObservableInt(0); //图标旋转角度
    public ObservableBoolean selected = new ObservableBoolean(false); //是否选中高亮
    public ObservableBoolean show; //是否显示筛选按钮


    public ReportFilterVO(){
        show = new ObservableBoolean(false);
        sort = SZConstance.SORT.HIDE;
    }
    public ReportFilterVO(SZConstance.SORT sort, String code, Object sortColumn, ObservableInt rotation, ObservableBoolean selected, ObservableBoolean show){

        this.sort = sort;
        this.code = code;
        this.sortColumn = sortColumn;
        this.rotation = rotation;
        this.selected = selected;
        this.show = show;
    }

    /**
     * Resets to an unsorted, unhighlighted state and makes the filter button visible.
     */
    public void showFilter(String code){
        sort = SZConstance.SORT.NONE;
        this.code = code;
        rotation.set(0);
        selected.set(false);
        show.set(true);
    }

    public void showFilter(Object sortColumn){
        this.sortColumn = sortColumn;
    }

    public Integer changeSortType(){
        // A null or hidden sort is treated as ascending, so the switch below moves it straight to
        // descending and returns -1.
        if(sort == null ||sort== SZConstance.SORT.HIDE){
            sort = SZConstance.SORT.ASC;
        }
        // Resetting first means the DESC branch, which only sets show, ends with rotation 0 and no
        // highlight.
        rotation.set(0);
        selected.set(false);
        show.set(false);
        // Stays null when the cycle lands on NONE, meaning no sort.
        Integer sortFlag = null;
        switch (sort) {
            case NONE:
                sort = SZConstance.SORT.ASC;
                rotation.set(0);
                selected.set(true);
                show.set(true);
                sortFlag = 1;
                break;
            case ASC:
                sort = SZConstance.SORT.DESC;
                rotation.set(180);
                selected.set(true);
                show.set(true);
                sortFlag = -1;
                break;
            case DESC:
                sort = SZConstance.SORT.NONE;
                show.set(true);
                break;
        }
        return sortFlag;
    }

    /**
     * Leaves show unchanged, so a visible button stays visible.
     */
    public void clearSort(){
        sort = SZConstance.SORT.NONE;
        rotation.set(0);
        selected.set(false);

    }
    /**
     * NONE, HIDE and null all give null.
     */
    public Integer getSortValue(){
        if(SZConstance.SORT.ASC.equals(sort)){
            return 1;
        } else if(SZConstance.SORT.DESC.equals(sort)){
            return -1;
        } else {
            return null;
        }
    }
}

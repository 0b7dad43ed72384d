package com.zaldarel.mybatis.plugin.pagination;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a query. Passed to a mapper select, it limits the rows to page "current" (counted
 * from 1) of "size" rows and receives them as its records.
 */
public class Page<T> {
    private final int current;
    private final int size;
    private List<T> records = new ArrayList<>();

    public Page(int current, int size) {
        this.current = current;
        this.size = size;
    }

    public int getCurrent() {
        return current;
    }

    public int getSize() {
        return size;
    }

    /**
     * Rows to skip before this page.
     */
    public int getOffset() {
        return current > 0 ? (current - 1) * size : 0;
    }

    public List<T> getRecords() {
        return records;
    }

    public Page<T> setRecords(List<T> records) {
        this.records = records;
        return this;
    }
}

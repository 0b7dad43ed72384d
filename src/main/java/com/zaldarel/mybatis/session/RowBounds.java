package com.zaldarel.mybatis.session;

/**
 * Which rows of a result to keep: skip offset rows, then keep at most limit.
 */
public class RowBounds {
    public static final RowBounds DEFAULT = new RowBounds();

    private final int offset;
    private final int limit;

    public RowBounds() {
        this(0, Integer.MAX_VALUE);
    }

    public RowBounds(int offset, int limit) {
        this.offset = offset;
        this.limit = limit;
    }

    public int getOffset() {
        return offset;
    }

    public int getLimit() {
        return limit;
    }
}

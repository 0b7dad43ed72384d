package com.zaldarel.mybatis.executor;

import com.zaldarel.mybatis.mapping.MappedStatement;

/**
 * What a flush of batched statements did; executors that run every statement at once return none.
 */
public class BatchResult {
    private final MappedStatement mappedStatement;
    private final Object parameterObject;
    private int updateCount;

    public BatchResult(MappedStatement mappedStatement, Object parameterObject) {
        this.mappedStatement = mappedStatement;
        this.parameterObject = parameterObject;
    }

    public MappedStatement getMappedStatement() {
        return mappedStatement;
    }

    public Object getParameterObject() {
        return parameterObject;
    }

    public int getUpdateCount() {
        return updateCount;
    }

    public void setUpdateCount(int updateCount) {
        this.updateCount = updateCount;
    }
}

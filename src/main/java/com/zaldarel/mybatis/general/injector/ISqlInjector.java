package com.zaldarel.mybatis.general.injector;

import com.zaldarel.mybatis.builder.MapperBuilderAssistant;

/**
 * sql 注入器
 */
public interface ISqlInjector {


    /**
     * 检查并注入
     */
    void inspectInject(MapperBuilderAssistant builderAssistant, Class<?> mapperClass);
}

/*
 * Supplies the fixed set of seven generic statements, from single and list insert through
 * delete-all, that every mapper class receives regardless of which class is passed.
 */
package com.zaldarel.mybatis.general.injector;

import com.zaldarel.mybatis.general.injector.methods.DeleteAll;
import com.zaldarel.mybatis.general.injector.methods.DeleteById;
import com.zaldarel.mybatis.general.injector.methods.GetById;
import com.zaldarel.mybatis.general.injector.methods.Insert;
import com.zaldarel.mybatis.general.injector.methods.InsertList;
import com.zaldarel.mybatis.general.injector.methods.SaveOrUpdate;
import com.zaldarel.mybatis.general.injector.methods.UpdateById;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class DefaultSqlInjector extends AbstractSqlInjector implements ISqlInjector {
    @Override
    public List<AbstractMethod> getMethodList(Class<?> mapperClass) {
        // Fresh instances are built on each call, so the assistant and configuration fields that
        // each one stores in inject are not shared between mappers.
        return Stream.of(
                new Insert(),
                new InsertList(),
                new DeleteById(),
                new GetById(),
                new UpdateById(),
                new SaveOrUpdate(),
                new DeleteAll()
        ).collect(Collectors.toList());
    }
}

/*
 * Loads system key/value settings through SystemMapper and folds each row into a SystemVO via its
 * builder. The result is cached in a field, so later reads skip the database until reload() asks
 * for a fresh load.
 */
package com.zaldarel.szpos.services.data.impl;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.vo.SystemVO;
import com.zaldarel.szpos.orm.db.SystemDB;
import com.zaldarel.szpos.orm.mapper.SystemMapper;
import com.zaldarel.szpos.services.data.SystemService;

import java.util.List;

public class SystemServiceImpl implements SystemService {
    private SystemVO vo;
    private SystemMapper mapper = AppLife.getInstance().getSqlSession().getMapper(SystemMapper.class);
    @Override
    public SystemVO getSystemVO() {
        return load(false);
    }

    @Override
    public SystemVO reload() {
        return load(true);
    }

    /**
     * Synchronized so concurrent first reads or reloads run one at a time. With reload false and a
     * value already cached, it returns that value at once.
     */
    protected synchronized SystemVO load(boolean reload){
        if(vo != null && !reload)   return vo;
        List<SystemDB> list = mapper.getSystemInfo();
        SystemVO.Builder builder = SystemVO.builder();
        for(SystemDB db : list){
            builder.setValue(db.getKey(), db.getValue());
        }

        vo = builder.build();

        return vo;
    }
}

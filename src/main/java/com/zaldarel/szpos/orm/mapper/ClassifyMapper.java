package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Param;
import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.mybatis.general.mapper.DeleteMapper;
import com.zaldarel.szpos.data.vo.ClassifyVO;
import com.zaldarel.szpos.orm.db.ClassifyDB;

import java.util.List;

/**
 * Both DeleteMapper and BaseMapper supply generic operations for ClassifyDB.
 */
public interface ClassifyMapper extends DeleteMapper<ClassifyDB>, BaseMapper<ClassifyDB> {

    /**
     * Returns ClassifyVO rows for one level, not ClassifyDB entities.
     */
    List<ClassifyVO> getClassifyByLevel(@Param("level") Integer level);

    List<ClassifyVO> getClassifyLevelLayer();

    /**
     * Leaf rows come back as ClassifyDB entities; callers pass the condition text.
     */
    List<ClassifyDB> getLeafList(@Param("condition") String condition);

}

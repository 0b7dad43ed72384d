/*
 * Provides the same pause_id read and delete pair as the cart_product mapper, but against the
 * separate cart_product_train table.
 */
package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Delete;
import com.zaldarel.mybatis.annotations.Param;
import com.zaldarel.mybatis.annotations.Select;
import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.szpos.orm.db.CartProductTrainDB;

import java.util.List;

public interface CartProductTrainMapper extends BaseMapper<CartProductTrainDB> {

    @Select("SELECT * FROM cart_product_train WHERE pause_id = #{pauseId}")
    List<CartProductTrainDB> getByPauseId(@Param("pauseId") Long pauseId);

    /**
     * Removes every row of the group, so a later getByPauseId with the same id returns an empty
     * list.
     */
    @Delete("DELETE FROM cart_product_train WHERE pause_id = #{pauseId}")
    void deleteByPauseId(Long pauseId);
}

/*
 * Stores cart_product rows keyed by pause_id. One id reads back or deletes its whole group, and
 * clearByPause sweeps old rows across all groups.
 */
package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Delete;
import com.zaldarel.mybatis.annotations.Param;
import com.zaldarel.mybatis.annotations.Select;
import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.mybatis.general.mapper.DeleteMapper;
import com.zaldarel.szpos.orm.db.CartProductDB;

import java.util.Date;
import java.util.List;

public interface CartProductMapper extends BaseMapper<CartProductDB>, DeleteMapper<CartProductDB> {

    @Select("SELECT * FROM cart_product WHERE pause_id = #{pauseId}")
    List<CartProductDB> getByPauseId(@Param("pauseId") Long pauseId);

    @Delete("DELETE FROM cart_product WHERE pause_id = #{pauseId}")
    void deleteByPauseId(Long pauseId);

    // 清除指定时间之前的悬挂商品
    @Delete("DELETE FROM cart_product WHERE time < #{time}")
    void clearByPause(@Param("time") Date time);
}

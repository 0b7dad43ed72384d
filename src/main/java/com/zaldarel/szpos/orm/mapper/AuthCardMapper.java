/*
 * Reads and clears rows of SYS_AUTH_CARD on top of the inherited generic mapper operations,
 * finding a card by its id or by its number.
 */
package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Delete;
import com.zaldarel.mybatis.annotations.Param;
import com.zaldarel.mybatis.annotations.Select;
import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.szpos.orm.db.AuthCardDB;

public interface AuthCardMapper extends BaseMapper<AuthCardDB> {

    @Select("SELECT * FROM SYS_AUTH_CARD WHERE card_id = #{cardId}")
    AuthCardDB get(@Param("cardId") Long cardId);

    /**
     * The cardNo argument is matched against the auth_no column.
     */
    @Select("SELECT * FROM SYS_AUTH_CARD WHERE auth_no = #{cardNo}")
    AuthCardDB getByCardNo(@Param("cardNo") String cardNo);

    @Delete("DELETE FROM SYS_AUTH_CARD")
    void deleteAll();

}

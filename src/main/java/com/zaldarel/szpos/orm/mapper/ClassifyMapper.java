/*
 * Reads the bas_classify category tree, where each row links to its parent through parent_code to
 * cls_code.
 */
package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Param;
import com.zaldarel.mybatis.annotations.Select;
import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.mybatis.general.mapper.DeleteMapper;
import com.zaldarel.szpos.data.vo.ClassifyVO;
import com.zaldarel.szpos.orm.db.ClassifyDB;

import java.util.List;

public interface ClassifyMapper extends DeleteMapper<ClassifyDB>, BaseMapper<ClassifyDB> {

    /**
     * Roots are rows with no parent_code, or with one that names no existing cls_code; each child
     * gets its parent's level plus one, self-parented rows are skipped and depth stops at 10. For
     * A, then B under A, then C under B, level 2 returns B. The IS NOT NULL filter matters because
     * NOT IN against a list holding NULL is never true, which would drop orphan roots.
     */
    @Select("WITH RECURSIVE cls_tree(cls_id, cls_code, cls_name, parent_code, is_leaf, cls_level) AS (SELECT " +
            "cls_id, cls_code, cls_name, parent_code, is_leaf, 1 FROM bas_classify WHERE IFNULL(parent_code, '') " +
            "= '' OR parent_code NOT IN (SELECT cls_code FROM bas_classify WHERE cls_code IS NOT NULL) UNION ALL " +
            "SELECT c.cls_id, c.cls_code, c.cls_name, c.parent_code, c.is_leaf, t.cls_level + 1 FROM " +
            "bas_classify c INNER JOIN cls_tree t ON c.parent_code = t.cls_code WHERE c.parent_code != " +
            "c.cls_code AND t.cls_level < 10) SELECT cls_id, cls_code, cls_name, parent_code, is_leaf FROM " +
            "cls_tree WHERE cls_level = #{level} ORDER BY cls_code")
    List<ClassifyVO> getClassifyByLevel(@Param("level") Integer level);

    /**
     * Returns each depth present once, placed in the cls_id column: 1, 2 and 3 for the tree above.
     */
    @Select("WITH RECURSIVE cls_tree(cls_code, cls_level) AS (SELECT cls_code, 1 FROM bas_classify WHERE " +
            "IFNULL(parent_code, '') = '' OR parent_code NOT IN (SELECT cls_code FROM bas_classify WHERE " +
            "cls_code IS NOT NULL) UNION ALL SELECT c.cls_code, t.cls_level + 1 FROM bas_classify c INNER JOIN " +
            "cls_tree t ON c.parent_code = t.cls_code WHERE c.parent_code != c.cls_code AND t.cls_level < 10) " +
            "SELECT DISTINCT cls_level AS cls_id FROM cls_tree ORDER BY cls_level")
    List<ClassifyVO> getClassifyLevelLayer();

    /**
     * A null or empty condition emits no WHERE clause and returns all rows; rows are not filtered
     * on is_leaf.
     */
    @Select("<script>SELECT * FROM bas_classify <where><if test=\"condition != null and condition != " +
            "''\">parent_code = #{condition}</if></where> ORDER BY cls_code</script>")
    List<ClassifyDB> getLeafList(@Param("condition") String condition);

}

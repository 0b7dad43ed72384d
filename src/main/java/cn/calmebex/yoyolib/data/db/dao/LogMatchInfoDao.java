/*
 * Data access for the recognition log table. Updates and single deletes find rows by image_md5,
 * while bulk trimming goes by the autoincrement id. Upload progress is held in is_upload and
 * is_sync, whose values the queries test directly. Time columns are TEXT compared as strings, so
 * ranges work only when callers store one format that sorts in time order.
 */
package cn.calmebex.yoyolib.data.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import cn.calmebex.yoyolib.data.db.entity.LogMatchInfo;

import java.util.List;
import java.util.Set;

/**
 * The recognition log (LogMatchInfoDao_Impl is its generated implementation).
 */
@Dao
public interface LogMatchInfoDao {
/**
 * REPLACE means a row with an existing id is deleted and inserted anew instead of raising a
 * conflict.
 */
@Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LogMatchInfo logMatchInfo);

    @Delete
    void delete(LogMatchInfo logMatchInfo);

    @Update
    void updateLogMatchInfo(LogMatchInfo logMatchInfo);

    /**
     * Removes every row with that image_md5; the column has no unique index, so this can be more
     * than one row.
     */
    @Query("Delete From LogMatchInfo Where image_md5 =:image_md5")
    void deleteMatchLog(String image_md5);

    /**
     * The updateLogMatchInfo overloads differ only in their parameter lists; Room binds each named
     * placeholder to the parameter of the same name, so renaming a parameter breaks its query.
     */
    @Query("update LogMatchInfo set yoyo_code =:yoyo_code,sku_code =:sku_code,selected_at =:selected_at,choose_result_type =:choose_result_type,predict_index =:predict_index,his_operations =:his_operations,updated_at =:updated_at Where image_md5 =:image_md5")
    void updateLogMatchInfo(String yoyo_code, String sku_code, String selected_at, int choose_result_type, int predict_index, String his_operations, String updated_at, String image_md5);

    /**
     * Mind the argument order: updated_at and image_md5 come before sku_id, unlike the column
     * order in the SQL.
     */
    @Query("update LogMatchInfo set sku_code =:sku_code,predict_all =:predict_all,outputX =:outputX,selected_at =:selected_at,choose_result_type =:choose_result_type,sku_name =:sku_name,sku_id =:sku_id,updated_at =:updated_at Where image_md5 =:image_md5")
    void updateLogMatchInfo(String sku_code, String predict_all, String outputX, String selected_at, int choose_result_type, String sku_name, String updated_at, String image_md5, String sku_id);

    @Query("update LogMatchInfo set yoyo_code =:yoyo_code,sku_code =:sku_code,selected_at =:selected_at,choose_result_type =:choose_result_type,predict_index =:predict_index,sku_name =:sku_name,price =:price,price_unit =:price_unit,sale_price =:sale_price,amount =:amount,sale_weight =:sale_weight,bar_code =:bar_code,scale_no =:scale_no,his_operations =:his_operations,operator =:operator,updated_at =:updated_at,sku_id =:sku_id Where image_md5 =:image_md5")
    void updateLogMatchInfo(String yoyo_code, String sku_code, String selected_at, int choose_result_type, int predict_index, String sku_name, int price, int price_unit, int sale_price, int amount, int sale_weight, String bar_code, String scale_no, String his_operations, String operator, String updated_at, String image_md5, String sku_id);

    @Query("update LogMatchInfo set yoyo_code =:yoyo_code,sku_code =:sku_code,selected_at =:selected_at Where image_md5 =:image_md5")
    void updateLogMatchInfo(String yoyo_code, String sku_code, String selected_at, String image_md5);

    @Query("update LogMatchInfo set is_upload =:is_upload ,filename =:filename Where image_md5 =:image_md5")
    void uploadImgLogMatchinfo(int is_upload, String filename, String image_md5);

    @Query("update LogMatchInfo set is_sync =:is_sync Where image_md5 =:image_md5")
    void uploadLogMatchInfo(int is_sync, String image_md5);

    /**
     * Sets both upload columns to -1 in one statement.
     */
    @Query("update LogMatchInfo set is_sync =-1 , is_upload = -1 Where image_md5 =:image_md5")
    void uploadImageErrorLog(String image_md5);

    @Query("update LogMatchInfo set is_upload =:is_upload Where image_md5 =:image_md5")
    void uploadImageErrorLog(int is_upload, String image_md5);

    @Query("update LogMatchInfo set choose_result_type =:choose_result_type Where image_md5 =:image_md5")
    void reIdentifyLogMatchInfo(int choose_result_type, String image_md5);

    /**
     * Deletes every row with id up to and including the given one; because AUTOINCREMENT ids only
     * grow, this drops the oldest rows up to that point.
     */
    @Query("delete from LogMatchInfo where  id <=:id")
    void deleteMatchLogs(int id);

    @Query("update LogMatchInfo set outputX =:outputX Where image_md5 =:image_md5")
    void updateLogMatchInfo(String outputX, String image_md5);

    @Query("SELECT * FROM LogMatchInfo")
    List<LogMatchInfo> getAllItems();

    /**
     * selected_at is compared as text, so the count is right only if stored times use a format
     * that sorts in time order.
     */
    @Query("select COUNT(*) from LogMatchInfo where yoyo_code =:yoyo_code and sku_code =:sku_code and selected_at >=:selected_at")
    int getItemsCount(String yoyo_code, String sku_code, String selected_at);

    @Query("select his_operations from LogMatchInfo where sku_code =:sku_code and selected_at >=:selected_at")
    List<String> getSkuItemsCount(String sku_code, String selected_at);

    /**
     * distinct returns each SKU once; getAllSaleSkuV2 below returns one entry per matching row, so
     * a SKU sold three times appears three times, and it also keeps rows whose yoyo_code is null.
     */
    @Query("select distinct sku_code from LogMatchInfo where  yoyo_code is not null and sku_code is not null and sku_code is not '' and matched_at >=:matched_at")
    List<String> getAllSaleSku(String matched_at);

    @Query("select sku_code from LogMatchInfo where  sku_code is not null and sku_code is not '' and matched_at >=:matched_at")
    List<String> getAllSaleSkuV2(String matched_at);

    /**
     * Rows with is_upload -2 or 1 whose is_sync is not 1, at most 10 per call; "is not" treats
     * NULL as a value, so a NULL is_sync counts as not 1.
     */
    @Query("select * from LogMatchInfo where (is_upload is -2 or is_upload is 1) and  is_sync is not 1 limit 10")
    List<LogMatchInfo> getLogInfo();

    @Query("select * from LogMatchInfo where yoyo_code is not null and sku_code is not null and sku_code is not '' and  is_sync is not 1 limit 100")
    List<LogMatchInfo> getLearnLogInfo();

    /**
     * The reverse of getLogInfo's upload test: rows whose is_upload is neither -2 nor 1 and that
     * have an image_md5, up to the given limit.
     */
    @Query("select * from LogMatchInfo where is_upload is not -2 and is_upload is not 1 and image_md5 is not '' and image_md5 is not null limit :limit")
    List<LogMatchInfo> getNeedUploadImageInfo(int limit);

    /**
     * Room expands the set into one bound parameter per element; an empty set matches no rows.
     */
    @Query("select * from LogMatchInfo where image_md5 in (:image_md5s)")
    List<LogMatchInfo> getNeedClearImageInfo(Set<String> image_md5s);

    /**
     * Returns the created_at of the finished row at that offset, or null when the offset is past
     * the end; with no order by, which row that is follows SQLite's scan order.
     */
    @Query("select created_at from LogMatchInfo where is_upload is 1 and is_sync is 1 limit 1 offset :offset")
    String getUploadFinishImage(int offset);

    @Query("select created_at from LogMatchInfo limit 1 offset :offset")
    String getUnUploadImage(int offset);

    @Query("select image_md5 from LogMatchInfo where is_upload is 1 and is_sync is 1 limit 100")
    List<String> getUploadFinishMatchLog();

    @Query("select * from LogMatchInfo limit 1")
    List<LogMatchInfo> getUploadMatchLogs();

    @Query("select Count(*) from LogMatchInfo where  created_at <:created_at")
    int getAllCountItem(String created_at);

    @Query("select Count(*) from LogMatchInfo")
    int getLogCounts();

    @Query("select Count(*) from LogMatchInfo where  created_at >=:created_at")
    int getCountLogsItem(String created_at);

    @Query("select image_md5 from LogMatchInfo  where is_upload is 1 and is_sync is 1 and  created_at <:created_at limit :limit")
    List<String> getDeleteMatchLog(String created_at, int limit);

    @Query("select image_md5 from LogMatchInfo   where  created_at <:created_at limit :limit")
    List<String> getDeleteMatchLogs(String created_at, int limit);

    /**
     * The int return means no matching row gives 0 instead of null, and deleteMatchLogs with 0
     * removes nothing, since ids start at 1.
     */
    @Query("select id from LogMatchInfo  where  created_at <:created_at limit 1 offset :limit")
    int getDeleteMatchLogId(String created_at, int limit);

    @Query("select id from LogMatchInfo  where is_upload is 1 and is_sync is 1 and  created_at <:created_at limit 1 offset :limit")
    int getDeleteMatchedLogId(String created_at, int limit);

    /**
     * Excludes rows whose choose_result_type is 8; getLearnLogInfoV3 returns the same rows, most
     * recently updated first.
     */
    @Query("select * from LogMatchInfo where sku_code is not null and sku_code is not '' and choose_result_type != 8")
    List<LogMatchInfo> getLearnLogInfoV2();

    @Query("select * from LogMatchInfo where sku_code is not null and sku_code is not '' and choose_result_type != 8 order by updated_at desc")
    List<LogMatchInfo> getLearnLogInfoV3();

    @Query("select * from LogMatchInfo where image_md5 =:md5")
    List<LogMatchInfo> getLogMatchInfo(String md5);

    /**
     * The single-SKU form returns at most the 100 highest ids, that is, the most recently inserted
     * rows for that SKU.
     */
    @Query("select * from LogMatchInfo where sku_code =:sku_code and choose_result_type != 8 order by id desc limit 100")
    List<LogMatchInfo> getLearnLogInfoV3(String sku_code);
}

/*
 * Room entity for the LogMatchInfo table, with one public field per column.
 * YoyoChildUtils.queryLearnLogV2 hands rows of it back to callers.
 */
package cn.calmebex.yoyolib.data.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One recognition: its image, the engine output, the candidates and the operator's choice.
 */
@Entity(tableName = "LogMatchInfo")
public class LogMatchInfo {
    /**
     * With autoGenerate, an id of 0 on insert lets SQLite assign the next id. Any other value is
     * stored as given.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String image_md5;
    public String filename;
    public String yoyo_code;
    public String sku_code;
    public String ai_version;
    public String md5s;
    /**
     * The field is named output but the column is outputX, so SQL queries must use outputX.
     */
    @ColumnInfo(name = "outputX")
    public String output;
    public String predict;
    public String predict_all;
    public int is_auto_print;
    public int weight;
    public int is_upload;
    public int is_sync;
    public int choose_result_type;
    public String selected_at;
    public String matched_at;
    public String created_at;
    public String updated_at;
    public String shop_code;
    public String device_id;
    public String operator;
    public String predict_index;
    public String operator_id;
    public String his_operations;
    /**
     * Boxed Doubles map to nullable columns. The primitive int fields map to NOT NULL columns and
     * read back as numbers, never null.
     */
    public Double a_top1_score;
    public Double auto_print_score;
    public int is_lock;
    public int model;
    public String sku_name;
    public int price;
    public int price_unit;
    public int sale_price;
    public int amount;
    public int sale_weight;
    public String bar_code;
    public String scale_no;
    public String edge_version;
    public String duration;
    public String company_id;
    /**
     * Stored in column sku_id, so SQL must use that name, not mapValue.
     */
    @ColumnInfo(name = "sku_id")
    public String mapValue;

    /** Whether the image upload was asked for by the operator (not stored). */
    @Ignore
    public boolean isRealUpload;
}

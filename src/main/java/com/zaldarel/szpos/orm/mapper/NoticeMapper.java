/*
 * Reads and updates announcements in sys_notice. A notice is current when the given time lies
 * between bgn_time and end_time, with both ends inclusive. Unread means read_ind 'N'.
 * getByUploadStatus returns only read notices (read_ind 'Y'). updateVoiceStatus sets auto_voice to
 * 'N', so that notice is no longer returned by getNotVoiceNotice.
 */
package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Param;
import com.zaldarel.mybatis.annotations.Select;
import com.zaldarel.mybatis.annotations.Update;
import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.mybatis.plugin.pagination.Page;
import com.zaldarel.szpos.orm.db.NoticeDB;

import java.util.Date;
import java.util.List;

/**
 * getCountUnReadNoitce and getNotReadNoitce share the same filter, so at a given time the count
 * equals the size of the list. getNotVoiceNotice selects only notice_id and title, so every other
 * field of the returned NoticeDB objects is left unset. getNoticeList returns current notices
 * whether read or not, newest recv_time first.
 */
public interface NoticeMapper extends BaseMapper<NoticeDB>{
	/**
	 * 根据上传状态获取已读公告list
	 * @param uploadStatus
	 * @return
	 */
	@Select("SELECT * FROM sys_notice where upload_status = #{uploadStatus} and read_ind = 'Y'")
	List<NoticeDB> getByUploadStatus(@Param("uploadStatus") String uploadStatus);
	
	/**
	 * 根据日期范围获取未读公告条数
	 * @param time
	 * @return
	 */
	@Select("SELECT COUNT(1) FROM sys_notice where read_ind = 'N' and #{time} >= bgn_time and #{time} <= end_time")
	int getCountUnReadNoitce(@Param("time") Date time);
	
	/**
	 * 根据日期范围获取未读公告
	 * @param time
	 * @return
	 */
	@Select("SELECT * FROM sys_notice where read_ind = 'N' and #{time} >= bgn_time and #{time} <= end_time order by bgn_time desc")
	List<NoticeDB> getNotReadNoitce(@Param("time") Date time);

	/**
	 * 获取有效期内待语音播报的公告
	 * @param time
	 * @return
	 */
	@Select("SELECT notice_id,title  FROM sys_notice where #{time} >= bgn_time and #{time} <= end_time and auto_voice = 'Y'  order by recv_time desc")
	List<NoticeDB> getNotVoiceNotice(@Param("time") Date time);

	/**
	 * 根据分页获取已发布的公告信息
	 * @param page
	 * @param time
	 * @return
	 */
	@Select("SELECT * FROM sys_notice where #{time} >= bgn_time and #{time} <= end_time  order by recv_time desc")
	List<NoticeDB> getNoticeList(Page<NoticeDB> page, @Param("time") Date time);
	
	
	/**
	 * Writes only the non-null fields of notice to the row chosen by noticeId. The set element
	 * removes the comma after the last written field. A column cannot be cleared to NULL through
	 * this method. With every field null, the set clause renders empty, so at least one field must
	 * be set.
	 */
	@Update("<script>UPDATE sys_notice <set><if test=\"title != null\">title = #{title},</if><if test=\"content " +
	        "!= null\">content = #{content},</if><if test=\"autoVoice != null\">auto_voice = " +
	        "#{autoVoice},</if><if test=\"status != null\">status = #{status},</if><if test=\"recvTime != " +
	        "null\">recv_time = #{recvTime},</if><if test=\"readInd != null\">read_ind = #{readInd},</if><if " +
	        "test=\"readTime != null\">read_time = #{readTime},</if><if test=\"cashierId != null\">cashier_id = " +
	        "#{cashierId},</if><if test=\"cashierCode != null\">cashier_code = #{cashierCode},</if><if " +
	        "test=\"cashierName != null\">cashier_name = #{cashierName},</if><if test=\"bgnTime != " +
	        "null\">bgn_time = #{bgnTime},</if><if test=\"endTime != null\">end_time = #{endTime},</if><if " +
	        "test=\"uploadStatus != null\">upload_status = #{uploadStatus},</if></set> WHERE notice_id = " +
	        "#{noticeId}</script>")
	public void update(NoticeDB notice);
	
	/**
	 * 更新公告语音播报状态
	 * @param noticeId
	 * @return
	 */
	@Update("update sys_notice set auto_voice = 'N' where notice_id = #{noticeId}")
	int updateVoiceStatus(@Param("noticeId")  Long noticeId);
}

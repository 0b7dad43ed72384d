/*
 * Holds one granted ticket's name, number, face value, type and validity window, which fastjson
 * reads and writes using fixed date patterns. The derived getters turn these into receipt text:
 * they wrap the number in barCode or QRCode tags, format the validity range and look up the type
 * description. getTemple renders the stored receipt template with this object as its model.
 */
package com.zaldarel.szpos.data.vo;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.orm.db.PrintTemplateDB;
import com.zaldarel.szpos.orm.mapper.PrintTemplateMapper;
import com.zaldarel.szpos.utils.Consts;
import com.zaldarel.szpos.utils.ReceiptFormatter;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.fastjson.BigDecimalDeserializer;
import com.zaldarel.szpos.utils.time.DateTimes;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TicketGrantDetailVO implements Serializable {
    // 零食券名称
    private String dscName;
    // 零食券编号
    private String ticketNo;
    // 零食券面额
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal ticketFee;
    // 零食券类型
    private String ticketType;
    // 有效期开始时间
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date volidStartTime;
    // 有效期结束时间
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date volidEndTime;
    // 零食券类型
    private String ticketTypeName;

    // 备注
    private String remark;
    // 供小票零食券模板使用
    private String temple;

    public TicketGrantDetailVO() {
    }

    public void setDscName(String dscName) {
        this.dscName = dscName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTemple(String temple) {
        this.temple = temple;
    }

    public void setTicketFee(BigDecimal ticketFee) {
        this.ticketFee = ticketFee;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

    public void setTicketTypeName(String ticketTypeName) {
        this.ticketTypeName = ticketTypeName;
    }

    public void setVolidEndTime(Date volidEndTime) {
        this.volidEndTime = volidEndTime;
    }

    public void setVolidStartTime(Date volidStartTime) {
        this.volidStartTime = volidStartTime;
    }

    public String getDscName() {
        return dscName;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public BigDecimal getTicketFee() {
        return ticketFee;
    }

    public String getTicketType() {
        return ticketType;
    }

    public Date getVolidStartTime() {
        return volidStartTime;
    }

    public Date getVolidEndTime() {
        return volidEndTime;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * The ticketTypeName field written by setTicketTypeName is ignored here. The text always comes
     * from Consts.TicketType, looked up by ticketType.
     */
    public String getTicketTypeName() {
        return Consts.TicketType.getByCode(ticketType).getDescription();
    }

    /**
     * 条形码
     */
    public String getBarCode() {
        // For ticket number A1 this gives <barCode>A1</barCode>, and a null number puts the text
        // null between the tags.
        return "<barCode>" + ticketNo + "</barCode>";
    }

    /**
     * 二维码
     */
    public String getQRCode() {
        return "<QRCode>" + ticketNo + "</QRCode>";
    }

    /**
     * Joins two yyyy-MM-dd dates with a hyphen, which is the same character used inside each date.
     */
    public String getVolidTime() {
        return DateTimes.String.from(volidStartTime, "yyyy-MM-dd")
                + "-" + DateTimes.String.from(volidEndTime, "yyyy-MM-dd");
    }

    /**
     * 获取零食券的小票模板
     */
    public String getTemple() {
        // Print templates of type ET are queried through the mapper on every call, and only the
        // first one returned is used.
        List<PrintTemplateDB> printTemplateDBS = AppLife.getInstance().getMapper(PrintTemplateMapper.class).getListByType("ET");
        if (Lists.isNotEmpty(printTemplateDBS)) {
            String templeStr = printTemplateDBS.get(0).getReceiptContent();
            Map model = new HashMap();
            // The template reaches this object under the key ticket.
            model.put("ticket", this);
            List<String> temple = ReceiptFormatter.format(templeStr, model,"String");
            // The formatted lines are concatenated with no separator and wrapped in szimg tags.
            StringBuilder sb = new StringBuilder("<szimg>");
            for (String s : temple) {
                sb.append(s);
            }
            sb.append("</szimg>");
            return sb.toString();
        }
        // With no ET template the result is empty. The temple field stored by setTemple is never
        // returned by this getter.
        return "";
    }
}

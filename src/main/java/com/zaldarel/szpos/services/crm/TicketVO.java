/*
 * Carries one coupon or voucher for the point-of-sale side, built from one of four upstream record
 * shapes, each with its own constructor that maps that source's type and status codes onto the
 * shared Consts.TicketType and Consts.TicketStatus codes. Fields can also be filled afterwards
 * through chained setters, each returning this. getDiscountPrice then turns the stored type, face
 * value, discount rate and cap into a deduction amount for a given order fee. In its discount
 * branch it overwrites the stored ticketFee, so later reads of that field see the discounted
 * result.
 */
package com.zaldarel.szpos.services.crm;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.services.crm.cycrm.obj.res.QueryTicketRes;
import com.zaldarel.szpos.services.crm.hxtx.obj.req.ticket.CertiInfo;
import com.zaldarel.szpos.services.crm.szcrm.obj.SkuVo;
import com.zaldarel.szpos.services.crm.szcrm.obj.TicketDetailVO;
import com.zaldarel.szpos.services.tripartite.external.obj.vo.ExternalTicketVO;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.Consts;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.fastjson.BigDecimalDeserializer;
import com.zaldarel.szpos.utils.time.DateTimes;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class TicketVO implements Serializable
{
    /**
     * Transient fields here are left out of Java serialization, so a deserialized copy has them
     * null.
     */
    private transient String outBillNo;
    private transient String billNo;
    private String ticketNo;
    private String ticketName;
    private String ticketType;
    private String ticketStatus;
    private BigDecimal ticketFee;
    private Date startDate;
    private Date endDate;
    /**
     * Filled by the TicketDetailVO constructor from the source sale amount.
     */
    private transient BigDecimal saleFee;
    private transient BigDecimal useTicketAmount;
    private String ticketSrc;
    private boolean isUsable;
    private boolean isExclusion;
    private Integer discRate;
    private transient List<SkuVo> verifiedSkuList;
    private transient List<CertiInfo> certiInfoList;
    // 最大折扣金额
    private BigDecimal maxDiscAmount;
    private transient String templateId;
    private transient String verifyToken;
    private transient List<String> ticketNoList;
    private transient String ticketOrderId;
    /**
     * Parsed through a custom BigDecimal deserializer when read from JSON; the TicketDetailVO
     * constructor fills it from the source target amount.
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal limitFee;


    /**
     * Holds raw source type codes, not mapped Consts codes; the TicketDetailVO constructor checks
     * the incoming type against it to decide which amount becomes ticketFee.
     */
    public static final List<String> SZ_SPECIAL_TICKET_TYPES = Arrays.asList("1", "3", "5");

    /**
     * Setters return this so several fields can be set in one chained expression.
     */
    public TicketVO setBillNo(String billNo)
    {
        this.billNo = billNo;
        return this;
    }

    public TicketVO setCertiInfoList(List<CertiInfo> certiInfoList)
    {
        this.certiInfoList = certiInfoList;
        return this;
    }

    public TicketVO setDiscRate(Integer discRate)
    {
        this.discRate = discRate;
        return this;
    }

    public TicketVO setEndDate(Date endDate)
    {
        this.endDate = endDate;
        return this;
    }

    public TicketVO setExclusion(boolean exclusion)
    {
        isExclusion = exclusion;
        return this;
    }

    public TicketVO setLimitFee(BigDecimal limitFee)
    {
        this.limitFee = limitFee;
        return this;
    }

    public TicketVO setMaxDiscAmount(BigDecimal maxDiscAmount)
    {
        this.maxDiscAmount = maxDiscAmount;
        return this;
    }

    public TicketVO setOutBillNo(String outBillNo)
    {
        this.outBillNo = outBillNo;
        return this;
    }

    public TicketVO setSaleFee(BigDecimal saleFee)
    {
        this.saleFee = saleFee;
        return this;
    }

    public TicketVO setStartDate(Date startDate)
    {
        this.startDate = startDate;
        return this;
    }

    public TicketVO setTemplateId(String templateId)
    {
        this.templateId = templateId;
        return this;
    }

    public TicketVO setTicketFee(BigDecimal ticketFee)
    {
        this.ticketFee = ticketFee;
        return this;
    }

    public TicketVO setTicketName(String ticketName)
    {
        this.ticketName = ticketName;
        return this;
    }

    public TicketVO setTicketNo(String ticketNo)
    {
        this.ticketNo = ticketNo;
        return this;
    }

    public TicketVO setTicketNoList(List<String> ticketNoList)
    {
        this.ticketNoList = ticketNoList;
        return this;
    }

    public TicketVO setTicketOrderId(String ticketOrderId)
    {
        this.ticketOrderId = ticketOrderId;
        return this;
    }

    public TicketVO setTicketSrc(String ticketSrc)
    {
        this.ticketSrc = ticketSrc;
        return this;
    }

    public TicketVO setTicketStatus(String ticketStatus)
    {
        this.ticketStatus = ticketStatus;
        return this;
    }

    public TicketVO setTicketType(String ticketType)
    {
        this.ticketType = ticketType;
        return this;
    }

    public TicketVO setUsable(boolean usable)
    {
        isUsable = usable;
        return this;
    }

    public TicketVO setUseTicketAmount(BigDecimal useTicketAmount)
    {
        this.useTicketAmount = useTicketAmount;
        return this;
    }

    public TicketVO setVerifiedSkuList(List<SkuVo> verifiedSkuList)
    {
        this.verifiedSkuList = verifiedSkuList;
        return this;
    }

    public TicketVO setVerifyToken(String verifyToken)
    {
        this.verifyToken = verifyToken;
        return this;
    }

    public TicketVO()
    {
    }



    /**
     * The certificate type must be non-null, because switching on a null String throws
     * NullPointerException. Type "0" becomes a cash ticket whose face value is read from certiMe,
     * type "2" becomes a discount ticket whose rate is read from the same field as an integer, and
     * any other code is stored unchanged.
     */
    public TicketVO(CertiInfo c) {
        this.ticketNo = c.getCertiNo();
        switch (c.getCertiType()) {
            case "0":
                this.ticketType = Consts.TicketType.CASHER.getCode();
                this.ticketFee = Calculate.create(c.getCertiMe()).bd();
                break;
            case "2":
                this.ticketType = Consts.TicketType.DISCOUNT.getCode();
                this.discRate = Calculate.create(c.getCertiMe()).iv();
                break;
            default:
                this.ticketType = c.getCertiType();
        }

        this.ticketStatus = c.getCertiSatus();
        this.useTicketAmount = Calculate.create(c.getXfTotal()).bd();

        // Both dates parse in one try block, so if the start date fails the end date is never
        // tried and both stay null; a failure on the end date alone leaves only endDate null.
        try
        {
            startDate = DateTimes.Date.from(c.getUsBgnDate());
            endDate = DateTimes.Date.from(c.getUsEndDate());
        }
        catch (ParseException e)
        {
            /* No Ops. */
        }

    }


    /**
     * Maps a detail record. Source type codes are translated, for example "1" to DISCOUNT and "3"
     * to REDUCED; unknown codes pass through unchanged.
     */
    public TicketVO(TicketDetailVO t)
    {
        this.ticketNo = t.getTicketNo();

        switch (t.getTicketType()) {
            case "0":
                this.ticketType = Consts.TicketType.CASHER.getCode();
                break;
            case "2":
                this.ticketType = Consts.TicketType.GIFT.getCode();
                break;
            case "1":
                this.ticketType = Consts.TicketType.DISCOUNT.getCode();
                break;
            case "4":
                this.ticketType = Consts.TicketType.DURATION.getCode();
                break;
            case "3":
                this.ticketType = Consts.TicketType.REDUCED.getCode();
                break;
            case "5":
                this.ticketType = Consts.TicketType.DEDUCTION.getCode();
                break;
            default:
                this.ticketType = t.getTicketType();
        }

        // A blank status is read as "0", so it becomes NORMAL; codes 3, 4 and 5 all become
        // INVALID, and any code outside 0 to 5 leaves ticketStatus null.
        if (t.getStatus() != null) {
            switch (StrKit.defaultIfBlank(t.getStatus(), "0")) {
                case "0":
                    this.ticketStatus = Consts.TicketStatus.NORMAL.getCode();
                    break;
                case "1":
                    this.ticketStatus = Consts.TicketStatus.USED.getCode();
                    break;
                case "2":
                    this.ticketStatus = Consts.TicketStatus.LOCKED.getCode();
                    break;
                case "3":
                case "4":
                case "5":
                    this.ticketStatus = Consts.TicketStatus.INVALID.getCode();
                    break;
            }
        } else {
            // Without a status, the usable flag decides: usable gives NORMAL, otherwise LOCKED.
            this.ticketStatus = (t.isUsable() ? Consts.TicketStatus.NORMAL : Consts.TicketStatus.LOCKED).getCode();
        }

        // The test uses the raw source code, so source types 1, 3 and 5 take their face value from
        // the usable amount, and the rest from the ticket amount.
        if (SZ_SPECIAL_TICKET_TYPES.contains(t.getTicketType())) {
            this.ticketFee = Calculate.create(t.getUseTicketAmount()).bd();
        } else {
            this.ticketFee = Calculate.create(t.getTicketAmount()).bd();
        }

        this.useTicketAmount = Calculate.create(t.getUseTicketAmount()).bd();
        this.maxDiscAmount = Calculate.create(t.getMaxDiscAmount()).bd();

        this.limitFee = Calculate.create(t.getTargetAmount()).bd();

        this.billNo = t.getBillNo();
        this.discRate = t.getDiscRate();
        this.ticketName = t.getTicketName();

        this.startDate = t.getBeginDate();
        this.endDate = t.getEndDate();
        this.isUsable = t.isUsable();
        this.isExclusion = t.isExclusion();
        this.saleFee = Calculate.create(t.getSaleAmount()).bd();
    }

    /**
     * Every ticket from this source is treated as a cash ticket whose face value is its remaining
     * balance, with no amount used yet.
     */
    public TicketVO(QueryTicketRes.CyTicket c)
    {



        this.ticketNo = c.getCode();
        this.ticketType = Consts.TicketType.CASHER.getCode();
        this.ticketFee = c.getBalance();

        // A blank status defaults to "1", meaning not yet used, so it maps to NORMAL; "2" maps to
        // LOCKED and "-1" to USED. Any other code leaves ticketStatus null.
        String status = StrKit.defaultIfBlank(c.getStatus(),"1"); // 没有的情况下,默认是1, 未使用
        switch (status)
        {
            case "1":
                this.ticketStatus = Consts.TicketStatus.NORMAL.getCode();
                break;
            case "2":
                this.ticketStatus = Consts.TicketStatus.LOCKED.getCode();
                break;
            case "-1":
                this.ticketStatus = Consts.TicketStatus.USED.getCode();
                break;
            default:
        }
        // The coupon id from this source is kept as the ticket source.
        this.setTicketSrc(c.getCouponId());

        this.useTicketAmount = BigDecimal.ZERO;

        try {
            // Dates come as day-only text; as in the certificate constructor, a parse failure on
            // the start date leaves both dates null.
            startDate = DateTimes.Date.from(c.getUseBeginDate(), "yyyy-MM-dd");
            endDate = DateTimes.Date.from(c.getUseEndDate(), "yyyy-MM-dd");
        } catch (ParseException e) {
            /* No Ops. */
        }
    }

    /**
     * Copies six fields as given, with no code mapping; dates and amounts other than the face
     * value stay null and the flags stay false.
     */
    public TicketVO(ExternalTicketVO t)
    {
        this.ticketNo = t.getTicketNo();
        this.ticketName = t.getTicketName();
        this.ticketType = t.getTicketType();
        this.ticketFee = t.getTicketFee();
        this.ticketStatus = t.getTicketStatus();
        this.discRate = t.getDiscRate();
    }

    public String getOutBillNo()
    {
        return outBillNo;
    }

    public String getBillNo()
    {
        return billNo;
    }

    public String getTicketNo()
    {
        return ticketNo;
    }

    public String getTicketName()
    {
        return ticketName;
    }

    public String getTicketType()
    {
        return ticketType;
    }

    public String getTicketStatus()
    {
        return ticketStatus;
    }

    public BigDecimal getTicketFee()
    {
        return ticketFee;
    }

    public Date getStartDate()
    {
        return startDate;
    }

    public Date getEndDate()
    {
        return endDate;
    }

    public BigDecimal getSaleFee()
    {
        return saleFee;
    }

    public BigDecimal getUseTicketAmount()
    {
        return useTicketAmount;
    }

    public String getTicketSrc()
    {
        return ticketSrc;
    }

    public boolean isUsable()
    {
        return isUsable;
    }

    public boolean isExclusion()
    {
        return isExclusion;
    }

    public Integer getDiscRate()
    {
        return discRate;
    }

    public List<SkuVo> getVerifiedSkuList()
    {
        return verifiedSkuList;
    }

    public List<CertiInfo> getCertiInfoList()
    {
        return certiInfoList;
    }

    public BigDecimal getMaxDiscAmount()
    {
        return maxDiscAmount;
    }

    public String getTemplateId()
    {
        return templateId;
    }

    public String getVerifyToken()
    {
        return verifyToken;
    }

    public List<String> getTicketNoList()
    {
        return ticketNoList;
    }

    public String getTicketOrderId()
    {
        return ticketOrderId;
    }

    public BigDecimal getLimitFee()
    {
        return limitFee;
    }

    // 现金券返回券面额；折扣券按折扣率计算优惠金额，并受最大折扣金额限制
    public BigDecimal getDiscountPrice(BigDecimal ticketFee) {
        // For a cash ticket the argument is ignored and the stored face value is returned.
        if (StrKit.equals(Consts.TicketType.CASHER.getCode(), ticketType)) {
            return this.ticketFee;
        } else if (StrKit.equals(Consts.TicketType.DISCOUNT.getCode(), ticketType)) {
            // A null or zero order fee yields zero before any arithmetic, so the stored ticketFee
            // is not changed in that case.
            if (ticketFee == null || MathUtil.eq(ticketFee, BigDecimal.ZERO)) {
                return BigDecimal.ZERO;
            }

            // discRate is read as a percentage of the fee, rounded to the application's configured
            // amount scale. With discRate 80 and a fee of 50, discountAmount is 40.
            BigDecimal discountAmount = Calculate.create(discRate).mul(ticketFee).div(100).bd(AppLife.getInstance().getAmountCot(), 4);

            // The stored field now holds fee minus discountAmount, 10 in the example, and is no
            // longer the ticket's face value.
            this.ticketFee=Calculate.create(ticketFee).sub(discountAmount).bd();

            // A cap of zero or null means no cap. With a cap of 5, the 10 from the example exceeds
            // it, so 5 is returned.
            if (Objects.nonNull(maxDiscAmount) && MathUtil.mt(maxDiscAmount,BigDecimal.ZERO) && MathUtil.mt(this.ticketFee, maxDiscAmount)) {
                return maxDiscAmount;
            }

            return this.ticketFee;
        }

        // Any other ticket type yields zero.
        return BigDecimal.ZERO;
    }
}

/*
 * Request describing one use of a ticket at checkout: which ticket, the receipt it was used on,
 * the amount used and the amount paid, the member, the cashier and a version number. It is
 * declared through @API against /data/ticketUpdate with TicketUpdateRes as its reply type. Every
 * setter returns this, so a caller can build the whole request in one chained expression. Nothing
 * is checked or defaulted here, so any field left unset stays null.
 */
package com.zaldarel.szpos.services.ticket.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.posbiz.req.BaseReq;
import com.zaldarel.szpos.services.ticket.res.TicketUpdateRes;

import java.math.BigDecimal;

@API(value = "/data/ticketUpdate",type = TicketUpdateRes.class)
@SignRequired
public class TicketUpdateReq extends BaseReq {

    // 券Id
    private Long ticketId;
    // 小票号
    private String useOrderNo;
    // 使用金额
    private BigDecimal useFee;
    // 客户实付
    private BigDecimal useActualFee;
    // 会员code
    private String vipCode;
    // 会员姓名
    private String vipName;
    // 收银员
    private String cashierCode;
    // cashierId
    private String cashierId;
    //版本
    private Integer version;

    /**
     * cashierCode and cashierId are separate fields set independently; filling one does not fill
     * the other.
     */
    public TicketUpdateReq setCashierCode(String cashierCode) {
        this.cashierCode = cashierCode;
        return this;
    }

    public TicketUpdateReq setCashierId(String cashierId) {
        this.cashierId = cashierId;
        return this;
    }

    public TicketUpdateReq setTicketId(Long ticketId) {
        this.ticketId = ticketId;
        return this;
    }

    public TicketUpdateReq setUseActualFee(BigDecimal useActualFee) {
        this.useActualFee = useActualFee;
        return this;
    }

    /**
     * useFee and useActualFee are stored exactly as given, with no scale or rounding applied in
     * this class.
     */
    public TicketUpdateReq setUseFee(BigDecimal useFee) {
        this.useFee = useFee;
        return this;
    }

    public TicketUpdateReq setUseOrderNo(String useOrderNo) {
        this.useOrderNo = useOrderNo;
        return this;
    }

    /**
     * There is no default version, so it stays null unless this is called.
     */
    public TicketUpdateReq setVersion(Integer version) {
        this.version = version;
        return this;
    }

    public TicketUpdateReq setVipCode(String vipCode) {
        this.vipCode = vipCode;
        return this;
    }

    public TicketUpdateReq setVipName(String vipName) {
        this.vipName = vipName;
        return this;
    }

    public String getCashierId() {
        return cashierId;
    }

    public String getCashierCode() {
        return cashierCode;
    }

    public BigDecimal getUseFee() {
        return useFee;
    }

    public BigDecimal getUseActualFee() {
        return useActualFee;
    }

    public String getUseOrderNo() {
        return useOrderNo;
    }

    public Integer getVersion() {
        return version;
    }

    public Long getTicketId() {
        return ticketId;
    }

    public String getVipCode() {
        return vipCode;
    }

    public String getVipName() {
        return vipName;
    }
}

/*
 * Maps a points-exchange request to an XML body rooted at InputParameter, which Simple XML writes
 * from the annotated fields. The class annotations tie it to API code 107 on the
 * /soap/IHsCRMWebSrv endpoint, mark it for DES encryption and name PointExchangeRes as the
 * response type. A caller builds the request by chaining the setters, which each return the same
 * instance, and adds the gift lines as a list of the nested GiftRecord type. The getters read the
 * fields back, and getBillTypeDesc turns billType into a display label.
 */
package com.zaldarel.szpos.services.crm.hxtx.obj.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.EncryType;
import com.zaldarel.szpos.posbiz.annotation.Encryption;
import com.zaldarel.szpos.services.crm.hxtx.obj.res.PointExchangeRes;
import com.zaldarel.szpos.utils.StrKit;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Encryption(encryp = EncryType.DES)
@API(code = "107", value = "/soap/IHsCRMWebSrv", type = PointExchangeRes.class)
@Root(name = "InputParameter", strict = false)
public class PointExchangeReq extends BaseReq {

    /**
     * Elements with required = false may be left null. Elements without that flag are required by
     * Simple XML's default, so they must be set before the request is written.
     */
    @Element(name = "BillNo", required = false)
    private String billNo; //积分兑换提货单号，可以为空
    @Element(name = "BillType")
    private String billType;//1-积分兑换，其他-兑换退货
    @Element(name = "CardNo")
    private String cardNo; //卡号
    @Element(name = "CardNoType")
    private String cardNoType;//卡号类型
    @Element(name = "City", required = false)
    private String city; //送货城市
    @Element(name = "ClientCode", required = false)
    private String clientCode;
    @Element(name = "ComputerName", required = false)
    private String computerName;
    @Element(name = "DepCode")
    private String depCode;//营业部编码
    /**
     * flKind is a plain String, so the kinds listed beside it are not checked here. Any value is
     * passed through as given.
     */
    @Element(name = "FlKind")
    private String flKind;//'兑换种类-1 礼品，2配件，3代用券，4 （礼品与配件）
    @Element(name = "FlType")
    private String flType;
    @Element(name = "GiftOrgCode")
    private String giftOrgCode;
    /**
     * Each GiftRecord becomes one GiftRecord entry inside a GiftDataSet wrapper element. The list
     * is required by default, so it must be set, even if it is empty, before the request is
     * written.
     */
    @ElementList(entry = "GiftRecord", name = "GiftDataSet")
    private ArrayList<GiftRecord> giftRecords;
    @Element(name = "Mailaddr", required = false)
    private String mailaddr;
    @Element(name = "Mobile", required = false)
    private String mobile;
    @Element(name = "OldBillNo")
    private String oldBillNo;
    @Element(name = "OrgCode")
    private String orgCode;
    /**
     * The Java field is pOSNo but the XML element is POSNo. The accessors use the POSNo spelling:
     * setPOSNo and getPOSNo.
     */
    @Element(name = "POSNo")
    private String pOSNo;
    @Element(name = "PostCode", required = false)
    private String postCode;
    @Element(name = "PrjCode")
    private String prjCode;//项目单号
    @Element(name = "Province", required = false)
    private String province;
    @Element(name = "RandomNo")
    private String randomNo;//随机种子
    @Element(name = "Remark", required = false)
    private String remark;//备注
    @Element(name = "RevMan" , required = false)
    private String revMan;//收货人
    /**
     * Both totals are BigDecimal, so they are written exactly as they are set, with no rounding
     * applied in this class. Nothing here checks them against the sums of the GiftRecord lines.
     */
    @Element(name = "SFlJfTotal")
    private BigDecimal sFlJfTotal;//积分合计
    @Element(name = "SFlTotal")
    private BigDecimal sFlTotal;//售货单价合计
    @Element(name = "Street", required = false)
    private String street;
    @Element(name = "Tag", required = false)
    private String tag;//按编码升序排列的产品号拼接起来的字串
    @Element(name = "Telphone", required = false)
    private String telphone;
    @Element(name = "TerminalNo", required = false)
    private String terminalNo;//终端 ID
    @Element(name = "UserCode")
    private String userCode;

    /**
     * Each setter assigns its field and returns this, so a request can be built in one chained
     * expression.
     */
    public PointExchangeReq setBillNo(String billNo) {
        this.billNo = billNo;
        return this;
    }

    public PointExchangeReq setBillType(String billType) {
        this.billType = billType;
        return this;
    }

    public PointExchangeReq setCardNo(String cardNo) {
        this.cardNo = cardNo;
        return this;
    }

    public PointExchangeReq setCardNoType(String cardNoType) {
        this.cardNoType = cardNoType;
        return this;
    }

    public PointExchangeReq setCity(String city) {
        this.city = city;
        return this;
    }

    public PointExchangeReq setClientCode(String clientCode) {
        this.clientCode = clientCode;
        return this;
    }

    public PointExchangeReq setComputerName(String computerName) {
        this.computerName = computerName;
        return this;
    }

    public PointExchangeReq setDepCode(String depCode) {
        this.depCode = depCode;
        return this;
    }

    public PointExchangeReq setFlKind(String flKind) {
        this.flKind = flKind;
        return this;
    }

    public PointExchangeReq setFlType(String flType) {
        this.flType = flType;
        return this;
    }

    public PointExchangeReq setGiftOrgCode(String giftOrgCode) {
        this.giftOrgCode = giftOrgCode;
        return this;
    }

    /**
     * The list reference is stored as given. Any later change the caller makes to that list shows
     * up in the request when it is serialized.
     */
    public PointExchangeReq setGiftRecords(ArrayList<GiftRecord> giftRecords) {
        this.giftRecords = giftRecords;
        return this;
    }

    public PointExchangeReq setMailaddr(String mailaddr) {
        this.mailaddr = mailaddr;
        return this;
    }

    public PointExchangeReq setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public PointExchangeReq setOldBillNo(String oldBillNo) {
        this.oldBillNo = oldBillNo;
        return this;
    }

    public PointExchangeReq setOrgCode(String orgCode) {
        this.orgCode = orgCode;
        return this;
    }

    public PointExchangeReq setPOSNo(String pOSNo) {
        this.pOSNo = pOSNo;
        return this;
    }

    public PointExchangeReq setPostCode(String postCode) {
        this.postCode = postCode;
        return this;
    }

    public PointExchangeReq setPrjCode(String prjCode) {
        this.prjCode = prjCode;
        return this;
    }

    public PointExchangeReq setProvince(String province) {
        this.province = province;
        return this;
    }

    public PointExchangeReq setRandomNo(String randomNo) {
        this.randomNo = randomNo;
        return this;
    }

    public PointExchangeReq setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public PointExchangeReq setRevMan(String revMan) {
        this.revMan = revMan;
        return this;
    }

    public PointExchangeReq setSFlJfTotal(BigDecimal sFlJfTotal) {
        this.sFlJfTotal = sFlJfTotal;
        return this;
    }

    public PointExchangeReq setSFlTotal(BigDecimal sFlTotal) {
        this.sFlTotal = sFlTotal;
        return this;
    }

    public PointExchangeReq setStreet(String street) {
        this.street = street;
        return this;
    }

    public PointExchangeReq setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public PointExchangeReq setTelphone(String telphone) {
        this.telphone = telphone;
        return this;
    }

    public PointExchangeReq setTerminalNo(String terminalNo) {
        this.terminalNo = terminalNo;
        return this;
    }

    public PointExchangeReq setUserCode(String userCode) {
        this.userCode = userCode;
        return this;
    }

    public String getClientCode() {
        return clientCode;
    }

    public String getTag() {
        return tag;
    }

    public String getRandomNo() {
        return randomNo;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getGiftOrgCode() {
        return giftOrgCode;
    }

    public String getBillType() {
        return billType;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getOldBillNo() {
        return oldBillNo;
    }

    public String getPOSNo() {
        return pOSNo;
    }

    public String getCardNoType() {
        return cardNoType;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getPrjCode() {
        return prjCode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getStreet() {
        return street;
    }

    public String getMailaddr() {
        return mailaddr;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getRevMan() {
        return revMan;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRemark() {
        return remark;
    }

    public String getFlType() {
        return flType;
    }

    public String getDepCode() {
        return depCode;
    }

    public String getComputerName() {
        return computerName;
    }

    public String getTerminalNo() {
        return terminalNo;
    }

    public String getFlKind() {
        return flKind;
    }

    public BigDecimal getSFlJfTotal() {
        return sFlJfTotal;
    }

    public BigDecimal getSFlTotal() {
        return sFlTotal;
    }

    public ArrayList<GiftRecord> getGiftRecords() {
        return giftRecords;
    }

    /**
     * Returns "" when StrKit.isBlank reports billType blank, 积分兑换 when billType equals "1", and
     * 兑换退货 for every other non-blank value. For example, "2" gives 兑换退货 and "1" gives 积分兑换.
     */
    public String getBillTypeDesc() {
        if (StrKit.isBlank(billType)) {
            return "";
        }
        return StrKit.equals(billType, "1") ? "积分兑换" : "兑换退货";
    }

    /**
     * Holds one gift line in GiftDataSet. Its fields are written as child elements of a GiftRecord
     * entry, and only GRemark is optional.
     */
    public static class GiftRecord {
        @Element(name = "GAddTotal")
        private BigDecimal gAddTotal;//售货单价合计
        @Element(name = "GCode")
        private String gCode;//商品编码
        /**
         * The quantity is kept as a String, so it is sent as typed and no numeric check is made
         * here.
         */
        @Element(name = "GCount")
        private String gCount;//数量
        @Element(name = "GName")
        private String gName;//商品名称
        @Element(name = "GPrice")
        private BigDecimal gPrice;//售价-原积分数
        @Element(name = "GRemark", required = false)
        private String gRemark;//提货说明
        @Element(name = "GSerialNo")
        private String gSerialNo;

        /**
         * These setters also return this, so each GiftRecord can be built in a chain before it is
         * added to the list.
         */
        public GiftRecord setGAddTotal(BigDecimal gAddTotal) {
            this.gAddTotal = gAddTotal;
            return this;
        }

        public GiftRecord setGCode(String gCode) {
            this.gCode = gCode;
            return this;
        }

        public GiftRecord setGCount(String gCount) {
            this.gCount = gCount;
            return this;
        }

        public GiftRecord setGName(String gName) {
            this.gName = gName;
            return this;
        }

        public GiftRecord setGPrice(BigDecimal gPrice) {
            this.gPrice = gPrice;
            return this;
        }

        public GiftRecord setGRemark(String gRemark) {
            this.gRemark = gRemark;
            return this;
        }

        public GiftRecord setGSerialNo(String gSerialNo) {
            this.gSerialNo = gSerialNo;
            return this;
        }

        public String getGCode() {
            return gCode;
        }

        public String getGName() {
            return gName;
        }

        public String getGCount() {
            return gCount;
        }

        public String getGRemark() {
            return gRemark;
        }

        public BigDecimal getGAddTotal() {
            return gAddTotal;
        }

        public BigDecimal getGPrice() {
            return gPrice;
        }

        public String getGSerialNo() {
            return gSerialNo;
        }
    }
}

/*
 * Carries one member's profile, points, balance, level and per-sale payment values through the
 * POS. An instance is either built empty and filled through setters that return this, or made by
 * one of three constructors that map a query result onto the same fields. The QueryVipCardRes path
 * parses the birthday, turns "1" flags into Y/N, and folds point plans into pointPlanList and
 * pointFee. The CyVipRes path decrypts mobile and card face number with a device-configured key
 * and URL-decodes the names, while the ExternalVipVO path copies fields as they are. Transient
 * fields such as the password, sale number and payment amounts are left out of Java serialization.
 */
package com.zaldarel.szpos.data.crmvo;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.data.vo.PointPlanVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.crm.cycrm.CyEncoder;
import com.zaldarel.szpos.services.crm.cycrm.obj.res.QueryVipRes;
import com.zaldarel.szpos.services.crm.hxtx.obj.res.PointPlanResult;
import com.zaldarel.szpos.services.crm.hxtx.obj.res.QueryVipCardRes;
import com.zaldarel.szpos.services.crm.szcrm.obj.SkuVo;
import com.zaldarel.szpos.services.tripartite.external.obj.vo.ExternalVipVO;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.collections.Maps;
import com.zaldarel.szpos.utils.fastjson.BigDecimalDeserializer;
import com.zaldarel.szpos.utils.time.DateTimes;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class VipVO implements Serializable
{
    /**
     * 会员唯一代码 - 数据库主键
     */
    private String vipCode;
    /**
     * 显示代码 卡号/优惠码
     */
    private transient String showCardNo;
    /**
     * 会员卡面号
     */
    private String cardFaceNo;
    /**
     * 电话号码
     */
    private String mobile;
    /**
     * 会员姓名
     */
    private String vipName;

    /**
     * 性别
     */
    private String gender;

    /**
     * 会员生日
     */
    private Date birthDay;

    /**
     * 会员金额
     */
    @JSONField( deserializeUsing = BigDecimalDeserializer.class )
    private BigDecimal balance = BigDecimal.ZERO;

    /**
     * 会员确定是否可以打折 Y/N
     */
    private String canDisc;

    /**
     * 会员确定是否可以积分 Y/N
     */
    private String canJf;
    /**
     * 会员是否入会即满折 Y/N
     */
    private String joinFullDscStatus = "Y";
    /**
     * 积分金额
     */
    @JSONField( deserializeUsing = BigDecimalDeserializer.class )
    private BigDecimal vipJf = BigDecimal.ZERO;
    /**
     * 会员等级代码
     */
    private String vipLevelCode;

    /**
     * Display name paired with vipLevelCode; each constructor fills both from the same source
     * record.
     */
    private String vipLevelName;

    /**
     * 离线模式
     */
    private boolean offlineStatus = false;

    /**
     * 当前会员使用的折扣代码
     */
    private String discCode;
    /**
     * 当前积分折抵金额
     */
    private transient BigDecimal discFee;
    /**
     * 积分付款代码
     */
    private transient String payCode;
    /**
     * 积分付款金额
     */
    private transient BigDecimal payFee;

    /**
     * 所有积分属性
     */
    private List<PointPlanVO> pointPlanList;
    /**
     * 小票号码
     */
    private transient String saleNo;
    /**
     * Transient like saleNo, so Java serialization omits it; in this class only its setter and
     * getter touch it.
     */
    private transient String referenceNo;

    /**
     * 尾数校验位
     */
    private Integer mantissaCheckDigit = 0;
    /**
     * RFM M值
     */
    private BigDecimal mVal;

    /**
     * Overwrites the ZERO default outright, so a null argument makes getBalance return null.
     */
    public VipVO setBalance( BigDecimal balance )
    {
        this.balance = balance;
        return this;
    }

    public VipVO setBirthDay( Date birthDay )
    {
        this.birthDay = birthDay;
        return this;
    }

    public VipVO setCanDisc( String canDisc )
    {
        this.canDisc = canDisc;
        return this;
    }

    public VipVO setCanJf( String canJf )
    {
        this.canJf = canJf;
        return this;
    }

    public VipVO setCardFaceNo( String cardFaceNo )
    {
        this.cardFaceNo = cardFaceNo;
        return this;
    }

    public VipVO setDiscCode( String discCode )
    {
        this.discCode = discCode;
        return this;
    }

    public VipVO setDiscFee( BigDecimal discFee )
    {
        this.discFee = discFee;
        return this;
    }

    public VipVO setGender( String gender )
    {
        this.gender = gender;
        return this;
    }

    /**
     * The field starts as Y and keeps that value until a caller sets another one here.
     */
    public VipVO setJoinFullDscStatus( String joinFullDscStatus )
    {
        this.joinFullDscStatus = joinFullDscStatus;
        return this;
    }

    public VipVO setMobile( String mobile )
    {
        this.mobile = mobile;
        return this;
    }

    public VipVO setOfflineStatus( boolean offlineStatus )
    {
        this.offlineStatus = offlineStatus;
        return this;
    }

    public VipVO setPayCode( String payCode )
    {
        this.payCode = payCode;
        return this;
    }

    public VipVO setPayFee( BigDecimal payFee )
    {
        this.payFee = payFee;
        return this;
    }

    /**
     * Replaces the list wholesale; addPointPlanVO later appends to whatever list is stored here,
     * creating a new one when it is empty.
     */
    public VipVO setPointPlanList( List<PointPlanVO> pointPlanList )
    {
        this.pointPlanList = pointPlanList;
        return this;
    }

    public VipVO setReferenceNo( String referenceNo )
    {
        this.referenceNo = referenceNo;
        return this;
    }

    public VipVO setSaleNo( String saleNo )
    {
        this.saleNo = saleNo;
        return this;
    }

    /**
     * Stored in a transient field, so the display number is not kept through Java serialization.
     */
    public VipVO setShowCardNo( String showCardNo )
    {
        this.showCardNo = showCardNo;
        return this;
    }

    public VipVO setVipCode( String vipCode )
    {
        this.vipCode = vipCode;
        return this;
    }

    public VipVO setVipJf( BigDecimal vipJf )
    {
        this.vipJf = vipJf;
        return this;
    }

    public VipVO setVipLevelCode( String vipLevelCode )
    {
        this.vipLevelCode = vipLevelCode;
        return this;
    }

    public VipVO setVipLevelName( String vipLevelName )
    {
        this.vipLevelName = vipLevelName;
        return this;
    }

    public VipVO setVipName( String vipName )
    {
        this.vipName = vipName;
        return this;
    }

    public VipVO setDynamicCode( boolean dynamicCode )
    {
        this.dynamicCode = dynamicCode;
        return this;
    }

    /**
     * Stored in a transient field, so the value is dropped when the object goes through Java
     * serialization.
     */
    public VipVO setPassword( String password )
    {
        this.password = password;
        return this;
    }

    public String getVipCode()
    {
        return vipCode;
    }

    public String getCardFaceNo()
    {
        return cardFaceNo;
    }

    public String getMobile()
    {
        return mobile;
    }

    public String getVipName()
    {
        return vipName;
    }

    public Date getBirthDay()
    {
        return birthDay;
    }

    public BigDecimal getVipJf()
    {
        return vipJf;
    }

    public BigDecimal getBalance()
    {
        return balance;
    }

    public String getVipLevelCode()
    {
        return vipLevelCode;
    }

    public String getVipLevelName()
    {
        return vipLevelName;
    }

    public String getDiscCode()
    {
        return discCode;
    }

    public String getCanDisc()
    {
        return canDisc;
    }

    public String getCanJf()
    {
        return canJf;
    }

    public String getGender()
    {
        return gender;
    }

    public boolean isOfflineStatus()
    {
        return offlineStatus;
    }

    /**
     * Besides this setter pair, only the ExternalVipVO constructor fills this flag.
     */
    public boolean isEnterPassWord() {
        return enterPassWord;
    }

    public VipVO setEnterPassWord( boolean enterPassWord )
    {
        this.enterPassWord = enterPassWord;
        return this;
    }

    // 是否输入密码
    private boolean enterPassWord;

    /**
     * Starts at 0 until setMantissaCheckDigit replaces it.
     */
    public Integer getMantissaCheckDigit()
    {
        return mantissaCheckDigit;
    }

    public List<PointPlanVO> getPointPlanList()
    {
        return pointPlanList;
    }

    public String getSaleNo()
    {
        return saleNo;
    }

    public String getJoinFullDscStatus()
    {
        return joinFullDscStatus;
    }

    /**
     * 车牌号
     */
    private String carNo;

    public VipVO setCarNo( String carNo )
    {
        this.carNo = carNo;
        return this;
    }

    public VipVO setMantissaCheckDigit( Integer mantissaCheckDigit )
    {
        this.mantissaCheckDigit = mantissaCheckDigit;
        return this;
    }


    public String getCarNo()
    {
        return carNo;
    }

    /**
     * 金额微量允许
     */
    private boolean enableNoVerify;
    /**
     * 金额微量允许最大金额
     */
    @JSONField( deserializeUsing = BigDecimalDeserializer.class )
    private BigDecimal maxNoVerifyAmount;

    /**
     * Defaults to false; maxNoVerifyAmount, which goes with it, has no default and stays null
     * until set.
     */
    public boolean isEnableNoVerify()
    {
        return enableNoVerify;
    }

    public VipVO setEnableNoVerify( boolean enableNoVerify )
    {
        this.enableNoVerify = enableNoVerify;
        return this;
    }

    public VipVO setMaxNoVerifyAmount( BigDecimal maxNoVerifyAmount )
    {
        this.maxNoVerifyAmount = maxNoVerifyAmount;
        return this;
    }

    public BigDecimal getMaxNoVerifyAmount()
    {
        return maxNoVerifyAmount;
    }

    /**
     * 动态二维码
     */
    private boolean dynamicCode;

    /**
     * 密码
     */
    private transient String password;

    public boolean isDynamicCode()
    {
        return dynamicCode;
    }

    public String getPassword()
    {
        return password;
    }

    public String getShowCardNo()
    {
        return showCardNo;
    }

    public BigDecimal getDiscFee()
    {
        return discFee;
    }

    public BigDecimal getPayFee()
    {
        return payFee;
    }

    public String getReferenceNo()
    {
        return referenceNo;
    }

    /**
     * Filled only by the QueryVipCardRes constructor, as the sum of every point plan's
     * balanceJfTotal. It stays null when that result has no plans or another constructor is used,
     * and fastjson reads it through BigDecimalDeserializer.
     */
    @JSONField( deserializeUsing = BigDecimalDeserializer.class )
    private BigDecimal pointFee;

    public VipVO setPointFee( BigDecimal pointFee )
    {
        this.pointFee = pointFee;
        return this;
    }

    public BigDecimal getPointFee()
    {
        return pointFee;
    }

    /**
     * 物理卡类型
     */
    private String cardType;

    /**
     * 物理卡名称
     */
    private String cardName;

    public VipVO setCardType( String cardType )
    {
        this.cardType = cardType;
        return this;
    }

    public VipVO setCardName( String cardName )
    {
        this.cardName = cardName;
        return this;
    }

    public String getCardType()
    {
        return cardType;
    }

    public String getCardName()
    {
        return cardName;
    }

    // 是否是Plus会员
    private boolean plusVip;

    // Plus会员等级
    private List<VipLevelVO> plusLevelList = new ArrayList<>();

    /**
     * Replaces the initial empty list, so a null argument makes getPlusLevelList return null.
     */
    public VipVO setPlusLevelList( List<VipLevelVO> plusLevelList )
    {
        this.plusLevelList = plusLevelList;
        return this;
    }

    public VipVO setPlusVip( boolean plusVip )
    {
        this.plusVip = plusVip;
        return this;
    }

    public boolean isPlusVip()
    {
        return plusVip;
    }

    /**
     * Returns the stored list itself, so changes made by callers change this object's state.
     */
    public List<VipLevelVO> getPlusLevelList()
    {
        return plusLevelList;
    }


    /**
     * A null set here is replaced by a new map on the next getExtensionMap call.
     */
    public VipVO setExtensionMap( Map<String, String> extensionMap )
    {
        this.extensionMap = extensionMap;
        return this;
    }

    /**
     * 扩展
     */
    private Map<String, String> extensionMap;

    //是否刷卡 是-true 非-false
    private boolean swipingCard = false;

    private String idCard;
    /**
     * Transient, so Java serialization drops the SKU list; it has to be set again after the object
     * is read back.
     */
    private transient List<SkuVo> skuList;

    public VipVO setSkuList( List<SkuVo> skuList )
    {
        this.skuList = skuList;
        return this;
    }

    public VipVO setSwipingCard( boolean swipingCard )
    {
        this.swipingCard = swipingCard;
        return this;
    }

    public boolean isSwipingCard()
    {
        return swipingCard;
    }

    public VipVO setIdCard( String idCard )
    {
        this.idCard = idCard;
        return this;
    }

    public String getIdCard()
    {
        return idCard;
    }

    // 优惠券数量
    private Integer ticketCount = 0;

    /**
     * Starts at 0, so callers get a count rather than null unless they set null themselves.
     */
    public Integer getTicketCount()
    {
        return ticketCount;
    }

    public VipVO setTicketCount( Integer ticketCount )
    {
        this.ticketCount = ticketCount;
        return this;
    }

    /**
     * 标签
     */
    private List<String> lables;

    public VipVO setLables( List<String> lables )
    {
        this.lables = lables;
        return this;
    }

    public List<String> getLables()
    {
        return lables;
    }

    /**
     * Kept as a string, unlike mVal, which is a BigDecimal; fVal below is a string as well.
     */
    private String rVal;
    private String fVal;
    public VipVO setRVal( String rVal )
    {
        this.rVal = rVal;
        return this;
    }
    public VipVO setFVal( String fVal )
    {
        this.fVal = fVal;
        return this;
    }
    public VipVO setMVal( BigDecimal mVal )
    {
        this.mVal = mVal;
        return this;
    }

    public String getRVal()
    {
        return rVal;
    }

    public String getFVal()
    {
        return fVal;
    }

    public BigDecimal getMVal()
    {
        return mVal;
    }

    /**
     * Set only through setRfmType; nothing in this class derives it from rVal, fVal or mVal.
     */
    private String rfmType;
    /**
     * 成长值当前级别值
     */
    private String growthCurrent;

    public VipVO setRfmType( String rfmType )
    {
        this.rfmType = rfmType;
        return this;
    }

    public String getRfmType()
    {
        return rfmType;
    }

    public String getGrowthCurrent()
    {
        return growthCurrent;
    }

    public VipVO setGrowthCurrent( String growthCurrent )
    {
        this.growthCurrent = growthCurrent;
        return this;
    }

    public String getPayCode()
    {
        return payCode;
    }

    public List<SkuVo> getSkuList()
    {
        return skuList;
    }

    /**
     * Leaves every field at its declared default: balance and vipJf ZERO, joinFullDscStatus Y,
     * ticketCount 0 and an empty plusLevelList. Callers then fill the rest through the setters.
     */
    public VipVO()
    {
    }

    /**
     * Maps a card query result. The card number becomes vipCode, and the card type code and name
     * become the level.
     */
    public VipVO( QueryVipCardRes res )
    {
        this.vipCode = res.getVipCardNo();
        this.mobile = res.getMobile();
        this.vipName = res.getVIPName();
        this.cardFaceNo = res.getCardFaceNo();
        // A blank birthday skips parsing, and one not in yyyy-MM-dd form is swallowed below. In
        // both cases birthDay stays null rather than failing construction.
        if ( StrKit.isNotBlank( res.getBirthday() ) )
        {
            try
            {
                this.birthDay = DateTimes.Date.from( res.getBirthday(), "yyyy-MM-dd" );
            }
            catch ( ParseException e )
            {
                // 格式异常忽略，生日为空
            }
        }
        // Points are converted through Calculate from the result's sumJfTotal.
        this.vipJf = Calculate.create( res.getSumJfTotal() ).bd();
        this.vipLevelCode = res.getCardTypeCode();
        this.vipLevelName = res.getCardTypeName();
        // Only the exact string "1" yields Y; "0", null or any other value yields N. canDisc
        // follows the same rule from isDesc.
        this.canJf = StrKit.equals( res.getIsJf(), "1" ) ? "Y" : "N";
        this.canDisc = StrKit.equals( res.getIsDesc(), "1" ) ? "Y" : "N";
        this.gender = res.getGender();
        // An empty useTotal skips conversion and keeps the ZERO default for balance.
        if ( StrKit.isNotEmpty( res.getUseTotal() ) )
        {
            this.balance = Calculate.create( res.getUseTotal() ).bd();
        }
        // pointFee is set to zero only when plans exist, so with no plans it stays null.
        if ( Lists.isNotEmpty( res.getPointPlanResults() ) )
        {
            this.pointFee = BigDecimal.ZERO;
            for ( PointPlanResult rest : res.getPointPlanResults() )
            {
                PointPlanVO pointPlan = new PointPlanVO();
                pointPlan.setAccountId( rest.getPrjCode() );
                pointPlan.setAccountName( rest.getPrjName() );
                // Each plan's points come from its jTotal, while the running pointFee adds
                // balanceJfTotal, so the two figures come from different fields. For example,
                // plans with balanceJfTotal 10 and 5.5 leave pointFee at 15.5.
                pointPlan.setPoints( Calculate.create( rest.getJTotal() ).bd() );
                this.pointFee = Calculate.create( this.pointFee ).add( rest.getBalanceJfTotal() ).bd();
                // Appends through addPointPlanVO, which creates the list for the first plan.
                addPointPlanVO( pointPlan );
            }
        }

        // 使用Mailaddr传递车牌号
        this.carNo = res.getMailaddr();
    }

    /**
     * Maps a record from the other member query, whose mobile and code arrive encrypted and whose
     * names arrive URL-encoded.
     */
    public VipVO( QueryVipRes.CyVipRes cres )
    {
        // The key is read from device configuration under cycrmKey on every construction, and both
        // decrypt calls below depend on it.
        String key = Services.getInstance().getDeviceService().getDevConf().getConf( "cycrmKey" );

        // On this path vipCode takes the record id, not a card number.
        this.vipCode = cres.getId();
        this.mobile = CyEncoder.decrypt( cres.getMobile(),key );
        this.cardFaceNo = CyEncoder.decrypt( cres.getCode(),key );
        if ( StrKit.isNotBlank( cres.getBirthday() ) )
        {
            try
            {
                this.birthDay = DateTimes.Date.from( cres.getBirthday(), "yyyy-MM-dd" );
            }
            catch ( ParseException e )
            {
                // 格式异常忽略，生日为空
            }
        }
        this.vipJf = Calculate.create( cres.getPointsAvailable() ).bd(); // 会员积分
        this.vipLevelCode = cres.getTypeCode();
        // Both names are decoded as UTF-8 inside one try. Every Java platform must support UTF-8,
        // so the catch is not expected to run; if it did, vipName would also be left null.
        try
        {
            this.vipLevelName = URLDecoder.decode( cres.getTypeName(), "UTF-8" );
            this.vipName = URLDecoder.decode( cres.getName(), "UTF-8" );
        }
        catch ( UnsupportedEncodingException e )
        {
            e.printStackTrace();
        }
        // This source carries no such flags, so points and discounts are allowed outright. Balance
        // keeps its ZERO default, and pointPlanList and pointFee stay null.
        this.canJf = "Y"; // 会员是否可以积分
        this.canDisc = "Y"; // 会员是否可以打折
        // An empty gender becomes "0", so this path does not leave gender empty.
        this.gender = StrKit.isEmpty( cres.getGender() )? "0":cres.getGender();
    }

    /**
     * Copies fields one to one with no conversion. balance and vipJf replace the ZERO defaults
     * even when the source holds null, and canDisc and canJf stay null because the source is not
     * read for them.
     */
    public VipVO( final ExternalVipVO externalVipVO )
    {
        this.vipCode = externalVipVO.getVipCode();
        this.cardFaceNo = externalVipVO.getCardFaceNo();
        this.balance = externalVipVO.getBalance();
        this.mobile = externalVipVO.getMobile();
        this.vipName = externalVipVO.getVipName();
        this.birthDay = externalVipVO.getBirthDay();
        this.vipJf = externalVipVO.getVipJf();
        this.vipLevelCode = externalVipVO.getVipLevelCode();
        this.vipLevelName = externalVipVO.getVipLevelName();
        this.gender = externalVipVO.getGender();
        this.cardType = externalVipVO.getCardType();
        this.cardName = externalVipVO.getCardName();
        this.enterPassWord = externalVipVO.isEnterPassWord();
    }

    /**
     * Creates a new list when Lists.isEmpty reports the current one empty, then appends. The first
     * plan therefore starts a list and later ones join it.
     */
    private void addPointPlanVO( PointPlanVO pointPlanVO )
    {
        if ( Lists.isEmpty( this.pointPlanList ) )
        {
            this.pointPlanList = new ArrayList<>();
        }
        pointPlanList.add( pointPlanVO );
    }

    /**
     * Creates the map on first read, so callers can put entries straight into the returned map and
     * they stay on this object.
     */
    public Map<String, String> getExtensionMap()
    {
        if ( Objects.isNull( extensionMap ) )
        {
            extensionMap = Maps.newMap();
        }
        return extensionMap;
    }
}

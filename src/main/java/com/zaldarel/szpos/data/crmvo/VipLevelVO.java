/*
 * Holds a member level's name, code and expiry time. Each setter returns the same instance, so a
 * level can be built in one chained expression.
 */
package com.zaldarel.szpos.data.crmvo;

import java.io.Serializable;
import java.util.Date;

/**
 * @desc: vip等级及其到期时间
 */
public class VipLevelVO implements Serializable 
{

    /**
     * Display name of the level. It sits beside vipLevelCode and is set only through the chained
     * setter.
     */
    private String vipLevelName;
    /**
     * 会员等级代码
     */
    private String vipLevelCode;
    /**
     * 到期时间
     */
    private Date endTime;


    public VipLevelVO setEndTime( Date endTime )
    {
        this.endTime = endTime;
        return this;
    }

    public VipLevelVO setVipLevelCode( String vipLevelCode )
    {
        this.vipLevelCode = vipLevelCode;
        return this;
    }

    public VipLevelVO setVipLevelName( String vipLevelName )
    {
        this.vipLevelName = vipLevelName;
        return this;
    }

    public String getVipLevelCode()
    {
        return vipLevelCode;
    }

    public String getVipLevelName()
    {
        return vipLevelName;
    }

    public Date getEndTime()
    {
        return endTime;
    }
}

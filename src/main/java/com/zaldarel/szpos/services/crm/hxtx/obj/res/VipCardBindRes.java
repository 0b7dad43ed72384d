package com.zaldarel.szpos.services.crm.hxtx.obj.res;

import com.zaldarel.szpos.posbiz.annotation.DecryType;
import com.zaldarel.szpos.posbiz.annotation.Decryption;

import org.simpleframework.xml.Root;

/**描述：会员卡绑定
*/
@Decryption(decry= DecryType.DES)
@Root(name = "OutputParameter",strict = false)
public class VipCardBindRes {
}

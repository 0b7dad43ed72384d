package com.zaldarel.szpos.services.crm.hxtx.obj.res.ticket2;

import com.zaldarel.szpos.posbiz.annotation.DecryType;
import com.zaldarel.szpos.posbiz.annotation.Decryption;

import org.simpleframework.xml.Root;

/**描述：查询卡券
*/
@Decryption(decry= DecryType.DES)
@Root(name = "OutputParameter",strict = false)
public class QueryTicketRes {
}

/*
 * Looks up pay mode "09" and returns its tqType parameter only when its payModeScope parameter is
 * non-empty; otherwise it returns an empty string.
 */
package com.zaldarel.szpos.services.paysvc.allpay.tq.sdk;

import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.utils.StrKit;

public class CheckType {

	public static String GetCheckType(){
		PayModeVO payModeVO=Services.getInstance().getPayService().getPayMode("09");
		if(!StrKit.isEmpty(payModeVO.getParam("payModeScope"))){
			return payModeVO.getParam("tqType");
		}
		return "";
	}

}

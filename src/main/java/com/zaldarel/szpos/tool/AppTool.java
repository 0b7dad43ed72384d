/*
 * Builds a VipInfoVisibleVO from device configuration strings, choosing customer or member keys by
 * connection state and turning on each flag whose keyword appears in the string.
 */
package com.zaldarel.szpos.tool;

import android.text.TextUtils;

import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.vo.VipInfoVisibleVO;

public class AppTool {

	public static VipInfoVisibleVO checkVisibleInfo(boolean isConnect, VipVO vipVO) {
		DevConfVO devConfVO = BaseApp.getInstance().getDevConfig();

		// Keywords are matched with contains, so an empty or missing setting leaves these flags at
		// their defaults.
		String info = devConfVO.getConf(isConnect ? "custDisplayInfo" : "vipDisplayInfo");
		String stampInfo = devConfVO.getConf(isConnect ? "custVipStamp" : "VipStamp");

		VipInfoVisibleVO visibleVO = new VipInfoVisibleVO();

		if (!TextUtils.isEmpty(info)) {
			visibleVO.setShowName(info.contains("username"));
			visibleVO.setShowCardNo(info.contains("cardNum"));
			visibleVO.setShowTel(info.contains("mobile"));
			visibleVO.setShowLevel(info.contains("level"));
		}

		if (!TextUtils.isEmpty(stampInfo)) {
			visibleVO.setShowScore(stampInfo.contains("point"));
			visibleVO.setShowBalance(stampInfo.contains("balance"));
			visibleVO.setShowCoupon(stampInfo.contains("ticket"));
			visibleVO.setShowRfm(stampInfo.contains("rfm"));
			visibleVO.setShowTags(stampInfo.contains("tag"));
			visibleVO.setShowGrthValue(stampInfo.contains("growthCurrent"));
		}

		try {
			// Level is forced visible for plus members even if the configuration hides it, and any
			// exception from the member check is ignored.
			if (!visibleVO.isShowLevel() && vipVO != null && vipVO.isPlusVip()) {
				visibleVO.setShowLevel(true);
			}
		} catch (Exception e) {
		}

		return visibleVO;
	}
}

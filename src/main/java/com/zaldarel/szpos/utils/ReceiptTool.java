/*
 * Copies the width and height of the first "ET" print template into the config preferences, and
 * removes both keys if that first entry is null. When the query finds no templates, the stored
 * values are left as they were.
 */
package com.zaldarel.szpos.utils;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.orm.db.PrintTemplateDB;
import com.zaldarel.szpos.orm.mapper.PrintTemplateMapper;
import com.zaldarel.szpos.tool.SPUtils;

import java.util.List;

public class ReceiptTool {

    /** 保存电子票尺寸 */
    public static void savePrtTmpSize(){
        List<PrintTemplateDB> list =  AppLife.getInstance().getSqlSession().getMapper(PrintTemplateMapper.class).getListByType("ET");
        if (list != null && !list.isEmpty()){
            PrintTemplateDB prtTmp = list.get(0);

            SPUtils spUtils = SPUtils.getConfigInstance();
            if (prtTmp != null){
                spUtils.put("PRT_RCPT_TICKET_ECOUPON_WIDTH",prtTmp.getWidth());
                spUtils.put("PRT_RCPT_TICKET_ECOUPON_HEIGHT",prtTmp.getHeight());
            }else {
                spUtils.remove("PRT_RCPT_TICKET_ECOUPON_WIDTH");
                spUtils.remove("PRT_RCPT_TICKET_ECOUPON_HEIGHT");
            }
        }
    }
}

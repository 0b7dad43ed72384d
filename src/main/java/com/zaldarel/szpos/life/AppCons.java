/*
 * Keeps process-wide static state: the current order for each checkout mode, bank-card payment
 * parameters and a map of cashier permissions by module.
 */
package com.zaldarel.szpos.life;

import com.zaldarel.szpos.data.vo.CasherPermitVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.vo.BankCardPayParam;

import java.util.Map;

public class AppCons {


    //当前一键收银订单
    public static OrderVO uniOrder;

    //当前pda订单
    public static OrderVO pdaOrder;

    //当前自助订单
    public static OrderVO selfOrder;

    //银行卡交易参数
    public static BankCardPayParam bankCardPayParam;

    public static Map<String,CasherPermitVO> selfCashierPerms;

    /**
     * Returns null when the map is null or empty, or when moduleName has no entry.
     */
    public static CasherPermitVO getSelfCashierPerms(String moduleName) {
        return selfCashierPerms != null && !selfCashierPerms.isEmpty() ? selfCashierPerms.get(moduleName) : null;
    }

}

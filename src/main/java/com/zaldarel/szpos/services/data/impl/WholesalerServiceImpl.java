/*
 * Looks up wholesale customers through the remote business API. getByCode turns a wholesaler query
 * reply into a WholeSalerVO and adds SMS-authentication settings read from the pay mode with code
 * "99". getListByCodeAndType wraps the debtor-customer query in a Result, turning failed replies
 * and any exception into an error result instead of throwing.
 */
package com.zaldarel.szpos.services.data.impl;

import com.zaldarel.szpos.data.Result;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.data.vo.WholeSalerVO;
import com.zaldarel.szpos.posbiz.BizProxy;
import com.zaldarel.szpos.services.data.WholesalerService;
import com.zaldarel.szpos.services.data.req.DebtorCustomerReq;
import com.zaldarel.szpos.services.data.req.WholeSalerQueryReq;
import com.zaldarel.szpos.services.data.res.DebtorCustomerRes;
import com.zaldarel.szpos.services.data.res.WholeSalerQueryRes;
import com.zaldarel.szpos.services.paysvc.PayService;
import com.zaldarel.szpos.utils.StrKit;

import java.io.IOException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WholesalerServiceImpl implements WholesalerService {
    private static final Logger log = LoggerFactory.getLogger(WholesalerServiceImpl.class);

    @Override
    public WholeSalerVO getByCode(String code) throws IOException {
        WholeSalerQueryReq req = new WholeSalerQueryReq();
        req.setCode(code);
        WholeSalerQueryRes res = BizProxy.newBizApi().execute(req);
        if(res.isOk()){
            WholeSalerVO vo = new WholeSalerVO();
            vo.setCode(res.getCode());
            vo.setName(res.getName());
            vo.setTelephone(res.getTelephone());
            vo.setLxrTelephone(res.getLxrTelephone());
            vo.setAddress(res.getAddress());
            PayModeVO vo2 = PayService.getInstance().getPayMode("99");
            // SMS auth is on only when the pay mode's sms_auth parameter equals "Y". Interval and
            // code length are read only in that case; otherwise they keep the VO's defaults.
            vo.setSmsAuth(StrKit.equals("Y", vo2.getParam("sms_auth")));
            if(vo.isSmsAuth()){
                vo.setSmsInterval(vo2.getInt("sms_interval"));
                vo.setAuthCodeLength(vo2.getInt("sms_auth_code_length"));
            }
            return vo;
        }
        return null;
    }

    @Override
    public Result<List<WholeSalerVO>> getListByCodeAndType(String customerCode, String customerType) {
        try {
            DebtorCustomerReq debtorCustomerReq = new DebtorCustomerReq();
            debtorCustomerReq.setCustomerCode(customerCode);
            debtorCustomerReq.setCustomerType(customerType);
            DebtorCustomerRes debtorCustomerRes = BizProxy.newBizApi().execute(debtorCustomerReq);
            if(debtorCustomerRes.isOk()){
                return Result.success(debtorCustomerRes.getCustomerList());
            }else {
                return Result.error(debtorCustomerRes.getMsg());
            }
        }catch (Exception e){
            log.error("查询欠款客户异常：",e);
            return Result.error("网络异常请稍后再试!");
        }


    }
}

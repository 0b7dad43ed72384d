/*
 * Routes payment operations for the class annotated with pay code 71 to one of nine bank
 * implementations. The implementation is chosen by the bank type string that
 * GetBankType.GetBankType returns at the start of each call. pay, payQuery, refund, refundQuery
 * and revoke each read the type again, build a fresh implementation object and forward their
 * arguments unchanged, so this class shares no state between calls. Only pay first checks the
 * device setting useTrdPay. Failure results come from payFailResult or refundFailResult in the
 * superclass.
 */
package com.zaldarel.szpos.services.paysvc.bank;

import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.paysvc.AbstractPayMode;
import com.zaldarel.szpos.services.paysvc.Pay;
import com.zaldarel.szpos.services.paysvc.bank.sdk.ABCChaseDllPayMode;
import com.zaldarel.szpos.services.paysvc.bank.sdk.ABCChasePayMode;
import com.zaldarel.szpos.services.paysvc.bank.sdk.ABCLanDIPayMode;
import com.zaldarel.szpos.services.paysvc.bank.sdk.BCPayMode;
import com.zaldarel.szpos.services.paysvc.bank.sdk.CCBPayMode;
import com.zaldarel.szpos.services.paysvc.bank.sdk.CMBCTlPayMode;
import com.zaldarel.szpos.services.paysvc.bank.sdk.CMBPayMode;
import com.zaldarel.szpos.services.paysvc.bank.sdk.GetBankType;
import com.zaldarel.szpos.services.paysvc.bank.sdk.ICBCBSPayMode;
import com.zaldarel.szpos.services.paysvc.bank.sdk.ICBCJwPayMode;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.PayResult;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.services.paysvc.obj.RefResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Pay annotation carries pay code 71. The class holds no per-call state, only a static logger
 * that revoke uses.
 */
@Pay(payCode = "71")
public class BankPayMode extends AbstractPayMode {
    private final static Logger log = LoggerFactory.getLogger(BankPayMode.class);

    /**
     * Refuses the payment unless the device configuration value useTrdPay equals exactly "Y", then
     * forwards to the implementation for the current bank type.
     */
    @Override
    public PayResult pay(PayModeVO payMode, OrderVO order, PayReq req) {	
        //判断是否开通三方支付
        if(!Services.getInstance().getDeviceService().getDevConf().getConf("useTrdPay").equals("Y")) {
            // The failure result is built for this order with the given message, and no bank
            // implementation is reached.
            return payFailResult(order, "\u6ca1\u6709\u5f00\u901a\u4e09\u65b9\u652f\u4ed8");
        }	
        // The bank type is read again on every call. Matching below is exact and case-sensitive:
        // for "abc-chase-dll" the first test fails and the second matches, so branch order does
        // not matter.
        String bankType = GetBankType.GetBankType();
        //按银行类型调用对应的支付实现
        if (bankType.equals("abc-chase")) {
        	// Each branch builds a new implementation object and returns its result as is, and any
        	// exception it throws passes straight through.
        	ABCChasePayMode  baseService = new ABCChasePayMode();
        	return baseService.pay(payMode, order, req);
        } else if (bankType.equals("abc-chase-dll")) {
        	ABCChaseDllPayMode  baseService = new ABCChaseDllPayMode();
        	return baseService.pay(payMode, order, req);
        } else if (bankType.equals("abc-chase-ld")) {
        	ABCLanDIPayMode  baseService = new ABCLanDIPayMode();
        	return baseService.pay(payMode, order, req);
        } else if (bankType.equals("bc-ys")) {
        	BCPayMode  baseService = new BCPayMode();
        	return baseService.pay(payMode, order, req);
        } else if (bankType.equals("ccb")) {
        	CCBPayMode  baseService = new CCBPayMode();
        	return baseService.pay(payMode, order, req);
        } else if (bankType.equals("cmbc-tl")) {
        	CMBCTlPayMode  baseService = new CMBCTlPayMode();
        	return baseService.pay(payMode, order, req);
        } else if (bankType.equals("cmb")) {
        	CMBPayMode  baseService = new CMBPayMode();
        	return baseService.pay(payMode, order, req);        	
        } 
        
        
        else if(bankType.equals("icbc-bs")) {
        	// Only the icbc-bs branch catches exceptions, whether they come from the constructor
        	// or from pay, and the exception message becomes the failure reason.
        	try {
        		ICBCBSPayMode  baseService = new ICBCBSPayMode();
            	return baseService.pay(payMode, order, req);
			} catch (Exception e) {
				// When the exception has no message, null is passed as the reason.
				return payFailResult(order, e.getMessage());
			}
        	
        } else if (bankType.equals("icbc-jw")) {
        	ICBCJwPayMode  baseService = new ICBCJwPayMode();
        	return baseService.pay(payMode, order, req);
        } 
        
        else {
        	// Any other type gives a failed result whose message has the unrecognised type
        	// appended.
        	return payFailResult(order, "\u4e0d\u652f\u6301\u7684\u94f6\u884c\u7c7b\u578b\uff1a"+bankType);
        }				
    }

    /**
     * Unlike pay, this does not check useTrdPay, so a payment can still be queried after the
     * setting is turned off.
     */
    @Override
    public PayResult payQuery(PayModeVO payMode, OrderVO order, String sn) {
    	// Dispatch works the same way as in pay, so a query reaches the same implementation as the
    	// payment only if the bank type has not changed in between.
    	String bankType = GetBankType.GetBankType();
        //按银行类型调用对应的支付实现
    	if (bankType.equals("abc-chase")) {
        	ABCChasePayMode  baseService = new ABCChasePayMode();
        	return baseService.payQuery(payMode, order, sn);
        } else if (bankType.equals("abc-chase-dll")) {
        	ABCChaseDllPayMode  baseService = new ABCChaseDllPayMode();
        	return baseService.payQuery(payMode, order, sn);
        } else if (bankType.equals("abc-chase-ld")) {
        	ABCLanDIPayMode  baseService = new ABCLanDIPayMode();
        	return baseService.payQuery(payMode, order, sn);
        } else if (bankType.equals("bc-ys")) {
        	BCPayMode  baseService = new BCPayMode();
        	return baseService.payQuery(payMode, order, sn);
        } else if (bankType.equals("ccb")) {
        	CCBPayMode  baseService = new CCBPayMode();
        	return baseService.payQuery(payMode, order, sn);
        } else if (bankType.equals("cmbc-tl")) {
        	CMBCTlPayMode  baseService = new CMBCTlPayMode();
        	return baseService.payQuery(payMode, order, sn);
        } else if (bankType.equals("cmb")) {
        	CMBPayMode  baseService = new CMBPayMode();
        	return baseService.payQuery(payMode, order, sn);       	
        } 
        
        
        else if(bankType.equals("icbc-bs")) {
        	// Exceptions from the icbc-bs constructor or query become a failed PayResult, while
        	// the other branches let them through.
        	try {
            	ICBCBSPayMode  baseService = new ICBCBSPayMode();
            	return baseService.payQuery(payMode, order, sn);
    		} catch (Exception e) {
    			return payFailResult(order, e.getMessage());
    		}
        	
        } else if (bankType.equals("icbc-jw")) {
        	ICBCJwPayMode  baseService = new ICBCJwPayMode();
        	return baseService.payQuery(payMode, order, sn);
        } 
        
        else {
        	// An unknown type is reported as a failed payment result rather than thrown.
        	return payFailResult(order, "\u4e0d\u652f\u6301\u7684\u94f6\u884c\u7c7b\u578b\uff1a"+bankType);
        }				

    }

    /**
     * Forwards the refund request unchanged to the implementation for the current bank type. Like
     * payQuery, it skips the useTrdPay check.
     */
    @Override
    public RefResult refund(PayModeVO payMode, OrderVO order, RefReq refReq) {
        String bankType = GetBankType.GetBankType();
        //按银行类型调用对应的支付实现
        
        
        if (bankType.equals("abc-chase")) {
        	ABCChasePayMode  baseService = new ABCChasePayMode();
        	return baseService.refund(payMode, order, refReq);
        } else if (bankType.equals("abc-chase-dll")) {
        	ABCChaseDllPayMode  baseService = new ABCChaseDllPayMode();
        	return baseService.refund(payMode, order, refReq);
        } else if (bankType.equals("abc-chase-ld")) {
        	ABCLanDIPayMode  baseService = new ABCLanDIPayMode();
        	return baseService.refund(payMode, order, refReq);
        } else if (bankType.equals("bc-ys")) {
        	BCPayMode  baseService = new BCPayMode();
        	return baseService.refund(payMode, order, refReq);
        } else if (bankType.equals("ccb")) {
        	CCBPayMode  baseService = new CCBPayMode();
        	return baseService.refund(payMode, order, refReq);
        } else if (bankType.equals("cmbc-tl")) {
        	CMBCTlPayMode  baseService = new CMBCTlPayMode();
        	return baseService.refund(payMode, order, refReq);
        } else if (bankType.equals("cmb")) {
        	CMBPayMode  baseService = new CMBPayMode();
        	return baseService.refund(payMode, order, refReq);
        } 
        
        
        else if(bankType.equals("icbc-bs")) {
        	// For icbc-bs, an exception becomes a failed refund result built by refundFailResult
        	// from the exception message.
        	try {
            	ICBCBSPayMode  baseService = new ICBCBSPayMode();
            	return baseService.refund(payMode, order, refReq);
    		} catch (Exception e) {
    			return refundFailResult(order, e.getMessage());
    		}
        	
        } else if (bankType.equals("icbc-jw")) {
        	ICBCJwPayMode  baseService = new ICBCJwPayMode();
        	return baseService.refund(payMode, order, refReq);
        } 
        
        else {
        	// Unknown types yield a failed RefResult that carries the type in its message.
        	return refundFailResult(order, "\u4e0d\u652f\u6301\u7684\u94f6\u884c\u7c7b\u578b\uff1a"+bankType);
        }			
    }

    /**
     * Looks up a refund by sn through the same bank-type dispatch as refund, and the chosen
     * implementation's result comes back unchanged.
     */
    @Override
    public RefResult refundQuery(PayModeVO payMode, OrderVO order, String sn) {
		String bankType = GetBankType.GetBankType();
        //按银行类型调用对应的支付实现
		
		
		if (bankType.equals("abc-chase")) {
        	ABCChasePayMode  baseService = new ABCChasePayMode();
        	return baseService.refundQuery(payMode, order, sn);
        } else if (bankType.equals("abc-chase-dll")) {
        	ABCChaseDllPayMode  baseService = new ABCChaseDllPayMode();
        	return baseService.refundQuery(payMode, order, sn);
        } else if (bankType.equals("abc-chase-ld")) {
        	ABCLanDIPayMode  baseService = new ABCLanDIPayMode();
        	return baseService.refundQuery(payMode, order, sn);
        } else if (bankType.equals("bc-ys")) {
        	BCPayMode  baseService = new BCPayMode();
        	return baseService.refundQuery(payMode, order, sn);
        } else if (bankType.equals("ccb")) {
        	CCBPayMode  baseService = new CCBPayMode();
        	return baseService.refundQuery(payMode, order, sn);
        } else if (bankType.equals("cmbc-tl")) {
        	CMBCTlPayMode  baseService = new CMBCTlPayMode();
        	return baseService.refundQuery(payMode, order, sn);
        } else if (bankType.equals("cmb")) {
        	CMBPayMode  baseService = new CMBPayMode();
        	return baseService.refundQuery(payMode, order, sn);      	
        } 
        
        
        else if(bankType.equals("icbc-bs")) {
        	// icbc-bs failures, including those during construction, are turned into a failed
        	// RefResult rather than thrown.
        	try {
            	ICBCBSPayMode  baseService = new ICBCBSPayMode();
            	return baseService.refundQuery(payMode, order, sn);
    		} catch (Exception e) {
    			return refundFailResult(order, e.getMessage());
    		}
        	
        } else if (bankType.equals("icbc-jw")) {
        	ICBCJwPayMode  baseService = new ICBCJwPayMode();
        	return baseService.refundQuery(payMode, order, sn);
        } 
        
        else {
        	// Unmatched types give a failed RefResult that names the type.
        	return refundFailResult(order, "\u4e0d\u652f\u6301\u7684\u94f6\u884c\u7c7b\u578b\uff1a"+bankType);
        }			

    }

	/**
	 * Revoke returns nothing. An unknown bank type does nothing and gives callers no signal; an
	 * icbc-bs exception is logged and passed on to the caller.
	 */
	@Override
	public void revoke(PayModeVO payMode, OrderPayVO orderPay, OrderVO order) {
	    // Forwards to the chosen implementation's revoke. In every branch except icbc-bs,
	    // exceptions propagate exactly as thrown.
	    String bankType = GetBankType.GetBankType();
        //按银行类型调用对应的支付实现
	    
	    if (bankType.equals("abc-chase")) {
        	ABCChasePayMode  baseService = new ABCChasePayMode();
        	baseService.revoke(payMode, orderPay, order);
        } else if (bankType.equals("abc-chase-dll")) {
        	ABCChaseDllPayMode  baseService = new ABCChaseDllPayMode();
        	baseService.revoke(payMode, orderPay, order);
        } else if (bankType.equals("abc-chase-ld")) {
        	ABCLanDIPayMode  baseService = new ABCLanDIPayMode();
        	baseService.revoke(payMode, orderPay, order);
        } else if (bankType.equals("bc-ys")) {
        	BCPayMode  baseService = new BCPayMode();
        	baseService.revoke(payMode, orderPay, order);
        } else if (bankType.equals("ccb")) {
        	CCBPayMode  baseService = new CCBPayMode();
        	baseService.revoke(payMode, orderPay, order);
        } else if (bankType.equals("cmbc-tl")) {
        	CMBCTlPayMode  baseService = new CMBCTlPayMode();
        	baseService.revoke(payMode, orderPay, order);
        } else if (bankType.equals("cmb")) {
        	CMBPayMode  baseService = new CMBPayMode();
        	baseService.revoke(payMode, orderPay, order);        	
        } 
        
        
        else if(bankType.equals("icbc-bs")) {
        	// An exception here is logged and passed on to the caller.
        	try {
            	ICBCBSPayMode  baseService = new ICBCBSPayMode();
            	baseService.revoke(payMode, orderPay, order);
    		} catch (Exception e) {
    			// The whole exception, stack trace included, goes to the error log before the
    			// rethrow.
    			log.error("revoke failed", e);
    			// Wrapping in RuntimeException keeps the original as both cause and message, and
    			// lets a checked exception leave this void method, which declares none.
    			throw new RuntimeException(e.getMessage(), e);
    		}
        	
        } else if (bankType.equals("icbc-jw")) {
        	ICBCJwPayMode  baseService = new ICBCJwPayMode();
        	baseService.revoke(payMode, orderPay, order);
        } 
        	
	}
}

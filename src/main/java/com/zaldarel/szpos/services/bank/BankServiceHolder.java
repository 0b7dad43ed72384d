/*
 * Registry entry for one vendor. BankServices fills its package-private fields directly.
 * getBankService builds the service from clazz through ClassUtils on the first call and returns
 * that same instance on later calls.
 */
package com.zaldarel.szpos.services.bank;

import com.zaldarel.szpos.utils.ClassUtils;

import java.util.Objects;

public class BankServiceHolder {
    String vendorCode;
    String vendorName;
    Class<?> clazz;
    BankService bankService;

    public BankService getBankService() throws InstantiationException, IllegalAccessException {
        if( Objects.nonNull(bankService)){
            return bankService;
        }
        bankService = (BankService)ClassUtils.newInstance(clazz);
        return bankService;

    }
}

/*
 * Contract for one bank operation: a BankReq goes in, and a Result wrapping a BankRes comes out.
 */
package com.zaldarel.szpos.services.bank;

import com.zaldarel.szpos.data.Result;
import com.zaldarel.szpos.services.bank.obj.BankReq;
import com.zaldarel.szpos.services.bank.obj.BankRes;

public interface BankService {

    Result<BankRes> execute(BankReq req) throws Exception;
}

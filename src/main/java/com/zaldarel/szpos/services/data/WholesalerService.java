/*
 * Looks up a wholesaler by partner code, which can throw any Exception, or lists wholesalers by
 * code and type in a Result.
 */
package com.zaldarel.szpos.services.data;

import com.zaldarel.szpos.data.Result;
import com.zaldarel.szpos.data.vo.WholeSalerVO;

import java.util.List;

public interface WholesalerService {
    WholeSalerVO getByCode(String partnerCode) throws Exception;

    Result<List<WholeSalerVO>> getListByCodeAndType(String code, String type);
}

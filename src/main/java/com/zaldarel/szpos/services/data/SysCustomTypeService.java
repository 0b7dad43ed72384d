/*
 * Returns custom type lists by type code, plus fixed lists of refund types and mobile query
 * reasons.
 */
package com.zaldarel.szpos.services.data;

import com.zaldarel.szpos.data.vo.SysCustomTypeVO;

import java.util.List;

public interface SysCustomTypeService {
    List<SysCustomTypeVO> getSystemCustomTypeList(String typeCode);
    List<SysCustomTypeVO> getRefundTypeList();
    List<SysCustomTypeVO> getMobileQueryReasonTypeList();
}

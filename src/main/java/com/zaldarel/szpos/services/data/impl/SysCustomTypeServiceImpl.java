/*
 * Reads custom type entries from the local table through `SysCustomTypeMapper` and converts them
 * to view objects. One method takes any type code, and two fix the code: "TR" for refund types and
 * "QR" for mobile query reasons. The mapper is fetched once, when the service is constructed.
 */
package com.zaldarel.szpos.services.data.impl;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.DataConvert;
import com.zaldarel.szpos.data.vo.SysCustomTypeVO;
import com.zaldarel.szpos.orm.mapper.SysCustomTypeMapper;
import com.zaldarel.szpos.services.data.SysCustomTypeService;

import java.util.List;

public class SysCustomTypeServiceImpl implements SysCustomTypeService {

    private SysCustomTypeMapper sysCustomTypeMapper;

    public SysCustomTypeServiceImpl() {
        this.sysCustomTypeMapper = AppLife.getInstance().getMapper(SysCustomTypeMapper.class);
    }

    @Override
    public List<SysCustomTypeVO> getSystemCustomTypeList(String customType) {
        return DataConvert.convertSysCustomTypeVO(sysCustomTypeMapper.getListByCustomType(customType));
    }

    @Override
    public List<SysCustomTypeVO> getRefundTypeList() {
        return DataConvert.convertSysCustomTypeVO(sysCustomTypeMapper.getListByCustomType("TR"));
    }

    @Override
    public List<SysCustomTypeVO> getMobileQueryReasonTypeList() {
        return DataConvert.convertSysCustomTypeVO(sysCustomTypeMapper.getListByCustomType("QR"));
    }
}

/*
 * Response holding a list of ReportItemVO rows; Lombok @Data generates the accessors.
 */
package com.zaldarel.szpos.services.report.res;

import com.zaldarel.szpos.data.vo.ReportItemVO;
import com.zaldarel.szpos.posbiz.res.BaseRes;

import java.util.List;

import lombok.Data;

@Data
public class GuestFolioReportRes extends BaseRes {
    private List<ReportItemVO> reportList;
}

/*
 * Response holding one ReportTransVO rather than a list; Lombok @Data generates its accessors.
 */
package com.zaldarel.szpos.services.report.res;

import com.zaldarel.szpos.data.vo.ReportTransVO;
import com.zaldarel.szpos.posbiz.res.BaseRes;

import lombok.Data;

@Data
public class TransReportRes extends BaseRes {
    private ReportTransVO transReportVO;
}

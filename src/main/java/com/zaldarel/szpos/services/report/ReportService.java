/*
 * Declares the report queries the point-of-sale client offers, each taking one query object and
 * returning a report with a total row, plus a lookup of a guest's mobile number by order number.
 */
package com.zaldarel.szpos.services.report;

import com.zaldarel.szpos.data.vo.GuestMobileQueryVO;
import com.zaldarel.szpos.data.vo.ReportQueryVO;
import com.zaldarel.szpos.data.vo.ReportTransVO;

public interface ReportService {

    ReportTransVO transReport(ReportQueryVO req);
    ReportTransVO vasReport(ReportQueryVO req);
    ReportTransVO salerReport(ReportQueryVO req);
    ReportTransVO pluSkuReport(ReportQueryVO req);
    ReportTransVO classifyReport(ReportQueryVO req);
    ReportTransVO guestFolioReport(ReportQueryVO req);

    GuestMobileQueryVO queryGuestMobileOnStore(String orderNo, String reason);
}

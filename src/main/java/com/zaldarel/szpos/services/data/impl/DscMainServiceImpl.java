/*
 * Clears expired promotion data from the local tables and asks the backend how much of a
 * promotion's sales limit has already been used. cleanInvalidData runs six deletes against one
 * cutoff. getDscLimitSalAmount returns a response that starts with zero used amounts and is
 * replaced only when the backend call is made.
 */
package com.zaldarel.szpos.services.data.impl;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.orm.mapper.DscMainMapper;
import com.zaldarel.szpos.orm.mapper.DscPluMapper;
import com.zaldarel.szpos.orm.mapper.DscPondPluMapper;
import com.zaldarel.szpos.orm.mapper.DscRelatePluMapper;
import com.zaldarel.szpos.orm.mapper.DscTicketPayMapper;
import com.zaldarel.szpos.orm.mapper.DscTicketScopeMapper;
import com.zaldarel.szpos.posbiz.BizApi;
import com.zaldarel.szpos.posbiz.BizProxy;
import com.zaldarel.szpos.services.data.DscMainService;
import com.zaldarel.szpos.services.data.req.QueryDscLimitSalAmountReq;
import com.zaldarel.szpos.services.data.res.QueryDscLimitSalAmountRes;
import com.zaldarel.szpos.utils.time.Dates;

import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DscMainServiceImpl implements DscMainService {

	private static final Logger log = LoggerFactory.getLogger(DscMainServiceImpl.class);

	private DscMainMapper mainMapper;

	private DscPluMapper pluMapper;

	private DscPondPluMapper pondPluMapper;

	private DscRelatePluMapper relatePluMapper;

	private DscTicketPayMapper ticketPayMapper;

	private DscTicketScopeMapper ticketScopeMapper;

	public DscMainServiceImpl() {
		this.mainMapper = AppLife.getInstance().getMapper(DscMainMapper.class);
		this.pluMapper = AppLife.getInstance().getMapper(DscPluMapper.class);
		this.pondPluMapper = AppLife.getInstance().getMapper(DscPondPluMapper.class);
		this.relatePluMapper = AppLife.getInstance().getMapper(DscRelatePluMapper.class);
		this.ticketPayMapper = AppLife.getInstance().getMapper(DscTicketPayMapper.class);
		this.ticketScopeMapper = AppLife.getInstance().getMapper(DscTicketScopeMapper.class);
	}

	@Override
	public void cleanInvalidData() {
		try {
			// One cutoff, today's date in epoch milliseconds, is used for every delete. The five
			// detail tables are cleared before the main table. An exception stops the remaining
			// deletes and is only logged.
			long bizDate = Dates.Date.today().getTime();
			pluMapper.delteByExpireDsc(bizDate);

			pondPluMapper.delteByExpireDsc(bizDate);

			relatePluMapper.delteByExpireDsc(bizDate);

			ticketPayMapper.delteByExpireDsc(bizDate);

			ticketScopeMapper.delteByExpireDsc(bizDate);

			mainMapper.delteByExpireDsc(bizDate);
		} catch (Exception e) {
			log.error("清理失效促销单异常:", e);
		}
	}

	@Override
	public QueryDscLimitSalAmountRes getDscLimitSalAmount(String billNo, String pluCode, String vipCode, String dscType,
			String bgnDate) {
		// Both used amounts start at zero. When the terminal is offline, or when execute throws,
		// the caller receives these zero amounts instead of an error.
		QueryDscLimitSalAmountRes rsp = new QueryDscLimitSalAmountRes();
		rsp.setUsedAmount(BigDecimal.ZERO);
		rsp.setUsedTotalAmount(BigDecimal.ZERO);
		try {
			// Offline the request is skipped entirely, so no limit usage from the backend is
			// counted.
			if (!AppLife.getInstance().isNetConnected()) {
				return rsp;
			}
			QueryDscLimitSalAmountReq req = new QueryDscLimitSalAmountReq();
			req.setDscBillno(billNo);
			req.setPluCode(pluCode);
			req.setVipCode(vipCode);
			req.setDscType(dscType);
			req.setBgnDate(bgnDate);

			BizApi bizapi = BizProxy.newBizApi();
			rsp = (QueryDscLimitSalAmountRes) bizapi.execute(req);
			rsp.isOk();
			return rsp;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rsp;
	}

}

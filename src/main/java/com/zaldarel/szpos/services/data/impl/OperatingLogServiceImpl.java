/*
 * Keeps operating logs in a local table and uploads them in batches. saveOperatingLogs stamps each
 * record with the org, POS and current cashier and stores it with status "N". reportLog sends a
 * batch of "N" records and switches them to "Y" only after the backend accepts the batch.
 * deleteHistoryLog removes records older than a configured number of days, batch by batch.
 */
package com.zaldarel.szpos.services.data.impl;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.DataConvert;
import com.zaldarel.szpos.data.vo.CasherVO;
import com.zaldarel.szpos.data.vo.LogVO;
import com.zaldarel.szpos.orm.db.OperatingLogDB;
import com.zaldarel.szpos.orm.mapper.OperatingLogMapper;
import com.zaldarel.szpos.posbiz.BizProxy;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.data.OperatingLogService;
import com.zaldarel.szpos.services.data.req.OperatingLogReq;
import com.zaldarel.szpos.services.data.res.OperatingLogRes;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.Dates;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OperatingLogServiceImpl implements OperatingLogService {

	private static final Logger logger = LoggerFactory.getLogger(OperatingLogServiceImpl.class);

	private OperatingLogMapper logMapper;

	public OperatingLogServiceImpl() {
		this.logMapper = AppLife.getInstance().getMapper(OperatingLogMapper.class);
	}

	@Override
	public boolean saveOperatingLogs(LogVO logVo) {
		OperatingLogDB db = DataConvert.convertOperatingLogDB(logVo);
		// 设置经营信息
		AppLife life = AppLife.getInstance();
		CasherVO casher = life.getCasherVO();
		db.setOrgCode(life.getOrgCode());
		db.setPosNo(life.getPosNo());
		// When no cashier is logged in, the cashier code and name stay unset.
		if (Objects.nonNull(casher)) {
			db.setCasherCode(casher.getCasherCode());
			db.setCasherName(casher.getCasherName());
		}
		// 默认设置为未上报
		db.setStatus("N");

		logMapper.insert(db);

		return true;
	}

	@Override
	public void reportLog(int number) {

		if (AppLife.getInstance().isNetConnected()) {

			// A number of 0 means a batch of 20. If the request fails or throws, the rows keep
			// status "N" and are picked up again by a later call.
			List<OperatingLogDB> forReport = logMapper.getForReport("N", number == 0 ? 20 : number);
			if (Lists.isNotEmpty(forReport)) {
				try {
					OperatingLogReq req = new OperatingLogReq();
					forReport.forEach(dp -> req.addlog(DataConvert.convertOperatingLogVo(dp)));
					// 上报
					OperatingLogRes res = (OperatingLogRes) BizProxy.newBizApi()
							.execute(req);

					if (res.isOk()) {
						// 更新数据库
						forReport.forEach(dt -> logMapper.updateStatus(dt.getId(), "Y"));
					} else {
						logger.error("上报操作日志失败: {}", res.getMsg());
					}

				} catch (Exception e) {
					logger.error("上报操作日志异常,原因:", e);
				}
			}
		} else {
			logger.error("当前网络不可用，延迟上报操作日志");
		}

	}

	@Override
	public int deleteHistoryLog(int batchSize) {
		// keepDays comes from the device config key oprlogKeepDays, with 30 as the default. The
		// cutoff is that many days before now.
		int keepDays = Services.getInstance().getDeviceService().getDevConf().getInt("oprlogKeepDays", 30);
		int resetNum = 0;
		try {
			Date xdayDiff = Dates.Date.xdayDiff(Math.negateExact(keepDays));

			int deleteHistoryLog = logMapper.deleteHistoryLog(xdayDiff, batchSize);
			resetNum += deleteHistoryLog;

			// 按批次删除，直到某批删除数量不足一批
			while (deleteHistoryLog == batchSize) {
				deleteHistoryLog = logMapper.deleteHistoryLog(xdayDiff, batchSize);
				resetNum += deleteHistoryLog;
			}
		} catch (Exception e) {
			logger.error("删除收款机操作日志异常", e);
		}
		return resetNum;
	}

}

/*
 * Handles cashier accounts and shift handover for the POS. It looks up cashiers, salespeople and
 * authorization cards in local mapper tables, and it checks passwords with a scheme chosen by the
 * erpVendor device setting. It also builds, saves, prints and uploads shift-handover records.
 * Login stores the resulting CasherVO in AppLife, and the shift methods and getReportList read the
 * logged-in cashier back from there, so getCasher or setLoginUser must run first. Shift data flows
 * from getShiftRecordData through sortShiftRecordData into buildReceiptLines, and
 * submitShiftRecord saves records with status N before reportShiftRecord tries to upload pending
 * ones and marks each S or F.
 */
package com.zaldarel.szpos.services.data.impl;

import com.alibaba.fastjson.JSON;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.DataConvert;
import com.zaldarel.szpos.data.vo.AuthCardVO;
import com.zaldarel.szpos.data.vo.CasherPermitVO;
import com.zaldarel.szpos.data.vo.CasherVO;
import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.data.vo.SalerVO;
import com.zaldarel.szpos.data.vo.ShiftRecordVO;
import com.zaldarel.szpos.data.vo.ShiftVO;
import com.zaldarel.szpos.orm.db.AuthCardDB;
import com.zaldarel.szpos.orm.db.CasherDB;
import com.zaldarel.szpos.orm.db.CasherPermitDB;
import com.zaldarel.szpos.orm.db.SalerDB;
import com.zaldarel.szpos.orm.db.ShiftRecordDB;
import com.zaldarel.szpos.orm.mapper.AuthCardMapper;
import com.zaldarel.szpos.orm.mapper.CasherMapper;
import com.zaldarel.szpos.orm.mapper.OrderMapper;
import com.zaldarel.szpos.orm.mapper.SalerMapper;
import com.zaldarel.szpos.orm.mapper.ShiftRecordMapper;
import com.zaldarel.szpos.orm.mapper.SysLastShiftMapper;
import com.zaldarel.szpos.posbiz.BizApi;
import com.zaldarel.szpos.posbiz.BizProxy;
import com.zaldarel.szpos.posbiz.res.BaseRes;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.crm.CrmServices;
import com.zaldarel.szpos.services.data.UserService;
import com.zaldarel.szpos.services.data.req.ModifyPasswordReq;
import com.zaldarel.szpos.services.order.req.SubmitOrderReq;
import com.zaldarel.szpos.services.order.res.SubmitOrderRes;
import com.zaldarel.szpos.services.paysvc.PayService;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.HxtxPwdUtils;
import com.zaldarel.szpos.utils.ReceiptFormatter;
import com.zaldarel.szpos.utils.RhPwdUtils;
import com.zaldarel.szpos.utils.RhtPwdUtil;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.codec.Base64;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.DateTimes;
import com.zaldarel.szpos.utils.time.Dates;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 收银相关服务
 */
public class UserServiceImpl implements UserService {

	private static final Logger log = LoggerFactory.getLogger(UserServiceImpl.class);

	/**
	 * The mappers are fetched from AppLife when the service is constructed, so AppLife must
	 * already provide them by then; none of these fields is reassigned afterwards.
	 */
	private ShiftRecordMapper shiftRecordMapper = AppLife.getInstance().getMapper(ShiftRecordMapper.class);
	private CasherMapper casherMapper = AppLife.getInstance().getMapper(CasherMapper.class);
	private SalerMapper salerMapper = AppLife.getInstance().getMapper(SalerMapper.class);
	private AuthCardMapper authCardMapper = AppLife.getInstance().getMapper(AuthCardMapper.class);
	private OrderMapper orderMapper = AppLife.getInstance().getMapper(OrderMapper.class);

	/**
	 * Login returns NOT_FOUND for an unknown code. Code, id and name are copied before the
	 * password check so that a failed result still identifies the cashier, and verifyPwd fills in
	 * the failure status and message. On success the permits are attached, the session fields (POS
	 * numbers, store name, org code) are set on the built object and it becomes the current
	 * cashier in AppLife.
	 */
	@Override
	public CasherVO getCasher(String casherCode, String password) {
		CasherVO.Builder builder = CasherVO.builder();
		CasherDB casherDB = casherMapper.getCasherByCode(casherCode);
		if (Objects.isNull(casherDB)) {
			return builder.setStatus("NOT_FOUND").setMsg("该账号不存在").build();
		}
		builder.setCasherCode(casherDB.getCasherCode());
		builder.setCasherId(casherDB.getCasherId());
		builder.setCasherName(casherDB.getCasherName());

		if (!verifyPwd(casherDB, password, builder)) {
			return builder.build();
		}

		// The stored status is copied before the test, so a blocked login tells the caller which
		// status stopped it; only "A" passes.
		builder.setStatus(casherDB.getStatus());
		if (StrKit.notEquals("A", casherDB.getStatus())) {
			return builder.setMsg("用户当前状态不可使用").build();
		}
		List<CasherPermitDB> cahserPermitList = casherMapper.getCahserPermitList(casherDB.getCasherId());
		if (Lists.isNotEmpty(cahserPermitList)) {
			CasherPermitVO.Builder permitBuilder = CasherPermitVO.builder();
			// One permit builder is reused, and all six fields are overwritten on each pass before
			// build(), so no value carries over from the previous permit.
			for (CasherPermitDB cp : cahserPermitList) {
				permitBuilder.setCode(cp.getCode());
				permitBuilder.setName(cp.getName());
				permitBuilder.setType(cp.getType());
				permitBuilder.setAuthType(cp.getAuthType());
				permitBuilder.setUrl(cp.getUrl());
				permitBuilder.setPriority(cp.getPriority());
				builder.addPermit(permitBuilder.build());
			}
		}

		builder.setSignTime(DateTimes.Date.now());
		builder.setMsg("登录成功");
		CasherVO casherVO = builder.build();
		casherVO.setPosNo(AppLife.getInstance().getPosNo());
		casherVO.setErpPosNo(AppLife.getInstance().getErpPosNo());
		casherVO.setStoreName(AppLife.getInstance().getStoreInfo().getOrgName());
		casherVO.setOrgCode(AppLife.getInstance().getOrgCode());
		// From here on, the shift methods, getReportList and the permit URL placeholders read this
		// object from AppLife.
		AppLife.getInstance().setCasherVO(casherVO);

		// The cleanup runs on the async executor after the login result is ready, so its failures
		// only reach the log and never block login. With crmVendor set to hxtxcrm, a CRM token
		// query is sent first.
		AppLife.getInstance().getAsyncThreadExecutor().submit(() -> {
			try {
				DevConfVO devConfVO = Services.getInstance().getDeviceService().getDevConf();
				if (StrKit.equals(devConfVO.getConf("crmVendor"), "hxtxcrm")) {
					CrmServices.getInstance().query("getToken", "0", null);
				}

				// 清除数据过程放在异步线程中执行，不影响登录
				final int pauseOrderKeepDays = devConfVO.getInt("pauseOrderKeepDays", 0);
				// pauseOrderKeepDays defaults to 0; with 7 the call becomes xdayDiff(-7), and that
				// date is the cut-off for paused orders. negateExact throws only for
				// Integer.MIN_VALUE, and the catch below logs that.
				Date nDays = Dates.Date.xdayDiff(Math.negateExact(pauseOrderKeepDays));
				// 清除保留天数之前的挂单数据
				Services.getInstance().getPauseOrderService().cleanDataByDate(nDays);
				// 清除广告数据
				Services.getInstance().getDeviceService().cleanDevAdvData();
				// 清除图片二维码数据
				Services.getInstance().getDscMainService().cleanInvalidData();
			} catch (Exception e) {
				log.error("清除数据异常:", e);
			}
		});
		return casherVO;
	}

	/**
	 * Uses the same permit mapping as login but without the URL field, and does not touch AppLife.
	 * The map comes from CasherVO.getPermitMap, so keying and duplicate codes follow CasherVO's
	 * own rules.
	 */
	@Override
	public Map<String, CasherPermitVO> getPermitByCasherId(String casherId) {
		List<CasherPermitDB> cahserPermitList = casherMapper.getCahserPermitList(casherId);
		CasherVO.Builder builder = CasherVO.builder();
		if (Lists.isNotEmpty(cahserPermitList)) {
			CasherPermitVO.Builder permitBuilder = CasherPermitVO.builder();
			for (CasherPermitDB cp : cahserPermitList) {
				permitBuilder.setCode(cp.getCode());
				permitBuilder.setName(cp.getName());
				permitBuilder.setType(cp.getType());
				permitBuilder.setAuthType(cp.getAuthType());
				permitBuilder.setPriority(cp.getPriority());
				builder.addPermit(permitBuilder.build());
			}
		}
		return builder.build().getPermitMap();
	}

	/**
	 * An unknown code gives status NOT_FOUND with no message; otherwise the stored status is
	 * passed through unchecked, so callers must test it themselves.
	 */
	@Override
	public SalerVO getSaler(String salerCode) {
		SalerDB sData = salerMapper.getSalerByCode(salerCode);
		SalerVO.Builder builder = SalerVO.builder();
		if (sData == null) {
			return builder.setStatus("NOT_FOUND").build();
		}
		builder.setSalerId(sData.getSalerId());
		builder.setSalerCode(sData.getSalerCode());
		builder.setSalerName(sData.getSalerName());
		builder.setStatus(sData.getStatus());
		return builder.build();
	}

	/**
	 * Authorizes an action by a swiped card. The status is NOT_FOUND for a blank or unknown card
	 * or a card whose cashier is missing, the card's own status when it is not "A", "I" when the
	 * bound cashier is inactive, and "P" when that cashier lacks permitCode. Only when every check
	 * passes is the status "A", with the discount limits and authNo filled in.
	 */
	@Override
	public AuthCardVO getAuthCard(String cardNo, String permitCode) {

		final AuthCardVO.Builder builder = AuthCardVO.builder();
		if (StrKit.isBlank(cardNo)) {
			return builder.setStatus("NOT_FOUND").build();
		}
		log.info("授权卡替换字符之前：{}", cardNo);
		// Full-width and ASCII semicolons and question marks, and all spaces, are stripped.
		// replaceAll takes a regex, so the ASCII question mark is escaped while the full-width one
		// needs no escape; for example ";1234 5678?" becomes "12345678".
		cardNo = cardNo.replaceAll("；", "");
		cardNo = cardNo.replaceAll("？", "");
		cardNo = cardNo.replaceAll("\\?", "");
		cardNo = cardNo.replaceAll(" ", "");
		cardNo = cardNo.replaceAll(";", "");
		log.info("授权卡替换字符之后：{}", cardNo);
		final AuthCardDB cardDB = authCardMapper.getByCardNo(cardNo);
		if (Objects.isNull(cardDB)) {// 未找到授权卡
			return builder.setStatus("NOT_FOUND").setMsg("无此授权卡").build();
		}
		builder.setStatus(cardDB.getStatus());
		// A card with any status other than "A" skips this block and is returned with just that
		// status, no cashier and no limits.
		if (StrKit.equals("A", cardDB.getStatus())) {
			// 授权卡状态为正常
			final CasherVO.Builder cBuilder = CasherVO.builder();

			final CasherDB casherDB = casherMapper.getById(cardDB.getCasherId());
			if (Objects.isNull(casherDB)) {
				return builder.setStatus("NOT_FOUND").setMsg("该授权卡未绑定收银员").build();
			}

			if (StrKit.notEquals("A", casherDB.getStatus())) {
				return builder.setStatus("I").build();
			}

			cBuilder.setCasherCode(casherDB.getCasherCode());
			cBuilder.setCasherId(casherDB.getCasherId());
			cBuilder.setCasherName(casherDB.getCasherName());
			cBuilder.setStatus(casherDB.getStatus());
			builder.setAuthCasher(cBuilder.build());
			final CasherPermitDB cp = casherMapper.getAuthCardPermits(casherDB.getCasherId(), permitCode);
			if (Objects.isNull(cp)) {// 无此权限
				log.info("授权卡：{}，无此权限：{}", cardNo, permitCode);
				return builder.setStatus("P").setMsg("授权卡无权限").build();
			}
			builder.setStatus("A");
			// Each limit is zero when its stored text is empty. The order and item discount limits
			// go through bd(0), and the two fee limits through bd with AppLife's getAmountCot().
			builder.setMaxOrderDisc(
					StrKit.isEmpty(cardDB.getMaxOrderDisc()) ? BigDecimal.ZERO : Calculate.create(cardDB.getMaxOrderDisc()).bd(0));
			builder.setMaxOrderDiscFee(StrKit.isEmpty(cardDB.getMaxOrderDiscFee()) ? BigDecimal.ZERO : Calculate
					.create(cardDB.getMaxOrderDiscFee()).bd(AppLife.getInstance().getAmountCot()));
			builder.setMaxPluDisc(StrKit.isEmpty(cardDB.getMaxPluDisc()) ? BigDecimal.ZERO : Calculate.create(cardDB.getMaxPluDisc()).bd(0));
			builder.setMaxPluDiscFee(
					StrKit.isEmpty(cardDB.getMaxPluDiscFee()) ? BigDecimal.ZERO : Calculate.create(cardDB.getMaxPluDiscFee()).bd(AppLife.getInstance().getAmountCot()));
			builder.setAuthNo(cardDB.getAuthNo());
		}
		return builder.build();
	}

	/**
	 * Performs the same authorization as getAuthCard, but by cashier code and password. verifyPwd
	 * gets a throwaway builder, so its specific message (such as a missing key) is replaced here
	 * by a generic "PIW". The full permit list is attached even when the permitCode check fails,
	 * and on success the cashier code is used as authNo.
	 */
	@Override
	public AuthCardVO getAuthByCasher(String casherCode, String password, String permitCode) {
		final AuthCardVO.Builder builder = AuthCardVO.builder();
		final CasherDB casherDB = casherMapper.getCasherByCode(casherCode);
		if (Objects.isNull(casherDB)) {
			return builder.setStatus("NOT_FOUND").setMsg("该账号不存在").build();
		}

		if (!verifyPwd(casherDB, password, CasherVO.builder())) {
			return builder.setStatus("PIW").setMsg("账号或者密码错误").build();
		}
		if (StrKit.notEquals("A", casherDB.getStatus())) {
			return builder.setStatus("I").setMsg("用户当前状态不可使用").build();
		}

		List<CasherPermitDB> cahserPermitList = casherMapper.getCahserPermitList(casherDB.getCasherId());
		if (Lists.isNotEmpty(cahserPermitList)) {
			CasherPermitVO.Builder permitBuilder = CasherPermitVO.builder();
			for (CasherPermitDB cp : cahserPermitList) {
				permitBuilder.setCode(cp.getCode());
				permitBuilder.setName(cp.getName());
				permitBuilder.setType(cp.getType());
				permitBuilder.setAuthType(cp.getAuthType());
				permitBuilder.setUrl(cp.getUrl());
				permitBuilder.setPriority(cp.getPriority());
				builder.addPermit(permitBuilder.build());
			}
		}
		final CasherPermitDB cp = casherMapper.getAuthCardPermits(casherDB.getCasherId(), permitCode);
		if (Objects.isNull(cp)) {
			log.info("授权人：{}，无此权限：{}", casherCode, permitCode);
			return builder.setStatus("P").setMsg("无此权限").build();
		}
		final CasherVO.Builder cBuilder = CasherVO.builder();
		cBuilder.setCasherCode(casherDB.getCasherCode());
		cBuilder.setCasherId(casherDB.getCasherId());
		cBuilder.setCasherName(casherDB.getCasherName());
		cBuilder.setStatus(casherDB.getStatus());
		builder.setAuthCasher(cBuilder.build());
		builder.setStatus("A");
		builder.setAuthNo(casherCode);
		return builder.build();
	}

	/**
	 * Maps every cashier through one reused builder. All four fields are set on each pass, so
	 * nothing leaks between entries, and an empty result gives Lists.newEmptyList().
	 */
	@Override
	public List<CasherVO> getAllCashers() {
		List<CasherDB> allCashers = casherMapper.getAllCashers();
		if (Lists.isEmpty(allCashers)) {
			return Lists.newEmptyList();
		}
		final List<CasherVO> list = Lists.newList(allCashers.size());
		CasherVO.Builder builder = CasherVO.builder();
		for (final CasherDB casherDB : allCashers) {
			builder.setCasherId(casherDB.getCasherId());
			builder.setCasherCode(casherDB.getCasherCode());
			builder.setCasherName(casherDB.getCasherName());
			builder.setStatus(casherDB.getStatus());
			final CasherVO casherVO = builder.build();// 返回新对象
			list.add(casherVO);
		}
		return list;
	}

	/**
	 * Follows the same pattern as getAllCashers, chaining the four setters for each salesperson
	 * before build().
	 */
	@Override
	public List<SalerVO> getAllSalers() {
		List<SalerDB> allSalers = salerMapper.getAllSalers();
		if (Lists.isEmpty(allSalers)) {
			return Lists.newEmptyList();
		}

		final List<SalerVO> list = Lists.newList(allSalers.size());
		SalerVO.Builder builder = SalerVO.builder();
		allSalers.forEach(sale -> list.add(
				builder.setSalerId(sale.getSalerId()).setSalerCode(sale.getSalerCode()).setSalerName(sale.getSalerName()).setStatus(sale.getStatus()).build()));
		return list;
	}

	/**
	 * Returns false for an unknown code. The message verifyPwd writes goes to a discarded builder,
	 * so callers only learn pass or fail.
	 */
	@Override
	public boolean verifyPassWord(String casherCode, String password) {
		CasherDB casherDB = casherMapper.getCasherByCode(casherCode);
		if (Objects.isNull(casherDB)) {
			return false;
		}
		return verifyPwd(casherDB, password, CasherVO.builder());
	}

	/**
	 * Replaces the session cashier without any check and always returns true.
	 */
	@Override
	public boolean setLoginUser(CasherVO casherVO) {
		AppLife.getInstance().setCasherVO(casherVO);
		return true;
	}


	/**
	 * Prepares the handover screen. It always returns a fresh shift number, and it also returns
	 * the summed records for review only when shiftRecordIsPay is "Y". An exception still returns
	 * the shift number, with success false and a message. The number comes from its own
	 * buildShiftNo call and is not reused by submitShiftRecord.
	 */
	@Override
	public ShiftVO getCasherShiftRecord() {
		ShiftVO shiftVO = new ShiftVO();
		String shiftNo = buildShiftNo();
		shiftVO.setShiftNo(shiftNo);
		shiftVO.setSuccess(true);
		long startedTime = System.currentTimeMillis();
		try {
			DevConfVO devConfVO = Services.getInstance().getDeviceService().getDevConf();
			if (StrKit.equals(devConfVO.getConf("shiftRecordIsPay"), "Y")) {
				List<ShiftRecordDB> dbs = getShiftRecordData(null, shiftNo);
				if (Lists.isNotEmpty(dbs)) {
					List<ShiftRecordVO> list = new ArrayList<>(dbs.size());
					for (ShiftRecordDB rd : dbs) {
						list.add(DataConvert.convertShiftRecordVO(rd));
					}
					shiftVO.setList(list);
				}
			}
		} catch (Exception e) {
			shiftVO.setSuccess(false);
			shiftVO.setMsg("获取交班数据异常,请联系管理员！");
			log.info("获取交班数据异常:", e);
		}
		long endTime = System.currentTimeMillis();
		log.debug("getCasherShiftRecord总耗时:{}/ms", endTime - startedTime);
		return shiftVO;
	}

	/**
	 * Finds the start of the summing window. With shiftRecordSumDay "Y", it is the current date
	 * read through pattern yyyy-MM-dd, falling back to the current time if parsing fails.
	 * Otherwise it is the logged-in cashier's last shift date from the shift table, and only that
	 * path dereferences the cashier.
	 */
	private Date getLastShiftDate() {
		// 获取上次交班时间
		DevConfVO devConfVO = Services.getInstance().getDeviceService().getDevConf();
		CasherVO casher = AppLife.getInstance().getCasherVO();
		log.debug("查询最后一次交班时间");
		Date lastShiftDate = DateTimes.Date.now();
		if (StrKit.equals(devConfVO.getConf("shiftRecordSumDay"), "Y")) {
			try {
				lastShiftDate = DateTimes.Date.from(DateTimes.String.now(), "yyyy-MM-dd");
			} catch (ParseException e) {
				log.error("交班日汇总转换日期错误:", e);
			}
		} else {
			lastShiftDate = shiftRecordMapper.getShiftDateByCasherId(casher.getCasherId());
		}
		log.debug("查询最后一次交班时间完成：{}", lastShiftDate);
		return lastShiftDate;
	}

	/**
	 * Sums payments for the logged-in cashier since lastShiftDate, working that date out when it
	 * is null. shiftRecordPayChanDetail "Y" selects sumShiftRecordByCasherId; any other value
	 * selects sumShiftRecordByCasherIdByPayCode. Both receive shiftRecordSumDay. Every row is then
	 * stamped with shift number, cashier, org, POS, one shift time and status "N", and named from
	 * its pay mode.
	 */
	private List<ShiftRecordDB> getShiftRecordData(Date lastShiftDate, String shiftNo) {

		long startedTime = System.currentTimeMillis();
		CasherVO casherVO = AppLife.getInstance().getCasherVO();

		DevConfVO devConf = Services.getInstance().getDeviceService().getDevConf();
		String shiftRecordSumDay = devConf.getConf("shiftRecordSumDay");

		// 获取上次交班时间
		if (lastShiftDate == null) {
			lastShiftDate = getLastShiftDate();
		}
		// One Date is used for the whole batch, so every row of a shift carries the same shift
		// time.
		Date shiftDate = new Date();
		// 查询交班金额数据
		List<ShiftRecordDB> list = null;
		log.debug("查询交班数据");
		if (StrKit.equals(devConf.getConf("shiftRecordPayChanDetail"), "Y")) {
			list = shiftRecordMapper.sumShiftRecordByCasherId(casherVO.getCasherId(), lastShiftDate, shiftRecordSumDay);
		} else {
			list = shiftRecordMapper.sumShiftRecordByCasherIdByPayCode(casherVO.getCasherId(), lastShiftDate, shiftRecordSumDay);
		}
		log.debug("查询交班数据完成.{},{}", casherVO.getCasherId(), lastShiftDate);

		if (Lists.isNotEmpty(list)) {
			log.debug("处理交班支付方式数据");
			for (ShiftRecordDB rd : list) {
				rd.setShiftNo(shiftNo);
				rd.setCasherId(casherVO.getCasherId());
				rd.setCasherCode(casherVO.getCasherCode());
				rd.setCasherName(casherVO.getCasherName());
				rd.setOrgCode(AppLife.getInstance().getOrgCode());
				rd.setPosNo(AppLife.getInstance().getPosNo());
				rd.setShiftDate(shiftDate);

				rd.setPayCode(rd.getPayCode());
				rd.setStatus("N");
				PayModeVO payModeVo = Services.getInstance().getPayService().getPayMode(rd.getPayCode());
				if (!Objects.isNull(payModeVo)) {
					rd.setPayName(payModeVo.getPayName());
					rd.setTypeCode(payModeVo.getTypeCode());
				} else {
					rd.setPayName(rd.getPayName());
					rd.setTypeCode(rd.getPayCode());
				}
			}
			log.debug("处理交班支付方式数据完成");
		}
		long endedTime = System.currentTimeMillis();
		log.debug("getShiftRecordData总耗时：{}/ms",endedTime-startedTime);
		return sortShiftRecordData(list);
	}

	/**
	 * The shift number is org code plus POS number plus a 12-digit yyMMddHHmmss time; for example,
	 * org "S01" and POS "02" give "S0102" followed by the 12 digits. Two calls within the same
	 * second return the same number.
	 */
	private String buildShiftNo() {
		StringBuilder sb = new StringBuilder();
		sb.append(AppLife.getInstance().getOrgCode());
		sb.append(AppLife.getInstance().getPosNo());
		sb.append(DateTimes.String.from(new Date(), "yyMMddHHmmss"));
		return sb.toString();
	}

	/**
	 * Closes a shift, but refuses while getForReportCount reports unsent orders. With
	 * shiftRecordIsPay exactly "N", the figures are computed here and the submitted list is
	 * ignored. Any other value, empty included, saves the submitted records, and an empty list
	 * there skips saving and the order flag update. In both cases the receipt is stored as the
	 * cashier's last shift and an upload of up to 99 rows is tried. An exception gives success
	 * false.
	 */
	@Override
	public ShiftVO submitShiftRecord(List<ShiftRecordVO> shiftRecords) {
		// 统计交班金额,检查当前订单是否都已经上报完成

		ShiftVO shiftVO = new ShiftVO();
		long startedTime = System.currentTimeMillis();

		log.debug("统计未上报完成订单");
		int fiedOrder = orderMapper.getForReportCount();
		log.debug("统计未上报完成订单完成");
		if (fiedOrder > 0) {
			shiftVO.setMsg("订单还未上报完成,请稍后重试!");
			shiftVO.setSuccess(false);
			return shiftVO;
		}
		shiftVO.setSuccess(true);
		shiftVO.setMsg("交班完成!");

		CasherVO casherVO = AppLife.getInstance().getCasherVO();
		try {
			log.debug("收到提交交班记录数据:{}", JSON.toJSONString(shiftRecords));
			Date lastShiftDate = getLastShiftDate();
			// The order count uses the same window start as the summing below, and it is taken
			// before any order is flagged.
			shiftVO.setDealOrderCount(getDealOrderCount(lastShiftDate));
			// 判断是否交款
			if (StrKit.equals(Services.getInstance().getDeviceService().getDevConf().getConf("shiftRecordIsPay"), "N")) {// 不交款
				log.debug("未开启[交班时是否交款]功能，系统自动统计交班数据并保存!");
				log.debug("开始统计数据");
				List<ShiftRecordDB> recordDBS = getShiftRecordData(lastShiftDate, buildShiftNo());
				log.debug("统计数据完成");
				if (Lists.isNotEmpty(recordDBS)) {
					log.debug("开始保存数据");
					shiftRecordMapper.insertList(recordDBS);// 插入交班流水表
					log.debug("保存数据完成");
					List<ShiftRecordVO> list = new ArrayList<>(recordDBS.size());
					log.debug("开始转换数据");
					for (ShiftRecordDB record : recordDBS) {
						list.add(DataConvert.convertShiftRecordVO(record));
					}
					// The shift number is read from the first row, since every row was stamped
					// with the same one.
					shiftVO.setShiftNo(recordDBS.get(0).getShiftNo());
					shiftVO.setList(list);
					log.debug("转换数据完成");
					log.debug("开始构建小票");
					buildReceiptLines(shiftVO, list);
					log.debug("构建小票完成");
				}
				log.debug("修改状态");
				// Orders and value-added service orders are flagged "Y" even when no rows were
				// found.
				shiftRecordMapper.updateOrderShiftStatus(casherVO.getCasherId(), "Y");
				shiftRecordMapper.updateVasOrderShiftStatus(casherVO.getCasherId(), "Y");// 增值服务订单状态
				log.debug("修改状态完成");
				long endedTime  = System.currentTimeMillis();
				log.debug("submitShiftRecord总耗时:{}/ms",endedTime-startedTime);
			} else {
				if (Lists.isNotEmpty(shiftRecords)) {
					// 保存交班流水
					List<ShiftRecordDB> dbs = new ArrayList<>(shiftRecords.size());
					for (ShiftRecordVO vo : shiftRecords) {
						ShiftRecordDB db = DataConvert.convertShiftRecordDB(vo);
						// Submitted rows are saved as "N", the state that reportShiftRecord later
						// turns into "S" or "F".
						db.setStatus("N");
						dbs.add(db);
					}
					shiftRecordMapper.insertList(dbs);
					buildReceiptLines(shiftVO, shiftRecords);
					shiftVO.setShiftNo(shiftRecords.get(0).getShiftNo());
					shiftVO.setList(shiftRecords);
					shiftRecordMapper.updateOrderShiftStatus(casherVO.getCasherId(), "Y");
					shiftRecordMapper.updateVasOrderShiftStatus(casherVO.getCasherId(), "Y");// 增值服务订单状态
				}
			}
			// The last-shift row, keyed by cashier id, holds the shift number and the receipt
			// lines as JSON, and it is written in both branches.
			SysLastShiftMapper lastShiftMapper = AppLife.getInstance().getMapper(SysLastShiftMapper.class);
			String lastReceipt = JSON.toJSONString(shiftVO.getReceiptLines());
			lastShiftMapper.saveOrUpdate(AppLife.getInstance().getCasherVO().getCasherId(), shiftVO.getShiftNo(), lastReceipt);
			// Upload errors are caught here, so a saved shift is still reported as done.
			try {
				reportShiftRecord(99);
			} catch (Exception e) {

				log.error("上报交班流水异常：", e);
			}
			return shiftVO;
		} catch (Exception e) {
			log.error("提交交班记录异常, 数据：{}, 异常:", JSON.toJSONString(shiftRecords), e);
			shiftVO.setSuccess(false);
			shiftVO.setMsg("保存交班数据异常,请联系管理员!");
			return shiftVO;
		}

	}

	private Integer getDealOrderCount(Date date) {
		return orderMapper.seleceDealOrderCount(date);
	}

	/**
	 * 排序
	 */
	private List<ShiftRecordDB> sortShiftRecordData(List<ShiftRecordDB> list) {
		if (Lists.isEmpty(list)) {
			return list;
		}
		list.sort(Comparator.comparing(ShiftRecordDB::getTypeCode));
		// 按支付方式分组，如果该方式配置了优惠方式，将优惠方式排在其后
		PayService payService = Services.getInstance().getPayService();

		Map<String, List<ShiftRecordDB>> oldMap = list.stream().collect(Collectors.groupingBy(ShiftRecordDB::getPayCode));
		LinkedHashMap<String, List<ShiftRecordDB>> newMap = new LinkedHashMap<>();
		oldMap.keySet().forEach(j -> {
			List<ShiftRecordDB> shiftRecordVOS = oldMap.get(j);
			newMap.put(j, shiftRecordVOS);
			PayModeVO payModeVO = payService.getPayMode(j);
			if (payModeVO != null) {
				String payCode = payModeVO.getParam("disc_pay_mode");
				List<ShiftRecordDB> temp = oldMap.get(payCode);
				if (Lists.isNotEmpty(temp)) {
					newMap.remove(payCode);
					newMap.put(payCode, temp);
				}
			}

		});
		List<ShiftRecordDB> sortedList = new ArrayList<>();
		newMap.values().forEach(sortedList::addAll);
		return sortedList;
	}

	/**
	 * Builds the handover receipt. Rows whose pay mode is unknown, or whose isShiftRecordReceipt
	 * parameter is anything other than empty or "Y", are left off, and the totals cover only the
	 * printed rows. list must be non-empty because its first row is passed as shiftRecord, and
	 * both callers only call this with rows.
	 */
	private void buildReceiptLines(ShiftVO shiftVO, List<ShiftRecordVO> list) {

		Map<String, Object> pMap = new HashMap<>();
		DevConfVO devConf = Services.getInstance().getDeviceService().getDevConf();
		List<ShiftRecordVO> list2 = new ArrayList<>(list.size());
		// 打印小票时，支付方式需要过滤一下
		if (Lists.isNotEmpty(list)) {
			for (ShiftRecordVO shiftRecordVO : list) {
				PayModeVO payMode = PayService.getInstance().getPayMode(shiftRecordVO.getPayCode());
				if(payMode != null){
					String isShowReceipt = payMode.getParam("isShiftRecordReceipt");
					if(StrKit.isEmpty(isShowReceipt) || StrKit.equals(isShowReceipt, "Y")){// 无配置时默认打印
						list2.add(shiftRecordVO);
					}
				}
			}
		}

		Calculate totalFee = Calculate.create(0);
		Calculate actualFee = Calculate.create(0);
		// 判断是否显示支付渠道明细
		if (Lists.isNotEmpty(list2)) {
			if (!StrKit.equals(devConf.getConf("shiftRecordPayChanDetail"), "Y")) {// 不显示支付渠道明细，改为统计每种支付方式金额
				// Without channel detail, rows sharing a pay code are combined by
				// ShiftRecordVO.merge into one line each, in the map's iteration order, and the
				// totals are summed over those lines.
				Map<String, ShiftRecordVO> map = list2.stream()
						.collect(Collectors.toMap(ShiftRecordVO::getPayCode, Function.identity(), ShiftRecordVO::merge));
				list2 = map.values().stream().collect(Collectors.toList());
				for (ShiftRecordVO record : list2) {
					totalFee.add(record.getTotalFee());
					actualFee.add(record.getActualFee());
				}
			} else {

				// Merging works on clones, so payCodeTotalFeeMap is built without passing the
				// printed rows themselves into merge.
				List<ShiftRecordVO> cloneList = new ArrayList<>(list2.size());
				for (ShiftRecordVO record : list2) {
					cloneList.add(record.clone());
				}
				Map<String, ShiftRecordVO> payCodeTotalFeeMap =
						cloneList.stream().collect(Collectors.toMap(ShiftRecordVO::getPayCode, Function.identity(), ShiftRecordVO::merge));
				String olPayCode = "";
				// Puts a total line before each pay code that has more than one row and indents
				// its detail rows. Rows of one code must be adjacent, as sortShiftRecordData
				// leaves them. Fees are summed from detail rows only, since next() never returns
				// the inserted line. Example: cash, WX-a and WX-b, with both WX rows under code
				// WX, become cash, the WX total, "    WX-a" and "    WX-b".
				for (ListIterator<ShiftRecordVO> shiftRecordListIterator = list2.listIterator(); shiftRecordListIterator.hasNext();) {
					ShiftRecordVO record = shiftRecordListIterator.next();
					totalFee.add(record.getTotalFee());
					actualFee.add(record.getActualFee());

					// A row that continues the previous group is indented and its code blanked, so
					// the lookup below finds nothing for "" and no second header appears.
					if (record.getPayCode().equals(olPayCode)) {
						record.setPayName("    " + record.getPayName());
						record.setPayCode("");
					}

					ShiftRecordVO totalFeeRecord = payCodeTotalFeeMap.get(record.getPayCode());
					if (totalFeeRecord != null) {
						// Removing the entry means a pay code gets its header only once.
						payCodeTotalFeeMap.remove(totalFeeRecord.getPayCode());// 支付方式汇总去除
						final long count = list2.stream().filter(item -> totalFeeRecord.getPayCode().equals(item.getPayCode())).count();
						if (count > 1) {
							// previous() steps back over the current row, add() inserts the total
							// line before it, and next() below moves past the same row again.
							shiftRecordListIterator.previous();
							PayModeVO payModeVO = PayService.getInstance().getPayMode(totalFeeRecord.getPayCode());
							ShiftRecordVO shiftRecordVO = new ShiftRecordVO();
							// Only rows with a known pay mode reach this point after the filter
							// above, so this lookup is for one of those codes.
							shiftRecordVO.setPayName(payModeVO.getPayName());// 使用名称去显示
							shiftRecordVO.setPayCode(payModeVO.getPayCode());
							shiftRecordVO.setTotalFee(totalFeeRecord.getTotalFee());
							shiftRecordVO.setActualFee(totalFeeRecord.getActualFee());
							shiftRecordListIterator.add(shiftRecordVO);

							// 记录当前明细的支付方式
							olPayCode = record.getPayCode();
							record.setPayName("    " + record.getPayName());
							record.setPayCode("");

							shiftRecordListIterator.next();

						}

					}

				}

			}
			shiftVO.setActualFee(actualFee.bd());
			shiftVO.setTotalFee(totalFee.bd());
		}
		pMap.put("store", AppLife.getInstance().getStoreInfo());
		pMap.put("shiftRecordList", list2);// 打印之前判断是否配置的某种交款明细需要打印
		pMap.put("shiftRecord", list.get(0));
		pMap.put("shiftVo", shiftVO);

		// The "SH" template comes from AppLife and is rendered with the keys store,
		// shiftRecordList, shiftRecord and shiftVo.
		String template = AppLife.getInstance().getOtherReceipt("SH");
		List<String> lines = ReceiptFormatter.format(template, pMap, "String");

		shiftVO.setReceiptLines(lines);
	}

	/**
	 * Chooses the check by the erpVendor setting, which defaults to an empty string. rhterp
	 * md5-hashes the lower-cased code plus the password, upper-cases the result and passes it to
	 * encryptByMd5. hxtx encrypts with pwdDesKey, and rherp encrypts the password plus rhPwdSalt
	 * with rhPwdKey. Any other value uses encrypt with a fixed salt and key. The result is
	 * compared with the stored password. A failure writes "PIW" (wrong password) or "I" (key or
	 * salt not configured) with a message into the builder; on success the builder is left
	 * untouched.
	 */
	public Boolean verifyPwd(CasherDB casherDB, String password, CasherVO.Builder builder) {
		
		
		DevConfVO devConfVO = Services.getInstance().getDeviceService().getDevConf();
		
		switch (devConfVO.getConf("erpVendor", "")) {
		case "rhterp":
			String pwd = RhtPwdUtil.md5(casherDB.getCasherCode().toLowerCase() + password);
			String rhPwd = RhtPwdUtil.encryptByMd5(pwd.toUpperCase());
			if (StrKit.notEquals(casherDB.getPassword(), rhPwd)) {
				builder.setStatus("PIW").setMsg("密码错误");
				return false;
			}
			break;
		case "hxtx":
			// 核心天下密码加密解密键值
			String key = devConfVO.getConf("pwdDesKey");
			if (StrKit.isBlank(key)) {
				builder.setStatus("I").setMsg("密码校验失败，未配置密码加密密钥");
				return false;
			}
			String hxtxPwd = HxtxPwdUtils.enCrypt(password, key);
			if (StrKit.notEquals(casherDB.getPassword(), hxtxPwd)) {
				builder.setStatus("PIW").setMsg("密码错误");
				return false;
			}
			break;
		case "rherp":
			String rhKey = devConfVO.getConf("rhPwdKey");
			String rhSalt = devConfVO.getConf("rhPwdSalt");
			if (StrKit.isBlank(rhKey)) {
				builder.setStatus("I").setMsg("密码校验失败，未配置密码加密密钥");
				return false;
			}
			if (StrKit.isBlank(rhSalt)) {
				builder.setStatus("I").setMsg("密码校验失败，未配置密码盐值");
				return false;
			}
			String rhsPwd = null;
			try {
				rhsPwd = RhPwdUtils.encrypt(password + rhSalt, rhKey);
			} catch (Exception e) {
			}
			if (StrKit.notEquals(casherDB.getPassword(), rhsPwd)) {
				builder.setStatus("PIW").setMsg("密码错误");
				return false;
			}
			break;
		default:
			try {// 密码加盐后加密
				password = encrypt(password + "PWD_SALT_PLACEHOLDER", "PWD_KEY_PLACEHOLDER");
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (StrKit.notEquals(casherDB.getPassword(), password)) {
				builder.setStatus("PIW").setMsg("密码错误");
				return false;
			}
		}
		
		return true;
	}
	
	
	
	

	/**
	 * The key needs at least 8 characters, and only the first 8 are used. They must be one byte
	 * each in UTF-8, because the same bytes serve as the IV and DES in CBC mode rejects an IV that
	 * is not 8 bytes. Using the key as the IV makes equal input give equal output, which the
	 * stored-password comparisons depend on.
	 */
	public String encrypt(String text, String key) throws Exception {

		if (key.length() < 8) {
			throw new IllegalArgumentException("Key must be at least 8 characters long");
		}

		// Extract first 8 characters of the key
		byte[] keyBytes = key.substring(0, 8).getBytes("UTF-8");

		// Create DES key specification
		SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "DES");

		// Create IV parameter (using first 8 bytes of key)
		IvParameterSpec iv = new IvParameterSpec(keyBytes);

		// Initialize cipher for encryption
		Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);

		// Encrypt the text
		byte[] encryptedBytes = cipher.doFinal(text.getBytes("UTF-8"));

		// Return Base64 encoded result
		return Base64.getEncoder().encodeToString(encryptedBytes);
	}

	/**
	 * Uploads pending shift rows when the network is up. A size of 0 means a batch of 20, and any
	 * other value goes to getForReport unchanged. Each row is sent as a SubmitOrderReq with sale
	 * type SHIFT, the shift number as order number and the row's JSON as body. It is marked "S" on
	 * an OK response, otherwise "F" with the response or exception message, and saved at once, so
	 * one failure does not stop the batch.
	 */
	@Override
	public void reportShiftRecord(int size) {
		// 判断网络是否连接，没连接就退出
		if (!AppLife.getInstance().isNetConnected()) {
			return;
		}
		List<ShiftRecordDB> forReport = shiftRecordMapper.getForReport(size == 0 ? 20 : size);
		if (Lists.isEmpty(forReport)) {
			return;
		}
		BizApi bizApi = BizProxy.newBizApi();
		for (ShiftRecordDB order : forReport) {
			SubmitOrderReq submitOrderReq = new SubmitOrderReq();
			submitOrderReq.setOrderNo(order.getShiftNo());
			submitOrderReq.setSaleType("SHIFT");
			submitOrderReq.setOrder(JSON.toJSONString(order));
			try {
				// The cast expects BizApi to answer a SubmitOrderReq with a SubmitOrderRes; a
				// ClassCastException lands in the catch and marks the row "F".
				SubmitOrderRes submitOrderRes = (SubmitOrderRes) bizApi.execute(submitOrderReq);
				if (submitOrderRes.isOk()) {
					order.setStatus("S");
					order.setMsg("上报完成");
					log.debug("上报交班流水完成：{}", order.getShiftNo());
				} else {
					order.setStatus("F");
					order.setMsg(submitOrderRes.getMsg());
					log.error("上报交班流水失败：{}, {}", order.getShiftNo(), submitOrderRes.getMsg());
				}
			} catch (Exception e) {
				log.error("上报交班流水异常：{}", order.getShiftNo(), e);
				order.setStatus("F");
				order.setMsg(e.getMessage());
			}
			shiftRecordMapper.updateById(order);
		}
	}

	/**
	 * The id must belong to a stored cashier, because the result of getById is used without a null
	 * check.
	 */
	@Override
	public CasherVO getCaherById(String casherId) {
		CasherDB casherDB = casherMapper.getById(casherId);
		CasherVO.Builder builder = CasherVO.builder();
		builder.setCasherId(casherDB.getCasherId());
		builder.setCasherCode(casherDB.getCasherCode());
		builder.setCasherName(casherDB.getCasherName());
		builder.setStatus(casherDB.getStatus());

		return builder.build();
	}

	/**
	 * The order of steps matters. Network, non-empty new password and old password are checked
	 * locally first, then the ERP change is requested. Only after the ERP accepts is the local
	 * password rewritten, with the same vendor scheme verifyPwd uses, and saved. If the ERP
	 * refuses, its message is returned with status "PIW" and nothing local changes; success
	 * returns status "S".
	 */
	@Override
	public CasherVO modifyPassWord(String casherCode, String oldPwd, String newPwd) {
		CasherVO.Builder res = CasherVO.builder();
		if (!AppLife.getInstance().isNetConnected()) {
			return res.setStatus("PIW").setMsg("网络异常,请检查网络！").build();
		}
		if (StrKit.isEmpty(newPwd)) {
			return res.setStatus("PIW").setMsg("修改密码不能为空！").build();
		}
		CasherDB casherDB = casherMapper.getCasherByCode(casherCode);
		if (Objects.isNull(casherDB)) {
			return res.setStatus("NOT_FOUND").setMsg("该账号不存在").build();
		}
		if (!verifyPwd(casherDB, oldPwd, res)) {
			return res.build();
		}
		// 修改ERP密码
		ModifyPasswordReq modifyPasswordReq = new ModifyPasswordReq();
		modifyPasswordReq.setUserCode(casherCode);
		modifyPasswordReq.setOriPass(oldPwd);
		modifyPasswordReq.setNewPass(newPwd);
		BaseRes bres = BizProxy.newBizApi().execute(modifyPasswordReq);
		if (bres.isOk()) {
			DevConfVO devConfVO = Services.getInstance().getDeviceService().getDevConf();
			switch (devConfVO.getConf("erpVendor", "")) {
			case "rhterp":
				String pwd = RhtPwdUtil.md5(casherDB.getCasherCode().toLowerCase() + newPwd);
				String rhPwd = RhtPwdUtil.encryptByMd5(pwd.toUpperCase());
				casherDB.setPassword(rhPwd);
				break;
			case "hxtx":
				// 核心天下密码加密解密键值
				String key = devConfVO.getConf("pwdDesKey");
				if (StrKit.isBlank(key)) {
					return res.setStatus("I").setMsg("密码校验失败，未配置密码加密密钥").build();
				}
				// The hxtx and rherp branches check the old password again with the same scheme
				// before writing the new value.
				String oPwd = HxtxPwdUtils.enCrypt(oldPwd, key);
				if (StrKit.notEquals(casherDB.getPassword(), oPwd)) {
					return res.setStatus("PIW").setMsg("密码错误").build();
				}
				casherDB.setPassword(HxtxPwdUtils.enCrypt(newPwd, key));
				break;
			case "rherp":
				String rhKey = devConfVO.getConf("rhPwdKey");
				String rhSalt = devConfVO.getConf("rhPwdSalt");
				if (StrKit.isBlank(rhKey)) {
					return res.setStatus("I").setMsg("密码校验失败，未配置密码加密密钥").build();
				}
				if (StrKit.isBlank(rhSalt)) {
					return res.setStatus("I").setMsg("密码校验失败，未配置密码盐值").build();
				}
				String rhsPwd = null;
				try {
					rhsPwd = RhPwdUtils.encrypt(oldPwd + rhSalt, rhKey);
				} catch (Exception e) {
				}
				if (StrKit.notEquals(casherDB.getPassword(), rhsPwd)) {
					return res.setStatus("PIW").setMsg("密码错误").build();
				}
				String encList = null;
				try {
					encList = RhPwdUtils.encrypt(newPwd + rhSalt, rhKey);
				} catch (Exception e) {
				}
				// A null or empty result from encrypting the new password is returned as an error
				// instead of being stored.
				if (StrKit.isEmpty(encList)) {
					return res.setStatus("PIW").setMsg("新密码加密出错").build();
				}
				casherDB.setPassword(encList);
				break;

			default:
				String newPwdEncrypt;
				try {
					newPwdEncrypt = encrypt(newPwd + "PWD_SALT_PLACEHOLDER", "PWD_KEY_PLACEHOLDER");
				} catch (Exception e) {
					return res.setStatus("PIW").setMsg("新密码加密出错").build();
				}
				casherDB.setPassword(newPwdEncrypt);
			}
			this.casherMapper.saveOrUpdate(casherDB);
			return res.setStatus("S").setMsg("修改密码成功!").build();
		}
		return res.setStatus("PIW").setMsg(bres.getMsg()).build();
	}

	/**
	 * Lists the report entries under the current cashier's viewReport permission, which must exist
	 * because its permitId is read directly. Entries are kept once per code in first-seen order,
	 * and a later duplicate only lowers the kept entry's authType when its own compares smaller.
	 * The [orgCode], [casherId], [casherCode], [posNo] and [erpPosNo] placeholders in a URL take
	 * the session values; for example, "report?org=[orgCode]" with org "S01" becomes
	 * "report?org=S01".
	 */
	@Override
	public List<CasherPermitVO> getReportList() {
		CasherPermitDB p = casherMapper.getAuthCardPermits(AppLife.getInstance().getCasherVO().getCasherId(), "viewReport");
		List<CasherPermitDB> dbs = casherMapper.getReportListByParentId(AppLife.getInstance().getCasherVO().getCasherId(), p.permitId);
		Map<String, CasherPermitVO> map = new HashMap<>();
		List<CasherPermitVO> list = new ArrayList<>();
		if (Lists.isNotEmpty(dbs)) {
			CasherPermitVO.Builder permitBuilder = CasherPermitVO.builder();
			for (CasherPermitDB db : dbs) {
				permitBuilder.setCode(db.getCode());
				permitBuilder.setName(db.getName());
				permitBuilder.setType(db.getType());
				permitBuilder.setAuthType(db.getAuthType());
				permitBuilder.setUrl(db.getUrl());
				// The reused builder gets the raw URL first, so a row without a URL does not
				// inherit the previous row's rewritten one.
				permitBuilder.setPriority(db.getPriority());
				CasherPermitVO tempVo = map.get(db.getCode());
				if (StrKit.isNotEmpty(db.getUrl())) {
					final String url = db.getUrl().replaceAll("\\[orgCode]", AppLife.getInstance().getOrgCode())
							.replaceAll("\\[casherId]", AppLife.getInstance().getCasherVO().getCasherId())
							.replaceAll("\\[casherCode]", AppLife.getInstance().getCasherVO().getCasherCode())
							.replaceAll("\\[posNo]", AppLife.getInstance().getCasherVO().getPosNo())
							.replaceAll("\\[erpPosNo]", AppLife.getInstance().getCasherVO().getErpPosNo());
					permitBuilder.setUrl(url);
				}
				if (Objects.isNull(tempVo)) {
					CasherPermitVO cp = permitBuilder.build();
					map.put(db.getCode(), cp);
					list.add(cp);
				} else if (db.getAuthType().compareTo(tempVo.getAuthType()) < 0) {
					tempVo.changeAuthType(db.getAuthType());
				}
			}
		}
		return list;
	}
}

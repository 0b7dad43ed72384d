/*
 * Loads a point-exchange order by bill number, lists its gift lines with the member's points, and
 * sends a refund on confirmation. The constructor starts getOrderInfo, which inside an Rx
 * Observable composed with RxUtils.schedulersTransformer queries the exchange record, then the
 * member, then the detail lines. The consumer rebuilds listGift for display and giftPluList for
 * the refund payload from the same details, then recomputes totals with countTotalFee.
 * sureOnClickCommand builds its request from vip, oldBillNo, planid and giftPluList, so it relies
 * on that query having filled them. The loading flag keeps the confirm command from starting while
 * a request is running.
 */
package com.zaldarel.szpos.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.R;
import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.PointExchangeDetailVO;
import com.zaldarel.szpos.data.vo.PointExchangePluVO;
import com.zaldarel.szpos.data.vo.PointExchangeRecordVO;
import com.zaldarel.szpos.data.vo.PointExchangeVO;
import com.zaldarel.szpos.databinding.DialogVipScoreRefundBinding;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.crm.CrmRes;
import com.zaldarel.szpos.services.crm.CrmService;
import com.zaldarel.szpos.services.crm.hxtx.obj.res.PointExchangeRes;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SZPrinter;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.ListViewer;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.viewmodel.vip.GiftTradeRefundItemViewModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 积分兑换退款弹框：按单号查询出物品列表，确认后退款，成功后关闭弹框
 *
 */
public class VipScoreTradeRefundDialog extends BaseDialog {
	/**
	 * 商品列表
	 */
	private List<PointExchangePluVO> giftPluList = new ObservableArrayList<>();
	/**
	 * 当前定义的会员
	 */
	public ObservableField<VipVO> vip = new ObservableField<>();
	/**
	 * 积分总额
	 */
	public ObservableField<BigDecimal> scoreTotal = new ObservableField<>(BigDecimal.ZERO);
	/**
	 * 兑换积分
	 */
	public ObservableField<BigDecimal> scoreNeeded = new ObservableField<>(BigDecimal.ZERO);
	/**
	 * 剩余积分
	 */
	public ObservableField<BigDecimal> scoreBalance = new ObservableField<>(BigDecimal.ZERO);
	/**
	 * 单号
	 */
	public ObservableField<String> billNo = new ObservableField<>();
	/**
	 * 防抖
	 */
	public ObservableBoolean loading = new ObservableBoolean(false);
	
	/**
	 * 原积分兑换单流水
	 */
	private String oldBillNo = null;
	/**
	 * Project code of the queried exchange record; it is sent as the plan id of the refund
	 * request.
	 */
	private String planid = null;
	public final ObservableList<GiftTradeRefundItemViewModel> listGift = new ObservableArrayList<>();
	/**
	 * oddPos alternates by position: indexes 0, 2, 4 get true and 1, 3, 5 get false.
	 */
	public final ItemBinding<GiftTradeRefundItemViewModel> itemBindingListGift = ItemBinding.of((itemBinding, position, item) -> {
		itemBinding.bindExtra(BR.oddPos, position % 2 == 0);
		itemBinding.set(BR.item, R.layout.item_score_trade_refund);
	});
	
	public VipScoreTradeRefundDialog(Context context, String orderBillNo) {
		super(context, R.style.FullScreenDialog);
        binding = DialogVipScoreRefundBinding.inflate(LayoutInflater.from(context));
		binding.setDialog(this);
        setContentView(binding.getRoot());
        // Buttons that left and right keys move focus between.
        viewBtn = new View[]{ 
        		binding.btnBack, 
        		binding.btnSure 
        };
        cancelable(false);
        getOrderInfo(orderBillNo);
	}

	private void getOrderInfo(String orderBillNo) {
		// The bill number is shown at once, before the query answers.
		billNo.set(orderBillNo);
        // Set before the query so sureOnClickCommand ignores confirms until a consumer clears it.
        loading.set(true);
        Observable.create(new ObservableOnSubscribe<List<PointExchangeDetailVO>>() {
            @Override
            public void subscribe(ObservableEmitter<List<PointExchangeDetailVO>> emitter) throws Exception {
            	//按单号查询兑换单
            	PointExchangeRecordVO query = new PointExchangeRecordVO();
            	query.setBillNo(orderBillNo);
            	query.setVipCode(null);
            	// Only the bill number and the current store's org code filter the query; the
            	// member code is left null.
            	query.setOrgCode(AppLife.getInstance().getStoreInfo().getOrgCode());
            	CrmService crmService = Services.getInstance().getCrmService();
            	CrmRes<List<PointExchangeRecordVO>> res1 = crmService.queryPointExchangeRecords(query, null, null);
            	if(res1 != null) {
            		if(res1.isSuccess()) {
            			List<PointExchangeRecordVO> data = res1.getData();
                        // Exactly one record must come back; zero or several records emit nothing
                        // and show no tip.
                        if(Lists.isNotEmpty(data) && data.size() == 1) {
                        	PointExchangeRecordVO exchange = data.get(0);
                        	if(exchange != null) {
	                        	planid = exchange.getPrjcode();
	                        	// Kept for the refund request, which passes it as setOldBillNo.
	                        	oldBillNo = exchange.getOldBillno();
	                        	//查询会员信息
	                        	CrmRes<List<VipVO>> resVip = crmService.query(exchange.getVipCode(), "0", null);
	                        	if(resVip != null) {
	                        		if(resVip.isSuccess()) {
	                        			List<VipVO> vips = resVip.getData();
	                        			if(vips != null && vips.size() == 1) {
	                        				VipVO vip = vips.get(0);
	                        				if(vip != null) {
	                        					// The member's current points feed scoreBalance in
	                        					// countTotalFee.
	                        					scoreTotal.set(vip.getVipJf());
	                        					VipScoreTradeRefundDialog.this.vip.set(vip);
	                        				}
	                        			} else {
	                        				autoTip("没有查到对应会员", APPConstance.NoticeIcon.ERR);
	                        			}
	                        		} else {
	                        			autoTip(resVip.getMsg(), APPConstance.NoticeIcon.ERR);
	                        		}
	                        	}
	                        	
	                        	//查询兑换详情
	                        	CrmRes<List<PointExchangeDetailVO>> res2 = crmService.queryPointExchangeDetails(exchange.getBillNo());
	                        	if(res2 != null) {
	                        		if(res2.isSuccess()) {
	                        			List<PointExchangeDetailVO> list2 = res2.getData();
					                    if(list2 != null) {
					                    	// Null detail data is not emitted, so the consumer is
					                    	// not called for it.
					                    	emitter.onNext(list2);
					                    }
	                        		} else {
	                        			autoTip(res2.getMsg(), APPConstance.NoticeIcon.ERR);
	                        		}
	                        	}
	                        }
                        }
            		} else {
            			autoTip(res1.getMsg(), APPConstance.NoticeIcon.ERR);
            		}
            	}
            	
                // Completion is signalled whether or not a list was emitted.
                emitter.onComplete();
            }
        }).compose(RxUtils.schedulersTransformer())
        .subscribe(new Consumer<List<PointExchangeDetailVO>>() {
            @Override
            public void accept(List<PointExchangeDetailVO> details) throws Exception {
                loading.set(false);
                // Both lists are cleared so a repeated query does not append duplicates.
                listGift.clear();
                giftPluList.clear();
                if(details != null && !details.isEmpty()) {
                	for(PointExchangeDetailVO detail : details) {
                		// Null details are skipped in both lists, so listGift and giftPluList stay
                		// index-aligned.
                		if(detail == null) {
                			continue;
                		}
                		listGift.add(new GiftTradeRefundItemViewModel(detail));
                		
                		PointExchangePluVO pluVO = new PointExchangePluVO();
                		pluVO.setGiftCode(detail.getGiftCode());
                		pluVO.setGiftName(detail.getGiftName());
                		pluVO.setGiftPoint(detail.getGiftPoint());
                		// Serial numbers count from 1 in list order: the first line gets 1, the
                		// third gets 3.
                		pluVO.setSerialNo(giftPluList.size() + 1);
                		pluVO.setCount(Calculate.create(detail.getGiftCount()).iv());
                		pluVO.setTotalPoint(detail.getPointTotal());
                		giftPluList.add(pluVO);
                	}
                }
                // Recomputes totals and selects the last line of the fresh list.
                countTotalFee(true);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                loading.set(false);
                // The error path recomputes totals from whatever listGift already holds, since it
                // is not cleared here.
                countTotalFee(true);
                autoTip(getStr(R.string.tip_query_order_failed), APPConstance.NoticeIcon.ERR);
                logger.error("积分兑换退货时，查询明细异常", throwable);
            }
        });
	}
	
	private DialogVipScoreRefundBinding binding;
	private View[] viewBtn;

	@Override
	public View defaultFocusView() {
		// The back button takes focus first, so an accidental confirm key does not start a refund.
		return binding.btnBack;
	}
	
	/**
	 * On success the result dialog opens and this dialog closes; on failure this dialog stays open
	 * so the refund can be retried.
	 */
	private void showResultDialog(boolean suc, String msg, ConfirmDialog.OnConfirmListener onConfirmListener) {
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), suc,
        		getStr(suc ? R.string.tip_score_trade_refund_suc : R.string.tip_score_trade_refund_error),
        		msg,
        		getStr(R.string.confirm), 
        		null, onConfirmListener);
        confirmDialog.show();
        if(suc) {
        	dismiss();
        }
    }
	
	/**
	 * 统计兑换积分及剩余积分
	 * @param selectLast 是否选中最后一项
	 */
	private void countTotalFee(boolean selectLast) {
		// Reset first so an empty list leaves the needed total at zero.
		scoreNeeded.set(BigDecimal.ZERO);
		if(Lists.isNotEmpty(listGift)) {
			if(selectLast) {
				select(listGift.size()-1);
			}
			Calculate sendFee = Calculate.create(BigDecimal.ZERO);
			for(GiftTradeRefundItemViewModel vm : listGift) {
				if(vm == null) {
					continue;
				}
				sendFee.add(vm.getTotalBD());
			}
			// Sum of every non-null line's getTotalBD, passed through bd(2).
			scoreNeeded.set(sendFee.bd(2));
		}
		
		// The refunded points are added to the member's total, not subtracted: a total of 500 and
		// lines worth 120 give a balance of 620.
		scoreBalance.set(Calculate.create(scoreTotal.get()).add(scoreNeeded.get()).bd());
    }
	
	///////////////////////////////////////////////////////////////////////////
    // 点击命令
    ///////////////////////////////////////////////////////////////////////////
    /**
     * 确认退款
     */
    public BindingCommand sureOnClickCommand = new BindingCommand(() -> {
    	// Confirm is silently ignored without a bill number, at least one gift line and a loaded
    	// member.
    	if(TextUtils.isEmpty(billNo.get()) || listGift.isEmpty() || vip.get() == null) {
			return;
		}
    	// Blocks a second submit while the order query or an earlier refund is still in flight.
    	if(loading.get()) {
        	return;
        }
    	loading.set(true);
    	
    	//发起请求
        Observable.create(new ObservableOnSubscribe<CrmRes<PointExchangeRes>>() {
            @Override
            public void subscribe(ObservableEmitter<CrmRes<PointExchangeRes>> emitter) throws Exception {
            	PointExchangeVO pointExchangeVO = new PointExchangeVO();
            	pointExchangeVO.setVip(vip.get());
            	pointExchangeVO.setOldBillNo(oldBillNo);
            	pointExchangeVO.setGiftList(giftPluList);
            	pointExchangeVO.setPlanId(planid);
            	pointExchangeVO.setChangeDate(new Date());
                // A null response becomes an error, so the error consumer resets loading; the
                // return keeps onComplete from following onError.
                CrmRes<PointExchangeRes> res = Services.getInstance().getCrmService().pointExchangeRefund(pointExchangeVO);
                if (res != null) {
                    emitter.onNext(res);
                } else {
                    emitter.onError(new IllegalStateException("积分兑换退货无返回"));
                    return;
                }
                emitter.onComplete();
            }
        }).compose(RxUtils.schedulersTransformer())
        .subscribe(new Consumer<CrmRes<PointExchangeRes>>() {
            @Override
            public void accept(CrmRes<PointExchangeRes> result) throws Exception {
                loading.set(false);
                // Success needs both the success flag and non-null data; anything else goes to the
                // failure dialog with the server message.
                if (result.isSuccess() && result.getData() != null) {
                	PointExchangeRes data = result.getData();
                	// The absolute value is used so a negative reducePoint still reads as a
                	// positive returned amount, for example -120 shows as 120.
                	String msg = "退回" + Formatter.bdNoZero(Formatter.abs(data.getReducePoint())) + "积分，剩余" 
                			+ Formatter.bdNoZero(data.getTotalPoint()) + "积分";
                	// This dismisses the refund dialog, but printing and the refresh message below
                	// still run in the same callback.
                	showResultDialog(true, msg, null);
                	
                    // A receipt is printed only when the response carries lines; a print failure
                    // is logged and shown as a tip without undoing the refund.
                    List<String> receipt = data.getReceiptLines();//打印小票
                    if(Lists.isNotEmpty(receipt)) {
                    	SZPrinter.printStr(receipt, true, (done, msg2) -> {
                            if (!done) {
                                logger.error("积分换购退货后小票打印失败：{}", msg2);
                                autoTip(msg2);
                            }
                        });
                    }
                    
                    // Broadcasts the refresh tag with no payload to whatever is registered for it.
                    Messenger.getDefault().sendNoMsg("DEAL_REFRESH_SERIAL_NO");
                } else {
                	showResultDialog(false, result.getMsg(), null);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                loading.set(false);
                //刷新界面
                countTotalFee(true);
                autoTip(getStr(R.string.tip_refund_failed), APPConstance.NoticeIcon.ERR);
                logger.error("积分兑换退货异常", throwable);
            }
        });
	});
    /**
     * 关闭
     */
    public BindingCommand closeOnClickCommand = new BindingCommand(() -> {
    	dismiss();
	});
    
    ///////////////////////////////////////////////////////////////////////////
    // 按键
    ///////////////////////////////////////////////////////////////////////////
	@Override
	public void keySure() {
		super.keySure();
		// Runs the base key handling before the refund command.
		sureOnClickCommand.execute();
	}

	@Override
	public void keyBack() {
		// Back closes without refunding.
		closeOnClickCommand.execute();
	}
	
	@Override
	public void keyUp() {
		selectItem(false);
	}
	
	@Override
	public void keyDown() {
		selectItem(true);
	}
	
	/**
     * 上下移动列表中的选中项，并滚动到该位置
     *
     * @param action2second 是否向下移动
     */
    private void selectItem(boolean action2second) {
        // Moving only happens with more than one line; focus returns to the back button after each
        // move.
        if (listGift.size() > 1) {
            int selectedPos = getSelectedPos();
            // getSelectedPos returns -1 when nothing is focused, so down selects 0 and up passes
            // -2, which select wraps to the last line.
            select(action2second ? (selectedPos + 1) : (selectedPos - 1));
        }
        focusView(binding.btnBack);
    }
    /**
     * 选中指定位置的记录
     * @param index
     */
    private void select(int index){
        try {
            // Out-of-range indexes wrap: with 3 lines, -1 becomes 2 and 3 becomes 0.
            if (index < 0) {
                index = listGift.size() - 1;
            } else if (index > listGift.size() - 1) {
                index = 0;
            }
            listGift.get(index).forceSelected();
            ListViewer.scrollToPosition(binding.recyclerView, index, false);
        } catch (Exception e){
            // Any failure falls back to the first line; on an empty list that also fails and is
            // ignored.
            try {
                listGift.get(0).forceSelected();
                ListViewer.scrollToPosition(binding.recyclerView, 0, false);
            } catch (Exception e1) {
            }
        }
    }
    /**
     * 获取当前选中项的位置
     */
    private int getSelectedPos() {
        if (listGift.isEmpty()) return -1;
        // A single line counts as selected without checking its focus flag.
        if (listGift.size() == 1) return 0;
        for (int j = 0; j < listGift.size(); j++) {
            GiftTradeRefundItemViewModel viewModel = listGift.get(j);
            // Null entries and entries without an entity are never reported as selected.
            if (viewModel == null || viewModel.entity == null) continue;
            if (viewModel.onFocus.get()) {
                return j;
            }
        }
        return -1;
    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
    	return super.dispatchKeyEvent(event);
    }
	
	@Override
    public View[] focusableViewsLeftRight() {
        return viewBtn;
    }
	
	@Override
	public void show() {
		super.show();
		logger.info("积分兑换退款弹窗弹出");
	}

	@Override
	public void dismiss() {
		logger.info("积分兑换退款弹窗关闭");
		super.dismiss();
	}
}

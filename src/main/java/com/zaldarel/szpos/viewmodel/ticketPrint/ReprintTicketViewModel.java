/*
 * Drives a screen that looks up the gift tickets issued for an order and reprints a chosen
 * contiguous range of them. getList loads the tickets off the caller's path, rebuilds listTicket
 * as numbered rows, sums their fees and sets the default range to all rows. print reads the
 * 1-based range from inputValue1 and inputValue2 and copies those tickets into grant-detail
 * records. It attaches them to the order, which is fetched lazily and cached until the next
 * getList, then turns the receipt service's lines into a printer job. getList must run first,
 * because print checks against listTicket and fetches by orderNo.
 */
package com.zaldarel.szpos.viewmodel.ticketPrint;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ObservableLong;

import com.zaldarel.szpos.base.BaseViewModel;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.TicketGrantDetailVO;
import com.zaldarel.szpos.data.vo.TicketVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SZPrinter;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.collections.Lists;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ReprintTicketViewModel extends BaseViewModel {

    public ReprintTicketViewModel(Application application) {
        super(application);
    }

    /**
     * Cleared by getList so that a new order number forces a fresh fetch inside print.
     */
    private OrderVO order;

    public ObservableField<String> orderNo = new ObservableField<>("");
    public ObservableBoolean loading = new ObservableBoolean(false);

    /**
     * Inclusive 1-based range as text; "0" means no range, and print rejects it because from is
     * below 1.
     */
    public ObservableField<String> inputValue1 = new ObservableField<>("0");
    public ObservableField<String> inputValue2 = new ObservableField<>("0");
    /**
     * Formatted sum of ticket fees; written only when a load returns at least one entry.
     */
    public ObservableField<String> totalFeeValue = new ObservableField<>("");

    public ObservableInt focusPosition = new ObservableInt(0);
    /**
     * 0 means the first input is being edited, 1 the second.
     */
    public int clickPosition = 0;

    /**
     * Holds a timestamp so that each tap writes a new value; ObservableLong only notifies on a
     * changed value, so repeated taps still reach observers.
     */
    public ObservableLong showInputDialog = new ObservableLong(0);
    public BindingCommand keypad1OnClickCommand = new BindingCommand<>(() -> {
        clickPosition = 0;
        showInputDialog.set(System.currentTimeMillis());
    });

    public BindingCommand keypad2OnClickCommand = new BindingCommand<>(() -> {
        clickPosition = 1;
        showInputDialog.set(System.currentTimeMillis());
    });

    public void getList(String orderId) {
        logger.info("补打赠券查询{}", orderId);
        inputValue1.set("0");
        inputValue2.set("0");
        orderNo.set(orderId);
        order = null;
        // Emptying the list at once stops the old order's rows from showing while the new load
        // runs.
        listTicket.clear();
        loading.set(true);
        addSubscribe(Observable.<List<TicketVO>>create((emitter) -> {
            List<TicketVO> list = Services.getInstance().getTicketService().queryGiveTicketList(orderId);
            // A null result becomes an empty list, so the subscriber shows the "no gift ticket"
            // tip instead of failing.
            emitter.onNext(list == null ? Lists.newEmptyList() : list);
            emitter.onComplete();
        })
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(list -> {
                    loading.set(false);
                    if (list.isEmpty()) {
                        autoTipForView(getStr(R.string.tip_no_gift_ticket));
                    } else {
                        listTicket.clear();
                        Calculate feeCalc = Calculate.create(0);
                        for (TicketVO vo : list) {
                            if (vo == null) {
                                continue;
                            }
                            // The row number is the size before adding, so skipped null entries
                            // leave no gaps: for [A, null, B], A is row 1 and B is row 2.
                            listTicket.add(new ReprintTickerItemViewModel(this, vo, listTicket.size() + 1));
                            feeCalc.add(vo.getTicketFee());
                        }
                        totalFeeValue.set(Formatter.formatFee(feeCalc.bd()));

                        // default print range covers every ticket
                        if (!listTicket.isEmpty()) {
                            inputValue1.set("1");
                            inputValue2.set(listTicket.size() + "");
                        }
                    }
                }, throwable -> {
                    loading.set(false);
                    logger.error("获取赠券明细异常", throwable);
                    autoTipForView("获取赠券明细异常", APPConstance.NoticeIcon.ERR);

                }));

    }

    public final ObservableList<ReprintTickerItemViewModel> listTicket = new ObservableArrayList<>();
    public final ItemBinding<ReprintTickerItemViewModel> itemBindingListTicket =
            ItemBinding.of((itemBinding, position, item) -> {
                // oddPos is true for 0-based positions 0, 2, 4…, that is, the first, third and
                // fifth rows.
                itemBinding.bindExtra(BR.oddPos, (position % 2 == 0)).set(BR.item, R.layout.item_reprint_ticket);
            });


    /**
     * Validates and normalises the range, then builds and prints receipt lines in the background;
     * only parsing and setup failures reach the catch at the end.
     */
    public void print() {
        try {
            int from = Integer.parseInt(inputValue1.get());
            int to = Integer.parseInt(inputValue2.get());
            // Only the lower bound of from and the upper bound of to are checked here. With 5
            // rows, from "0" or to "6" is rejected.
            if (from < 1 || to > listTicket.size()) {
                autoTipForView(getStr(R.string.tip_print_ticket_limit_err));
                return;
            }
            // reversed range: swap the inputs and validate again
            if (to < from) {
                // For example, with 5 rows, inputs 4 and 2 become 2 and 4 and print rows 2–4.
                // Inputs 9 and 2 pass the first check, are swapped to 2 and 9, and are then
                // rejected.
                inputValue1.set(to + "");
                inputValue2.set(from + "");
                print();
                return;
            }

            loading.set(true);
            // Exceptions thrown inside this block, including a null order from the fetch below,
            // are routed by Observable.create to the error callback rather than to the catch.
            addSubscribe(Observable.<List<String>>create((emitter) -> {
                List<TicketGrantDetailVO> tempList = new ArrayList<>();
                logger.debug("券打印第 {}~{} 张", from, to);
                // Maps the inclusive 1-based range to 0-based indices: 2..4 visits indices 1, 2
                // and 3, which is three tickets.
                for (int i = from - 1; i < to; i++) {
                    logger.debug("券打印正在设置第 {} 张", i + 1);
                    ReprintTickerItemViewModel ticketItemViewModel = listTicket.get(i);
                    if (ticketItemViewModel != null) {
                        TicketVO vo = ticketItemViewModel.entity.get();
                        if (vo != null) {
                            TicketGrantDetailVO grantDetailVO = new TicketGrantDetailVO();
                            grantDetailVO.setDscName(vo.getDscName());
                            grantDetailVO.setTicketNo(vo.getTicketNo());
                            grantDetailVO.setTicketFee(vo.getTicketFee());
                            grantDetailVO.setVolidStartTime(vo.getVolidStartTime());
                            grantDetailVO.setVolidEndTime(vo.getVolidEndTime());
                            grantDetailVO.setTicketType(vo.getTicketType());
                            tempList.add(grantDetailVO);
                        }
                    }
                }
                // The order is loaded once per getList and kept. Each print replaces its grant list
                // with the selected range.
                if (order == null) {
                    order = Services.getInstance().getOrderService().getOnlineOrder(orderNo.get());
                }
                // Replaces any grant list left from an earlier print, so only the selected range
                // is printed.
                order.setTicketGrantList(tempList);

                List<String> tobePrintList = Services.getInstance().getReceiptesService().printGiveTicketDetailReceipt(order);
                // An empty or null result falls through to the "no content" tip in the subscriber.
                emitter.onNext(tobePrintList == null ? Lists.newEmptyList() : tobePrintList);
                emitter.onComplete();
            })
                    .compose(RxUtils.exceptionTransformer())
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(list -> {
                        loading.set(false);
                        if (Lists.isNotEmpty(list)) {
                            // The callback only reports failures; a successful print shows
                            // nothing.
                            SZPrinter.printStr(list, false, ((success, msg) -> {
                                if (!success) {
                                    autoTipForView(msg, APPConstance.NoticeIcon.ERR);
                                }
                            }));
                        } else {
                            autoTipForView(getStr(R.string.tip_no_content_cant_print));
                        }
                    }, throwable -> {
                        loading.set(false);
                        logger.error("打印赠券明细异常", throwable);
                        autoTipForView("打印赠券明细异常", APPConstance.NoticeIcon.ERR);
                    }));
        } catch (Exception e) {
            // This is reached mainly by a NumberFormatException from non-numeric input; loading is
            // reset in case it had already been set.
            autoTipForView("输入错误");
            loading.set(false);
        }
    }

}

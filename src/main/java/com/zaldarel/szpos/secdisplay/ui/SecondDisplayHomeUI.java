/*
 * Customer-facing home page for a secondary Display, bound to SecHomeViewModel. Callers push state
 * into it. showCart mirrors the cart into the view model's list in reverse order and updates fees
 * and member info. showPayInfo and orderDeal switch to the payment view and mark success. showHome
 * returns everything to the empty idle state. The "no content" placeholder depends on both the
 * member and the cart list, so it is worked out again whenever either changes, and cancel tears
 * the view model down before the page closes.
 */
package com.zaldarel.szpos.secdisplay.ui;

import android.content.Context;
import android.view.Display;

import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.lib.selfhelp.R;
import com.zaldarel.szpos.lib.selfhelp.databinding.PageSecDisplayHomeBinding;
import com.zaldarel.szpos.secdisplay.viewmodel.SecHomeViewModel;
import com.zaldarel.szpos.selfhelp.ui.BaseUI;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.vo.CartFeeVO;
import com.zaldarel.szpos.viewmodel.cart.CartItemViewModel;
import com.zaldarel.szpos.vo.secdisplay.CartInfoVo;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

public class SecondDisplayHomeUI extends BaseUI<PageSecDisplayHomeBinding, SecHomeViewModel> {

    public SecondDisplayHomeUI(Context context, Display display) {
        super(context, display);
        viewModel = new SecHomeViewModel(BaseApp.getInstance());
    }

    @Override
    protected int getLayout() {
        return R.layout.page_sec_display_home;
    }

    @Override
    protected void setViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    protected void initData() {
        // Starts loading adverts, then shows empty fee and member panels by passing null to each.
        viewModel.getAdv();
        showCartFeeInfo(null);
        binding.lyVipInfo.init(null);
    }

    /**
     * Idle reset that hides the pay view, empties the cart and refreshes both lists, then clears
     * fees and member; the member comes last because the placeholder check reads the now-empty
     * cart.
     */
    public void showHome() {
        if (viewModel != null) {
            viewModel.hidePayView();
            viewModel.listCart.clear();
            notifyAdapter();
            showCartFeeInfo(null);
            notifyVip(null);
        }
    }

    public void notifyVip(VipVO vo) {
        if (viewModel != null) {
            // The placeholder shows only when there is no member and the cart is empty;
            // notifyChange forces bound views to refresh even if the value did not change.
            viewModel.showNoneHolder.set(vo == null && viewModel.listCart.isEmpty());
            viewModel.showNoneHolder.notifyChange();
        }

        // The member panel is redrawn only while the page is showing; the placeholder flag above
        // is updated either way.
        if (binding != null && isShowing()) {
            logger.debug("副屏客显：会员变化");
            binding.lyVipInfo.init(vo);
        }
    }

    /**
     * The incoming cart object is read inside the subscriber with no null check, so callers must
     * pass a non-null CartInfoVo.
     */
    public void showCart(CartInfoVo vo) {
        logger.info("客显收到购物车");
        if (viewModel != null) {
            viewModel.hidePayView();

            // The dummy value 1 only triggers the subscriber, so the update runs on the schedulers
            // applied by the RxUtils transformer instead of directly in this call.
            Single.just(1).compose(RxUtils.schedulersTransformerSingle()).subscribe(o -> {
                showCartFeeInfo(vo.getCartFeeVO());

                List<CartItemViewModel> list = vo.getList();
                if (list != null && !list.isEmpty()) {
                    int oldSize = viewModel.listCart.size();
                    int newSize = list.size();
                    // The list is resized in place to newSize so every slot can be written with
                    // set below. For example, an old size of 5 and a new size of 3 remove the last
                    // two entries, while an old size of 2 and a new size of 4 append two nulls
                    // that the fill then overwrites.
                    int diffs = Math.abs(oldSize - newSize);
                    if (newSize > oldSize) {
                        for (int i = 0; i < diffs; i++) {
                            viewModel.listCart.add(null);
                        }
                    } else {
                        for (int i = 0; i < diffs; i++) {
                            if (!viewModel.listCart.isEmpty()) {
                                viewModel.listCart.remove(viewModel.listCart.size() - 1);
                            }
                        }
                    }

                    // 倒序填充购物车列表
                    for (int i = 0; i < newSize; i++) {
                        // Item i goes to slot newSize-1-i. For example, incoming A, B, C become C,
                        // B, A, so the last item received is shown at the top.
                        viewModel.listCart.set(newSize - 1 - i, list.get(i));
                    }
                } else {
                    // A null or empty incoming list empties the displayed cart.
                    viewModel.listCart.clear();
                }
                notifyAdapter();
                // Runs after listCart has its final contents, because the placeholder decision
                // reads whether the cart is empty.
                notifyVip(vo.getVipVO());
            });
        }
    }

    /**
     * A null fee value is passed on as is, which is how initData and showHome show an empty fee
     * panel.
     */
    private void showCartFeeInfo(CartFeeVO vo) {
        if (binding != null) {
            binding.lyFeeInfo.init(vo);
        }
    }


    public void showPayInfo(OrderVO vo) {
        viewModel.showPayInfo.set(true);
        viewModel.order.set(vo);
        // notifyChange forces a rebind even when the same order object is set again, for example
        // after its payments have changed.
        viewModel.order.notifyChange();
        viewModel.countPaidRecord();

        logger.info("客显收到交易记录");
    }

    /**
     * Shows the order through the normal payment view first, then sets the success flag on top of
     * it.
     */
    public void orderDeal(OrderVO vo) {
        showPayInfo(vo);

        viewModel.paySuc.set(true);
        viewModel.paySuc.notifyChange();
        logger.info("客显收到交易完成");
    }


    /**
     * Each adapter refresh is wrapped on its own, so a missing binding or adapter for one list
     * still lets the other refresh; any exception is dropped.
     */
    private void notifyAdapter() {
        try {
            binding.paidRecyclerview.getAdapter().notifyDataSetChanged();
        } catch (Exception e) {
        }
        try {
            binding.cartListView.getAdapter().notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    /**
     * Resets and destroys the view model before the base class closes the page.
     */
    @Override
    public void cancel() {
        if (viewModel != null) {
            viewModel.reset();
            viewModel.onDestroy();
        }
        super.cancel();
    }
}

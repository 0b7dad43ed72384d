/*
 * Drives the product-entry panel: a category tab list and a paged product grid filled from
 * PluSkuService on RxUtils schedulers. The grid has three sources, picked by shared state: the
 * typed mnemonic in pinyin, the selected category in pluSkuCatVO, or AI-recognised codes shown
 * under a category named 智能识别. Tab clicks and typing both end in getPluList, which refreshes or
 * pages through pageIndex, while showAiPlu fills the grid on its own and skips repeats through
 * latestAiPluCode. A clicked product is resolved by addPluById and handed out through
 * pluFromClick, and notices go to an optional NoticeListener.
 */
package com.zaldarel.szpos.viewmodel.plu;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ObservableLong;

import com.zaldarel.szpos.base.BaseViewModel;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.PluSkuCatVO;
import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.data.PluSkuService;
import com.zaldarel.szpos.services.disc.vo.DiscPluSkuVO;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.utils.Consts.RefundTypeEnum;
import com.zaldarel.szpos.utils.NoticeListener;
import com.zaldarel.szpos.utils.collections.Lists;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Profile: 输入功能页
 */
public class PluViewModel extends BaseViewModel {
    /**
     * Optional; while unset, showsTipToast, showDialog and dismissDialog do nothing.
     */
    private NoticeListener noticeListener;
    //输入框的内容
    public String pinyin;
    //当前选中的分类
    public PluSkuCatVO pluSkuCatVO;
    /**
     * Null outside refund mode; its value decides which isRefund* check returns true.
     */
    public ObservableField<RefundTypeEnum> refundType = new ObservableField<>();
    public ObservableBoolean exchangeMode = new ObservableBoolean(false);//是否退货换货模式?
    public ObservableBoolean showKeypad = new ObservableBoolean(false);//是否显示数字键盘
    public ObservableBoolean showEditIcoLoading = new ObservableBoolean(false);//扫描识别状态
    public ObservableBoolean showPluListLoading = new ObservableBoolean(false);//pluList加载状态
    public ObservableField<String> inputValue = new ObservableField<>("");//输入框的内容，可从外部设置
    public ObservableField<VipVO> vipVo = new ObservableField<>();//会员
    public ObservableBoolean pinyinModeOpen = new ObservableBoolean(false);//拼音模式
    /**
     * Fixed in the constructor: 20 per page with images, 39 without; a page shorter than this
     * turns load-more off.
     */
    public final int pageCount; //每页数量
    public final int scrollCount;
    public ObservableBoolean loadMoreEnable = new ObservableBoolean();//是否加载更多
    /**
     * Set to the current time so each call is a new value and fires a change even when repeated
     * quickly.
     */
    public ObservableLong finishLoadMore = new ObservableLong();//加载完成
    /**
     * 1-based page for the next query; getPluList(true) resets it to 1 and getPluList(false)
     * increments it.
     */
    public int pageIndex = 1;//加载第几页
    public ObservableField<DiscPluSkuVO> pluFromClick = new ObservableField<>();//点击的plu
    public ObservableBoolean loadMore = new ObservableBoolean();//是否加载更多
    /**
     * Timestamps like finishLoadMore, so every click produces a changed value.
     */
    public ObservableLong clzScrollUp = new ObservableLong(0L);//plu分类默认不滚动
    public ObservableLong clzScrollDown = new ObservableLong(0L);
    public ObservableLong pluScrollUp = new ObservableLong(0L);
    public ObservableLong pluScrollDown = new ObservableLong(0L);

    //商品图片开关
    public boolean pluGridImg = isConfTrue("touchClassifyShowImage", true);
    //产品adapter
    public final ObservableList<PluItemViewModel> listProduct = new ObservableArrayList<>();
    /**
     * The layout is chosen once here; a later change of the setting does not swap layouts for this
     * instance.
     */
    public ItemBinding<PluItemViewModel> itemBindingProduct = ItemBinding.of(BR.item,pluGridImg?R.layout.item_view_plu_with_pic:R.layout.item_view_plu_without_pic);
    //分类adapter
    public final ObservableList<PluClzItemViewModel> listClassify = new ObservableArrayList<>();
    public ItemBinding<PluClzItemViewModel> itemBindingClassify = ItemBinding.of(BR.item,R.layout.item_view_classify);

    public BindingCommand onLoadMoreCommand;//加载更多
    public BindingCommand scanClickCommand;//扫描出plu
    public ObservableBoolean pluScrollerEnable;//plu滚动条是否激活?
    public ObservableBoolean pluScrollUpEnable;
    public ObservableBoolean pluScrollDownEnable;
    public BindingCommand pluScrollUpClickCommand;//plu上滚事件
    public BindingCommand pluScrollDownClickCommand;//plu下滚事件
    public ObservableBoolean clzScrollerEnable;
    public ObservableBoolean clzScrollUpEnable;
    public ObservableBoolean clzScrollDownEnable;
    public BindingCommand clzScrollUpClickCommand;//clz上滚事件
    public BindingCommand clzScrollDownClickCommand;//clz下滚事件

    private Disposable taskQueryAIPlu;//识别商品查询
    /**
     * Kept so a refresh can stop an in-flight page before starting page 1 again.
     */
    private Disposable taskQueryPlu;//商品列表查询
    /**
     * Compared with skuList.toString(); null forces the next showAiPlu to query.
     */
    private String latestAiPluCode;//最后一次查询的ai识别商品,ai识别需要排除重复商品再去查
    public PluViewModel(Application application) {
        super(application);
        pageCount = pluGridImg?20:39;
        scrollCount = pluGridImg?12:21;
        // Pages whichever source is active: the category when no mnemonic is set, otherwise the
        // mnemonic; passing false skips the same-keyword check so the next page still loads.
        onLoadMoreCommand = new BindingCommand(() -> {
            if (TextUtils.isEmpty(pinyin)) {
                getPluList(false);
                return;
            }
            getSymbolProductList(pinyin,false);
        });
        scanClickCommand = new BindingCommand(()->{
            // Ignored while a recognition is shown as running; otherwise the hint is sent on the
            // SCAN_CAMERA_FOR_PLU token.
            if (!showEditIcoLoading.get()) {
                Messenger.getDefault().send(getStr(R.string.hint_scan_plu_code),"SCAN_CAMERA_FOR_PLU");
            }
        });
        //plu滚动条
        pluScrollerEnable = new ObservableBoolean(false);
        pluScrollUpEnable = new ObservableBoolean(false);
        pluScrollDownEnable = new ObservableBoolean(false);
        pluScrollUpClickCommand = new BindingCommand(()->{
            // Only acts when the matching enable flag is true; the category scroll commands below
            // have no such check.
            if (pluScrollUpEnable.get()) {
                pluScrollUp.set(System.currentTimeMillis());
            }
         });
        pluScrollDownClickCommand = new BindingCommand(()->{
            if (pluScrollDownEnable.get()) {
                pluScrollDown.set(System.currentTimeMillis());
            }
         });
        //clz滚动条
        clzScrollerEnable = new ObservableBoolean(false);
        clzScrollUpEnable = new ObservableBoolean(false);
        clzScrollDownEnable = new ObservableBoolean(false);
        clzScrollUpClickCommand = new BindingCommand(() -> clzScrollUp.set(System.currentTimeMillis()));
        clzScrollDownClickCommand = new BindingCommand(() -> clzScrollDown.set(System.currentTimeMillis()));

        latestAiPluCode = "";
    }

    public void setNoticeListener(NoticeListener noticeListener) {
        this.noticeListener = noticeListener;
    }

    /**
     * 支持符号查询
     * @param keyword 拼音
     * @param changeClz 是否从第一页重新查询，为true时相同输入不重复查询
     */
    public void getSymbolProductList(String keyword, boolean changeClz) {
        //空输入，返回代码分类显示
        if (TextUtils.isEmpty(keyword)) {
            // Clearing the input returns to category browsing: grid emptied, spinners off, and the
            // first tab clicked, which reloads its products.
            logger.debug("输入框变动，助记符模式，输入为空，选中默认分类");
            listProduct.clear();
            showPluListLoading.set(false);
            showEditIcoLoading.set(false);
            finishLoadMore();
            selectDefaultProductClassify();//选中默认分类
            return;
        }
        //相同输入不重复查询
        if (changeClz && Objects.equals(pinyin,keyword)) {
            return;
        }
        pinyin = keyword;
        logger.debug("输入框变动，进行助记符查询:{}",keyword);
        // Null unfocuses every tab and clears pluSkuCatVO, so getPluList takes the mnemonic
        // branch.
        uncheckPluClzTab(null);//取消分类选中状态
        getPluList(changeClz);
    }

    /**
     * 分类被点击,其中包括 智能识别分类
     */
    public void onPluClzClick(PluClzItemViewModel pluClzItemViewModel) {
        if (pluClzItemViewModel == null) {
            return;
        }
        uncheckPluClzTab(pluClzItemViewModel);
        pluSkuCatVO = pluClzItemViewModel.entity.get();
        // Runs after pluSkuCatVO is updated, so the AI cache is cleared only when the newly chosen
        // tab is not the AI one.
        resetLatestAiPluCode();
        // Clearing pinyin makes getPluList query by category instead of the previous mnemonic.
        pinyin = null;
        pageIndex = 1;
        getPluList(true);
    }

    /**
     * 按分类或助记符获取商品列表<br/>
     * 显示商品图片时每页20个，否则39个
     * @param isRefresh true 从第一页查询，false 加载下一页
     */
    public void getPluList(boolean isRefresh) {
        // Signalled at the start as well as at the end of every query.
        finishLoadMore();
        // A refresh stops a query still running so its late results cannot be appended to the new
        // list; paging does not cancel.
        if (isRefresh && taskQueryPlu != null && !taskQueryPlu.isDisposed()) {
            stopTask(taskQueryPlu);
            showPluListLoading.set(false);
        }
        //智能识别分类走专用查询列表
        if ((null != pluSkuCatVO) && "智能识别".equalsIgnoreCase(pluSkuCatVO.getPlucatName())){
            listProduct.clear();
            return;
        }
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        //第一页先清除列表
        if (pageIndex<=1) {
            listProduct.clear();
            showPluListLoading.set(true);
        }
        // The lambda uses the values of pinyin, pageIndex and pluSkuCatVO taken when it is built.
        final String queryPinyin = pinyin;
        final int queryPage = pageIndex;
        final PluSkuCatVO queryCat = pluSkuCatVO;
        // A non-empty mnemonic wins over the category, and a null result becomes an empty list so
        // the subscriber needs no null check.
        addSubscribe(taskQueryPlu = Observable.create((ObservableOnSubscribe<List<PluSkuVO>>) emitter->{
                    PluSkuService service = Services.getInstance().getPluSkuService();
                    List<PluSkuVO> list;
                    if (!TextUtils.isEmpty(queryPinyin)) {
                        list = service.getPluSkuBySymbo(queryPinyin,queryPage,pageCount);
                    } else {
                        list = service.getPluSkuByCat(queryCat,queryPage,pageCount).getList();
                    }
                    list = null==list?Lists.newEmptyList():list;
                    emitter.onNext(list);
                    emitter.onComplete();
                })
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(list->{
                    for (PluSkuVO plu : list) {
                        listProduct.add(new PluItemViewModel(PluViewModel.this,plu));
                    }
                    // A full page means more may exist: with images, 20 rows keeps load-more on
                    // and 13 turns it off, so an exact multiple costs one last empty request.
                    loadMoreEnable.set(list.size()==pageCount);
                    finishLoadMore();
                    showPluListLoading.set(false);
                },throwable -> {
                    logger.error("获取商品列表异常",throwable);
                    loadMoreEnable.set(false);
                    showPluListLoading.set(false);
                    finishLoadMore();
                        }));
    }
    private void finishLoadMore() {
        finishLoadMore.set(System.currentTimeMillis());
    }
    public void addPluById(String pluId) {
        // An empty id fails at once with the add-fail notice and no query.
        if (TextUtils.isEmpty(pluId)) {
            autoTipForView(getStr(R.string.title_add_fail), APPConstance.NoticeIcon.ERR);
            return;
        }
        addSubscribe(Observable.create((ObservableOnSubscribe<DiscPluSkuVO>) emitter ->{
                    PluSkuService service = Services.getInstance().getPluSkuService();
                    // The member held in vipVo when the lookup runs is passed with the id.
                    emitter.onNext(service.getPluSkuByPluId(pluId,vipVo.get()));
                    emitter.onComplete();
                    })
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(entity -> {
                    // ObservableField notifies only when the reference changes, so the null step
                    // makes sure listeners see the new value even if the same object comes back.
                    pluFromClick.set(null);//仅清空，让goods更新列表判断
                    pluFromClick.set(entity);//商品添加到购物车
                },throwable -> autoTipForView(getStr(R.string.title_add_fail), APPConstance.NoticeIcon.ERR)
                ));
    }
    /**
     * 选中默认分类
     */
    public void selectDefaultProductClassify(){
        if (!listClassify.isEmpty()) {
            // Executes the tab's own click command, which runs the full onPluClzClick path and
            // reloads that category.
            listClassify.get(0).itemOnClickCommand.execute();//默认选中第一个分类
        }
        // onPluClzClick has already cleared pinyin when a tab exists, so this step matters when
        // the tab list is empty.
        pinyin = null;
    }
    /**
     * 从所有分类tabs中选中某个分类
     * @param selecedTab 当前选中某个分类tab
     */
    public void uncheckPluClzTab( PluClzItemViewModel selecedTab){
        PluClzItemViewModel tab;
        Iterator<PluClzItemViewModel> iterator =listClassify.iterator();
        while (iterator.hasNext()) {
            tab = iterator.next();
            if (tab == null) {
                continue;
            }
            // Each tab clears its rounding flags and takes focus only if it is the selected one.
            tab.onItemClick(selecedTab);
        }
        if (null != selecedTab) {
            // Neighbours of the selection get a rounded edge: the tab above gets roundBtm, the one
            // below roundTop.
            int position =selecedTab.position;
            try {
                // At position 0 or the last index this lookup throws and the empty catch skips
                // that neighbour.
                listClassify.get(position-1).roundBtm.set(true);
            } catch (Exception e) {
            }
            try {
                listClassify.get(position+1).roundTop.set(true);
            } catch (Exception e) {
            }
        }else {
            // With no selection the category is dropped, leaving the mnemonic as the only query
            // source.
            pluSkuCatVO = null;
        }
    }
    public boolean isRefundMode(){
        // Any non-null refundType means refund mode; the checks below compare the enum by
        // identity.
        return refundType.get() != null;
    }

    /**
     * 带小票的退货
     */
    public boolean isRefundWithSerial(){
        // True for every refund type except REFUND_NO_RECEIPTS.
        return isRefundMode() && (RefundTypeEnum.REFUND_NO_RECEIPTS != refundType.get());
    }
    public  boolean  isRefundPartWithSerial(){
        return isRefundMode() && (RefundTypeEnum.REFUND_PART == refundType.get());
    }
    public  boolean  isRefundAllWithSerial(){
        return isRefundMode() && (RefundTypeEnum.REFUND == refundType.get());
    }
    public  boolean  isRefundOriginal(){
        return isRefundMode() && (RefundTypeEnum.RORIGIN_REFUND == refundType.get());
    }
    /**
     * 弹框显示提示语
     */
    public void showTip(String errMess) {
        showsTipToast(APPConstance.NoticeIcon.NONE,errMess);
    }

    /**
     * 弹框提示语/错误
     */
    @Override
    public void showsTipToast(APPConstance.NoticeIcon noticeIcon,String errMess) {
        // With no listener the notice is dropped.
        if (noticeListener == null) {
            return;
        }
        noticeListener.showTip(noticeIcon,errMess);
    }
    @Override
    public void showDialog(String title) {
        if (noticeListener == null) {
            return;
        }
        noticeListener.showDialog(title);
    }

    @Override
    public void dismissDialog() {
        if (noticeListener == null) {
            return;
        }
        noticeListener.dismissDialog();
    }

    /**
     * 智能识别，展示商品<br/>
     * 若存在和当前展示相同的，不重新查询处理
     * @param skuList AI识别商品的编码
     */
    public void showAiPlu(LinkedList<String> skuList){
        if (null == skuList) {
            return;
        }
        logger.debug("ai识别商品：{}",skuList.toString());
        // Deduplicates on the list's string form, ignoring case: [A, B] after [a, b] is a repeat,
        // [B, A] is not.
        if (null != latestAiPluCode && latestAiPluCode.equalsIgnoreCase(skuList.toString())) {
            logger.debug("ai识别商品和上次相同，跳过查询");
            return;
        }
        // Recorded before the query runs, so even a failed query blocks an identical retry until
        // the cache is reset.
        latestAiPluCode = skuList.toString();

        showPluListLoading.set(true);
        // Only the newest recognition query is kept; an older one still running is stopped.
        stopTask(taskQueryAIPlu);
        taskQueryAIPlu = Observable.create((ObservableOnSubscribe<List<PluSkuVO>>) emitter ->{
                    PluSkuService service = Services.getInstance().getPluSkuService();
                    List<PluSkuVO> list = service.getPluSkuByAICodes(skuList);
                    list = null==list?new ArrayList<>():list;
                    emitter.onNext(list);
                    emitter.onComplete();
                })
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(list->{
                    // Non-empty results first switch to the AI tab; that click already empties the
                    // grid through getPluList, and it is cleared again before adding.
                    if (!list.isEmpty()) {
                        logger.debug("ai识别商品查询结果：{}个",list.size());
                        selectedAiTab();
                        listProduct.clear();
                        for (PluSkuVO plu : list) {
                            if (plu==null) {
                                continue;
                            }
                            // These tiles carry fromAiRead true, which the tile writes to
                            // preferences when clicked.
                            listProduct.add(new PluItemViewModel(PluViewModel.this,plu,true));
                        }
                        return;
                    }
                    //如果当前选中AI分类，则清空商品列表
                    if (isAiPluTab()) {
                        listProduct.clear();
                    }
                },throwable -> logger.error("获取商品列表异常",throwable), () -> {
                    // AI results come as one batch with no paging, so load-more is turned off.
                    loadMoreEnable.set(false);
                    finishLoadMore();
                    showPluListLoading.set(false);
                });
        addSubscribe(taskQueryAIPlu);

    }
    /**
     * 清除智能识别列表列表，隐藏扫描loading
     */
    public void clearAiList(){
        // Null makes the next showAiPlu query even for the same codes.
        latestAiPluCode = null;
        showEditIcoLoading.set(false);
        showPluListLoading.set(false);

        // Nothing to clear, so no scheduled clear is posted.
        if (listProduct.isEmpty()) {
            return;
        }
        // The clear is posted through RxUtils schedulers rather than done inline, and the category
        // is checked again when it runs, so a tab switched in between keeps its list.
        addSubscribe(
                Single.just(1)
                        .compose(RxUtils.schedulersTransformerSingle())
                        .subscribe(i->{
                            try {
                                if (null != pluSkuCatVO && "智能识别".equalsIgnoreCase(pluSkuCatVO.getPlucatName())){
                                    listProduct.clear();
                                }
                            } catch (Exception e) {
                            }
                        },o->{}));
    }
    /**
     * 第一个分类是智能识别时，选中该分类
     */
    private void selectedAiTab(){
        // Any failure, such as an empty tab list, leaves the selection unchanged.
        try {
            PluSkuCatVO clz = listClassify.get(0).entity.get();
            if (null != clz && "智能识别".equalsIgnoreCase(clz.getPlucatName())) {
                // Goes through onPluClzClick, so the AI tab gets focus, neighbour rounding and an
                // emptied grid.
                onPluClzClick(listClassify.get(0));
            }
        } catch (Exception e) {
        }
    }

    /**
     * 非智能识别tab，重置智能识别结果<br/>
     * 再次进入智能识别tab就会重新查询当前摄像头识别结果
     */
    private void resetLatestAiPluCode(){
        // Only a non-AI category clears the cache; with no category selected it is kept.
        if (null != pluSkuCatVO && !"智能识别".equalsIgnoreCase(pluSkuCatVO.getPlucatName())) {
            latestAiPluCode = null;
        }
    }

    /**
     * 是否为AI识别商品tab选中状态
     * @return true 当前就是智能识别的
     */
    private boolean isAiPluTab(){
        // Matches by display name ignoring case, like every other AI-tab check in this class.
        return null != pluSkuCatVO && "智能识别".equalsIgnoreCase(pluSkuCatVO.getPlucatName());
    }
    
    public void clearPluList(){
        // Clears only the grid; pageIndex, pinyin and the selected category stay as they are.
        listProduct.clear();
    }
}

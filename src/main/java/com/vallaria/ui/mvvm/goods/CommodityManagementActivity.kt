/*
 * Shows every item from DictionaryUtil in pages of ten, with keyword search, per-page select-all
 * and four batch actions (lock, delete, take off shelf, put on shelf) that run after a confirm
 * dialog. initList keeps the full unfiltered set, and allShopList is the list currently shown: it
 * starts as a plu-sorted copy and is replaced by search results. All paging and counts read
 * allShopList through getPageData. Lock and shelf actions change items in both the list and the
 * dictionary and queue them in updateMap; syncSo pushes that map from a worker thread every five
 * minutes and on pause. Deletes remove items locally on a worker thread and then send one delete
 * request to the server.
 */
package com.vallaria.ui.mvvm.goods

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cn.calmebex.yoyolib.R
import cn.calmebex.yoyolib.core.aidl.YoYoItemInfo
import cn.calmebex.yoyolib.databinding.SdkYoyolibActivityCommodityManagerBinding
import cn.calmebex.yoyolib.libs.bean.request.UpdateSkuRequest
import cn.calmebex.yoyolib.libs.enums.SkuStatusType
import cn.calmebex.yoyolib.libs.utils.YoyoClient
import cn.calmebex.yoyolib.match.worddeny.FreshWordDenyHelper
import cn.calmebex.yoyolib.match.worddeny.SnackWordDenyHelper
import cn.calmebex.yoyolib.utils.DictionaryUtil
import cn.calmebex.yoyolib.utils.updateLocalDataSyncSo
import com.vallaria.base.AppActivity
import com.vallaria.ui.mvvm.goods.adapter.GoodsAdapter
import com.vallaria.ui.view.PageControlView
import com.vallaria.ui.view.dialog.DlgGoodsConfirm
import com.vallaria.yoyobase.delegate.ActivityViewBindingDelegate
import com.vallaria.yoyobase.event.postEvent
import com.vallaria.yoyobase.log.SLogUtils
import com.vallaria.yoyobase.utils.RxTimer
import com.vallaria.yoyobase.utils.ThreadManager
import com.vallaria.yoyobase.utils.ext.getOrDefault
import com.vallaria.yoyobase.utils.ext.shortSuccessToast
import com.vallaria.yoyobase.utils.ext.shortWarningToast
import com.vallaria.yoyobase.utils.ext.getDp
import com.vallaria.yoyobase.utils.ext.getResColor
import com.vallaria.yoyobase.utils.ext.hideKeyboard
import com.vallaria.yoyobase.utils.ext.shapeBackground
import com.vallaria.yoyodata.constants.ReplyCode
import com.vallaria.yoyodata.event.EventMessage
import com.vallaria.yoyodata.sealeds.ItemInfoLockStatusSealed
import com.vallaria.yoyodata.sealeds.ItemInfoSaleStatusSealed
import com.vallaria.yoyodata.sealeds.ProductTypeSealed

@Deprecated(message = "该页面已被废弃，后续可能会被删除")
class CommodityManagementActivity : AppActivity(){
    private val binding by ActivityViewBindingDelegate(SdkYoyolibActivityCommodityManagerBinding::class.java)
    /**
     * List currently being paged; search replaces its contents and an empty search refills it from
     * initList.
     */
    private var allShopList: MutableList<YoYoItemInfo>? = null    // 数据源集合
    /**
     * Every dictionary item with its checkbox cleared, kept so an empty search can restore the
     * full set.
     */
    private var initList: MutableList<YoYoItemInfo>? = null       // 原始数据源集合
    private var goodsAdapter: GoodsAdapter? = null  // 适配器对象
    /**
     * One-based page number shared by paging, counts and select-all.
     */
    private var page = 1
    private val pageSize = 10
    private var timer: RxTimer? = RxTimer()              // 定时器
    /**
     * Set by any confirmed action and reset by syncSo after it runs updateLocalDataSyncSo, so the
     * timer skips syncing when nothing changed.
     */
    private var isOperate = false  // 是否有数据操作

    /**
     * Items picked by the latest delete; cleared at the start of updateData and emptied of sent
     * items once the server accepts them.
     */
    private val deleteList = mutableListOf<YoYoItemInfo>()
    /**
     * Changed items keyed by plu, so a later action on the same item overwrites the earlier entry;
     * cleared only when a sync returns 0.
     */
    private val updateMap = mutableMapOf<String, YoYoItemInfo>()

    override fun setRootView(): ViewGroup {
        return binding.root
    }

    override fun initView() {
        binding.apply {
            tvPageNumber.background = tvPageNumber.shapeBackground(radius = 2.getDp().toFloat(), strokeWidth = 2.getDp(), strokeColor = Color.parseColor("#26000000"))
            viewSearch.background = viewSearch.shapeBackground(radius = 2.getDp().toFloat(), strokeWidth = 2.getDp(), strokeColor = viewSearch.getResColor(R.color.sdk_yoyo_color_26000000))
        }
        // Items are taken in the map's own order, so initList is unsorted and only allShopList is
        // sorted by plu.
        val mapShop = DictionaryUtil.getInstance().getAllItemInfo()
        allShopList = mutableListOf()
        initList = mutableListOf()
        for ((_, value) in mapShop) {
            value.isCheck = false
            initList?.add(value)
        }
        initList.orEmpty().sortedBy { it.plu }.let {
            allShopList?.addAll(it)
        }
        binding.rvList.layoutManager = LinearLayoutManager(this)
        goodsAdapter = GoodsAdapter(this, getPageData(page).sortedBy { it.plu })
        updateTotalView()
        binding.rvList.adapter = goodsAdapter
        // Page count is a ceiling division: 25 items give 24/10+1 = 3 pages, and 0 items give
        // -1/10+1 = 1, because Kotlin integer division truncates toward zero.
        binding.pageView.setTotalPage((allShopList?.size.getOrDefault() - 1) / pageSize + 1)
        binding.pageView.initPageComposite()
        setListener()
        countDown()
    }

    override fun onResume() {
        super.onResume()
        // Every resume rebuilds both lists from the dictionary, recreates the adapter,
        // re-registers the listeners and calls countDown again.
        initView()
    }

    private fun setListener() {
        val viewBinding = binding
        viewBinding.apply {
            tvBack.setOnClickListener { onBackPressed() }
            pageView.setPageChangeListener(object : PageControlView.OnPageChangeListener {
                override fun pageChanged(pageControl: PageControlView, numPerPage: Int) {
                    // The callback's second argument is used as the selected page number.
                    this@CommodityManagementActivity.page = numPerPage
                    updateTotalView()
                    updateCheckStatus(page)
                    val key = etKey.text.toString().trim { it <= ' ' }
                    // Without a search key the page is shown sorted by plu; search results keep
                    // the order the search returned.
                    if (key.isEmpty()) goodsAdapter?.updateData(getPageData(page).sortedBy { it.plu })
                    else goodsAdapter?.updateData(getPageData(page))
                }
            })
            // The adapter reports whether all rows are checked, keeping the header checkbox in
            // step with row taps.
            goodsAdapter?.setOnChangeListener { isAllChecked: Boolean ->
                ivAllCheck.isChecked = isAllChecked
            }

            ivAllCheck.setOnClickListener {
                val pageData = getPageData(page)
                // Each checked item adds 1 and each unchecked item subtracts 1, so the sum equals
                // the size only when none is unchecked; for example, 2 of 3 checked gives 1, not
                // 3. An empty page gives 0 == 0 and counts as all checked.
                val isAllChecked = pageData.sumOf { if (it.isCheck) 1 else -1 } == pageData.size
                // Select-all affects only the current page; rows on other pages keep their state.
                if (isAllChecked) {
                    ivAllCheck.isChecked = false
                    pageData.forEach { it.isCheck = false }
                } else {
                    ivAllCheck.isChecked = true
                    pageData.forEach { it.isCheck = true }
                }
                // Page rows are the same objects held in allShopList, so checkbox state survives
                // paging.
                goodsAdapter?.updateData(getPageData(page).sortedBy { it.plu })
            }

            tvSearch.setOnClickListener {

                val key = etKey.text.toString().trim { it <= ' ' }
                if (key.isEmpty()) {
                    allShopList?.clear()
                    // The full set comes back in initList's unsorted order.
                    allShopList?.addAll(initList!!)
                } else {
                    val list = DictionaryUtil.getInstance().getWxItemsBySearch(key)
                    allShopList?.clear()
                    allShopList?.addAll(list)
                }

                binding.pageView.setTotalPage((allShopList?.size.getOrDefault() - 1) / pageSize + 1)
                binding.pageView.initPageComposite()

                // A new result set always starts on the first page.
                page = 1
                binding.pageView.setSelectView(page)
                updateCheckStatus(page)
                updateTotalView()
                goodsAdapter?.updateData(getPageData(page))
                binding.tvSearch.hideKeyboard()

                if (allShopList?.size.getOrDefault() < 1) "暂无数据".shortWarningToast(textSize = 28)

            }

            // Tags map to actions in updateData: 1 lock, 2 delete, 3 take off shelf, 4 put on
            // shelf.
            tvLock.setOnClickListener {
                updateDataDialog(1)
            }
            tvRemove.setOnClickListener {
                updateDataDialog(2)
            }
            tvOff.setOnClickListener {
                updateDataDialog(3)
            }
            tvOn.setOnClickListener {
                updateDataDialog(4)
            }
        }
    }

    private fun updateDataDialog(tag: Int) {
        val list = allShopList ?: return
        // A checked item on any page allows the action, not just one on the current page.
        if (!list.any { it.isCheck.getOrDefault() }) {
            "请选择商品再操作".shortWarningToast(textSize = 28)
            return
        }
        val dialog = DlgGoodsConfirm()
        val bundle = Bundle()
        bundle.putInt("tag", tag)
        dialog.arguments = bundle
        dialog.mListener = object : DlgGoodsConfirm.GoodsConfirmListener {
            // Runs the action for the tag the dialog reports back, which was passed to it through
            // the "tag" argument.
            override fun onEventConfirm(tag: Int) {
                updateData(tag)
                "操作成功".shortSuccessToast(textSize = 28)
            }
        }
        dialog.show(supportFragmentManager, "DlgGoodsConfirm")
    }

    private fun updateData(tag: Int) {

        deleteList.clear()
        allShopList?.forEach {
            if (it.isCheck) {
                // The dictionary's own record for this plu is updated separately; if it is not
                // found, only the list item changes.
                val info = DictionaryUtil.getInstance().findItemInfoByPlu(it.plu)
                when (tag) {
                    // Locking also takes the item off the shelf and adds its name to the lock
                    // keywords of the fresh or snack helper, chosen by itemType.
                    1 -> {
                        it.isLock = ItemInfoLockStatusSealed.Lock.type
                        it.isOn = ItemInfoSaleStatusSealed.TakeOffTheShelf.type
                        info?.let { info ->
                            info.isLock = ItemInfoLockStatusSealed.Lock.type
                            info.isOn = ItemInfoSaleStatusSealed.TakeOffTheShelf.type
                            DictionaryUtil.getInstance().updateItem(false, info)
                        }
                        updateMap[it.plu] = it
                        if (it.itemType == ProductTypeSealed.FRESH.type) FreshWordDenyHelper.getInstance().addLockKeywordsDirty(arrayListOf(it.itemName)) else SnackWordDenyHelper.getInstance().addLockKeywordsDirty(arrayListOf(it.itemName))
                    }

                    // Deleted items are only collected here and removed after the loop, so the
                    // list is not changed while it is being iterated.
                    2 -> {   //删除商品
                        updateTotalView()
                        deleteList.add(it)
                    }

                    // Unlocked but still off the shelf; the name leaves the lock keywords.
                    3 -> {
                        it.isLock = ItemInfoLockStatusSealed.UnLock.type
                        it.isOn = ItemInfoSaleStatusSealed.TakeOffTheShelf.type
                        info?.let { info ->
                            info.isLock = ItemInfoLockStatusSealed.UnLock.type
                            info.isOn = ItemInfoSaleStatusSealed.TakeOffTheShelf.type
                            DictionaryUtil.getInstance().updateItem(false, info)
                        }
                        updateMap[it.plu] = it
                        if (it.itemType == ProductTypeSealed.FRESH.type) FreshWordDenyHelper.getInstance().removeLockKeywordsDirty(arrayListOf(it.itemName)) else SnackWordDenyHelper.getInstance().removeLockKeywordsDirty(arrayListOf(it.itemName))
                    }

                    // Back on the shelf and unlocked; the name leaves the lock keywords.
                    4 -> {
                        it.isOn = ItemInfoSaleStatusSealed.Shelf.type
                        it.isLock = ItemInfoLockStatusSealed.UnLock.type
                        info?.let { info ->
                            info.isOn = ItemInfoSaleStatusSealed.Shelf.type
                            info.isLock = ItemInfoLockStatusSealed.UnLock.type
                            DictionaryUtil.getInstance().updateItem(false, info)
                        }
                        updateMap[it.plu] = it
                        if (it.itemType == ProductTypeSealed.FRESH.type) FreshWordDenyHelper.getInstance().removeLockKeywordsDirty(arrayListOf(it.itemName)) else SnackWordDenyHelper.getInstance().removeLockKeywordsDirty(arrayListOf(it.itemName))
                    }
                }
                isOperate = true
                // Processed items are unchecked so the next action starts with nothing selected.
                it.isCheck = false
            }
        }

        if (tag == 2) {
            // Takes a snapshot so that later changes to deleteList on the UI thread do not alter
            // what the worker removes and sends.
            val sentList = deleteList.toMutableList()
            ThreadManager.getExecutorService().execute {
                sentList.forEach {
                    allShopList?.remove(it)
                    initList?.remove(it)
                }
                DictionaryUtil.getInstance().removeData(sentList)
                runOnUiThread {

                    // Skips the view refresh if the activity has already been closed while the
                    // worker ran.
                    if (isFinishing.not() && isDestroyed.not()) {
                        updateCheckStatus(page)
                        updateTotalView()
                        // The page number is not reset, so if the current page now lies past the
                        // end, getPageData returns an empty page.
                        binding.pageView.setTotalPage((allShopList!!.size - 1) / pageSize + 1)
                        binding.pageView.initPageComposite()
                        goodsAdapter?.updateData(getPageData(page).sortedBy { it.plu })
                    }
                }

                val client = YoyoClient.newInstance()
                val request = UpdateSkuRequest()
                request.list = sentList
                request.type = SkuStatusType.DELETE
                // The request runs on the worker thread; sent items leave deleteList only on a
                // success reply, and nothing is retried otherwise.
                val reply = client.updateSkuStatus(request)
                if (reply.code == ReplyCode.Success) {
                    runOnUiThread { deleteList.removeAll(sentList) }
                }
            }
        } else {
            // Lock and shelf changes need no removal, so the current page is simply redrawn.
            goodsAdapter?.updateData(getPageData(page).sortedBy { it.plu })
            updateCheckStatus(page)
            updateTotalView()
        }
    }

    private  fun updateCheckStatus(page: Int) {
        val pageData = getPageData(page)
        // Uses the same plus-or-minus sum as the select-all click.
        val isAllChecked = pageData.sumOf { if (it.isCheck) 1 else -1 } == pageData.size
        binding.ivAllCheck.isChecked = isAllChecked
    }

    /**
     * 更新条目统计显示
     */
    private fun updateTotalView() {
        val view = binding.tvPageSize
        // On a partial last page the range ends at the total; 25 items on page 3 show 21-25 of 25,
        // and page 2 shows 11-20. An empty list shows 1-0.
        if (allShopList?.size.getOrDefault() < page * pageSize) {
            view.text = String.format("第%s-%s条/总共%s条", (page - 1) * pageSize + 1, allShopList?.size,  allShopList?.size)
        } else {
            view.text = String.format("第%s-%s条/总共%s条", (page - 1) * pageSize + 1, page * pageSize, allShopList?.size)
        }
    }

    /**
     * 获取页面数据
     */
    private fun getPageData(page: Int): List<YoYoItemInfo> {
        val list = mutableListOf<YoYoItemInfo>()
        val end = page * pageSize
        // Takes indices from (page-1)*10 up to page*10, stopping at the list's end; page 2 of 25
        // items covers indices 10 to 19.
        for (i in (page - 1) * pageSize until end) {
            if (i >= allShopList!!.size) break

            list.add(allShopList!![i])
        }
        return list
    }

    private fun countDown() {
        // 每5分钟同步一次
        timer?.interval(300000L) {
            syncSo()
        }
    }

    private fun syncSo() {
        ThreadManager.getExecutorService().execute {
            try {
                // isOperate is reset even when the status is not 0, so entries kept in updateMap
                // wait until another action sets the flag again. If an exception is thrown, the
                // flag stays set.
                if (isOperate) {
                    val status = updateLocalDataSyncSo(updateMap)
                    if (status == 0) {
                        updateMap.clear()
                    }
                    isOperate = false
                }
            } catch (e: Exception) {
                SLogUtils.e("syncSo:${Log.getStackTraceString(e)}")
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen pushes pending changes without waiting for the timer.
        syncSo()
    }

    /**
     * 页面销毁
     */
    override fun onDestroy() {
        super.onDestroy()
        // Posts an exit-activity event tagged "manager", then stops the timer so no further syncs
        // run.
        EventMessage().apply {
            type = EventMessage.EventMessageType.EM_EXIT_ACTIVITY.ordinal
            message = "manager"
            postEvent(this)
        }
        timer?.cancel()
        timer = null
    }
}

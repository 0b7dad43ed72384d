/*
 * Runs the learning screen, where the user picks an item and gathers photos for it that are handed
 * to a presenter to save or delete. Digits typed on the keypad build a search string in the view
 * model. An observer shows that string and searches the dictionary off the main thread, and the
 * results fill the search grid. Picking an item loads its details and any stored pictures and sets
 * mStep to 1. Each capture result from the presenter is stored under its md5 in learnDataMap and
 * learnKeyMap and shown in the photo grid, capped at maxImage. Saving or backing out clears both
 * maps and returns the screen to the search state with mStep 0.
 */
package com.vallaria.ui.mvvm.learn

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import cn.calmebex.yoyolib.R
import cn.calmebex.yoyolib.core.aidl.YoYoItemInfo
import cn.calmebex.yoyolib.databinding.SdkYoyolibActivityLearnBinding
import cn.calmebex.yoyolib.libs.YoYoUtils
import cn.calmebex.yoyolib.libs.callback.HttpCallbackListener
import cn.calmebex.yoyolib.libs.enums.SetStudyModeType
import cn.calmebex.yoyolib.match.AiMatchManager
import cn.calmebex.yoyolib.utils.DictionaryUtil
import cn.calmebex.yoyolib.utils.ScaleAmountUtils
import cn.calmebex.yoyolib.utils.YoyoFileUtils
import cn.calmebex.yoyolib.utils.setMapDataManager
import cn.calmebex.yoyolib.utils.uploadIcon
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.vallaria.base.AppActivity
import com.vallaria.ui.bean.AIBean
import com.vallaria.ui.bean.AIRawBean
import com.vallaria.ui.bean.LearnBean
import com.vallaria.ui.mvvm.learn.adapter.LearnBmpAdapter
import com.vallaria.ui.mvvm.learn.adapter.LearnGridAdapter
import com.vallaria.ui.mvvm.learn.callback.IMainLearnPresenter
import com.vallaria.ui.mvvm.learn.callback.IMainLearnView
import com.vallaria.ui.view.DividerItemView
import com.vallaria.ui.view.dialog.DlgCommonConfirm
import com.vallaria.ui.view.dialog.DlgCropIcon
import com.vallaria.ui.view.dialog.DlgLearnDel
import com.vallaria.ui.view.dialog.DlgLoadingProgress
import com.vallaria.yoyobase.delegate.ActivityViewBindingDelegate
import com.vallaria.yoyobase.delegate.ActivityViewModelDelegate
import com.vallaria.yoyobase.event.postEvent
import com.vallaria.yoyobase.log.logE
import com.vallaria.yoyobase.log.logI
import com.vallaria.yoyobase.log.SLogUtils
import com.vallaria.yoyobase.utils.ThreadManager
import com.vallaria.yoyobase.utils.getScreenHeight
import com.vallaria.yoyobase.utils.getScreenWidth
import com.vallaria.yoyobase.utils.ext.empty
import com.vallaria.yoyobase.utils.ext.getDp
import com.vallaria.yoyobase.utils.ext.getOrDefault
import com.vallaria.yoyobase.utils.ext.getOrEmpty
import com.vallaria.yoyobase.utils.ext.getResColor
import com.vallaria.yoyobase.utils.ext.gone
import com.vallaria.yoyobase.utils.ext.invalid
import com.vallaria.yoyobase.utils.ext.load
import com.vallaria.yoyobase.utils.ext.setOnDebouncedClickListener
import com.vallaria.yoyobase.utils.ext.shapeBackground
import com.vallaria.yoyobase.utils.ext.shapeBackground2
import com.vallaria.yoyobase.utils.ext.shortSuccessToast
import com.vallaria.yoyobase.utils.ext.shortWarningToast
import com.vallaria.yoyobase.utils.ext.singleLineStyle
import com.vallaria.yoyobase.utils.ext.visible
import com.vallaria.yoyodata.enums.PriceUnitTypeEnum
import com.vallaria.yoyodata.bean.response.Reply
import com.vallaria.yoyodata.event.EventMessage
import com.vallaria.yoyonet.bean.info.ErrorInfo
import java.io.File
import java.util.Date
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@SuppressLint("SetTextI18n","NotifyDataSetChanged")
class LearnActivity : AppActivity(), IMainLearnView {

    /**
     * Opts this screen into the base activity's custom density handling.
     */
    override fun useCustomDensity(): Boolean {
        return true
    }


    private val binding by ActivityViewBindingDelegate(SdkYoyolibActivityLearnBinding::class.java)
    private val mLearnViewModel by ActivityViewModelDelegate(MainLearnViewModel::class.java)
    lateinit var presenter: IMainLearnPresenter
    private var itemInfo: YoYoItemInfo? = null
    private var mResultAdapter: LearnGridAdapter? = null
    private var mLearnAdapter: LearnBmpAdapter? = null
    private var mProgressDlg: DlgLoadingProgress? = null
    /**
     * Screen state: 0 means no item is picked and the search UI is active, 1 means an item is
     * picked and photos can be taken. The back button, updateSearchResult and the save flow all
     * branch on or reset it.
     */
    private var mStep = 0
    /**
     * Written only by searchKey when clearing; it becomes false when the clear uses the default
     * "-1" key and true for any other key.
     */
    private var isSearchEmptyKey = true
    private var mDlgLearnDel: DlgLearnDel? = null
    /**
     * AI capture results keyed by image md5. This whole map is what gets handed to the presenter
     * on save, so it must stay in step with learnKeyMap.
     */
    private val learnDataMap = mutableMapOf<String, AIRawBean>()
    /**
     * Same md5 keys as learnDataMap, mapped to the lighter bean the photo grid displays. The
     * capture button checks its size against maxImage.
     */
    val learnKeyMap = mutableMapOf<String, LearnBean>()
    private var mDlgCropIcon: DlgCropIcon? = null

    /**
     * Cap on photos per item, checked before capture against learnKeyMap and again when a result
     * arrives against learnDataMap.
     */
    var maxImage = 50
    private var mDlgCommonConfirm: DlgCommonConfirm? = null

    companion object {
        /**
         * The item is attached only when non-null, under the same "itemInfo" key that initData
         * reads back. FLAG_ACTIVITY_NEW_TASK lets this be started from a context that is not an
         * Activity, such as an application or service context.
         */
        fun startLearnMode(context: Context, itemInfo: YoYoItemInfo?) {
            Intent(context, LearnActivity::class.java).apply {
                itemInfo?.let {
                    putExtra("itemInfo", itemInfo)
                }
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }.run {
                context.startActivity(this)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Switches the matcher into learn mode for as long as this screen lives; onDestroy
        // switches it back off.
        AiMatchManager.changeLearnMode(true)
        initView()
        initData()
    }

    override fun setRootView(): ViewGroup {
        return binding.root
    }

    override fun initView() {
        initKeyPanel()
        binding.itemInfoLl.root.run {
            background = shapeBackground(
                bgRadius = (5).getDp(),
                strokeWidth = (1.5).getDp(),
                strokeColor = getResColor(R.color.sdk_yoyo_color_a0d7ca)
            )
        }
        binding.itemInfoLl.imageNameTv.run {
            background = shapeBackground(
                bgRadius = (10).getDp(),
                bgColor = getResColor(R.color.sdk_yoyo_color_1220d9c4)
            )
        }

        binding.itemInfoLl.itemCode.run {
            background = shapeBackground2(
                radii = floatArrayOf(
                    0f, 0f,
                    (200).getDp(), (200).getDp(),
                    (200).getDp(), (200).getDp(),
                    0f, 0f
                ),
                bgColor = getResColor(R.color.sdk_yoyo_color_2dbd9b)
            )
        }
        binding.itemInfoLl.itemNameTv.run {
            singleLineStyle()
        }

        binding.keyPanelView.keyboardLinearLayout.run {
            background = shapeBackground(
                bgRadius = (5).getDp(),
                bgColor = getResColor(R.color.sdk_yoyo_color_2dbd9b)
            )
        }
        binding.backBtn.setOnDebouncedClickListener {
            // In step 0 the button leaves the screen. In any later step it drops the picked item
            // and its photos and returns to the search panel without finishing the activity.
            when (mStep) {
                0 -> {
                    onBackPressed()
                }
                else -> {//退出学习
                    binding.backBtn.text = "退出学习模式"
                    mStep = 0
                    cleanLearnData()
                    showLearnMode()
                }
            }
        }

        binding.cleanLearnBtn.setOnDebouncedClickListener {
            doDelLearnData()
        }
        binding.saveLearnBtn.setOnDebouncedClickListener {
            doSaveLearnData()
        }
        // Forces the photo list into view before the limit check, so even a rejected press shows
        // the current photos.
        binding.doCaptureLearnBtn.setOnDebouncedClickListener {
            binding.containerView.step2Fl.gone()
            binding.containerView.learnListView.visible()
            binding.containerView.searchListView.gone()
            if (learnKeyMap.size >= maxImage) {
                "最多拍摄${maxImage}张图片".shortWarningToast(textSize = 28)
                return@setOnDebouncedClickListener
            }
            // The current time in milliseconds serves as the capture name. The result comes back
            // asynchronously through showResultFromAI.
            presenter.doCapture("${Date().time}")
        }
        // Keypad panels take 40% of screen height in landscape and 25% in portrait; for example, a
        // 1080 px high landscape screen gives each panel 432 px.
        if (getScreenHeight() < getScreenWidth()) {
            //横屏
            binding.keyPanelView.root.layoutParams.height = (getScreenHeight() * 40) / 100
            binding.includePan.keyNumPanelLl.layoutParams.height = (getScreenHeight() * 40) / 100
        } else {
            //竖屏
            binding.keyPanelView.root.layoutParams.height = (getScreenHeight() * 25) / 100
            binding.includePan.keyNumPanelLl.layoutParams.height = (getScreenHeight() * 25) / 100
        }
    }

    override fun showAIFail(type: Int) {
    }


    /**
     * Adapts the HTTP callback into two lambdas. On success it passes the reply message, or an
     * empty string when the reply or its message is null.
     */
    private fun uploadCropIcon(file: File, actionSuccess: ((String) -> Unit), actionError: (() -> Unit)) {
        val nCallback = object : HttpCallbackListener<String> {
            override fun onEventActivitySuccess(reply: Reply<String>?) {
                actionSuccess(reply?.message.orEmpty())
            }

            override fun onEventActivityFailure(reply: Reply<ErrorInfo>?) {
                actionError()
            }
        }
        uploadIcon(file, itemInfo, nCallback)
    }

    /**
     * 截取图片
     */
    fun showItemIcon(info: LearnBean){
        // A new crop dialog is created on every call, so mDlgCropIcon always points at the most
        // recent one.
        mDlgCropIcon = DlgCropIcon()
        val bundle = Bundle()
        var sku = itemInfo?.itemCode.getOrEmpty()
        // A missing item code, or one that reads as the literal text "null", is sent to the dialog
        // as sku "0".
        if (sku.isEmpty() || sku == "null") {
            sku = "0"
        }
        info.sku = sku
        bundle.putSerializable("learnBean", info)
        mDlgCropIcon?.arguments = bundle
        mDlgCropIcon?.show(this.supportFragmentManager, "mDlgCropIcon")
        // The listener is attached after show() is called; the dialog uses it only once the user
        // has cropped or dismissed.
        mDlgCropIcon?.mActionCropLinstener = object : DlgCropIcon.ActionCropLinstener {
            override fun onEventCropImage(file: File) {
                if (file.exists()) {
                    binding.itemInfoLl.imageIv.visible()
                    binding.itemInfoLl.imageIv.load(file.absolutePath, Int.invalid())
                    binding.itemInfoLl.imageNameTv.gone()
                    // On success the cropped image replaces the item's placeholder name here, and
                    // the event carries a JSON envelope of code 200, a message and a data map
                    // holding the image path and the current item.
                    val map = mutableMapOf<String, Any?>(
                        "imagePath" to file.absolutePath,
                        "itemInfo" to itemInfo
                    )
                    val result = mutableMapOf<String, Any?>(
                        "code" to 200,
                        "message" to "数据获取成功",
                        "data" to map
                    )
                    val message = EventMessage().run {
                        this.message = GsonUtils.getGson().toJson(result)
                        this.type = EventMessage.EventMessageType.EventMessageIconInfo.ordinal
                        this
                    }
                    postEvent(message)
                } else {
                    logE("学习>>学习模式>>图片裁剪失败，请稍后再试->file:${file.absolutePath}")
                    "图片裁剪失败，请稍后再试".shortWarningToast(textSize = 28)
                }
            }

            override fun onEventDismiss() {
                logI("学习>>学习模式 >>图片裁剪取消")
            }
        }
    }

    private fun initKeyPanel() {
        with(binding.includePan) {
            keyNumPanelLl.run {
                background = shapeBackground(
                    bgRadius = (10).getDp(),
                    bgColor = getResColor(R.color.sdk_yoyo_color_adb6c3bd)
                )
            }
            // Each digit button appends one character to the search string; for example, pressing
            // 1, 2 and then 3 produces "123".
            btZero.setOnDebouncedClickListener {
                searchKey("0")
            }
            btOne.setOnDebouncedClickListener {
                searchKey("1")
            }
            btTwo.setOnDebouncedClickListener {
                searchKey("2")

            }
            btThree.setOnDebouncedClickListener {
                searchKey("3")
            }
            btFour.setOnDebouncedClickListener {
                searchKey("4")
            }
            btFive.setOnDebouncedClickListener {
                searchKey("5")
            }
            btSix.setOnDebouncedClickListener {
                searchKey("6")
            }
            btSeven.setOnDebouncedClickListener {
                searchKey("7")
            }
            btEight.setOnDebouncedClickListener {
                searchKey("8")
            }
            btNine.setOnDebouncedClickListener {
                searchKey("9")
            }
            // The delete button clears the whole search string rather than removing the last
            // digit.
            btDel.setOnDebouncedClickListener {
                resetSearchKey()
            }
        }
    }


    /**
     * Puts the screen back in its initial search layout: step-1 panel and keypads shown, photo
     * area and function row hidden, search grid hidden until results arrive.
     */
    private fun showLearnMode() {
        binding.containerView.step1Fl.visible()
        binding.containerView.step2Fl.gone()
        binding.containerView.step3Ll.gone()
        binding.containerView.searchListView.gone()
        binding.keyPanelView.root.visible()
        binding.includePan.root.visible()
        binding.learnFunLl.gone()
        controlFunItemStatus()
    }

    /**
     * getFunItemViewStatus always returns VISIBLE, so this makes the item card and the three
     * action buttons visible. setViewStatus skips any that already are.
     */
    private fun controlFunItemStatus() {
        setViewStatus(binding.itemInfoLl.root, getFunItemViewStatus())
        setViewStatus(binding.cleanLearnBtn, getFunItemViewStatus())
        setViewStatus(binding.saveLearnBtn, getFunItemViewStatus())
        setViewStatus(binding.doCaptureLearnBtn, getFunItemViewStatus())
    }


    @SuppressLint("InflateParams")
    private fun initData() {
        // The search observer is registered before the adapters are built. Any search result
        // posted later then finds mResultAdapter set.
        observeViewChange()
        binding.containerView.searchListView.run {
            addItemDecoration(
                DividerItemView(
                    this@LearnActivity,
                    orientation = GridLayoutManager.HORIZONTAL,
                    colorResId = this@LearnActivity.getResColor(R.color.sdk_yoyo_color_f5f5f5),
                    divideHeight = 0f
                )
            )

            setHasFixedSize(false)
            // Five result columns in landscape, four in portrait; the photo grid below uses the
            // same rule.
            layoutManager = GridLayoutManager(this@LearnActivity, if (ScreenUtils.isLandscape()) 5 else 4)
            mResultAdapter = LearnGridAdapter(this@LearnActivity)
            adapter = mResultAdapter
            mResultAdapter?.setScreenHeight(getScreenHeight())
            mResultAdapter?.setOnLearnGridListener(object : LearnGridAdapter.OnLearnGridListener {
                override fun onResultItemClick(item: YoYoItemInfo) {
                    onResultItem(item)
                }
            })
        }
        //初始化学习数据适配器
        binding.containerView.learnListView.run {
            addItemDecoration(
                DividerItemView(
                    this@LearnActivity,
                    orientation = GridLayoutManager.HORIZONTAL,
                    colorResId = this@LearnActivity.getResColor(R.color.sdk_yoyo_color_f5f5f5),
                    divideHeight = 0f
                )
            )

            layoutManager = GridLayoutManager(this@LearnActivity, if (!ScreenUtils.isLandscape()) 4 else 5)

            mLearnAdapter = LearnBmpAdapter(this@LearnActivity)

            mLearnAdapter?.setScreenHeight(getScreenHeight())
            mLearnAdapter?.setOnItemClickListener(object : LearnBmpAdapter.OnItemClickListener {
                // Only the two maps are updated here; the adapter's own list is left to the
                // adapter that raised the event.
                override fun delLearnImage(md5: String) {
                    delLearnImg(md5)
                    "删除成功!".shortSuccessToast(textSize = 28)
                }

                override fun editImage(bean: LearnBean) {
                    showItemIcon(bean)
                }
            })
            adapter = mLearnAdapter
        }
        binding.viewStubLl.inflate().visible()
        // presenter is lateinit and is first assigned here. Any capture, save or delete that ran
        // before initData would throw.
        presenter = MainLearnPresenter(this)
        val info: YoYoItemInfo? = intent.getParcelableExtra("itemInfo")
        // When the screen is opened with an item, it skips searching and goes straight to that
        // item's photo step.
        if (info != null) {
            itemInfo = info
            onResultItem(info)
            SLogUtils.i("学习>>学习模式>>info = ${GsonUtils.getGson().toJson(itemInfo)}")
        }
    }

    private fun onResultItem(itemInfo: YoYoItemInfo) {
        SLogUtils.i("学习>>学习模式>>点选商品 itemInfo = ${GsonUtils.getGson().toJson(itemInfo)}")
        // Stored before loadHistoryPicture runs, so that method's item-code comparison sees this
        // item.
        this.itemInfo = itemInfo
        //不是搜索界面
        switchLearnView(false)
        // Clearing the key triggers a new, empty search. Its result arrives asynchronously, by
        // which time mStep below is 1, so updateSearchResult will not re-show the search grid.
        resetSearchKey()
        //加载商品数据
        loadItemInfo(itemInfo)
        //加载本地图片
        loadHistoryPicture(itemInfo)
        mStep = 1
        //开始学习
        updateBackBtnTips("返 回")
    }


    //加载本地图片
    private fun loadHistoryPicture(mItemInfo: YoYoItemInfo) {
        // Stored pictures are looked up by the item's plu. When there are none, the else branch
        // shows the empty step-2 panel instead of the list.
        val localFiles = YoYoUtils.findHistoryImgBySkuList(mItemInfo.plu).data
        if (localFiles.isNullOrEmpty().not()) {
            binding.containerView.step2Fl.gone()
            binding.containerView.learnListView.visible()
            // Stored files have no real md5, so each gets a synthetic key of the start time plus a
            // 1-based index. For example, start time 1000 and three files give keys "1001", "1002"
            // and "1003".
            var currentTime = System.currentTimeMillis()
            var index = 0
            localFiles.forEach {
                index++
                val bean = AIRawBean().apply {
                    id = index
                    message = "Success"
                    data = AIBean().apply {
                        itemList = arrayListOf(mItemInfo)
                        image_md5 = "${currentTime + index}"
                        filePath = it
                    }
                }
                val learnBean = LearnBean().apply {
                    fileName = it
                    md5 = bean.data.image_md5
                }
                // Each stored file goes into both maps and the adapter, so saving again includes
                // the pictures already on disk.
                learnKeyMap[learnBean.md5] = learnBean
                learnDataMap[learnBean.md5] = bean
                mLearnAdapter?.addData(learnBean)
            }
            // The refresh is posted to the list so it runs after the list has handled the items
            // just added, then scrolls toward the end.
            if (learnDataMap.isNotEmpty() && itemInfo?.itemCode == mItemInfo.itemCode) {
                binding.containerView.learnListView.run {
                    post {
                        mLearnAdapter?.notifyDataSetChanged()
                        smoothScrollToPosition(learnDataMap.size)
                    }
                }
            } else if (itemInfo == null) {
                learnDataMap.clear()
            }
        } else {
            binding.containerView.learnListView.gone()
            binding.containerView.step2Fl.visible()
        }
    }

    private fun switchLearnView(showLearnView: Boolean) {
        // true shows the keypad panels and the search grid and hides the function row; false does
        // the reverse.
        binding.keyPanelView.root.visibility = if (showLearnView) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.includePan.root.visibility = if (showLearnView) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.learnFunLl.visibility = if (showLearnView) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.containerView.searchListView.visibility = if (showLearnView) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * The default "-1" key marks a plain clear; searchKey compares against it to set
     * isSearchEmptyKey.
     */
    private fun resetSearchKey(key: String = "-1") {
        searchKey(key, true)
    }

    private fun searchKey(key: String, isClean: Boolean = false) {
        if (isClean) {
            // A clear always empties the search string whatever key is passed; the key only
            // decides the flag.
            isSearchEmptyKey = "-1" != key
            mLearnViewModel.searchKey.value = String.empty()
        } else {
            mLearnViewModel.searchKey.value = mLearnViewModel.searchKey.value.getOrEmpty().plus(key)
        }
    }


    private fun observeViewChange() {
        mLearnViewModel.searchKey.observe(this) {
            it?.let {
                // The keypad shows the string in upper case, while the search uses lower case.
                binding.keyPanelView.contentTv.text = it.uppercase()
                doSearchKey(it.lowercase())
            }
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun updateSearchResult(itemsBySearch: MutableList<YoYoItemInfo>) {
        mResultAdapter?.addData(itemsBySearch)
        if (mStep != 0) {
            return
        }
        binding.containerView.searchListView.visible()
        binding.containerView.step1Fl.gone()
    }


    //绑定数据
    private fun loadItemInfo(itemInfo: YoYoItemInfo?) {
        itemInfo?.let {
            try {
                SLogUtils.i("学习>>学习模式>>itemInfo = ${GsonUtils.getGson().toJson(itemInfo)}")
                binding.itemInfoLl.itemCode.text = itemInfo.plu
                binding.itemInfoLl.itemNameTv.text = itemInfo.itemName
                binding.itemInfoLl.imageNameTv.text = itemInfo.itemName
                // Weight-priced items show the price per scale unit from ScaleAmountUtils; every
                // other unit type is shown per piece.
                if (itemInfo.unitType == PriceUnitTypeEnum.WeightType) {
                    binding.itemInfoLl.itemPriceTv.text = String.format(
                        "%s元/" + ScaleAmountUtils.getScaleUnit(),
                        ScaleAmountUtils.getItemPrice(
                            itemInfo.unitPrice,
                            itemInfo.unitType.code,
                            ScaleAmountUtils.getScaleUnitType()
                        )
                    )

                } else {
                    binding.itemInfoLl.itemPriceTv.text =
                        String.format(
                            "%s元/个",
                            ScaleAmountUtils.getItemPrice(
                                itemInfo.unitPrice,
                                itemInfo.unitType.code,
                                ScaleAmountUtils.getScaleUnitType()
                            )
                        )
                }
                // The image path is resolved locally and used only if that file exists. Otherwise
                // the item name label stands in for the image.
                val localImgURL = YoyoFileUtils.getLocalImageUrl(itemInfo.tupian.getOrEmpty())
                if (localImgURL.isNotEmpty() && FileUtils.isFileExists(localImgURL)) {
                    binding.itemInfoLl.imageIv.load(
                        localImgURL,
                        Int.invalid(),
                        object : RequestListener<Drawable> {
                            // Returning false in both callbacks leaves Glide's own handling in
                            // place. These callbacks only switch between the image view and the
                            // name label.
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                binding.itemInfoLl.imageIv.gone()
                                binding.itemInfoLl.imageNameTv.visible()
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: Target<Drawable>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                binding.itemInfoLl.imageIv.visible()
                                binding.itemInfoLl.imageNameTv.gone()
                                return false
                            }
                        }
                    )
                } else {
                    binding.itemInfoLl.imageIv.gone()
                    binding.itemInfoLl.imageNameTv.visible()
                }
            } catch (e: Exception) {
                // Any failure while binding is logged, leaving the item card partly filled rather
                // than crashing the screen.
                SLogUtils.e(Log.getStackTraceString(e))
            }
        }
    }

    private fun setViewStatus(view: View?, status: Int) {
        view?.apply {
            // Skips the assignment when the view already has the requested visibility; a null view
            // is ignored.
            if (visibility == status) {
                return
            }
        }
        view?.visibility = status
    }

    override fun showResultFromAI(md5: String, data: AIRawBean, filePath: String) {
        // The presenter may deliver results from a worker thread, so all map and adapter updates
        // run on the UI thread. They are dropped once the activity is finishing or destroyed.
        runOnUiThread {
            if (isFinishing.getOrDefault().not() && isDestroyed.getOrDefault().not()) {
                // Second guard on the photo cap, checked against learnDataMap at delivery time.
                if (learnDataMap.size >= maxImage) {
                    SLogUtils.e("数据异常")
                    return@runOnUiThread
                }
                SLogUtils.i("学习>>学习模式>>md5 = $md5 , image_md5 = ${learnDataMap[md5]?.data?.image_md5} , size = ${learnDataMap.size}")
                // A result with an md5 already present replaces that map entry.
                learnDataMap[md5] = data
                val learnBean = LearnBean().apply {
                    fileName = filePath
                    this.md5 = md5
                }
                learnKeyMap[learnBean.md5] = learnBean
                mLearnAdapter?.addData(learnBean)
                mLearnAdapter?.notifyDataSetChanged()
                binding.containerView.learnListView.run {
                    smoothScrollToPosition(learnDataMap.size)
                }
            }
        }
    }

    /**
     * Called by the photo grid's delete callback. It removes the md5 from both maps so a later
     * save leaves that photo out.
     */
    fun delLearnImg(md5: String) {
        learnKeyMap.remove(md5)
        learnDataMap.remove(md5)
    }

    override fun showLearnProgress(progress: Int) {
        // The progress value is not used; each call just makes sure the loading dialog is showing.
        runOnUiThread {
            showProgressView()
        }
    }

    override fun finishDealLearnData() {
        // Presenter callback after saving finishes: closes the progress dialog, empties both maps
        // and the picked item, then returns to the search layout.
        runOnUiThread {
            SLogUtils.i("学习结束")
            mProgressDlg?.dismiss()
            cleanLearnData()
            "学习数据保存成功".shortSuccessToast(textSize = 28)
            showLearnMode()
        }
    }

    override fun showSuccessTips(msg: String) {
        runOnUiThread {
            msg.shortSuccessToast(textSize = 28)
        }
    }


    override fun showFailTips(msg: String) {
        runOnUiThread {
            msg.shortWarningToast(textSize = 28)
        }
    }

    /**
     * 显示进度条
     */
    private fun showProgressView() {
        // One dialog instance is created lazily and reused for every later progress call.
        if (mProgressDlg == null) {
            mProgressDlg = DlgLoadingProgress()
        }
        if (isFinishing.getOrDefault().not() && isDestroyed.getOrDefault().not()) {
            mProgressDlg?.show(supportFragmentManager, "mProgressDlg")
        }
    }


    private fun doDelLearnData() {
        doConfirmDelLearnData()
    }

    private fun doSaveLearnData() {
        // Saving needs at least one captured or stored photo in learnDataMap.
        if (learnDataMap.isEmpty()) {
            "请先拍照".shortWarningToast(textSize = 28)
            return
        }
        doConfirmSaveLearnData()
    }

    private fun doConfirmDelLearnData() {
        mDlgLearnDel = DlgLearnDel().apply {
            mListener = object : DlgLearnDel.LearnDelListener {
                override fun onEventDel() {

                    SLogUtils.i("学习模式>>确认删除学习数据 itemInfo = ${itemInfo?.plu}")
                    // Deletion needs a picked item; itemInfo is a mutable property, so it cannot
                    // be smart-cast and is read again with !!. Local photos are cleared only when
                    // the presenter call was made.
                    if (itemInfo != null) {
                        presenter.doDelLearnData(itemInfo!!)
                        learnKeyMap.clear()
                        learnDataMap.clear()
                        mLearnAdapter?.clearData()
                    }
                }
            }
        }
        mDlgLearnDel?.show(supportFragmentManager, "mDlgLearnDel")
    }

    private fun doConfirmSaveLearnData() {
        mDlgCommonConfirm = DlgCommonConfirm().apply {
            mListener = object : DlgCommonConfirm.CommonConfirmListener {
                override fun onEventConfirm() {
                    // The live learnDataMap is passed to the presenter, and the step and
                    // back-button text reset to the search state right away. The maps are cleared
                    // later in finishDealLearnData.
                    presenter.doSaveLearnData(itemInfo, learnDataMap)
                    mStep = 0
                    updateBackBtnTips()
                }

            }
        }
        mDlgCommonConfirm?.show(supportFragmentManager,"mDlgLearnConfirm")
    }

    private fun cleanLearnData() {
        learnKeyMap.clear()
        learnDataMap.clear()
        mLearnAdapter?.clearData()
        itemInfo = null
    }

    /**
     * The default label is the exit-learning text used in step 0; onResultItem passes the back
     * label for step 1.
     */
    private fun updateBackBtnTips(txt: String = "退出学习模式") {
        binding.backBtn.text = txt
    }

    override fun onDestroy() {
        super.onDestroy()
        // Announces that the "study" screen has closed, turns learn mode off in the matcher, and
        // runs the map-data save on a background executor so onDestroy does not block.
        EventMessage().run {
            this.type = EventMessage.EventMessageType.EM_EXIT_ACTIVITY.ordinal
            this.message = "study"
            postEvent(this)
        }
        AiMatchManager.changeLearnMode(false)
        ThreadManager.getExecutorService().execute {
            setMapDataManager(SetStudyModeType.SAVE, String.empty())
        }
    }

    private fun getFunItemViewStatus(): Int {
        return View.VISIBLE
    }

    private fun doSearchKey(content: String) {
        // The mapping runs on the io scheduler and the result is handled on the main thread. An
        // empty string gives an empty list without querying the dictionary.
        Observable.just(content).map {
            if (it.isEmpty()) {
                arrayListOf<YoYoItemInfo>()
            } else {
                DictionaryUtil.getInstance()
                    .getItemsBySearch(content)
            }
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe {
                updateSearchResult(it.toMutableList())
            }
    }

}

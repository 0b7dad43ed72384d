/*
 * Builds a settings screen for cloud activation, shop details, proxy, learning options,
 * recognition spinners, and manual or automatic sync of study data from another device. lazyInit
 * creates the retry timer when scan-code activation is on, styles the views, binds each control to
 * the top-level properties from the sp package, and then requests device info. Activation runs in
 * a loop: the code dialog calls settingModel.doCloudActivate, which calls deviceInfo, which calls
 * updateLocalActivateView or showErrorActivationState. While the dialog is showing, that loop may
 * retry every 3000 ms through localTimerServer. Shop fields are filled from
 * settingModel.updateStoreInfo, and their text watchers decide whether the shared save button is
 * enabled. Auto-sync times are kept per address typed by the user, in a JSON map held in
 * autoSyncIpAddress.
 */
package com.vallaria.ui.mvvm.setting

import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity

import cn.calmebex.yoyolib.R
import cn.calmebex.yoyolib.data.DataSyncRepository
import cn.calmebex.yoyolib.databinding.SdkYoyolibFragmentSysSettingBinding
import cn.calmebex.yoyolib.libs.YoYoUtils
import cn.calmebex.yoyolib.libs.bean.request.ActivateInfo
import cn.calmebex.yoyolib.libs.bean.request.ActivateRequest
import cn.calmebex.yoyolib.libs.bean.request.DataAutoSyncRequest
import cn.calmebex.yoyolib.libs.bean.request.ShopBaseInfo
import cn.calmebex.yoyolib.libs.bean.request.ShopInfoRequest
import cn.calmebex.yoyolib.libs.callback.HttpCallbackListener
import cn.calmebex.yoyolib.libs.utils.YoyoClient
import cn.calmebex.yoyolib.utils.DaoUtils
import cn.calmebex.yoyolib.utils.DownloadUtils
import cn.calmebex.yoyolib.utils.commSoVersion
import cn.calmebex.yoyolib.utils.mapRuleSoVersion

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.vallaria.net.http.CommonHttpService
import com.vallaria.ui.view.dialog.DlgInputCode
import com.vallaria.ui.view.spinner.YoyoSpinner
import com.vallaria.yoyobase.delegate.FragmentViewBindingDelegate
import com.vallaria.yoyobase.delegate.FragmentViewModelDelegate
import com.vallaria.yoyobase.log.SLogUtils
import com.vallaria.yoyobase.log.logE
import com.vallaria.yoyobase.log.logI
import com.vallaria.yoyobase.utils.NetWorkUtil
import com.vallaria.yoyobase.utils.RxTimer
import com.vallaria.yoyobase.utils.TimeDateUtils
import com.vallaria.yoyobase.utils.ext.*
import com.vallaria.yoyobase.view.roundview.YoyoRoundButton
import com.vallaria.yoyodata.bean.response.Reply
import com.vallaria.yoyodata.constants.ReplyCode
import com.vallaria.yoyodata.event.EventMessage
import com.vallaria.yoyodata.sealeds.StudyDataAddSealed
import com.vallaria.yoyodata.sp.*
import com.vallaria.yoyodata.utils.ScBaseConfig
import com.vallaria.yoyonet.bean.info.ErrorInfo
import com.vallaria.yoyonet.http.YoyoSdkHttpDataObserver

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Everything is set up in lazyInit rather than in the view-creation callbacks, so the bindings,
 * listeners and network calls below all start from there.
 */
class SystemSettingFragment : LazyFragment(R.layout.sdk_yoyolib_fragment_sys_setting) {
  
  /**
   * This timer is only created when ScBaseConfig.isOpenScanCodeActivation is true. Otherwise it
   * stays null and every localTimerServer?.timer or ?.cancel call below does nothing, so
   * deviceInfo(true) is never polled.
   */
  private var localTimerServer: RxTimer? = null

  /**
   * Holds the activation dialog from the latest doCloudActivate() call, so the deviceInfo error
   * path can refresh its QR code and showErrorActivationState can check whether it is showing. It
   * is null until the first tap on the activate button.
   */
  private var inputCode: DlgInputCode? = null

  private val binding: SdkYoyolibFragmentSysSettingBinding
          by FragmentViewBindingDelegate(SdkYoyolibFragmentSysSettingBinding::class.java, this)

  private val settingModel: SettingViewModel by FragmentViewModelDelegate(SettingViewModel::class.java)

  /**
   * Card containers get a white fill with a 10dp radius and a 2dp stroke. Text inputs get a
   * translucent fill with a 1dp stroke. The save button is mounted last, so the first access to
   * the lazy bottomOnlySaveButton happens here, after the context exists.
   */
  private fun initView() {
    binding.run {
      llLearnLocal.background =
              llLearnLocal.shapeBackground(
                      solidColor = llLearnLocal.getResColor(R.color.sdk_yoyo_color_ffffff),
                      solidRadius = 10.dp,
                      strokeColor = llLearnLocal.getResColor(R.color.sdk_yoyo_color_2dbd9b),
                      strokeWidth = 2.dp
              )
      // This overlay gets a semi-transparent white fill and no stroke. isUseProxy() shows it over
      // the proxy inputs when the proxy is off.
      viewNoProxy.background =
              viewNoProxy.shapeBackground(
                      solidColor = Color.parseColor("#66ffffff"),
                      solidRadius = 10.dp,
              )
      viewTvMapFile.background =
              viewTvMapFile.shapeBackground(
                      solidColor = viewTvMapFile.getResColor(R.color.sdk_yoyo_color_ffffff),
                      solidRadius = 10.dp,
                      strokeColor = viewTvMapFile.getResColor(R.color.sdk_yoyo_color_2dbd9b),
                      strokeWidth = 2.dp
              )
      viewDataSync.background =
              viewDataSync.shapeBackground(
                      solidColor = viewDataSync.getResColor(R.color.sdk_yoyo_color_ffffff),
                      solidRadius = 10.dp,
                      strokeColor = viewDataSync.getResColor(R.color.sdk_yoyo_color_2dbd9b),
                      strokeWidth = 2.dp
              )
      viewDataAutoSync.background =
              viewDataAutoSync.shapeBackground(
                      solidColor = viewDataAutoSync.getResColor(R.color.sdk_yoyo_color_ffffff),
                      solidRadius = 10.dp,
                      strokeColor = viewDataAutoSync.getResColor(R.color.sdk_yoyo_color_2dbd9b),
                      strokeWidth = 2.dp
              )
      viewProxy.background =
              viewProxy.shapeBackground(
                      solidColor = viewProxy.getResColor(R.color.sdk_yoyo_color_ffffff),
                      solidRadius = 10.dp,
                      strokeColor = viewProxy.getResColor(R.color.sdk_yoyo_color_2dbd9b),
                      strokeWidth = 2.dp
              )
      viewAutoSync.background =
              viewAutoSync.shapeBackground(
                      solidColor = viewAutoSync.getResColor(R.color.sdk_yoyo_color_ffffff),
                      solidRadius = 10.dp,
                      strokeColor = viewAutoSync.getResColor(R.color.sdk_yoyo_color_2dbd9b),
                      strokeWidth = 2.dp
              )
      cl.background =
              cl.shapeBackground(
                      solidColor = cl.getResColor(R.color.sdk_yoyo_color_ffffff),
                      solidRadius = 10.dp,
                      strokeColor = cl.getResColor(R.color.sdk_yoyo_color_2dbd9b),
                      strokeWidth = 2.dp
              )
      viewIdentificationSpeed.background =
              viewIdentificationSpeed.shapeBackground(
                      solidColor = viewIdentificationSpeed.getResColor(R.color.sdk_yoyo_color_ffffff),
                      solidRadius = 10.dp,
                      strokeColor = viewIdentificationSpeed.getResColor(R.color.sdk_yoyo_color_2dbd9b),
                      strokeWidth = 2.dp
              )

      viewRealTimeLearning.background =
              viewRealTimeLearning.shapeBackground(
                      solidColor = viewRealTimeLearning.getResColor(R.color.sdk_yoyo_color_ffffff),
                      solidRadius = 10.dp,
                      strokeColor = viewRealTimeLearning.getResColor(R.color.sdk_yoyo_color_2dbd9b),
                      strokeWidth = 2.dp
              )
      
      // The input boxes share one style that differs from the cards: a translucent fill and a
      // thinner 1dp border.
      etDevicesIp.background =
              etDevicesIp.shapeBackground(
                      solidColor = etDevicesIp.getResColor(R.color.sdk_yoyo_color_1a728786),
                      solidRadius = 10.dp,
                      strokeColor = etDevicesIp.getResColor(R.color.sdk_yoyo_color_33728786),
                      strokeWidth = 1.dp
              )

      etAutoDevicesIp.background =
              etAutoDevicesIp.shapeBackground(
                      solidColor = etAutoDevicesIp.getResColor(R.color.sdk_yoyo_color_1a728786),
                      solidRadius = 10.dp,
                      strokeColor = etAutoDevicesIp.getResColor(R.color.sdk_yoyo_color_33728786),
                      strokeWidth = 1.dp
              )
      etProxyIp.background =
              etProxyIp.shapeBackground(
                      solidColor = etProxyIp.getResColor(R.color.sdk_yoyo_color_1a728786),
                      solidRadius = 10.dp,
                      strokeColor = etProxyIp.getResColor(R.color.sdk_yoyo_color_33728786),
                      strokeWidth = 1.dp
              )
      etProxyPort.background =
              etProxyPort.shapeBackground(
                      solidColor = etProxyPort.getResColor(R.color.sdk_yoyo_color_1a728786),
                      solidRadius = 10.dp,
                      strokeColor = etProxyPort.getResColor(R.color.sdk_yoyo_color_33728786),
                      strokeWidth = 1.dp
              )

      etProxyUserName.background =
              etProxyUserName.shapeBackground(
                      solidColor = etProxyUserName.getResColor(R.color.sdk_yoyo_color_1a728786),
                      solidRadius = 10.dp,
                      strokeColor = etProxyUserName.getResColor(R.color.sdk_yoyo_color_33728786),
                      strokeWidth = 1.dp
              )
      etProxyPassWord.background =
              etProxyPassWord.shapeBackground(
                      solidColor = etProxyPassWord.getResColor(R.color.sdk_yoyo_color_1a728786),
                      solidRadius = 10.dp,
                      strokeColor = etProxyPassWord.getResColor(R.color.sdk_yoyo_color_33728786),
                      strokeWidth = 1.dp
              )
      etGroupName.background =
              etGroupName.shapeBackground(
                      solidColor = etGroupName.getResColor(R.color.sdk_yoyo_color_1a728786),
                      solidRadius = 10.dp,
                      strokeColor = etGroupName.getResColor(R.color.sdk_yoyo_color_33728786),
                      strokeWidth = 1.dp
              )
      
      cloudActivateLl.background =
              cloudActivateLl.shapeBackground(
                      solidRadius = 10.dp,
              )

      // The root only gets a page background colour, with no radius, so it fills the screen edge
      // to edge.
      root.background =
              root.shapeBackground(
                      solidColor = root.getResColor(R.color.sdk_yoyo_color_fff2f6f4),
              )

      clShopinfo.background =
              clShopinfo.shapeBackground(
                      solidColor = clShopinfo.getResColor(R.color.sdk_yoyo_color_ffffff),
                      solidRadius = 10.dp,
              )
      // infoSave is the FrameLayout that hosts the single save button.
      addSingleSaveButton(binding.infoSave)
    }
  }

  private fun addSingleSaveButton(parent: FrameLayout) {
    // bottomOnlySaveButton is one lazy instance. Android throws if a view that already has a
    // parent is added again, so clearing the parent first lets this run more than once on the same
    // container.
    parent.removeAllViews()
    // With both dimensions MATCH_PARENT, the button fills infoSave, and the centre gravity only
    // matters if the size rule changes.
    val (width, height) = calcSuitableLayoutSizeForBottomCommitButton()
    val saveButton = bottomOnlySaveButton.apply {
      layoutParams = FrameLayout.LayoutParams(
              width,
              height
      ).apply {
        gravity = Gravity.CENTER
      }
    }
    parent.addView(saveButton)
  }

  /**
   * Supplies the layout params used while the lazy button is being built. addSingleSaveButton then
   * sets equal params again when it mounts the button.
   */
  private fun onlySaveButtonParams(): ViewGroup.LayoutParams {
    val (width, height) = calcSuitableLayoutSizeForBottomCommitButton()
    return FrameLayout.LayoutParams(
            width,
            height
    ).apply {
      gravity = Gravity.CENTER
    }
  }

  /**
   * Built on first access, and requireContext() throws if that access comes before the fragment is
   * attached. The ContextThemeWrapper plus the style attribute give the button its rounded style.
   * Clicks are debounced and go to updateStoreInfo.
   */
  internal val bottomOnlySaveButton: YoyoRoundButton by lazy {
    YoyoRoundButton(
            ContextThemeWrapper(
                    requireContext(),
                    R.style.Theme_App_RoundButton_Style
            ), null, R.attr.sdk_yoyo_YoyoRoundButtonStyle
    ).apply {
      layoutParams = onlySaveButtonParams()
      text = getResString(R.string.sdk_yoyo_save)
      setTextColor(getResColor(R.color.sdk_yoyo_color_ffffff))
      setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
      // The button starts disabled. Only the shop-field text watchers and the success path of
      // updateStoreInfo change its state afterwards.
      isEnabled = false
      setOnDebouncedClickListener {
        updateStoreInfo()
      }
    }
  }

  private fun calcSuitableLayoutSizeForBottomCommitButton(): Pair<Int, Int> {
    // Both dimensions fill the parent, so the container alone sets the button's size.
    return MATCH_PARENT to MATCH_PARENT
  }

  /**
   * EventBus delivers this on the main thread, so touching views is allowed. Only the
   * EM_SO_SUCCESS type is handled, matched by its ordinal against the message's int type.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun handleConnectTip(eventMessage: EventMessage) {
    if (eventMessage.type == EventMessage.EventMessageType.EM_SO_SUCCESS.ordinal) {
      binding.run {
        tvSoVersion.visible()
        btnCloudActivate.gone()
        // The text is set 1000 ms later. Both so status flags are read at that moment, not when
        // the event arrived: the versions are shown only if both are true, and the load-failure
        // string otherwise.
        tvSoVersion.postDelayed({
          tvSoVersion.text = if (ScBaseConfig.mapRuleSoStatus && ScBaseConfig.liteEngineSoStatus) {
            "SO版本：%s & %s".format(commSoVersion, mapRuleSoVersion)
          } else {
            tvSoVersion.getResString(R.string.sdk_yoyo_sys_so_load_fail)
          }
        }, 1000)
      }
    }
  }

  override fun onPause() {
    // Cancelling here stops any pending deviceInfo(true) retry from firing while the screen is
    // paused.
    super.onPause()
    if (ScBaseConfig.isOpenScanCodeActivation) localTimerServer?.cancel()
  }
  override fun lazyInit() {
    // The timer must exist before initListener and initData run, because the activation callbacks
    // they trigger schedule and cancel work on it.
    if (ScBaseConfig.isOpenScanCodeActivation) localTimerServer = RxTimer()
    initView()
    initListener()
    // initData runs after initListener, so when doObserve fills the shop fields the text watchers
    // are already attached and recompute the save button's state.
    initData()
  }

  private fun initData() {
    // deviceInfo's result also posts the shop info that doObserve copies into the three shop
    // fields.
    deviceInfo()
    DaoUtils.checkRoomVersion()
    doObserve()
  }

  /**
   * Inside this function, isUseProxy without parentheses is the Boolean property, not the function
   * itself. Each call copies the stored proxy values into the inputs. When the proxy is on, the
   * overlay is removed so the inputs can be reached. When it is off, the overlay covers them and
   * swallows taps.
   */
  private fun isUseProxy() {
    binding.run {

      // 是否使用代理  可以动态显示隐藏
      etProxyIp.setText(proxyIp)
      etProxyPort.setText(proxyPort.toString())
      etProxyUserName.setText(proxyUserName)
      etProxyPassWord.setText(proxyPassWord)

      if (isUseProxy) {
        viewNoProxy.gone()
        viewNoProxy.enabled()
      } else {
        viewNoProxy.visible()
        viewNoProxy.disabled()
      }

    }
  }

  private fun initListener() {
    binding.run {
      // 代理开关按钮被点击

      isUseProxy()
      // This assignment happens before any listener is attached, and a click listener does not
      // fire on programmatic changes, so loading the saved state writes nothing back.
      proxySwitch.isChecked = isUseProxy

      proxySwitch.setOnClickListener {
        // Only a user tap gets here. The toggle is saved together with isSettingProxy, and the
        // toast says the change applies after an app restart.
        isUseProxy = proxySwitch.isChecked
        isSettingProxy = true
        isUseProxy()
        if (isUseProxy) {
          "代理启用成功，重启应用后生效".shortSuccessToast(textSize = 28)
        } else {
          "代理关闭成功，重启应用后生效".shortSuccessToast(textSize = 28)
        }
      }

      // swallows clicks on the overlay covering the proxy settings
      viewNoProxy.setOnClickListener {

      }

      // The three shop fields use the same rule. An empty field disables saving outright.
      // Otherwise isStoreInfoChange re-reads all three fields, so a short name in another field
      // still keeps the button off.
      etShopName.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable) {
          if (TextUtils.isEmpty(s.toString())) {
            bottomOnlySaveButton.isEnabled = false
          } else {
            bottomOnlySaveButton.isEnabled = isStoreInfoChange()
          }
        }
      })
      etShopContact.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable) {
          if (TextUtils.isEmpty(s.toString())) {
            bottomOnlySaveButton.isEnabled = false
          } else {
            bottomOnlySaveButton.isEnabled = isStoreInfoChange()
          }
        }
      })
      etShopPhone.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable) {
          if (TextUtils.isEmpty(s.toString())) {
            bottomOnlySaveButton.isEnabled = false
          } else {
            bottomOnlySaveButton.isEnabled = isStoreInfoChange()
          }
        }
      })

      // 学习模式
      studySwitch.isChecked = isStudy
      // Setting isChecked to the value it already reports adds nothing. The real effect is telling
      // YoyoClient whether real-time map-rule learning should be on.
      studySwitch.setOnCheckedChangeListener { v, isChecked ->
        studySwitch.isChecked = isChecked
        YoyoClient.newInstance().matchLearningRealMapRule(isChecked)
      }

      val maxOutputStrList = resources.getStringArray(R.array.sdk_yoyo_max_size)
      maxOutPutSp.setData(maxOutputStrList)
      val matchNumber = aiMatchNumber
      // Finds the first entry whose text equals aiMatchNumber as a string. For example, if the
      // array held "1", "3" and "5" and the stored number were 3, index 1 would be selected. If
      // nothing matches, the spinner keeps its default selection.
      maxOutputStrList.indices
              .firstOrNull { maxOutputStrList[it] == matchNumber.toString() }
              ?.let { maxOutPutSp.setSelection(it) }
      maxOutPutSp.onItemSelectedListener = object : YoyoSpinner.OnItemSelectedListener {
        override fun onItemSelected(position: Int) {
          // The chosen entry text is converted back to an Int with toSafeInt and stored.
          aiMatchNumber = maxOutputStrList[position].toSafeInt()
        }
      }

      // 识别速度
      speedSp.setData(resources.getStringArray(R.array.sdk_yoyo_speed))
      // For speed, the stored value is the spinner position itself, so it must stay within the
      // bounds of the array.
      speedSp.setSelection(distinguishSpeeds)
      speedSp.onItemSelectedListener = object : YoyoSpinner.OnItemSelectedListener {
        override fun onItemSelected(position: Int) {
          distinguishSpeeds = position
        }
      }

      // 云激活
      btnCloudActivate.setOnDebouncedClickListener {
        doCloudActivate()
      }

      // 数据同步
      etDevicesIp.setText(lastManualSyncIpAddress.ifEmpty { "0.0.0.0" })
      // The trimmed address is saved before the sync action runs, so it is kept even if that sync
      // then fails.
      tvSync.setOnDebouncedClickListener {
        val ipAddress = etDevicesIp.text.toString().trim()
        lastManualSyncIpAddress = ipAddress
        ManualSyncAction(binding).invoke()
      }

      // 规则导入
      tvMapFile.setOnDebouncedClickListener {
        YoYoUtils.importMapFile()
      }

      // 代理设置
      etProxyIp.setText(proxyIp)
      etProxyPort.setText(proxyPort.toString())
      etProxyUserName.setText(proxyUserName)
      etProxyPassWord.setText(proxyPassWord)
      // The proxy values are only written to storage here. isUseProxy() copies them back into the
      // inputs on the next call.
      tvSetProxy.setOnDebouncedClickListener {
        proxyIp = etProxyIp.text.toString().trim()
        proxyPort = etProxyPort.text.toString().trim().toSafeInt()
        proxyUserName = etProxyUserName.text.toString().trim()
        proxyPassWord = etProxyPassWord.text.toString().trim()
      }

      // 设置本地学习数据
      tvLearnLocal.setOnClickListener {
        // The cast to a nullable AppCompatActivity passes null through, but it throws
        // ClassCastException if a non-null host activity is of another type.
        YoYoUtils.learnLocal(activity as AppCompatActivity?)
      }

      // 分组设置
      etGroupName.setText(nsdGroupName)
      tvGroup.setOnDebouncedClickListener {
        nsdGroupName = etGroupName.text.toString().trim()
      }

      // 频率
      val frequencyArray = resources.getStringArray(R.array.sdk_yoyo_auto_sync_frequency)
      frequencySp.setData(frequencyArray)
      // The frequency is stored as the selected index in string form. Text that does not parse
      // selects index 0.
      frequencySp.setSelection(autoSyncDataFrequency.toIntOrNull() ?: 0)
      frequencySp.onItemSelectedListener = object : YoyoSpinner.OnItemSelectedListener {
        override fun onItemSelected(position: Int) {
          autoSyncDataFrequency = position.toString()
        }
      }

      // 自动据同步
      autoDataSwitch.isChecked = isOpenSyncData
      // The switch cannot be turned on by tapping: the tap is undone with a warning, and the
      // return skips the stop call. It only becomes checked through the success callback of
      // startAutoSyncStudyData. Turning it off stops auto sync.
      autoDataSwitch.setOnClickListener {
        if (autoDataSwitch.isChecked) {
          autoDataSwitch.isChecked = false
          "请保存配置后，再进行自动同步".shortWarningToast(textSize = 28.dp)
          return@setOnClickListener
        } else {
          "已关闭自动同步".shortSuccessToast(textSize = 28)
        }
        YoYoUtils.stopAutoSyncStudyData()
      }
      // This local value is captured by the radio listener and by both sync click lambdas, so they
      // all share the current choice. It is only saved to autoSyncImportMode when an auto-sync
      // start succeeds.
      var newModel : StudyDataAddSealed = StudyDataAddSealed.Merger

      val importMode = autoSyncImportMode

      if (importMode == StudyDataAddSealed.Merger.type) {
        rbAdd.isChecked = true
        newModel = StudyDataAddSealed.Merger
      } else if (importMode == StudyDataAddSealed.Replace.type) {
        rbCover.isChecked = true
        newModel = StudyDataAddSealed.Replace
      } else {
        rbCover.isChecked = true
        newModel = StudyDataAddSealed.Replace
      }
      // Only the local choice is updated here. Other ids leave it as it was.
      rgAutoMode.setOnCheckedChangeListener { group, checkedId ->
        if (checkedId == R.id.rb_add) {
          // 增量
          newModel =  StudyDataAddSealed.Merger

        } else if (checkedId == R.id.rb_cover) {
          // 覆盖
          newModel = StudyDataAddSealed.Replace
        }
      }

      etAutoDevicesIp.setText(lastAutoSyncIpAddress.ifEmpty { "0.0.0.0" })
      // Auto sync needs ScBaseConfig.isActivateStatusAi to be true. The input is accepted in two
      // forms: "ip:port", which is split, or a bare IP address, which is used whole. For example,
      // port text 9000 gives request.port 9000. In the bare form, type and port keep the defaults
      // of DataAutoSyncRequest.
      tvAutoSync.setOnClickListener {
        if (!ScBaseConfig.isActivateStatusAi) {
          "设备未激活，无法操作！".shortWarningToast(textSize = 28)
          return@setOnClickListener
        }

        // Trimming with `it <= ' '` removes control characters as well as spaces.
        val ipAutoAddress = etAutoDevicesIp.text.toString().trim { it <= ' ' }
        if (ipAutoAddress.contains(":")) {
          logI("自动同步>>开始同步Win端学习数据,ipAddress -> $ipAutoAddress")

          val ipArr = ipAutoAddress.split(":")
          val ip = ipArr.getOrElse(0) { String.empty() }
          val port = ipArr.getOrElse(1) { "8000" }.toSafeInt()
          // 当输入框内容是 ip:port 格式
          if (ipArr.isNotEmpty()) {
            // Only the part before the colon is checked as an IP address. The port text is
            // converted by toSafeInt without any check.
            if (NetWorkUtil.ipCheck(ipArr[0])) {

              val request =  DataAutoSyncRequest()
              request.type = 0
              request.frequency = autoSyncDataFrequency.toSafeInt(5)
              request.ipAddress = ip
              // The whole input, including the port, is the key for the sync-time map. The same IP
              // address with two different ports therefore has two separate times.
              request.syncTime = getAutoSyncTime(ipAddress = ipAutoAddress)
              request.port = port
              request.addMode = newModel

              YoYoUtils.startAutoSyncStudyData(request, object : HttpCallbackListener<String> {
                override fun onEventActivitySuccess(response: Reply<String>?) {
                  logI("自动同步>>开始同步Win端学习数据")
                  autoDataSwitch.isChecked = true
                  // The address and import mode are saved only on success. A failure only turns
                  // the switch back off.
                  lastAutoSyncIpAddress = ipAutoAddress
                  autoSyncImportMode = newModel.type
                  response?.message.shortSuccessToast(textSize = 28)
                }

                override fun onEventActivityFailure(response: Reply<ErrorInfo>?) {
                  logI("自动同步>>开始同步Win端学习数据")
                  autoDataSwitch.isChecked = false
                  response?.message.shortWarningToast(textSize = 28)
                }
              })

              // The update listener is registered straight after the start call, whatever the
              // call's outcome. Each tick writes the time into the JSON map under the same input
              // key.
              YoYoUtils.setOnUpdateTimerListener(object : DataSyncRepository.OnUpdateTimerListener {
                override fun onUpdate(time: String) {
                  updateAutoSyncTime(ipAutoAddress, time)
                }
              })
            } else {
              logI("自动同步>>开始同步Win端学习数据>>同步失败,ip -> $ip:$port")
              "请输入正确的Ip地址".shortWarningToast(textSize = 28)
            }
          }
        } else {
          if (NetWorkUtil.ipCheck(ipAutoAddress)) {

            val request =  DataAutoSyncRequest()
            request.frequency = autoSyncDataFrequency.toSafeInt(5)
            request.ipAddress = ipAutoAddress
            request.syncTime = getAutoSyncTime(ipAddress = ipAutoAddress)
            request.addMode = newModel

            YoYoUtils.startAutoSyncStudyData(request, object : HttpCallbackListener<String> {
              override fun onEventActivitySuccess(response: Reply<String>?) {
                autoDataSwitch.isChecked = true
                lastAutoSyncIpAddress = ipAutoAddress
                autoSyncImportMode = newModel.type
                response?.message.shortSuccessToast(textSize = 28)
              }

              override fun onEventActivityFailure(response: Reply<ErrorInfo>?) {
                autoDataSwitch.isChecked = false
                response?.message.shortWarningToast(textSize = 28)
              }
            })
            YoYoUtils.setOnUpdateTimerListener(object : DataSyncRepository.OnUpdateTimerListener {
              override fun onUpdate(time: String) {
                updateAutoSyncTime(ipAutoAddress, time)
              }
            })
          } else {
            "请输入正确的Ip地址".shortWarningToast(textSize = 28)
          }
        }
        // The keyboard is hidden on every path except the early return for an unactivated device.
        tvAutoSync.hideKeyboard()
      }

      tvPullItImmediately.setOnClickListener {
        // This relies on the switch state, which only a successful auto-sync start turns on. No
        // other state is checked.
        if (!autoDataSwitch.isChecked) {
          "请开启自动同步后再进行拉取".shortWarningToast(textSize = 28)
          return@setOnClickListener
        }
        "开始同步学习数据".shortSuccessToast(textSize = 28.dp)
        val ipAutoAddress = etAutoDevicesIp.text.toString().trim { it <= ' ' }
        if (ipAutoAddress.contains(":")) {
          logI("自动同步>>开始同步Win端学习数据,ipAddress -> $ipAutoAddress")
          val ipArr = ipAutoAddress.split(":")
          val ip = ipArr.getOrElse(0) { String.empty() }
          val port = ipArr.getOrElse(1) { "8000" }.toSafeInt()
          // 当输入框内容是 ip:port 格式
          if (ipArr.isNotEmpty()) {
            val request =  DataAutoSyncRequest()
            request.type = 0
            request.frequency = autoSyncDataFrequency.toSafeInt(5)
            request.ipAddress = ip
            request.syncTime = getAutoSyncTime(ipAddress = ipAutoAddress)
            request.port = port
            request.addMode = newModel
            // The forced pull builds the same request as tvAutoSync but takes no callback, so the
            // switch and stored address are never changed from here.
            YoYoUtils.startForceAutoSyncStudyData(request)
            YoYoUtils.setOnUpdateTimerListener(object : DataSyncRepository.OnUpdateTimerListener {
              override fun onUpdate(time: String) {
                updateAutoSyncTime(ipAutoAddress, time)
              }
            })
          }
        } else {
          val request =  DataAutoSyncRequest()

          request.frequency = autoSyncDataFrequency.toSafeInt(5)
          request.ipAddress = ipAutoAddress
          request.syncTime = getAutoSyncTime(ipAddress = ipAutoAddress)
          request.addMode = newModel
          YoYoUtils.startForceAutoSyncStudyData(request)
          YoYoUtils.setOnUpdateTimerListener(object : DataSyncRepository.OnUpdateTimerListener {
            override fun onUpdate(time: String) {
              updateAutoSyncTime(ipAutoAddress, time)
            }
          })
        }
      }
    }
  }

  /**
   * Reads the last sync time for an address from the JSON map held in autoSyncIpAddress. It
   * returns "0" when either string is empty, when the key is missing, or when the stored value is
   * empty or the literal text "null". For example, a map holding "null" for the key gives "0".
   */
  private fun getAutoSyncTime(ipAddress: String): String {
    var defTime = "0"
    val autoSyncDataMap  = mutableMapOf<String, String>()
    // Gson returns null for an empty JSON string, and the check on autoSyncIpAddress keeps that
    // null away from putAll and containsKey.
    if (ipAddress.isNotEmpty() && autoSyncIpAddress.isNotEmpty()) {
      val address = GsonUtils.getGson().fromJson<MutableMap<String, String>>(autoSyncIpAddress,
              object : TypeToken<MutableMap<String, String>>() {}.type)
      autoSyncDataMap.putAll(address)
      if (address.containsKey(ipAddress)) {
        defTime = address[ipAddress]?:"0"
        if (defTime.isEmpty() || defTime == "null") defTime = "0"
      }
    }
    return defTime
  }

  /**
   * Loads the whole map, replaces the entry for this address, and writes the whole map back. The
   * Elvis fallback covers Gson's null result for an empty stored string, so the first update
   * starts from an empty map.
   */
  internal fun updateAutoSyncTime(ipAddress: String, time: String) {

    val address = GsonUtils.getGson().fromJson<MutableMap<String, String>>(autoSyncIpAddress,
            object : TypeToken<MutableMap<String, String>>() {}.type) ?: mutableMapOf()
    address[ipAddress] = time
    autoSyncIpAddress = GsonUtils.getGson().toJson(address)
  }

  private fun doCloudActivate() {

    // A new dialog is created on every tap and replaces the previous reference. The polling code
    // uses whichever dialog was created last.
    inputCode = DlgInputCode().apply {
      setListener(object :DlgInputCode.ActionActivateListener {
        override fun onEventActivateCode(code: String) {
          doCloudActivate(code)
          // Once a code has been typed, scan polling is cancelled, so only the typed-code request
          // decides the outcome.
          if  (ScBaseConfig.isOpenScanCodeActivation) localTimerServer?.cancel()
        }

        override fun onEventActivateCodeSuccess() {
          // When the dialog reports success in scan-code mode, device info is fetched again with
          // isScanCodeActivation set after 3000 ms.
          if (ScBaseConfig.isOpenScanCodeActivation) localTimerServer?.timer(3000) {
            deviceInfo(true)
          }
        }
      })
    }

    inputCode?.show(requireActivity().supportFragmentManager, "doCloudActivate")
  }

  /**
   * 云激活
   */
  private fun doCloudActivate(key: String) {
    // Wraps the typed key in the request shape that settingModel.doCloudActivate expects.
    val request =  ActivateRequest()
    val activateInfo = ActivateInfo()
    activateInfo.cdKey = key
    request.activateInfo = activateInfo
    doCloudActivate(request)
  }

  private fun doCloudActivate(request: ActivateRequest) {

    // A null or empty key is rejected locally with a warning, and no request is sent.
    if (request.activateInfo?.cdKey.getOrEmpty().isEmpty()) {
      "请填写激活码".shortWarningToast(textSize = 28)
      return
    }

    // The observer is tied to viewLifecycleOwner, so results that arrive after the view is
    // destroyed are dropped. On success, deviceInfo runs again to refresh the activation view and
    // the shop info.
    settingModel.doCloudActivate(request).observe(viewLifecycleOwner, YoyoSdkHttpDataObserver( { data ->
      data?.run {
        data.getOrEmpty().shortSuccessToast(textSize = 28)
        logI("激活成功")
        deviceInfo()
      }
    }, {
      val errorMessage = it?.message ?: "激活失败"
      // Every failure is passed on as ErrNotActivate, whatever the server code was, so the view
      // always falls back to the unactivated state.
      showErrorActivationState(errorMessage, ReplyCode.ErrNotActivate.code)
      errorMessage.shortWarningToast()
      logE("initActivate : ${GsonUtils.getGson().toJson(it)}")
    } ))
  }

  /**
   * 商家信息编辑
   */
  private fun updateShopInfo(name: String, contact: String, contactPhone: String, actionSuccess: () -> Unit, actionError: (String?) -> Unit) {
    // Only sends the request. Saving the values locally and updating the button are left to the
    // actionSuccess lambda supplied by updateStoreInfo.
    val request =  ShopInfoRequest()
    val shopBaseInfo = ShopBaseInfo()
    shopBaseInfo.name =  name
    shopBaseInfo.contact =  contact
    shopBaseInfo.phone =  contactPhone
    request.shopInfo = shopBaseInfo
    settingModel.editShopInfo(request).observe(viewLifecycleOwner, YoyoSdkHttpDataObserver( {
      actionSuccess()
    }, {
      actionError(it?.message)
    }))
  }

  private fun doObserve() {
    // This observes with the fragment as owner, not viewLifecycleOwner. Each setText fires the
    // shop text watchers, which recompute whether saving is enabled. Null shop info is ignored.
    settingModel.updateStoreInfo.observe(this) {
      it?.run {
        binding.etShopName.setText(it.name.getOrEmpty())
        binding.etShopContact.setText(it.contact.getOrEmpty())
        binding.etShopPhone.setText(it.phone.getOrEmpty())
      }
    }
  }

  /**
   * When not activated, the version label is hidden and the activate button shown. When activated,
   * it is the other way round, and the label shows both versions only if both so status flags are
   * true.
   */
  private fun updateLocalActivateView(isActivate: Boolean) {
    binding.run {
      if (!isActivate) {
        btnCloudActivate.visible()
        tvSoVersion.gone()
        cloudActivateIv.setImageResource(R.mipmap.sdk_yoyo_icon_sys_cloud_unactivate)
        cloudActivateTv.setTextColor(cloudActivateTv.getResColor( R.color.material_grey_800))
        cloudActivateTipsTv.setText(R.string.sdk_yoyo_sys_unactivate)
      } else {
        btnCloudActivate.gone()
        cloudActivateIv.setImageResource(R.mipmap.sdk_yoyo_icon_sys_cloud_activate)
        cloudActivateTv.setTextColor(cloudActivateTv.getResColor(R.color.material_grey_800))
        tvSoVersion.setBackgroundColor(tvSoVersion.getResColor(R.color.sdk_yoyo_color_00000000))
        tvSoVersion.text = if (ScBaseConfig.mapRuleSoStatus && ScBaseConfig.liteEngineSoStatus) {
          "SO版本：%s & %s".format(commSoVersion, mapRuleSoVersion)
        } else {
          tvSoVersion.getResString(R.string.sdk_yoyo_sys_so_load_fail)
        }
        tvSoVersion.visible()
        cloudActivateTipsTv.setText(R.string.sdk_yoyo_sys_activate)
      }
    }
  }

  /**
   * 商家信息是否有改变
   */
  private fun isStoreInfoChange(): Boolean {
    // Returns true only if at least one field differs from the saved shopName, shopPeople or
    // shopPhone after trimming, and the trimmed name has at least 2 characters while contact and
    // phone are not empty. For example, if the only edit is a trailing space added to the saved
    // name, the trimmed values match and the result is false.
    var savedShopName: Boolean
    var savedShopPeople: Boolean
    var savedShopPhone: Boolean
    var isNewInfoEnabled: Boolean
    binding.run {
       savedShopName = shopName == etShopName.text.toString().trim { it <= ' ' }
       savedShopPeople = shopPeople == etShopContact.text.toString().trim { it <= ' ' }
       savedShopPhone = shopPhone == etShopPhone.text.toString().trim { it <= ' ' }
       isNewInfoEnabled = etShopName.text.toString().trim { it <= ' ' }.length >= 2 &&
              !TextUtils.isEmpty(etShopContact.text.toString().trim { it <= ' ' }) &&
              !TextUtils.isEmpty(etShopPhone.text.toString().trim { it <= ' ' })
    }

    return !(savedShopName && savedShopPeople && savedShopPhone) && isNewInfoEnabled
  }

  /**
   * 修改门店信息，如果门店信息发生变化
   */
  internal fun updateStoreInfo() {
    binding.run {
      // This applies the same checks as isStoreInfoChange, but each failure returns with its own
      // warning toast. `return` works with the toast expression because the toast call yields
      // Unit, which is this function's return type.
      val name = etShopName.text.toString().trim()
      val contact = etShopContact.text.toString().trim()
      val contactPhone = etShopPhone.text.toString().trim()


      if (name.length < 2) return "店名字数长度不能小于2".shortWarningToast(textSize = 28)

      if (contact.isEmpty()) return "联系人名称不能为空白".shortWarningToast(textSize = 28)

      if (contactPhone.isEmpty()) return "手机号码不能为空白".shortWarningToast(textSize = 28)

      // Saved values are updated only on server success. isStoreInfoChange then compares against
      // them, and the button is turned off until the next edit.
      updateShopInfo(name, contact, contactPhone, {
        shopName = name
        shopPeople = contact
        shopPhone = contactPhone
        bottomOnlySaveButton.isEnabled = false
      }, {
        it.shortWarningToast()
      })
    }
  }

  private fun deviceInfo(isScanCodeActivation: Boolean = false) {
    // On success, an empty cdKey only raises a warning. A present key switches the view to
    // activated, shows the key, starts the so download if either so flag is false, and loads the
    // two configs on CommonHttpService. The shop info is posted in both cases.
    settingModel.deviceInfo(isScanCodeActivation).observe(viewLifecycleOwner, YoyoSdkHttpDataObserver( { info ->
      info?.run {
        if (activateInfo?.cdKey.isNullOrEmpty()) {
          "激活状态异常".shortWarningToast(textSize = 28)
        } else {
          // A positive expiry time is only logged. It has no effect on the activated display.
          if (activateInfo?.expiredTime.getOrDefault(0L) > 0L) {
            logE("当前激活码为测试码,过期时间为 : ${TimeDateUtils.getInstance().getDateFormat("yyyy-MM-dd HH:mm:ss",
              activateInfo?.expiredTime.getOrDefault(0L))}")
          }
          updateLocalActivateView(true)

          binding.cloudKeyCodeTv.text = "激活码：%s".format(activateInfo?.cdKey)

          if (!ScBaseConfig.liteEngineSoStatus || !ScBaseConfig.mapRuleSoStatus) {
            SLogUtils.i("so>>设置页面加载so")
            DownloadUtils.downloadInitSo()
          }
          CommonHttpService.getInstance().loadQiNiuConfig()
          CommonHttpService.getInstance().loadQiNiuConfigV2()
        }
        settingModel.updateStoreInfo.postValue(activateInfo?.shopInfo)
      }
    }, {
      // An error without a reply or without data is ignored. An expired QR code only asks the
      // current dialog to refresh its code, and the view is left unchanged.
      it?.run { it.data?.run {
        if (code == ReplyCode.ErrActivateCodeQRHasExpired.code) {
          inputCode?.updateQrCode()
        } else {
          showErrorActivationState(message, code)
        }
      } }
    }))
  }

  /**
   * Four status codes are treated as not activated: the shop fields are cleared, the event is
   * logged, and the unactivated view is shown. In scan-code mode, ErrNotActivate with the dialog
   * still showing schedules another deviceInfo(true) after 3000 ms and returns, so polling
   * continues while the user scans. Otherwise the timer is cancelled and the message is toasted.
   * The success code restores the saved shop values and shows the stored cdKey. Any other code
   * changes nothing.
   */
  private fun showErrorActivationState(msg: String?, status: Int) {
    if (status == ReplyCode.ErrNotActivate.code || status == ReplyCode.ErrActivateStatusOffLine.code || status == ReplyCode.ErrActivateStatusExpire.code || status == ReplyCode.ErrSystemTimeException.code) {
      settingModel.updateStoreInfo.postValue(ShopBaseInfo(String.empty(), String.empty(), String.empty()))
      SLogUtils.e("deviceInfo:$msg")
      updateLocalActivateView(false)
      if (ScBaseConfig.isOpenScanCodeActivation) {
        if (status == ReplyCode.ErrActivateCodeQRHasExpired.code || status == ReplyCode.ErrNotActivate.code) {
          // isShowing is null when there is no dialog or no inner dialog, and getOrDefault turns
          // that null into a plain Boolean for the check.
          if (inputCode?.dialog?.isShowing.getOrDefault())  {
            localTimerServer?.timer(3000) {
              deviceInfo(true)
            }
            return
          }
        }
        localTimerServer?.cancel()
        msg.shortWarningToast(textSize = 28)
      }
    } else if (status == ReplyCode.Success.code) {
      // The values restored here are the locally saved ones from the last successful shop update,
      // not data fetched from the server.
      settingModel.updateStoreInfo.postValue(ShopBaseInfo(shopName, shopPeople, shopPhone))
      updateLocalActivateView(true)
      binding.btnCloudActivate.gone()
      binding.tvSoVersion.visible()
      binding.cloudKeyCodeTv.text = "激活码：%s".format(cdKey)
    }
  }

  override fun useEventBus(): Boolean = true
}

/*
 * Static facade over the YoYo SDK. Each public method hands its arguments to the object returned
 * by YoyoChildUtils.Companion.newInstance(), which is called again on every use, and returns that
 * object's Reply where the inner call yields one. The class has no fields, so nothing is stored
 * here between calls. Most methods return the inner Reply untouched. getUsbCameraConfigList,
 * studyModeTakePhotos and findHistoryImgBySkuList instead build a new Reply around a plain value.
 * Shorter overloads either call a longer overload here with a fixed default or call a matching
 * shorter overload on the inner object.
 */
package cn.calmebex.yoyolib.libs;

import android.content.Context;
import android.view.Surface;

import androidx.appcompat.app.AppCompatActivity;

import cn.calmebex.yoyolib.core.aidl.YoYoItemInfo;
import cn.calmebex.yoyolib.data.DataSyncRepository;
import cn.calmebex.yoyolib.libs.bean.request.AIMatchingRequest;
import cn.calmebex.yoyolib.libs.bean.request.ActivateRequest;
import cn.calmebex.yoyolib.libs.bean.request.AiMarkRequest;
import cn.calmebex.yoyolib.libs.bean.request.CameraAreaRequest;
import cn.calmebex.yoyolib.libs.bean.request.DataAutoSyncRequest;
import cn.calmebex.yoyolib.libs.bean.request.DealLearnDataMapRuleRequest;
import cn.calmebex.yoyolib.libs.bean.request.InitRequest;
import cn.calmebex.yoyolib.libs.bean.request.LearnModeRequest;
import cn.calmebex.yoyolib.libs.bean.request.ScaleDataRequest;
import cn.calmebex.yoyolib.libs.bean.request.ShopInfoRequest;
import cn.calmebex.yoyolib.libs.bean.request.StudyDataRequest;
import cn.calmebex.yoyolib.libs.bean.request.UpdateSkuRequest;
import cn.calmebex.yoyolib.libs.bean.response.GetDeviceInfoReply;
import cn.calmebex.yoyolib.libs.bean.response.GetVersionReply;
import cn.calmebex.yoyolib.libs.bean.response.MatchingReply;
import cn.calmebex.yoyolib.libs.bean.response.OpenCameraMethodReplay;
import cn.calmebex.yoyolib.libs.bean.response.StreamReply;
import cn.calmebex.yoyolib.libs.callback.HttpCallbackListener;
import cn.calmebex.yoyolib.libs.callback.IYoYoAiListener;
import cn.calmebex.yoyolib.libs.callback.IYoyoImageListener;
import cn.calmebex.yoyolib.libs.callback.IYoyoSdkInitListener;
import cn.calmebex.yoyolib.libs.enums.CameraModeEnum;
import cn.calmebex.yoyolib.libs.utils.YoyoChildUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.vallaria.ui.bean.AIRawBean;
import com.vallaria.ui.constants.YoyoSdkConfig;
import com.vallaria.yoyodata.bean.response.Reply;
import com.vallaria.yoyodata.constants.ReplyCode;
import com.vallaria.yoyodata.enums.OpenCameraMethodEnum;
import com.vallaria.yoyodata.enums.YoYoActivityTagEnum;

import java.util.List;
import java.util.Map;

/**
 * All members are static and none keeps a value, so any state that carries over between calls,
 * such as registered listeners, lives behind YoyoChildUtils rather than in this class.
 */
public class YoYoUtils {

    /**
     * 设置sdk初始化的状态回调
     *
     * @param listener
     */
    public static void setiYoyoSdkInitListener(IYoyoSdkInitListener listener) {
        // Only registers the listener and returns nothing, so the caller cannot tell from here
        // whether it took effect; the five-argument init and the four-argument initSync also
        // accept an IYoyoSdkInitListener directly.
        YoyoChildUtils.Companion.newInstance().setiYoyoSdkInitListener(listener);

    }

    /**
     * 设置拍照后的图片流回调
     *
     * @param listener
     */
    public static void setiYoyoImageListener(IYoyoImageListener listener) {
        // No init or initSync overload here takes an IYoyoImageListener, so this void setter is
        // the only way this class passes one through.
        YoyoChildUtils.Companion.newInstance().setiYoyoImageListener(listener);

    }


    /**
     * sdk数据初始化
     *
     * @param context
     * @param initRequest
     * @return Reply
     */
    public static Reply<?> init(Context context, InitRequest initRequest,
                                IYoYoAiListener iYoYoAiListener,
                                YoyoSdkConfig sdkConfig,
                                IYoyoSdkInitListener iYoyoSdkInitListener) {
        // Fullest init form, passing the AI listener, config and init listener together; the two
        // shorter init overloads each call their own matching inner overload rather than this
        // method with defaults.
        return YoyoChildUtils.Companion.newInstance().init(context, initRequest, iYoYoAiListener,
                sdkConfig, iYoyoSdkInitListener);
    }

    /**
     * sdk数据初始化
     *
     * @param context
     * @param initRequest
     * @return Reply
     */
    public static Reply<?> init(Context context, InitRequest initRequest,
                                IYoYoAiListener iYoYoAiListener,
                                YoyoSdkConfig sdkConfig) {
        // Same as the five-argument init without the init listener; the inner four-argument
        // overload handles the case where none is given.
        return YoyoChildUtils.Companion.newInstance().init(context, initRequest, iYoYoAiListener,
                sdkConfig);
    }

    /**
     * sdk数据初始化
     *
     * @param context
     * @param initRequest
     * @return Reply
     */
    public static Reply<?> init(Context context,
                                InitRequest initRequest,
                                IYoYoAiListener iYoYoAiListener) {
        // Neither an sdkConfig nor an init listener reaches the inner object; only the context,
        // request and AI listener are forwarded.
        return YoyoChildUtils.Companion.newInstance().init(context, initRequest, iYoYoAiListener);
    }

    /**
     * sdk同步数据初始化
     *
     * @param context
     * @param initRequest
     * @return Reply
     */
    public static Reply<?> initSync(Context context,
                                    InitRequest initRequest,
                                    YoyoSdkConfig sdkConfig,
                                    IYoyoSdkInitListener iYoyoSdkInitListener) {
        // Unlike init, no initSync overload takes an IYoYoAiListener; the remaining arguments are
        // forwarded in the same order.
        return YoyoChildUtils.Companion.newInstance().initSync(context, initRequest, sdkConfig,
                iYoyoSdkInitListener);
    }

    /**
     * sdk同步数据初始化
     *
     * @param context
     * @param initRequest
     * @return Reply
     */
    public static Reply<?> initSync(Context context,
                                    InitRequest initRequest,
                                    YoyoSdkConfig sdkConfig) {
        return YoyoChildUtils.Companion.newInstance().initSync(context, initRequest, sdkConfig);
    }

    /**
     * sdk同步数据初始化
     *
     * @param context
     * @param initRequest
     * @return Reply
     */
    public static Reply<?> initSync(Context context, InitRequest initRequest) {
        // Shortest initSync form: only the context and request are passed on.
        return YoyoChildUtils.Companion.newInstance().initSync(context, initRequest);
    }

    /**
     * AI匹配
     *
     * @param aiMatchingRequest
     * @return Reply
     */
    public static Reply<?> aiMatching(AIMatchingRequest aiMatchingRequest) {
        // Declared as Reply<?>, whereas aiSyncMatching returns Reply<MatchingReply>, so this form
        // gives callers no typed match result through its return value.
        return YoyoChildUtils.Companion.newInstance().aiMatching(aiMatchingRequest);
    }

    /**
     * AI同步匹配
     *
     * @param aiMatchingRequest
     * @return Reply
     */
    public static Reply<MatchingReply> aiSyncMatching(AIMatchingRequest aiMatchingRequest) {
        // Typed counterpart of aiMatching: the MatchingReply arrives as the data of the returned
        // Reply.
        return YoyoChildUtils.Companion.newInstance().aiSyncMatching(aiMatchingRequest);
    }

    /**
     * AI商品学习
     *
     * @param aiMarkRequest
     * @return Reply
     */
    public static Reply<?> aiMark(AiMarkRequest aiMarkRequest) {
        return YoyoChildUtils.Companion.newInstance().aiMark(aiMarkRequest);
    }

    /**
     * 设置SDK可以继续识别
     *
     * @param scaleDataRequest
     * @return Reply
     */
    public static Reply<?> setScaleData(ScaleDataRequest scaleDataRequest) {
        // The public name differs from the inner one: setScaleData goes to setScale, with the
        // request unchanged.
        return YoyoChildUtils.Companion.newInstance().setScale(scaleDataRequest);
    }

    /**
     * 启动YoYo界面进行AI匹配
     *
     * @param context
     * @return Reply
     */
    public static Reply<?> startYoYoActivity(Context context, YoYoActivityTagEnum yyate) {
        // The YoYoActivityTagEnum value is forwarded as is; this class does not check it.
        return YoyoChildUtils.Companion.newInstance().startYoYoActivity(context, yyate);
    }

    /**
     * 启动YoYoActivity进行AI匹配
     *
     * @param context
     * @return Reply
     */
    public static Reply<?> startYoYoLearnActivity(Context context, YoYoItemInfo yoYoItemInfo) {
        // Takes a YoYoItemInfo instead of an activity tag; the same type is the first argument of
        // studyModeMark.
        return YoyoChildUtils.Companion.newInstance().startYoYoLearnActivity(context, yoYoItemInfo);
    }

    /**
     * 资源释放
     *
     * @return Reply
     */
    public static Reply<?> unInit() {
        // Returns the inner Reply; this class has nothing of its own to release.
        return YoyoChildUtils.Companion.newInstance().unInit();
    }

    /**
     * 学习数据本地化
     *
     * @return Reply
     */
    public static Reply<?> saveStudyData() {
        // No-argument save; studyModeSaveStudyData instead reaches the inner saveStudyData
        // overload that takes a LearnModeRequest.
        return YoyoChildUtils.Companion.newInstance().saveStudyData();
    }

    /**
     * 获取学习的数据
     *
     * @return Reply
     */
    public static Reply<byte[]> getStudyData() {
        // The only study-data call here with a typed payload: the data comes back as a byte array,
        // while setStudyData takes a StudyDataRequest.
        return YoyoChildUtils.Companion.newInstance().getStudyData();
    }

    /**
     * 导入指定学习的数据
     *
     * @param studyDataRequest
     * @return Reply
     */
    public static Reply<?> setStudyData(StudyDataRequest studyDataRequest) {
        return YoyoChildUtils.Companion.newInstance().setStudyData(studyDataRequest);
    }

    /**
     * 激活设备
     *
     * @param activateRequest
     * @return Reply
     */
    public static Reply<?> initActivate(ActivateRequest activateRequest,
                                        HttpCallbackListener<String> httpCallbackListener) {
        // Takes both a request and an HttpCallbackListener<String>; the returned Reply and the
        // listener are both handed over by the same inner initActivate call.
        return YoyoChildUtils.Companion.newInstance().initActivate(activateRequest, httpCallbackListener);
    }

    /**
     * 获取当前SDK的版本号
     *
     * @return Reply<GetVersionReply>
     */
    public static Reply<GetVersionReply> getSDKVersion() {
        return YoyoChildUtils.Companion.newInstance().getSDKVersion();
    }

    /**
     * 获取设备信息
     *
     * @param httpCallbackListener
     * @return Reply
     */
    public static Reply<?> getDeviceInfo(HttpCallbackListener<GetDeviceInfoReply> httpCallbackListener) {
        // Fixes waitingForActivateMode to false by calling the two-argument overload.
        return getDeviceInfo(httpCallbackListener, false);
    }

    /**
     * 获取设备信息
     *
     * @param httpCallbackListener
     * @return Reply
     */
    public static Reply<?> getDeviceInfo(HttpCallbackListener<GetDeviceInfoReply> httpCallbackListener,
                                         boolean waitingForActivateMode) {
        // The inner method is named onDeviceInfo; the flag passes through untouched.
        return YoyoChildUtils.Companion.newInstance().onDeviceInfo(httpCallbackListener,
                waitingForActivateMode);
    }

    /**
     * 编辑店铺信息
     *
     * @param shopInfoRequest
     */
    public static Reply<?> editShopInfo(ShopInfoRequest shopInfoRequest,
                                        HttpCallbackListener<String> httpCallbackListener) {
        // Same request-plus-String-callback shape as initActivate.
        return YoyoChildUtils.Companion.newInstance().editShopInfo(shopInfoRequest,
                httpCallbackListener);
    }

    /**
     * 设置识别区域
     *
     * @param cameraAreaRequest
     */
    public static Reply<?> setCameraArea(CameraAreaRequest cameraAreaRequest) {
        // setCameraArea and getCameraArea both use CameraAreaRequest, so the value read back has
        // the same type as the one set; the inner methods are named onSetCameraArea and
        // onGetCameraArea.
        return YoyoChildUtils.Companion.newInstance().onSetCameraArea(cameraAreaRequest);

    }

    /**
     * 获取识别区域
     */
    public static Reply<CameraAreaRequest> getCameraArea() {
        return YoyoChildUtils.Companion.newInstance().onGetCameraArea();

    }

    /**
     * setCameraMode
     *
     * @param cameraModeEnum
     */
    public static Reply<?> setCameraMode(CameraModeEnum cameraModeEnum) {
        // There are two setCameraMode overloads, one taking CameraModeEnum and one a raw int,
        // while getCameraMode reports the mode as an Integer rather than the enum.
        return YoyoChildUtils.Companion.newInstance().setCameraMode(cameraModeEnum);

    }


    /**
     * setCameraMode
     *
     * @param cameraModeStatus
     */
    public static Reply<?> setCameraMode(int cameraModeStatus) {
        return YoyoChildUtils.Companion.newInstance().setCameraMode(cameraModeStatus);

    }

    /**
     * setUsbCamera
     *
     * @param usbCamera
     */
    public static void setUsbCamera(String usbCamera) {
        // Void setter; the value is read back through getUsbCamera, which wraps it in a
        // Reply<String>.
        YoyoChildUtils.Companion.newInstance().setUsbCamera(usbCamera);
    }


    /**
     * getUsbCamera
     */
    public static Reply<String> getUsbCamera() {
        return YoyoChildUtils.Companion.newInstance().getUsbCamera();
    }

    /**
     * getCameraMode
     */
    public static Reply<Integer> getCameraMode() {
        return YoyoChildUtils.Companion.newInstance().getCameraMode();
    }

    /**
     * Unlike most methods here, this one does its own work: it takes the inner Reply's data, casts
     * it to String and parses it with Gson into List<String>. The anonymous TypeToken subclass
     * carries the generic element type that a plain class literal would lose. Data that is not a
     * String throws ClassCastException at the cast.
     */
    public static Reply<List<String>> getUsbCameraConfigList() {
        // the reply data is a JSON array of config names
        List<String> configList = GsonUtils.fromJson(
                (String) YoyoChildUtils.Companion.newInstance().getUsbCameraConfigList().getData(),
                new TypeToken<List<String>>() {
                }.getType());
        // The inner Reply's code and message are discarded: the new Reply always carries
        // ReplyCode.Success, whatever list was parsed.
        return new Reply<List<String>>(ReplyCode.Success, "Success", configList);

    }

    /**
     * Returns a list of OpenCameraMethodReplay items. setCurrentOpenCameraMethod takes an
     * OpenCameraMethodEnum, but getCurrentOpenCameraMethod reports the current choice as an
     * Integer rather than the enum.
     */
    public static Reply<List<OpenCameraMethodReplay>> getOpenCameraMethod() {
        return YoyoChildUtils.Companion.newInstance().getOpenCameraMethod();
    }

    /**
     * Void setter; the choice is read back through getCurrentOpenCameraMethod.
     */
    public static void setCurrentOpenCameraMethod(OpenCameraMethodEnum method) {
        YoyoChildUtils.Companion.newInstance().setCurrentOpenCameraMethod(method);
    }


    public static Reply<Integer> getCurrentOpenCameraMethod() {
        return YoyoChildUtils.Companion.newInstance().getCurrentOpenCameraMethod();
    }

    /**
     * learnLocal
     */
    public static Reply<?> learnLocal(AppCompatActivity activity) {
        // Needs an AppCompatActivity rather than a plain Context, as doInstantlyFeedBack does too;
        // the activity goes straight to the inner learnLocal.
        return YoyoChildUtils.Companion.newInstance().learnLocal(activity);
    }

    /**
     * studyModeTakePhotos
     */
    public static Reply<List<AIRawBean>> studyModeTakePhotos() {
        // The inner studyModeTakePhoto returns a bare list rather than a Reply, so this method
        // builds the Reply itself.
        List<AIRawBean> aiRawBeans = YoyoChildUtils.Companion.newInstance().studyModeTakePhoto();
        // The code is fixed at ReplyCode.Success, so it does not reflect how many photos were
        // taken; an empty list still reports success.
        return new Reply<List<AIRawBean>>(ReplyCode.Success, "Success", aiRawBeans);
    }

    /**
     * studyModeMark
     *
     * @param learnItemInfo
     * @param aiRawBeanList
     */
    public static void studyModeMark(YoYoItemInfo learnItemInfo, List<AIRawBean> aiRawBeanList) {
        // Takes the AIRawBean list in the same form that studyModeTakePhotos puts in its Reply
        // data, so the output of one fits the input of the other; returns nothing.
        YoyoChildUtils.Companion.newInstance().studyModeMark(learnItemInfo, aiRawBeanList);
    }

    /**
     * saveStudyData
     *
     * @param learnModeRequest
     */
    public static Reply<?> studyModeSaveStudyData(LearnModeRequest learnModeRequest) {
        // The inner call is the saveStudyData overload that takes a LearnModeRequest, not the
        // no-argument one used by saveStudyData here.
        return YoyoChildUtils.Companion.newInstance().saveStudyData(learnModeRequest);
    }


    /**
     * 单品学习 数据处理
     *
     * @param ruleRequest
     */
    public static Reply<?> dealLearnDataMapRule(DealLearnDataMapRuleRequest ruleRequest) {
        return YoyoChildUtils.Companion.newInstance().dealLearnDataMapRule(ruleRequest);
    }

    /**
     * findHistoryImgBySku
     *
     * @param sku
     */
    public static Reply<List<String>> findHistoryImgBySkuList(String sku) {
        // Like studyModeTakePhotos, the inner findHistoryImgBySku returns a plain list, which is
        // wrapped as it comes back.
        List<String> historyFilePath = YoyoChildUtils.Companion.newInstance().findHistoryImgBySku(sku);
        // The success code is fixed, whatever list came back.
        return new Reply<List<String>>(ReplyCode.Success, "Success", historyFilePath);
    }


    /**
     * getSkuSkuFeatLengthStatus
     *
     * @param sku
     */
    public static Reply<Boolean> getSkuSkuFeatLengthStatus(String sku) {
        return YoyoChildUtils.Companion.newInstance().getSkuSkuFeatLengthStatus(sku);
    }

    /**
     * doInstantlyFeedback
     */
    public static Reply<?> doInstantlyFeedBack(AppCompatActivity activity) {
        return YoyoChildUtils.Companion.newInstance().doInstantlyFeedBack(activity);
    }

    /**
     * isActivate
     */
    public static Reply<Boolean> isActivateStatus() {
        // The inner method is named isActivate; the flag is the Boolean data of the Reply.
        return YoyoChildUtils.Companion.newInstance().isActivate();
    }

    /**
     * deleteScaleDataBat
     *
     * @param deviceIds
     */
    public static Reply<?> deleteScaleDataBat(List<String> deviceIds) {
        // The whole list of device ids goes to the inner call in one step; this method does not
        // loop over it.
        return YoyoChildUtils.Companion.newInstance().deleteScaleDataBat(deviceIds);
    }

    /**
     * getUSBCameraList
     */
    public static Reply<Map<String, String>> getUsbCameraList() {
        // The inner method is named getCameraList; its data is a String-to-String map, unlike the
        // String list from getUsbCameraConfigList.
        return YoyoChildUtils.Companion.newInstance().getCameraList();
    }

    /**
     * updSkuStatus
     *
     * @param updateSkuRequest
     */
    public static Reply<?> updateSkuStatus(UpdateSkuRequest updateSkuRequest) {
        return YoyoChildUtils.Companion.newInstance().updateSkuStatus(updateSkuRequest);
    }


    /**
     * updateSkuOutLimit
     */
    public static Reply<?> updateSkuOutLimit(int outLimit) {
        // updateSkuOutLimit, updateSkuLiveMark and setMinimumIdentificationGram each take one int
        // and pass it on with no range check here.
        return YoyoChildUtils.Companion.newInstance().updateSkuOutLimit(outLimit);
    }


    public static Reply<?> updateSkuLiveMark(int liveMark) {
        return YoyoChildUtils.Companion.newInstance().updateSkuLiveMark(liveMark);
    }


    public static Reply<?> setMinimumIdentificationGram(int minimumIdentificationGram) {
        return YoyoChildUtils.Companion.newInstance().setMinimumIdentificationGram(minimumIdentificationGram);
    }

    /**
     * @return Reply<List < String>>
     */
    public static Reply<List<String>> getShopImageList(String skuId) {
        // Looks images up by the skuId argument; unlike findHistoryImgBySkuList, it returns the
        // inner Reply directly instead of wrapping a plain list.
        return YoyoChildUtils.Companion.newInstance().getShopImageList(skuId);
    }

    /**
     * @return Reply<?>
     */
    public static Reply<?> setPreviewSurface(Surface previewSurface) {
        // Hands the android.view.Surface to the inner object; getPreviewSurface returns an untyped
        // Reply<?>.
        return YoyoChildUtils.Companion.newInstance().setPreviewSurface(previewSurface);
    }

    /**
     * @return Reply<?>
     */
    public static Reply<?> getPreviewSurface() {
        return YoyoChildUtils.Companion.newInstance().getPreviewSurface();
    }

    /**
     * getCameraStream
     */
    public static Reply<StreamReply> getCameraStream() {
        // Calls the inner no-argument getCameraStream rather than the boolean overload here, so
        // whatever default goodSize takes is decided inside that method.
        return YoyoChildUtils.Companion.newInstance().getCameraStream();
    }

    /**
     * getCameraStream
     *
     * @param goodSize
     */
    public static Reply<StreamReply> getCameraStream(boolean goodSize) {
        return YoyoChildUtils.Companion.newInstance().getCameraStream(goodSize);
    }

    /**
     * 开启数据自动同步
     */
    public static Reply<?> startAutoSyncStudyData(DataAutoSyncRequest dataAutoSyncRequest
            , HttpCallbackListener<String> httpCallbackListener) {
        return YoyoChildUtils.Companion.newInstance().startAutoSyncStudyData(dataAutoSyncRequest, httpCallbackListener);
    }

    /**
     * 开启数据自动同步
     */
    public static Reply<?> startAutoSyncStudyData(DataAutoSyncRequest dataAutoSyncRequest) {
        // Passes null as the listener to the two-argument overload.
        return startAutoSyncStudyData(dataAutoSyncRequest, null);
    }


    /**
     * 关闭自动同步数据功能
     */
    public static Reply<?> stopAutoSyncStudyData() {
        return YoyoChildUtils.Companion.newInstance().stopAutoSyncStudyData();
    }


    /**
     * 设置数据同步状态回调
     *
     * @param onUpdateTimerListener
     */
    public static void setOnUpdateTimerListener(DataSyncRepository.OnUpdateTimerListener onUpdateTimerListener) {
        // Registers the DataSyncRepository listener without returning a Reply, like the other
        // listener setters.
        YoyoChildUtils.Companion.newInstance().setOnUpdateTimerListener(onUpdateTimerListener);
    }

    /**
     * 强制同步全部并且匹配
     *
     * @param dataAutoSyncRequest
     */
    public static Reply<?> startForceAutoSyncStudyData(DataAutoSyncRequest dataAutoSyncRequest) {
        // Takes only a DataAutoSyncRequest; unlike startAutoSyncStudyData, it has no overload that
        // accepts an HttpCallbackListener.
        return YoyoChildUtils.Companion.newInstance().startForceAutoSyncStudyData(dataAutoSyncRequest);
    }

    /**
     * 规则导入: merges the rule file placed in the SDK's import folder into the engine.
     */
    public static Reply<?> importMapFile() {
        // Takes no arguments, so which data is imported is decided entirely by the inner
        // importMapFile.
        return YoyoChildUtils.Companion.newInstance().importMapFile();
    }
}

/*
 * Adapts a recognition SDK to the PicReaderBase contract. ready loads three keys from device
 * config and, only if all are set, registers listeners and starts the SDK. Its init callback runs
 * an incremental PLU sync, and its activation callback starts activation when the device reports
 * inactive. read submits a weight for matching, and results arrive asynchronously in the match
 * listener. That listener stores the matching tag for the next aiMark and passes sorted PLU codes
 * to the watch callback. syncPlu and syncStudyData move product and learned data between the
 * backend services and the SDK inside Single pipelines.
 */
package com.zaldarel.szpos.hardware.picReader;

import android.text.TextUtils;
import android.webkit.ValueCallback;

import cn.calmebex.yoyolib.core.aidl.YoYoItemInfo;
import cn.calmebex.yoyolib.libs.YoYoUtils;
import cn.calmebex.yoyolib.libs.bean.request.AIMatchingRequest;
import cn.calmebex.yoyolib.libs.bean.request.ActivateInfo;
import cn.calmebex.yoyolib.libs.bean.request.ActivateRequest;
import cn.calmebex.yoyolib.libs.bean.request.AiMarkRequest;
import cn.calmebex.yoyolib.libs.bean.request.InitRequest;
import cn.calmebex.yoyolib.libs.bean.request.ScaleDataRequest;
import cn.calmebex.yoyolib.libs.bean.request.ShopBaseInfo;
import cn.calmebex.yoyolib.libs.bean.request.StudyDataRequest;
import cn.calmebex.yoyolib.libs.bean.response.MatchingReply;
import cn.calmebex.yoyolib.libs.callback.HttpCallbackListener;
import cn.calmebex.yoyolib.libs.enums.SetStudyModeType;
import cn.calmebex.yoyolib.utils.DictionaryUtil;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.data.Result;
import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.data.vo.StoreVO;
import com.zaldarel.szpos.hardware.picReader.yoyo.YoYoAiUtils;
import com.zaldarel.szpos.hardware.picReader.yoyo.callback.IAiMatchListener;
import com.zaldarel.szpos.hardware.picReader.yoyo.callback.IInitStatusListener;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.data.PluSkuService;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.DeviceUtils;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.SimpleCallback;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.tool.Utils;
import com.zaldarel.szpos.vo.PicReadMarkVO;
import com.vallaria.ui.constants.YoyoSdkConfig;
import com.vallaria.yoyodata.bean.response.Reply;
import com.vallaria.yoyodata.constants.ReplyCode;
import com.vallaria.yoyodata.enums.MarkTypeEnum;
import com.vallaria.yoyodata.enums.PriceUnitTypeEnum;
import com.vallaria.yoyodata.enums.RecognitionModelEnum;
import com.vallaria.yoyodata.enums.ScaleTypeEnum;
import com.vallaria.yoyodata.enums.WeightStableEnum;
import com.vallaria.yoyodata.enums.YoYoActivityTagEnum;
import com.vallaria.yoyonet.bean.info.ErrorInfo;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class PicReaderYOYO implements PicReaderBase {

    /**
     * Instance field that hides the interface's TAG inside this class; logging still goes through
     * the inherited static logger, named with the interface tag.
     */
    String TAG = "PicReaderYOYO";


    /**
     * Single buffer reused for every recognition result: it is cleared and refilled each time, so
     * the watch callback always receives the same list object and must copy it to keep a snapshot.
     */
    private LinkedList<String> pluCodeList = new LinkedList<>();
    /**
     * Set by watch; while null, recognition results are only logged and not delivered.
     */
    private ValueCallback<LinkedList<String>> callback;
    /**
     * Filled by initKey; initSdk needs all three keys non-empty, and cd_key is used only by
     * initActivate.
     */
    private String init_code;
    private String init_key;
    private String cd_key;
    /**
     * Tag of the latest recognition result; aiMark attaches it to the report and then resets it to
     * empty, so a mark with no newer recognition in between carries an empty tag.
     */
    private String matchingTag = "";

    /**
     * Rereads the keys on every call, so each ready call picks up the current device config.
     */
    private void initKey() {
        DevConfVO devConfig = BaseApp.getInstance().getDevConfig();
        init_code=devConfig.getConf("yoyoInitCode");
        init_key=devConfig.getConf("yoyoInitKey");
        cd_key=devConfig.getConf("yoyoCdKey");
    }
    private void initSdk(){
        // Missing keys leave the SDK uninitialised and register no listeners, so read and the sync
        // callbacks from the SDK will not fire for this reader.
        if (TextUtils.isEmpty(init_code)||TextUtils.isEmpty(init_key)||TextUtils.isEmpty(cd_key)){
            logger.warn("没有配置智能识别key，跳过初始化");
            return;
        }
        logger.debug("AI识别 开始初始化");
        YoYoAiUtils.getInstance().addAiMatchListener(new IAiMatchListener() {
            @Override
            public void onEventAIMatching(Reply<MatchingReply> result) {
                // The SDK may deliver an empty reply or an empty payload; both are logged and
                // dropped without touching the tag or the PLU list.
                if (null == result) {
                    logger.error("识别结果回调:结果为空");
                    return;
                }
                MatchingReply data = result.getData();
                if (null == data) {
                    logger.error("onEventAIMatching 结果为空");
                    return;
                }

                // 获取识别结果中的plu列表
                matchingTag = data.getMatchingTag();
                logger.warn("识别结果>>matchingTag={}", matchingTag);
                if (data.getPlus() != null) {
                    List<String> ids = data.getPlus();
                    logger.info("识别结果:ids={}", GsonUtils.toJson(ids));
                    if (callback != null) {
                        // Sorts the codes in place as strings, not numbers: for example
                        // ["200","10","3"] becomes ["10","200","3"]; a null entry compares equal
                        // to anything, and lists of zero or one item are left as they are.
                        if (ids != null && ids.size() > 1) {
                            Collections.sort(ids, (s1, s2) -> {
                                if (s1 == null || s2 == null) return 0;
                                return s1.compareTo(s2);
                            });
                        }
                        // ids is non-null here because getPlus was checked above; the buffer is
                        // refilled before the callback so it sees only this result.
                        pluCodeList.clear();
                        pluCodeList.addAll(ids);
                        callback.onReceiveValue(pluCodeList);
                    }
                    // Looks up each PLU in the SDK dictionary and leaves out codes it cannot find;
                    // the resolved items go only to the log line.
                    if (ids != null && !ids.isEmpty()) {
                        List<YoYoItemInfo> list = new ArrayList<>();
                        YoYoItemInfo findItemInfo;
                        for (int i = 0; i < ids.size(); i++) {
                            findItemInfo = DictionaryUtil.getInstance().findItemInfoByPlu(ids.get(i));
                            if (null != findItemInfo){
                                list.add(findItemInfo);
                            }
                        }
                        logger.info("识别结果(处理后)：{}", GsonUtils.toJson(list));
                    }else{
                        logger.info("识别失败，进行提示");
                    }
                }
            }


        });
        // 初始化状态回调，请先初始化
        YoYoAiUtils.getInstance().addInitStatusListener(new IInitStatusListener() {
            @Override
            public void onEventInit(Reply<?> result) {
                // The init reply is not inspected; every init event starts an incremental PLU sync
                // with no completion callback.
                logger.debug("应该在这里设置商品数据");
                syncPlu(false, null);
            }

            @Override
            public void onEventActive(Reply<?> result) {
                if (null == result) {
                    logger.error("激活状态回调:结果为空，无法继续");
                    return;
                }

                // Any code other than Success, including a failed check, triggers a new activation
                // request with cd_key.
                if (result.getCode() == ReplyCode.Success) {
                    logger.info("设备已激活");
                } else {
                    logger.warn("设备未激活");
                    initActivate();
                }
            }
        });
        //设置最小识别重量
        YoYoUtils.setMinimumIdentificationGram(2);
        //初始化
        YoyoSdkConfig config = new YoyoSdkConfig();
        config.setLoadSoDynamically(false);
        //关闭摄像头扫码激活功能
        config.setOpenScanCodeActivation(false);
        // Init uses only init_code and init_key; cd_key is held back for activation.
        YoYoAiUtils.getInstance().init(Utils.getContext(), new InitRequest(init_code, init_key), config);

    }
    @Override
    public boolean initial() {
        // Does no setup; SDK startup happens in ready, so getReader's call to initial starts
        // nothing for this reader.
        return false;
    }

    @Override
    public void destroy() {
        // Learned data is saved before unInit so it survives when getReader replaces this reader.
        YoYoUtils.saveStudyData();
        YoYoUtils.unInit();
    }

    @Override
    public Single<PicReaderCall> ready() {
        // initKey must run first because initSdk decides from the key fields whether to start at
        // all.
        initKey();
        initSdk();
        return null;
    }

    @Override
    public Single<PicReaderCall> read(BigDecimal weight, boolean isStable) {
        //请为重量和稳定状态赋值
        AIMatchingRequest request = new AIMatchingRequest(Calculate.create(weight).mul(1000).iv(), isStable ? WeightStableEnum.WeightStable : WeightStableEnum.WeightNotStable, RecognitionModelEnum.Forcibly);
        // The match result comes back later through the listener registered in initSdk, not
        // through this method's return value.
        YoYoUtils.aiMatching(request);
        return null;
    }

    @Override
    public void aiMark(PicReadMarkVO vo) {
        try {
            AiMarkRequest request = new AiMarkRequest();
            request.plu = vo.pluCode;
            request.weight = vo.getWeight();
            //识别结果唯一标记
            request.matchingTag = matchingTag;
            //商品条码
            request.barCode = vo.barCode;
            //操作人员
            request.operatorName = "szpos";
            //收银机唯一编号
            request.deviceNo = ("szpos_"+ DeviceUtils.getSerialNo());
            request.price = vo.price;
            if (!vo.isWeightPiece()) {
                if(request.price>0&&request.weight>0){
                    // Only when price and weight are both positive; e.g. price 1200 and weight 500
                    // give 1200*500/1000 = 600; otherwise amount keeps the request's default.
                    request.amount = request.price * request.weight/1000;
                }
                //计重
                request.priceUnit = (PriceUnitTypeEnum.WeightType);
            } else {
                //计件
                request.priceUnit = (PriceUnitTypeEnum.NumberType);
                // For items sold by piece, the amount reported is the unit price itself.
                request.amount = vo.price;
            }
            // A product picked by search or click is reported as MarkSearch; anything else counts
            // as taking the matched result.
            request.type =  vo.isSearchOrClick()? MarkTypeEnum.MarkSearch :MarkTypeEnum.MarkMatchOut;
            YoYoUtils.aiMark(request);
            // Cleared only after a successful hand-off, so if building the request throws, the tag
            // is kept for the next attempt.
            matchingTag = "";
        } catch (Exception e) {
        }
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    @Override
    public void watch(ValueCallback<LinkedList<String>> callback) {
        this.callback = callback;
    }

    @Override
    public Single<PicReaderCall> openSetPage() {
        // Launches the SDK's own settings screen from the application context.
        YoYoUtils.startYoYoActivity(Utils.getContext(), YoYoActivityTagEnum.SETTING);
        return null;
    }

    @Override
    public Single<PicReaderCall> openStudyPage() {
        YoYoUtils.startYoYoActivity(Utils.getContext(), YoYoActivityTagEnum.STUDY);
        return null;
    }

    @Override
    public void syncPlu(boolean isCover, SimpleCallback simpleCallback) {
        // The query and the SDK upload run inside a Single composed with the app's scheduler and
        // exception transformers; the outcome reaches simpleCallback as a message.
        Single.create((SingleOnSubscribe<String>) emitter -> {
            Result<List<PluSkuVO>> list = null;
            PluSkuService pluSkuService = Services.getInstance().getPluSkuService();
            // A cover sync passes a null date; otherwise the stored sync time is used, and a
            // stored 0 (never synced) is also turned into null.
            if (isCover) {
                list = pluSkuService.getWeighPluSku(null);
            } else {
                long lastSyncTime = SPUtils.getHardwareInstance().getLong(
                        "PLU_SYNC_TIME_FOR_AI_READ", 0L);
                Date date = (lastSyncTime == 0) ? null : new Date(lastSyncTime);
                list = pluSkuService.getWeighPluSku(date);
            }
            String msg = "";
            // A server failure still completes the Single normally, with the server's message.
            if (list.isSuccess()) {
                List<PluSkuVO> listData = list.getData();
                if (listData != null && !listData.isEmpty()) {
                    List<YoYoItemInfo> scaleDataList = new ArrayList<>();

                    for (PluSkuVO vo : listData) {
                        // Only non-null items whose isWeight is true are sent to the SDK; other
                        // items are skipped.
                        if (vo != null && vo.isWeight()) {
                            YoYoItemInfo item = new YoYoItemInfo();
                            item.setItemName(vo.getPluName());
                            item.setPlu(vo.getPluCode());
                            item.setItemCode(vo.getPluCode());
                            // Prices go to the SDK multiplied by 100 as integers, e.g. 12.5
                            // becomes 1250.
                            item.setUnitPrice(Calculate.create(vo.getPrice()).mul(100).iv());
                            item.setUnitType(vo.isWeightPiece() ? PriceUnitTypeEnum.NumberType : PriceUnitTypeEnum.WeightType);
                            // Status "A", in any case, marks the item on (1); every other status,
                            // including null, marks it off (-1).
                            item.setIsOn("A".equalsIgnoreCase(vo.getStatus())?1:-1);
                            scaleDataList.add(item);
                        }
                    }
                    if (!scaleDataList.isEmpty()) {
                        logger.info("开始更新AI商品{}条", scaleDataList.size());
                        // Sent as an incremental update, so items already in the SDK that are not
                        // in this batch are left untouched by this request.
                        ScaleDataRequest scaleDataRequest = new ScaleDataRequest(scaleDataList, true, ScaleTypeEnum.Increments);
                        YoYoUtils.setScaleData(scaleDataRequest);

                        //更新插入时间
                        SPUtils.getHardwareInstance()
                                .put("PLU_SYNC_TIME_FOR_AI_READ", list.getTime().getTime());
                        logger.info("更新已结束");
                        msg = "同步完成";
                    } else {
                        msg = "已经是最新数据";
                    }
                } else {
                    // No data yields an empty message, which callers still receive as success.
                    msg = "";
                }
            } else {
                msg = list.getMsg();
            }
            emitter.onSuccess(msg);
        })
                .compose(RxUtils.schedulersTransformerSingle())
                .compose(RxUtils.exceptionTransformerSingle())
                .subscribe(s ->
                        {
                            // true is reported whenever the Single completes, including
                            // server-side failures carried in the message; only a thrown error
                            // reports false.
                            if (simpleCallback != null) {
                                simpleCallback.call(true, s);
                            }
                        },
                        throwable -> {
                            if (simpleCallback != null) {
                                simpleCallback.call(false, "同步失败");
                            }
                            logger.error("同步AI秤商品异常", throwable);
                        });
    }

    @Override
    public void syncStudyData(boolean isLocal, SimpleCallback simpleCallback) {
        // isLocal true exports the SDK's learned data to a file and uploads it; false downloads
        // the backend copy and merges it into the SDK.
        Single.create((SingleOnSubscribe<String>) emitter -> {
                    String msg = "";
                    String filePath = (APPConstance.PATH.PATH_AI_READ_DATA);
                    if (isLocal) {
                        Reply studyData = YoYoUtils.getStudyData();
                        if (studyData != null && studyData.getCode() == ReplyCode.Success) {

                            FileUtils.createOrExistsFile(filePath);
                            File file = new File(filePath);
                            // The reply payload is cast to a byte array and written to the fixed
                            // study-data path before upload.
                            com.zaldarel.szpos.utils.FileUtils.writeFromStream(new ByteArrayInputStream((byte[]) studyData.getData()), file);
                            logger.info("学习数据已经导出成功：{}", filePath);
                            // The upload runs only after a successful export, and its result
                            // decides the message.
                            Result result = Services.getInstance().getDeviceService().uploadAistudydata(file);
                            if (result != null && result.isSuccess()) {
                                msg = ("上传完成");
                            } else {
                                msg = ("上传失败" + "，" + (result != null ? result.getMsg() : "未知原因"));
                            }
                        } else {
                            logger.info("数据导出失败，{}", studyData == null ? "未知原因" : studyData.getMessage());
                            msg = ("上传失败" + "，" + (studyData != null ? studyData.getMessage() : "未知原因"));
                        }
                    } else {
                        Result<File> fileResult = Services.getInstance().getDeviceService().getAistudydata();
                        if (fileResult != null && fileResult.isSuccess()) {
                            File file = fileResult.getData();
                            // The downloaded file must exist and be non-empty before it is passed
                            // to the SDK.
                            if (file != null && FileUtils.isFileExists(file.getAbsolutePath())) {
                                byte[] bytes = FileIOUtils.readFile2BytesByStream(file.getAbsolutePath());
                                if (bytes != null && bytes.length != 0) {
                                    // MERGER mode merges the downloaded data with what the SDK
                                    // already holds rather than replacing it.
                                    Reply reply = YoYoUtils.setStudyData(new StudyDataRequest(bytes, SetStudyModeType.MERGER));
                                    if (reply.getCode() == ReplyCode.Success) {
                                        logger.info("已下载");
                                        msg = ("导入成功");
                                    } else {
                                        logger.info("下载失败");
                                        msg = ("导入数据失败");
                                    }
                                } else {
                                    logger.info("学习数据为空");
                                    msg = ("数据为空，导入失败");
                                }
                            } else {
                                logger.info("下载的学习文件不存在");
                                msg = ("没有数据，导入失败");
                            }
                        } else {
                            // A null result or a failed download both end here, with the server
                            // message or an unknown-reason fallback.
                            msg = (("下载失败" + "，" + (fileResult != null ? fileResult.getMsg() : "未知原因")));
                        }
                    }

                    emitter.onSuccess(msg);
                }
        )
                .compose(RxUtils.schedulersTransformerSingle())
                .compose(RxUtils.exceptionTransformerSingle())
                .subscribe(s ->
                        {
                            if (simpleCallback != null) {
                                simpleCallback.call(true, s);
                            }
                        },
                        throwable -> {
                            if (simpleCallback != null) {
                                simpleCallback.call(false, "操作失败");
                            }
                            logger.error("同步学习数据异常", throwable);
                        });
    }


    /**
     * Sends an activation request built from cd_key and, when available, the store's name, code,
     * phone and contact. The SDK's answer is only logged. The Single succeeds right after the
     * request is handed over, without waiting for the callback.
     */
    private void initActivate() {
        Single.create(emitter -> {
            ActivateRequest activateRequest = new ActivateRequest();
            ActivateInfo activateInfo = new ActivateInfo();
            activateInfo.setCdKey(cd_key);
            StoreVO store = AppLife.getInstance().getStoreInfo();
            // With no store info the request is sent with the key alone.
            if(store!=null){
                ShopBaseInfo shopInfo = new ShopBaseInfo();
                shopInfo.setName(store.getOrgName());
                shopInfo.setCode(store.getOrgCode());
                shopInfo.setPhone(store.getOrgTel());
                shopInfo.setContact(store.getLinkMan());
                activateInfo.setShopInfo(shopInfo);
            }
            activateRequest.setActivateInfo(activateInfo);
            YoYoUtils.initActivate(activateRequest, new HttpCallbackListener<String>() {
                @Override
                public void onEventActivitySuccess(Reply<String> reply) {
                    if (reply != null && reply.getCode() == ReplyCode.Success) {
                        logger.info("AI识别激活成功");
                    }else{
                        logger.error("AI识别激活失败:{}",reply==null?"":reply.getMessage());
                    }
                }

                @Override
                public void onEventActivityFailure(Reply<ErrorInfo> reply) {
                    logger.error("AI识别激活失败:{}",reply==null?"":reply.getMessage());
                }
            });
            emitter.onSuccess(true);
        })
                .compose(RxUtils.schedulersTransformerSingle())
                .compose(RxUtils.exceptionTransformerSingle())
                .subscribe(o -> {
                });
    }
}

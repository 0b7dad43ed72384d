/*
 * Keeps the on-device item dictionary in step with item data sent to the scale, and passes each
 * accepted transfer on to server upload, icon matching, map-rule sync and a local data file. A
 * transfer request either clears the dictionary and its data files, or stamps its scale type on
 * every item and, for full or incremental transfers, merges new or changed items into the
 * dictionary, after which the whole dictionary is pushed onward. Upload runs in batches of 1000
 * chained through HTTP callbacks, and icon matching runs on the shared executor, so both can still
 * be running after the data file has been written. Most methods lock the single instance while
 * other helpers edit the dictionary directly.
 */
package cn.calmebex.yoyolib.utils;

import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import cn.calmebex.yoyolib.core.aidl.YoYoAidlUtil;
import cn.calmebex.yoyolib.core.aidl.YoYoItemInfo;
import cn.calmebex.yoyolib.libs.bean.request.DealLearnDataMapRuleRequest;
import cn.calmebex.yoyolib.libs.bean.request.ScaleDataRequest;
import cn.calmebex.yoyolib.libs.enums.MapSkuFeatModeType;
import cn.calmebex.yoyolib.libs.enums.SetStudyModeType;
import cn.calmebex.yoyolib.libs.utils.YoyoClient;
import cn.calmebex.yoyolib.match.icon.IconMatchUtils;
import cn.calmebex.yoyolib.match.worddeny.SnackWordDenyHelper;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.github.houbb.sensitive.word.bs.SensitiveWordBs;
import com.vallaria.net.http.CommonHttpService;
import com.vallaria.ui.bean.ItemSkuBean;
import com.vallaria.ui.bean.ItemSkuIconBean;
import com.vallaria.ui.bean.request.SkuInfoRequest;
import com.vallaria.ui.info.ItemYoyoInfo;
import com.vallaria.ui.info.ScaleDataInfo;
import com.vallaria.yoyobase.log.LogExtKt;
import com.vallaria.yoyobase.log.SLogUtils;
import com.vallaria.yoyobase.utils.ThreadManager;
import com.vallaria.yoyobase.utils.ext.ListExtKt;
import com.vallaria.yoyodata.bean.response.Reply;
import com.vallaria.yoyodata.constants.ReplyCode;
import com.vallaria.yoyodata.enums.PriceUnitTypeEnum;
import com.vallaria.yoyodata.enums.ScaleTypeEnum;
import com.vallaria.yoyodata.sealeds.ItemInfoLockStatusSealed;
import com.vallaria.yoyodata.sealeds.ItemInfoSaleStatusSealed;
import com.vallaria.yoyodata.sealeds.ProductAiModeSealed;
import com.vallaria.yoyodata.sealeds.ProductTypeSealed;
import com.vallaria.yoyodata.sp.SpUtilKt;
import com.vallaria.yoyodata.utils.ScBaseConfig;
import com.vallaria.yoyodata.utils.StringExtKt;
import com.vallaria.yoyonet.download.DownloadLimitManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ScaleDataManager {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built object
     * to another thread.
     */
    private static volatile ScaleDataManager instance;

    /**
     * Default label; getOperator falls back to the same text when this is set to an empty string.
     */
    private String operator = "操作员";
    private String key = "";
    private String code = "";

    /**
     * Lazily creates the one shared instance; the second null check inside the lock stops two
     * racing threads from each building one.
     */
    public static ScaleDataManager getInstance() {
        if (instance == null) {
            synchronized (ScaleDataManager.class) {
                if (instance == null) {
                    instance = new ScaleDataManager();
                }
            }
        }
        return instance;
    }

    /**
     * Scale type of the last request that carried data; finishScale reuses it, and while it is
     * still null the private pipeline matches neither All nor Increments and does nothing.
     */
    private ScaleTypeEnum scaleTypeEnum;

    private ScaleDataManager() { }
    /**
     * Merges incoming items into the dictionary, touching only items whose PLU is unknown or whose
     * stored copy differs from the incoming one.
     */
    private synchronized void checkSkuData(List<YoYoItemInfo> itemInfoList) {
        for (YoYoItemInfo info : itemInfoList) {
            YoYoItemInfo yoyoInfo = DictionaryUtil.getInstance().findItemInfoByPlu(info.getPlu());
            // Commas and spaces are stripped before comparing and storing, e.g. "Red Apple,"
            // becomes "RedApple".
            if (info.itemName.contains(",") || info.itemName.contains(" ")) {
                info.itemName = info.itemName.replace(",", "").replace(" ", "");
            }

            // Items identical to the stored copy are skipped entirely, so their lock, sale status
            // and type are left as stored.
            if (yoyoInfo == null || !yoyoInfo.isSameInfo(info)) {
                // Lock status precedence: an explicit Lock or UnLock from upstream wins; otherwise
                // an unchanged name and PLU keeps the stored value; otherwise the status is
                // derived from the name.
                if (info.getIsLock() == ItemInfoLockStatusSealed.UnLock.INSTANCE.getType() || info.getIsLock() == ItemInfoLockStatusSealed.Lock.INSTANCE.getType()) {
                    //若上游给的标记都有值便不赋值
                } else if (info.isSameNamePlu(yoyoInfo)) {
                    //名称plu都没变化，不变化锁定、上架状态
                    if (yoyoInfo != null) {
                        info.setIsLock(yoyoInfo.getIsLock());
                    }
                } else {
                    // A new or renamed item gets its lock status from IconMatchUtils and its item
                    // type from the current AI mode setting.
                    if (IconMatchUtils.INSTANCE.getItemInfoLockStatus(info.itemName)) {
                        info.isLock = ItemInfoLockStatusSealed.Lock.INSTANCE.getType();
                    } else {
                        info.isLock = ItemInfoLockStatusSealed.UnLock.INSTANCE.getType();
                    }

                    info.itemType = SpUtilKt.getAiMode();
                }

                // Sale status follows the same precedence as lock status, except that a new or
                // renamed item defaults to Shelf.
                if (info.getIsOn() == ItemInfoSaleStatusSealed.TakeOffTheShelf.INSTANCE.getType() || info.getIsOn() == ItemInfoSaleStatusSealed.Shelf.INSTANCE.getType()) {
                    //若上游给的标记都有值便不赋值
                } else if (info.isSameNamePlu(yoyoInfo)) {
                    //名称plu都没变化，不变化锁定、上架状态
                    if (yoyoInfo != null) {
                        info.setIsOn(yoyoInfo.getIsOn());
                    }
                } else {
                    info.setIsOn(ItemInfoSaleStatusSealed.Shelf.INSTANCE.getType());
                }

                // Only new or changed items reach the dictionary here; unchanged items keep their
                // existing entry.
                DictionaryUtil.getInstance().addItem(info);
            }
        }
    }

    /**
     * Uses the uid carried inside the request itself.
     */
    public synchronized void initTransferData(final ScaleDataRequest request) {
        initTransferData(request, request.getUid());
    }

    /**
     * Entry point for a transfer request; any exception is logged and swallowed, so callers get no
     * failure signal.
     */
    public synchronized void initTransferData(final ScaleDataRequest request, final String uid) {
        try {
            SLogUtils.d("测试模式>>传称>>传秤数据请求 req = " + GsonUtils.getGson().toJson(request));
            // Clear wipes the dictionary together with the data file and its ".bak" copy, then
            // returns without touching scaleTypeEnum.
            if (request.getScaleType() == ScaleTypeEnum.Clear) {
                clean();

                FileUtils.delete(PathConstant.INSTANCE.getDataPath());
                FileUtils.delete(PathConstant.INSTANCE.getDataPath() + ".bak");

                SLogUtils.i("传称>>本地数据清除,模式:" + request.getScaleType());
                return;
            } else if (request.getScaleType() == ScaleTypeEnum.ClearDemo) {
                clean();

                FileUtils.delete(PathConstant.INSTANCE.getDataPath());
                FileUtils.delete(PathConstant.INSTANCE.getDataPath() + ".bak");

                YoYoAidlUtil.Companion.getInstance().setMapDataManager(SetStudyModeType.CLEAR, "",System.currentTimeMillis());

                SLogUtils.i("传称>>本地演示数据清除,模式:" + request.getScaleType());
                return;
            }

            List<YoYoItemInfo> data = request.getData();
            // An empty payload returns before scaleTypeEnum is updated, so a later finishScale
            // still uses the previous type.
            if (data == null || data.isEmpty()) {
                SLogUtils.i("传称>>传秤数据为空");
                return;
            }

            // Stored globally because the dictionary later reads it when adding or updating items.
            ScBaseConfig.INSTANCE.setChinese2Pinyin(request.isChinese2Pinyin());
            scaleTypeEnum = request.getScaleType();

            long startTime = System.currentTimeMillis();
            // Stamps the request's scale type code onto every non-null item; null entries stay in
            // the list.
            for (YoYoItemInfo info : data) {
                if (info != null) {
                    info.setScaleType(scaleTypeEnum.getCode());
                }
            }

            SLogUtils.i("传称>>数据加载数据用时：" + (System.currentTimeMillis() - startTime) + "毫秒,模式: " + scaleTypeEnum);

            initTransferData(data, uid);
        } catch (Exception e) {
            SLogUtils.e("传称>>数据加载数据异常：" + Log.getStackTraceString(e));
        }
    }

    /**
     * Processes only All and Increments transfers; any other type leaves the dictionary and the
     * data file untouched.
     */
    private synchronized void initTransferData(List<YoYoItemInfo> data, final String uid) {
        try {
            if (scaleTypeEnum == ScaleTypeEnum.All || scaleTypeEnum == ScaleTypeEnum.Increments) {
                LogExtKt.logI("传秤>>scaleTypeEnum = " + scaleTypeEnum.getCode());
                if (data != null && data.size() > 0) {
                    long last = System.currentTimeMillis();
                    SLogUtils.i("传称>>开始进行数据初始化");

                    checkSkuData(data);

                    SLogUtils.i("传称>>初始化数据用时：" + (System.currentTimeMillis() - last) + "毫秒");

                    // From here on the whole dictionary, not just the incoming items, is uploaded,
                    // icon-matched, synced and saved.
                    Map<String, YoYoItemInfo> allItemInfo = DictionaryUtil.getInstance().getAllItemInfo();
                    List<YoYoItemInfo> list = new ArrayList<>();
                    for (Map.Entry<String, YoYoItemInfo> entry : allItemInfo.entrySet()) {
                        list.add(entry.getValue());
                    }
                    LogExtKt.logI("传秤>>本地商品数量 = " + list.size());
                    LogExtKt.logD("传秤>>list = " + GsonUtils.toJson(list));
                    // Upload and icon matching are handed to background work, so they may finish
                    // after the map-rule sync and the file write below.
                    sendData(list);

                    LogExtKt.logI("传秤>>开始进行数据同步");
                    //下发配置
                    LogExtKt.logI("传秤>>数据同步完成: syncMapRuleStatus-> " + YoYoAidlUtil.Companion.getInstance().skuSyncMapRule(list,uid));

                    LogExtKt.logD("传秤>>allItemInfo = " + GsonUtils.toJson(allItemInfo));
                    //数据保存本地
                    YoyoFileUtils.writeData(PathConstant.INSTANCE.getDataPath(), allItemInfo);
                }
            }
        } catch (Exception e) {
            SLogUtils.e(Log.getStackTraceString(e));
        }
    }

    /**
     * Does nothing for a null or empty list; otherwise upload is gated on the config flag, while
     * icon matching and re-adding to the dictionary always run.
     */
    private synchronized void sendData(List<YoYoItemInfo> itemInfoList) {
        if (itemInfoList == null || itemInfoList.size() <= 0) {
            return;
        }

        if (ScBaseConfig.INSTANCE.isNeedUploadTrans()) {
            dealDataSync(itemInfoList, true);
        }

        //匹配图片
        ThreadManager.getExecutorService().execute(()-> {
            try {
                updateIconAsync(itemInfoList);
                DictionaryUtil.getInstance().addAll(ScBaseConfig.INSTANCE.isChinese2Pinyin(), itemInfoList);
            } catch (Exception e) {
                SLogUtils.e(Log.getStackTraceString(e));
            }
        });
    }

    /**
     * asyncFlag chooses between the shared executor and the caller's thread; in both cases errors
     * are logged, not thrown.
     */
    public void dealDataSync(final List<YoYoItemInfo> list, boolean asyncFlag) {
        if (asyncFlag) {
            ThreadManager.getExecutorService().execute(()-> {
                try {
                    //处理数据
                    dealData(list);
                } catch (Exception e) {
                    SLogUtils.e(Log.getStackTraceString(e));
                }
            });
        } else {
            try {
                //处理数据
                dealData(list);
            } catch (Exception e) {
                SLogUtils.e(Log.getStackTraceString(e));
            }
        }
    }

    /**
     * Splits the list into batches of 1000 and starts only the first; later batches are chained
     * from upload callbacks, so the lock is held just for the start. For example 2500 items give
     * batches of 1000, 1000 and 500.
     */
    private synchronized void dealData(List<YoYoItemInfo> list) {
        try {
            LogExtKt.logI("传秤>>开始进行数据转换,总条数 = " + list.size());
            //每批上传1000条
            List<List<YoYoItemInfo>> partition = ListExtKt.partitionList(list, 1000);
            getSkuTransformation(0, partition);
        } catch (Exception e) {
            SLogUtils.e(Log.getStackTraceString(e));
        }
    }

    /**
     * Maps each item in batch index to an upload bean, then uploads it; an empty partition makes
     * lists.get(0) throw, which is caught and logged here.
     */
    private void getSkuTransformation(final int index, final List<List<YoYoItemInfo>> lists) {
        try {
            List<SkuInfoRequest.SkuListBean> beanArrayList = new ArrayList<>();
            for (YoYoItemInfo info : lists.get(index)) {
                SkuInfoRequest.SkuListBean skuListBean = new SkuInfoRequest.SkuListBean();
                skuListBean.setSku_code(info.plu);
                skuListBean.setSku_name(info.itemName);
                skuListBean.setIs_on(info.isOn);
                skuListBean.setIs_lock(info.isLock);
                skuListBean.setPrice(info.unitPrice);
                skuListBean.setPrice_unit(info.unitType.getCode());
                skuListBean.setTare(info.getTare());
                skuListBean.setExtendMap(info.getExtendMap());
                String url = info.getTupian();
                if (!TextUtils.isEmpty(url)) {
                    // Relative image paths are prefixed with a fixed host; values already starting
                    // with "http" are sent unchanged.
                    if (!url.startsWith("http")) {
                        url = "https://static.cdn.example" + url;
                    }

                    skuListBean.setImageUrl(url);
                }
                beanArrayList.add(skuListBean);
            }

            SLogUtils.d("数据上传>>beanArrayList = " + GsonUtils.getGson().toJson(beanArrayList));
            //上传数据
            uploadSkuData(beanArrayList, index, lists);
        } catch (Exception e) {
            SLogUtils.e(Log.getStackTraceString(e));
        }
    }

    /**
     * Success and failure both move on to the next batch, so a failed batch is logged and skipped
     * rather than retried.
     */
    private void uploadSkuData(List<SkuInfoRequest.SkuListBean> beanArrayList, int index, List<List<YoYoItemInfo>> lists) {
        CommonHttpService.Companion.getInstance().uploadTransSkuData(new SkuInfoRequest(ScBaseConfig.INSTANCE.getSn(), beanArrayList), () -> {
            uploadNextSku(index, lists);
            return null;
        }, e -> {
            LogExtKt.logD("传秤>>上传失败，进行下一次上传");
            uploadNextSku(index, lists);
            LogExtKt.logE(e.getMessage());
            return null;
        });
    }

    /**
     * After the increment, index is the 1-based number of the batch just sent and also the 0-based
     * position of the next one; with 3 batches, finishing batch 0 moves on to index 1, and
     * finishing index 2 ends the chain.
     */
    private void uploadNextSku(int index, List<List<YoYoItemInfo>> lists) {
        try {
            index = index + 1;
            LogExtKt.logD("传秤>>开始第" + index + "次上传，数据量 = " + lists.get(index - 1).size());
            //两次上传间隔1秒
            Thread.sleep(1000L);
            if (index < lists.size()) {
                getSkuTransformation(index, lists);
            } else {
                LogExtKt.logI("传秤>>数据转换转换完毕");
            }
        } catch (InterruptedException e) {
            SLogUtils.e(Log.getStackTraceString(e));
        }
    }

    /**
     * Re-runs icon matching over every item currently in the dictionary; an empty dictionary is
     * skipped.
     */
    public void updateIcon() {
        try {
            Map<String, YoYoItemInfo> itemInfoMap = DictionaryUtil.getInstance().getAllItemInfo();
            List<YoYoItemInfo> itemInfoList = new ArrayList<>(itemInfoMap.values());
            if (!itemInfoList.isEmpty()) {
                updateIconAsync(itemInfoList);
            }
        } catch (Exception e) {
            SLogUtils.e(Log.getStackTraceString(e));
        }
    }

    /**
     * Returns icon matches for the list using the given AI mode instead of the stored one; snack
     * and fresh modes delegate straight to IconMatchUtils.
     */
    public ItemSkuIconBean matchYoYoIconInfo(List<YoYoItemInfo> itemInfoList, int aiMode) {
        if (aiMode == ProductAiModeSealed.SnackMode.INSTANCE.getMode()) {
            LogExtKt.logD("matchIconInfo->匹配Icon>>零食模型匹配");
            return IconMatchUtils.INSTANCE.matchYoYoSnackIconInfo(itemInfoList);
        } else if (aiMode == ProductAiModeSealed.FreshMode.INSTANCE.getMode()) {
            LogExtKt.logD("matchIconInfo->匹配Icon>>生鲜模型匹配");
            return IconMatchUtils.INSTANCE.matchYoYoFreshIconInfo(itemInfoList);
        } else {
            long startTime = System.currentTimeMillis();
            LogExtKt.logD("matchIconInfo->匹配Icon>>通用模型匹配");
            ItemSkuIconBean itemSkuIconBean = new ItemSkuIconBean();
            List<ItemSkuBean> skuList = new ArrayList<>();
            List<YoYoItemInfo> freshList = new ArrayList<>();
            List<YoYoItemInfo> snackList = new ArrayList<>();
            // Mixed mode sorts items by brand-keyword hits: any hit marks the item as snack, none
            // marks it as fresh, and itemType is written onto the passed objects. Items are sorted
            // only while the keyword manager exists; otherwise neither list receives them.
            for (YoYoItemInfo info : itemInfoList) {
                SensitiveWordBs sensitiveWordBs = SnackWordDenyHelper.Companion.getInstance().getBrandNameKeywordsDirtyManager();
                if (sensitiveWordBs != null) {
                    List<String> findAll = sensitiveWordBs.findAll(info.itemName);
                    if (!findAll.isEmpty()) {
                        //零食
                        info.itemType = ProductTypeSealed.SNACK.INSTANCE.getType();
                        snackList.add(info);
                    } else {
                        //生鲜
                        info.itemType = ProductTypeSealed.FRESH.INSTANCE.getType();
                        freshList.add(info);
                    }
                }
            }

            ItemSkuIconBean itemSkuIconBean1 = IconMatchUtils.INSTANCE.matchYoYoFreshIconInfo(freshList);

            long endTime = System.currentTimeMillis();
            SLogUtils.i("matchIconInfo 匹配成功数量>>生鲜  ---> itemInfoList == " + itemInfoList.size() + "  耗时 == " + (endTime - startTime));

            ItemSkuIconBean itemSkuIconBean2 = IconMatchUtils.INSTANCE.matchYoYoSnackIconInfo(snackList);

            // Fresh matches come before snack matches in the merged list.
            skuList.addAll(itemSkuIconBean1.skuItems);
            skuList.addAll(itemSkuIconBean2.skuItems);

            itemSkuIconBean.skuItems = skuList;
            // yoyoItems in the result come from the fresh match only.
            itemSkuIconBean.yoyoItems = new ArrayList<>(itemSkuIconBean1.yoyoItems);
            SLogUtils.i("matchIconInfo 匹配成功数量>>零食  ---> skuItems == " + skuList.size() + "  耗时 == " + (System.currentTimeMillis() - endTime) + ", 整体耗时 " + (System.currentTimeMillis() - startTime));
            return itemSkuIconBean;
        }
    }

    /**
     * Moves matching off the main thread when called there; otherwise it runs on the current
     * thread.
     */
    private void updateIconAsync(List<YoYoItemInfo> itemInfoList) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            ThreadManager.getExecutorService().execute(() -> updateIcon(itemInfoList));
        } else {
            updateIcon(itemInfoList);
        }
    }

    /**
     * Matches icons using the stored AI mode, writes new image paths onto dictionary entries, then
     * optionally queues image downloads. It returns early when matching is switched off or icons
     * are not yet initialised.
     */
    private void updateIcon(List<YoYoItemInfo> itemInfoList) {
        // 判断是否需要匹配图片
        if (!ScBaseConfig.INSTANCE.isMatchIcon()) {
            LogExtKt.logI("匹配>>不匹配图片数据...");
            return;
        }

        if (!IconMatchUtils.INSTANCE.isInitIcon()) {
            return;
        }

        if (!ScBaseConfig.INSTANCE.isMatchIcon()) {
            return;
        }

        LogExtKt.logI("匹配>>开始匹配图片数据...");

        ItemSkuIconBean itemSkuIconBean = new ItemSkuIconBean();
        if (SpUtilKt.getAiMode() == ProductAiModeSealed.FreshMode.INSTANCE.getMode()) {
            LogExtKt.logI("匹配>>开始匹配生鲜图片数据...");
            itemSkuIconBean = IconMatchUtils.INSTANCE.matchYoYoFreshIconInfo(itemInfoList);
        } else if (SpUtilKt.getAiMode() == ProductAiModeSealed.SnackMode.INSTANCE.getMode()) {
            LogExtKt.logI("匹配>>开始匹配零食图片数据...");
            itemSkuIconBean = IconMatchUtils.INSTANCE.matchYoYoSnackIconInfo(itemInfoList);
        } else {
            // Same snack/fresh split as matchYoYoIconInfo; here only skuItems are filled, so
            // yoyoItems stays as set by the new ItemSkuIconBean.
            LogExtKt.logI("匹配>>开始匹配通用图片数据...");
            long startTime = System.currentTimeMillis();
            List<YoYoItemInfo> freshList = new ArrayList<>();
            List<YoYoItemInfo> snackList = new ArrayList<>();
            for (YoYoItemInfo info : itemInfoList) {
                SensitiveWordBs sensitiveWordBs = SnackWordDenyHelper.Companion.getInstance().getBrandNameKeywordsDirtyManager();
                if (sensitiveWordBs != null) {
                    List<String> findAll = sensitiveWordBs.findAll(info.itemName);
                    if (!findAll.isEmpty()) {
                        //零食
                        info.itemType = ProductTypeSealed.SNACK.INSTANCE.getType();
                        snackList.add(info);
                    } else {
                        //生鲜
                        info.itemType = ProductTypeSealed.FRESH.INSTANCE.getType();
                        freshList.add(info);
                    }
                }
            }

            ItemSkuIconBean itemSkuIconBean1 = IconMatchUtils.INSTANCE.matchYoYoFreshIconInfo(freshList);

            long endTime = System.currentTimeMillis();
            SLogUtils.i("matchIconInfo 匹配成功数量>>生鲜  ---> itemInfoList == " + itemInfoList.size() + "  耗时 == " + (endTime - startTime));

            ItemSkuIconBean itemSkuIconBean2 = IconMatchUtils.INSTANCE.matchYoYoSnackIconInfo(snackList);

            List<ItemSkuBean> skuList = new ArrayList<>();
            skuList.addAll(itemSkuIconBean1.skuItems);
            skuList.addAll(itemSkuIconBean2.skuItems);

            itemSkuIconBean.skuItems = skuList;
            SLogUtils.i("matchIconInfo 匹配成功数量>>零食  ---> skuItems == " + skuList.size() + "  耗时 == " + (System.currentTimeMillis() - endTime) + ", 整体耗时 " + (System.currentTimeMillis() - startTime));
        }

        List<ItemSkuBean> iconlist = itemSkuIconBean.skuItems;
        List<ItemYoyoInfo> yoyoItems = itemSkuIconBean.yoyoItems;

        // Collects only the matches whose image was actually applied; these are the candidates for
        // download.
        List<ItemSkuBean> items = new ArrayList<>();

        if (iconlist != null && iconlist.size() > 0) {
            for (ItemSkuBean item : iconlist) {
                try {
                    YoYoItemInfo info = DictionaryUtil.getInstance().findItemInfoByPlu(item.sku_code);
                    if (info != null) {
                        if (item.image_url != null && item.image_url.length() > 0) {
                            // The current image is replaced only when checkNeedUpdateImage accepts
                            // it, so a stored image that passes that check is kept.
                            if (checkNeedUpdateImage(info.tupian)) {
                                //判断是否需要更新
                                items.add(item);
                                if (info.itemType == ProductTypeSealed.FRESH.INSTANCE.getType()) {
                                    info.setTupian(item.image_url);
                                } else {
                                    info.setTupian(item.image_url.substring(item.image_url.lastIndexOf("/")));
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    SLogUtils.e(Log.getStackTraceString(e));
                }
            }
        }

        LogExtKt.logI("匹配>>结束匹配图片数据...");

        // 是否需要下载缩略图
        if (ScBaseConfig.INSTANCE.isDownloadIcon()) {
            SLogUtils.i("传秤>>开始下载商品图片");
            updateImages(items);
        }
    }

    /**
     * Returns true when there is no image, when it is not a ".webp", or when the last "_" sits
     * within the last 7 characters. For example "a_1.webp" gives 8 - 1 = 7, so it returns true,
     * while "a_12345.webp" gives 12 - 1 = 11, so it returns false.
     */
    private boolean checkNeedUpdateImage(String imageUrl) {
        if (imageUrl == null || TextUtils.isEmpty(imageUrl)) {
            return true;
        }

        if (!imageUrl.endsWith(".webp")) {
            return true;
        }

        // With no "_", last is -1, so only a ".webp" name shorter than 7 characters, such as
        // "x.webp", returns true.
        int last = imageUrl.lastIndexOf("_");
        int length = imageUrl.length();

        return length - last < 8;
    }

    /**
     * Queues downloads only when the list is non-empty and image display is enabled; images
     * already cached locally are left out.
     */
    private synchronized void updateImages(List<ItemSkuBean> items) {
        //判断列表长度
        if (items != null && items.size() >= 1) {
            if (ScBaseConfig.INSTANCE.getShowImage()) {
                //先下载商品图片
                try {
                    List<String> urlList = new ArrayList<>();
                    for (ItemSkuBean item : items) {
                        String downloadUrl = getDownloadUrl(item, "http://static.cdn.example");
                        if (downloadUrl != null) {
                            urlList.add(downloadUrl);
                        }
                    }

                    if (urlList.size() > 0) {
                        DownloadLimitManager.getInstance().downloads(urlList);
                    }
                } catch (Exception e) {
                    SLogUtils.e(Log.getStackTraceString(e));
                }
            }
        }
    }

    /**
     * Builds the download URL for a matched image, or returns null for a null item, an empty URL,
     * an image already on disk, or an exception.
     */
    private synchronized String getDownloadUrl(ItemSkuBean item, String sameHttp) {
        String downloadUrl = null;
        if (item == null) {
            return null;
        }

        try {
            if (item.image_url != null && item.image_url.length() > 0) {
                String pathShortCuts = PathConstant.INSTANCE.getPathShortCuts();
                // The local cache file is named by the URL's last segment, e.g. image_url
                // "/img/a.webp" is checked as shortcuts path + "/a.webp" and, if absent,
                // downloaded from the prefix + "/img/a.webp".
                String imgPath = pathShortCuts + item.image_url.substring(item.image_url.lastIndexOf("/"));
                if (!YoyoFileUtils.checkFileExist(imgPath)) {
                    downloadUrl = sameHttp + item.image_url;
                }
            }
        } catch (Exception e) {
            SLogUtils.e(Log.getStackTraceString(e));
        }
        return downloadUrl;
    }

    /**
     * 按传入的数据更新本地商品信息
     */
    public synchronized void setScaleData(List<ScaleDataInfo.DataListBean> beanList) {
        try {
            // Each entry replaces the item for its PLU with a freshly built object, so fields not
            // set here take YoYoItemInfo's defaults. An exception stops the remaining entries,
            // because the loop sits inside the try.
            for (ScaleDataInfo.DataListBean data : beanList) {
                YoYoItemInfo itemInfo = new YoYoItemInfo();
                itemInfo.unitPrice = data.getPrice();
                itemInfo.unitType = PriceUnitTypeEnum.getPriceUnitType(data.getPrice_unit());
                // When the keyword manager is missing, itemType keeps its default value.
                SensitiveWordBs sensitiveWordBs = SnackWordDenyHelper.Companion.getInstance().getBrandNameKeywordsDirtyManager();
                if (sensitiveWordBs != null) {
                    List<String> findAll = sensitiveWordBs.findAll(data.getPlu_name());
                    if (!findAll.isEmpty()) {
                        //零食
                        itemInfo.itemType = ProductTypeSealed.SNACK.INSTANCE.getType();
                    } else {
                        //生鲜
                        itemInfo.itemType = ProductTypeSealed.FRESH.INSTANCE.getType();
                    }
                }

                // The numeric PLU code serves as both plu and itemCode.
                itemInfo.plu = String.valueOf(data.getPlu_code());
                itemInfo.itemCode = String.valueOf(data.getPlu_code());
                itemInfo.itemName = data.getPlu_name();

                //计价单位为0且重量单位为1时单价按两倍下发
                if (data.getPrice_unit() == 0 && data.getWeight_unit() == 1) {
                    itemInfo.unitPrice = data.getPrice() * 2;
                }

                DictionaryUtil.getInstance().updateItem(ScBaseConfig.INSTANCE.isChinese2Pinyin(), itemInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-runs the merge, upload, sync and save pipeline over the whole dictionary with an empty
     * uid, using the scale type from the last data request.
     */
    public synchronized void finishScale() {
        try {
            Map<String, YoYoItemInfo> allItemInfo = DictionaryUtil.getInstance().getAllItemInfo();
            List<YoYoItemInfo> list = new ArrayList<>();
            for (Map.Entry<String, YoYoItemInfo> entry : allItemInfo.entrySet()) {
                list.add(entry.getValue());
            }

            initTransferData(list, StringExtKt.empty());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除多个单品学习数据
     */
    public Reply<Object> deleteScaleData(List<String> pluList) {
        try {
            for(int index = 0 ; index < pluList.size();index++) {
                YoYoItemInfo yoYoItemInfo = DictionaryUtil.getInstance().findItemInfoByPlu(pluList.get(index));
                if(yoYoItemInfo != null) {
                    DictionaryUtil.getInstance().removeData(pluList.get(index));
                }
            }

            //存入到本地文档
            List<YoYoItemInfo> list = new ArrayList<>();
            Map<String, YoYoItemInfo> allItemInfo = DictionaryUtil.getInstance().getAllItemInfo();
            for (Map.Entry<String, YoYoItemInfo> entry : allItemInfo.entrySet()) {
                list.add(entry.getValue());
            }

            YoyoFileUtils.writeData(PathConstant.INSTANCE.getDataPath(), allItemInfo);

            // The request carries the items that remain after removal, not the removed PLUs.
            DealLearnDataMapRuleRequest request = new DealLearnDataMapRuleRequest(StringExtKt.empty(), list, MapSkuFeatModeType.DELETE_SKU_FEATURE);
            return YoyoClient.Companion.newInstance().dealLearnDataMapRule(request);
        } catch (Exception e) {
            SLogUtils.e(Log.getStackTraceString(e));
            // Any exception becomes a reply with code Unknown instead of being thrown.
            return new Reply<>(ReplyCode.Unknown, "Unknown");
        }
    }

    /**
     * 删除多个单品学习数据
     */
    @Deprecated
    public void deleteScaleDataBat(List<String> pluList) {
        try {
            for(int index = 0 ; index < pluList.size();index++) {
                YoYoItemInfo yoYoItemInfo = DictionaryUtil.getInstance().findItemInfoByPlu(pluList.get(index));
                if(yoYoItemInfo != null) {
                    DictionaryUtil.getInstance().removeData(pluList.get(index));
                }
            }

            //存入到本地文档
            List<YoYoItemInfo> list = new ArrayList<>();
            Map<String, YoYoItemInfo> allItemInfo = DictionaryUtil.getInstance().getAllItemInfo();
            for (Map.Entry<String, YoYoItemInfo> entry : allItemInfo.entrySet()) {
                list.add(entry.getValue());
            }

            YoyoFileUtils.writeData(PathConstant.INSTANCE.getDataPath(), allItemInfo);

            DealLearnDataMapRuleRequest request = new DealLearnDataMapRuleRequest(StringExtKt.empty(), list, MapSkuFeatModeType.DELETE_SKU_FEATURE);
            YoyoClient.Companion.newInstance().dealLearnDataMapRule(request);
        } catch (Exception e) {
            SLogUtils.e(Log.getStackTraceString(e));
        }
    }

    /**
     * Empties the in-memory dictionary only; the data files are deleted separately in
     * initTransferData.
     */
    public void clean() {
        DictionaryUtil.getInstance().clean();
    }

    /**
     * Goes straight to the dictionary without taking this instance's lock.
     */
    public void updateItemInfo(YoYoItemInfo info) {
        DictionaryUtil.getInstance().updateItem(ScBaseConfig.INSTANCE.isChinese2Pinyin(), info);
    }

    public String getKey() {
        return key;
    }

    public String getCode() {
        return code;
    }

    /**
     * Parameter order is code first, then key.
     */
    public void setKey(String code, String key) {
        this.key = key;
        this.code = code;
    }

    /**
     * An empty operator falls back to the default label.
     */
    public String getOperator() {
        if (operator.isEmpty()) {
            return "操作员";
        }
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }
}

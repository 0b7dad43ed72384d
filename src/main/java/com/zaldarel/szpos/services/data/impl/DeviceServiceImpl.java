/*
 * Keeps the POS terminal's device configuration and runs the terminal's device-side chores. The
 * private load builds a DevConfVO from saved config rows, GLOBAL-scope default items and the
 * takeout config, and caches it in devConf. getDevConf loads it lazily under the lock, and reload
 * rebuilds it with a higher version, then passes that version to each registered IntConsumer. The
 * save methods write rows through DevConfMapper, call reload, and report the changed rows through
 * a BizProxy request. The remaining methods send heartbeats and store what they return in the
 * system table, upload or download files, delete old local files, pick adverts, switch the server
 * address after a connection test, and raise the local order serial.
 */
package com.zaldarel.szpos.services.data.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zaldarel.http.HttpClient;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.DataConvert;
import com.zaldarel.szpos.data.Result;
import com.zaldarel.szpos.data.vo.CasherVO;
import com.zaldarel.szpos.data.vo.DevAdvVO;
import com.zaldarel.szpos.data.vo.DevConfDefaultVO;
import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.data.vo.DevPosVO;
import com.zaldarel.szpos.data.vo.HeartVO;
import com.zaldarel.szpos.data.vo.KeyboardVO;
import com.zaldarel.szpos.data.vo.ServerUrlVO;
import com.zaldarel.szpos.data.vo.SystemVO;
import com.zaldarel.szpos.orm.db.DevAdvDB;
import com.zaldarel.szpos.orm.db.DevConfDB;
import com.zaldarel.szpos.orm.db.DevConfDefaultDB;
import com.zaldarel.szpos.orm.db.PayModeDB;
import com.zaldarel.szpos.orm.db.SystemDB;
import com.zaldarel.szpos.orm.mapper.DevAdvMapper;
import com.zaldarel.szpos.orm.mapper.DevConfMapper;
import com.zaldarel.szpos.orm.mapper.PayModeMapper;
import com.zaldarel.szpos.orm.mapper.SyncTaskMapper;
import com.zaldarel.szpos.orm.mapper.SystemMapper;
import com.zaldarel.szpos.orm.mapper.TakeoutConfigMapper;
import com.zaldarel.szpos.posbiz.BizApi;
import com.zaldarel.szpos.posbiz.BizProxy;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.data.DeviceService;
import com.zaldarel.szpos.services.data.req.HeartBeatReq;
import com.zaldarel.szpos.services.data.req.QueryPosMaxOrderSeqReq;
import com.zaldarel.szpos.services.data.req.SearchDevPosReq;
import com.zaldarel.szpos.services.data.req.UpdateDevConfReq;
import com.zaldarel.szpos.services.data.req.UploadFileReqReq;
import com.zaldarel.szpos.services.data.req.UploadPosLogReq;
import com.zaldarel.szpos.services.data.res.HeartBeatRes;
import com.zaldarel.szpos.services.data.res.QueryPosMaxOrderSeqRes;
import com.zaldarel.szpos.services.data.res.SearchDevPosRes;
import com.zaldarel.szpos.services.data.res.UpdateDevConfRes;
import com.zaldarel.szpos.services.data.res.UploadFileRes;
import com.zaldarel.szpos.services.data.res.UploadPosLogRes;
import com.zaldarel.szpos.utils.FileUtils;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.DateTimes;
import com.zaldarel.szpos.utils.time.Dates;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.IntConsumer;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeviceServiceImpl implements DeviceService {
  private static final Logger log = LoggerFactory.getLogger(DeviceServiceImpl.class);

  /**
   * 加载收款机配置时使用的锁
   */
  private final Lock lock = new ReentrantLock();

  /**
   * Null until the first load. reload sets it to null while holding the lock and then replaces it.
   * Its version is 0 after the first lazy load and goes up by one on each reload of an existing
   * config.
   */
  private DevConfVO devConf;
  /**
   * Stays null until the first registeCallback. reload passes the new config version to each
   * entry.
   */
  private List<IntConsumer> consumers;

  private PayModeMapper payModeMapper =
      AppLife.getInstance().getMapper(PayModeMapper.class);

  private DevConfMapper mapper = AppLife.getInstance()
      .getMapper(DevConfMapper.class);
  private TakeoutConfigMapper takeoutConfigMapper = AppLife.getInstance()
      .getMapper(TakeoutConfigMapper.class);
  /**
   * Unlike the other mappers, this one comes from the SQL session's getMapper rather than
   * AppLife.getMapper.
   */
  private SystemMapper systemMapper = AppLife.getInstance()
      .getSqlSession().getMapper(SystemMapper.class);
  private DevAdvMapper devAdvMapper = AppLife.getInstance()
      .getMapper(DevAdvMapper.class);
  private SyncTaskMapper taskMapper = AppLife.getInstance()
      .getMapper(SyncTaskMapper.class);
  /**
   * Used only by serverConnectionTest.
   */
  private HttpClient httpClient = HttpClient.create();

  @Override
  public DevConfVO getDevConf() {
    // Double-checked loading. The unlocked check skips the lock once a ready config exists. The
    // check repeated under the lock stops a thread that waited on the lock from loading a second
    // time.
    if (Objects.isNull(devConf) || !devConf.isInited()) {
      try {
        lock.lock();
        if (Objects.isNull(devConf) || !devConf.isInited()) {
          // Lazy loading always starts at version 0. Only reload assigns higher versions.
          load(0);
        }
      } finally {
        lock.unlock();
      }
    }

    return devConf;
  }

  @Override
  public DevConfVO getCustScreenConf() {
    // Only the first row returned is used as the parent. With no rows, the result is an empty
    // DevConfVO.
    List<DevConfDefaultDB> parents = mapper.getCustScreenConf();
    if (Lists.isEmpty(parents)) {
      return DevConfVO.builder().build();
    }
    DevConfDefaultDB parentDef = parents.get(0);
    // Walks two levels below the parent. Only the grandchildren's code/value pairs go into the
    // builder; the children only supply item ids for the next lookup.
    List<DevConfDefaultDB> parentDegDefDbList = mapper.getDefaultItemsByParentId(parentDef.getItemId());
    DevConfVO.Builder builder = DevConfVO.builder();
    for (DevConfDefaultDB defaultDB : parentDegDefDbList) {
      List<DevConfDefaultDB> defaultItemsByParentId = mapper.getDefaultItemsByParentId(defaultDB.getItemId());
      for (DevConfDefaultDB item : defaultItemsByParentId) {
        builder.setDevConf(item.getItemCode(),item.getItemValue());
      }
    }
    return builder.build();
  }

  @Override
  public void reload() {
    // Read before locking so the callback check after unlock can compare versions. -1 stands for
    // "nothing loaded", so any new version, including 0, counts as newer.
    DevConfVO old = this.devConf;
    int oldVersion = old == null ? -1 : old.getVersion();
    try {
      lock.lock();
      int version = 0;
      DevConfVO current = this.devConf;
      if (current != null) {
        // Example: a current version of 3 makes load(4). With no config yet, the version stays 0.
        version = this.devConf.getVersion() + 1;
        // If load then throws, devConf stays null, and the next getDevConf loads again at version
        // 0.
        this.devConf = null;
      }
      this.load(version);
    } finally {
      lock.unlock();
    }

    // Callbacks run after the lock is released, on the list returned by Lists.copy. If another
    // reload ran in between, this.devConf may already hold that newer config.
    if (this.devConf.getVersion() > oldVersion && Lists.isNotEmpty(consumers)) {
      for (IntConsumer consumer : Lists.copy(consumers, false)) {
        consumer.accept(this.devConf.getVersion());
      }
    }
  }

  @Override
  public void registeCallback(IntConsumer consumer) {
    // No duplicate check: a consumer registered twice is called twice per reload.
    if (consumers == null) {
      consumers = Lists.newList();
    }

    consumers.add(consumer);
  }

  @Override
  public void removeCallback(IntConsumer consumer) {
    // A null consumer, or no list yet, is ignored. List.remove drops only the first occurrence.
    if (consumers != null && consumer != null) {
      if (consumers.contains(consumer)) {
        consumers.remove(consumer);
      }
    }
  }

  @Override
  public Collection<DevConfDefaultVO> getDevConfList() {
    Iterable<DevConfDefaultDB> devConfDefaults = mapper.getDefaultConfList();
    // A TreeMap keyed by itemId, so the roots are returned sorted by their itemId string.
    // subConfMap indexes the second-level entries so the second pass can hang default values under
    // them.
    Map<String, DevConfDefaultVO> confDefaultVOPMap = new TreeMap<>();
    Map<String, DevConfDefaultVO> subConfMap = new HashMap<>();
    devConfDefaults.forEach(devConfDefaultDB -> {
      // Rows with itemCode keyboardConf are left out of the tree entirely.
      if(!StrKit.equals(devConfDefaultDB.getItemCode(),"keyboardConf")){
      DevConfDefaultVO confVO = DataConvert.convertDevConfDefaultVO(devConfDefaultDB);
      String optional = devConfDefaultDB.getOptional();
      if (StrKit.isNotBlank(optional)) {
        confVO.setOption(optional);
      }

      // A row with a blank parentId becomes a root. A child is attached only if its parent is a
      // root already seen earlier in the iteration. Children of children, and children listed
      // before their root, are dropped.
      if (StrKit.isBlank(devConfDefaultDB.getParentId())) {
        confDefaultVOPMap.put(devConfDefaultDB.getItemId(), confVO);
        confVO.setList(new ArrayList<>());
      } else {
        DevConfDefaultVO parent =
          confDefaultVOPMap.get(devConfDefaultDB.getParentId());
        if (!Objects.isNull(parent)) {
          parent.getList().add(confVO);

          List<DevConfDefaultVO> childList = confVO.getList();
          if (Lists.isEmpty(childList)) {
            confVO.setList(new ArrayList<>());
          }else{
            childList.add(confVO);
          }

          subConfMap.put(confVO.getItemId(), confVO);
        }
      }
      }
    });

    // Second pass. Each row from getDevConfDefault goes under the second-level entry whose itemId
    // equals its parentId, giving root → child → values. Rows whose parent is not such an entry
    // are ignored.
    List<DevConfDefaultDB> defList = mapper.getDevConfDefault();
    defList.forEach(defConf -> {
      if (Objects.nonNull(defConf)) {
        DevConfDefaultVO parentVO = subConfMap.get(defConf.getParentId());
        if (!Objects.isNull(parentVO)) {
          List<DevConfDefaultVO> values = parentVO.getList();
          if (Lists.isEmpty(values)) {
            values = new ArrayList<>();
            parentVO.setList(values);
          }
          DevConfDefaultVO conf = DataConvert.convertDevConfDefaultVO(defConf);
          String optional = defConf.getOptional();
          if (StrKit.isNotBlank(optional)) {
            conf.setOption(optional);
          }
          values.add(conf);
        }
      }
    });

    // Returns only the roots, in itemId order. Lower levels are reached through getList.
    return confDefaultVOPMap.values();
  }

  @Override
  public Boolean saveDevConf(String confJson) {
    try {
      // The JSON must be an array of objects that map onto DevConfDB.
      JSONArray confs = JSONArray.parseArray(confJson);
      List<DevConfDB> confList = confs.toJavaList(DevConfDB.class);
      List<DevConfDB> upConfList = new ArrayList<>(confList.size());
      for (DevConfDB conf : confList) {
        // Rows of itemType BLOCK are neither saved nor reported.
        if(!StrKit.equals("BLOCK",conf.getItemType())){
          upConfList.add(conf);
          mapper.saveConf(conf);
        }
      }
      // The reload runs before the report, so the local config and the callbacks reflect the
      // change even when the report fails.
      reload();

      // 云端收款机配置上报
      UpdateDevConfReq req = new UpdateDevConfReq();
      req.setList(upConfList);
      req.setOrgCode(AppLife.getInstance().getOrgCode());
      req.setPosNo(AppLife.getInstance().getPosNo());
      UpdateDevConfRes res = (UpdateDevConfRes)BizProxy.newBizApi()
          .execute(req);
      // A rejected report is only logged and TRUE is still returned. FALSE comes only from an
      // exception in parsing, saving, reloading or the request.
      if (!res.isOk()) {
        log.error("收款机配置上报服务失败:{}", res.getMsg());
      }
      return Boolean.TRUE;
    } catch (Exception e) {
      log.error("收款机配置上报服务异常:", e);
      return Boolean.FALSE;
    }
  }

  /**
   * 收款机心跳
   *
   * @return 心跳结果
   */
  @Override
  public HeartVO heartBeat() {
    HeartBeatReq req = new HeartBeatReq();
    // Short timeouts so an unreachable server fails fast. On failure the method returns
    // HeartVO.fail().
    req.setConnectTimeout(1500);
    req.setReadTimeout(2000);
    SystemVO system = Services.getInstance().getSystemService().getSystemVO();
    req.setVersion(system.getValue("szpos.version"));
    req.setCoreVersion("2.2.8");
    req.setFaceScanVersion(system.getValue("szpos.face.scan.version"));
    req.setAffairsVersion(system.getValue("szpos.affairs.version"));
    CasherVO casherVO = AppLife.getInstance().getCasherVO();
    // Sends the signed-in cashier, or the self-help cashier when nobody is signed in.
    if (casherVO != null) {
      req.setCasherCode(casherVO.getCasherCode());
      req.setCasherId(casherVO.getCasherId());
      req.setCasherName(casherVO.getCasherName());
      req.setSignTime(casherVO.getSignTime());
    } else {
      CasherVO casherVO1 = AppLife.getInstance().getselfHelpCasherVO();
      req.setCasherCode(casherVO1.getCasherCode());
      req.setCasherId(casherVO1.getCasherId());
      req.setCasherName(casherVO1.getCasherName());
      req.setSignTime(casherVO1.getSignTime());
    }

    BizApi bizApi = BizProxy.newBizApi();
    HeartBeatRes res = null;
    try {
      res = (HeartBeatRes)bizApi.execute(req);
      // The device type is written only when the local value is empty and the response has one, so
      // an existing type is never overwritten.
      if (StrKit.isEmpty(AppLife.getInstance().getDevType()) && StrKit.isNotEmpty(res.getDevType())) {
        systemMapper.saveOrUpdate(new SystemDB("szpos.pos.dev.type",
          res.getDevType(), "收款机设备类型"));
        Services.getInstance().getSystemService().reload();
      }

      String posName = AppLife.getInstance().getPosName();
      // The name is written whenever StrKit.notEquals reports the local and returned names differ,
      // so the returned name replaces the local one. Each write is followed by a system-service
      // reload.
      if ((StrKit.isEmpty(posName) && StrKit.isNotEmpty(res.getPosName())) || StrKit.notEquals(posName, res.getPosName())) {
        systemMapper.saveOrUpdate(new SystemDB("szpos.pos.dev.pos.name",
            res.getPosName(), "收款机名称"));
        Services.getInstance().getSystemService().reload();
      }
      String erpPosNo = AppLife.getInstance().getErpPosNo();
      // The ERP number is updated only when the response carries a non-empty value that differs
      // from the local one.
      if(StrKit.isNotEmpty(res.getErpPosNo()) && StrKit.notEquals(erpPosNo, res.getErpPosNo())){
        systemMapper.saveOrUpdate(new SystemDB("erp.pos.no",
            res.getErpPosNo(), "ERP收款机编号"));
        Services.getInstance().getSystemService().reload();
      }

      return HeartVO.success(res.getLogDates(), res.getPosStatus(),
          res.getClientUpdateStatus(), DateTimes.String.from(res.getTime()));
    } catch (Exception e) {
     log.error("收款机心跳检测网络异常!");
    }

    return HeartVO.fail();
  }

  @Override
  public void uploadPosLog(List<File> fileList, List<String> successDateList,
                           List<String> failDateList) {

    // Errors are only logged and the caller gets no result. The org code here comes from the store
    // info, not from AppLife.getOrgCode().
    try {
      UploadPosLogReq req = new UploadPosLogReq();
      req.setFiles(fileList);
      req.setPosNo(AppLife.getInstance().getPosNo());
      req.setOrgCode(AppLife.getInstance().getStoreInfo().getOrgCode());
      req.setFailDateList(failDateList);
      req.setSuccessDateList(successDateList);
      UploadPosLogRes res =
          (UploadPosLogRes)BizProxy.newBizApi().uploadFiles(req);
      log.info("上传日志文件完成:{}({})", res.getMessage(), res.getStatus());
    } catch (Exception e) {
      log.error("上传日志文件异常:", e);
    }
  }
  @Override
  public String getDevConfJsonStr() {
    // Serializes the same root-only tree that getDevConfList returns.
    return JSONArray.toJSONString(getDevConfList());
  }

  /**
   * 获取键盘配置
   *
   * @return 键盘配置
   */
  @Override
  public KeyboardVO getKeyboardConf() {
    KeyboardVO vo = new KeyboardVO();
    // 获取键盘配置select记录
    DevConfDefaultDB keyboard = mapper.getDevConfByItemCode("keyboard");
    // The keyboard default row must exist and its optional text must be a JSON object with an
    // "items" array.
    JSONObject optionJson = JSONObject.parseObject(keyboard.getOptional());

    List<PayModeDB> payModeDBList = payModeMapper.getAll();
    // 已加入的分组，不再重复增加
    Map<String, String> isExistGroup = new HashMap<>();

    JSONArray items = optionJson.getJSONArray("items");
    // Each pay mode adds a name/value item, and its group is added once, on the first pay mode of
    // that group. Example: A (group G), B (group G), C (no group) append A, G, B, C.
    payModeDBList.forEach(payModeDB -> {
      JSONObject item = new JSONObject();
      item.put("name", payModeDB.getPayName());
      item.put("value", payModeDB.getPayCode());
      items.add(item);
      if (StrKit.isNotEmpty(payModeDB.getGroupCode())) {
        // A group counts as present only if a non-empty group name was recorded for its code.
        if (StrKit.isEmpty(isExistGroup.get(payModeDB.getGroupCode()))) {
          isExistGroup.put(payModeDB.getGroupCode(), payModeDB.getGroupName());
          JSONObject group = new JSONObject();
          group.put("name", payModeDB.getGroupName());
          group.put("value", payModeDB.getGroupCode());
          items.add(group);
        }
      }
    });
    vo.setOptional(items.toJSONString());
    // Value and default value come from the same default row that supplied the options.
    vo.setValue(keyboard.getItemValue());
    vo.setDefaultValue(keyboard.getDefaultValue());
    return vo;
  }

  /**
   * 保存键盘配置
   *
   * @param keyboardJson JSON格式键盘配置
   * @return 保存结果
   */
  @Override
  public boolean saveKeyboardConf(String keyboardJson) {
    JSONObject jsonObject = JSONObject.parseObject(keyboardJson);
    // Every top-level value must be a JSON object, or the cast throws.
    for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
      JSONObject value = (JSONObject)entry.getValue();
      String key = entry.getKey();
      String code = value.getString("code");
      // A key bound to code symboSell must be one of the keys 112 to 123. Any other key rejects
      // the whole config with false before anything is saved.
      if (StrKit.isNotEmpty(code) && StrKit.equals(code, "symboSell")) {
        if (StrKit.notEqualsAny(key, "112", "113", "114", "115", "116",
            "117", "118", "119", "120", "121", "122", "123")) {
          return false;
        }
      }
    }

    DevConfDB devConf = mapper.getConfByItemCode("keyboard");
    // When no saved keyboard row exists, a new one is created with fixed item, group and block
    // ids.
    if (Objects.isNull(devConf)) {
      devConf = new DevConfDB();
      devConf.setItemCode("keyboard");
      devConf.setItemId("7.01.01");
      devConf.setGroupId("7");
      devConf.setBlockId("7.01");
    }
    // The whole submitted JSON is stored as the item value.
    devConf.setItemValue(keyboardJson);
    mapper.saveConf(devConf);
    reload();
    List<DevConfDB> devConfs = new ArrayList<>();
    devConfs.add(devConf);
    // Reporting runs on the async executor and is not awaited, so true is returned even if the
    // report later fails. Failures are logged at info level.
    AppLife.getInstance().getAsyncThreadExecutor().submit(() -> {
      try {
        UpdateDevConfReq req = new UpdateDevConfReq();
        req.setList(devConfs);
        req.setOrgCode(AppLife.getInstance().getOrgCode());
        req.setPosNo(AppLife.getInstance().getPosNo());
        UpdateDevConfRes res = (UpdateDevConfRes)BizProxy.newBizApi()
            .execute(req);
        log.info("上报键盘配置状态：{}, 消息：{}", res.isOk(), res.getMsg());
      } catch (Exception e) {
        log.info("上报键盘配置异常：", e);
      }
    });
    return true;
  }

  @Override
  public boolean updateConf(String itemCode, String itemValue) {
    // Expects a saved row for itemCode, since the value is set on the result straight away.
    DevConfDB devConf = mapper.getConfByItemCode(itemCode);
    devConf.setItemValue(itemValue);
    List<DevConfDB> devConfs = new ArrayList<>();
    devConfs.add(devConf);
    // The report is submitted before the local save, and it sends the same object that already
    // holds the new value.
    AppLife.getInstance().getAsyncThreadExecutor().submit(() -> {
      UpdateDevConfReq req = new UpdateDevConfReq();
      req.setList(devConfs);
      req.setOrgCode(AppLife.getInstance().getOrgCode());
      req.setPosNo(AppLife.getInstance().getPosNo());
      UpdateDevConfRes res = (UpdateDevConfRes)BizProxy.newBizApi()
          .execute(req);
      log.debug("修改指定收款机配置项：itemCode:{}, itemValue:{}, 结果:{}, 消息:{}", itemCode, itemValue, res.isOk(), res.getMsg());
    });
    mapper.saveConf(devConf);
    Services.getInstance().getDeviceService().reload();
    return true;
  }

  @Override
  public void deleteSystemLog() {
    DevConfVO conf = Services.getInstance()
        .getDeviceService().getDevConf();
    // Defaults to keeping 30 days. Example: 30 becomes a cutoff 30 days before now, and files last
    // modified earlier are deleted.
    int keepDays = conf.getInt("syslogKeepDays", 30);
    String locatPath = AppLife.getInstance().getLocatPath();
    String rootPath = AppLife.getInstance().getRootPath();
    try {
      // negateExact throws ArithmeticException for Integer.MIN_VALUE, which the IOException
      // handler does not catch.
      long time = Dates.Date.xdayDiff(Math.negateExact(keepDays)).getTime();
      String logPath;
      String orderData;
      // The log folder is locatPath/logs when locatPath is set, otherwise rootPath/log.
      if (StrKit.isNotBlank(locatPath)) {
        logPath = locatPath + "/logs";
        deleteFiles(new File(logPath), time);
      } else {
        logPath = rootPath + "/log";
        deleteFiles(new File(logPath), time);
      }

      // The orderData folder is always taken under locatPath, whether or not it is blank.
      orderData = locatPath + "/orderData";
      deleteFiles(new File(orderData), time);
    } catch (IOException e) {
      log.error("清理客户端系统本地日志文件异常", e);
    }

  }

  /**
   * Recurses into every subdirectory but deletes only files older than time. Directories
   * themselves are kept. listFiles gives null for a non-directory or on an I/O error, and then
   * nothing happens.
   */
  private void deleteFiles(File dir, long time) throws IOException {
    if (Objects.nonNull(dir)) {
      File[] files = dir.listFiles();
      if (Objects.nonNull(files) && files.length > 0) {
        for (File file : files) {
          if (file.isFile()) {
            long lastModified = file.lastModified();
            if (lastModified < time) {
              FileUtils.del(file);
            }
          } else {
            this.deleteFiles(file, time);
          }
        }

      }
    }
  }

  @Override
  public List<DevAdvVO> getDevAdvList() {
    // Adverts are returned only when isShowAdv is exactly "Y".
    if (StrKit.equals(Services.getInstance().getDeviceService().getDevConf().getConf("isShowAdv"), "Y")) {
      final long now = (new Date()).getTime();
      Predicate<DevAdvVO> predicate = (adv) -> {
        // && binds tighter than ||, so "P" adverts always pass, while "C" adverts pass only from
        // their start date until one second after their end date. For example, an end of 10:00:00
        // still shows the advert at 10:00:00.999. Without an end date it has no end.
        return StrKit.equals(adv.getTimeType(), "P") || StrKit.equals(adv.getTimeType(), "C") && now >= adv.getStartDate().getTime() && (adv.getEndDate() == null || now < adv.getEndDate().getTime() + 1000L);
      };
      List<DevAdvDB> devAdvDBList = this.devAdvMapper.getDevAdvList();
      // A null result from the mapper is treated as an empty list.
      if (Objects.isNull(devAdvDBList)) {
        devAdvDBList = Lists.newEmptyList();
      }
      List<DevAdvVO> devAdvVOList = (List)DataConvert.convertDevAdvVO(devAdvDBList).stream().filter(predicate).collect(Collectors.toList());
      if (Lists.isNotEmpty(devAdvVOList)) {
        return devAdvVOList;
      } else {
        try {
          // With no advert in date, a single default advert is built from defaultAdvImg, or from
          // the fixed path when that is empty.
          String defaultAdvImg = Services.getInstance().getDeviceService().getDevConf().getConf("defaultAdvImg");
          if (StrKit.isEmpty(defaultAdvImg)) {
            defaultAdvImg = "/file/adv/default/default.png";
          }

          // The result is not used. If the call throws, the method returns an empty list instead
          // of the default advert.
          FileUtils.getPosFile(defaultAdvImg);
          DevAdvVO advVO = new DevAdvVO();
          advVO.setAdvName("默认广告");
          advVO.setTimeType("P");
          advVO.setMediaType("P");
          advVO.setPriority(1);
          advVO.setShowTime(180);
          advVO.setMediaPath(defaultAdvImg);
          return Lists.newList(advVO);
        } catch (Exception e) {
          return Lists.newEmptyList();
        }
      }
    } else {
      return Lists.newEmptyList();
    }
  }

  @Override
  public String getDefaultLogo() {
    String logo = Services.getInstance().getDeviceService().getDevConf().getConf("defaultLogo");
    if (StrKit.isEmpty(logo)) {
      // Returns an empty string when no logo is configured, or when FileUtils.getPosFile throws.
      return "";
    } else {
      try {
        FileUtils.getPosFile(logo);
        return logo;
      } catch (Exception e) {
        log.error("获取默认广告文件异常:", e);
        return "";
      }
    }
  }

  @Override
  public boolean updateBizUrl(String bizurl) {
    try {
      String url = bizurl.trim();
      if(!StrKit.startsWith(url,"http")){
        url = "http://" + url;
      }
      systemMapper.update("szpos.pos.bizhost",
        url, "前台服务通讯服务地址");
      Services.getInstance().getSystemService().reload();
      return true;
    }catch (Exception e) {
      log.error("前台服务通讯服务地址异常：",e);
      return false;
    }
  }

  @Override
  public List<DevPosVO> getDevPosList() {
    try {
      SearchDevPosReq req = new SearchDevPosReq();
      SearchDevPosRes res = (SearchDevPosRes)BizProxy.newBizApi().execute(req);
      // A response that is not ok, or an exception, gives an empty list.
      if (res.isOk()) {
        return res.getList();
      }

      return Lists.newEmptyList();
    }
    catch (Exception e) {
     log.error("查询本店收款机异常:",e);
     return Lists.newEmptyList();
    }
  }

  @Override
  public boolean getRunTaskCount() {
    // True only when the count is above one, so exactly one running task gives false.
    if(taskMapper.getRunTaskCount()>1){
      return true;
    }
    return false;
  }

  @Override
  public void cleanDevAdvData() {
      try {

          // The current time is formatted to the minute ("yyyy-MM-dd HH:mm") and handed to the
          // mapper, which picks the expired rows.
          List<DevAdvDB> devAdvDBList = devAdvMapper.getPastDueList(DateTimes.String.from(DateTimes.Date.now(), "yyyy-MM-dd HH:mm"));
          if (Lists.isNotEmpty(devAdvDBList)) {
            for (DevAdvDB devAdvDB : devAdvDBList) {
              String locatPath = AppLife.getInstance().getLocatPath();
              String rootPath = AppLife.getInstance().getRootPath();
              String mediaPath;
              if (StrKit.isNotBlank(locatPath)) {
                // The stored media path is appended to the base path without adding a separator.
                mediaPath = locatPath + devAdvDB.getMediaPath();
              } else {
                mediaPath = rootPath + devAdvDB.getMediaPath();
              }
              // The file is deleted before its row. An IOException stops the loop, and that row
              // and the remaining ones stay.
              FileUtils.del(new File(mediaPath));
              devAdvMapper.deleteById(devAdvDB.getAdvId());
            }
          }

      } catch (IOException e) {
        log.error("清理过期广告文件异常：",e);
      }

  }
  @Override
  public Result uploadAistudydata(File file) {
    try {
      UploadFileReqReq req = new UploadFileReqReq();
      req.setFiles(Lists.newList(file));
      req.setPosNo(AppLife.getInstance().getPosNo());
      req.setOrgCode(AppLife.getInstance().getStoreInfo().getOrgCode());
      // Every upload from this method is sent with upload type "0".
      req.setUploadType("0");
      UploadFileRes res =
          (UploadFileRes)BizProxy.newBizApi().uploadFiles(req);
      // A false success flag returns the server's message as the error. An exception returns a
      // generic error.
      if(res.getSuccess()){
        log.info("上传学习文件完成:{}({})", res.getMessage(), res.getStatus());
        return Result.success();
      }
      return Result.error(res.getMessage());
    } catch (Exception e) {
      log.error("上传学习文件异常:", e);
    }
    return Result.error("上传文件异常,请联系管理员!");
  }

  @Override
  public Result<File> getAistudydata() {

      try {
        String localePath = AppLife.getInstance().getLocatPath();
        String rootPath = AppLife.getInstance().getRootPath();
        // The local folder is locatPath when set, otherwise rootPath.
        String rootpath = StrKit.isNotBlank(localePath) ? localePath : rootPath;
        // The same relative path serves as the download URL and as the local file suffix. Example:
        // on a system whose separator is "/", an org code S01 gives
        // /file/aistudydata/S01/aistudydata.
        String downloadUrl = "/file/aistudydata/" + AppLife.getInstance().getOrgCode() + File.separator + "aistudydata";
        File studyFile = new File(rootpath + downloadUrl);
        FileUtils.downloadFile(downloadUrl,studyFile);
        return Result.success(studyFile);
      } catch (IOException e) {
        // Only IOException is caught. Other exceptions reach the caller.
        log.error("下载学习文件异常");
      }
    return Result.error("下载学习文件异常！");
  }

  @Override
  public Result<List<ServerUrlVO>> getServerUrlList() {
    // Reads the cached field directly, so the config must already be loaded. Both addresses are
    // required.
    String masterServerCode = devConf.getConf("masterServerUrl");
    String standbyServerCode = devConf.getConf("standbyServerUrl");
    if(StrKit.isEmpty(masterServerCode) || StrKit.isEmpty(standbyServerCode) ){
      return Result.error("未配置主备服务器地址,请在后台配置!");
    }
    String bizUrl = AppLife.getInstance().getBizHost();

    List<ServerUrlVO> list = new ArrayList<>();
    ServerUrlVO master = new ServerUrlVO();
    master.setUrl(masterServerCode);
    master.setMaster(true);
    master.setUse(bizUrl.equals(masterServerCode));
    list.add(master);
    ServerUrlVO standby = new ServerUrlVO();
    standby.setUrl(standbyServerCode);
    standby.setMaster(false);
    standby.setUse(bizUrl.equals(standbyServerCode));
    list.add(standby);

    return Result.success(list);
  }

  @Override
  public Result changeServerUrl(ServerUrlVO serverUrlVO) {
    if (Objects.isNull(serverUrlVO) || StrKit.isEmpty(serverUrlVO.getUrl())) {
      return Result.error("切换的服务器地址不能为空!");
    }
    try {
      // The address is stored only if the connection test passes. isMaster only selects the
      // console message.
      Result result = serverConnectionTest(serverUrlVO);
      if (result.isSuccess()) {
        String logStr = "";
        if (serverUrlVO.isMaster()) {
          logStr = "切换成主服务器地址";
          System.out.println(logStr);
        } else {
          logStr = "切换备用服务器地址";
          System.out.println(logStr);
        }
        // saveOrUpdate writes the row whether or not it exists. The system-service reload follows.
        systemMapper.saveOrUpdate(new SystemDB("szpos.pos.bizhost",
          serverUrlVO.getUrl(), "前台服务通讯服务地址"));
        Services.getInstance().getSystemService().reload();
      }else{
        return Result.error(result.getMsg());
      }
    } catch (Exception e) {
      log.error("切换服务器地址异常:",e);
      return Result.error("切换服务器地址异常请联系管理员!");
    }

    return Result.success();
  }

  @Override
  public Result serverConnectionTest(ServerUrlVO serverUrlVO) {
    try{
      // A GET to the address with timeout(1000, 2000). Only status 200 counts as success; any
      // other status or exception gives the error result.
      if(httpClient.newRequest(serverUrlVO.getUrl()).timeout(1000, 2000).get().getResponseCode() == 200){
        return Result.success();
      }
    }catch (Exception e){
      log.error("服务器连接测试异常:",e);
    }
    return Result.error("连接服务器失败！");
  }

  @Override
  public void checkOrderSeq() {
    try {
      QueryPosMaxOrderSeqReq req = new QueryPosMaxOrderSeqReq();
      req.setConnectTimeout(1000);
      req.setReadTimeout(2000);
      QueryPosMaxOrderSeqRes res = (QueryPosMaxOrderSeqRes)BizProxy.newBizApi()
          .execute(req);
      // 云端返回了序列号才做更新
      if (res.isOk() && StrKit.isNotEmpty(res.getMaxOrderSeq())) {
        String maxOrderSerialByKey = AppLife.getInstance()
            .getMaxOrderSerialByKey("szpos.order.serial.no");
        // A non-numeric local serial throws NumberFormatException, which the catch below only
        // logs.
        long serialNo = Long.parseLong(maxOrderSerialByKey);
        //返回值大于本地值 并且 本地和返回值 序列号的位数一致，不一致不可以更新，防止出现服务器的值出现问题
        if (Long.parseLong(res.getMaxOrderSeq()) > serialNo
            && maxOrderSerialByKey.length() == res.getMaxOrderSeq().length()) {
          log.info("更新订单序列号, 更新序号：{} 更新之前序号：{}",
              res.getMaxOrderSeq(), maxOrderSerialByKey);
          systemMapper.updateOrderSerialNo(res.getMaxOrderSeq(),
              "szpos.order.serial.no");
          Services.getInstance().getSystemService()
              .reload();
        }
      }
    } catch (Exception e) {
      log.info("检查订单序号异常：",e);
    }
  }

  /**
   * The caller must hold the lock. Saved rows are applied first and GLOBAL defaults after them,
   * both through setDevConf. GROUP and BLOCK items hold no value and are skipped.
   */
  private void load(int version) {
    DevConfVO.Builder builder = DevConfVO.builder();
    List<DevConfDB> dbList = mapper.loadAll();
    if (Lists.isNotEmpty(dbList)) {
      for (DevConfDB item : dbList) {
        builder.setDevConf(item.getItemCode(), item.getItemValue());
      }
    }

    List<DevConfDefaultDB> defaultList = mapper.getDefaultItemsByScope("GLOBAL");
    if (Lists.isNotEmpty(defaultList)) {
      defaultList.stream().filter(
        item -> StrKit.notEquals(item.getItemType(), "GROUP") && StrKit.notEquals(item.getItemType(), "BLOCK")
      ).forEach(item -> builder.setDevConf(item.getItemCode(), item.getItemValue()));
    }
    try {
      // A takeout-config failure is only logged, and the config is built without it.
      builder.setTakeOutConfig(takeoutConfigMapper.getConfig());
    } catch (Exception e) {
      log.error("查询到家配置异常：", e);
    }
    builder.setVersion(version);
    // Assigned only after the build finishes, so readers never see a half-filled config.
    this.devConf = builder.build();
  }

  @Override
  public DevConfVO getSecondaryScreenConf() {
    return null;
  }
}

/*
 * Process-wide singleton that holds a POS terminal's runtime state: the signed-in cashier, device
 * status, network and printer flags, paths, training mode, the SQL session with the mappers taken
 * from it, and a shared two-thread executor. Most getters read a setting by key from the system
 * service's SystemVO or the device service's DevConf on every call, so they reflect the current
 * settings. Order numbers are put together from an order prefix, the date, a POS serial and a
 * stored order serial, either in the order given by a configured rule list or in a fixed fallback
 * layout. setSqlSession must run before getMapper, getLastOrderNo, getLastVasOrderNo,
 * buildTiecktReceiptesImg or a getPosVasSerialNo call that has to store a new suffix, because
 * those use the session or its mappers.
 */
package com.zaldarel.szpos;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zaldarel.mybatis.session.SqlSession;
import com.zaldarel.szpos.data.vo.CasherVO;
import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.data.vo.StoreVO;
import com.zaldarel.szpos.orm.db.DscMainDB;
import com.zaldarel.szpos.orm.db.OrderDB;
import com.zaldarel.szpos.orm.db.PrintTemplateDB;
import com.zaldarel.szpos.orm.db.SystemDB;
import com.zaldarel.szpos.orm.db.VasOrderDB;
import com.zaldarel.szpos.orm.mapper.OrderMapper;
import com.zaldarel.szpos.orm.mapper.PrintTemplateMapper;
import com.zaldarel.szpos.orm.mapper.SystemMapper;
import com.zaldarel.szpos.orm.mapper.VasOrderMapper;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.ticket.DouyinTicketVerify;
import com.zaldarel.szpos.services.ticket.KuaishouTicketVerify;
import com.zaldarel.szpos.services.ticket.MeituanTicketVerify;
import com.zaldarel.szpos.services.ticket.PosTicketVerify;
import com.zaldarel.szpos.thread.TheNameThreadFactory;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.barcode.BarCodeProcess;
import com.zaldarel.szpos.utils.codec.Base64;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.h5.H5ConvertImage;
import com.zaldarel.szpos.utils.time.DateTimes;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadLocalRandom;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AppLife {

    private static final Logger log = LoggerFactory.getLogger(AppLife.class);

    public static final String CORE_VERSION = "2.2.8";

    /**
     * Defaults to 25 until setSdkVersion replaces it; this class only stores and returns it.
     */
    private int sdkVersion = 25;
    /**
     * Built eagerly when the class is initialised, and the constructor is private, so getInstance
     * always hands out this one object.
     */
    private static final AppLife instance = new AppLife();
    private CasherVO casherVO;
    private String devStatus;
    /**
     * Both flags start true and change only through their setters; this class reads neither of
     * them.
     */
    private boolean netConnect = true;
    private boolean printerEnable = true;
    private Integer batchSize = 2000;// 上传数据条数
    private Integer syncDataSize = 2000;// 同步数据条数;
    private String rootPath;
    private String locatPath; //应用程序目录
    private Boolean trainMode = false;    //训练模式
    private String lastAuthCode;
    /**
     * Only stored and returned here; clearTicketCache does not touch this list.
     */
    private List<DscMainDB> ticketCacheMainList;//电子券缓存
    /**
     * The session and the four mappers below stay null until setSqlSession assigns them together.
     */
    private SqlSession sqlSession;
    private SystemMapper systemMapper;
    private OrderMapper orderMapper;
    private VasOrderMapper vasOrderMapper;
    /**
     * Overwritten by every isMasterServer call and read only there.
     */
    private Boolean masterServer;//当前主机是 主服务器还是备用服务器
    private PrintTemplateMapper printTemplateMapper;

    //二维码管理器
    private BarCodeProcess barCodeProcess;

    private H5ConvertImage h5ConvertImage;

    /**
     * Two worker threads, created together with the singleton and named by the factory with this
     * prefix; callers share them through getAsyncThreadExecutor.
     */
    private ExecutorService asyncThreadExecutor = Executors.newFixedThreadPool(2, new TheNameThreadFactory("async-executor-"));
    private ClassScaner scaner;

    public ClassScaner getScaner() {
        return scaner;
    }

    public SqlSession getSqlSession() {
        return sqlSession;
    }

    private AppLife() {

    }

    public int getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(int sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public CasherVO getCasherVO() {
        return casherVO;
    }

    public void setCasherVO(CasherVO casherVO) {
        this.casherVO = casherVO;
    }

    public String getDevStatus() {
        return devStatus;
    }

    public void setDevStatus(String devStatus) {
        this.devStatus = devStatus;
    }

    public void setNetConnect(boolean netConnect) {
        this.netConnect = netConnect;
    }

    public void setPrinterEnable(boolean printerEnable) {
        this.printerEnable = printerEnable;
    }

    public String getLocatPath() {
        return locatPath;
    }

    public void setLocatPath(String locatPath) {
        this.locatPath = locatPath;
    }

    public String getRootPath() {
        return rootPath;
    }

    public void setRootPath(String rootPath) {
        this.rootPath = rootPath;
    }

    public Integer getBatchSize() {
        return batchSize;
    }

    public void setBatchSize(Integer batchSize) {
        this.batchSize = batchSize;
    }

    public Integer getSyncDataSize() {
        return syncDataSize;
    }

    public void setSyncDataSize(Integer syncDataSize) {
        this.syncDataSize = syncDataSize;
    }

    public Boolean getTrainMode() {
        return trainMode;
    }

    public void setTrainMode(Boolean trainMode) {
        this.trainMode = trainMode;
    }

    public String getLastAuthCode() {
        return lastAuthCode;
    }

    public void setLastAuthCode(String lastAuthCode) {
        this.lastAuthCode = lastAuthCode;
    }

    public BarCodeProcess getBarCodeProcess() {
        return barCodeProcess;
    }

    public void setBarCodeProcess(BarCodeProcess barCodeProcess) {
        this.barCodeProcess = barCodeProcess;
    }

    public H5ConvertImage getH5ConvertImage() {
        return h5ConvertImage;
    }

    public void setH5ConvertImage(H5ConvertImage h5ConvertImage) {
        this.h5ConvertImage = h5ConvertImage;
    }

    public List<DscMainDB> getTicketCacheMainList() {
        return ticketCacheMainList;
    }

    public void setTicketCacheMainList(List<DscMainDB> ticketCacheMainList) {
        this.ticketCacheMainList = ticketCacheMainList;
    }

    public ExecutorService getAsyncThreadExecutor() {
        return asyncThreadExecutor;
    }

    /**
     * Only returns the field that was set when the class was initialised, so holding the lock does
     * not change the result.
     */
    public synchronized static AppLife getInstance() {
        return instance;
    }

    public void setScaner(ClassScaner scaner) {
        this.scaner = scaner;
    }

    public boolean isNetConnected() {
        return netConnect;
    }

    public boolean isPrinterEnable() {
        return printerEnable;
    }

    /**
     * Delegates to the current session, so it throws NullPointerException if setSqlSession has not
     * run.
     */
    public <T> T getMapper(Class<T> type) {
        return sqlSession.getMapper(type);
    }

    /**
     * Reads the setting again on each call instead of caching it, so a changed key is visible on
     * the next call; the getters below that use SystemVO work the same way.
     */
    public String getPrivateKey() {
        return Services.getInstance().getSystemService().getSystemVO().getValue("sign.key");
    }

    public String getPublicKey() {
        return Services.getInstance().getSystemService().getSystemVO().getValue("sign.public.key");
    }

    public String getOrgCode() {
        return Services.getInstance().getSystemService().getSystemVO().getValue("szpos.org.code");
    }

    public String getPosNo() {
        return Services.getInstance().getSystemService().getSystemVO().getValue("szpos.pos.no");
    }

    public String getPosName() {
        return Services.getInstance().getSystemService().getSystemVO().getValue("szpos.pos.dev.pos.name");
    }

    public String getErpPosNo() {
        return Services.getInstance().getSystemService().getSystemVO().getValue("erp.pos.no");
    }

    public String getDevSN() {
        return Services.getInstance().getSystemService().getSystemVO().getValue("szpos.device.sn");
    }

    public String getBizHost() {
        return Services.getInstance().getSystemService().getSystemVO().getValue("szpos.pos.bizhost");
    }

    public String getFileHost() {
        // Picks the primary or standby file host key depending on the server that isMasterServer
        // selects for this call.
        if(isMasterServer()) {
            return Services.getInstance().getDeviceService().getDevConf().getConf("FileHost");
        }
        return Services.getInstance().getDeviceService().getDevConf().getConf("standbyFileHost");
    }

    public String getElectronicReceipt() {
        return Services.getInstance().getSystemService().getSystemVO().getValue("ER");
    }

    public String getSaleReceipt() {
        return Services.getInstance().getSystemService().getSystemVO().getValue("ST");
    }

    public String getRefundReceipt() {
        return Services.getInstance().getSystemService().getSystemVO().getValue("SR");
    }

    public String getVasSaleReceipt() {
        return Services.getInstance().getSystemService().getSystemVO().getValue("VT");
    }

    public String getVasRefundReceipt() {
        return Services.getInstance().getSystemService().getSystemVO().getValue("VR");
    }

    public String getOtherReceipt(String key) {
        return Services.getInstance().getSystemService().getSystemVO().getValue(key);
    }

    public StoreVO getStoreInfo() {
        return Services.getInstance().getStoreService().getStoreInfo();
    }

    public String getMaxOrderSerial() {
        // Training mode keeps its own serial counter under a separate key. trainMode is unboxed
        // here, so it must not be set to null.
        String key = trainMode ? "szpos.train.order.serial.no" : "szpos.order.serial.no";
        return Services.getInstance().getSystemService().getSystemVO().getValue(key);
    }

    public String getMaxVasOrderSerial() {
        String key = trainMode ? "szpos.train.vas.order.serial.no" : "szpos.vas.order.serial.no";
        return Services.getInstance().getSystemService().getSystemVO().getValue(key);
    }

    public String getMaxOrderSerialByKey(String key) {
        return Services.getInstance().getSystemService().getSystemVO().getValue(key);
    }

    public String getOrderPrefix() {
        return Services.getInstance().getDeviceService().getDevConf().getConf("orderPrefix");
    }

    public String getOrderNo() {
        // The regular sale number pairs the order serial with the POS serial; getVasOrderNo below
        // uses the value-added serial and getPosVasSerialNo with the same prefix.
        return buildOrderNoByRules(getOrderPrefix(),getMaxOrderSerial(),getPosSerialNo());
    }

    public String getVasOrderNo() {
        return buildOrderNoByRules(getOrderPrefix(),getMaxVasOrderSerial(),getPosVasSerialNo());
    }

    /**
     * Parses a JSON array of objects with "value" and an optional "checked". A missing "checked"
     * counts as enabled, entries with checked false are dropped, and array order is kept.
     * Malformed JSON throws here, and buildOrderNoByRules then falls back to the old layout. An
     * unset setting gives an empty list (the old layout).
     */
    public List<String> getGenderateOrderReles() {
        JSONArray rules = JSON.parseArray(Services.getInstance().getDeviceService().getDevConf().getConf("orderGenerateRules"));
        if (rules == null) {
            return new ArrayList<>();
        }
        List<String> rs = new ArrayList<>(rules.size());
        for(int i = 0; i < rules.size(); i++) {
            String value = null;
            boolean checked  ;
            JSONObject rule = rules.getJSONObject(i);
            Boolean checked1 = rule.getBoolean("checked");
            if(Objects.isNull(checked1)){
                checked = true;
            }else {
                checked = checked1.booleanValue();
            }
            if(checked){
                value = rule.getString("value");
                rs.add(value);

            }

        }

        return rs;
    }

    /**
     * All three date strings come from the same Date, so the day and time parts of one number
     * always match. Example of the fallback layout: prefix "P", posSerialNo "10000157" and
     * orderSerialNo "0042" give "P" + yyMMdd + "10000157" + "0042".
     */
    private String buildOrderNoByRules(String orderPrefix,String orderSerialNo,String posSerialNo){
        Date now = new Date();
        String nowDate = new SimpleDateFormat("yyMMdd").format(now);
        String yyyyMMdd = new SimpleDateFormat("yyyyMMdd").format(now);
        String HHmmss = new SimpleDateFormat("HHmmss").format(now);

        //老订单号规则
        String oldRule = new StringBuilder(orderPrefix).append(nowDate).append(posSerialNo).append(orderSerialNo).toString();

        //订单号生成规则
        try{
        // getInstance() returns this same object, so the settings read here are this instance's
        // settings.
        List<String> rules = getInstance().getGenderateOrderReles();
        // An empty rule list keeps the fallback layout.
        if(Objects.nonNull(rules) && !rules.isEmpty()){
            StringBuilder result = new StringBuilder();
            for(int i = 0; i < rules.size(); i++) {
                String value = null;
                // Names are appended in list order and unknown names add nothing. For example,
                // rules ["orgCode","nowDate","orderSerialNo"] with org code "S01" and serial
                // "0042" give "S01" + yyMMdd + "0042". A rule whose "value" is missing yields
                // null, and a switch on null throws NullPointerException, which sends control to
                // the fallback. A null orgCode or posNo is appended as the text "null".
                switch (rules.get(i)) {
                    case "orgCode":
                        value = getInstance().getOrgCode();
                        result.append(value);
                        break;
                    case "posNo":
                        value = getInstance().getPosNo();
                        result.append(value);
                        break;
                    case "nowDate":
                        value = nowDate;
                        result.append(nowDate);
                        break;
                    case "HHmmss":
                        value = HHmmss ;
                        result.append(value);
                        break;
                    case "orderPrefix":
                        value = orderPrefix;
                        result.append(value);
                        break;
                    case "posSerialNo":
                        value = posSerialNo;
                        result.append(value);
                        break;
                    case "orderSerialNo":
                        value = orderSerialNo;
                        result.append(value);
                        break;
                    case "yyyyMMdd":
                        value = yyyyMMdd;
                        result.append(value);
                        break;
                    default:
                        break;
                }
            }
            return result.toString();
        }
        }catch (Exception e){
            log.error("生成订单流水号异常:",e);
        }
        return oldRule;
    }

    /**
     * Returns the newest stored order for the current mode. If there is none yet, it derives a
     * number from the one getOrderNo would build now, with the trailing serial stepped back by
     * one.
     */
    public String getLastOrderNo() {
        OrderDB db = orderMapper.getLastOrder(getTrainMode());
        if (Objects.isNull(db)) {
            return getLastStr(getOrderNo());
        } else {
            return db.getOrderNo();
        }
    }

    public String getLastVasOrderNo() {
        VasOrderDB db = vasOrderMapper.getLastOrder(getTrainMode());
        if (Objects.isNull(db)) {
            return getLastStr(getVasOrderNo());
        } else {
            return db.getOrderNo();
        }
    }

    /**
     * Splits off the last four characters, parses them as a number and writes it back one lower,
     * zero-padded to four. For example "...0042" becomes "...0041", while "...0001" is returned
     * unchanged. The value needs at least four characters and numeric last four, or substring or
     * parseInt throws.
     */
    private String getLastStr(String value) {
        String prefix = value.substring(0, value.length() - 4);
        String serialNo = value.substring(value.length() - 4, value.length());
        int serial = Integer.parseInt(serialNo);
        if (serial == 1) return value;
        else return prefix + String.format("%04d", serial - 1);
    }


    public String getPosSerialNo() {
        String posNo = getPosNo();
        // POS numbers shorter than six characters go through StrKit.rightFixed with width 6 and
        // "0"; longer ones are used as they are.
        if (posNo.length() < 6) {
            posNo = StrKit.rightFixed(posNo, 6, "0");
        }
        // The stored random suffix is appended as it is; unlike the value-added variant, this
        // method does not create a missing suffix.
        return posNo + Services.getInstance().getSystemService().getSystemVO().getValue("szpos.pos.random.no");
    }

    public String getPosVasSerialNo() {
        String posNo = getPosNo();
        if (posNo.length() < 6) {
            posNo = StrKit.rightFixed(posNo, 6, "0");
        }
        String posVasSerialNo = Services.getInstance().getSystemService().getSystemVO().getValue("szpos.pos.vas.random.no");
        // When no suffix is stored yet, one is created on first use and saved through
        // systemMapper, so later calls read the same value. This needs setSqlSession to have run.
        if (StrKit.isBlank(posVasSerialNo)) {
            // The upper bound is exclusive, so the value is 10 to 99 and always has two digits.
            int randomNo = ThreadLocalRandom.current().nextInt(10, 100);
            systemMapper.saveOrUpdate(new SystemDB("szpos.pos.vas.random.no", String.valueOf(randomNo),
                    "收款机增值服务固定2位随机数"));
            posVasSerialNo = String.valueOf(randomNo);
        }
        return posNo + posVasSerialNo;
    }

    public String getOrderPauseSerialNo(String key) {
        return Services.getInstance().getSystemService().getSystemVO().getValue(key);
    }

    public String getDevType() {
        return Services.getInstance().getSystemService().getSystemVO().getValue("szpos.pos.dev.type");
    }

    public int getPriceCot() {
        // Read from DevConf with 2 as the fallback value; getNumCot falls back to 3 and
        // getAmountCot to 2.
        return Services.getInstance().getDeviceService().getDevConf().getInt("priceCot", 2);
    }

    public int getNumCot() {
        return Services.getInstance().getDeviceService().getDevConf().getInt("numCot", 3);
    }

    public int getAmountCot() {
        return Services.getInstance().getDeviceService().getDevConf().getInt("amountCot", 2);
    }

    public String getBackUpOrderSqlPath() {
        // Relative path with one folder per month, named in yyyyMM format from the current time,
        // wrapped in platform separators on both sides.
        return File.separator + "orderData" + File.separator + DateTimes.String.from(new Date(), "yyyyMM") + File.separator;
    }

    public String getEdition() {
        return Services.getInstance().getDeviceService().getDevConf().getConf("edition", "1");
    }

    /**
     * Builds a new CasherVO on each call from the device config IDs, with a fixed display name and
     * the current time as sign time; it does not change casherVO.
     */
    public CasherVO getselfHelpCasherVO() {
        CasherVO.Builder builder = CasherVO.builder();
        builder.setCasherId(Services.getInstance().getDeviceService().getDevConf().getConf("shCaherId"));
        builder.setCasherCode(Services.getInstance().getDeviceService().getDevConf().getConf("shCaherCode"));
        builder.setCasherName("自助收银");
        builder.setSignTime(new Date());
        return builder.build();
    }

    public void setSqlSession(SqlSession sqlSession) {
        this.sqlSession = sqlSession;
        // The three mappers come from the session just passed in.
        systemMapper = sqlSession.getMapper(SystemMapper.class);
        orderMapper = sqlSession.getMapper(OrderMapper.class);
        vasOrderMapper = sqlSession.getMapper(VasOrderMapper.class);
        // This goes through getMapper and so reads this.sqlSession, which works only because the
        // field is assigned on the first line of this method.
        printTemplateMapper = AppLife.getInstance().getMapper(PrintTemplateMapper.class);
    }

    /**
     * Rewrites the list in place. Each line that starts with "<szimg>" has its tagged content
     * rendered to an image and replaced by the Base64 of that image, still inside the same tags.
     * Lines without the tag are left as they are.
     */
    public void buildTiecktReceiptesImg(List<String> dataList) {
        // Returns at once unless Lists.isNotEmpty accepts the list.
        if (!Lists.isNotEmpty(dataList)) {
            return;
        }
        for (int i = 0; i < dataList.size(); i++) {
            if (StrKit.startsWith(dataList.get(i), "<szimg>")) {
                // Queried again for each tagged line; only the first "ET" template's size is used.
                List<PrintTemplateDB> printTemplateList = printTemplateMapper.getListByType("ET");
                if (!Lists.isNotEmpty(printTemplateList)) {
                    // With no "ET" template the tagged line is kept unchanged.
                    continue;
                }
                // The line starts with the tag, so the content begins at index 7, which is the
                // length of "<szimg>". The closing tag must be present, or substring throws before
                // the try is reached.
                int textStartIndex = dataList.get(i).indexOf("<szimg>") + 7;
                int textEndIndex = dataList.get(i).indexOf("</szimg>");
                String orginImg = dataList.get(i).substring(textStartIndex, textEndIndex);
                // The image is rendered 5 units larger than the template in both width and height.
                try (ByteArrayOutputStream bos = h5ConvertImage.convertImage(orginImg, printTemplateList.get(0).getWidth() + 5, printTemplateList.get(0).getHeight() + 5);) {
                    String base64str = Base64.getEncoder().encodeToString(bos.toByteArray());
                    dataList.set(i, "<szimg>" + base64str + "</szimg>");
                } catch (Exception e) {
                    // A line that fails to render is blanked rather than left as raw markup.
                    dataList.set(i, "");
                    log.error("打印电子券图片异常:", e);
                }
            }
        }
    }

    public void clearTicketCache() {
        // Clears the caches of four ticket-verification singletons; ticketCacheMainList is not
        // affected.
        PosTicketVerify.getInstance().clear();
        MeituanTicketVerify.getInstance().clear();
        DouyinTicketVerify.getInstance().clear();
        KuaishouTicketVerify.getInstance().clear();
    }

    /**
     * Compares the business host with the configured standby URL, answers false only when
     * StrKit.equals reports them equal, and otherwise answers true. For example, a biz host
     * "hostB" with standbyServerUrl "hostB" gives false. The answer is also stored in
     * masterServer.
     */
    public boolean isMasterServer() {
        String bizHost = getBizHost();
        DevConfVO devConfVO = Services.getInstance().getDeviceService().getDevConf();
        String masterServerUrl = devConfVO.getConf("masterServerUrl");
        String standbyServerUrl = devConfVO.getConf("standbyServerUrl");
        if (StrKit.isEmpty(masterServerUrl) || StrKit.isEmpty(standbyServerUrl)) {
            masterServer = true;
        }
        if (StrKit.equals(standbyServerUrl, bizHost)) {
            masterServer = false;
        } else {
            masterServer = true;
        }
        return masterServer;
    }
}

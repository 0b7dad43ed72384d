/*
 * Activates a POS device against the business server and unbinds it again. setup sends the device
 * and store identity in a DevInitReq. On an OK reply it saves keys, identifiers, order counters
 * and two random numbers as SystemDB rows, saves the returned StoreDB and then reloads the system
 * service. unbind refuses while getForReport returns orders, asks the server to unbind, then
 * clears store, pause, cart, PluSkuCat and takeout data, the sign key and most setup rows before
 * reloading. Exceptions inside either try block are logged and turned into a fail SetupResult
 * rather than thrown.
 */
package com.zaldarel.szpos.services.setup;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.orm.db.StoreDB;
import com.zaldarel.szpos.orm.db.SystemDB;
import com.zaldarel.szpos.orm.mapper.CartProductMapper;
import com.zaldarel.szpos.orm.mapper.OrderMapper;
import com.zaldarel.szpos.orm.mapper.OrderPauseMapper;
import com.zaldarel.szpos.orm.mapper.PluSkuCatMapper;
import com.zaldarel.szpos.orm.mapper.StoreMapper;
import com.zaldarel.szpos.orm.mapper.SystemMapper;
import com.zaldarel.szpos.orm.mapper.TakeoutConfigMapper;
import com.zaldarel.szpos.posbiz.BizProxy;
import com.zaldarel.szpos.posbiz.SignUtils;
import com.zaldarel.szpos.posbiz.res.BaseRes;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.DateTimes;

import java.util.Date;
import java.util.Objects;
import java.util.concurrent.ThreadLocalRandom;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 设备激活与解绑
 */
public class SetupService {

    private static final Logger logger = LoggerFactory.getLogger(SetupService.class);

    /**
     * All mappers are fetched once, when the service is constructed, so AppLife.getInstance() must
     * already be usable at that point; mapper and storeMapper come from getSqlSession() while the
     * others use getMapper directly.
     */
    private OrderMapper orderMapper = AppLife.getInstance().getMapper(OrderMapper.class);
    private SystemMapper mapper = AppLife.getInstance().getSqlSession().getMapper(SystemMapper.class);
    private StoreMapper storeMapper = AppLife.getInstance().getSqlSession().getMapper(StoreMapper.class);
    private OrderPauseMapper orderPauseMapper = AppLife.getInstance().getMapper(OrderPauseMapper.class);
    private CartProductMapper cartProductMapper = AppLife.getInstance().getMapper(CartProductMapper.class);
    private PluSkuCatMapper pluSkuCatMapper = AppLife.getInstance().getMapper(PluSkuCatMapper.class);
    private TakeoutConfigMapper takeoutConfigMapper = AppLife.getInstance().getMapper(TakeoutConfigMapper.class);

    /**
     * Returns fail with the server message and time when the reply is not OK, and a fixed network
     * message with a null time when anything in the try block throws.
     */
    public SetupResult setup(SetupVO vo) {
        DevInitReq req = new DevInitReq();
        String host = vo.getBizHost().trim();
        if (!StrKit.startsWith(host, "http")) {
            host = "http://" + host;
            vo.setBizHost(host);
        }
        req.setBizHost(host)
                .setDevSn(vo.getDevSn())
                .setOrgCode(vo.getOrgCode())
                .setPosNo(vo.getPosNo());
        req.setDevModel(vo.getDevModel())
                .setDevVendor(vo.getDevVendor())
                .setDevTime(new Date());
        // A blank devType is left off the request, but the raw vo value is still stored as
        // szpos.pos.dev.type further down.
        if (StrKit.isNotBlank(vo.getDevType())) {
            req.setDevType(vo.getDevType());
        }
        try {
            DevInitRes res = BizProxy.newBizApi().setup(req);
            if (res.isOk()) {
                // 初始化订单流水号
                String serialNo = "0001"; // 默认为4位
                // serialNo starts as "0001" for the default length 4; any other reported length
                // builds it instead with StrKit.leftPad from "1", that length and '0'.
                if (Objects.nonNull(res.getOrderSeqLength()) && res.getOrderSeqLength() != 4) {
                    serialNo = StrKit.leftPad("1", res.getOrderSeqLength(), '0');
                }
                // A null getOrderSeqLength counts as 4, matching the default above.
                int seqLength = Objects.nonNull(res.getOrderSeqLength()) ? res.getOrderSeqLength() : 4;
                if (StrKit.isNotEmpty(res.getMaxOrderSeq())) {
                    // The server's last used sequence must have exactly seqLength characters: with
                    // length 4, "0123" passes and "12345" fails here, before any row is written.
                    if (res.getMaxOrderSeq().length() != seqLength) {
                        return SetupResult.fail("订单序号长度与本收款机保留订单序号长度不一致,请检查订单序号长度配置！", DateTimes.String.from(res.getTime()));
                    }
                    serialNo = StrKit.leftPad(res.getMaxOrderSeq(), seqLength, '0');
                }
                // Rows are written only after the length check passes; unbind later removes the
                // keys from sign.key through the two pause counters, while affairs version, device
                // type, POS name and both random numbers stay in place.
                mapper.saveOrUpdate(new SystemDB("sign.key", res.getSignKey(), "接口签名私钥"));
                mapper.saveOrUpdate(new SystemDB("sign.public.key", res.getVerifyKey(), "接口签名验证公钥"));
                mapper.saveOrUpdate(new SystemDB("erp.pos.no", res.getErpPosNo(), "ERP收款机编号"));
                mapper.saveOrUpdate(new SystemDB("szpos.pos.bizhost", req.getBizHost(), "前台服务通讯服务地址"));
                mapper.saveOrUpdate(new SystemDB("szpos.pos.no", req.getPosNo(), "收款机编号"));
                mapper.saveOrUpdate(new SystemDB("szpos.device.sn", req.getDevSn(), "收银机硬件设备序列号"));
                mapper.saveOrUpdate(new SystemDB("szpos.org.code", req.getOrgCode(), "门店编码（ERP系统中的编码）"));
                // The same serialNo seeds all four order counters (sale, training, VAS and
                // training VAS), while both pause counters start at "001".
                mapper.saveOrUpdate(new SystemDB("szpos.order.serial.no", serialNo, "订单流水号后四位"));
                mapper.saveOrUpdate(new SystemDB("szpos.train.order.serial.no", serialNo, "练习模式-订单流水号后四位"));
                mapper.saveOrUpdate(new SystemDB("szpos.vas.order.serial.no", serialNo, "增值服务订单流水号后四位"));
                mapper.saveOrUpdate(new SystemDB("szpos.train.vas.order.serial.no", serialNo, "练习模式-增值服务订单流水号后四位"));
                mapper.saveOrUpdate(new SystemDB("szpos.order.pause.serial.no", "001", "存取单序号"));
                mapper.saveOrUpdate(new SystemDB("szpos.train.order.pause.serial.no", "001", "练习模式-存取单序号"));
                mapper.saveOrUpdate(new SystemDB("szpos.affairs.version", "1.0.0", "店务版本"));
                mapper.saveOrUpdate(new SystemDB("szpos.pos.dev.type", vo.getDevType(), "收款机设备类型"));
                mapper.saveOrUpdate(new SystemDB("szpos.pos.dev.pos.name", res.getPosName(), "收款机名称"));
                // 销售订单固定2位随机数
                int randomNo = ThreadLocalRandom.current().nextInt(10, 100);
                mapper.saveOrUpdate(new SystemDB("szpos.pos.random.no", String.valueOf(randomNo), "收款机销售订单固定2位随机数"));
                int vasRandomNo = ThreadLocalRandom.current().nextInt(10, 100);
                // 增值服务订单2位随机数，不与销售订单随机数重复
                while (vasRandomNo == randomNo) {
                    vasRandomNo = ThreadLocalRandom.current().nextInt(10, 100);
                }
                mapper.saveOrUpdate(new SystemDB("szpos.pos.vas.random.no", String.valueOf(vasRandomNo), "收款机增值服务订单固定2位随机数"));

                StoreDB storeInfo = res.getStoreInfo();
                storeMapper.saveOrUpdate(storeInfo);
                // Reload is called only after every setting row and the store row have been saved.
                Services.getInstance().getSystemService().reload();
                return SetupResult.success(res.getMsg(), DateTimes.String.from(res.getTime()));
            } else {
                return SetupResult.fail(res.getMsg(), DateTimes.String.from(res.getTime()));
            }
        } catch (Exception e) {
            // Any exception from the server call or a write ends here; SLF4J treats the trailing e
            // as the throwable, not as a sixth placeholder value.
            logger.error("设备激活失败，请求地址：{}，门店编号：{}，收款机编号：{}，设备型号：{}，设备序号：{}",
                    vo.getBizHost(), vo.getOrgCode(), vo.getPosNo(), vo.getDevModel(), vo.getDevSn(), e);
        }
        return SetupResult.fail("激活失败：网络异常,请检查您的网络!", null);
    }

    public SetupResult unbind() {
        try {
            // Unbinding is refused while getForReport(1, now) returns any order, so local data is
            // not cleared while such orders exist.
            if (Lists.isNotEmpty(orderMapper.getForReport(1, new Date()))) {
                return SetupResult.fail("收款机订单还未上报完成，请稍后再试!", null);
            }
            DevUnbindReq req = new DevUnbindReq();
            req.setDevSn(AppLife.getInstance().getDevSN());
            // Local data is cleared only after the server accepts the unbind request.
            BaseRes res = BizProxy.newBizApi().execute(req);
            if (!res.isOk()) {
                return SetupResult.fail(res.getMsg(), DateTimes.String.from(res.getTime()));
            }
            // The store row is deleted by the org code from AppLife, which is read before
            // szpos.org.code is removed below.
            storeMapper.delete(AppLife.getInstance().getOrgCode());
            orderPauseMapper.deleteAll();
            cartProductMapper.deleteAll();
            pluSkuCatMapper.deleteAll();
            takeoutConfigMapper.deleteAll();
            SignUtils.clearKey();
            mapper.remove("sign.key");
            mapper.remove("sign.public.key");
            mapper.remove("erp.pos.no");
            mapper.remove("szpos.pos.bizhost");
            mapper.remove("szpos.pos.no");
            mapper.remove("szpos.device.sn");
            mapper.remove("szpos.org.code");
            mapper.remove("szpos.order.serial.no");
            mapper.remove("szpos.train.order.serial.no");
            mapper.remove("szpos.vas.order.serial.no");
            mapper.remove("szpos.train.vas.order.serial.no");
            mapper.remove("szpos.order.pause.serial.no");
            mapper.remove("szpos.train.order.pause.serial.no");
            // Reload runs after all removals; if any delete throws, the catch returns the network
            // message even though the server has already accepted the unbind.
            Services.getInstance().getSystemService().reload();
            return SetupResult.success("解绑成功", DateTimes.String.from(res.getTime()));
        } catch (Exception e) {
            logger.error("设备解绑异常，门店编号：{}，收款机编号：{}，设备序号：{},",
                    AppLife.getInstance().getOrgCode(), AppLife.getInstance().getPosNo(), AppLife.getInstance().getDevSN(), e);
        }
        return SetupResult.fail("网络异常，请检查网络后再重试!", null);
    }
}

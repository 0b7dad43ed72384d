/*
 * Advances the locally stored order serial after an order has used it, and appends a backup SQL
 * insert for each submitted order to a per-day text file. updateOrderNo reads the serial out of
 * the order number, either from its end or at an offset found by walking the configured generation
 * rules. Only when that serial equals the stored one does it write the next value through
 * SystemMapper and reload the system service. backUpOrderData chooses a Windows or Android base
 * path and line separator depending on whether a local path is set.
 */
package com.zaldarel.szpos.services.order;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.orm.mapper.SystemMapper;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.utils.FileUtils;
import com.zaldarel.szpos.utils.LineSeparator;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.DateTimes;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class CalculateOrderNo {

    private static final Logger log = LoggerFactory.getLogger(CalculateOrderNo.class);
    /**
     * Resolved once per instance from the application's SQL session and shared with subclasses.
     */
    protected SystemMapper systemMapper = AppLife.getInstance().getSqlSession().getMapper(SystemMapper.class);

    /**
     * Orders of type "4" are skipped. The serial only advances when the order's serial matches the
     * stored one, so an order that did not take the stored serial leaves it untouched.
     */
    public void updateOrderNo(OrderVO order, String localOrderNoKey) {
        //订单类型为4时不处理
        if (StrKit.equals("4", order.getOrderType())) {
            return;
        }
        String orderNo = order.getOrderNo();
        //获取本地存储的订单序列
        String orderSerial = AppLife.getInstance().getMaxOrderSerialByKey(localOrderNoKey);
        DevConfVO devConf = Services.getInstance().getDeviceService().getDevConf();
        List<String> genderateOrderReles = AppLife.getInstance().getGenderateOrderReles();
        //截取订单号对应的新订单规则（无规则时为老订单号规则，序号在末尾）
        if (Lists.isEmpty(genderateOrderReles) || genderateOrderReles.contains("orderSerialNo")) {
            // The configured length defaults to 4, but the stored serial's own length wins when
            // they differ. For example, a configured 4 with a stored "000123" gives 6.
            Integer orderSeqLength = devConf.getInt("orderSeqLength", 4);
            if (orderSerial.length() != orderSeqLength) {
                orderSeqLength = orderSerial.length();
            }
            // Old-rule default: the serial is the last orderSeqLength characters. For example,
            // "...0042" with length 4 gives "0042".
            String serial = orderNo.substring(orderNo.length() - orderSeqLength);
            if (Lists.isNotEmpty(genderateOrderReles)) {
                //累加序列号之前各规则段的长度，得到序列号在订单号中的起始位置
                int startIndex = 0;
                // This branch is only reached when the list contains orderSerialNo, so the loop
                // always stops there. Unlisted rule names add nothing to the offset.
                for (int i = 0; i < genderateOrderReles.size(); i++) {
                    String rele = genderateOrderReles.get(i);
                    switch (rele) {
                        case "nowDate":
                            startIndex += 6;
                            break;
                        case "HHmmss":
                            startIndex += 6;
                            break;
                        case "orgCode":
                            startIndex += AppLife.getInstance().getOrgCode().length();
                            break;
                        case "posNo":
                            startIndex += AppLife.getInstance().getPosNo().length();
                            break;
                        case "yyyyMMdd":
                            startIndex += 8;
                            break;
                        case "orderPrefix":
                            startIndex += AppLife.getInstance().getOrderPrefix().length();
                            break;
                        case "posSerialNo":
                            startIndex += 8;
                            break;
                    }
                    if (rele.equals("orderSerialNo")) {
                        break;
                    }
                }
                // Example: for rules [yyyyMMdd, posNo "P01", orderSerialNo], startIndex is 8+3=11,
                // so with length 4 the serial is characters 11 to 14.
                serial = orderNo.substring(startIndex, startIndex + orderSeqLength);
            }
            if (StrKit.equals(serial, orderSerial)) {
                long nowSerial = 1;
                //如果当前订单号不是当前顺序号的最大值，则加一，否则回到1重新开始累加
                if (!StrKit.equals(StrKit.leftPad("9", orderSeqLength, '9'), orderSerial)) {
                    nowSerial = Long.valueOf(orderSerial) + 1;
                }
                //写入数据库
                systemMapper.updateOrderSerialNo(StrKit.leftPad(String.valueOf(nowSerial), orderSeqLength, '0'), localOrderNoKey);
                //刷新本地配置
                Services.getInstance().getSystemService().reload();
            }
        }
    }

    /**
     * 备份销售数据
     */
    public void backUpOrderData(String orderJson, String orderNo, String submitFlag) {
        String locatPath = AppLife.getInstance().getLocatPath();
        String rootPath = AppLife.getInstance().getRootPath();
        String backUpOrderSqlPath = AppLife.getInstance().getBackUpOrderSqlPath();
        String chainedPath;
        LineSeparator ls;
        // A non-blank local path selects Windows line endings. Otherwise the root path is used
        // with the Android separator. The path pieces and the file name are joined by plain
        // concatenation, so each must carry its own trailing separator.
        if (StrKit.isNotBlank(locatPath)) {
            chainedPath = locatPath + backUpOrderSqlPath;
            ls = LineSeparator.WINDOWS;
        } else {
            chainedPath = rootPath + backUpOrderSqlPath;
            ls = LineSeparator.ANDROID;
        }
        try {
            //创建到本地备份销售路径
            FileUtils.mkdir(new File(chainedPath));
            //备份销售至本地sql片段
            String childFilePath = "sql_" + DateTimes.String.from(new Date(), "yyyyMMdd") + ".txt";
            // Each record is a single insert line with status "N" and an unquoted fail_times of 0,
            // stamped with the current time, and ends with the chosen line separator.
            FileUtils.writeStringToFile(new File(chainedPath + childFilePath), String.format(
                    "insert into `sal_submitted_order` (`pos_no`, `org_code`, `order_no`, `sale_type`, `ord_json`, `submit_time`, `status`, `fail_times`) VALUES ('%s','%s','%s','%s','%s','%s','%s',%s);%s",
                    AppLife.getInstance().getPosNo(), AppLife.getInstance().getOrgCode(), escapeSql(orderNo), escapeSql(submitFlag), escapeSql(orderJson),
                    DateTimes.String.from(new Date()), "N", 0, ls.getValue()), true);
        } catch (IOException e) {
            // The failure is only logged, so the caller is not told that the backup was lost.
            log.error("创建销售数据备份文件失败:", e);
        }
    }

    //转义 SQL 字符串字面量中的单引号
    private static String escapeSql(String value) {
        // Doubling quotes keeps the value inside its literal, e.g. O'Brien becomes O''Brien. A
        // null passes through and String.format then renders it as the text null inside the
        // quotes.
        return value == null ? null : value.replace("'", "''");
    }
}

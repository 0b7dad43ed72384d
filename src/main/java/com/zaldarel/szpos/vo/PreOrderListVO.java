/*
 * Holds the data displayed for one pre-sale order in a list: cashier, store and pickup details,
 * contact info, fee amounts, times, linked customer and order objects, payments and a query result
 * message. Lombok generates the accessors, equals, hashCode and toString from these fields.
 * getStatusStr turns the stored status code into a readable label.
 */
package com.zaldarel.szpos.vo;

import com.zaldarel.szpos.data.vo.AptCustomerVO;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.utils.Consts;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class PreOrderListVO {
    private  String casherCode;//收银员编号
    private  String casherName;//收银员名称
    private  String erpPosNo;
    private  String posNo;
    private  String orgCode;//门店编号
    private  String takeOrgCode;//提货门店编号
    private  String takeOrgName;//提货门店名
    private  String status;//预售单状态
    private  String orderNo ;//预售单号
    private  String orderType;//订单类型
    private  String remark; //摘要
    private String takeType;//提货方式
    private String transType;//转单类型
    private String vipCard;//会员卡号
    private String vipMobile;//会员手机
    private String customerMobile;//联系人手机号
    private String customerName;//联系人称呼
    private String address;//联系人地址

    private Long casherId; //收银员id
    private BigDecimal totalFee;//总金额
    private BigDecimal actualFee;//实际总金额
    private BigDecimal chgFee;//找零费用
    private BigDecimal discFee;//折扣费用
    private BigDecimal payDiscFee;//支付折扣费用
    private BigDecimal payFee;//支付费用
    private BigDecimal pluActualFee;//商品实际金额
    private BigDecimal pluDiscFee;//商品折扣费用

    private Date saleTime;//购物时间
    private Date takeTime;//提货时间

    private  Long orderId;//预售单POS单号
    private AptCustomerVO aptCustomerVO;//用户信息
    private OrderVO orderVO;//订单主档
    private boolean isExist;//是否存在预售单

    private String productionOrgCode;
    private String productionOrgName;
    private String msg;//查询结果
    private List<OrderPayVO> payList;
    /**
     * Scans Consts.AptOrderStatus values in declaration order and returns the first whose code
     * equals status, as code, hyphen, description; for example status "1" matching a value with
     * code "1" gives "1-" plus its description. A null status or no match yields an empty string,
     * never null.
     */
    public  String  getStatusStr(){
        if (this.status == null){
            return "";
        }
        for(Consts.AptOrderStatus aptOrderStatus: Consts.AptOrderStatus.values()){
            if (this.status.equals(aptOrderStatus.getCode())){
                return aptOrderStatus.getCode() + "-" + aptOrderStatus.getDescription();
            }
        }
        return "";
    }
}

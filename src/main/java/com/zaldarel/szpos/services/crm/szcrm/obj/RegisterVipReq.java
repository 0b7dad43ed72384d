/*
 * Request for registering a member with the CRM. It holds the member's contact, identity and
 * address fields, staff and referrer codes, pregnancy and child details, and open-ended public
 * fields. Lombok generates the accessors, and the chained setters let a caller fill the whole
 * request in one expression.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import com.zaldarel.szpos.posbiz.annotation.API;

import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;
import java.util.List;

/**
 * The API annotation pairs the operation name "create_vip" with RegisterVipRes as its response
 * type. puerperalPeriod is a Date, while birthday stays plain text.
 */
@API(value = "create_vip", type = RegisterVipRes.class)
@Data
@Accessors(chain = true)
public class RegisterVipReq extends BaseReq {
    /**
     * 会员手机号码
     */
    private String mobile;
    /**
     * 会员姓名
     */
    private String vipName;
    /**
     * 性别
     */
    private String gender;
    /**
     * 生日
     */
    private String birthday;
    /**
     * 证件号码
     */
    private String certCode;
    /**
     * 证件类型
     */
    private String certType;
    /**
     * 邮箱地址
     */
    private String email;

    /**
     * 省
     */
    private String province;

    /**
     * 市
     */
    private String city;

    /**
     * 区
     */
    private String district;

    /**
     * 详细地址
     */
    private String address;
    /**
     * 推荐人编码
     */
    private String refEmpCode;
    /**
     * 营业员编码
     */
    private String empCode;
    /**
     * 营业员号卡号类型
     */
    private String codeType;
    /**
     * 营业员号号码
     */
    private String cardInstFaceNo;
    /**
     * 字典值：会员来源
     */
    private String source;
    /**
     * 是否怀孕
     */
    private String pregnant;
    /**
     * 产妇期预产期
     */
    private Date puerperalPeriod;
    /**
     * 是否已有小孩，1：已有；0：没有
     */
    private String haveChild;
    /**
     * 小孩信息
     */
    private List<Children> children;
    /**
     * 备注
     */
    private String remark;
    /**
     * 会员公开字段
     */
    private List<RegisterField> registerField;

    /**
     * One entry in the children list, holding the child's name, gender and birth date.
     */
    @Data
    @Accessors(chain = true)
    class Children {
        /**
         * 小孩姓名
         */
        private String childName;
        /**
         * 小孩性别
         */
        private String childGender;
        /**
         * 小孩生日
         */
        private Date childBirthday;
    }

    /**
     * A code and value pair for one public member field; registerField can carry any number of
     * them.
     */
    @Data
    @Accessors(chain = true)
    class RegisterField {
        /**
         * 会员公开字段代码
         */
        private String fieldCode;
        /**
         * 会员公开字段值
         */
        private String fieldValue;
    }
}

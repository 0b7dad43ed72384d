/*
 * Maps the XML reply to a member query into a list of member records. The outer response holds an
 * optional member_list whose entries become the nested member type, and each member carries its id
 * as an XML attribute and its details as child elements. Because most member elements are
 * required, a member record missing any of them makes the whole reply fail to parse, while the
 * non-strict roots let unknown elements through unread. Points, dates and codes all stay as
 * strings, so callers convert them themselves.
 */
package com.zaldarel.szpos.services.crm.cycrm.obj.res;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "bfcrm_resp", strict = false)
public class QueryVipRes extends BaseRes {

    /**
     * One member record; the optional parts are sex, birthday, hello and historyCent, and
     * everything else must appear.
     */
    @Root(name = "member", strict = false)
    public static class CyVipRes {

        /**
         * Read from the id attribute of the member element, not from a child; it is required, so a
         * member without it fails.
         */
        @Attribute(name = "id")
        private String id;

        @Element(name = "code")
        private String code;

        @Element(name = "name")
        private String name;

        /**
         * required = true matches the default, so these two are as mandatory as code and name.
         */
        @Element(name = "type_code", required = true)
        private String typeCode;

        @Element(name = "type_name", required = true)
        private String typeName;

        /**
         * Field and accessors keep the XML snake case name, so getDate_valid and setDate_valid are
         * the matching pair.
         */
        @Element(name = "date_valid")
        private String date_valid;

        /**
         * Kept as text, unlike the BigDecimal points in the points change reply, so callers must
         * parse it.
         */
        @Element(name = "points_available")
        private String pointsAvailable;

        @Element(name = "mobile")
        private String mobile;

        /**
         * The XML sex element fills the gender field.
         */
        @Element(name = "sex", required = false)
        private String gender;

        @Element(name = "birthday", required = false)
        private String birthday;

        @Element(name = "qrcode")
        private String qrcode;

        @Element(name = "store_code")
        private String storeCode;

        @Element(name = "hello", required = false)
        private String hello;

        @Element(name = "historyCent", required = false)
        private String historyCent;

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDate_valid(String date_valid) {
            this.date_valid = date_valid;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setHello(String hello) {
            this.hello = hello;
        }

        public void setHistoryCent(String historyCent) {
            this.historyCent = historyCent;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPointsAvailable(String pointsAvailable) {
            this.pointsAvailable = pointsAvailable;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }

        public void setStoreCode(String storeCode) {
            this.storeCode = storeCode;
        }

        public void setTypeCode(String typeCode) {
            this.typeCode = typeCode;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getDate_valid() {
            return date_valid;
        }

        public String getPointsAvailable() {
            return pointsAvailable;
        }

        public String getMobile() {
            return mobile;
        }

        public String getGender() {
            return gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getQrcode() {
            return qrcode;
        }

        public String getStoreCode() {
            return storeCode;
        }

        public String getHello() {
            return hello;
        }

        public String getHistoryCent() {
            return historyCent;
        }
    }

    /**
     * Entries are read from elements named CyVipRes within member_list; with no member_list the
     * field is null.
     */
    @ElementList(entry = "CyVipRes", name = "member_list", required = false)
    private List<CyVipRes> memberList;

    public void setMemberList(List<CyVipRes> memberList) {
        this.memberList = memberList;
    }

    public List<CyVipRes> getMemberList() {
        return memberList;
    }
}

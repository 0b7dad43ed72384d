package com.zaldarel.szpos.utils.card.mwicrdeb;

/**
 * Byte layout of the card memory, as absolute offsets passed to srd_4442. The fields are static
 * but not final, so changing a length at runtime does not move offsets that were already computed
 * when the class loaded.
 */
public class CardConst {
    //员工卡内信息缓冲区
    public static int ID_LEN = 24;
    public static int BGNDATE_LEN = 8;
    public static int ENDDATE_LEN = 8;
    public static int IC_ID_LEN = 7;
    public static int VIPNAME_LEN = 8;
    public static int VIPCODE_LEN = 16;
    public static int CARDNO_LEN = 16;
    public static int CARDTYPE_LEN = 8;
    public static int PASSWD_LEN = 8;
    public static int birth_LEN = 8;
    public static int VIPSEX_LEN = 1;
    public static int LEFTTOTAL_LEN = 16;
    public static int LASTJINE_LEN = 16;
    public static int LASTDATE_LEN = 8;
    public static int CORRECT_LEN = 8;
    public static int DRAFTJINE_LEN = 16;
    public static int SHOPNAME_LEN = 16;
    public static int SHOPNO_LEN = 8;

    /**
     * VerifyCardID compares only the first five characters of the card's IC_ID field, ignoring
     * case. This value must stay exactly five characters long or it can never match.
     */
    public static String strPowerID = "POWER";
    /**
     * Only the first five characters, "Hisen", are compared. A value shorter than five characters
     * would make substring throw.
     */
    public static String strHisenseID = "Hisense";

    /*
     *	类型	   				大小			内容
     *  char[] OFF_INFO: 		32			数据信息
     *	char[] IC_ID:			7			本系统区分标示
     *  char   VIPSEX			1
     *  char[] SHOPNAME			16			商户名称
     *  char[] SHOPNO			8			商户编号
     *  char[] CARDNO			16			卡内码      --加密
     *  char[] VIPCODE			16			VIP卡号     --加密
     *  char[] CARDTYPE			8			卡类型      --加密
     *  char[] VIPNAME			8			VIP卡之名   --加密
     *  char[] PASSWD			8			卡密码      --加密
     *  char[] birth			8			生日        --加密
     *  char[] BGNDATE			8			起始日期    --加密
     *  char[] ENDATE			8			终止日期    --加密
     *  char[] LEFTTOTAL		16			尚余金额    --加密
     *  char[] DRAFTJINE		16			兑现金额    --加密
     *  char[] CORRECT			8			默认参数    --加密
     *  char[] LASTDATE			8			上次异动日期  --加密
     *  char[] LASTJINE			16			上次异动金额  --加密
     *  char[] ID		        24			Id号	     --加密
     */
    public static int OFF_INFOBGN      = 32;
    /**
     * Each offset is the previous one plus its length. Java runs these initializers in textual
     * order, so a length must be declared above any offset that uses it. The trailing comments
     * count from OFF_INFOBGN. The absolute values are IC_ID 32, VIPSEX 39, SHOPNAME 40, SHOPNO 56
     * and CARDNO 64.
     */
    public static int OFF_IC_ID        = OFF_INFOBGN + 0;
    public static int OFF_VIPSEX       = OFF_INFOBGN + IC_ID_LEN;                                     //7
    public static int OFF_SHOPNAME     = OFF_VIPSEX + VIPSEX_LEN;                                      //7 + 1
    public static int OFF_SHOPNO       = OFF_SHOPNAME + SHOPNAME_LEN;                                   //7 + 1 + 16
    public static int OFF_CARDNO       = OFF_SHOPNO + SHOPNO_LEN;                                       //7 + 1 + 16 + 8
    public static int OFF_VIPCODE      = OFF_CARDNO + CARDNO_LEN;                                       //7 + 1 + 16 + 8 + 16
    public static int OFF_CARDTYPE     = OFF_VIPCODE + VIPCODE_LEN;                                     //7 + 1 + 16 + 8 + 16 + 16
    public static int OFF_VIPNAME      = OFF_CARDTYPE + CARDTYPE_LEN;                                   //7 + 1 + 16 + 8 + 16 + 16 + 8
    public static int OFF_PASSWD       = OFF_VIPNAME + VIPNAME_LEN;                                    //7 + 1 + 16 + 8 + 16 + 16 + 8 + 8
    public static int OFF_birth        = OFF_PASSWD + PASSWD_LEN;                                      //7 + 1 + 16 + 8 + 16 + 16 + 8 + 8 + 8
    /**
     * Changing any length shifts every later offset. For example, birth is at 120 and BGNDATE at
     * 128.
     */
    public static int OFF_BGNDATE      = OFF_birth + birth_LEN;                                        //7 + 1 + 16 + 8 + 16 + 16 + 8 + 8 + 8 + 8
    public static int OFF_ENDDATE      = OFF_BGNDATE + BGNDATE_LEN;                                     //7 + 1 + 16 + 8 + 16 + 16 + 8 + 8 + 8 + 8 + 8
    public static int OFF_LEFTTOTAL    = OFF_ENDDATE + ENDDATE_LEN;                                    //7 + 1 + 16 + 8 + 16 + 16 + 8 + 8 + 8 + 8 + 8 + 8
    public static int OFF_DRAFTJINE    = OFF_LEFTTOTAL + LEFTTOTAL_LEN;                                 //7 + 1 + 16 + 8 + 16 + 16 + 8 + 8 + 8 + 8 + 8 + 8 + 16
    public static int OFF_CORRECT      = OFF_DRAFTJINE + DRAFTJINE_LEN;                                 //7 + 1 + 16 + 8 + 16 + 16 + 8 + 8 + 8 + 8 + 8 + 8 + 16 + 16
    public static int OFF_LASTDATE     = OFF_CORRECT + CORRECT_LEN;                                     //7 + 1 + 16 + 8 + 16 + 16 + 8 + 8 + 8 + 8 + 8 + 8 + 16 + 16 + 8
    public static int OFF_LASTJINE     = OFF_LASTDATE + LASTDATE_LEN;                                   //7 + 1 + 16 + 8 + 16 + 16 + 8 + 8 + 8 + 8 + 8 + 8 + 16 + 16 + 8 + 8
    /**
     * OFF_ID works out to 208, so the 24-byte ID occupies bytes 208 through 231.
     */
    public static int OFF_ID           = OFF_LASTJINE + LASTJINE_LEN;                                   //7 + 1 + 16 + 8 + 16 + 16 + 8 + 8 + 8 + 8 + 8 + 8 + 16 + 16 + 8 + 8 + 16

    public static int OFF_WHOLE        = OFF_INFOBGN + 1495;
    /**
     * 255 - 32 + 1 = 224 bytes, covering offsets 32 through 255 inclusive.
     */
    public static int OFF_WHOLE_LEN    = (255-OFF_INFOBGN+1);

    //员工卡内信息缓冲区
    public static int PASSWORDCARD_APPTYPE_LEN = 8;   //密码卡的卡类型
    public static int PASSWORDCARD_ID_LEN      = 8;   //密码卡的ID
    public static int PASSWORDCARD_KEY_LEN     = 8;   //密码卡的密钥

    public static int WMPASCARD_KEY_LEN     = 128;   //新密码卡的密钥

    /*
     *	类型	   				大小			内容
     *  char[] OFF_INFO: 		32			数据信息
     *	char[] IC_ID:			7			本系统区分标示
     * 	char[] PASSWORDCARD_APPTYPE      8	员工卡设备类型
     * 	char[] PASSWORDCARD_ID          8	员工系统注册ID
     * 	char[] PASSWORDCARD_KEY          8	员工系统加密密钥
     */

    public static int OFF_PASSWORDCARD_APPTYPE = OFF_INFOBGN + IC_ID_LEN;                                  //7
    /**
     * Password-card fields follow the same 7-byte IC_ID header: APPTYPE is at 39, ID at 47 and KEY
     * at 55.
     */
    public static int OFF_PASSWORDCARD_ID = OFF_PASSWORDCARD_APPTYPE + PASSWORDCARD_APPTYPE_LEN;                 //7 + 8
    public static int OFF_PASSWORDCARD_KEY = OFF_PASSWORDCARD_ID + PASSWORDCARD_ID_LEN;

    /**
     * This is the same value as OFF_PASSWORDCARD_KEY, 55, so the 128-byte key runs to byte 182.
     */
    public static int OFF_WMPASCARD_KEY = OFF_PASSWORDCARD_ID + PASSWORDCARD_ID_LEN;

    //员工卡类型
    public static String C_DEVWM_TYPE_MAKE = "1";   // 制卡器
    public static String C_DEVWM_TYPE_CON = "2";   // 认可器
    public static String C_DEVWM_CON = "3102818C9F257C0909B752FC";   // 随意固定

    //卡内信息缓冲区
    public static int DEV_KEY_LEN = 8;       //密钥
    public static int DEV_APPTYPE_LEN = 8;   //应用类型
    public static int DEV_BGNDATE_LEN = 8;   //起始日期
    public static int DEV_ENDDATE_LEN = 8;   //终止日期

    /*
     *	类型	   				大小			内容
     * 	char[] DEV_APPTYPE		8			 应用类型
     * 	char[] DEV_BGNDATE		8			 起始日期
     * 	char[] DEV_ENDDATE		8			 终止日期
     * 	char[] DEV_KEY			8			 密钥
     */


    public static int DEV_OFF_KEY = 24;
    /**
     * Unlike the layouts above, DEV_ offsets count from 0 rather than from OFF_INFOBGN. KEY at 24
     * follows ENDDATE at 16 + 8.
     */
    public static int DEV_OFF_APPTYPE = 0;
    public static int DEV_OFF_WMAPPTYPE = 94;
    public static int DEV_OFF_BGNDATE = DEV_OFF_APPTYPE + DEV_APPTYPE_LEN;         //8
    public static int DEV_OFF_ENDDATE = DEV_OFF_BGNDATE + DEV_BGNDATE_LEN;         //8 + 8
    public static int DEV_WMAPPTYPE_LEN = 24;

    public static int DEV_WMKEY_LEN = 28;
    public static int DEV_OFF_WMKEY = 34;
}

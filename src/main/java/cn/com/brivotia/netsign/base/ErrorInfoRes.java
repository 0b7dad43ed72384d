package cn.com.brivotia.netsign.base;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 异常信息,-100100~-100299,系统异常
 * -100000~-100099,底层异常
 * -100200~-100219,消息体加解密异常
 * -100300~-100399,第三方应用异常
 */
public class ErrorInfoRes {
    
    /**
     * Filled once by the static block. If reading fails it stays empty or partly filled, and
     * lookups for missing codes return null.
     */
    private static Properties errInfo = null;

    /**
     * These three codes take -100000 to -100002, and -100003 continues in the next group.
     */
    public static final int /**
         *	错误处理
         */
        LOST_MSG_TYPE = -100000,   //丢掉信息包类型
        INVALID_CLIENT_INENTITY = -100001,//无效的客户机身份
        INVALID_PROCESSOR_NAME = -100002;//无效的处理器名

    /**
     * Messages are found by value, so every constant in this class needs a value no other constant
     * uses, or two errors would share one message. This group spans -100003 to -100130 and also
     * holds -100231.
     */
    public static final int
            INVALID_MSG_STRUCT = -100003,   //无效的信息包结构
            UNKNOWN_ERROR_MSG = -100004,//未知错误
            WRONG_API_PASSWD=-100006,//错误的API密码
            INVALID_MSG_CONTENT=-100010,//非法的消息结构
            INVALID_CHANNEL_ID=-100011,//非法的通讯唯一标识
            INVALID_PARAM_ERROR=-100100,//非法的参数或数据
            CRYPTO_EXCEPTION_ERROR = -100101,//密码运算异常
            CERTIFICATE_NOT_MATCHING_ERROR = -100102,//证书不匹配
            SECURITY_EXCEPTION_ERROR = -100103,//安全原因导致不能进行签名操作
            VERIFY_SIGNATURE_ERROR = -100104,//验证签名失败
            CERT_NOT_TRUST_ERROR = -100105,//证书不可信
            CERT_VALIDATE_ERROR = -100106,//证书不在有效期内
            VERIFY_OCSP_ERROR = -100107,//验证OCSP失败
            CERT_REVOKED_ERROR = -100108,//证书已被吊销
            DECRYPT_KEY_EXCEPTION_ERROR = -100109,//解密密钥异常
            DECRYPT_DATA_EXCEPTION_ERROR = -100110,//解密数据异常
            NO_SUCH_PROVIDER_ERROR = -100111,//找不到密码服务提供者
            NO_SUCH_ALGORITHM_ERROR = -100112,//找不到指定的密码算法
            INVALID_KEY_EXCEPTION_ERROR = -100113,//非法的密钥
            SIGNATURE_EXCEPTION_ERROR = -100114,//签名名异常
            ENCRYPT_KEY_EXCEPTION_ERROR = -100115,//加密密钥异常
            ENCRYPT_DATA_EXCEPTION_ERROR = -100116,//加密数据异常
            WRITE_ENV_DATA_EXCEPTION_ERROR = -100117,//写加密数据的时候发生异常
            CERT_ENCODING_ERROR = -100118,//证书编码异常
            NOT_A_WELL_FORMED_PLAINTEXT = -100119,//非法的证书明文
            NOT_A_WELL_FORMED_SIGNATURE = -100120,//非法的证书签名数据
            NO_SUCH_PADDING_EXCEPTION_ERROR = -100121,//无效的填充密钥算法
            ILLEGAL_BLOCK_SIZE_EXCEPTION_ERROR = -100122,//无效的分块加密
            BAD_PADDING_EXCEPTION_ERROR = -100123,//无效的填充结果
            CERT_NOT_IN_TRUSTLIIST_ERROR = -100124,//证书不在信任列表内
            CRL_FILE_NOT_FOUND_ERROR = -100125,//未找到对应的CRL文件
            CRL_FILE_EXPIRED_ERROR = -100126,//CRL文件已过期
            CMS_DIGEST_VERIFY_FAILED = -100127,//CMS摘要校验失败
            WEEK_ALGORITHM_ERROR = -100128,//不安全的算法
            ILLEGAL_OSCCA_Q7 = -100129,//非法的OSCCA证书参数，请核对Q7参数
            ILLEGAL_SM2SIGNATURE_ENCODE = -100130,//非法的SM2签名数据，请核对签名数据编码格式
            INVALID_ALGORITHM_PARAM_ERROR=-100231;//无效的算法参数


    /**
     *	系统异常
     */
    public static final int
            STOP_SERVER_FAILED = -100020,//停止服务失败
            STARTUP_SERVER_FAILED = -100021,//启动服务失败
            REMOVE_SERVER_FAILED = -100022,//删除服务失败
            MODIFY_SERVER_FAILED = -100023,//修改服务失败
            ADD_SERVER_FAILED = -100024,//添加服务失败
            UPDATE_SERVER_CONFIG_ERROR = -100025,//更新服务配置异常
            GENERATE_P10_REQUEST_ERROR =  -100026, //GENERATE P10 Request failed
            GETSYSTEMINFO_ERROR =  -100027,
            ADD_DC_SERVER_FAILED = -100028,   //DC添加服务失败
            MODIFY_DC_SERVER_FAILED = -100029,      //DC修改服务失败
            REMOVE_DC_SERVER_FAILED = -100030, //DC删除服务失败
            STARTUP_DC_SERVER_FAILED = -100031  ,   //DC启动服务失败
            STOP_DC_SERVER_FAILED = -100032,  //DC停止服务失败
            SHUTDOWN_SYSTEM_ERROR = -100033, //关闭系统出错
            IMPORT_JKS_CERT_FAILED=-100034,
            RECEIVE_RAW_CERT_FAILED = -100035,  //接收业务证书失败
			CAN_NOT_FIND_BANKINFO_BY_ID=-100036,//无法根据ID查找到银行信息
			NO_BANK_INFO_CONFIGED=-100037,//还没有配置过银行信息
			NO_APIPASSWD_CONFIGED=-100038,//还没有配置过API密码
			RESET_APIPASSWD_FAILED=-100039,//重置API密码失败
			NO_APIPASSWD_RECEIVED=-100040,//没有收到API密码
			NO_BANKINFO_RECEIVED=-100041,//没有收到银行信息
			NO_BANKNAME_RECEIVED=-100042,//没有收到银行名称
			CAN_NOT_FIND_BANKINFO_BY_NAME=-100043,//无法根据银行名称查找到银行信息
			CAN_NOT_FIND_API_PASSWD_FILE=-100044,//找不到API密码文件
			VERIFY_API_PASSWD_ERROR=-100045,//API密码校验未通过
			INVALID_API_PASSWD_LENGTH=-100046,//非法的API密码长度
			API_PASSWD_CONFIG_ISEXIST=-100047, //API密码配置已经存在
			CAN_NOT_FIND_TRUST_CERT_BY_DN=-100048,//无法找到对应于DN的业务证书
			NO_INBLACK_PARAMETER_RECEIVED=-100049,//收到请求中，没有Inblack参数
			GERNERATE_CERT_FAILED=-100050,//生成证书失败
			PARSE_PBC_FILE_FAILED=-100051,//解析pbc文件出错
			SYN_NO_UUID_RECEIVED_WHEN_SHAKEHANDS=-100052,//握手时，没有收到UUID
			SYN_DELETE_CERT_FAILED=-100053,//同步删除证书失败
            SYN_MODIFY_CONFIG_FAILED=-100054;//修改参数同步配置时，出现异常

    

    /**
     *	信息包序列化加密异常
     */
    public static final int
            MODE_CAN_NOT_BE_SUPPORTED=-100230,	//当前通讯模式不支持
            ENCRYPT_PDF_BY_CERT_FAILED=-100229,	//通过证书签名加密传输PDF发生异常
            READ_PDF_FAILED=-100228,//无法读取PDF内容
            CERTDN_NOT_CONTAIN_BANKID=-100227,//证书DN中没有银行ID信息
            BANK_IN_BLACKLIST=-100226,//银行ID作为黑名单银行
            CANNOT_FIND_RAW_CERT_BY_DN=-100224,//无法根据DN找到对应的加密证书
            PARSE_LOCAL_CERT_ERROR=-100223,//解析本地证书配置失败
            MODIFY_RAW_CERT_CONFIG_ERROR=-100222,//修改业务证书失败
            SAVE_FILE_IO_ERROR=-100221,//保存证书文件IO异常
			VERIFY_TSA_ERROR=-100220,//验证已有的TSA数据出错
			NULL_TSA_CONTENT_ERROR=-100219,//TSA导出错误,结果为空
			TSA_ABNORMAL_RESPONSE_ERROR=-100218,//TSA返回异常
			TSA_CLIENT_EXCEPTION_ERROR=-100217,//生成TSA时，出现异常
			UNABAILABLE_TSA_ERROR=-100216,//不可用的TSA
	        UNZIP_MSG_CONTENT_ERROR=-100215,//解压消息体出错
	        ZIP_MSG_CONTENT_ERROR=-100214,//压缩消息体出错
	        ENCRYPT_MSG_CONTENT_ERROR=-100213,//加密消息出错
	        DECRYPT_MSG_CONTENT_ERROR=-100212,//解密消息出错
	        DECRYPT_KEY_ERROR=-100211,//解密密钥出错
			NULL_KEY_HASH_ERROR=-100210,//Hash密钥为空
			NULL_ENC_KEY_ERROR=-100209,//密文密钥为空
			NULL_MSG_CONTENT_ERROR=-100208,//消息体内容为空
			UNAVAILABLE_COMMUNICATE_MODE=-100206,//无法确定有效的传输模式
            NULL_CERTIFICATE_ERROR =-100205,//目标端证书为空，无法完成数据传输
	        INVALID_COMMUNICATE_MODE=-100207,//非法的传输模式
            CANNOT_DECRYPTO_ENVELOPE_ERROR=-100202,//消息结构不对，无法解密
            CANNOT_FOUND_ENC_CERT_BY_DN=-100203,//无法根据DN找到对应的加密证书
            CANNOT_FOUND_SIGN_CERT_BY_DN=-100204,//无法根据DN找到对应的签名证书
			CANNOT_MAKE_ENVELOPE_ERROR=-100200,//无法封装加密消息
	        CANNOT_MAKE_SIGNATURE_ERROR=-100201;//无法封装签名消息





    /**
     *  特定系统业务异常
     */
    public static final int
			SYNPARAMETERS_CANNOT_VERIFIED=-100180,//同步参数验证失败
            TOKEN_TIME_NOT_IN_VALIDITY=-100296,//时间戳请求中时间不在有效期内
            PARSE_TOKEN_TIME_ERROR=-100295,//解析时间戳异常
            NO_TRUSTED_SIGNER_IN_TOKEN=-100294,//时间戳中无可信签发机构
            ASN1_CODE_ERROR=-100293,//ASN1解析异常
            UNMATCH_DIGEST_SIZE_IN_TOKEN=-100292,//摘要与签名算法未找到匹配密码容量
            NO_SIGNED_DATA_IN_TOKEN=-100291,//时间戳中间无签名数据
             NO_TSTINFO_IN_TOKEN=-100290,//时间戳中无时间信息
            DELETE_RESOURCE_FAILED=-100281,		//组件资源删除失败
            NO_RESOURCE_LIST_FOUND=-100280,			//组件无可用的资源列表
            NO_RAW_CERT_DN_RECEIVED=-100225,		//未收到证书DN

    UNMATCH_MESSAGE_IN_TOKEN = -100297;




    /**
     * The XML codes span -100260 to -100267, continued by the single constants below, so a new XML
     * code needs a value outside that span.
     */
    public static final int
            GENERATE_XML_FAILED = -100261,    //生成xml失败
            PARSE_XML_FAILED = -100260,    //解析xml失败
            NOT_SIGNATURE_FILE_FAILED = -100262;








    public static final int XML_CORE_VARIFY_FAILED = -100263;

    public static final int XML_REFERENCE_FAILED = -100264;

    public static final int XML_SUBJECTDN_FAILED = -100265;

    public static final int XML_ISSUERDN_FAILED = -100266;

    public static final int XML_CANONICALIZATION_METHOD_FAILED = -100267;

    /**
     * PDF and image codes take -100236 to -100239, listed out of order.
     */
    public static final int

            ADD_IMAGE_TO_PDF_FAILED = -100239,//将图片嵌入PDF失败

    NO_SIGNATURE_FOUND_IN_THE_FILE = -100236,
            PDF_PAGE_NUMBER_OUT_OF_RANGE = -100237,
            READ_IMAGE_FAILED = -100238;

    /**
     * These take -100234 and -100235, next to the -100232 and -100233 pair below.
     */
    public static final int MALFORMEDURL_EXCEPTION_ERROR=-100234,//URL结构异常
            CMS_EXCEPTION_ERROR = -100235;



    public static final int CRRTSTORE_EXCEPTION_ERROR = -100232,
            PDF_DOCUMENT_EXCEPTION_ERROR = -100233;



    /**
     * These codes sit in the -1003xx range, which the class comment gives to third-party
     * application errors.
     */
    public static final int WE_CHART_STOCK_GEN_P10_FAILED = -100301,
            WE_CHART_STOCK_GEN_KEYPAIR_FAILED = -100302,
            WE_CHART_STOCK_GEN_PFX_FAILED = -100303;

    /**
     * This code stands alone, apart from the XML codes at -100260 and the PDF codes from -100232
     * to -100239.
     */
    public static final int GENERATE_BARCODE_FAILED = -100251;


    static {
        // The map is created before the load, so getErrorInfo always has a map to query even when
        // the file cannot be read.
        errInfo = new Properties();

        try {
            // The file is found through the loader of this class, so netsign.properties must be on
            // the class path that loader sees; when it is absent the map stays empty. An IOException
            // is ignored, which keeps whatever entries were read before it.
            InputStream in = ErrorInfoRes.class.getResourceAsStream("/netsign.properties");
            if (in != null) {
                errInfo.load(in);
            }
        } catch(IOException e) {}
    }

    /**
     * Returns the configured text for a code, or null when the file has no entry for that code.
     */
    public static String getErrorInfo(int error_code) {
        // Keys are the code in decimal with its minus sign, so VERIFY_SIGNATURE_ERROR is looked up
        // as "-100104".
        return errInfo.getProperty(Integer.toString(error_code));
    }

}

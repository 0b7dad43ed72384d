/*
 * Negative error codes for NetSignAgentException, numbered from -1000 downward. ThinCommunitor
 * writes -1000 through -1006 as literals, so changing a value here must be matched there.
 */
package cn.com.brivotia.netsign.agent.resource;

public class AgentErrorRes {
    /**
     * -1000 to -1006 cover the connection path: address resolution, connect, send, receive, reply
     * class and running out of services.
     */
    final public static int INVALID_SERVER_IP = -1000;
    final public static int NEW_CONNECTION_ERROR = -1001;
    final public static int GET_CONNECTION_ERROR = -1002;
    final public static int SEND_MSG_ERROR = -1003;
    final public static int RECV_MSG_ERROR = -1004;
    final public static int INVALID_MSG_CLASS = -1005;
    final public static int ALL_SERVICE_INAVAILABLE = -1006;
    /**
     * From -1010 on, the codes cover encoding, compression, encryption and input checks; no
     * constant takes -1007 to -1009.
     */
    final public static int BASE64_ENCODE_ERROR = -1010;
    final public static int BASE64_DECODE_ERROR = -1011;
    final public static int ZIP_MSG_ERROR = -1012;
    final public static int UNZIP_MSG_ERROR = -1013;
    final public static int INVALID_MSG_FORMAT = -1014;
    final public static int ENCRYPT_MSG_ERROR = -1015;
    final public static int DECRYPT_MSG_ERROR = -1016;
    final public static int GET_SIGNCERTEXTERN_ERROR = -1017;
    final public static int INVALID_CHARACTER_CONTENT = -1018;
    final public static int INVALID_BYTEARRAY_CONTENT = -1019;
    final public static int INVALID_FORM_CONTENT = -1020;
    final public static int INVALID_FILE_CONTENT = -1021;
    final public static int CRYPT_TEXT_NULL = -1022;
    final public static int HASH_ERROR = -1023;
    final public static int API_PASSWD_NULL = -1024;
    final public static int SERVICE_NET_PARA_NULL = -1025;
    final public static int INIT_PARA_NULL = -1026;
    final public static int PLAINTEXT_IS_NULL = -1027;
    final public static int PDF_SIGN_RECTANGLE_IS_NULL = -1028;

    final public static int PARSE_XML_FAILED = -1029;

}

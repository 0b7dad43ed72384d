/*
 * Reply for UploadFileReqReq that adds nothing to BasicUploadRes.
 */
package com.zaldarel.szpos.services.data.res;

public class UploadFileRes extends BasicUploadRes {

}

/*
 * Reply for UploadPosLogReq, defined entirely by BasicUploadRes.
 */
package com.zaldarel.szpos.services.data.res;

public class UploadPosLogRes extends BasicUploadRes {
}

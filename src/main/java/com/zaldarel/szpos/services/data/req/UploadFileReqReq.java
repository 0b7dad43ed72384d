/*
 * Upload request for the logInstruct uploadFile path that adds nothing to BasicUploadReq; its
 * replies map to UploadFileRes.
 */
package com.zaldarel.szpos.services.data.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.services.data.res.UploadFileRes;

import lombok.Data;

@API(value = "/dev/pos/logInstruct/uploadFile", type = UploadFileRes.class)
@Data
public class UploadFileReqReq extends BasicUploadReq {
}

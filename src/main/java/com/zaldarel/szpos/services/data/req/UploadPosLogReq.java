/*
 * Upload request for the uploadLogFiles path, built entirely on BasicUploadReq and not marked
 * @SignRequired.
 */
package com.zaldarel.szpos.services.data.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.services.data.res.UploadPosLogRes;

import lombok.Data;

@API(value = "/api/file/uploadLogFiles", type = UploadPosLogRes.class)
@Data
public class UploadPosLogReq extends BasicUploadReq {

}

/*
 * Lombok data holder describing one file upload batch, its source device and store, and which
 * dates succeeded or failed.
 */
package com.zaldarel.szpos.services.data.req;

import lombok.Data;

import java.io.File;
import java.util.List;

@Data
public class BasicUploadReq {
    //上传文件
    private List<File> files;
    //pos机号
    private String posNo;
    //门店号
    private String orgCode;
    //上传类型
    private String uploadType;
    //上传成功日期集合
    private List<String> successDateList;
    //上传失败日期集合
    private List<String> failDateList;
}

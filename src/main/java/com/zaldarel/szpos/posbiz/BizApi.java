package com.zaldarel.szpos.posbiz;

import com.zaldarel.szpos.posbiz.req.BaseReq;
import com.zaldarel.szpos.posbiz.res.BaseRes;
import com.zaldarel.szpos.services.data.req.BasicUploadReq;
import com.zaldarel.szpos.services.data.res.BasicUploadRes;
import com.zaldarel.szpos.services.setup.DevInitReq;
import com.zaldarel.szpos.services.setup.DevInitRes;
import com.zaldarel.szpos.services.sync.req.BaseSyncReq;
import com.zaldarel.szpos.services.sync.res.BaseSyncRes;

public interface BizApi {

    /**
     * 初始化设置
     *
     * @param req 请求参数
     * @return 初始化回参
     */
    DevInitRes setup(DevInitReq req);

    /**
     * 基础数据同步
     *
     * @param req  请求参数
     * @param <R>  请求参数为BaseSyncReq类型的子类型
     * @param <T>  请求回参为BaseSyncRes类型的子类型
     * @return 同步回参
     */
    <T extends BaseSyncRes, R extends BaseSyncReq> T dataSync(R req);

    /**
     * 上传文件
     *
     * @param req 请求参数
     * @param <R> 请求参数类型
     * @param <T> 基础返回参数类型
     * @return 基础回参
     */
    <T extends BasicUploadRes, R extends BasicUploadReq> T uploadFiles(R req);

    /**
     * 通用业务接口请求
     *
     * @param req 请求参数
     * @param <R> 只支持BaseReq类型及其子类
     * @param <T> 只支持BaseRes类型及其子类
     * @return 服务器响应报文
     */
    <T extends BaseRes, R extends BaseReq> T execute(R req);
}

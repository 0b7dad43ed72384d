/*
 * Handles client updates over two channels: business API requests sent through BizProxy for
 * version checks, and plain HTTP on the file host for tokens, file downloads and store-affairs zip
 * packages. Local version numbers are read from the system table through SystemMapper. After an
 * affairs zip unpacks, the new affairs version is written back to that table. A single HttpClient
 * with 5 and 30 second timeouts serves every request.
 */
package com.zaldarel.szpos.services.update.impl;

import com.alibaba.fastjson.JSON;
import com.zaldarel.http.HttpClient;
import com.zaldarel.http.HttpRequest;
import com.zaldarel.http.handler.DownloadHandler;
import com.zaldarel.http.handler.StringHandler;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.vo.ClientUpdateVO;
import com.zaldarel.szpos.data.vo.VersionTypeItemVO;
import com.zaldarel.szpos.orm.db.SystemDB;
import com.zaldarel.szpos.orm.mapper.SystemMapper;
import com.zaldarel.szpos.posbiz.BizProxy;
import com.zaldarel.szpos.services.update.ClientUpdateService;
import com.zaldarel.szpos.services.update.UpdateRes;
import com.zaldarel.szpos.services.update.req.AffairsUpdateReq;
import com.zaldarel.szpos.services.update.req.ClientUpdateReq;
import com.zaldarel.szpos.services.update.res.AffairsUpdateRes;
import com.zaldarel.szpos.services.update.res.ClientUpdateRes;
import com.zaldarel.szpos.utils.FileUtils;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.ZipUtil;
import com.zaldarel.szpos.utils.collections.Lists;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 升级
 *
 */
public class ClientUpdateServiceImpl implements ClientUpdateService {
    private static final Logger log = LoggerFactory.getLogger(ClientUpdateServiceImpl.class);
    private SystemMapper systemMapper;
    private HttpClient httpClient;
    /**
     * These paths are added to the file host from AppLife on each request.
     */
    private final String GET_TOKEN_URL = "/system/version/getDownLoadToken";
    private final String RECYCLE_URL = "/system/version/downLoadComplete";
    private final String DOWN_LOAD_URL = "/system/version/downLoadVersionFile";

    /**
     * AppLife must already be set up to supply the mapper before this object is built.
     */
    public ClientUpdateServiceImpl() {
        systemMapper = AppLife.getInstance().getMapper(SystemMapper.class);
        httpClient = HttpClient.create().timeout(5, 30, TimeUnit.SECONDS);
    }

    @Override
    public UpdateRes<List<ClientUpdateVO>> getUpdateFile() {
        ClientUpdateReq clientUpdateReq = new ClientUpdateReq();
        // The server compares these stored versions, plus the org code and POS number, to decide
        // which files to return.
        clientUpdateReq.setVersionNo(systemMapper.getValue("szpos.version"));
        clientUpdateReq.setCoreVersion(systemMapper.getValue("szpos.core.version"));
        clientUpdateReq.setFaceScanVersion(systemMapper.getValue("szpos.face.scan.version"));
        clientUpdateReq.setOrgCode(AppLife.getInstance().getOrgCode());
        clientUpdateReq.setPosNo(AppLife.getInstance().getPosNo());
        try {
            ClientUpdateRes clientUpdateRes = BizProxy.newBizApi().execute(clientUpdateReq);
            List<ClientUpdateVO> versionTypeItemVOList = clientUpdateRes.getVersionTypeItemVOList();
            // An ok response with an empty or missing list still counts as a failure and carries
            // the server message.
            if (clientUpdateRes.isOk() && Lists.isNotEmpty(versionTypeItemVOList)) {
                return (UpdateRes<List<ClientUpdateVO>>) UpdateRes.success(versionTypeItemVOList);
            } else {
                return (UpdateRes<List<ClientUpdateVO>>) UpdateRes.failed(clientUpdateRes.getMsg());
            }
        } catch (Exception e) {
            log.error("获取客户端更新文件异常:", e);
            return UpdateRes.failed("请求服务器异常,请检查本地网络!");
        }

    }

    @Override
    public UpdateRes<String> getDownLoadToken() {
        try {
            HttpRequest request = httpClient.newRequest(AppLife.getInstance().getFileHost() + GET_TOKEN_URL);
            String json = request.get(StringHandler.INSTANCE);
            // The body maps straight onto UpdateRes. Only IOException is caught, so a fastjson
            // parse error, which is a runtime exception, reaches the caller.
            return JSON.parseObject(json, UpdateRes.class);
        } catch (IOException e) {
            log.error("获取token异常：", e);
            return UpdateRes.failed("请求服务器异常,请检查本地网络!");
        }
    }

    @Override
    public UpdateRes recycleToken(String token) {
        try {
            HttpRequest request = httpClient.newRequest(AppLife.getInstance().getFileHost() + RECYCLE_URL);
            // The token goes in the query parameter named token.
            request.parameter("token", token);
            String json = request.get(StringHandler.INSTANCE);
            return JSON.parseObject(json, UpdateRes.class);
        } catch (IOException e) {
            log.error("回收token异常：", e);
            return UpdateRes.failed("请求服务器异常,请检查本地网络!");
        }
    }

    @Override
    public UpdateRes checkAffairsUpdate() {
        // A null path keeps the stored version and unpacks to the default directory.
        return checkAffairsUpdateByPath(null);
    }

    @Override
    public UpdateRes checkAffairsUpdateByPath(String affairsPath) {
        AffairsUpdateReq req = new AffairsUpdateReq();
        String value = systemMapper.getValue("szpos.affairs.version");
        // With no stored version, the request starts from 0.0.0 so the server returns the full
        // package.
        req.setAffairsVersion(StrKit.isEmpty(value) ? "0.0.0" : value);
        //本地配置文件不为空并且当前的js文件夹不存在的时候 改为从0.0.0开始更新 以保持与右侧平板端的配置文件更新同步
        if(StrKit.isNotEmpty(affairsPath)&&!new File(affairsPath+ File.separator+"StoreAffairsHtml").exists()){
            req.setAffairsVersion("0.0.0");
        }
        req.setOrgCode(AppLife.getInstance().getOrgCode());
        req.setPosNo(AppLife.getInstance().getPosNo());

        String version = "";
        try {
            AffairsUpdateRes res = BizProxy.newBizApi().execute(req);
            VersionTypeItemVO versionTypeItemVO = res.getVersionTypeItemVO();
            // No version item means nothing to update, and nothing is downloaded or saved.
            if (versionTypeItemVO == null) {
                return UpdateRes.success("无更新");
            } else {
                version = versionTypeItemVO.getVersion();
            }
            List<VersionTypeItemVO.File> fileList = versionTypeItemVO.getFileList();
            // Files are fetched only when the response is ok and lists files. Otherwise the method
            // still returns the item's version with success.
            if (res.isOk() && Lists.isNotEmpty(fileList)) {
                for (VersionTypeItemVO.File file : fileList) {
                    HttpRequest request = httpClient.newRequest(AppLife.getInstance().getFileHost() + file.getPath());
                    request.get(response -> {
                        // A non-200 response is only logged, so the stored version stays unchanged
                        // for that file.
                        if (response.getResponseCode() != 200) {
                            log.error("获取客户端更新文件异常, responseCode:" + response.getResponseCode());
                        } else {
                            try {
                                String locatPath = AppLife.getInstance().getLocatPath();
                                String rootPath = AppLife.getInstance().getRootPath();
                                // The target is locatPath when set, else rootPath, and affairsPath
                                // overrides both.
                                String path = StrKit.isNotEmpty(locatPath) ? locatPath : rootPath;
                                //本地配置路径不为空时 则解压到affairsPath目录下
                                if(StrKit.isNotEmpty(affairsPath)){
                                    path=affairsPath;
                                }

                                ZipUtil.unzip(response.getInputStream(), FileUtils.mkdir(path), StandardCharsets.UTF_8);
                                // The version is written after each file unpacks. With several
                                // files, a later failure leaves the version already saved by an
                                // earlier success.
                                systemMapper.saveOrUpdate(new SystemDB("szpos.affairs.version", versionTypeItemVO.getVersion(), "收银程序店务版本号"));
                            } catch (Exception e) {
                                log.error("解压更新文件出现异常:", e);
                            }
                        }
                        // The handler's return value is not used.
                        return null;
                    });
                }

            }
        } catch (Exception e) {
            log.error("获取客户端更新文件异常:", e);
            // Errors during the check are logged and still reported as success, but with no
            // version.
            return UpdateRes.success("success");
        }
        return UpdateRes.success(version, "success");
    }

    @Override
    public void downLoadFile(String ticket, String remotePath, String localpath, Callback callback) {
        try {
            // A null callback is allowed, and each event is skipped.
            if (callback != null) {
                callback.onStart("开始下载文件");
            }
            HttpRequest request = httpClient.newRequest(AppLife.getInstance().getFileHost()+remotePath);
            // The response body is written to the file at localpath.
            request.get(new DownloadHandler(new File(localpath)));
            if (callback != null) {
                callback.onSuccess("文件下载完成!");
            }
        }catch (Exception e){
            log.error("下载文件异常:", e);
            if (callback != null) {
                callback.onFailed("文件下载失败!");
            }
        }
    }
}

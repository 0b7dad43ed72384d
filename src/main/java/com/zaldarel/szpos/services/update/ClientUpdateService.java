/*
 * Defines the client update operations: fetching update file lists, taking and returning download
 * tokens, checking for store-affairs package updates and downloading a file with progress
 * callbacks.
 */
package com.zaldarel.szpos.services.update;

import com.zaldarel.szpos.data.vo.ClientUpdateVO;

import java.util.List;

public interface ClientUpdateService {
    /**
     * Every method has an empty default, so callers override only the events they need.
     */
    interface Callback{
        default void onStart(String msg){}
        default void onSuccess(String msg){}
        default void onFailed(String msg){}
    }
    /**
     * 获取程序更新文件
     * @return
     */
    UpdateRes<List<ClientUpdateVO>> getUpdateFile();

    /**
     * 获取下载ticket
     * @return
     */
    UpdateRes<String> getDownLoadToken();

    /**
     * 回收token
     * @param token
     * @return
     */
    UpdateRes recycleToken(String token);


    /**
     * Checks with no local path given.
     */
    UpdateRes checkAffairsUpdate();

    /**
     * 根据配置文件的地址 检查更新
     * @param affairsPath
     * @return
     */
    UpdateRes checkAffairsUpdateByPath(String affairsPath);

    /**
     * Reports start, then success or failure, through the callback when one is given.
     */
    void downLoadFile(String ticket, String path, String localpath, Callback callback);
}

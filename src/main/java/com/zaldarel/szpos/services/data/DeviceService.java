/*
 * Declares the terminal's device operations: reading and saving device, keyboard and screen
 * configuration, heartbeat, advertisements, log upload and cleanup, AI study data transfer, and
 * switching between business server addresses. The save methods take a single string of values and
 * report success as a boolean. The server-address and AI-data operations wrap their outcome in
 * Result. IntConsumer callbacks can be registered and removed through a matching pair of methods.
 */
package com.zaldarel.szpos.services.data;

import com.zaldarel.szpos.data.Result;
import com.zaldarel.szpos.data.vo.DevAdvVO;
import com.zaldarel.szpos.data.vo.DevConfDefaultVO;
import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.data.vo.DevPosVO;
import com.zaldarel.szpos.data.vo.HeartVO;
import com.zaldarel.szpos.data.vo.KeyboardVO;
import com.zaldarel.szpos.data.vo.ServerUrlVO;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.function.IntConsumer;

public interface DeviceService {

    List<DevPosVO> getDevPosList();

    String getDevConfJsonStr();

    Collection<DevConfDefaultVO> getDevConfList();

    KeyboardVO getKeyboardConf();

    DevConfVO getDevConf();

    DevConfVO getCustScreenConf();

    DevConfVO getSecondaryScreenConf();

    boolean updateConf(String confKey, String confValue);

    boolean updateBizUrl(String bizUrl);

    HeartVO heartBeat();

    String getDefaultLogo();

    List<DevAdvVO> getDevAdvList();

    boolean saveKeyboardConf(String vals);

    /**
     * saveDevConf returns a boxed Boolean, unlike saveKeyboardConf, so its result can be null and
     * should be checked before unboxing.
     */
    Boolean saveDevConf(String vals);

    void cleanDevAdvData();

    void deleteSystemLog();

    void checkOrderSeq();

    void uploadPosLog(List<File> _dirList, List<String> _logFileRefList, List<String> _switchTime);

    void reload();

    Result<File> getAistudydata();

    Result uploadAistudydata(File file);

    void registeCallback(IntConsumer callback);

    void removeCallback(IntConsumer callback);

    /**
     * Despite its name, getRunTaskCount returns a boolean, not a count.
     */
    public boolean getRunTaskCount();

    /**
     * 获取商务系统配置的所有服务器地址列表
     * @return
     */
    Result<List<ServerUrlVO>> getServerUrlList();

    /**
     * 更改服务器地址
     * @return
     */
    Result changeServerUrl(ServerUrlVO urlVO);

    /**
     * 服务器连接测试
     * @return
     */
    Result serverConnectionTest(ServerUrlVO serverUrlVO);
}

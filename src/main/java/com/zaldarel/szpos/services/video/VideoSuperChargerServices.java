/*
 * Lazily built singleton that takes the classes the scanner returns for this package carrying
 * SuperChargerVendor, registers each under its vendor code, and routes sendMessage to the one
 * named by the device's "videoSuperVendor" setting. Registration happens once, in the constructor.
 * The vendor setting is read again on every send, so a changed setting picks another registered
 * vendor without rebuilding the registry. Every failure along the way is logged and rethrown as a
 * RuntimeException.
 */
package com.zaldarel.szpos.services.video;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.ClassScaner;
import com.zaldarel.szpos.data.Result;
import com.zaldarel.szpos.data.vo.LogVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VideoSuperChargerServices implements  VideoSuperChargerService {

    private static final Logger log = LoggerFactory.getLogger(VideoSuperChargerServices.class);


    private static VideoSuperChargerServices instance;

    /**
     * If the constructor throws, instance stays null, so the next call runs the scan again.
     */
    public synchronized static VideoSuperChargerServices getInstance()  {
        if (instance == null) {
            instance = new VideoSuperChargerServices();

        }
        return instance;
    }


    /**
     * Keyed by vendorCode; a second class with the same code replaces the first, since put
     * overwrites.
     */
    private final Map<String, VideoSuperChargerHolder> map = new HashMap<>();


    private VideoSuperChargerServices() throws RuntimeException {
        ClassScaner scaner = AppLife.getInstance().getScaner();
        List<Class<?>> classes;
        try {
            // The filter keeps only annotated classes, so this class, which has no
            // SuperChargerVendor annotation, is not registered.
            classes = scaner.scan(VideoSuperChargerServices.class.getPackage().getName(), clazz -> clazz.getAnnotation(SuperChargerVendor.class) != null);
        } catch (IOException e) {
            log.error("扫描视频叠加器服务实现失败", e);
            throw new RuntimeException("扫描视频叠加器服务实现失败，请检查配置");
        }
        Lists.foreach(classes, vendor -> {
            SuperChargerVendor vendorClass = vendor.getAnnotation(SuperChargerVendor.class);
            VideoSuperChargerHolder holder = new VideoSuperChargerHolder();
            holder.vendorCode = vendorClass.vendorCode();
            holder.vendorName = vendorClass.vendorName();
            holder.clazz = vendor;
            map.put(vendorClass.vendorCode(), holder);
        });
    }


    @Override
    public Result<String> sendMessage(LogVO logVO) {

        return get(Services.getInstance().getDeviceService().getDevConf().getConf("videoSuperVendor")).sendMessage(logVO);
    }


    /**
     * Fails with a distinct message for each of three cases: a blank code, a code with no
     * registered class, or a class that can't be instantiated. On success the holder's cached
     * instance is returned, so repeated calls share one implementation object and its state.
     */
    public VideoSuperChargerService get(String vendorCode) {
        if (StrKit.isBlank(vendorCode)) {
            log.error("收款机未配置视频叠加器类型, 初始化接口服务失败");
            throw new RuntimeException("收款机未配置视频叠加器类型，请同步收款机配置");
        }
        VideoSuperChargerHolder holder = map.get(vendorCode);
        if (holder == null) {
            log.error("视频叠加器类型编码：{},未找到服务实现, 初始化接口服务失败", vendorCode);
            throw new RuntimeException("视频叠加器类型配置错误，同步收款机配置，或升级收银软件");
        }
        try {
            return holder.getService();
        } catch (InstantiationException | IllegalAccessException e) {
            log.error("初始视频叠加器服务:{}, 接口服务失败", holder.vendorName, e);
            throw new RuntimeException("视频叠加器配置错误，同步收款机配置，或升级收银软件");
        }
    }
}

/*
 * Registers AndServer handler adapters for a server: onRegister takes the adapter list keyed by
 * the server name, appends the list stored under "default", then passes each adapter to
 * Register.addAdapter in that order. Only the constructor fills the map, and it stores just the
 * "default" entry.
 */
package cn.calmebex.yoyolib.andserver.processor.generator;

import android.content.Context;

import com.yanzhenjie.andserver.framework.handler.HandlerAdapter;
import com.yanzhenjie.andserver.register.OnRegister;
import com.yanzhenjie.andserver.register.Register;
import com.vallaria.net.webserver.controller.ApiControllerAdapter;
import com.vallaria.net.webserver.controller.ApiFileControllerAdapter;
import com.vallaria.net.webserver.controller.ApiSocketControllerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 默认的接口Adapter注册器实现
 * </p>
 */
public final class AdapterRegister implements OnRegister {

        /**
         * Maps a server name to its adapters; the "default" entry is added for every server.
         */
        private Map<String, List<HandlerAdapter>> mMap;

        public AdapterRegister() {
                this.mMap = new HashMap<String,List<HandlerAdapter>>();
                // Registration follows this order: socket, then file, then general API controller
                // adapter.
                List<HandlerAdapter> defaultList = new ArrayList<HandlerAdapter>();
                defaultList.add(new ApiSocketControllerAdapter());
                defaultList.add(new ApiFileControllerAdapter());
                defaultList.add(new ApiControllerAdapter());
                this.mMap.put("default",defaultList);
        }

        @Override
        public void onRegister(Context context, String server, Register register) {
                // An unknown server gives null, so an empty list is used and only the defaults get
                // registered.
                List<HandlerAdapter> handlerAdapters = this.mMap.get(server);
                //没有在自定义里面找到对应的server列表
                if(handlerAdapters == null){
                        handlerAdapters = new ArrayList<>();
                }

                // Defaults are added after any server-specific adapters.
                List<HandlerAdapter> defaultHandlerAdapters = this.mMap.get("default");
                //获取默认的接口服务
                if(defaultHandlerAdapters != null && !defaultHandlerAdapters.isEmpty()){
                        //添加默认的处理器
                        handlerAdapters.addAll(defaultHandlerAdapters);
                }

                if(handlerAdapters != null && !handlerAdapters.isEmpty()){
                        for (HandlerAdapter handlerAdapter : handlerAdapters){
                                //注册到服务列表中
                                register.addAdapter(handlerAdapter);
                        }//end of for
                }

        }
}

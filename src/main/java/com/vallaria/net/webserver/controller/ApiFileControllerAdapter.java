/*
 * Registers six HTTP routes with AndServer and sends each to one method of a single
 * ApiFileController created with the adapter. The map helper turns each route into a Mapping of a
 * path rule and a method rule, paired with a handler that pulls the path variables from the
 * request and calls a Call lambda. The lambda's return is wrapped in an ObjectView; discovery and
 * heartbeat write their answer to the response themselves and return null.
 */
package com.vallaria.net.webserver.controller;

import com.yanzhenjie.andserver.framework.handler.MappingAdapter;
import com.yanzhenjie.andserver.framework.handler.MappingHandler;
import com.yanzhenjie.andserver.framework.handler.RequestHandler;
import com.yanzhenjie.andserver.framework.mapping.Addition;
import com.yanzhenjie.andserver.framework.mapping.Mapping;
import com.yanzhenjie.andserver.framework.mapping.Method;
import com.yanzhenjie.andserver.framework.mapping.Path;
import com.yanzhenjie.andserver.framework.view.ObjectView;
import com.yanzhenjie.andserver.framework.view.View;
import com.yanzhenjie.andserver.http.HttpRequest;
import com.yanzhenjie.andserver.http.HttpResponse;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The AndServer adapter of {@link ApiFileController}, as AndServer's generated adapters are: each route (path,
 * method, path variable) is mapped to the controller's method of that name, and its result is the REST view.
 * /discovery and /sync read a JSON body (POST); the others are GET.
 */
public final class ApiFileControllerAdapter extends MappingAdapter {

    /**
     * Lets each route be a lambda that takes the controller, the request, the response and the
     * path variables.
     */
    private interface Call {
        Object invoke(ApiFileController host, HttpRequest request, HttpResponse response, Map<String, String> pathMap);
    }

    /**
     * One controller instance serves every route and every request.
     */
    private Object mHost;

    /**
     * LinkedHashMap keeps the routes in the order they were registered.
     */
    private Map<Mapping, RequestHandler> mMappingMap;

    public ApiFileControllerAdapter() {
        this.mHost = new ApiFileController();
        this.mMappingMap = new LinkedHashMap<>();
        map("/discovery", "POST", (host, request, response, pathMap) -> {
            host.discovery(request, response);
            return null;
        });
        map("/heartbeat/{groupKey}", "GET", (host, request, response, pathMap) -> {
            // The {groupKey} segment of the path arrives in pathMap, so a request to
            // /heartbeat/abc passes "abc".
            host.heartbeat(pathMap.get("groupKey"), response);
            return null;
        });
        map("/groupInfo", "GET", (host, request, response, pathMap) -> host.groupInfo(response));
        map("/sync", "POST", (host, request, response, pathMap) -> host.sync(request, response));
        map("/asyncMainScaleMap", "GET", (host, request, response, pathMap) -> host.asyncMainScaleMap(request, response));
        map("/deleteAsyncMainScaleMap", "GET", (host, request, response, pathMap) -> host.deleteAsyncMainScaleMap(request, response));
    }

    private void map(String pathRule, String methodRule, Call call) {
        Mapping mapping = new Mapping();
        Path path = new Path();
        path.addRule(pathRule);
        mapping.setPath(path);
        Method method = new Method();
        method.addRule(methodRule);
        mapping.setMethod(method);
        // The handler carries mHost, which is cast back to ApiFileController when a request
        // arrives.
        MappingHandler handler = new MappingHandler(mHost, mapping, new Addition(), null) {
            @Override
            protected View onHandle(HttpRequest request, HttpResponse response) {
                Map<String, String> pathMap = getPathVariable(request.getPath());
                // A null result from the routes that return nothing still yields an ObjectView.
                return new ObjectView(true, call.invoke((ApiFileController) getHost(), request, response, pathMap));
            }
        };
        mMappingMap.put(mapping, handler);
    }

    @Override
    protected Map<Mapping, RequestHandler> getMappingMap() {
        return mMappingMap;
    }

    @Override
    protected Object getHost() {
        return mHost;
    }
}

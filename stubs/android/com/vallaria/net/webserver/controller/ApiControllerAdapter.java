package com.vallaria.net.webserver.controller;

import com.yanzhenjie.andserver.framework.handler.HandlerAdapter;
import com.yanzhenjie.andserver.framework.handler.RequestHandler;
import com.yanzhenjie.andserver.http.HttpRequest;

/**
 * Stand-in for the AndServer adapter of ApiController, a LAN controller of the scale SDK that is not in the tree; no
 * caller names its routes, so this adapter matches no request. It lets AdapterRegister register
 * ApiFileControllerAdapter's routes.
 */
public final class ApiControllerAdapter implements HandlerAdapter {

    @Override
    public boolean intercept(HttpRequest request) {
        return false;
    }

    @Override
    public RequestHandler getHandler(HttpRequest request) {
        return null;
    }
}

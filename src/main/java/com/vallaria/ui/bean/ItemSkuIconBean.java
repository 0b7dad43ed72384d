package com.vallaria.ui.bean;

import com.vallaria.ui.info.ItemYoyoInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The result of icon matching: the PLUs with an icon, and the items that got one.
 */
public class ItemSkuIconBean {
    public List<ItemSkuBean> skuItems = new ArrayList<>();
    public List<ItemYoyoInfo> yoyoItems = new ArrayList<>();
}

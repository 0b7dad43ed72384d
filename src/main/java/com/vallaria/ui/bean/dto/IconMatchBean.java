package com.vallaria.ui.bean.dto;

import java.util.List;

/**
 * One icon of the icon-match data: the keywords of item names it fits and its image.
 */
public class IconMatchBean {
    public List<String> keywords;
    public String image_url;
}

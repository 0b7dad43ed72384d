package com.vallaria.ui.bean.dto;

import java.util.List;

/**
 * The fresh icon-match data: icons by keyword, and the keywords of items that are locked (not recognised).
 */
public class FreshIconMathDto {
    public List<IconMatchBean> match;
    public List<String> black;

    public List<IconMatchBean> getMatch() {
        return match;
    }
}

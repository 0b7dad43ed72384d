/*
 * Registers the reader under vendor code "mwic" and reads a card number by delegating to the
 * CardMwicDLLImpl singleton, which refreshes the reader settings on each call.
 */
package com.zaldarel.szpos.utils.card.mwic;

import com.zaldarel.szpos.data.Result;
import com.zaldarel.szpos.utils.card.CardVendor;
import com.zaldarel.szpos.utils.card.ReadCardService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@CardVendor(vendorCode = "mwic", vendorName = "明华RD读卡器")
public class MwicReadCardServiceImpl implements ReadCardService {
    private final static Logger log = LoggerFactory.getLogger(MwicReadCardServiceImpl.class);

    @Override
    public Result<String> readCardNo() {
        return CardMwicDLLImpl.getInstance().readCardNo();
    }
}

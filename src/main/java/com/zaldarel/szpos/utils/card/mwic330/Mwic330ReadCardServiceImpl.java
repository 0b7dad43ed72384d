/*
 * Registers the reader under vendor code "mwic330" and reads a card number by delegating to the
 * Mwrf330DLLImpl singleton, which rereads the port and baud settings before every read.
 */
package com.zaldarel.szpos.utils.card.mwic330;

import com.zaldarel.szpos.data.Result;
import com.zaldarel.szpos.utils.card.CardVendor;
import com.zaldarel.szpos.utils.card.ReadCardService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 明华urf-r330读卡 调用mwrf32.dll
 * 的读卡服务
 */
@CardVendor(vendorCode = "mwic330", vendorName = "明华urf-r330读卡器")
public class Mwic330ReadCardServiceImpl implements ReadCardService {

    private final static Logger log = LoggerFactory.getLogger(Mwic330ReadCardServiceImpl.class);

    @Override
    public Result<String> readCardNo() {
        return Mwrf330DLLImpl.getInstance().readCardNo();
    }

}

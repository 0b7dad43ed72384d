/*
 * Card-reader service registered under vendor code mwrdeb; readCardNo hands the work to the
 * MwrdebDLLImpl singleton, whose getInstance re-reads the reader settings on every call.
 */
package com.zaldarel.szpos.utils.card.mwicrdeb;

import com.zaldarel.szpos.data.Result;
import com.zaldarel.szpos.utils.card.CardVendor;
import com.zaldarel.szpos.utils.card.ReadCardService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@CardVendor(vendorCode = "mwrdeb", vendorName = "明华RDEB读卡器")
public class MwicrdebReadCardServiceImpl implements ReadCardService {
    private static final Logger log = LoggerFactory.getLogger(MwicrdebReadCardServiceImpl.class);

    @Override
    public Result<String> readCardNo() {
        return MwrdebDLLImpl.getInstance().readCardNo();
    }
}

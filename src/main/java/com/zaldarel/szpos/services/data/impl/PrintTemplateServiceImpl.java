/*
 * Reads the print templates of type "PT" as view objects and renders a chosen template for one
 * product. Rendering passes the template, the product and the current cashier to ReceiptFormatter,
 * which returns the receipt content formatted as "HTML".
 */
package com.zaldarel.szpos.services.data.impl;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.DataConvert;
import com.zaldarel.szpos.data.vo.CasherVO;
import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.data.vo.PrintTemplateVO;
import com.zaldarel.szpos.orm.db.PrintTemplateDB;
import com.zaldarel.szpos.orm.mapper.PrintTemplateMapper;
import com.zaldarel.szpos.services.data.PrintTemplateService;
import com.zaldarel.szpos.utils.ReceiptFormatter;
import com.zaldarel.szpos.utils.collections.Lists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrintTemplateServiceImpl implements PrintTemplateService {

    private PrintTemplateMapper printTemplateMapper;

    public PrintTemplateServiceImpl() {
        this.printTemplateMapper = AppLife.getInstance().getMapper(PrintTemplateMapper.class);
    }

    @Override
    public List<PrintTemplateVO> getTemplateList() {
        List<PrintTemplateDB> templates = printTemplateMapper.getListByType("PT");
        if (Lists.isEmpty(templates)) {
            // Unlike the category service, an empty result here is an empty list, not null.
            return Lists.newEmptyList();
        }
        List<PrintTemplateVO> templateVOs = new ArrayList<>(templates.size());
        for (PrintTemplateDB template : templates) {
            templateVOs.add(DataConvert.convertPrintTemplateVO(template));
        }
        return templateVOs;
    }

    @Override
    public List<String> buildprintTemplate(PrintTemplateVO template, PluSkuVO pluSkuVO) {
        // A begin or end date at epoch millisecond 0 counts as unset and is cleared to null on the
        // caller's own pluSkuVO. This happens before the map is built, so the template sees no
        // date.
        if (pluSkuVO.getBgnDate() != null) {
            if (0 == pluSkuVO.getBgnDate().getTime() ){
                pluSkuVO.setBgnDate(null);
            }
        }
        if (pluSkuVO.getEndDate() != null) {
            if (0 == pluSkuVO.getEndDate().getTime() ){
                pluSkuVO.setEndDate(null);
            }
        }
        // The template can refer to templateVO, pluSkuVO and casher. casher may be null, the same
        // case saveOperatingLogs checks for.
        Map<String, Object> map = new HashMap<>();
        map.put("templateVO",template);
        map.put("pluSkuVO",pluSkuVO);
        CasherVO casherVO = AppLife.getInstance().getCasherVO();
        map.put("casher", casherVO);
        return ReceiptFormatter.format(template.getReceiptContent(), map, "HTML");
    }


}

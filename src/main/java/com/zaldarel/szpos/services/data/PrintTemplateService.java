/*
 * Lists print templates and turns one template plus one product into a list of strings.
 */
package com.zaldarel.szpos.services.data;

import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.data.vo.PrintTemplateVO;

import java.util.List;

public interface PrintTemplateService {

    List<PrintTemplateVO> getTemplateList();

    List<String> buildprintTemplate(PrintTemplateVO printTemplateVO, PluSkuVO pluSkuVO);
}

/*
 * Cart product subclass whose nine overridden setters each just call the superclass setter. Values
 * set through it are therefore stored exactly as CartProductVO stores them.
 */
package com.zaldarel.szpos.vo.core;

import com.zaldarel.szpos.data.vo.CartProductVO;
import com.zaldarel.szpos.data.vo.PluSkuVO;

import java.math.BigDecimal;

public class CartPluVO extends CartProductVO {
    /**
     * Each override keeps the parent's signature, so editing any body here changes how every
     * CartPluVO stores that field while callers typed as CartProductVO stay unchanged.
     */
    @Override
    public void setPluSkuVO(PluSkuVO pluSkuVO) {
        super.setPluSkuVO(pluSkuVO);
    }

    @Override
    public void setLineNo(Integer lineNo) {
        super.setLineNo(lineNo);
    }

    @Override
    public void setWeigh(String weigh) {
        super.setWeigh(weigh);
    }

    @Override
    public void setWeighPiece(String weighPiece) {
        super.setWeighPiece(weighPiece);
    }

    @Override
    public void setScanCode(String scanCode) {
        super.setScanCode(scanCode);
    }

    @Override
    public void setActualFee(BigDecimal actualFee) {
        super.setActualFee(actualFee);
    }

    @Override
    public void setTotalFee(BigDecimal totalFee) {
        super.setTotalFee(totalFee);
    }

    @Override
    public void setDiscFee(BigDecimal discFee) {
        super.setDiscFee(discFee);
    }

    @Override
    public void setPrice(BigDecimal price) {
        super.setPrice(price);
    }
}

/*
 * Indexes the sale lines a ticket may use in four ways: by PLU id, category code, supplier code
 * and brand code. This lets checks fetch candidates by whichever key a rule names. Each add goes
 * into all four indexes, skipping any key StrKit treats as empty, and each bucket is kept sorted
 * by sale price, lowest first. getPluCnt sums quantities from the PLU index, optionally for one
 * line only; clear empties all four indexes.
 */
package com.zaldarel.szpos.services.ticket.vo;

import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class UserTicketPluSkuMapVO {
    //  本券所用商品
    // pluId --> UseTicketPluSkuVO
    private final Map<String, List<UseTicketPluSkuVO>> pluMap = new HashMap<>();
    // clsCode --> UseTicketPluSkuVO
    private final Map<String, List<UseTicketPluSkuVO>> clsMap = new HashMap<>();
    // supplierCode --> UseTicketPluSkuVO
    private final Map<String, List<UseTicketPluSkuVO>> supMap = new HashMap<>();
    // brandCode --> UseTicketPluSkuVO
    private final Map<String, List<UseTicketPluSkuVO>> brandMap = new HashMap<>();

    /**
     * 分类添加该券能够进行使用的商品
     */
    public void addUseTicketPluSkuVO(UseTicketPluSkuVO useTicketPluSkuVO) {
        String pluId = useTicketPluSkuVO.getPluId();
        this.addValue(pluMap, pluId, useTicketPluSkuVO);

        this.addValue(clsMap, useTicketPluSkuVO.getClsCode(), useTicketPluSkuVO);

        this.addValue(supMap, useTicketPluSkuVO.getSupplierCode(), useTicketPluSkuVO);

        this.addValue(brandMap, useTicketPluSkuVO.getBrandCode(), useTicketPluSkuVO);
    }

    /**
     * Sums over every line of the PLU, since a null lineNum matches all lines.
     */
    public BigDecimal getPluCnt(String pluId) {
        return getPluCnt(null, pluId);
    }

    public BigDecimal getPluCnt(Integer lineNum, String pluId) {
        List<UseTicketPluSkuVO> useTicketPluSkuVOList = pluMap.get(pluId);
        if (Lists.isEmpty(useTicketPluSkuVOList)) {
            // An unknown PLU or an empty bucket gives zero, not null.
            return BigDecimal.ZERO;
        }
        Calculate calculate = Calculate.create(0);
        for (UseTicketPluSkuVO vo : useTicketPluSkuVOList) {
            // 该参数不为空，则判断行号是否相等
            // 处于相同的行则进行累加
            if (Objects.isNull(lineNum) || Objects.equals(lineNum, vo.getLineNum())) {
                calculate.add(vo.getPluCnt());
            }
        }
        return calculate.bd();
    }

    /**
     * Each list lookup returns the stored list itself, or null for an unknown key.
     */
    public List<UseTicketPluSkuVO> listByPluId(String pluId) {
        return pluMap.get(pluId);
    }

    public List<UseTicketPluSkuVO> listByClsCode(String clsCode) {
        return clsMap.get(clsCode);
    }

    public List<UseTicketPluSkuVO> listBySupCode(String supCode) {
        return supMap.get(supCode);
    }

    public List<UseTicketPluSkuVO> listByBrandCode(String brandCode) {
        return brandMap.get(brandCode);
    }

    private void addValue(Map<String, List<UseTicketPluSkuVO>> map, String key, UseTicketPluSkuVO vo) {
        if (StrKit.isEmpty(key)) {
            return;
        }
        List<UseTicketPluSkuVO> voList;
        if (Objects.isNull(map.get(key))) {
            voList = new ArrayList<>();
        } else {
            voList = map.get(key);
        }
        voList.add(vo);
        // Re-sorts the whole bucket on each add, ascending by salePrice as a double; a line with a
        // null salePrice throws here.
        voList.sort(Comparator.comparingDouble(item -> item.getSalePrice().doubleValue()));
        // Only a new bucket needs this put, since an existing one is already in the map.
        map.put(key, voList);
    }

    public void clear() {
        this.pluMap.clear();
        this.clsMap.clear();
        this.supMap.clear();
        this.brandMap.clear();
    }
}

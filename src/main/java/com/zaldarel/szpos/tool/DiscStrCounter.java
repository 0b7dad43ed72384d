/*
 * Sums discount amounts by name in a LinkedHashMap and prints them as name:amount pairs. add and
 * toString both work on the one shared map until reset clears it.
 */
package com.zaldarel.szpos.tool;

import android.text.TextUtils;

import com.zaldarel.szpos.utils.Calculate;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 选中商品的优惠说明：同名优惠金额累加，按加入顺序输出，如 "促销:2 手工:1.5"。
 * 共用一个实例，用前用后都要 reset。
 */
public class DiscStrCounter {

    private static final DiscStrCounter INSTANCE = new DiscStrCounter();

    private final Map<String, BigDecimal> discMap = new LinkedHashMap<>();

    private DiscStrCounter() {
    }

    public static DiscStrCounter getInstance() {
        return INSTANCE;
    }

    public void reset() {
        discMap.clear();
    }

    /**
     * 没有名称的优惠类型记为"其他"
     */
    public void add(String name, BigDecimal fee) {
        String key = TextUtils.isEmpty(name) ? "其他" : name;
        // old is null the first time a name appears. The sum is computed by Calculate and stored
        // back under the same key, which keeps its first position in a LinkedHashMap.
        BigDecimal old = discMap.get(key);
        discMap.put(key, Calculate.create(old).add(fee).bd());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, BigDecimal> entry : discMap.entrySet()) {
            if (sb.length() > 0) {
                sb.append(" ");
            }
            // Amounts are formatted by Formatter.bdNoZero and pairs are joined by single spaces,
            // so an empty map yields an empty string.
            sb.append(entry.getKey()).append(":").append(Formatter.bdNoZero(entry.getValue()));
        }
        return sb.toString();
    }
}

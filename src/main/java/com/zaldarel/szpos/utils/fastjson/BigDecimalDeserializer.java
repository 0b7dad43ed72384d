/*
 * Fastjson deserializer that reads a field as text and converts it to BigDecimal, mapping text
 * that StrKit.isBlank reports as blank to zero.
 */
package com.zaldarel.szpos.utils.fastjson;

import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.zaldarel.szpos.utils.StrKit;

import java.lang.reflect.Type;
import java.math.BigDecimal;

public class BigDecimalDeserializer implements ObjectDeserializer {

    @Override
    public BigDecimal deserialze(DefaultJSONParser paser, Type type, Object fieldName) {
        String val = paser.parseObject(String.class);
        if (StrKit.isBlank(val)) {
            return new BigDecimal("0");

        }
        // Non-numeric text makes the BigDecimal constructor throw NumberFormatException.
        return new BigDecimal(val);
    }

    @Override
    public int getFastMatchToken() {
        return 23;
    }

}

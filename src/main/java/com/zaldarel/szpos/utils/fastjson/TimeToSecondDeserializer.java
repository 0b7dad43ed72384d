/*
 * Fastjson deserializer that reads a field as text and converts it to seconds through
 * Times.toSeconds, whose rules govern empty or malformed text.
 */
package com.zaldarel.szpos.utils.fastjson;

import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.zaldarel.szpos.utils.time.Times;

import java.lang.reflect.Type;

public class TimeToSecondDeserializer implements ObjectDeserializer {
    @Override
    public Integer deserialze(DefaultJSONParser parser, Type type, Object object) {
        String time = parser.parseObject(String.class);
        return Times.toSeconds(time);
    }

    @Override
    public int getFastMatchToken() {
        return 0;
    }
}

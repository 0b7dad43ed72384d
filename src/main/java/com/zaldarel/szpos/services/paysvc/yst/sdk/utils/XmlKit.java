/*
 * Provides string helpers for the SDK's XML: tag lookup and replacement by plain text search, plus
 * Simple XML marshalling through one shared Persister. ProtCrypt uses getNodeValue to pull data,
 * signature and timestamp out of envelopes. BasicResponse uses marshal for its toString. Parse and
 * serialization errors are rethrown as MarshalException.
 */
package com.zaldarel.szpos.services.paysvc.yst.sdk.utils;

import com.zaldarel.szpos.services.paysvc.yst.sdk.exception.MarshalException;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.StringJoiner;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.NodeBuilder;

public class XmlKit {

    public static final String CDATA_PREFIX = "<![CDATA[";
    public static final String CDATA_SUFFIX = "]]>";

    private static final Serializer jaxbContext = new Persister();

    /**
     * 获取指定节点内的字符串。不支持嵌套，如<root><root></root></root>。
     */
    public static String getNodeValue(String xml, String node) {
        // The result is an empty string, never null, when the node name or xml is empty or when
        // the tags are not found.
        String value = "";
        if (StrKit.isEmpty(node)|| StrKit.isEmpty(xml)) {
            return value;
        }
        String begin = StringJoiner.on("").join("<", node, ">").toString();
        String end = StringJoiner.on("").join("</", node, ">").toString();

        // Only the exact "<node>" form matches, so a tag with attributes or with spaces inside the
        // brackets is not found. The first opening tag wins, and the end search starts from it, so
        // for repeated siblings only the first value is returned.
        int beginIndex = xml.indexOf(begin);
        if (beginIndex >= 0) {
            int endIndex = xml.indexOf(end, beginIndex);
            if (endIndex > beginIndex) {
                value = xml.substring(beginIndex + begin.length(), endIndex);
            }
        }
        // CDATA is unwrapped by dropping the prefix and the last three characters:
        // "<![CDATA[abc]]>" gives "abc".
        if (StrKit.startsWith(value, CDATA_PREFIX)) {
            value = value.substring(CDATA_PREFIX.length(), value.length()-CDATA_SUFFIX.length());
        }
        return value;
    }

    /**
     * 获取指定节点内的字符串，如果为空则使用默认值
     */
    public static String getNodeValue(String xml, String node, String defaultValue) {
        String nodeValue = getNodeValue(xml, node);
        // A whitespace-only value counts as blank, so "  " also yields the default.
        return StrKit.isBlank(nodeValue) ? defaultValue : nodeValue;
    }

    /**
     * 设置节点内容
     */
    public static String setNode(String xml, String node, String value) {
        // Only the first matching node's content is replaced. If the opening or closing tag is
        // missing, the builder stays empty and "" is returned, not the original xml.
        StringBuilder resultBuilder = new StringBuilder();
        String begin = StringJoiner.on("").join("<", node, ">").toString();
        String end = StringJoiner.on("").join("</", node, ">").toString();
        int beginIndex = xml.indexOf(begin);
        if (beginIndex >= 0) {
            int endIndex = xml.indexOf(end, beginIndex);
            if (endIndex >= beginIndex) {
                resultBuilder.append(xml, 0, beginIndex + begin.length());
                resultBuilder.append(value);
                // Copying from endIndex keeps the closing tag and everything after it.
                resultBuilder.append(xml.substring(endIndex));
            }
        }
        return resultBuilder.toString();
    }

    /**
     * 将对象编组为XML字符串
     */
    public static String marshal(Object obj)
            throws MarshalException {
        StringWriter writer = new StringWriter();
        try {
            jaxbContext.write(obj, writer);
        } catch (Exception e) {
            throw MarshalException.marshalException(e);
        }
        return writer.toString();
    }

    /**
     * 将xml字符串解编到用户对象
     */
    public static <T> T unmarshal(String response, Class<T> cls)
            throws MarshalException {
        T res;
        try {
            res = jaxbContext.read(cls, response);
        } catch (Exception e) {
            throw MarshalException.unmarshalException(e);
        }
        return res;
    }

    public static Map<String, String> unmarshalByMap(String xml) throws MarshalException {
        try {
            Map<String, String> map = new HashMap<>();
            StringReader stringReader = new StringReader(xml);
            InputNode root = NodeBuilder.read(stringReader);

            InputNode node;
            // Each child of the root is stored as a name-to-text pair. If an element name repeats,
            // the value of its last occurrence is kept.
            while ((node = root.getNext()) != null) {
                map.put(node.getName(), node.getValue());
            }
            return map;
        } catch (Exception e) {
            throw MarshalException.unmarshalException(e);
        }
    }

}

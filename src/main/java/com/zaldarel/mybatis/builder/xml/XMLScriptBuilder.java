/*
 * Turns a statement's SQL text into a DynamicSqlSource whose tree of SqlNodes is walked again on
 * every call. Script text is parsed with the JDK DOM parser. parseChildren and parseElement then
 * recurse down the element tree, mapping each tag to its node class and each non-blank text or
 * CDATA piece to a TextSqlNode. Plain text becomes a single TextSqlNode, so #{...} binding still
 * happens per call through the same source type.
 */
package com.zaldarel.mybatis.builder.xml;

import com.zaldarel.mybatis.builder.xml.dynamic.ChooseSqlNode;
import com.zaldarel.mybatis.builder.xml.dynamic.DynamicSqlSource;
import com.zaldarel.mybatis.builder.xml.dynamic.ForEachSqlNode;
import com.zaldarel.mybatis.builder.xml.dynamic.IfSqlNode;
import com.zaldarel.mybatis.builder.xml.dynamic.MixedSqlNode;
import com.zaldarel.mybatis.builder.xml.dynamic.SetSqlNode;
import com.zaldarel.mybatis.builder.xml.dynamic.SqlNode;
import com.zaldarel.mybatis.builder.xml.dynamic.TextSqlNode;
import com.zaldarel.mybatis.builder.xml.dynamic.TrimSqlNode;
import com.zaldarel.mybatis.builder.xml.dynamic.WhereSqlNode;
import com.zaldarel.mybatis.mapping.SqlSource;
import com.zaldarel.mybatis.session.OrmConfigration;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Makes the SqlSource of a statement's SQL text. Text in &lt;script&gt;...&lt;/script&gt; is read as XML
 * with the dynamic elements if, where, set, trim, foreach and choose/when/otherwise (write "&lt;" in
 * the SQL as "&amp;lt;"); other text is taken as it is.
 */
public class XMLScriptBuilder {
    private final OrmConfigration configuration;

    public XMLScriptBuilder(OrmConfigration configuration) {
        this.configuration = configuration;
    }

    public SqlSource parse(String script) {
        List<SqlNode> contents = new ArrayList<>();
        // Surrounding blanks are trimmed both for this check and for the parser. Any parse or
        // node-building failure, including an unknown tag thrown below, is rethrown as
        // IllegalArgumentException carrying the whole script.
        if (script.trim().startsWith("<script>")) {
            try {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                // Namespace handling is off, so parseElement matches tag names as the plain
                // strings written.
                factory.setNamespaceAware(false);
                Document document = factory.newDocumentBuilder().parse(new InputSource(new StringReader(script.trim())));
                contents.addAll(parseChildren(document.getDocumentElement()));
            } catch (Exception e) {
                throw new IllegalArgumentException("Cannot read the dynamic SQL: " + script, e);
            }
        } else {
            contents.add(new TextSqlNode(script));
        }
        return new DynamicSqlSource(configuration, new MixedSqlNode(contents));
    }

    private List<SqlNode> parseChildren(Node node) {
        List<SqlNode> contents = new ArrayList<>();
        NodeList children = node.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            // Text that is only whitespace, such as the newlines between elements, is dropped;
            // comments and other node types are skipped.
            if (child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE) {
                String text = child.getNodeValue();
                if (!text.trim().isEmpty()) {
                    contents.add(new TextSqlNode(text));
                }
            } else if (child.getNodeType() == Node.ELEMENT_NODE) {
                contents.add(parseElement((Element) child));
            }
        }
        return contents;
    }

    private SqlNode parseElement(Element element) {
        // Children are turned into nodes before the tag is looked at, so nesting is built
        // bottom-up. For choose, this body goes unused because its children are read again below.
        MixedSqlNode body = new MixedSqlNode(parseChildren(element));
        switch (element.getTagName()) {
            case "if":
            // A when is read exactly like an if; only its place inside choose gives it the
            // first-match behaviour.
            case "when":
                return new IfSqlNode(body, element.getAttribute("test"));
            case "where":
                return new WhereSqlNode(body);
            case "set":
                return new SetSqlNode(body);
            case "trim":
                // attr gives null for an absent attribute, so trim and foreach can tell a missing
                // prefix, separator or item from one written empty. test and collection use
                // getAttribute, which gives an empty string when the attribute is absent.
                return new TrimSqlNode(body, attr(element, "prefix"), attr(element, "prefixOverrides"),
                        attr(element, "suffix"), attr(element, "suffixOverrides"));
            case "foreach":
                return new ForEachSqlNode(body, element.getAttribute("collection"), attr(element, "index"),
                        attr(element, "item"), attr(element, "open"), attr(element, "close"), attr(element, "separator"));
            case "choose":
                List<SqlNode> whens = new ArrayList<>();
                SqlNode otherwise = null;
                NodeList children = element.getChildNodes();
                for (int i = 0; i < children.getLength(); i++) {
                    Node child = children.item(i);
                    // Text between the branches is skipped. An otherwise becomes the default body,
                    // and every other element, normally when, goes through parseElement and joins
                    // the branches in document order.
                    if (child.getNodeType() != Node.ELEMENT_NODE) {
                        continue;
                    }
                    if ("otherwise".equals(((Element) child).getTagName())) {
                        otherwise = new MixedSqlNode(parseChildren(child));
                    } else {
                        whens.add(parseElement((Element) child));
                    }
                }
                return new ChooseSqlNode(whens, otherwise);
            // An otherwise met outside choose just contributes its contents unconditionally.
            case "otherwise":
                return body;
            default:
                throw new IllegalArgumentException("Unknown element <" + element.getTagName() + "> in SQL statement.");
        }
    }

    private static String attr(Element element, String name) {
        return element.hasAttribute(name) ? element.getAttribute(name) : null;
    }
}

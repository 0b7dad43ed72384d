/*
 * Splits a dotted property path one segment at a time: the text before the first '.' becomes a
 * name plus an optional bracket index, and the rest stays whole as children. So "a[1].b.c" yields
 * a, 1 and "b.c", and a caller builds a new tokenizer from children while hasNext is true.
 */
package com.zaldarel.mybatis.reflection.property;

/**
 * Splits a property path: for "items[0].name" the name is "items", the index "0" and the
 * children "name".
 */
public class PropertyTokenizer {
    private final String name;
    private final String indexedName;
    private final String index;
    private final String children;

    public PropertyTokenizer(String fullname) {
        int delim = fullname.indexOf('.');
        if (delim > -1) {
            indexedName = fullname.substring(0, delim);
            children = fullname.substring(delim + 1);
        } else {
            indexedName = fullname;
            children = null;
        }
        int open = indexedName.indexOf('[');
        if (open > -1) {
            // Takes every character after '[' except the last one, which is assumed to be ']'.
            index = indexedName.substring(open + 1, indexedName.length() - 1);
            name = indexedName.substring(0, open);
        } else {
            index = null;
            name = indexedName;
        }
    }

    public String getName() {
        return name;
    }

    public String getIndex() {
        return index;
    }

    public String getChildren() {
        return children;
    }

    public boolean hasNext() {
        return children != null;
    }
}

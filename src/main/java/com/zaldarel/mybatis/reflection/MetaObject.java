/*
 * Wraps one object and keeps no other state. getValue, hasSetter, getSetterType and setValue each
 * split the path with PropertyTokenizer and resolve the first segment with getProperty. They then
 * recurse on a new MetaObject for the rest, so a path is walked one segment at a time. Reading
 * goes through readBean, which tries public getters before the field, while writing on a bean uses
 * findField, so its setters are not called.
 */
package com.zaldarel.mybatis.reflection;

import com.zaldarel.mybatis.reflection.property.PropertyTokenizer;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Map;

/**
 * Reads and writes properties of an object by path ("a.b", "list[0].c"): map keys for a Map,
 * elements for a List or array, otherwise the bean's getter or field, and its field for writing
 * (so public fields and chained setters both work). A missing map key or a null on the way reads
 * as null; a leading "." is ignored and an empty path is the object itself.
 */
public class MetaObject {
    private final Object object;

    private MetaObject(Object object) {
        this.object = object;
    }

    public static MetaObject forObject(Object object) {
        return new MetaObject(object);
    }

    public Object getOriginalObject() {
        return object;
    }

    public Object getValue(String name) {
        // ".a" reads like "a", and both "" and "." return the wrapped object.
        if (name.startsWith(".")) {
            name = name.substring(1);
        }
        if (name.isEmpty()) {
            return object;
        }
        PropertyTokenizer prop = new PropertyTokenizer(name);
        Object value = getProperty(object, prop);
        if (prop.hasNext()) {
            // A null part ends the walk: "a.b" with a null "a" gives null rather than an
            // exception.
            return value == null ? null : forObject(value).getValue(prop.getChildren());
        }
        return value;
    }

    public boolean hasSetter(String name) {
        PropertyTokenizer prop = new PropertyTokenizer(name);
        if (prop.hasNext()) {
            Object child = getProperty(object, prop);
            return child != null && forObject(child).hasSetter(prop.getChildren());
        }
        // A Map accepts any key, so it reports a setter for any final segment.
        return object instanceof Map || findField(object.getClass(), prop.getName()) != null;
    }

    public Class<?> getSetterType(String name) {
        PropertyTokenizer prop = new PropertyTokenizer(name);
        if (prop.hasNext()) {
            return forObject(getProperty(object, prop)).getSetterType(prop.getChildren());
        }
        if (object instanceof Map) {
            Object value = ((Map<?, ?>) object).get(prop.getName());
            // For a map the type comes from the current value, so an absent or null entry reports
            // Object.
            return value == null ? Object.class : value.getClass();
        }
        return findField(object.getClass(), prop.getName()).getType();
    }

    @SuppressWarnings("unchecked")
    public void setValue(String name, Object value) {
        PropertyTokenizer prop = new PropertyTokenizer(name);
        if (prop.hasNext()) {
            forObject(getProperty(object, prop)).setValue(prop.getChildren(), value);
            return;
        }
        if (object instanceof Map) {
            ((Map<String, Object>) object).put(prop.getName(), value);
            return;
        }
        // A missing field is an IllegalArgumentException naming the property and the class.
        Field field = findField(object.getClass(), prop.getName());
        if (field == null) {
            throw new IllegalArgumentException("There is no property named '" + prop.getName() + "' in " + object.getClass());
        }
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object getProperty(Object target, PropertyTokenizer prop) {
        if (target == null) {
            return null;
        }
        Object value;
        // An empty name makes the target itself the value, and any index then applies to it.
        if (prop.getName().isEmpty()) {
            value = target;
        } else if (target instanceof Map) {
            value = ((Map<?, ?>) target).get(prop.getName());
        } else {
            value = readBean(target, prop.getName());
        }
        // On a Map value the index is used as a key string. Otherwise it is parsed as an int, so
        // "list[1]" reads the second element of a List or an array of any element type.
        if (prop.getIndex() != null && value != null) {
            if (value instanceof Map) {
                return ((Map<?, ?>) value).get(prop.getIndex());
            }
            int i = Integer.parseInt(prop.getIndex());
            return value instanceof List ? ((List<?>) value).get(i) : Array.get(value, i);
        }
        return value;
    }

    private static Object readBean(Object target, String name) {
        // "orderNo" tries getOrderNo and then isOrderNo; a method returning void is passed over.
        String cap = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        try {
            for (String getter : new String[]{"get" + cap, "is" + cap}) {
                try {
                    // getMethod finds only public methods, inherited ones included.
                    Method m = target.getClass().getMethod(getter);
                    if (m.getReturnType() != void.class) {
                        m.setAccessible(true);
                        return m.invoke(target);
                    }
                } catch (NoSuchMethodException ignored) {
                    // try the next form
                }
            }
            // Without a getter the field is read directly, and a missing field is an
            // IllegalArgumentException.
            Field field = findField(target.getClass(), name);
            if (field == null) {
                throw new IllegalArgumentException("There is no getter for property named '" + name + "' in " + target.getClass());
            }
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The instance field of that name in the class or a superclass, made accessible.
     */
    public static Field findField(Class<?> type, String name) {
        // The search climbs from the class up to, but not including, Object, and the first match
        // wins, so a subclass field hides a superclass field of the same name.
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals(name) && !Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }
}

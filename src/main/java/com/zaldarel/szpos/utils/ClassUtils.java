/*
 * Looks up fields, methods and constructors by reflection and makes them accessible, walking up
 * the superclass chain when a member is not declared on the class itself. Results are kept in
 * static HashMaps keyed by class name, and for single members also by the member name and the
 * parameter simple names. Entries are written inside a lock on the map concerned, while the first
 * lookup of each public method reads the map without the lock. Lookups that find nothing are not
 * cached, so every later miss walks the class chain again.
 */
package com.zaldarel.szpos.utils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * 类操作工具
 *
 */
@SuppressWarnings("unused")
public class ClassUtils {

    /**
     * Keyed only by class name, so a list cached for one stopClass is returned for any stopClass
     * on later calls.
     */
    private final static Map<String,List<Field>>         classFieldsCache     = new HashMap<>();
    private final static Map<String,Field>               classFieldCache      = new HashMap<>();
    private final static Map<String,Method>              classMethodCache     = new HashMap<>();
    private final static Map<String,List<Method>>        classMethodsCache    = new HashMap<>();
    private final static Map<String,Object>              objectCache          = new HashMap<>();
    
    //判断是否基本数据类型
    public static boolean isPrimitive(Class<?> type) {
        // Both primitive types and their wrapper classes count here, including void and Void.
        if (type.isPrimitive()) {
            return true;
        }
        return type == Boolean.class || type == Character.class || type == Byte.class || type == Short.class || type == Integer.class || type == Long.class || type == Float.class || type == Double.class || type == Void.class;
    }
    
    /**
     * 获取类和所有父类的所有字段
     * 
     * @param clazz
     *            类型
     */
    public static List<Field> getDeclardFields(Class<?> clazz) {
        List<Field> fields = classFieldsCache.get(clazz.getName());
        if (fields != null) {
            return fields;
        }
        // Walks every superclass up to, but not including, Object.
        return getDeclardFields(clazz, Object.class);
    }

    /**
     * 获取类和其到指定父类为止的所有字段
     * 
     * @param clazz
     *            类型
     * @param stopClass
     *            中断的父类
     */
    public static List<Field> getDeclardFields(Class<?> clazz, Class<?> stopClass) {
        synchronized (classFieldsCache) {
            List<Field> fields = classFieldsCache.get(clazz.getName());
            if (fields != null) {
                return fields;
            }
            fields = getDeclardFields(clazz, stopClass, new ArrayList<>());
            // An empty list is not cached, so a class with no fields is walked again on each call.
            if (fields != null && !fields.isEmpty()) {
                classFieldsCache.put(clazz.getName(), fields);
            }
            return fields;
        }
    }

    /**
     * 获取指定字段，包括父类
     * @param clazz
     *            类
     * @param property
     *            字段名称
     */
    public static Field getDeclardField(Class<?> clazz, String property) {
        // Key form is "className@property".
        String key = String.join("@", clazz.getName(), property);
        Field field = classFieldCache.get(key);
        if (field != null) {
            return field;
        }
        synchronized (classFieldCache) {
            // The second read inside the lock stops two threads that both missed from walking the
            // chain twice.
            field = classFieldCache.get(key);
            if (field != null) {
                return field;
            }
            field = getField(clazz, property);
            if (field != null) {
                classFieldCache.put(key, field);
            }
            return field;
        }
    }

    public static Method getDeclardMethod(Class<?> clazz, String methodName, Class<?>... parameterTypes) throws NoSuchMethodException {
        //基于方法名和参数的key
        String key;
        if (parameterTypes == null || parameterTypes.length == 0) {
            key = String.join("@", clazz.getName(), methodName, "()");
        } else {
            // The key records the simple name of each parameter type, so the same method name with
            // different parameters gets separate entries.
            StringJoiner joiner = StringJoiner.on(",").join(String.join("@", clazz.getName(), methodName, "("), ")");
            Stream.of(parameterTypes).forEach(s -> joiner.join(s.getSimpleName()));
            key = joiner.toString();
        }
        Method method = classMethodCache.get(key);
        if (method != null) {
            return method;
        }
        synchronized (classMethodCache) {
            // Returns null instead of throwing when no class below Object declares a matching
            // method, because getMethod catches NoSuchMethodException at each level.
            method = getMethod(clazz, methodName, parameterTypes);
            if (method != null) {
                classMethodCache.put(key, method);
            }
            return method;
        }
    }

    public static List<Method> getMethods(Class<?> clazz,Predicate<Method> predicate){
        String clazzName = clazz.getName();
        List<Method> methods = classMethodsCache.get(clazzName);
        if(methods != null){
            // With a predicate the call builds a new filtered list; without one it returns the
            // cached list, which callers then share.
            return predicate != null ? methods.stream().filter(predicate).collect(Collectors.toList()):methods;
        }

        synchronized (classMethodsCache){
            // Class.getMethods lists public methods only, including inherited ones, and
            // Arrays.asList gives a list of fixed size.
            methods = Arrays.asList(clazz.getMethods());
            classMethodsCache.put(clazzName,methods);
        }
        return predicate != null ? methods.stream().filter(predicate).collect(Collectors.toList()):methods;
    }
    
    /**
     * 获取类和其到指定父类为止的所有字段
     * 
     * @param clazz
     *            类
     * @param stopClass
     *            中断的父类
     * @param fields
     *            字段集合
     */
    private static List<Field> getDeclardFields(Class<?> clazz,Class<?> stopClass, List<Field> fields) {
        // Object's own fields are never added; stopClass's fields are added before the walk stops.
        if (clazz == Object.class) {
            return fields;
        }
        // Fields are listed subclass first, then each superclass in turn.
        for (Field field : clazz.getDeclaredFields()) {
            field.setAccessible(true);
            fields.add(field);
        }
        if (clazz == stopClass) {
            return fields;
        }
        return getDeclardFields(clazz.getSuperclass(), stopClass, fields);
    }

    /**
     * 获取指定字段，包括父类
     * @param clazz
     *            类
     * @param property
     *            字段名称
     */
    private static Field getField(Class<?> clazz, String property) {
        // Reaching Object means no class in the chain declares the property, so the caller
        // receives null.
        if (clazz == Object.class) {
            return null;
        }
        try {
            Field field = clazz.getDeclaredField(property);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException | SecurityException e) {
            // 在父类中继续查找
        }
        return getField(clazz.getSuperclass(), property);
    }

    private static Method getMethod(Class<?> clazz, String methodName, Class<?>... parameterTypes) throws NoSuchMethodException {
        // Methods declared only on Object, such as toString, are not found unless a subclass
        // overrides them.
        if (clazz == Object.class) {
            return null;
        }
        try {
            Method method = clazz.getDeclaredMethod(methodName, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (NoSuchMethodException | SecurityException e) {
            // 在父类中继续查找
        }
        return getMethod(clazz.getSuperclass(), methodName, parameterTypes);
    }

    public static <T> T newInstance(Class<T> clazz) throws IllegalAccessException, InstantiationException {
        // Class.newInstance calls the no-argument constructor and passes on any checked exception
        // that constructor throws.
        return clazz.newInstance();
    }

    /**
     * 获取对象
     * @param clazz 对象
     * @param args  参数，暂时只支持简单的参数构造，不支持父子类处理
     */
    public static <T> T newInstance(Class<T> clazz, Object... args) throws InstantiationException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        //基于构造函数的实例缓存
        @SuppressWarnings("unchecked")
        T cacheObject = (T)objectCache.get(clazz.getName());
        // Returns any instance held in objectCache under the class name, whatever arguments are
        // passed.
        if(cacheObject != null){
            return cacheObject;
        }
        if(args == null || args.length == 0){
            return newInstance(clazz);
        }else{
            Class<?>[] paramTypes = new Class[args.length];
            for (int i = 0;i < args.length;i++){
                // Each argument must be non-null because getClass is called on it; its runtime
                // class is used as the parameter type.
                paramTypes[i] = args[i].getClass();
            }
            // getConstructor needs a public constructor whose parameter types match exactly, so an
            // Integer argument does not match an int parameter.
            return clazz.getConstructor(paramTypes).newInstance(args);
        }

    }

    public static void main(String[] args){

    }
}

/*
 * Finds and caches reflective Field and Method objects by searching a class and then its
 * superclasses up to, but not including, Object, making each result accessible. Three maps keyed
 * by class-name strings hold the results, each written under its own lock. Public lookups read the
 * map first and lock only on a miss. Only non-null results and non-empty field lists are stored,
 * so misses are searched again on every call.
 */
package com.zaldarel.szpos.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.stream.Stream;

public class ReflectUtils {
	
	/**
	 * Keyed by class name, holding every field collected up to the stop class.
	 */
	private static final Map<String, List<Field>> classFieldsCache = new HashMap<>();
	/**
	 * Keyed as "className@fieldName".
	 */
	private static final Map<String, Field> classFieldCache = new HashMap<>();
	/**
	 * Keyed as "className@methodName@()", or with the parameter types' simple names inside the
	 * parentheses.
	 */
	private static final Map<String, Method> classMethodCache = new HashMap<>();
	
	private static final Lock locks = new ReentrantLock();
	private static final Lock lock = new ReentrantLock();
	private static final Lock methodLock = new ReentrantLock();

	/**
	 * 获取类所定义的域物定义
	 * @param clazz
	 * @return
	 */
	public static List<Field> getDeclaredFields(Class<?> clazz) {
		
		// The key ignores the stop class, so a list built earlier with another stop class is
		// returned as it is.
		List<Field> fields = classFieldsCache.get(clazz.getName());
		
		if (fields != null) {
			return fields;
		}
		
		return getDeclaredFields(clazz, Object.class);
	}
	
	
	public static List<Field> getDeclaredFields(Class<?> clazz, Class<?> stopClass) {
		
		try {
			locks.lock();
			
			// Re-read under the lock in case another thread filled the entry meanwhile.
			List<Field> fields = classFieldsCache.get(clazz.getName());
			
			if (fields != null) {
				return fields;
			}
			
			fields = getDeclaredFields(clazz, stopClass, new ArrayList<>());
			
			if (fields != null && !fields.isEmpty()) {
				// 若缓存中没有则缓存中去
				classFieldsCache.put(clazz.getName(), fields);
			}
			
			return fields;
		} finally {
			locks.unlock();
		}
	}
	
	/**
	 * 获取指定类中的指定域名的定义
	 * @param clazz
	 * @param fieldName
	 * @return
	 */
	public static Field getDeclaredField(Class<?> clazz, String fieldName) {
		// Example: field "price" of class com.a.Item gives the key "com.a.Item@price".
		String cacheKey = StringJoiner.on("@").join(clazz.getName(), fieldName).toString();
		
		Field field = classFieldCache.get(cacheKey);
		if (field != null) {
			return field;
		}
		
		try {
			lock.lock();
			
			// 双重检查
			field = classFieldCache.get(cacheKey);
			if (field != null) {
				return field;
			}
			
			field = getField(clazz, fieldName);
			
			if (field != null) {
				classFieldCache.put(cacheKey, field);
			}
			
			return field;
		} finally {
			lock.unlock();
		}
	}
	
	/**
	 * 获取指定类中的方法定义
	 * @param clazz
	 * @param methodName
	 * @return
	 */
	public static Method getDeclaredMethod(Class<?> clazz, String methodName, Class<?>...paramTypes) {
		
		String cacheKey;
		// A null or empty parameter list maps to the "()" key form.
		if (paramTypes == null || paramTypes.length == 0) {
			cacheKey = StringJoiner.on("@").join(clazz.getName(), methodName, "()").toString();
		} else {
			final StringJoiner joiner = StringJoiner.on(", ");
			joiner.prefix(StringJoiner.on("@").join(clazz.getName(), methodName, "(").toString())
				.suffix(")");
			Stream.of(paramTypes).forEach(c1 -> {
				joiner.join(c1.getSimpleName());
			});
			
			cacheKey = joiner.toString();
		}
		
		Method method = classMethodCache.get(cacheKey);
		if (method != null) {
			return method;
		}
		
		try {
			methodLock.lock();
			
			// No re-check happens under this lock, so two threads that miss together both search
			// and both store.
			method = getMethod(clazz, methodName, paramTypes);
			
			if (method != null) {
				classMethodCache.put(cacheKey, method);
			}
			
			return method;
		} finally {
			methodLock.unlock();
		}
	}
	
	/**
	 * 获取类所定义的域物定义
	 * @param clazz
	 * @return
	 */
	private static List<Field> getDeclaredFields(Class<?> clazz, Class<?> stopClazz, List<Field> fields) {
		// Fields are appended subclass first, and the stop class's own fields are included before
		// the walk ends.
		if (clazz == Object.class) {
			return fields;
		}
		
		Field[] fs = clazz.getDeclaredFields();
		
		for (Field f : fs) {
			// Fields marked ReflectIgnore are left out of the list.
			if (f.getAnnotation(ReflectIgnore.class) != null) {
				continue;
			}

			f.setAccessible(true);
			fields.add(f);
		}
		
		if (clazz == stopClazz) {
			return fields;
		}
		
		return getDeclaredFields(clazz.getSuperclass(), stopClazz, fields);
	}
	
	/**
	 * 递归获取对应Field
	 * @param clazz
	 * @param fieldName
	 * @return
	 */
	private static Field getField(Class<?> clazz, String fieldName) {
		if (clazz == Object.class) {
			return null;
		}
		
		try {
			// getDeclaredField sees only this class's own members, including private ones, so
			// inherited fields are reached by recursing into the superclass.
			Field field = clazz.getDeclaredField(fieldName);
			field.setAccessible(true);
			return field;
		} catch (NoSuchFieldException | SecurityException e) {
			return getField(clazz.getSuperclass(), fieldName);
		}
	}
	
	/**
	 * 递归获取对应Method
	 * @param clazz
	 * @param methodName
	 * @return
	 */
	private static Method getMethod(Class<?> clazz, String methodName, Class<?>...paramTypes) {
		if (clazz == Object.class) {
			return null;
		}
		
		try {
			// Parameter types must match exactly. The first class in the chain that declares the
			// method wins, so a subclass override hides the superclass version.
			Method method = clazz.getDeclaredMethod(methodName, paramTypes);
			method.setAccessible(true);
			return method;
		} catch (NoSuchMethodException | SecurityException e) {
			return getMethod(clazz.getSuperclass(), methodName, paramTypes);
		}
	}
	
	/**
	 * 标注是否为反射字段注解
	 */
	@Target({ ElementType.FIELD, ElementType.METHOD })
	@Retention(RetentionPolicy.RUNTIME)
	public @interface ReflectIgnore {
		
	}

}

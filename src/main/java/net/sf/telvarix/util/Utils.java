package net.sf.telvarix.util;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Bean and reflection helpers.
 */
public final class Utils {

	private Utils() {
	}

	/**
	 * Reads a property along a dotted path. The path "this" is the bean itself;
	 * a <code>null</code> met along the way gives <code>null</code>.
	 * 
	 * @param bean
	 *            Bean
	 * @param path
	 *            Property path
	 * @return Value
	 */
	public static Object getProperty(Object bean, String path) {
		Object value = bean;
		if ("this".equals(path)) {
			return value;
		}
		for (String name : StringUtils.split(path, '.')) {
			if (value == null) {
				return null;
			}
			Method reader = getDescriptor(value, name).getReadMethod();
			if (reader == null) {
				throw new IllegalArgumentException("Property " + name + " cannot be read on " + value.getClass());
			}
			value = invoke(reader, value);
		}
		return value;
	}

	/**
	 * Writes a property along a dotted path.
	 * 
	 * @param bean
	 *            Bean
	 * @param path
	 *            Property path
	 * @param value
	 *            Value
	 */
	public static void setProperty(Object bean, String path, Object value) {
		int index = path.lastIndexOf('.');
		Object target = index < 0 ? bean : getProperty(bean, path.substring(0, index));
		String name = path.substring(index + 1);
		Method writer = getDescriptor(target, name).getWriteMethod();
		if (writer == null) {
			throw new IllegalArgumentException("Property " + name + " cannot be written on " + target.getClass());
		}
		invoke(writer, target, value);
	}

	/**
	 * Calls a public method by its name and its number of arguments.
	 * 
	 * @param target
	 *            Object to call the method on
	 * @param name
	 *            Method name
	 * @param args
	 *            Arguments
	 * @return Result
	 */
	public static Object callMethod(Object target, String name, Object[] args) {
		for (Method method : target.getClass().getMethods()) {
			if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
				return invoke(method, target, args);
			}
		}
		throw new IllegalArgumentException("No method " + name + " on " + target.getClass());
	}

	/**
	 * @param url
	 *            URL
	 * @return The parameters of the query of the URL, decoded
	 */
	public static Map<String, String> parseQuery(URL url) {
		Map<String, String> map = new LinkedHashMap<String, String>();
		String query = url.getQuery();
		if (query != null) {
			try {
				for (String param : StringUtils.split(query, '&')) {
					String name = StringUtils.substringBefore(param, "=");
					String value = StringUtils.substringAfter(param, "=");
					map.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
				}
			} catch (UnsupportedEncodingException ex) {
				throw new IllegalStateException(ex);
			}
		}
		return map;
	}

	/**
	 * @param object
	 *            Any object
	 * @param nullText
	 *            Text for <code>null</code>
	 * @return The simple class name and the identity hash code of the object
	 */
	public static String simpleToString(Object object, String nullText) {
		if (object == null) {
			return nullText;
		}
		return object.getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(object));
	}

	/**
	 * @param bean
	 *            Bean
	 * @param name
	 *            Property name
	 * @return The descriptor of that property of the bean
	 * @throws IllegalArgumentException
	 *             If the bean has no such property
	 */
	public static PropertyDescriptor getDescriptor(Object bean, String name) {
		try {
			for (PropertyDescriptor descriptor : Introspector.getBeanInfo(bean.getClass()).getPropertyDescriptors()) {
				if (descriptor.getName().equals(name)) {
					return descriptor;
				}
			}
		} catch (IntrospectionException ex) {
			throw new IllegalArgumentException(ex);
		}
		throw new IllegalArgumentException("No property " + name + " on " + bean.getClass());
	}

	private static Object invoke(Method method, Object target, Object... args) {
		try {
			method.setAccessible(true);
			return method.invoke(target, args);
		} catch (IllegalAccessException ex) {
			throw new IllegalStateException(ex);
		} catch (InvocationTargetException ex) {
			Throwable cause = ex.getCause();
			if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			}
			throw new IllegalStateException(cause);
		}
	}

}

// Stand-in for Firebase's class mapper: raw tree values to beans by public fields and setters,
// and beans to raw values by public fields and getters.
package com.google.firebase.database.core.utilities.encoding;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

public class CustomClassMapper {

    public static <T> T convertToCustomClass(Object raw, Class<T> type) {
        if (raw == null) return null;
        if (type.isInstance(raw) && !(raw instanceof Map)) return type.cast(raw);
        if (!(raw instanceof Map)) return type.cast(convert(raw, type));
        try {
            T bean = type.getConstructor().newInstance();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) raw).entrySet()) {
                String name = e.getKey();
                Method setter = find(type, "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1));
                if (setter != null) {
                    setter.invoke(bean, convert(e.getValue(), setter.getParameterTypes()[0]));
                    continue;
                }
                try {
                    Field field = type.getField(name);
                    if (!Modifier.isStatic(field.getModifiers())) field.set(bean, convert(e.getValue(), field.getType()));
                } catch (NoSuchFieldException ignored) {
                    // a property the class lacks is skipped
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't map to " + type.getName(), e);
        }
    }

    /** A bean, map, number, string or boolean as a raw tree value (numbers as Long or Double). */
    public static Object convertToPlainJavaTypes(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Long || value instanceof Double) return value;
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) return ((Number) value).longValue();
        if (value instanceof Number) return ((Number) value).doubleValue();
        if (value instanceof Map) {
            Map<String, Object> out = new TreeMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object v = convertToPlainJavaTypes(e.getValue());
                if (v != null) out.put(String.valueOf(e.getKey()), v);
            }
            return out;
        }
        if (value instanceof Collection) {
            Map<String, Object> out = new TreeMap<>();
            int i = 0;
            for (Object item : (Collection<?>) value) out.put(String.valueOf(i++), convertToPlainJavaTypes(item));
            return out;
        }
        Map<String, Object> out = new TreeMap<>();
        try {
            for (Field field : value.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) put(out, field.getName(), field.get(value));
            }
            for (Method m : value.getClass().getMethods()) {
                String n = m.getName();
                // Only getters that start with get are read here, whereas Firebase also serializes
                // isX boolean getters.
                if (m.getParameterCount() == 0 && !Modifier.isStatic(m.getModifiers()) && n.startsWith("get") && n.length() > 3 && !n.equals("getClass")) {
                    put(out, Character.toLowerCase(n.charAt(3)) + n.substring(4), m.invoke(value));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    private static void put(Map<String, Object> out, String name, Object value) {
        Object raw = convertToPlainJavaTypes(value);
        if (raw != null) out.put(name, raw);
    }

    private static Method find(Class<?> type, String name) {
        for (Method m : type.getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == 1) return m;
        }
        return null;
    }

    private static Object convert(Object raw, Class<?> type) {
        if (raw == null) return type.isPrimitive() ? convert(0L, type) : null;
        // Any raw value becomes a String here, and the lines below parse numbers and booleans from
        // strings, whereas Firebase fails with a DatabaseException on such a type mismatch.
        if (type == String.class) return raw instanceof String ? raw : String.valueOf(raw);
        if (type == long.class || type == Long.class) return raw instanceof Number ? ((Number) raw).longValue() : Long.parseLong(raw.toString());
        if (type == int.class || type == Integer.class) return raw instanceof Number ? ((Number) raw).intValue() : Integer.parseInt(raw.toString());
        if (type == double.class || type == Double.class) return raw instanceof Number ? ((Number) raw).doubleValue() : Double.parseDouble(raw.toString());
        if (type == boolean.class || type == Boolean.class) return raw instanceof Boolean ? raw : Boolean.parseBoolean(raw.toString());
        if (raw instanceof Map && !Map.class.isAssignableFrom(type)) return convertToCustomClass(raw, type);
        return raw;
    }
}

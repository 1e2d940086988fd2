/*
 * Part of the console stand-in (see Console): protobuf-lite messages from and to the values of
 * Json, by the generated accessors (field "x" is set with setX/addX and read with getX/getXList).
 */
package console;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ProtoJson {
    private ProtoJson() {
    }

    public static MessageLite build(Class<?> messageClass, Map<?, ?> values) throws ReflectiveOperationException {
        Object builder = messageClass.getMethod("newBuilder").invoke(null);
        for (Map.Entry<?, ?> entry : values.entrySet()) {
            String name = capitalize(String.valueOf(entry.getKey()));
            if (entry.getValue() instanceof List) {
                for (Object item : (List<?>) entry.getValue()) {
                    set(builder, "add" + name, item);
                }
            } else {
                set(builder, "set" + name, entry.getValue());
            }
        }
        return (MessageLite) builder.getClass().getMethod("build").invoke(builder);
    }

    public static Map<String, Object> toMap(MessageLite message) throws ReflectiveOperationException {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Field field : message.getClass().getDeclaredFields()) {
            String name = field.getName();
            if (Modifier.isStatic(field.getModifiers()) || !name.endsWith("_") || name.startsWith("bitField")) {
                continue;
            }
            name = name.substring(0, name.length() - 1);
            boolean repeated = List.class.isAssignableFrom(field.getType());
            Object value = message.getClass().getMethod("get" + capitalize(name) + (repeated ? "List" : "")).invoke(message);
            map.put(name, toValue(value));
        }
        return map;
    }

    private static Object toValue(Object value) throws ReflectiveOperationException {
        if (value instanceof ByteString) {
            return ((ByteString) value).toByteArray();
        }
        if (value instanceof MessageLite) {
            return toMap((MessageLite) value);
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(toValue(item));
            }
            return list;
        }
        return value instanceof Enum ? ((Enum<?>) value).name() : value;
    }

    private static void set(Object builder, String methodName, Object value) throws ReflectiveOperationException {
        for (Method method : builder.getClass().getMethods()) {
            if (method.getName().equals(methodName) && method.getParameterCount() == 1) {
                Object argument = toArgument(method.getParameterTypes()[0], value);
                if (argument != null) {
                    method.invoke(builder, argument);
                    return;
                }
            }
        }
        throw new IllegalArgumentException("No " + methodName + " for " + value);
    }

    /**
     * The value as the parameter type wants it, or null when it does not fit.
     */
    private static Object toArgument(Class<?> type, Object value) throws ReflectiveOperationException {
        if (value instanceof Long && (type == int.class || type == long.class)) {
            return type == int.class ? (Object) ((Long) value).intValue() : value;
        }
        if (value instanceof byte[] && type == ByteString.class) {
            return ByteString.copyFrom((byte[]) value);
        }
        if (value instanceof Map && MessageLite.class.isAssignableFrom(type)) {
            return build(type, (Map<?, ?>) value);
        }
        if (value instanceof String && type.isEnum()) {
            return type.getMethod("valueOf", String.class).invoke(null, value);
        }
        return type.isInstance(value) || (type == boolean.class && value instanceof Boolean) ? value : null;
    }

    private static String capitalize(String name) {
        return Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }
}

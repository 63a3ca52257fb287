package com.tortemex.izhiliao.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Builds a screen's presenter and model from its generic superclass's type arguments.
 */
public class GenericTypeUtils {
    /**
     * A new instance of type argument i of the object's generic superclass, or null when there
     * is none or it can't be built.
     */
    public static <T> T getTypeArgument(Object o, int i) {
        Type type = o.getClass().getGenericSuperclass();
        while (!(type instanceof ParameterizedType) && type instanceof Class && type != Object.class) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
        if (i >= arguments.length || !(arguments[i] instanceof Class)) {
            return null;
        }
        try {
            return (T) ((Class<?>) arguments[i]).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }

    public static <T> T getGenericInstance(Object o, int i) {
        return getTypeArgument(o, i);
    }
}

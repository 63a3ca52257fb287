package com.tortemex.izhiliao.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Reflection helpers for beans. */
public class BeanUtils {
    /** True when every instance field of the bean (its own class's, any visibility) is null. */
    public static boolean isAllFieldsNull(Object bean) {
        for (Field field : bean.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.getType().isPrimitive()) {
                continue;
            }
            field.setAccessible(true);
            try {
                if (field.get(bean) != null) {
                    return false;
                }
            } catch (IllegalAccessException e) {
                return false;
            }
        }
        return true;
    }
}

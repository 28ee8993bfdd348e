package com.example.base.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Makes the presenter or model a screen names in its type arguments.
 */
public class TUtil {
    /**
     * A new instance of the i-th type argument of o's superclass, e.g. for
     * {@code XActivity extends BaseActivity<XPresenter, XModel>} index 0 gives a new XPresenter;
     * null when the superclass is raw or the argument can't be made.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getT(Object o, int i) {
        Type type = o.getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        try {
            return ((Class<T>) ((ParameterizedType) type).getActualTypeArguments()[i]).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }
}

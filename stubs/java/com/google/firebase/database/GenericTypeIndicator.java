package com.google.firebase.database;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * STAND-IN for Firebase's GenericTypeIndicator (firebase-database is not served): subclassed
 * anonymously to name the type DataSnapshot.getValue maps a value to.
 */
public abstract class GenericTypeIndicator<T> {
    Type type() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}

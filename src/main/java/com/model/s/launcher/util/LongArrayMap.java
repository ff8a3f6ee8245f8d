package com.model.s.launcher.util;

import android.util.LongSparseArray;

/**
 * Generic map from long keys to values that inherits everything from LongSparseArray.
 */
public class LongArrayMap<E> extends LongSparseArray<E> {
}

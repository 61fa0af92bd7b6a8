// Stands in for R8's merged static helper class `e_2` as app.components.InstanceProvider calls it: k(value) is
// Guava's Preconditions.checkNotNull, which it hands on to.
package com.bumptech.glide;

import com.google.common.base.Preconditions;

public final class e_2 {
    private e_2() {
    }

    public static <T> T k(T value) {
        return Preconditions.checkNotNull(value);
    }
}

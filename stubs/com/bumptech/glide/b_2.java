// Stand-in for Glide's entry point as the shrinker renamed it: e(context) = Glide.with(context).
package com.bumptech.glide;

import android.content.Context;

public final class b_2 {
    private b_2() {
    }

    public static n_2 e(Context context) {
        return new n_2(context);
    }
}

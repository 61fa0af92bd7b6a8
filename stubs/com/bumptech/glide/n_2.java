// Stand-in for Glide's RequestManager as the shrinker renamed it: a (the Glide), b (the context),
// k(target) = clear(view), handing on to the real RequestManager.
package com.bumptech.glide;

import android.content.Context;

public final class n_2 {
    public final Glide a;
    public final Context b;
    public final RequestManager manager;

    public n_2(Context context) {
        this.a = Glide.get(context);
        this.b = context;
        this.manager = Glide.with(context);
    }

    public void k(m_2 target) {
        manager.clear(target.view);
    }
}

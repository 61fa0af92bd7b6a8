// Stand-in for Glide's RequestManager.ClearTarget as the shrinker renamed it: the view whose load
// is cleared.
package com.bumptech.glide;

import android.view.View;

public final class m_2 {
    public final View view;

    public m_2(View view) {
        this.view = view;
    }
}

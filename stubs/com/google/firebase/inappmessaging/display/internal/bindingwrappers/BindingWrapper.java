// Stand-in for firebase-inappmessaging-display's BindingWrapper (not served): a message's config and root view.
package com.google.firebase.inappmessaging.display.internal.bindingwrappers;

import android.view.View;

import com.google.firebase.inappmessaging.display.internal.InAppMessageLayoutConfig;

public abstract class BindingWrapper {
    public final InAppMessageLayoutConfig config;

    protected BindingWrapper(InAppMessageLayoutConfig config) {
        this.config = config;
    }

    public InAppMessageLayoutConfig getConfig() {
        return config;
    }

    public abstract View getRootView();
}

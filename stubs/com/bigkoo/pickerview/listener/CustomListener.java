// Stands in for Android-PickerView's CustomListener (customLayout renamed s by R8), as the merged countdown picker
// binder (app.ui.toolbar.TypedDelegate kind 19) implements it.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void s(View view);
}

// Stand-in for Picasso's image-load Callback (not served), which firebase-inappmessaging-display passes to its loader.
package com.squareup.picasso;

public interface Callback {
    void onSuccess();
}

// Stand-in for Glide's RequestBuilder as the shrinker renamed it, handing on to the real builder:
// x = load(resource id), g = override(width, height), o = transform with a downsample strategy,
// i = scale-only transform (fitCenter when required), v = into(view). m() is an option the
// shrinker left without a trace of its constant; it keeps the request as it is.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class l_2<T> {
    public RequestBuilder<T> builder;

    public l_2(Glide glide, n_2 requestManager, Class<T> resourceClass, Context context) {
        this.builder = requestManager.manager.as(resourceClass);
    }

    public l_2<T> x(Integer resourceId) {
        builder = builder.load(resourceId);
        return this;
    }

    public l_2<T> m() {
        return this;
    }

    public l_2<T> g(int width, int height) {
        builder = builder.override(width, height);
        return this;
    }

    public l_2<T> o(DownsampleStrategy strategy, Transformation<Bitmap> transformation) {
        builder = builder.downsample(strategy).transform(transformation);
        return this;
    }

    public l_2<T> i(DownsampleStrategy strategy, Transformation<Bitmap> transformation, boolean required) {
        builder = builder.downsample(strategy);
        builder = required ? builder.transform(transformation) : builder.optionalTransform(transformation);
        return this;
    }

    public void v(ImageView view) {
        builder.into(view);
    }
}

// Stands in for androidx.core ContentInfoCompat.BuilderCompatImpl (private); hands on to ContentInfoCompat.Builder.
package compat;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

/**
 * Hands link, extras and build to a ContentInfoCompat.Builder made from the clip and source.
 */
public class ClipDataBuilder implements ContentInfoBuilder {
    private final ContentInfoCompat.Builder builder;

    public ClipDataBuilder(ClipData clip, int source) {
        builder = new ContentInfoCompat.Builder(clip, source);
    }

    @Override
    public void setLinkUri(Uri uri) {
        builder.setLinkUri(uri);
    }

    @Override
    public void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    @Override
    public ContentInfoCompat build() {
        return builder.build();
    }
}

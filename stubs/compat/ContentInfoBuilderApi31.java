// Stands in for androidx.core ContentInfoCompat.BuilderCompat31Impl (private); the real Builder picks the
// API 31 implementation itself.
package compat;

import android.content.ClipData;

public class ContentInfoBuilderApi31 extends ClipDataBuilder {
    public ContentInfoBuilderApi31(ClipData clip, int source) {
        super(clip, source);
    }
}

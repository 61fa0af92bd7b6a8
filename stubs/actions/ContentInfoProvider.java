// Stands in for androidx.core ContentInfoCompat.Compat (a private interface in androidx.core.view).
package actions;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoProvider {
    ClipData getClip2();

    int getFlags2();

    int getSource2();

    ContentInfo getContentInfo();
}

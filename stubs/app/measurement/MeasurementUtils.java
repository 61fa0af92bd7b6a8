// Stands in for Play-services measurement's name utilities (not served): mapName gives the name at the same index in
// `to` for the first entry of `from` equal to `name`, or null when none is (app.components.KeywordCollector);
// campaignParams reads the utm_ campaign parameters of a referrer URI (app.tasks.TaskRunnable kind 9), or null when
// it names no campaign, source, medium or click id.
package app.measurement;

import android.net.Uri;
import android.os.Bundle;
import java.util.Objects;

public final class MeasurementUtils {
    public MeasurementUtils() {
    }

    public Bundle campaignParams(Uri uri) {
        if (uri == null || !uri.isHierarchical()) {
            return null;
        }
        String campaign = uri.getQueryParameter("utm_campaign");
        String source = uri.getQueryParameter("utm_source");
        String medium = uri.getQueryParameter("utm_medium");
        String gclid = uri.getQueryParameter("gclid");
        if (isEmpty(campaign) && isEmpty(source) && isEmpty(medium) && isEmpty(gclid)) {
            return null;
        }
        Bundle bundle = new Bundle();
        String[][] keys = {{"campaign", "utm_campaign"}, {"source", "utm_source"}, {"medium", "utm_medium"},
                {"gclid", "gclid"}, {"term", "utm_term"}, {"content", "utm_content"}, {"aclid", "aclid"},
                {"cp1", "cp1"}, {"anid", "anid"}, {"campaign_id", "utm_id"}, {"dclid", "dclid"}};
        for (String[] key : keys) {
            String value = uri.getQueryParameter(key[1]);
            if (!isEmpty(value)) {
                bundle.putString(key[0], value);
            }
        }
        return bundle;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static String mapName(String name, String[] from, String[] to) {
        Objects.requireNonNull(from);
        Objects.requireNonNull(to);
        int n = Math.min(from.length, to.length);
        for (int i = 0; i < n; i++) {
            if (Objects.equals(name, from[i])) {
                return to[i];
            }
        }
        return null;
    }
}

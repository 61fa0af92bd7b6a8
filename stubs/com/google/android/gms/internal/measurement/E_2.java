// Stand-in for Play services measurement's phenotype ConfigurationContentLoader (shrunk name; not
// served): reads the flag name/value rows of a content provider into a map, cached in d under lock c.
package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class E_2 {
    public final Object c = new Object();
    public volatile Map d;
    private final ContentResolver resolver;
    private final Uri uri;

    public E_2(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
    }

    public HashMap b() {
        HashMap<String, String> flags = new HashMap<>();
        try (Cursor cursor = resolver.query(uri, new String[]{"key", "value"}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                flags.put(cursor.getString(0), cursor.getString(1));
            }
        } catch (RuntimeException e) {
            return flags;
        }
        return flags;
    }
}

/*
 * Requests several runtime permissions through the Activity Result API: createIntent packs the
 * names into the system request Intent, getSynchronousResult skips the dialog when nothing is
 * missing, and parseResult turns the returned arrays into a map from each name to whether it was
 * granted.
 */
package resultcontract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.content.ContextCompat;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MultiplePermissionsContract extends ResultContract {

    @Override
    public final Intent createIntent(Context context, Object input) {
        String[] permissions = (String[]) input;
        // Kotlin-style checks throw with the parameter name if either argument is null.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(permissions, "input");
        Intent putExtra = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
        Intrinsics.checkNotNullExpressionValue(putExtra, "Intent(ACTION_REQUEST_PE\u2026EXTRA_PERMISSIONS, input)");
        return putExtra;
    }

    @Override
    public final ActivityResultContract.SynchronousResult getSynchronousResult(Context context, Object input) {
        String[] permissions = (String[]) input;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(permissions, "input");
        // An empty request resolves at once to an empty map without launching anything.
        if (permissions.length == 0) {
            return new ActivityResultContract.SynchronousResult(MapsKt.emptyMap());
        }
        for (String permission : permissions) {
            // One permission not granted (any result other than 0, PERMISSION_GRANTED) returns
            // null, so the system request is launched for the whole array.
            if (ContextCompat.checkSelfPermission(context, permission) != 0) {
                return null;
            }
        }
        int mapCapacity = MapsKt.mapCapacity(permissions.length);
        // Capacity never drops below 16; LinkedHashMap keeps the input order, and a repeated name
        // keeps a single entry.
        if (mapCapacity < 16) {
            mapCapacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity);
        for (String str : permissions) {
            ((Map) linkedHashMap).put(str, Boolean.TRUE);
        }
        return new ActivityResultContract.SynchronousResult(linkedHashMap);
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        boolean z;
        Map map = MapsKt.emptyMap();
        // Anything other than RESULT_OK (-1), or a missing Intent, yields an empty map, as does a
        // missing extra below.
        if (resultCode != -1 || intent == null) {
            return map;
        }
        String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        if (intArrayExtra == null || stringArrayExtra == null) {
            return map;
        }
        ArrayList arrayList = new ArrayList(intArrayExtra.length);
        int length = intArrayExtra.length;
        for (int i = 0; i < length; i++) {
            int i2 = intArrayExtra[i];
            // A grant result of 0 means granted; every other value maps to false.
            if (i2 == 0) {
                z = true;
            } else {
                z = false;
            }
            arrayList.add(Boolean.valueOf(z));
        }
        // Null names are dropped before zipping, then names and results pair in order up to the
        // shorter list: names [A, B] with results [0, -1] give {A=true, B=false}.
        List list = ArraysKt.filterNotNull(stringArrayExtra);
        Iterator it = list.iterator();
        Iterator it2 = arrayList.iterator();
        ArrayList ts =
                new ArrayList(Math.min(CollectionsKt.collectionSizeOrDefault(list, 10), CollectionsKt.collectionSizeOrDefault(arrayList, 10)));
        while (it.hasNext() && it2.hasNext()) {
            ts.add(new Pair(it.next(), it2.next()));
        }
        return MapsKt.toMap(ts);
    }
}

package resultcontract;

import contexts.ColorResources;

import arrays.ArrayUtils;

import android.content.Intent;

import androidx.activity.l_2;

import checks.AppState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import tuples.PermissionPair;

import collections.CollectionUtils;
import collections.EmptyPermissionMap;
import collections.MapUtils;

public final class MultiplePermissionsContract extends ResultContract {

    @Override
    public final Intent createIntent(l_2 context, Object input) {
        String[] permissions = (String[]) input;
        AppState.checkNotNullParameter(context, "context");
        AppState.checkNotNullParameter(permissions, "input");
        Intent putExtra = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
        AppState.checkNotNullExpressionValue(putExtra, "Intent(ACTION_REQUEST_PE\u2026EXTRA_PERMISSIONS, input)");
        return putExtra;
    }

    @Override
    public final ActionDispatcher getSynchronousResult(l_2 context, Object input) {
        String[] permissions = (String[]) input;
        AppState.checkNotNullParameter(context, "context");
        AppState.checkNotNullParameter(permissions, "input");
        if (permissions.length == 0) {
            return new ActionDispatcher(0, EmptyPermissionMap.EMPTY);
        }
        for (String permission : permissions) {
            if (ColorResources.checkSelfPermission(context, permission) != 0) {
                return null;
            }
        }
        // The capacity is never below 16. For 3 permissions it is still 16.
        int mapCapacity = AppState.mapCapacity(permissions.length);
        if (mapCapacity < 16) {
            mapCapacity = 16;
        }
        // Every requested permission maps to TRUE, in input order.
        LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity);
        for (String str : permissions) {
            ((Map) linkedHashMap).put(str, Boolean.TRUE);
        }
        return new ActionDispatcher(0, (Object) linkedHashMap);
    }

    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        boolean z;
        Map map = EmptyPermissionMap.EMPTY;
        // A result code other than -1 (RESULT_OK), or a null Intent, yields an empty map.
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
            // A grant result of 0 (PERMISSION_GRANTED) maps to true; anything else maps to false.
            if (i2 == 0) {
                z = true;
            } else {
                z = false;
            }
            arrayList.add(Boolean.valueOf(z));
        }
        ArrayList list = ArrayUtils.toList(stringArrayExtra);
        Iterator it = list.iterator();
        Iterator it2 = arrayList.iterator();
        ArrayList ts =
                new ArrayList(Math.min(CollectionUtils.sizeOf(list), CollectionUtils.sizeOf(arrayList)));
        // Names and results are paired by position up to the shorter array, so extra entries on
        // either side are dropped.
        while (it.hasNext() && it2.hasNext()) {
            ts.add(new PermissionPair(it.next(), it2.next()));
        }
        return MapUtils.toMap(ts);
    }
}

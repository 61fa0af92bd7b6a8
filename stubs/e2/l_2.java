// Stands in for Play-services' PackageManagerWrapper (not served): c(flags, package) = getPackageInfo.
package e2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class l_2 {
    private final Context context;

    public l_2(Context context) {
        this.context = context;
    }

    public PackageInfo c(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }
}

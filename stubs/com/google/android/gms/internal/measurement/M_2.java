// Stands in for Play's IGetInstallReferrerService (gms internal measurement, R8 name M_2; not served): the install
// referrer service interface app.tasks.TaskRunnable (kind 9) calls through its proxy u0_2.
package com.google.android.gms.internal.measurement;

public interface M_2 extends android.os.IInterface {
}

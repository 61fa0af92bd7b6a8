// Stands in for the IGetInstallReferrerService proxy (gms internal measurement, R8 name u0_2; not served) on the
// app.ipc.BinderProxy base, as app.tasks.TaskRunnable (kind 9) calls it.
package com.google.android.gms.internal.measurement;

import android.os.IBinder;
import app.ipc.BinderProxy;

public class u0_2 extends BinderProxy implements M_2 {
    public static final String DESCRIPTOR = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";

    public u0_2(IBinder remote) {
        super(remote, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}

// Stand-in for Play services measurement's phenotype flag (shrunk name; not served): the flag's name, and
// the Gservices debug switches, which without Play services are all off.
package com.google.android.gms.internal.measurement;

public class F_2 {
    public final String b;

    public F_2(String name) {
        this.b = name;
    }

    public static boolean d(String gservicesKey) {
        return false;
    }
}

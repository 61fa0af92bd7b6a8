// Stand-in for Play services measurement's phenotype flag-value supplier (shrunk name; not served): gives
// the current value of one flag.
package com.google.android.gms.internal.measurement;

public interface H_2 {
    Object j();
}

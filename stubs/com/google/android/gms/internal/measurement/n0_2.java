// Stand-in for Play-services measurement's shaded protobuf Internal (not served): only the UTF-8 charset the
// merged proto writer (app.holder.DispatchHolder kind 26) reads.
package com.google.android.gms.internal.measurement;

import java.nio.charset.Charset;

public final class n0_2 {
    public static final Charset a = Charset.forName("UTF-8");
}

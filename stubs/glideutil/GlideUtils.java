// Stand-in for Glide's Util (R8 renamed its members): the hex digits and shared hex buffer of sha256BytesToHex,
// and the real Util.getBitmapByteSize.
package glideutil;

import android.graphics.Bitmap;

import com.bumptech.glide.util.Util;

public final class GlideUtils {
    public static final char[] hexChars = "0123456789abcdef".toCharArray();
    public static final char[] hexBuffer = new char[64];

    private GlideUtils() {
    }

    public static int getBitmapByteSize(Bitmap bitmap) {
        return Util.getBitmapByteSize(bitmap);
    }
}

// Stand-in for Material's ViewUtils.RelativePadding under the shrunk name the R8-merged code uses
// (b start, c top, d end, e bottom).
package androidx.recyclerview.widget;

public class Z_2 {
    public int b;
    public int c;
    public int d;
    public int e;

    public Z_2(int start, int top, int end, int bottom) {
        this.b = start;
        this.c = top;
        this.d = end;
        this.e = bottom;
    }
}

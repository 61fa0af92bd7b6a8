// Stand-in for MPAndroidChart (JitPack only, not reachable here): what a chart shows at its
// highlighted point.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface IMarker {
    /** Called with the entry each time the chart highlights a point, before the marker is drawn. */
    void refreshContent(Entry e, Highlight highlight);
}

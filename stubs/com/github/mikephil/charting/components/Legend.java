// Stand-in for MPAndroidChart (JitPack only, not reachable here): the chart's legend; it keeps its
// settings only.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}

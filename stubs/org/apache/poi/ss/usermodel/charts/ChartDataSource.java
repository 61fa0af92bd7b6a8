// Stands in for POI's org.apache.poi.ss.usermodel.charts.ChartDataSource, which POI 5 (served) no longer has; its
// members as app.render.ModeHandler mode 11 (a literal data source) implements them.
package org.apache.poi.ss.usermodel.charts;

public interface ChartDataSource<T> {
    int getPointCount();

    T getPointAt(int index);

    boolean isReference();

    boolean isNumeric();

    String getFormulaString();
}

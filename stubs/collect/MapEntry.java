// Stand-in for an unidentified library's map entry (used only by app.util.AppUtils.mapEquals).
package collect;

public interface MapEntry {
    Object value();
}

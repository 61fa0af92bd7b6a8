package widget;

/** Told when the sign of the amount changes: 0 income (no "-"), 1 expense ("-"). */
public interface SignChangeListener {
    void onSignChanged(int value);
}

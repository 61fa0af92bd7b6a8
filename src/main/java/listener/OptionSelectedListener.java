package listener;

/** A settings dialog reports the option picked (0-based). */
public interface OptionSelectedListener {
    void onOptionSelected(int option);
}

package app.ui.toolbar;

/**
 * What the location export (TypedDelegate kind 22) tells the user once the file is written:
 * i shows the "exported" toast, r copies the file's path to the clipboard.
 */
public interface ExportFeedback {
    void i();

    void r(String text);
}

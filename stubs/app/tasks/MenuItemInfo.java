// Stands in for androidx.core FontsContractCompat.FontInfo as R8 flattened it (weight, italic).
package app.tasks;

public class MenuItemInfo {
    public int width;
    public boolean selected;
}

// Stands in for appcompat CascadingMenuPopup.CascadingMenuInfo (package-private): one showing submenu.
package menu;

public class MenuEntry {
    public final MenuItemRef item;

    public MenuEntry(MenuItemRef item) {
        this.item = item;
    }
}

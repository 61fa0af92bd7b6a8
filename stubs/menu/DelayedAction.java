// Stands in for appcompat CascadingMenuPopup's 200 ms hover runnable: closes the next submenu, then opens
// the hovered item's submenu.
package menu;

public class DelayedAction implements Runnable {
    private final Object owner;
    private final MenuEntry next;
    private final MenuCallback item;
    private final MenuItemRef menu;

    public DelayedAction(Object owner, MenuEntry next, MenuCallback item, MenuItemRef menu, int variant) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        if (next != null) {
            next.item.close(false);
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            menu.performItemAction(item, 4);
        }
    }
}

package listener;

/**
 * Told which item of a bar of pages was picked (index from 0). The ledger's bottom tab bar
 * (AccountsActivity.TabBar) hands each tab tap to DispatchHolder kind 19, which opens that page.
 */
public interface ItemActionListener {
    void navigateTo(int index);
}

/*
 * Shows the tail of a shared menu list in a RecyclerView, skipping its first 12 entries, so
 * adapter position p maps to menuItems index p + 12. Each row is inflated from one of two layouts
 * chosen by compact. Its views are cached in a MenuViewHolder, and its button gets a
 * ClickDispatcher. Binding resolves the entry's string and drawable, shows them on the button and
 * icon, and sets up blur for the row. MenuItemTouchCallback reorders the same list using the same
 * offset.
 */
package components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ClickDispatcher;
import app.util.AppUtils;

import com.example.simplecalculate.ui.menu.data.MenuData;


import java.util.List;

import resultcontract.ActionDispatcher;
import androidx.core.content.ContextCompat;

public final class MenuAdapter extends RecyclerView.Adapter {
    public ActionDispatcher menuHelper;

    public boolean compact;

    public List menuItems;

    /** The screen's toolbar listener; ClickDispatcher kind 15 reaches the MoreFunListFragment through it. */
    public MoreFunClickListener callback;

    @Override
    public final int getItemCount() {
        List list = this.menuItems;
        // A null list counts as empty. The result is clamped at 0, so 12 or fewer entries give no
        // rows, while 15 entries give 3.
        int size = list != null ? list.size() : 0;
        // The first 12 menu entries are not shown by this adapter
        return Math.max(0, size - 12);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuViewHolder menuViewHolder = (MenuViewHolder) holder;
        // The offset matches getItemCount: row 0 shows menuItems index 12.
        MenuData menuData = (MenuData) this.menuItems.get(position + 12);
        ActionDispatcher actionDispatcher = new ActionDispatcher(22, menuData);
        Context ctx = menuViewHolder.itemView.getContext();
        actionDispatcher.setMenuResource(ctx);
        String menuResource = ctx.getString(menuData.getResStringId());
        Context ctx2 = menuViewHolder.itemView.getContext();
        actionDispatcher.setMenuResource(ctx2);
        Drawable menuResource2 = ContextCompat.getDrawable(ctx2, menuData.getDrawableId());
        String menuResource3 = menuResource;
        // Falls back to an empty label if the lookup yields null.
        if (menuResource == null) {
            menuResource3 = "";
        }
        menuViewHolder.actionButton.setText(menuResource3);
        menuViewHolder.iconView.setImageDrawable(menuResource2);
        // Blur is set up on every bind, with the row's item view as the container for its
        // BlurView.
        AppUtils.enableBlur((ViewGroup) menuViewHolder.itemView, menuViewHolder.blurView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        View root;
        // compact picks one of two row layouts. Both must contain the four view ids looked up
        // below.
        if (this.compact) root = from.inflate(2131493057, parent, false);
        else root = from.inflate(2131493056, parent, false);
        MenuViewHolder menuViewHolder = new MenuViewHolder(root);
        menuViewHolder.rootView = root;
        menuViewHolder.actionButton = root.findViewById(2131297502);
        menuViewHolder.highlightView = root.findViewById(2131297504);
        menuViewHolder.iconView = root.findViewById(2131297503);
        menuViewHolder.blurView = root.findViewById(2131297501);
        // The listener is attached once per holder rather than on each bind, and it is given both
        // this adapter and the holder.
        menuViewHolder.actionButton.setOnClickListener(new ClickDispatcher(this, 15, menuViewHolder));
        return menuViewHolder;
    }
}

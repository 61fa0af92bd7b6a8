/*
 * Keeps the bottom bar and drawer of AccountsActivity in step with the current navigation
 * destination. The bottom bar is shown only on four destination ids and hidden on every other
 * destination. The drawer is turned on for one of those ids and off for another, while all other
 * destinations leave the drawer as it was.
 */
package com.example.simplecalculate.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class AccountsNavListener implements NavController.OnDestinationChangedListener {
    /**
     * 账户界面
     */
    public final AccountsActivity activity;

    /**
     * 创建导航目的地更改的回调
     *
     * @param activity 账户界面
     */
    public AccountsNavListener(AccountsActivity activity) {
        this.activity = activity;
    }

    /**
     * 执行回调
     *
     * @param controller 控制器
     * @param destination 目的地
     * @param arguments 参数
     */
    @Override
    public final void onDestinationChanged(@NonNull NavController controller, @NonNull NavDestination destination, @Nullable Bundle arguments) {
        if (destination.getId() != 2131297585 && destination.getId() != 2131297588 && destination.getId() != 2131297590
                && destination.getId() != 2131297582) {
            activity.bottomBar.setVisibility(View.GONE);
        } else {
            activity.bottomBar.setVisibility(View.VISIBLE);
        }
        // Only these two destinations change the drawer state; moving between any others keeps the
        // last setting.
        if (destination.getId() == 2131297585) {
            activity.drawerHelper.setDrawerEnabled(true);
        }
        if (destination.getId() == 2131297588) {
            activity.drawerHelper.setDrawerEnabled(false);
        }
    }
}

/*
 * Hosts a Navigation-component page for the financial screens and opens the page the launching
 * intent asks for. onCreate sets up edge-to-edge drawing, the portrait lock and the status bar
 * icons, then inflates the layout. onConfigurationChanged copies the system light or dark setting
 * into the local night mode and rebuilds the activity. onResume navigates from the intent's
 * "fragmentId" extra and then blanks that extra.
 */
package com.example.simplecalculate.ui.financial;

import static androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO;
import static androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.example.simplecalculate.R;
import com.example.simplecalculate.base.BaseActivity;

import timber.log.Timber;
import util.ViewUtils;

public class FinancialActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//禁止横竖屏切换
        // 浅色模式下使用深色状态栏图标
        if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
            // OR-ing into the current flags keeps any flags already set and only adds the light
            // status bar one.
            getWindow().getDecorView().setSystemUiVisibility(
                    getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(2131492907);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the night bits of uiMode are compared; an undefined value matches neither case and
        // leaves the local mode as it was, but the activity is still recreated.
        switch (newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_NO:
                // "Night mode is not active, we're using the light theme"
                getDelegate().setLocalNightMode(MODE_NIGHT_NO);
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                //"Night mode is active, we're using dark theme"
                getDelegate().setLocalNightMode(MODE_NIGHT_YES);
                break;
        }
        recreate();
    }

    @Override
    public void onResume(){
        super.onResume();
        try {
            // Runs on every resume; after the first the intent's "fragmentId" is emptied, so no page is stacked again.
            NavController navController = Navigation.findNavController(this, R.id.financialFragment);
            Bundle args = getIntent().getExtras();
            if (args != null) {
                String mFragmentId = args.getString("fragmentId");
                if (!ViewUtils.isAnyEmpty(new String[]{mFragmentId})) {
                    // A non-numeric "fragmentId", e.g. "abc", throws NumberFormatException, which
                    // the catch below logs instead of crashing.
                    navController.navigate(Integer.parseInt(mFragmentId));
                }
            } else {
                // After the first resume the extras are never null because of the putExtra below,
                // so this default page opens only when the activity started with no extras at all.
                navController.navigate(R.id.allFinancialFragment);
            }
        }catch (Exception e){
            e.printStackTrace();
            Timber.e("跳转更多功能列表出现异常了", new Object[0]);
        }
        getIntent().putExtra("fragmentId", ""); // navigate once: a later resume finds no page to open
    }

}

/*
 * Hosts the weight screen in an edge-to-edge, portrait-only window, with dark status-bar icons
 * when the system is in light mode. On a configuration change it sets the local night mode to
 * match the new uiMode and then recreates the activity, so the UI is rebuilt for that mode. The
 * activity is recreated on every change that reaches onConfigurationChanged, including ones that
 * do not involve night mode.
 */
package com.example.simplecalculate.ui.weight;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.example.simplecalculate.R;
import com.example.simplecalculate.base.BaseActivity;
import androidx.activity.EdgeToEdge;

public class WeightActivity extends BaseActivity {
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// Edge-to-edge is enabled before super.onCreate and setContentView, so the window is
		// configured before any content is laid out.
		EdgeToEdge.enable(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_weight);
		// Locks the screen to portrait after the content view has been set.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// 浅色模式下状态栏使用深色图标
		if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
				== Configuration.UI_MODE_NIGHT_NO) {
			// This adds the light status bar flag to the existing system UI flags. In night mode
			// nothing is set, so the default icons stay.
			getWindow().getDecorView().setSystemUiVisibility(
					getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
    }

	@Override
	public final void onConfigurationChanged(Configuration configuration) {
		super.onConfigurationChanged(configuration);

		// 跟随系统切换夜间模式
		switch (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK)
		{
			// An undefined night mode falls through to default: night mode is left unchanged, but
			// the activity is still recreated.
			case Configuration.UI_MODE_NIGHT_YES: {
				getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
				break;
			}
			case Configuration.UI_MODE_NIGHT_NO: {
				getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
				break;
			}
			default:
				break;
		}

		// Rebuilds the activity so its views are inflated again under the current configuration.
		recreate();
	}
}

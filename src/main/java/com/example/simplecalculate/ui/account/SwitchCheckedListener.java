/*
 * Reacts to switch toggles on three screens, with kind choosing how target is cast. Kind 0 is a
 * ConfigFragment's forget-password switch, 1 a ThemeActivity's follow-system theme switch, and any
 * other value a UnitPickerFragment's icon set. A target whose type doesn't match its kind fails
 * with ClassCastException.
 */
package com.example.simplecalculate.ui.account;

import timber.log.Timber;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Vibrator;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import app.util.AppUtils;
import com.example.simplecalculate.data.ConfigData;
import com.example.simplecalculate.ui.activity.ThemeActivity;
import app.calc.temperature.UnitPickerFragment;

/**
 * 开关变化监听器
 */
public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
	public final int kind;
	public final Object target;

	public SwitchCheckedListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		int kind = this.kind;
		Object target = this.target;
		switch (kind) {
			case 0:
				{
					ConfigFragment fragment = (ConfigFragment) target;
					int themeCustomColor = fragment.themeColor;
					SwitchCompat switchCompat = fragment.switchButton;
					// The track tint follows fragment.switchButton's own checked state, not the
					// isChecked argument.
					if (switchCompat.isChecked()) {
						StateListDrawable stateListDrawable = (StateListDrawable) switchCompat.getTrackDrawable();
						GradientDrawable gradientDrawable = (GradientDrawable) stateListDrawable.getCurrent();
						gradientDrawable.setColor(themeCustomColor);
					}
					ConfigData config = (ConfigData) fragment.viewModel.getConfigLiveData().getValue();
					// The flag is written into the shared ConfigData in place, so no LiveData
					// observer is notified.
					config.setForgetPwdEnable(isChecked);
					// Only turning the switch off shows a toast and vibrates for 100 ms.
					if (!isChecked) {
						Toast.makeText(fragment.requireContext().getApplicationContext(), fragment.requireContext().getString(2131886188), Toast.LENGTH_SHORT).show();
						Vibrator vibrator = (Vibrator) fragment.requireActivity().getSystemService("vibrator");
						if (vibrator != null) {
							vibrator.vibrate(100L);
						}
					}
					break;
				}
			case 1: {
				ThemeActivity activity = (ThemeActivity) target;
				int defaultValue = ThemeActivity.DEFAULT_VALUE;
				Object[] objArr = new Object[1];
				objArr[0] = Boolean.valueOf(isChecked);
				Timber.d("填充主题控制开关%s", objArr);
				if (isChecked) {
					int autoThemeColor = AppUtils.resolveColor(activity.themeType, activity.customColor, activity);
					// A result of 0 from resolveColor is treated as no color, and a fixed color
					// resource is used instead.
					if (autoThemeColor == 0) {
						autoThemeColor = activity.getColor(2131099717);
					}
					ThemeActivity.tintCheckBox(activity.followSystemBox, autoThemeColor);
					activity.followSystemBox.setTextColor(activity.getColor(2131099784));
				}
				// The night box is shown only while the switch is on, and autoColorEnabled mirrors
				// the switch.
				activity.nightBox.setVisibility(isChecked ? View.VISIBLE : View.GONE);
				activity.autoColorEnabled = isChecked;
				break;
			}
			default: {
				UnitPickerFragment unitPickerFragment = (UnitPickerFragment) target;
				// The list is rebuilt with six icon ids in a fixed order, and the entries at
				// positions 3 and 5 (from 0) are the same in both states. The adapter is then
				// notified so the rows redraw with the new ids.
				unitPickerFragment.iconIds.clear();
				unitPickerFragment.iconIds.add(Integer.valueOf(isChecked ? 2131231209 : 2131231210));
				unitPickerFragment.iconIds.add(Integer.valueOf(isChecked ? 2131231196 : 2131231197));
				unitPickerFragment.iconIds.add(Integer.valueOf(isChecked ? 2131231199 : 2131231200));
				unitPickerFragment.iconIds.add(Integer.valueOf(2131231202));
				unitPickerFragment.iconIds.add(Integer.valueOf(isChecked ? 2131231204 : 2131231205));
				unitPickerFragment.iconIds.add(Integer.valueOf(2131231194));
				unitPickerFragment.unitAdapter.notifyDataSetChanged();
				unitPickerFragment.defaultFlag = isChecked;
				break;
			}
		}
	}
}

/*
 * Copies a calculator-settings switch into a static AppSettings field chosen by checkedFlag (0
 * defaultHistory, 1 dragEnabled, any other moveToTop). Each branch also calls the fragment's
 * applyColor with its current color, so colors are applied again after every toggle.
 */
package com.example.simplecalculate.ui.setting;

import android.widget.CompoundButton;

import com.example.simplecalculate.data.AppSettings;

//开关状态改变监听器
public final class SettingCalculateCheckedListener implements CompoundButton.OnCheckedChangeListener{
        /**
         * The flag picks the setting to write: 0 writes defaultHistory, 1 writes dragEnabled, and
         * any other value writes moveToTop.
         */
        public final int checkedFlag;

        public SettingCalculateCheckedListener(SettingCalculateFragment fragment,final int flag) {
            this.checkedFlag = flag;
            this.fragment = fragment;
        }

        /**
         * Its color field is passed back to its own applyColor on every change.
         */
        public final SettingCalculateFragment fragment;

        @Override
        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (checkedFlag) {
                case 0:
                    AppSettings.defaultHistory = isChecked;

                    // In this branch the setting is written before the colors are applied; in the
                    // other two branches it is written after.
                    fragment.applyColor(fragment.color);
                    break;
                case 1:
                    fragment.applyColor(fragment.color);

                    AppSettings.dragEnabled = isChecked;
                    break;
                default:
                    fragment.applyColor(fragment.color);

                    AppSettings.moveToTop = isChecked;
                    break;
            }
        }
    }

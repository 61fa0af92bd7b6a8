/*
 * Copies a key-feedback switch into a static AppSettings field chosen by checkedFlag: 0 keySound,
 * 1 pressEffect, 2 tapSound, 3 vibrate, any other value clickVibrate. Each branch also calls the
 * fragment's applyColor with its accentColor. Flags 0, 1 and the default write the setting first,
 * and flags 2 and 3 apply the color first.
 */
package com.example.simplecalculate.ui.setting;

import android.widget.CompoundButton;

import com.example.simplecalculate.data.AppSettings;

//开关状态改变监听器
public final class SettingKeyVoiceCheckedListener implements CompoundButton.OnCheckedChangeListener{
        public final int checkedFlag;

        public SettingKeyVoiceCheckedListener(SettingKeyVoiceFragment fragment, int flag) {
            this.checkedFlag = flag;
            this.fragment = fragment;
        }

        /**
         * Its accentColor field is passed back to its own applyColor on every toggle.
         */
        public final SettingKeyVoiceFragment fragment;

        @Override
        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (checkedFlag) {
                case 0:
                    AppSettings.keySound = isChecked;

                    fragment.applyColor(fragment.accentColor);

                    break;
                case 1:
                    AppSettings.pressEffect = isChecked;

                    fragment.applyColor(fragment.accentColor);
                    break;
                case 2:
                    fragment.applyColor(fragment.accentColor);

                    AppSettings.tapSound = isChecked;
                    break;
                case 3:
                    fragment.applyColor(fragment.accentColor);

                    AppSettings.vibrate = isChecked;
                    break;
                default: {
                    AppSettings.clickVibrate = isChecked;

                    fragment.applyColor(fragment.accentColor);
                }
            }
        }
    }

/*
 * Responds to font-size slider moves. It clamps the progress into fragment.fontSize, posts a
 * FontButtonUpdater for the preset, custom and recover buttons to the main looper, and posts a
 * FontSizeRunnable to the size label. Only onProgressChanged does any work. parentView must
 * contain all eleven font button ids, which are looked up again on every change.
 */
package com.example.simplecalculate.ui.setting;

import runnables.FontSizeRunnable;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

import com.example.simplecalculate.R;

//滑动条位置监听器
public final class SettingFontSeekListener implements SeekBar.OnSeekBarChangeListener {
        public final SettingFontFragment fragment;
        /**
         * The root view searched for the font buttons on each progress change.
         */
        public final View parentView;

        public SettingFontSeekListener(final SettingFontFragment fragment, final View cacheView) {
            this.fragment = fragment;
            this.parentView = cacheView;
        }

        @Override
        public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            //设置字体大小在正常范围内
            //字体大小范围是24~52
            fragment.fontSize = Math.max(24,Math.min(progress,52));

            // fromUser is not checked, so a setProgress call from code also runs this whole
            // update.
            Button normalSize1 = parentView.findViewById(R.id.setting_font_normal_size_1);
            Button normalSize2 = parentView.findViewById(R.id.setting_font_normal_size_2);
            Button normalSize3 = parentView.findViewById(R.id.setting_font_normal_size_3);
            Button bigSize1 = parentView.findViewById(R.id.setting_font_big_size_1);
            Button bigSize2 = parentView.findViewById(R.id.setting_font_big_size_2);
            Button bigSize3 = parentView.findViewById(R.id.setting_font_big_size_3);
            Button verySize1 = parentView.findViewById(R.id.setting_font_very_size_1);
            Button verySize2 = parentView.findViewById(R.id.setting_font_very_size_2);
            Button verySize3 = parentView.findViewById(R.id.setting_font_very_size_3);
            Button custom = parentView.findViewById(R.id.setting_font_custom_size);
            Button recover = parentView.findViewById(R.id.setting_font_recover);

            //修改字体
            FontButtonUpdater updater = new FontButtonUpdater(
                    fragment, progress, custom, verySize1, verySize2, verySize3,
                    bigSize1, bigSize2, bigSize3, normalSize1, normalSize2, normalSize3, recover);

            //进行修改
            new Handler(Looper.getMainLooper()).post(updater);

            //设置字体大小
            fragment.sizeLabel.post(new FontSizeRunnable(progress, 1, this));
        }

        /**
         * Touch start and stop need no handling, because every update happens per progress change.
         */
        @Override
        public final void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public final void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

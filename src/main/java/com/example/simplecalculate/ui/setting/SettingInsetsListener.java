/*
 * Sizes a spacer view from the system-bar insets when they are dispatched to the view this
 * listener is attached to. Flag 2 passes the bottom inset to applyBottomPadding, and every other
 * flag passes the top inset to applyInsetsToPadding. Because the listener returns consumed insets,
 * the children of that view receive no system-bar insets through this dispatch.
 */
package com.example.simplecalculate.ui.setting;

import util.ViewUtils;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import android.view.View;

//按窗口内边距设置占位视图的大小
    public final class SettingInsetsListener implements OnApplyWindowInsetsListener{
        /**
         * Despite its name, this view gets bottom padding when the flag is 2.
         */
        public final View topSpaceView;
        public final int insetsFlag;

        /**
         * Takes the flag first and the view second, the reverse of the field order.
         */
        public SettingInsetsListener(final int flag,View view) {
            this.topSpaceView = view;
            this.insetsFlag = flag;
        }

        @Override
        public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
            // Flags 0 and 1 and any value other than 2 all apply the same top padding. Every
            // branch returns WindowInsetsCompat.CONSUMED rather than the incoming insets.
            switch (insetsFlag) {
                case 0: {
                    //设置占位视图的高度
                    ViewUtils.applyInsetsToPadding(insets.getInsets(WindowInsetsCompat.Type.systemBars()).top, topSpaceView);

                    return WindowInsetsCompat.CONSUMED;
                }

                case 1: {
                    ViewUtils.applyInsetsToPadding(insets.getInsets(WindowInsetsCompat.Type.systemBars()).top, topSpaceView);

                    return WindowInsetsCompat.CONSUMED;
                }

                case 2: {
                    //按底部内边距设置
                    ViewUtils.applyBottomPadding(insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom, topSpaceView);

                    return WindowInsetsCompat.CONSUMED;
                }

                default: {
                    ViewUtils.applyInsetsToPadding(insets.getInsets(WindowInsetsCompat.Type.systemBars()).top, topSpaceView);

                    return WindowInsetsCompat.CONSUMED;
                }
            }
        }
    }

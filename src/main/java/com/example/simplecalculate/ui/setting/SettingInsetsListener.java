package com.example.simplecalculate.ui.setting;

import util.ViewUtils;

import P.t0;
import P.v_2;

import android.view.View;

//按窗口内边距设置占位视图的大小
    public final class SettingInsetsListener implements v_2{
        /**
         * With flag 2 this view gets bottom padding instead of top padding.
         */
        public final View topSpaceView;
        public final int insetsFlag;

        public SettingInsetsListener(final int flag,View view) {
            this.topSpaceView = view;
            this.insetsFlag = flag;
        }

        @Override
        public final t0 q(View v, t0 insets) {
            // Flags 0 and 1 and any value other than 2 all apply the same top padding. Every
            // branch returns t0.b rather than the incoming insets.
            switch (insetsFlag) {
                case 0: {
                    //设置占位视图的高度
                    ViewUtils.applyInsetsToPadding(insets.a.f(16).b, topSpaceView);

                    return t0.b;
                }

                case 1: {
                    ViewUtils.applyInsetsToPadding(insets.a.f(16).b, topSpaceView);

                    return t0.b;
                }

                case 2: {
                    //按底部内边距设置
                    ViewUtils.applyBottomPadding(insets.a.f(16).d, topSpaceView);

                    return t0.b;
                }

                default: {
                    ViewUtils.applyInsetsToPadding(insets.a.f(16).b, topSpaceView);

                    return t0.b;
                }
            }
        }
    }

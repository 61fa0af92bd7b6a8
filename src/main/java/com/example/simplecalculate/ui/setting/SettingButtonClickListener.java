/*
 * A single click listener class serves several settings screens: flag picks the behavior, and
 * fragment and params are cast to different types for each flag. Flags 0 and 2 report the chosen
 * index to an OptionSelectedListener and mark only that button as selected. Flag 1 applies a
 * display choice through a SettingDisplayDialogHolder and dismisses its dialog. Any other flag
 * runs a DataQueryTask on a weight record in the background and dismisses an AlertDialog. The
 * objects passed in must match the flag, or the casts in onClick throw ClassCastException.
 */
package com.example.simplecalculate.ui.setting;

import weight.WeightCallback;

import util.ViewUtils;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;


import com.example.simplecalculate.R;
import com.example.simplecalculate.data.DataQueryTask;
import com.example.simplecalculate.ui.activity.MainActivity;
import com.example.simplecalculate.ui.weight.WeightChartFragment;

import bmi.WeightDao;
import bmi.BmiRecord;
import weight.WeightRepository;

import listener.OptionSelectedListener;
import androidx.appcompat.app.AlertDialog;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class SettingButtonClickListener implements View.OnClickListener{
        /**
         * Position of the clicked option in the button array; in the weight-record path it is the
         * index into the fragment's records list.
         */
        public final int checkFlag;
        /**
         * Declared as Object because its real type depends on flag: an OptionSelectedListener, a
         * SettingDisplayDialogHolder or a WeightChartFragment.
         */
        public final Object fragment;
        public final Object params;
        public final int flag;

        /**
         * @param flag 0、2：选项回调，1：显示设置对话框，其他：删除体重记录
         * @param checkFlag 按钮索引
         * @param params 按钮数组或对话框
         * @param fragment 处理点击的对象
         */
        public SettingButtonClickListener(final Object fragment, final int checkFlag,final Object params,final int flag) {
            this.flag = flag;
            this.checkFlag = checkFlag;
            this.fragment = fragment;
            this.params = params;
        }

        @Override
        public final void onClick(View v) {
            switch (flag) {
                case 0: {
                    //修改按钮外观和是否变化
                    OptionSelectedListener choice = (OptionSelectedListener) fragment;
                    Button[] buttons = (Button[]) params;

                    // The listener is told the new index before the buttons are restyled.
                    choice.onOptionSelected(checkFlag);
                    // Only the button at checkFlag ends up selected and all others are cleared; if
                    // checkFlag is outside the array, no button is selected.
                    for (int index = 0; index < buttons.length; index++) {
                        buttons[index].setSelected(index == checkFlag);
                    }
                    break;
                }
                case 1: {
                    //保存选择（通过标志区分选择类型）
                    Button[] buttons = (Button[]) params;

                    // The action picks the display setting: 0 is height, 1 is color, 2 is style,
                    // and any other value is theme.
                    final int action = ((SettingDisplayDialogHolder) fragment).action;
                    final Dialog dialog = ((SettingDisplayDialogHolder) fragment).dialog;
                    SettingDisplayFragment displayFragment = ((SettingDisplayDialogHolder) fragment).fragment;

                    switch (action) {
                        case 0: {
                            displayFragment.heightIndex = checkFlag;

                            // The enabled flag is true only when the first height option (index 0)
                            // is chosen.
                            displayFragment.enabled = checkFlag == 0;

                            // Shows the entry at checkFlag from the given string array in the
                            // matching label.
                            displayFragment.setTextFromArray(displayFragment.heightText,checkFlag,R.array.array_setting_subtitle_items);

                            dialog.dismiss();
                            break;
                        }
                        case 1: {
                            // The color choice is saved through ViewUtils, and then the activity
                            // is replaced. This is the only action that persists its value here
                            // and restarts the screen.
                            displayFragment.colorIndex = checkFlag;

                            displayFragment.setTextFromArray(displayFragment.sizeText,checkFlag,R.array.array_setting_font_size_items);

                            //保存
                            ViewUtils.saveColorIndex(displayFragment.requireContext(), displayFragment.colorIndex);

                            dialog.dismiss();

                            //跳转到MainActivity
                            Intent intent = new Intent(displayFragment.requireContext(), MainActivity.class);
                            // The hosting activity is finished and a fresh MainActivity is
                            // started, so the new screens are built after the color index has been
                            // saved.
                            displayFragment.requireActivity().finish();
                            displayFragment.startActivity(intent);

                            break;
                        }
                        case 2: {
                            displayFragment.styleIndex = checkFlag;

                            displayFragment.setTextFromArray(displayFragment.styleText,checkFlag,R.array.array_setting_ui_items);

                            dialog.dismiss();
                            break;
                        }
                        default:{
                            displayFragment.themeIndex = checkFlag;

                            displayFragment.setTextFromArray(displayFragment.themeText,checkFlag,R.array.array_setting_theme_items);

                            dialog.dismiss();
                        }
                    }

                    // Runs after the dialog is dismissed, and for the color action also after the
                    // activity has been asked to finish.
                    for(int i = 0; i < buttons.length; i++){
                        buttons[i].setSelected(i == checkFlag);
                    }

                    break;
                }
                case 2: {
                    //修改按钮外观和是否变化
                    OptionSelectedListener choice = (OptionSelectedListener) fragment;
                    Button[] buttons = (Button[]) params;

                    choice.onOptionSelected(checkFlag);
                    for(int i = 0; i < buttons.length; i++){
                        buttons[i].setSelected(i == checkFlag);
                    }

                    break;
                }
                default: {
                    WeightChartFragment infoFragment = (WeightChartFragment) fragment;
                    AlertDialog dialog = (AlertDialog) params;
                    WeightRepository repository = infoFragment.repository;
                    // checkFlag indexes the chart fragment's records list; an index out of range
                    // throws before any background work starts.
                    BmiRecord record = (BmiRecord) infoFragment.records.get(checkFlag);
                    WeightDao dao = (WeightDao) repository.dao;
                    // The task is built on the DAO from the fragment's repository, with mode 6 and
                    // the chosen record.
                    DataQueryTask task = new DataQueryTask(dao, 6, record);
                    //在后台线程执行并回调到图表页面
                    Completable.fromCallable(task).subscribeOn(Schedulers.io()).subscribe(new WeightCallback(infoFragment, 0));

                    // The dialog is closed at once, without waiting for the background task to
                    // finish.
                    dialog.dismiss();
                    break;
                }
            }
        }
    }

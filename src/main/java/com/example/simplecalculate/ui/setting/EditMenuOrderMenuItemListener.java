/*
 * Handles clicks on the toolbar menu of the edit-menu-order settings screen. Only the refresh item
 * does anything: it builds a confirmation dialog from an inflated layout, colors the OK button
 * with the fragment's color, and shows the dialog at five sixths of the screen width. Cancel gets
 * a DialogDismissListener, and OK gets a ClickDispatcher bound to the fragment and the dialog, so
 * the confirmed action runs through the fragment.
 */
package com.example.simplecalculate.ui.setting;

import util.ViewUtils;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import app.adapter.ClickDispatcher;


import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.account.DialogDismissListener;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.app.AlertDialog;

//菜单项点击监听器
public final class EditMenuOrderMenuItemListener implements Toolbar.OnMenuItemClickListener {
    /**
     * Supplies the context, strings and accent color for the dialog, and is handed to the
     * ClickDispatcher behind the OK button.
     */
    public final EditMenuOrderFragment fragment;

    public EditMenuOrderMenuItemListener(EditMenuOrderFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()){
            case R.id.setting_edit_menu_order_menu_refresh_button:
                //刷新按钮
                //弹出刷新确认对话框
                LayoutInflater inflater = LayoutInflater.from(fragment.requireContext());
                // Inflated without a parent because the dialog, not a view hierarchy, hosts this
                // layout through setView.
                View dialogView = inflater.inflate(R.layout.setting_refresh_functions_panel,null);
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(fragment.requireContext(),R.style.WindowStyle);
                dialogBuilder.setView(dialogView);

                // The dialog is created before the button listeners are attached so that both
                // listeners can hold a reference to it.
                AlertDialog dialog = dialogBuilder.create();

                //找到对话框中的控件
                TextView title = dialogView.findViewById(R.id.setting_refresh_functions_title);
                TextView content = dialogView.findViewById(R.id.setting_refresh_functions_content);
                Button cancelButton = dialogView.findViewById(R.id.setting_refresh_functions_cancel_button);
                Button okButton = dialogView.findViewById(R.id.setting_refresh_functions_ok_button);

                //设置确认按钮的颜色
                okButton.setTextColor(fragment.color);

                // The title and content reuse the clear-data strings from the about screen.
                title.setText(fragment.getString(R.string.about_this_app_clear_data_title));
                content.setText(R.string.about_this_app_clear_data_content);
                cancelButton.setText(fragment.getString(R.string.cancel));
                okButton.setText(fragment.getString(R.string.ok));

                //取消按钮的点击处理
                cancelButton.setOnClickListener(new DialogDismissListener(dialog, 7));

                //确定按钮的点击处理
                okButton.setOnClickListener(new ClickDispatcher(fragment, 26, dialog));

                // Background and size are set after show(), so they act on the window as it is
                // displayed.
                dialog.show();
                Window dialogWindow = dialog.getWindow();
                //低版本系统设置对话框背景
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.S){
                    // Below Android 12 (S) the window gets this drawable as its background; on S
                    // and later the default background is kept.
                    dialogWindow.setBackgroundDrawableResource(R.drawable.about_this_app_dialog_background);
                }

                // The width divides before it multiplies, so it rounds down: for a 1000 px screen,
                // 1000/6 = 166 and 166*5 = 830, not 833.
                dialogWindow.setLayout(ViewUtils.getScreenWidth(fragment.requireContext())/6*5, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.setCancelable(true);
                break;
        }
        // Returns true for every item id, so the click is always reported as handled, even for ids
        // with no case.
        return true;
    }
}

/*
 * Handles clicks for a MoreFunListFragment, with the behaviour chosen by the option given at
 * construction. Option 0 finishes the hosting activity. Any other value opens a small Material
 * dialog placed relative to the clicked view's screen position. The dialog keeps three buttons,
 * each wired to a MoreFunDialogClickListener with option 0, 1 or 2, and each of those acts on the
 * fragment and then dismisses the dialog. Two further buttons in the layout are hidden.
 */
package components;

import util.ViewUtils;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;


import com.example.simplecalculate.ui.financial.MoreFunListFragment;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;


public final class MoreFunClickListener implements View.OnClickListener {
    /**
     * 0 closes the activity; every other value shows the dialog.
     */
    public final int option;
    public final MoreFunListFragment fragment;

    public MoreFunClickListener(MoreFunListFragment moreFunListFragment, int i) {
        this.option = i;
        this.fragment = moreFunListFragment;
    }

    @Override
    public final void onClick(View view) {
        MoreFunListFragment fragment = this.fragment;
        int i = this.option;

        switch(i) {
            case 0: {
                int code = MoreFunListFragment.CODE;
                fragment.requireActivity().finish();
                return;
            }
            default: {
                int code = MoreFunListFragment.CODE;
                View anchorView = view;
                fragment.getClass();
                int[] location = new int[2];
                // Only the vertical screen coordinate of the clicked view is kept, and it is used
                // to place the dialog's top edge.
                anchorView.getLocationOnScreen(location);
                int anchorY = location[1];

                // Any exception while building or placing the dialog is caught and printed,
                // including requireContext or requireActivity throwing for a detached fragment, so
                // the click does not crash.
                try {
                    View content = LayoutInflater.from(fragment.requireContext()).inflate(2131492975, null, false);
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext(), 2131951851);
                    builder.setView(content);
                    AlertDialog dialog = builder.create();
                    Button firstButton = (Button) content.findViewById(2131296951);
                    Button secondButton = (Button) content.findViewById(2131296952);
                    Button thirdButton = (Button) content.findViewById(2131296953);
                    Button fourthButton = (Button) content.findViewById(2131296954);
                    Button fifthButton = (Button) content.findViewById(2131296955);
                    // 8 is View.GONE, so these two buttons take no space in the dialog.
                    fourthButton.setVisibility(8);
                    fifthButton.setVisibility(8);
                    firstButton.setOnClickListener(new MoreFunDialogClickListener(fragment, dialog, 0));
                    secondButton.setOnClickListener(new MoreFunDialogClickListener(fragment, dialog, 1));
                    thirdButton.setOnClickListener(new MoreFunDialogClickListener(fragment, dialog, 2));
                    // Window size and placement are set after show(), on the window the shown
                    // dialog uses.
                    dialog.show();
                    Window dialogWindow = dialog.getWindow();
                    // Below API 31 an explicit background drawable is set on the window; from 31
                    // on, the theme's default is kept.
                    if (Build.VERSION.SDK_INT < 31) {
                        dialogWindow.setBackgroundDrawableResource(2131230860);
                    }
                    int screenWidth = ViewUtils.getScreenWidth(fragment.requireActivity());
                    // The width is half the screen, and -2 is WRAP_CONTENT for the height. On a
                    // 1080-pixel-wide screen the dialog is 540 pixels wide and x is set to 216.
                    dialogWindow.setLayout(screenWidth / 2, -2);
                    WindowManager.LayoutParams params = dialogWindow.getAttributes();
                    params.x = screenWidth / 5;
                    // Converts 16 dp to pixels with rounding. At density 2.0 this gives 32.5,
                    // truncated to 32, so y is 32 pixels past the anchor's top.
                    int offset = (int) (16.0f * fragment.requireContext().getResources().getDisplayMetrics().density + 0.5f);
                    params.y = offset + anchorY;
                    // 48 is Gravity.TOP, so y is measured from the top of the screen.
                    params.gravity = 48;
                    dialogWindow.setAttributes(params);
                    dialog.setCancelable(true);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    }
}

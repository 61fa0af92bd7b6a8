package listener;

import android.app.Activity;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.example.simplecalculate.data.ConfigData;
import com.example.simplecalculate.ui.account.ConfigFragment;
import com.example.simplecalculate.ui.account.PassWordFragment;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;

/**
 * Ledger callbacks by kind. 3 (ConfigFragment unit spinner): stores the chosen unit in ConfigData.
 * 4 (PassWordFragment "forgot PIN"): after the device credential was confirmed, drops the old PIN
 * and asks for a new one.
 */
public final class SpinnerListener implements OnSpinnerItemSelectedListener, ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object target;

    public SpinnerListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
        ConfigFragment fragment = (ConfigFragment) target;
        ((ConfigData) fragment.viewModel.getConfigLiveData().getValue()).setAccountUnit(position);
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        PassWordFragment fragment = (PassWordFragment) target;
        if (result != null && result.getResultCode() == Activity.RESULT_OK && fragment.isAdded()) {
            fragment.passwordData = null;
            fragment.passwordState = null;
            fragment.input.setLength(0);
            fragment.showSetPasswordDialog();
        }
    }
}

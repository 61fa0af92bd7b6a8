/*
 * Receives the stages of an export: the start and any failure are logged with the kind number, and
 * completion or failure is shown to the user as a toast.
 */
package callback;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.example.simplecalculate.R;

import export.ExcelExporter;
import timber.log.Timber;

/** Tells the user how an export ended (kind 18: the ledger export of ConfigFragment). */
public final class FragmentCallback implements ExcelExporter.ExportListener {
    public final int kind;
    public final Fragment fragment;

    public FragmentCallback(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        Timber.d("export %d started", kind);
    }

    @Override
    public void onCompleted(String filePath) {
        // The export can end after the fragment has detached, when getContext() returns null; the
        // toast is then skipped, so a completion goes unreported.
        if (fragment.getContext() != null) {
            Toast.makeText(fragment.getContext().getApplicationContext(),
                    fragment.getString(R.string.account_export_done, filePath), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onError(Exception e) {
        // Logging happens before the context check, so the failure is recorded even when no toast
        // can be shown.
        Timber.e(e, "export %d failed", kind);
        if (fragment.getContext() != null) {
            Toast.makeText(fragment.getContext().getApplicationContext(),
                    fragment.getString(R.string.account_export_failed), Toast.LENGTH_SHORT).show();
        }
    }
}

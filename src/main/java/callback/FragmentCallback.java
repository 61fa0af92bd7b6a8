package callback;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.example.simplecalculate.R;

import export.ExcelExporter;
import timber.log.Timber;

/** Tells the user how an export ended (kind 18: the ledger export of ConfigFragment; kind 16: the location export). */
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
        if (kind == 16 && fragment.getContext() != null) {
            // The location export: the file's path goes to the clipboard, as the message says.
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                    fragment.requireContext().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(android.content.ClipData.newPlainText("path", filePath));
            Toast.makeText(fragment.getContext().getApplicationContext(),
                    fragment.getString(R.string.location_export_done), Toast.LENGTH_LONG).show();
        } else if (fragment.getContext() != null) {
            Toast.makeText(fragment.getContext().getApplicationContext(),
                    fragment.getString(R.string.account_export_done, filePath), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onError(Exception e) {
        Timber.e(e, "export %d failed", kind);
        if (fragment.getContext() != null) {
            Toast.makeText(fragment.getContext().getApplicationContext(),
                    fragment.getString(R.string.account_export_failed), Toast.LENGTH_SHORT).show();
        }
    }
}

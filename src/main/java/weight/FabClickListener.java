package weight;

import android.view.View;

import adapter.RecordDialog;

import com.example.simplecalculate.ui.weight.WeightChartFragment;

/** The chart page's add button (kind 0): opens the dialog for a new weight and height. */
public final class FabClickListener implements View.OnClickListener {
    public final WeightChartFragment fragment;
    public final int kind;

    public FabClickListener(WeightChartFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.dialog = new RecordDialog(fragment);
        fragment.dialog.show();
    }
}

package weight;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import androidx.room.Room;

import bmi.WeightDao;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.weight.BmiDatabase;

import export.ExcelExporter;

/**
 * Gives the BMI screens the DAO of bmi_database.db, building the one shared database on first use. Made for a
 * fragment (the BMI toolbar's export, ListenerDispatcher kind 19) it also reports the .xls export to the user.
 */
public final class WeightRepository implements ExcelExporter.ExportListener {

    public final WeightDao dao;
    public Fragment fragment;

    public WeightRepository(Fragment fragment) {
        this(fragment.requireContext());
        this.fragment = fragment;
    }

    public WeightRepository(Context context) {
        if (BmiDatabase.instance == null) {
            synchronized (BmiDatabase.class) {
                if (BmiDatabase.instance == null) {
                    BmiDatabase.instance = Room.databaseBuilder(context.getApplicationContext(), BmiDatabase.class, "bmi_database.db").build();
                }
            }
        }
        dao = BmiDatabase.instance.bmiDao();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onCompleted(String filePath) {
        if (fragment != null && fragment.getContext() != null) {
            Toast.makeText(fragment.getContext().getApplicationContext(),
                    fragment.getString(R.string.weight_export_completed) + "\n" + filePath, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onError(Exception e) {
        if (fragment != null && fragment.getContext() != null) {
            Toast.makeText(fragment.getContext().getApplicationContext(), String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
        }
    }
}

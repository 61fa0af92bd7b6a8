package weight;

import android.content.Context;

import androidx.room.Room;

import bmi.WeightDao;

import com.example.simplecalculate.ui.weight.BmiDatabase;

/** Gives the BMI screens the DAO of bmi_database.db, building the one shared database on first use. */
public final class WeightRepository {

    public final WeightDao dao;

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
}

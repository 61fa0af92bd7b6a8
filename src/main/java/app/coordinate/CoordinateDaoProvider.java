package app.coordinate;

import android.content.Context;

import com.example.simplecalculate.ui.location.data.CoordinateDatabase;

//Provider of CoordinateDao which has the entity Coordinate
public final class CoordinateDaoProvider {

    public final CoordinateDao dao;

    public CoordinateDaoProvider(Context context) {

        //build the shared database only once
        if (CoordinateDatabase.instance == null)
            synchronized(CoordinateDatabase.class) {
                // Checked again inside the lock because another thread may have built it while
                // this one waited.
                if (CoordinateDatabase.instance == null)
                    CoordinateDatabase.instance = (CoordinateDatabase) b6.d_2.e(context.getApplicationContext(), "coordinate_database.db", CoordinateDatabase.class).b();
            }
        dao = CoordinateDatabase.instance.getCoordinateDao();
    }
}

/*
 * Gives each caller a CoordinateDao from a single process-wide Room database, which the first
 * provider builds lazily under a class lock.
 */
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
                // Checked again inside the lock so two threads that both saw null build only one
                // database.
                if (CoordinateDatabase.instance == null)
                    CoordinateDatabase.instance = (CoordinateDatabase) androidx.room.Room.databaseBuilder(context.getApplicationContext(), CoordinateDatabase.class, "coordinate_database.db").build();
            }
        // Every provider hands out the DAO of the same shared instance.
        dao = CoordinateDatabase.instance.getCoordinateDao();
    }
}

// Stands in for Play-services measurement's IMeasurementService (not served) as app.tasks.TaskRunnable (kind 12) asks
// it for the app instance id.
package app.measurement;

import android.os.RemoteException;

public interface MeasurementService {
    String getAppInstanceId(AppMetadata metadata) throws RemoteException;
}

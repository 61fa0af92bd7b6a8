/*
 * Component factory that reads the app instance, an Android Context and an event subscriber from
 * the container, then returns one process-wide ConnectorImpl. Creation is lazy and guarded by a
 * lock on ConnectorImpl.class with a second null check inside. Concurrent first calls therefore
 * build the connector only once, and every later call returns that same object whichever app asked
 * for it.
 */
package app.components;

import android.content.Context;
import android.os.Bundle;

import app.connector.ConnectorImpl;
import app.connector.EventExecutor;
import app.connector.EventHandler;
import app.core.AppInstance;
import app.events.Subscriber;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import app.runtime.EventBus;

import app.measurement.MeasurementClient;
import app.measurement.PickerDismissListener;

public final class InstanceProvider implements ComponentFactory {
	public static final InstanceProvider INSTANCE = new InstanceProvider();

	@Override
    public final Object create(ComponentContainer container) {
		AppInstance firebaseApp = (AppInstance) container.get(AppInstance.class);
		Context context = (Context) container.get(Context.class);
		Subscriber subscriber = (Subscriber) container.get(Subscriber.class);
		com.bumptech.glide.e_2.k(firebaseApp);
		com.bumptech.glide.e_2.k(context);
		com.bumptech.glide.e_2.k(subscriber);
		com.bumptech.glide.e_2.k(context.getApplicationContext());
		// The connector is created once and shared
		if (ConnectorImpl.instance == null) {
			synchronized (ConnectorImpl.class) {
				if (ConnectorImpl.instance == null) {
					// Options for the measurement client; the bundle stays empty unless the app is
					// the one named "[DEFAULT]".
					Bundle fcmBundle = new Bundle(1);
					firebaseApp.ensureActive();
					// ensureActive runs before the name is read. Only the "[DEFAULT]" app
					// subscribes the event handler on the bus and records its data-collection
					// default.
					if ("[DEFAULT]".equals(firebaseApp.name)) {
						((EventBus) subscriber).subscribe(EventExecutor.INSTANCE, EventHandler.INSTANCE);
						fcmBundle.putBoolean("dataCollectionDefaultEnabled", firebaseApp.isDataCollectionDefaultEnabled());
					}
					// The connector wraps the sdk of the measurement client that is obtained for
					// this context with the bundle built above.
					ConnectorImpl.instance = new ConnectorImpl(MeasurementClient.getInstance(context, new PickerDismissListener(0L, 0L, true, null, fcmBundle)).sdk);
				}
			}
		}

        return ConnectorImpl.instance;
    }
}

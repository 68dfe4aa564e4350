/*
 * Stand-in for the app runtime's ServiceHelper: it would manage a service in the foreground; this
 * app's service never goes there, so it only keeps the service.
 */
package anywheresoftware.b4a.objects;

import android.app.Service;

public class ServiceHelper {
	final Service service;

	public ServiceHelper(Service service) {
		this.service = service;
	}

	/** Nothing is shared among services here, so there is nothing to set up. */
	public static void init() {
	}
}

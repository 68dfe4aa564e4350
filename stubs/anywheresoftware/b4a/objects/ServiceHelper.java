/*
 * Stand-in for the app runtime's ServiceHelper: it would manage a service in the foreground; this
 * app's service never goes there, so it has nothing to do.
 */
package anywheresoftware.b4a.objects;

import android.app.Service;

public class ServiceHelper {
	public ServiceHelper(Service service) {
	}

	/** Nothing is shared among services here, so there is nothing to set up. */
	public static void init() {
	}
}

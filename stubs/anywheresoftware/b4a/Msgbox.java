/*
 * Stand-in for the app runtime's Msgbox: shows a modal dialog and runs the main thread's messages
 * until the dialog is answered, so the caller gets the answer on its next line.
 */
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

public class Msgbox {
	public static boolean isDismissing;
	private static AlertDialog open;

	/** Closes the modal dialog that is open, if any; its caller then gets the cancel answer. */
	public static void dismiss(boolean addToWaitingList) {
		if (open != null) {
			isDismissing = true;
			open.dismiss();
		}
	}

	/** Shows the dialog and returns result[0] once the dialog is gone. */
	public static int showAndWait(AlertDialog dialog, int[] result) {
		final boolean[] closed = {false};
		dialog.setOnDismissListener(d -> closed[0] = true);
		open = dialog;
		dialog.show();
		try {
			pump(() -> closed[0]);
		} finally {
			open = null;
		}
		return result[0];
	}

	/** Dispatches the main thread's messages, waiting for new ones, until done says so. */
	public static void pump(BooleanSupplier done) {
		try {
			MessageQueue queue = Looper.myQueue();
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			while (!done.getAsBoolean()) {
				Message msg = (Message) next.invoke(queue);
				if (msg == null)
					return;
				msg.getTarget().dispatchMessage(msg);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}

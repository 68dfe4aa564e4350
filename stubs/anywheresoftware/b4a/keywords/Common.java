/*
 * Stand-in for the app runtime's Common keywords: the constants, files, sizes, dialogs and
 * activity and service calls that this app's code uses.
 */
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Process;
import android.util.DisplayMetrics;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Random;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.collections.List;

public class Common {
	/** Set by BALayout.setDeviceScale. */
	public static float Density = 1;
	public static final Object Null = null;
	public static final String QUOTE = "\"";
	private static final Random random = new Random();

	public static class Colors {
		public static final int Transparent = 0;
	}

	public static class KeyCodes {
		public static final int KEYCODE_BACK = android.view.KeyEvent.KEYCODE_BACK;
	}

	public static class DialogResponse {
		public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
		public static final int CANCEL = DialogInterface.BUTTON_NEUTRAL;
		public static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
	}

	/** Files; the assets are named by the folder getDirAssets() gives. */
	public static class File {
		public static String getDirAssets() {
			return "AssetsDir";
		}

		public static String getDirRootExternal() {
			return Environment.getExternalStorageDirectory().getAbsolutePath();
		}

		public static boolean Exists(String dir, String fileName) {
			return new java.io.File(dir, fileName).exists();
		}

		public static boolean Delete(String dir, String fileName) {
			return new java.io.File(dir, fileName).delete();
		}

		public static String Combine(String dir, String fileName) {
			return new java.io.File(dir, fileName).toString();
		}

		public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
			try (InputStream in = dirSource.equals(getDirAssets()) ? BA.applicationContext.getAssets().open(fileSource)
					: new FileInputStream(new java.io.File(dirSource, fileSource));
					OutputStream out = new FileOutputStream(new java.io.File(dirTarget, fileTarget))) {
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) > 0;)
					out.write(buffer, 0, n);
			}
		}
	}

	public static class LayoutValues {
		private final DisplayMetrics metrics;

		LayoutValues(DisplayMetrics metrics) {
			this.metrics = metrics;
		}

		/** The screen's diagonal in inches. */
		public double getApproximateScreenSize() {
			return Math.hypot(metrics.widthPixels / metrics.xdpi, metrics.heightPixels / metrics.ydpi);
		}
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		return new LayoutValues(ba.context.getResources().getDisplayMetrics());
	}

	public static int DipToCurrent(int length) {
		return (int) (length * Density);
	}

	/** Percent of the activity's panel width. */
	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getWidth() * percent / 100);
	}

	/** Percent of the activity's panel height. */
	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getHeight() * percent / 100);
	}

	/** A random whole number from min to max, max excluded. */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static List ArrayToList(Object[] array) {
		List list = new List();
		list.Initialize();
		Collections.addAll(list.getObject(), array);
		return list;
	}

	/**
	 * Only an Intent works in this stub; the runtime's StartActivity also takes an activity module
	 * or its name.
	 */
	public static void StartActivity(BA ba, Object intent) {
		ba.context.startActivity((Intent) intent);
	}

	/** "" stops the calling module's own service. */
	public static void StopService(BA ba, String service) throws ClassNotFoundException {
		String name = service.length() == 0 ? ba.className : ba.context.getPackageName() + "." + service.toLowerCase(BA.cul);
		ba.context.stopService(new Intent(ba.context, Class.forName(name)));
	}

	public static void ExitApplication() {
		Process.killProcess(Process.myPid());
	}

	/** Runs the messages already waiting on the main thread, then returns. */
	public static void DoEvents() {
		final boolean[] reached = {false};
		BA.handler.post(() -> reached[0] = true);
		Msgbox.pump(() -> reached[0]);
	}

	/** A modal dialog; returns the DialogResponse of the button pressed, or CANCEL when it is dismissed. */
	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		final int[] result = {DialogResponse.CANCEL};
		DialogInterface.OnClickListener answer = (d, which) -> result[0] = which;
		AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message);
		if (positive.length() > 0)
			b.setPositiveButton(positive, answer);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, answer);
		if (negative.length() > 0)
			b.setNegativeButton(negative, answer);
		if (icon != null)
			b.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
		return Msgbox.showAndWait(b.create(), result);
	}

	/** A modal list; returns the index chosen, or DialogResponse.CANCEL when it is dismissed. */
	public static int InputList(List items, CharSequence title, int checkedItem, BA ba) {
		// checkedItem is ignored in this stub; the runtime's InputList preselects that index
		// unless it is -1.
		final int[] result = {DialogResponse.CANCEL};
		CharSequence[] entries = new CharSequence[items.getSize()];
		for (int i = 0; i < entries.length; i++)
			entries[i] = String.valueOf(items.Get(i));
		AlertDialog dialog = new AlertDialog.Builder(ba.context).setTitle(title)
				.setItems(entries, (d, which) -> result[0] = which).create();
		return Msgbox.showAndWait(dialog, result);
	}
}

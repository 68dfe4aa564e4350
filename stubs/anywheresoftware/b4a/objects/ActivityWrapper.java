/*
 * Stand-in for the app runtime's ActivityWrapper: the activity's panel as the code sees it, with
 * its layouts, views, menu items and end.
 */
package anywheresoftware.b4a.objects;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper {
	private final BA ba;

	public ActivityWrapper(BA ba, String eventName) {
		this.ba = ba;
	}

	/** Only a debugger shell calls this, and there is none here. */
	public void reinitializeForShell(BA ba, String eventName) {
	}

	/**
	 * Inflates res/layout/[name] into the panel and hands each view with an id to the activity's
	 * field _[id name], if there is one, with the id name as the view's event prefix.
	 */
	public void LoadLayout(String name, BA ba) throws Exception {
		Resources res = ba.context.getResources();
		int first = ba.vg.getChildCount();
		// Layouts come from Android layout resources in this stub, unlike B4A, whose LoadLayout
		// reads the layout files made in its designer.
		LayoutInflater.from(ba.context).inflate(res.getIdentifier(name.toLowerCase(BA.cul), "layout", ba.context.getPackageName()), ba.vg, true);
		for (int i = first; i < ba.vg.getChildCount(); i++) {
			View v = ba.vg.getChildAt(i);
			if (v.getId() == View.NO_ID)
				continue;
			String id = res.getResourceEntryName(v.getId()).toLowerCase(BA.cul);
			try {
				((ViewWrapper<?>) ba.activity.getClass().getField("_" + id).get(ba.activity)).innerInitialize(ba, id, v);
			} catch (NoSuchFieldException e) {
				// a view that the code does not name
			}
		}
	}

	public void AddView(View view, int left, int top, int width, int height) {
		ba.vg.addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	public void AddMenuItem(CharSequence title, String eventName) {
		((B4AActivity) ba.activity).addMenuItem(new B4AMenuItem(title.toString(), null, eventName, false));
	}

	public void Finish() {
		ba.activity.finish();
	}
}

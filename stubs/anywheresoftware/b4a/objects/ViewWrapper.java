/*
 * Stand-in for the app runtime's ViewWrapper: holds a view placed on a BALayout and moves or
 * sizes it there.
 */
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> {
	public static int lastId;
	protected T view;

	/** Takes the view that a layout made for this wrapper; eventName prefixes its events. */
	@SuppressWarnings("unchecked")
	public void innerInitialize(BA ba, String eventName, View view) {
		// The event name is ignored in this stub, so the view raises no click or long-click
		// events, unlike B4A's views.
		this.view = (T) view;
	}

	private BALayout.LayoutParams params() {
		view.requestLayout();
		return (BALayout.LayoutParams) view.getLayoutParams();
	}

	public void setLeft(int left) {
		params().left = left;
	}

	public void setTop(int top) {
		params().top = top;
	}

	public void setWidth(int width) {
		params().width = width;
	}

	public void setHeight(int height) {
		params().height = height;
	}
}

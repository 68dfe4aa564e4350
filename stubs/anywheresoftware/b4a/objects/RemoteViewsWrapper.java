/*
 * Stand-in for the app runtime's RemoteViewsWrapper: a home-screen widget's views. Clicks reach the
 * module's receiver as broadcasts, and HandleWidgetEvents turns the widget's broadcasts into events.
 */
package anywheresoftware.b4a.objects;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import anywheresoftware.b4a.BA;

public class RemoteViewsWrapper {
	private static final String VIEW = "b4a_widget_view";
	private Context context;
	private ComponentName receiver;
	private RemoteViews views;
	private String eventName;

	private static String clickAction(Context context) {
		return context.getPackageName() + ".WIDGET_CLICK";
	}

	private int id(String viewName) {
		return context.getResources().getIdentifier(viewName.toLowerCase(BA.cul), "id", context.getPackageName());
	}

	/** Each view of the layout with a [view]_click sub in ba's module sends a click to moduleName's receiver. */
	public static RemoteViewsWrapper createRemoteViews(BA ba, int layoutId, String moduleName, String eventName) {
		RemoteViewsWrapper w = new RemoteViewsWrapper();
		w.context = ba.context;
		String module = moduleName.toLowerCase(BA.cul);
		w.receiver = new ComponentName(w.context, w.context.getPackageName() + "." + module + "$" + module + "_BR");
		w.views = new RemoteViews(w.context.getPackageName(), layoutId);
		w.eventName = eventName.toLowerCase(BA.cul);
		for (String sub : ba.htSubs.keySet()) {
			if (!sub.endsWith("_click"))
				continue;
			String viewName = sub.substring(0, sub.length() - "_click".length());
			int id = w.id(viewName);
			if (id == 0)
				continue;
			Intent click = new Intent(clickAction(w.context)).setComponent(w.receiver).putExtra(VIEW, viewName);
			w.views.setOnClickPendingIntent(id, PendingIntent.getBroadcast(w.context, id, click,
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		}
		return w;
	}

	public void SetText(BA ba, String viewName, CharSequence text) {
		views.setTextViewText(id(viewName), text);
	}

	/** Pushes the views to every widget of the receiver. */
	public void UpdateWidget(BA ba) {
		AppWidgetManager manager = AppWidgetManager.getInstance(context);
		manager.updateAppWidget(manager.getAppWidgetIds(receiver), views);
	}

	/** Raises [view]_click, [eventName]_requestupdate or [eventName]_disabled; false for other intents. */
	public boolean HandleWidgetEvents(BA ba, Intent intent) {
		if (intent == null)
			return false;
		String action = intent.getAction();
		if (clickAction(ba.context).equals(action))
			ba.raiseEvent(this, intent.getStringExtra(VIEW) + "_click");
		else if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action))
			ba.raiseEvent(this, eventName + "_requestupdate");
		else if (AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(action))
			ba.raiseEvent(this, eventName + "_disabled");
		else
			return false;
		return true;
	}
}

/*
 * Drives one simulated launch end to end through Phone: it opens the launcher activity and prints
 * each quote row's text and the options-menu titles. It then binds a widget, runs the service
 * start that the update broadcast asked for, and prints the phrase label the widget shows.
 */
package com.dalvezo.seumadrugawidget.full;

import android.appwidget.AppWidgetManager;
import android.util.Pair;
import android.view.Menu;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The app's start on the phone (Robolectric): prints what the main screen and a home-screen widget show. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void start() throws Exception {
		main activity = Phone.open();
		ListView list = activity.findViewById(R.id.lstsons);
		System.out.println("== " + activity.getTitle() + ": quotes");
		for (int i = 0; i < list.getCount(); i++)
			System.out.println(((Pair<?, ?>) list.getItemAtPosition(i)).first);
		System.out.println("== options menu");
		Menu menu = Phone.menu(activity);
		for (int i = 0; i < menu.size(); i++)
			System.out.println(menu.getItem(i).getTitle());
		int widget = Phone.addWidget();
		// Passing null makes runService build and create the service, because none runs yet in
		// this fresh process.
		Phone.runService(null);
		// The shadow manager keeps the views last applied to that widget id, so the label reflects
		// what the service set.
		TextView phrase = Shadows.shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
				.getViewFor(widget).findViewById(R.id.lblfrase);
		System.out.println("== widget\n" + phrase.getText());
	}
}

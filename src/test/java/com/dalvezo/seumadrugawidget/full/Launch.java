package com.dalvezo.seumadrugawidget.full;

import android.util.Pair;
import android.view.Menu;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start on the phone (Robolectric): prints what the main screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void start() throws Exception {
		main activity = Phone.open();
		ListView list = activity._lstsons.getObject();
		System.out.println("== " + activity.getTitle() + ": quotes");
		for (int i = 0; i < list.getCount(); i++)
			System.out.println(((Pair<?, ?>) list.getItemAtPosition(i)).first);
		System.out.println("== options menu");
		Menu menu = Phone.menu(activity);
		for (int i = 0; i < menu.size(); i++)
			System.out.println(menu.getItem(i).getTitle());
	}
}

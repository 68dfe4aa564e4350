/*
 * Test helpers that play the phone and the user. They reset the app's statics so each test starts
 * as a fresh process, then build and idle the launcher activity. They also track media players and
 * map each player's data source back to an asset name, tap list rows and menu items, and bind a
 * widget and run the service start its broadcast requests. Most helpers idle the main looper
 * themselves, so posted work has run before a test asserts.
 */
package com.dalvezo.seumadrugawidget.full;

import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.widget.ListView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** What the phone does for the tests and the start: a new process, the launcher's start, the menu, answers. */
final class Phone {
	/** The app's statics as a newly started process has them. */
	static void newProcess() throws Exception {
		main.isFirst = true;
		main.mostCurrent = null;
		main.previousOne = null;
		// processGlobalsRun is not accessible from here, so it is cleared by reflection to the
		// value a new process has.
		Field run = main.class.getDeclaredField("processGlobalsRun");
		run.setAccessible(true);
		run.setBoolean(null, false);
		// frmwidget's process BA is cleared too, so widget tests don't inherit widget state from
		// an earlier test.
		frmwidget.processBA = null;
		modgeral._exitpending = false;
	}

	/** Starts the launcher activity in a new process and lets its first layout and messages run. */
	static ActivityController<main> start() throws Exception {
		newProcess();
		// setup runs create, start, postCreate, resume and visible; idle then runs what those
		// posted, such as the banner's receive event.
		ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
		idle();
		return controller;
	}

	static main open() throws Exception {
		return start().get();
	}

	/** The players the app makes; each file a player is given can be played, and is named by its place in the apk. */
	static List<MediaPlayer> players() {
		List<MediaPlayer> players = new ArrayList<MediaPlayer>();
		// Every source is reported as playable and 1000 ms long with no preparation delay, so
		// preparing and starting succeed at once.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// Players are added in creation order, so index 0 is the first one made after this call.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		// A descriptor source is keyed by its offset; for example, an asset starting at offset
		// 4096 becomes "at 4096", which is the same form playing rebuilds.
		DataSource.setFileDescriptorTransform((fd, offset) -> "at " + offset);
		return players;
	}

	/** The asset the player plays, or null when it plays nothing. */
	static String playing(MediaPlayer player) throws Exception {
		if (!player.isPlaying())
			return null;
		// Each asset's start offset is rebuilt into the key the transform made and compared with
		// the player's source.
		for (String name : RuntimeEnvironment.getApplication().getAssets().list("")) {
			try (AssetFileDescriptor fd = RuntimeEnvironment.getApplication().getAssets().openFd(name)) {
				if (shadowOf(player).getDataSource().equals(DataSource.toDataSource("at " + fd.getStartOffset())))
					return name;
			}
		}
		// A player that plays something no asset matches gives ? rather than null, so an equals
		// check against an asset name still fails.
		return "?";
	}

	static void idle() {
		// Runs due tasks on the main looper and advances its clock by 100 ms, so short delays the
		// app posts also run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/** Taps the quote at that place in the list. */
	static void tap(main activity, int position) {
		shadowOf(activity.<ListView>findViewById(R.id.lstsons)).performItemClick(position);
	}

	static Menu menu(main activity) {
		return shadowOf(activity).getOptionsMenu();
	}

	/** Taps the options menu's item, as the menu panel does. */
	static void tapMenu(main activity, String title) {
		Menu menu = menu(activity);
		// Every item whose title matches is fired through MenuBuilder.performItemAction, as the
		// panel does; a title that matches none does nothing, without any error.
		for (int i = 0; i < menu.size(); i++)
			if (menu.getItem(i).getTitle().toString().equals(title))
				((com.android.internal.view.menu.MenuBuilder) menu).performItemAction(menu.getItem(i), 0);
	}

	/** The app's widget provider, as the home screen names it. */
	static ComponentName provider() {
		return new ComponentName(RuntimeEnvironment.getApplication(), frmwidget.frmwidget_BR.class);
	}

	/** The home screen binds a widget of the app's provider and sends it the update broadcast. */
	static int addWidget() {
		ComponentName provider = provider();
		// Id 1 is bound to the provider first, so the manager has a widget to hold the views the
		// update sets.
		shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).bindAppWidgetId(1, provider);
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
				.setComponent(provider).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {1}));
		return 1;
	}

	/** Lets the receiver take the broadcast sent, then runs the start it asked of the service (creating it first if none runs). */
	static ServiceController<frmwidget> runService(ServiceController<frmwidget> running) {
		idle();
		// Takes the oldest service start not yet read; the receiver must have asked for one, or
		// start is null.
		Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		// With no running service one is built and created first; otherwise the same instance gets
		// the new intent and keeps its state. Each call passes start id 1.
		return (running == null ? Robolectric.buildService(frmwidget.class, start).create() : running.withIntent(start)).startCommand(0, 1);
	}

	/** Runs the answer once the main thread gets to it, that is, while a dialog waits. */
	static void later(Runnable answer) {
		// Posting makes the answer wait behind the current work, so it runs from inside the
		// dialog's wait loop once the dialog is up.
		new Handler(Looper.getMainLooper()).post(answer);
	}
}

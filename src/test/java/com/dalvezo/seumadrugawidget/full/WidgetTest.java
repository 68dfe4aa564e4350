/*
 * Robolectric tests of the home-screen widget. Before each test, a fresh process binds a widget,
 * sends the update broadcast and runs the service start it leads to. Taps on the widget's views
 * and a disable broadcast are each followed by another runService on the same service. Results are
 * read from the views the AppWidgetManager shadow holds, from the media players and from the
 * stopped-service record.
 */
package com.dalvezo.seumadrugawidget.full;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
	List<MediaPlayer> players;
	ServiceController<frmwidget> service;
	int widget;

	@Before
	public void homeScreenAddsTheWidget() throws Exception {
		// Tracking starts before the service runs, so the player it creates is recorded.
		players = Phone.players();
		Phone.newProcess();
		widget = Phone.addWidget();
		service = Phone.runService(null);
	}

	View widgetView() {
		return shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).getViewFor(widget);
	}

	/** The phrase the widget shows, checked to be one of the phrases frmwidget sets. */
	String phrase() throws Exception {
		String text = ((TextView) widgetView().findViewById(R.id.lblfrase)).getText().toString();
		// The path is relative to the working directory, so the test must run from the module
		// root.
		String code = new String(Files.readAllBytes(Paths.get("src/main/java/com/dalvezo/seumadrugawidget/full/frmwidget.java")), StandardCharsets.UTF_8);
		// A phrase counts only if the source sets lblFrase to exactly that text; on failure the
		// text itself is the assertion message.
		assertTrue(text, !text.isEmpty() && code.contains("\"lblFrase\",\"" + text + "\")"));
		return text;
	}

	@Test
	public void updateShowsAPhrase() throws Exception {
		phrase();
	}

	@Test
	public void tappingThePictureShowsAnotherPhrase() throws Exception {
		((TextView) widgetView().findViewById(R.id.lblfrase)).setText("");
		// The label was blanked first, so a non-empty phrase afterwards proves the tap made the
		// service set one again.
		widgetView().findViewById(R.id.imgimagem).performClick();
		// The click's pending intent starts the service again, and runService delivers that intent
		// to the same instance.
		Phone.runService(service);
		phrase();
	}

	@Test
	public void tappingTheSoundLabelPlaysARandomSound() throws Exception {
		widgetView().findViewById(R.id.lblsom).performClick();
		Phone.runService(service);
		String sound = Phone.playing(players.get(players.size() - 1));
		// Accepts 1.mp3 to 63.mp3: the pattern allows one or two digits with no leading zero, and
		// the bound rejects 64 to 99.
		assertTrue(sound, sound.matches("[1-9][0-9]?\\.mp3") && Integer.parseInt(sound.replace(".mp3", "")) <= 63);
	}

	@Test
	public void disablingTheWidgetStopsTheService() throws Exception {
		// ACTION_APPWIDGET_DISABLED is what the system sends when the provider's last widget is
		// removed; the service run that follows must stop frmwidget itself.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED)
				.setComponent(Phone.provider()));
		Phone.runService(service);
		assertEquals(frmwidget.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
	}
}

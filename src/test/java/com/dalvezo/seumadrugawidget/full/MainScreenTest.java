/*
 * Robolectric tests of the main screen as opened: its layout, the 63 quote rows and their text
 * size, the banner's size on different screens, and the options menu. They also check that a
 * recreated or resumed activity still lists, plays and stops quotes. Every test opens the activity
 * through Phone, which resets the app's statics first, so no test sees another's state.
 */
package com.dalvezo.seumadrugawidget.full;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.media.MediaPlayer;
import android.util.Pair;
import android.view.Menu;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import anywheresoftware.b4a.BALayout;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	/**
	 * Menu titles in the order the activity adds them.
	 */
	static final String[] MENU = {"Atualizar ou comentar...", "Mais aplicativos...", "Apps de parceiros...", "Facebook...", "Compartilhar...", "Sair"};

	/**
	 * Checks that the banner sits at the panel's top and spans its full width, then returns the
	 * height from its layout params rather than from the laid-out view.
	 */
	static int bannerHeight(main activity) {
		BALayout.LayoutParams lp = (BALayout.LayoutParams) activity._adview.getObject().getLayoutParams();
		assertEquals(0, lp.top);
		assertEquals(activity.layout.getWidth(), lp.width);
		return lp.height;
	}

	@Test
	public void opensWithLayoutQuotesBannerAndMenu() throws Exception {
		main activity = Phone.open();
		assertSame(activity.layout, activity.findViewById(R.id.imgfundo).getParent());
		ListView list = activity.findViewById(R.id.lstsons);
		assertEquals(63, list.getCount());
		// Each row pairs its text with a 1-based number; for example, place 59 holds 60 and the
		// text "Loteria!!!".
		for (int i = 0; i < 63; i++)
			assertEquals(i + 1, ((Pair<?, ?>) list.getItemAtPosition(i)).second);
		assertEquals("Quero ver meu advogado!", ((Pair<?, ?>) list.getItemAtPosition(0)).first);
		assertEquals("Loteria!!!", ((Pair<?, ?>) list.getItemAtPosition(59)).first);
		assertEquals("É que eu não me lembrava...", ((Pair<?, ?>) list.getItemAtPosition(62)).first);
		TextView row = (TextView) list.getChildAt(0);
		assertEquals("Quero ver meu advogado!", row.getText().toString());
		// 16 is the row text size in sp, so at a scaledDensity of 2 the row reports 32 pixels.
		assertEquals(16 * activity.getResources().getDisplayMetrics().scaledDensity, row.getTextSize(), 0.01);
		// 0 is a transparent cache color hint.
		assertEquals(0, list.getCacheColorHint());
		assertEquals(50, bannerHeight(activity));
		Menu menu = Phone.menu(activity);
		assertEquals(MENU.length, menu.size());
		for (int i = 0; i < MENU.length; i++)
			assertEquals(MENU[i], menu.getItem(i).getTitle().toString());
	}

	@Test
	public void bannerHeightFollowsScreenSizeAndOrientation() throws Exception {
		// The qualifiers apply to the next activity opened, so each open below is measured on its
		// own screen configuration.
		RuntimeEnvironment.setQualifiers("land");
		assertEquals(32, bannerHeight(Phone.open()));
		RuntimeEnvironment.setQualifiers("w800dp-h1280dp-port-xhdpi");
		assertEquals(180, bannerHeight(Phone.open()));
	}

	@Test
	public void recreatedScreenIsSetUpAgain() throws Exception {
		List<MediaPlayer> players = Phone.players();
		// recreate rebuilds the activity in the same process without resetting the statics; idle
		// then lets the new instance's posted work run.
		ActivityController<main> controller = Phone.start().recreate();
		Phone.idle();
		main activity = controller.get();
		ListView list = activity.findViewById(R.id.lstsons);
		assertEquals(63, list.getCount());
		assertEquals(50, bannerHeight(activity));
		assertEquals(MENU.length, Phone.menu(activity).size());
		Phone.tap(activity, 2);
		// The newest player is taken, in case the recreated activity made its own.
		MediaPlayer player = players.get(players.size() - 1);
		assertEquals("3.mp3", Phone.playing(player));
		controller.pause();
		assertNull(Phone.playing(player));
	}

	@Test
	public void resumeRunsActivityResumeAndTheScreenStillWorks() throws Exception {
		List<MediaPlayer> players = Phone.players();
		ActivityController<main> controller = Phone.start();
		// With the flag set, a pause and resume must clear it and leave the activity running.
		modgeral._exitpending = true;
		controller.pause().resume();
		Phone.idle();
		assertFalse(modgeral._exitpending);
		assertFalse(controller.get().isFinishing());
		Phone.tap(controller.get(), 2);
		assertEquals("3.mp3", Phone.playing(players.get(0)));
	}
}

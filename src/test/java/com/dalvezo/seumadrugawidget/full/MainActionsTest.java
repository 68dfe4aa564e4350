/*
 * Robolectric tests of what the user can do on the main screen: tapping and long-pressing quote
 * rows, each options-menu item, the back key and the banner's arrival. A dialog is answered by a
 * runnable posted beforehand with answer or press, which the main thread runs while the dialog
 * waits. That runnable records the dialog in dialogs and clicks or cancels it. Sound checks go
 * through Phone.players, which must be called before the activity is opened so the player it
 * creates is tracked.
 */
package com.dalvezo.seumadrugawidget.full;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.view.KeyEvent;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import anywheresoftware.b4a.BALayout;

@RunWith(RobolectricTestRunner.class)
public class MainActionsTest {
	/**
	 * Every dialog an answer reached, in the order answered; tests read titles, items and buttons
	 * from here after the action returns.
	 */
	final List<AlertDialog> dialogs = new ArrayList<AlertDialog>();

	/** While the next dialog waits: keeps it and answers it as the user does. */
	void answer(Consumer<AlertDialog> user) {
		// The latest dialog is fetched when the runnable runs, not when it is posted, so it is the
		// dialog opened by the action that follows this call.
		Phone.later(() -> {
			dialogs.add(ShadowAlertDialog.getLatestAlertDialog());
			user.accept(ShadowAlertDialog.getLatestAlertDialog());
		});
	}

	/**
	 * button is a DialogInterface constant such as BUTTON_POSITIVE; if the dialog has no such
	 * button, getButton gives null and the click throws.
	 */
	void press(int button) {
		answer(dialog -> dialog.getButton(button).performClick());
	}

	/** The intent the chooser that the activity started last offers, checked to be titled title and of action and type. */
	static Intent chosen(main activity, String title, String action, String type) {
		// Each call takes the oldest started intent not yet read from the shadow, so consecutive
		// calls move through the starts in order.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(title, chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The chooser wraps the intent the user will send in EXTRA_INTENT; the checks below apply
		// to that inner intent.
		Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(action, sent.getAction());
		assertEquals(type, sent.getType());
		return sent;
	}

	@Test
	public void tappingQuotesPlaysStopsReplaysAndSwitches() throws Exception {
		// Tracking starts before open so the activity's player becomes index 0.
		List<MediaPlayer> players = Phone.players();
		main activity = Phone.open();
		MediaPlayer player = players.get(0);
		Phone.tap(activity, 0);
		// Row places are zero-based while asset names start at 1, so row 0 plays 1.mp3.
		assertEquals("1.mp3", Phone.playing(player));
		// A second tap on the playing row stops it and a third starts it again; a tap on place 4
		// switches the same player to 5.mp3.
		Phone.tap(activity, 0);
		assertNull(Phone.playing(player));
		Phone.tap(activity, 0);
		assertEquals("1.mp3", Phone.playing(player));
		Phone.tap(activity, 4);
		assertEquals("5.mp3", Phone.playing(player));
	}

	@Test
	public void pausingStopsPlayback() throws Exception {
		List<MediaPlayer> players = Phone.players();
		// start keeps the controller, which the test needs to drive pause.
		ActivityController<main> controller = Phone.start();
		Phone.tap(controller.get(), 7);
		assertEquals("8.mp3", Phone.playing(players.get(0)));
		controller.pause();
		assertNull(Phone.playing(players.get(0)));
	}

	@Test
	public void longPressSharesTheQuotesSoundAndCancelDoesNothing() throws Exception {
		main activity = Phone.open();
		ListView list = activity.findViewById(R.id.lstsons);
		// The shared copy is written under this fixed name at the external storage root.
		File copy = new File(Environment.getExternalStorageDirectory(), "madruga.mp3");
		// The first long press is cancelled; the checks below show that no copy was written and no
		// activity was started.
		answer(dialog -> dialog.cancel());
		// getChildAt counts only rows that are laid out, so this relies on row 4 being on screen
		// after open.
		list.getChildAt(4).performLongClick();
		assertEquals("Eu quero...", shadowOf(dialogs.get(0)).getTitle().toString());
		assertArrayEquals(new CharSequence[] {"Compartilhar esta fala..."}, shadowOf(dialogs.get(0)).getItems());
		assertFalse(copy.exists());
		assertNull(shadowOf(activity).getNextStartedActivity());

		// A file with other bytes is put in place first, so the byte check below proves the share
		// overwrites it with the asset.
		Files.write(copy.toPath(), new byte[] {1, 2, 3});
		// Item 0 is the single entry, the share item.
		answer(dialog -> shadowOf(dialog).clickOnItem(0));
		list.getChildAt(4).performLongClick();
		assertEquals(2, dialogs.size());
		try (java.io.InputStream asset = activity.getAssets().open("5.mp3")) {
			// Row 4 shares 5.mp3, so the copy must match that asset byte for byte.
			assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(copy.toPath()));
		}
		Intent send = chosen(activity, "Compartilhar esta fala...", Intent.ACTION_SEND_MULTIPLE, "audio/mp3");
		assertEquals(Arrays.asList(Uri.parse("file://" + copy.getPath())), send.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void menuLinksOpenTheirPages() throws Exception {
		main activity = Phone.open();
		// Each pair is a menu title and the data URI that its ACTION_VIEW intent must carry.
		String[][] links = {
				{"Atualizar ou comentar...", "market://details?id=com.dalvezo.seumadrugawidget.full"},
				{"Mais aplicativos...", "market://search?q=pub:\"Sample Studio\""},
				{"Apps de parceiros...", "market://search?q=pub:\"Example Partner Ltd\""},
				{"Facebook...", "http://www.facebook.com/samplestudio"}};
		for (String[] link : links) {
			Phone.tapMenu(activity, link[0]);
			// The intent is read right after each tap, so each link is matched to the tap that
			// started it.
			Intent view = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals(link[1], view.getDataString());
		}
	}

	@Test
	public void menuSharesTheApp() throws Exception {
		main activity = Phone.open();
		Phone.tapMenu(activity, "Compartilhar...");
		Intent send = chosen(activity, "Compartilhar aplicativo via...", Intent.ACTION_SEND, "text/plain");
		assertEquals("Baixe agora: https://play.google.com/store/apps/details?id=com.dalvezo.seumadrugawidget.full", send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("Seu Madruga Widget", send.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void menuExitEndsTheAppOnlyOnSim() throws Exception {
		main activity = Phone.open();
		// The No answer is queued before the menu tap that opens the confirmation, and afterwards
		// the app must neither finish nor kill the process.
		press(DialogInterface.BUTTON_NEGATIVE);
		Phone.tapMenu(activity, "Sair");
		AlertDialog dialog = dialogs.get(0);
		assertEquals("Encerrar este aplicativo?", shadowOf(dialog).getTitle().toString());
		assertEquals("Você deseja encerrar o aplicativo?", shadowOf(dialog).getMessage().toString());
		assertEquals("Sim", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals("Não", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		assertFalse(activity.isFinishing());
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));

		// With Sim, the activity finishes and the process is killed; ShadowProcess records the
		// kill instead of ending the test JVM.
		press(DialogInterface.BUTTON_POSITIVE);
		Phone.tapMenu(activity, "Sair");
		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void backKeyKeepsTheAppOnNaoAndEndsItOnSim() throws Exception {
		main activity = Phone.open();
		// Here the answer is queued after the key, so the test relies on the confirmation opening
		// only when idle runs the main thread; by then the answer waits behind it in the queue.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		press(DialogInterface.BUTTON_NEGATIVE);
		// idle runs the queued work: the dialog opens and the No answer closes it.
		Phone.idle();
		assertEquals("Encerrar este aplicativo?", shadowOf(dialogs.get(0)).getTitle().toString());
		assertFalse(activity.isFinishing());
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		press(DialogInterface.BUTTON_POSITIVE);
		Phone.idle();
		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void receivedBannerPushesBackgroundAndListBelowIt() throws Exception {
		main activity = Phone.open();
		// The banner's size is read after open has idled, so the receive event posted when the ad
		// was loaded has already run.
		int banner = activity._adview.getObject().getHeight();
		assertEquals(50, banner);
		// The background image and the quote list must both start at the banner's bottom edge and
		// fill the rest of the panel; for example, with a 50-pixel banner on a panel 800 high, top
		// is 50 and height is 750.
		for (BALayout.LayoutParams lp : Arrays.asList((BALayout.LayoutParams) activity.findViewById(R.id.imgfundo).getLayoutParams(),
				(BALayout.LayoutParams) activity.<ListView>findViewById(R.id.lstsons).getLayoutParams())) {
			assertEquals(0, lp.left);
			assertEquals(banner, lp.top);
			assertEquals(activity.layout.getWidth(), lp.width);
			assertEquals(activity.layout.getHeight() - banner, lp.height);
		}
		// getTop checks the laid-out position, not only the params, so a layout pass must have run
		// after the params changed.
		assertEquals(banner, activity.<ListView>findViewById(R.id.lstsons).getTop());
	}
}

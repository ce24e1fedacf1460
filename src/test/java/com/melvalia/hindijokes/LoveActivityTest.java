/*
 * Robolectric tests of the joke screen as reached from the category list. Each test opens
 * MainActivity, clicks a category row's options view and captures the intent that starts. It then
 * builds LoveActivity from that intent. The captured intent stays in `opened`, so a test can read
 * its extra or reuse it. Tests check the title and body text, the "No more" and "Text Copied"
 * toasts, the share chooser, the clipboard and back-key handling.
 */
package com.melvalia.hindijokes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoveActivityTest {
	/**
	 * Set by every open() call to the intent MainActivity started; the last test copies it with a
	 * different category extra.
	 */
	private Intent opened;

	/** Taps the category row at this list position, as a user does, and starts what it opens. */
	private LoveActivity open(int position) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = (ListView) main.findViewById(R.id.listView1);
		// A row inflated with a null convertView is clicked on its optionsLay child, not through
		// ListView item clicks, so the test depends on the listener on that inner view.
		list.getAdapter().getView(position, null, list).findViewById(R.id.optionsLay).performClick();
		opened = shadowOf(main).getNextStartedActivity();
		return Robolectric.buildActivity(LoveActivity.class, opened).setup().get();
	}

	/**
	 * Title and body are joined with "|" so one assertion checks both; when both views are empty
	 * the result is just "|".
	 */
	private static String shown(LoveActivity love) {
		return ((TextView) love.findViewById(R.id.tvtitle)).getText() + "|"
				+ ((TextView) love.findViewById(R.id.tvResult)).getText();
	}

	@Test
	public void tappedCategoryOpensItsFirstJoke() {
		LoveActivity love = open(1);

		// Position 1 is the second category row; its intent carries 12 under "data", and the
		// screen shows that category's first joke.
		assertEquals(12, opened.getIntExtra("data", -1));
		assertEquals("होमवर्क|शिक्षक: होमवर्क कहाँ है? छात्र: सर, कॉपी ने छुट्टी ले ली है।", shown(love));
	}

	@Test
	public void nextAndPreviousPageAndStopAtEitherEnd() {
		LoveActivity love = open(0);
		String first = shown(love);

		// On the first joke, previous shows a toast and leaves the content unchanged.
		love.findViewById(R.id.btnprevious).performClick();
		assertEquals("No more", ShadowToast.getTextOfLatestToast());
		assertEquals(first, shown(love));

		love.findViewById(R.id.btnnext).performClick();
		String second = shown(love);
		assertEquals("घड़ी|पप्पू: मेरी घड़ी रोज़ दस मिनट आगे चलती है। दोस्त: तो तुम भी दस मिनट पीछे चलो!", second);
		love.findViewById(R.id.btnnext).performClick();
		// Clearing toast history after the second next means the "No more" checked below can only
		// come from the third press, so the category stops at its third joke.
		ShadowToast.reset();
		love.findViewById(R.id.btnnext).performClick();
		assertEquals("No more", ShadowToast.getTextOfLatestToast());
		assertEquals("नींद", ((TextView) love.findViewById(R.id.tvtitle)).getText().toString());

		// After hitting the end, one previous press returns to the second joke, so the position
		// never went past the last.
		love.findViewById(R.id.btnprevious).performClick();
		assertEquals(second, shown(love));
	}

	@Test
	public void shareOffersTheJokeTextThroughAChooser() {
		LoveActivity love = open(2);
		love.findViewById(R.id.btnShare).performClick();

		Intent chooser = shadowOf(love).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The chooser wraps the real SEND intent under EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("पत्नी: आज खाना किसने बनाया? पति: जिसने कल बर्तन धोए थे, वही जानता है।",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void copyPutsTheJokeTextOnTheClipboard() {
		LoveActivity love = open(0);
		// Moving to the second joke first shows that copy takes the current joke, not the
		// category's first.
		love.findViewById(R.id.btnnext).performClick();
		love.findViewById(R.id.btnCopy).performClick();

		ClipboardManager clipboard = (ClipboardManager) love.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("पप्पू: मेरी घड़ी रोज़ दस मिनट आगे चलती है। दोस्त: तो तुम भी दस मिनट पीछे चलो!",
				clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backKeyClosesTheJokeScreen() {
		LoveActivity love = open(0);
		// Both down and up are sent because Activity's default back handling tracks the down event
		// and only acts on the matching up.
		love.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		love.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

		assertTrue(love.isFinishing());
	}

	@Test
	public void categoryWithoutJokesOrRowIsHandled() {
		open(0);
		// open(0) only supplies a base intent; its "data" extra is overridden with 99, a category
		// that has no jokes.
		LoveActivity love = Robolectric.buildActivity(LoveActivity.class,
				new Intent(opened).putExtra("data", 99)).setup().get();
		love.findViewById(R.id.btnnext).performClick();

		// Both views stay empty, and pressing next raises no toast.
		assertEquals("|", shown(love));
		assertNull(ShadowToast.getTextOfLatestToast());
		assertEquals("", new DbHelper(love).checkDbExist(99));
	}
}

/*
 * Robolectric tests of how MainActivity lists the categories it reads from table jokes_type in
 * hindi.db. rows() turns the list into "eng/hindi;" text. The tests cover a first start, a target
 * SDK at which world-writable files are refused, and a database that already exists before start.
 */
package com.melvalia.hindijokes;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * The three categories in table order, written in the format rows() produces.
	 */
	static final String CATEGORIES = "General Jokes/सामान्य चुटकुले;Teacher Student Jokes/शिक्षक और छात्र;"
			+ "Husband Wife Jokes/पति पत्नी;";

	/**
	 * Inflates every adapter row with a null convertView and reads its English and Hindi text
	 * views, so the result follows adapter order exactly.
	 */
	static String rows(MainActivity activity) {
		ListView list = (ListView) activity.findViewById(R.id.listView1);
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			out.append(((TextView) row.findViewById(R.id.tv_ringname)).getText()).append('/')
					.append(((TextView) row.findViewById(R.id.tv_hindi)).getText()).append(';');
		}
		return out.toString();
	}

	@Test
	public void firstRunRestoresBundledDatabaseAndListsCategoriesInTableOrder() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		assertEquals(CATEGORIES, rows(activity));
	}

	@Test
	public void categoriesListWhenThePlatformRefusesWorldWritableFiles() {
		// From Android N, world-readable or world-writable file modes throw SecurityException for
		// apps targeting it, so this checks that listing still works under that rule.
		RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.N;

		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		assertEquals(CATEGORIES, rows(activity));
	}

	@Test
	public void databaseWithGeneralJokesIsKept() {
		// The database is created before the activity starts, with two rows, one of them "General
		// Jokes" under id 46. The expected result shows that this existing file is kept as it is
		// and not replaced by the bundled copy.
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(
				RuntimeEnvironment.getApplication().getDatabasePath("hindi.db"), null);
		db.execSQL("CREATE TABLE jokes_type (c_id INTEGER, hindi TEXT, eng TEXT)");
		db.execSQL("INSERT INTO jokes_type VALUES (?, ?, ?), (?, ?, ?)",
				new Object[] { 46, "पुराना", "General Jokes", 3, "रखा", "Kept" });
		db.close();

		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		assertEquals("General Jokes/पुराना;Kept/रखा;", rows(activity));
	}
}

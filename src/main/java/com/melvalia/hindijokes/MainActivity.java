/*
 * Starts the app: initialises the ad SDK and splash, makes sure the database file holds the
 * bundled data, then lists the categories. The bundled asset is copied over the database file
 * whenever category 46 does not have the English name "General Jokes". The categories are then
 * split into three parallel arrays for MyAdapter.
 */
package com.melvalia.hindijokes;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class MainActivity extends Activity {

	private ListView listView;
	private DbHelper dbInstance;
	private List<DbHelper.CatData> categories;
	private StartAppAd startAppAd = new StartAppAd(this);

	private String englishNames[] = null,
			hindiNames[] = null;
	private int id[] = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
		StartAppAd.showSplash(this, savedInstanceState);
		setContentView(R.layout.activity_main);
		try {
			dbInstance = initDb();
			// checkDbExist returns "" when the table or row is missing, so a fresh install also
			// copies; the comparison ignores case. DbHelper has already closed its handle here,
			// and getCatDetails reopens the file and reads the copied data.
			if (!dbInstance.checkDbExist(46).equalsIgnoreCase("General Jokes")) {
				restoreDatabase();
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		try {
			categories = dbInstance.getCatDetails();
			englishNames = new String[categories.size()];
			id = new int[categories.size()];
			hindiNames = new String[categories.size()];
			for (int i = 0; i < categories.size(); i++) {
				DbHelper.CatData category = categories.get(i);
				englishNames[i] = category.ENGLISH_NAME;
				hindiNames[i] = category.HINDI_NAME;
				id[i] = category._Id;
			}
			try {
				listView = findViewById(R.id.listView1);
				MyAdapter ca = new MyAdapter(this, englishNames, hindiNames, id);
				listView.setAdapter(ca);

			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private DbHelper initDb() {
		try {
			MainApplication objApp = (MainApplication) getApplicationContext();
			objApp.setContext(objApp);
			dbInstance = new DbHelper(objApp.getContext());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dbInstance;
	}

	private void restoreDatabase() {
		// Copies the asset in 1 KB chunks into the databases directory, the same file DbHelper
		// opens by name. The loop ends when read() returns -1; both streams close on error too.
		try (InputStream input = getAssets().open("hindi.db");
				OutputStream output = new FileOutputStream(getDatabasePath("hindi.db"))) {
			int length;
			byte[] buffer = new byte[1024];
			while ((length = input.read(buffer)) > 0) {
				output.write(buffer, 0, length);
			}
			output.flush();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		startAppAd.onResume();
	}
}

/*
 * Shows the jokes of one category one at a time. onCreate reads the category id from the "data"
 * extra, loads that category's rows through DbHelper, copies titles and details into two parallel
 * arrays and displays index 0. The previous and next buttons move currentIndex within those
 * arrays, while share and copy act on the detail text at currentIndex. Back presses go to the ad
 * SDK before the default handling.
 */
package com.melvalia.hindijokes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;

import java.util.List;

public class LoveActivity extends Activity {
	private TextView tvResult, tvTitle;
	private LinearLayout previous, next, share, clipboard;
	private ScrollView sv;
	private DbHelper dbInstance;
	private int categoryId = 0;
	private List<DbHelper.LoveData> loveData;
	private StartAppAd startAppAd = new StartAppAd(this);

	private String loveTitles[] = null, loveDesc[] = null;
	/**
	 * tSize is the row count and bounds currentIndex for all four buttons.
	 */
	private int currentIndex = 0, tSize = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.details);
		try {
			tvResult = findViewById(R.id.tvResult);
			tvTitle = findViewById(R.id.tvtitle);
			sv = findViewById(R.id.scrollView1);

			dbInstance = initDb();
			Intent in = getIntent();
			// Defaults to 0 when the extra is absent.
			categoryId = in.getIntExtra("data", 0);
			loveData = dbInstance.getLoveDetails(categoryId);

			tSize = loveData.size();
			loveTitles = new String[tSize];
			loveDesc = new String[tSize];
			for (int i = 0; i < tSize; i++) {
				DbHelper.LoveData loveDetails = loveData.get(i);
				loveTitles[i] = loveDetails.Title;
				loveDesc[i] = loveDetails.Detail;
			}
			// With zero rows this index throws, the outer catch takes it, and the buttons below
			// get no listeners.
			tvTitle.setText(loveTitles[currentIndex]);
			tvResult.setText(loveDesc[currentIndex]);
			previous = findViewById(R.id.btnprevious);
			next = findViewById(R.id.btnnext);
			share = findViewById(R.id.btnShare);
			clipboard = findViewById(R.id.btnCopy);

			previous.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						// Both buttons stop at the ends, so currentIndex stays within 0..tSize-1
						// whenever these listeners exist.
						if (currentIndex < tSize)
							if (currentIndex == 0) {
								Toast.makeText(LoveActivity.this, "No more",
										Toast.LENGTH_SHORT).show();
							} else {
								// Resets the scroll so the newly shown joke starts at the top.
								sv.scrollTo(0, 0);

								currentIndex = currentIndex - 1;
								tvTitle.setText(loveTitles[currentIndex]);
								
								tvResult.setText(loveDesc[currentIndex]);
							}

					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			});

			next.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						if (currentIndex < tSize)
							if (currentIndex == tSize - 1) {
								Toast.makeText(LoveActivity.this, "No more",
										Toast.LENGTH_SHORT).show();
							} else {
								sv.scrollTo(0, 0);
								currentIndex = currentIndex + 1;

								tvTitle.setText(loveTitles[currentIndex]);
								tvResult.setText(loveDesc[currentIndex]);
								
							}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			});

			share.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						shareIntent(loveDesc[currentIndex]);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			});

			clipboard.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						copyClipBoard(loveDesc[currentIndex]);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			});
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Stores the application object as its own context, then builds DbHelper from it; if the cast
	 * throws, the field keeps its earlier value, which is null on first use.
	 */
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

	@SuppressLint("NewApi")
	private void copyClipBoard(String text) {
		try {
			// Below Honeycomb only the text-based android.text.ClipboardManager exists; newer
			// versions take a ClipData with a plain-text label.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setText(text);
			} else {
				android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				ClipData clip = ClipData
						.newPlainText("text label", text);
				clipboard.setPrimaryClip(clip);
			}
			// Reached only when the copy did not throw.
			Toast.makeText(LoveActivity.this, "Text Copied", Toast.LENGTH_SHORT)
					.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void shareIntent(String text) {
		try {
			// A plain-text ACTION_SEND with a fixed subject and the joke as body, wrapped in a
			// chooser so the user picks the target app.
			Intent sharingIntent = new Intent(
					android.content.Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
					"Subject Here");
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);
			startActivity(Intent.createChooser(sharingIntent, "Share via"));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		try {
			startAppAd.onBackPressed();
			super.onBackPressed();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}

/*
 * Reads joke categories and joke entries from the SQLite file hindi.db. Each query method calls
 * open(), runs one query into the shared cursor field, copies the rows into plain holder objects
 * and then calls close(), so the database handle and cursor are open only during a call. The
 * constructor opens the file once and closes it again before returning.
 */
package com.melvalia.hindijokes;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class DbHelper {
	private static final String DATABASE_NAME = "hindi.db";
	/**
	 * Shared by all query methods; open() and close() release it, so it is only valid inside one
	 * call.
	 */
	private Cursor cursor;
	private SQLiteDatabase db;
	private Context objContext;

	public DbHelper(Context _objContext) {

		try {
			objContext = _objContext;

			db = objContext.openOrCreateDatabase(DATABASE_NAME,
					Context.MODE_PRIVATE, null);
		} catch (Exception e) {
			close();
			e.printStackTrace();
		} finally {
			// Runs on success too, so the handle is already closed when the constructor returns;
			// each query method reopens it through open().
			close();
		}
	}

	private static final String JOKES_TYPE = "jokes_type";
	private static final String Cid = "c_id";
	private static final String HindiName = "hindi";
	private static final String EngName = "eng";
	private static final String MESSAGE_MASTER = "jokes";

	private static final String MainId = "main_id";
	private static final String Title = "title";
	private static final String Detail = "detail";

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		close();
	}

	public void open() {
		try {
			// Releases any cursor left from an earlier query before the handle is replaced.
			closeCursor();
			db = objContext.openOrCreateDatabase(DATABASE_NAME,
					Context.MODE_PRIVATE, null);
		} catch (Exception e) {
			close();
			e.printStackTrace();

		}
	}

	public void close() {
		try {
			closeCursor();
			closeDB();
		} catch (Exception e) {
			close();
			e.printStackTrace();
		}
	}

	public void closeDB() {
		try {
			if (db != null && db.isOpen())
				db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void closeCursor() {
		try {
			if (cursor != null && !cursor.isClosed())
				cursor.close();
		} catch (Exception e) {
			closeDB();
			e.printStackTrace();
		}
	}

	/**
	 * Returns the eng column of the jokes_type row whose c_id equals id, or an empty string when
	 * no row matches or the query throws SQLException, including a missing table. For id 46 the
	 * selection is c_id='46'.
	 */
	public String checkDbExist(int id) {
		String cName = "";

		try {
			open();
			cursor = db.query(JOKES_TYPE, new String[] { EngName }, Cid + "='"
					+ id + "'", null, null, null, null);
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				cName = cursor.getString(0);
			}
			close();
		} catch (SQLException e) {
			close();
			e.printStackTrace();
		}
		return cName;
	}

	/**
	 * Holds one jokes_type row; it is an inner class, so instances are created only through a
	 * DbHelper, as getCatDetails does.
	 */
	public class CatData {
		public int _Id;
		public String ENGLISH_NAME;
		public String HINDI_NAME;
	}

	public List<CatData> getCatDetails() {
		List<CatData> ret = new ArrayList<CatData>();
		try {
			open();
			cursor = db.query(JOKES_TYPE, new String[] { Cid, EngName,
					HindiName }, null, null, null, null, null);
			// The count is taken before moveToFirst, so with zero rows the loop never runs and an
			// empty list is returned.
			int numRows = cursor.getCount();
			cursor.moveToFirst();
			for (int i = 0; i < numRows; ++i) {
				CatData row = new CatData();
				// Indexes 0, 1 and 2 follow the projection order c_id, eng, hindi.
				row._Id = cursor.getInt(0);
				row.ENGLISH_NAME = cursor.getString(1);
				row.HINDI_NAME = cursor.getString(2);
				ret.add(row);
				cursor.moveToNext();
			}
			close();
		} catch (SQLException e) {
			close();
			e.printStackTrace();
		}
		return ret;
	}
	
	public class LoveData {
		public long _Id;
		public String Title;
		public String Detail;
	}

	/**
	 * Returns every jokes row whose main_id equals id, in cursor order, with the same per-row copy
	 * as getCatDetails.
	 */
	public List<LoveData> getLoveDetails(int id) {
		List<LoveData> ret = new ArrayList<LoveData>();
		try {
			open();
			cursor = db.query(MESSAGE_MASTER, new String[] { MainId,
					Title, Detail }, MainId + "='" + id + "'", null, null, null,
					null);
			int numRows = cursor.getCount();
			cursor.moveToFirst();
			for (int i = 0; i < numRows; ++i) {
				LoveData row = new LoveData();
				// main_id is read with getInt and widened into the long field.
				row._Id = cursor.getInt(0);
				row.Title = cursor.getString(1);
				row.Detail = cursor.getString(2);
				ret.add(row);
				cursor.moveToNext();
			}
			close();
		} catch (SQLException e) {
			close();
			e.printStackTrace();
		}

		return ret;
	}

}

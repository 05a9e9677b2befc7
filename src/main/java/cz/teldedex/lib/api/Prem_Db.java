/*
 * Keeps the prematch offer in an SQLite file in the app storage directory and runs queries against
 * it. A new file, when present, replaces the current one before a database is opened, and a
 * bundled raw copy replaces a file that fails to open. dbQuery streams result rows to a DBSelect's
 * callbacks, dbConfValue uses it to read one confs value, and dbClose releases what was opened.
 */
package cz.teldedex.lib.api;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cz.teldedex.lib.Dev;
import cz.teldedex.lib.R;
import cz.teldedex.lib.base.DBSelect;
import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.tool.FileTool;
import cz.teldedex.lib.tool.SqlHelper;
import cz.teldedex.lib.util.RefVal;

import java.io.File;

class Prem_Db extends Prem_Members {

	// app/databases
	final File				mDbFileTemp;	// temp
	final File				mDbFileNew;		// new
	private final File	mDbFileCurr;

	@SuppressWarnings("boxing")
	protected Prem_Db() {
		mDbFileCurr = new File(LibMain.envrs.getStorageDir(false), "data_prem.db");
		mDbFileNew = new File(LibMain.envrs.getStorageDir(false), "new_prem.db");
		mDbFileTemp = new File(LibMain.envrs.getStorageDir(false), "temp_prem.db");
		// On an update start all three files are deleted, so the first open falls back to the
		// bundled copy.
		if (LibMain.envrs.isUpdateStart) {
			SqlHelper.deleteDatabase(mDbFileCurr);
			SqlHelper.deleteDatabase(mDbFileNew);
			SqlHelper.deleteDatabase(mDbFileTemp);
		}
	}

	protected void dbQuery(final DBSelect select) {
		if (select == null)
			return;
		// working becomes true again only when opening fails, so the loop repeats after the
		// bundled copy is written; otherwise it runs once.
		boolean working = true;
		SQLiteDatabase sqlite;
		while (working) {
			Cursor cursor = null;
			working = false;
			// vymena databaze
			if (mDbFileNew.exists()) {
				SqlHelper.deleteDatabase(mDbFileCurr);
				if (mDbFileNew.renameTo(mDbFileCurr)) {
					SqlHelper.deleteDatabase(mDbFileNew);
				}
			}

			try {
				sqlite = SQLiteDatabase.openDatabase(mDbFileCurr.getPath(), null, SQLiteDatabase.OPEN_READONLY);
			}
			catch (Exception ex) {
				sqlite = null;
				select.onError(false, ex);
				SqlHelper.deleteDatabase(mDbFileCurr);
				FileTool.copyFromRaw(R.raw.data_prem, mDbFileCurr, true);
				working = true;
			}
			if (sqlite != null) {
				try {
					cursor = sqlite.rawQuery(select.cmd.toString(), null);
					if (cursor != null) {
						boolean next = true;
						while (next) {
							if (cursor.moveToNext()) {
								try {
									select.onRow(cursor);
								}
								catch (Exception ex) {
									Dev.log.err(Prem_Db.class, ex);
									// A row failure stops reading only if onError(true, ...)
									// returns false; returning true skips that row and moves on.
									next = select.onError(true, ex);
								}
							}
							else {
								next = false;
							}
						}
					}
				}
				catch (Exception ex) {
					Dev.log.err(Prem_Db.class, ex);
					// A failure outside a row, such as a bad SQL command, is reported with fatal
					// false and ends the query, and the return value is ignored.
					select.onError(false, ex);
				}
				finally {
					if (cursor != null) {
						try {
							cursor.close();
						}
						catch (Exception ex) {
							Dev.log.err(PremApi.class, ex);
						}
					}
					dbClose(sqlite, null);
				}
			}
		}
	}

	protected synchronized SQLiteDatabase xxx_dbOpen() {
		Dev.check.notUIThread(this, "dbOpen()");
		SQLiteDatabase sqlite = null;
		if (mDbFileNew.exists()) {
			SqlHelper.deleteDatabase(mDbFileCurr);
			mDbFileNew.renameTo(mDbFileCurr);
			SqlHelper.deleteDatabase(mDbFileNew);
		}
		else {
			FileTool.copyFromRaw(R.raw.data_prem, mDbFileCurr, false);
		}
		try {
			sqlite = SQLiteDatabase.openDatabase(mDbFileCurr.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
			// The probe read fails if the file lacks a matches table, which sends control to the
			// restore path below.
			sqlite.rawQuery("SELECT * FROM " +MATCHES +" LIMIT 1", null).close();
		}
		catch (Exception ex) {
			dbClose(sqlite, null);
			SqlHelper.deleteDatabase(mDbFileCurr);
			FileTool.copyFromRaw(R.raw.data_prem, mDbFileCurr, true);
			// This second open is outside any try, so a failure here reaches the caller.
			sqlite = SQLiteDatabase.openDatabase(mDbFileCurr.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		}
		return sqlite;
	}

	synchronized void dbClose(SQLiteDatabase sqlite, Cursor cursor) {
		if (cursor != null) {
			try {
				cursor.close();
			}
			catch (Exception ex) {
				Dev.log.err(PremApi.class, ex);
			}
		}
		if (sqlite != null) {
			try {
				sqlite.close();
			}
			catch (Exception ex) {
				Dev.log.err(PremApi.class, ex);
			}
		}
	}

	@SuppressWarnings("boxing")
	public String dbConfValue(final int id, final String defVal) {
		final RefVal<String> result = new RefVal<String>(defVal);
		// For example, id 10 gives the clause WHERE key=10; each row overwrites result, so the
		// last row wins, and any error resets result to defVal and stops the rows.
		dbQuery(new DBSelect(CONFS_TABLE, CONFS_VAL, " WHERE " +CONFS_KEY +"=" +id) {

			@Override
			public void onRow(Cursor cursor) {
				result.set(cursor.getString(0));
			}

			@Override
			public boolean onError(boolean fatal, Exception ex) {
				result.set(defVal);
				return false;
			}
		});
		return result.get();
	}

}

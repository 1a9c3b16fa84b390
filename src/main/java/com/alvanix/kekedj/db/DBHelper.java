/*
 * Opens the kekedj.db SQLite database through one shared SQLiteOpenHelper obtained from
 * getInstance.
 */
package com.alvanix.kekedj.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "kekedj.db";
	/**
	 * SQLiteOpenHelper compares this with the version stored in the file and calls onUpgrade when
	 * the stored one is lower, e.g. 24 to 25.
	 */
	private static final int VERSION = 25;
	private static final String SQL_CREATE = "create table threadinfo(_id integer primary key autoincrement,"
			+ "id integer, url text,file_path varchar(200), filemame varchar(200), file_length integer, addtime integer,"
			+ " startbyte integer, endbyte integer, is_finish integer)";

	private static final String SQL_DROP = "drop table if exists threadinfo";
	private static DBHelper sDbHelper = null;

	private DBHelper(Context context) {
		super(context, DB_NAME, null, VERSION);
	}

	public static DBHelper getInstance(Context context) {
		// The check takes no lock; the Context from the first call is kept and later ones are
		// ignored.
		if (sDbHelper == null) {
			sDbHelper = new DBHelper(context);
		}
		return sDbHelper;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}

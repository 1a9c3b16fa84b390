/*
 * Stores and reads per-thread download rows in the threadinfo table, keyed by URL and thread id,
 * through the shared DBHelper. Each method is synchronized on this instance, opens a database from
 * the helper, runs one statement and closes it before returning, so no connection stays open
 * between calls. Separate ThreadDAOImpl instances share the helper but not the lock.
 */
package com.alvanix.kekedj.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alvanix.kekedj.db.DBHelper;
import com.alvanix.kekedj.model.ThreadInfo;

import java.util.ArrayList;
import java.util.List;

public class ThreadDAOImpl implements ThreadDAO {

	private DBHelper mHelper = null;

	public ThreadDAOImpl(Context context) {
		mHelper = DBHelper.getInstance(context);
	}

	@Override
	public synchronized void insertThread(ThreadInfo threadInfo) {
		SQLiteDatabase sqLiteDatabase = mHelper.getWritableDatabase();
		// The argument array order must match the five listed columns.
		sqLiteDatabase
				.execSQL(
						"insert into threadinfo(threadinfo_id,url,startbyte,endbyte,is_finish) values(?,?,?,?,?)",
						new Object[] { threadInfo.getThreadinfo_id(),
								threadInfo.getUrl(), threadInfo.getStartbyte(),
								threadInfo.getEndbyte(),
								threadInfo.getIs_finish() });
		sqLiteDatabase.close();
	}

	@Override
	public synchronized void deleteThread(String url) {
		SQLiteDatabase sqLiteDatabase = mHelper.getWritableDatabase();
		sqLiteDatabase.execSQL("delete from threadinfo where url = ?",
				new Object[] { url });
		sqLiteDatabase.close();
	}

	@Override
	public synchronized void updateThread(String url, int thread_id,
			int finished) {
		SQLiteDatabase sqLiteDatabase = mHelper.getWritableDatabase();
		// The finished argument is written to is_finish on rows matching both URL and thread id;
		// with no match the table is left unchanged.
		sqLiteDatabase
				.execSQL(
						"update threadinfo set is_finish = ? where url = ? and threadinfo_id = ?",
						new Object[] { finished, url, thread_id });
		sqLiteDatabase.close();
	}

	@Override
	public synchronized List<ThreadInfo> getThreads(String url) {
		List<ThreadInfo> list_threadInfo = new ArrayList<ThreadInfo>();
		SQLiteDatabase sqLiteDatabase = mHelper.getReadableDatabase();
		Cursor cursor = sqLiteDatabase
				.rawQuery("select * from threadinfo where url = ?",
						new String[] { url });
		// With no matching rows the result is an empty list, not null.
		while (cursor.moveToNext()) {
			ThreadInfo threadInfo = new ThreadInfo();
			threadInfo.setThreadinfo_id(cursor.getInt(cursor
					.getColumnIndex("threadinfo_id")));
			threadInfo.setUrl(cursor.getString(cursor
					.getColumnIndex("url")));
			threadInfo.setStartbyte(cursor.getInt(cursor
					.getColumnIndex("startbyte")));
			threadInfo.setEndbyte(cursor.getInt(cursor
					.getColumnIndex("endbyte")));
			threadInfo.setIs_finish(cursor.getInt(cursor
					.getColumnIndex("is_finish")));
			list_threadInfo.add(threadInfo);
		}
		cursor.close();
		sqLiteDatabase.close();
		return list_threadInfo;
	}

	@Override
	public synchronized boolean isExists(String url, int thread_id) {
		SQLiteDatabase sqLiteDatabase = mHelper.getReadableDatabase();
		// rawQuery takes only string arguments, so the id is passed as text, e.g. 3 becomes "3".
		Cursor cursor = sqLiteDatabase
				.rawQuery(
						"select * from threadinfo where url = ? and threadinfo_id = ?",
						new String[] { url, thread_id + "" });
		// moveToNext returns true exactly when at least one row matched.
		boolean ret = cursor.moveToNext();
		cursor.close();
		sqLiteDatabase.close();
		return ret;
	}

}

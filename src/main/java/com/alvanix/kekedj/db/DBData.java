/*
 * Holds string constants naming SQLite tables and their columns for songs, artists, albums, play
 * lists, downloads, download threads and play history. Each group starts with a *_TABLENAME
 * constant, followed by that table's column names prefixed with the table. Column values repeat
 * across tables, such as "name", "url" and "filepath"; each names a column only within its own
 * table, so a query over two tables must qualify them.
 */
package com.alvanix.kekedj.db;

public class DBData {
	// 音乐表
	public static final String SONG_TABLENAME = "song";

	public static final String SONG_MENUICON = "menuicon";
	public static final String SONG_SONGID = "songid";// 歌曲id
	public static final String SONG_NAME = "name";
	public static final String SONG_TITLE = "title";
	public static final String SONG_DISPLAYNAME = "displayname";// 显示名称
	public static final String SONG_FILEPATH = "filepath";
	public static final String SONG_SIZE = "size";
	public static final String SONG_MIMETYPE = "mimetype";
	public static final String SONG_ARTISTID = "artist_id";
	public static final String SONG_ARTIST_NAME = "artistname";
	public static final String SONG_ALBUMID = "album_id";
	public static final String SONG_ALBUM_NAME = "albumname";
	public static final String SONG_AUTHOR = "author";
	public static final String SONG_TRACKNUMBER = "tracknumber";
	public static final String SONG_DURATION = "duration";
	public static final String SONG_DURATIONTIME = "durationtime";
	public static final String SONG_CONTENT = "content";
	public static final String SONG_ISNET = "isnet";// 是否联网数据
	public static final String SONG_MUSICNAME = "musicname";
	public static final String SONG_NEWURL = "newurl";
	public static final String SONG_NETURL = "neturl";
	public static final String SONG_ISDOWNFINISH = "isdownfinish";// 是否下载完成
	public static final String SONG_DOWNLOADURL = "downloadurl";// 下载地址
	public static final String SONG_VIDEOURL = "videourl";// 视频地址
	public static final String SONG_TINGURL = "tingurl";
	public static final String SONG_LYRICPATH = "lyricpath";// 歌词存放地址
	public static final String SONG_PHOTO = "photo";
	public static final String SONG_URL = "url";
	public static final String SONG_SMALLMEMO = "smallmemo";
	public static final String SONG_PLAYERLIST = "playerlist";// 播放列表
	public static final String SONG_ISLIKE = "islike";// 是否喜欢

	// 歌手表
	public static final String ARTIST_TABLENAME = "artist";
	/**
	 * The artist table's id column is "artistid" with no underscore, while SONG_ARTISTID is
	 * "artist_id", so a join must use each table's own constant rather than one spelling for both.
	 */
	public static final String ARTIST_ARTISTID = "artistid";
	public static final String ARTIST_PICPATH = "picpath";
	public static final String ARTIST_NAME = "name";

	// 专辑表
	public static final String ALBUM_TABLENAME = "album";
	/**
	 * The same split holds for albums: "albumid" here against "album_id" in the song table.
	 */
	public static final String ALBUM_ALBUMID = "albumid";
	public static final String ALBUM_NAME = "name";
	public static final String ALBUM_PICPATH = "picpath";

	// 播放列表表
	public static final String PLAYERLIST_TABLENAME = "playerlist";
	public static final String PLAYERLIST_PLAYERLISTID = "playerlistid";
	public static final String PLAYERLIST_NAME = "name";
	public static final String PLAYERLIST_DATE = "date";

	// DOWNLOADINFO表
	public static final String DOWNLOADINFO_TABLENAME = "downloadinfo";
	public static final String DOWNLOADINFO_DOWNLOADINFOID = "downloadinfoid";
	public static final String DOWNLOADINFO_SONG_ID = "song_id";
	public static final String DOWNLOADINFO_NAME = "name";
	public static final String DOWNLOADINFO_DISPLAYNAME = "displayname";
	public static final String DOWNLOADINFO_ALBUM = "album";
	public static final String DOWNLOADINFO_ALBUM_ID = "album_id";
	public static final String DOWNLOADINFO_ARTIST = "artist";
	public static final String DOWNLOADINFO_ARTIST_ID = "artist_id";
	public static final String DOWNLOADINFO_MIMETYPE = "mimetype";
	public static final String DOWNLOADINFO_FILEPATH = "filepath";
	public static final String DOWNLOADINFO_DURATIONTIME = "durationtime";
	public static final String DOWNLOADINFO_FILESIZE = "filesize";// 总长度
	public static final String DOWNLOADINFO_COMPLETESIZE = "completesize";// 完成长度
	public static final String DOWNLOADINFO_URL = "url";

	// THREADINFO表
	public static final String THREADINFO_TABLENAME = "threadinfo";
	/**
	 * ThreadDAOImpl and DBHelper write their threadinfo SQL with literal table and column names
	 * (startbyte, endbyte, is_finish) and do not read these THREADINFO_* constants, so changing a
	 * value here leaves those statements unchanged.
	 */
	public static final String THREADINFO_THREADINFOID = "threadinfoid";
	public static final String THREADINFO_DOWNLOADINFOID = "downloadinfoid";
	public static final String THREADINFO_STARTPOSITION = "startposition";
	public static final String THREADINFO_ENDPOSITION = "endposition";
	public static final String THREADINFO_COMPLETESIZE = "completesize";

	// recenthistory播放历史表
	public static final String RECENTHISTORY_TABLENAME = "recenthistory";
	public static final String RECENTHISTORY_TIMEPLAYED = "timeplayed";
	/**
	 * Holds the same "timeplayed" string as RECENTHISTORY_TIMEPLAYED, so either constant names
	 * that column.
	 */
	public static final String TIMEPLAYED = "timeplayed";

}

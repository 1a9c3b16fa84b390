package com.alvanix.kekedj.model;

import android.os.Bundle;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.alvanix.BaseFrameWorkApplication;
import com.alvanix.api.HostConstants;
import com.alvanix.kekedj.utils.StringUtils;
import com.alvanix.preference.PreferencesUtil;

import java.io.Serializable;
import java.util.Objects;

import org.litepal.crud.DataSupport;

/**
 * This is a song.
 * <p> This bean contain the data for a song. This data item come from post or local file.
 */
public class Song extends DataSupport implements Serializable,MultiItemEntity {
    /**
     * Values for getItemType. This class only ever returns IS_NORMAL.
     */
    public static final int IS_PLAYING = 1;
    public static final int IS_NORMAL = 2;

    //基础数据
    private long id;//服务器ID
    private long uid;// 用户id
    private String addtime;//:"时间戳（2017-09-25 12:15:24）"
    private long recodeTime;//保存的时间戳
    private String nickname;
    private int is_vip ;//:"是否是VIP",
    private String uphoto;//": 上传者头像
    private String folder;
    private String sUrl;
    private String title;//":"属于你的歌名称"
    /**
     * Server value kept as a string. It is separate from songDuration, which the constructors and
     * getSongDuration use, and neither is derived from the other.
     */
    private String duration;//": "歌曲时长",转换成秒
    private String size;//":"歌曲大小",
    private String bitrate;//":"比特率",
    private String memo;//":"描述"
    private String album;
    private int collect;//":是否收藏
    private String bigphoto;//':'大图'，
    private String photo;//': '图片',
    private String hits;//:'播放数量',
    private String fav_num;//:"'收藏数量',
    private String money;//:"歌曲价格"
    private String upanid;//: 歌单id
    private String tingUrl;
    private String classType;//":"分类 0流行，"
    private String singer;//":"演唱歌手ID",
    private String artist;//":"演唱歌手"
    private String downloadUrl;//": "下载地址",
    private String path;//":"http://xxx.mp3路劲"
    private String albumData;//":"歌词数据"
    private String sort;//": 排序
    private Album albumObj;//专辑对象

    public String getUphoto() {
        return uphoto;
    }

    public void setUphoto(String uphoto) {
        this.uphoto = uphoto;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getsUrl() {
        return sUrl;
    }

    public void setsUrl(String sUrl) {
        this.sUrl = sUrl;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getBitrate() {
        return bitrate;
    }

    public void setBitrate(String bitrate) {
        this.bitrate = bitrate;
    }

    public String getBigphoto() {
        return bigphoto;
    }

    public void setBigphoto(String bigphoto) {
        this.bigphoto = bigphoto;
    }

    public String getHits() {
        return hits;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }

    public String getFav_num() {
        return fav_num;
    }

    public void setFav_num(String fav_num) {
        this.fav_num = fav_num;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    private long albumId;
    private long artistId;
    private int songDuration;// 歌曲时长
    private int songSize;// 歌曲文件大小，单位为字节
    private String lastPlayUrl;
    private String titleKey;// 标题索引，按照拼音顺序和英文字母显示歌曲列表时使用
    private String artistKey;// 演唱歌手索引，按照拼音顺序和英文字母显示歌手列表时使用
    private String albumKey;// 专辑索引，按照拼音顺序和英文字母显示歌曲列表时使用
    private String displayName;//歌曲文件的名称（如: yesterday once more.mp3）
    private int year;
    private String mimeType;//歌曲的mime类型（如: audio/mpeg）
    private int track;
    private boolean isRingtone;
    private boolean isPodcast;
    private boolean isAlarm;
    private boolean isMusic;
    private boolean isNotification;
    /**
     * Read through isNet(), which recomputes it from tingUrl and path, so a value stored by setNet
     * or a constructor is overwritten on the next read.
     */
    private boolean isNet;//是否为网络资源 true 为网络 false 为本地
    private TingUrlData tingUrlData;
    private long downLoadTime;//下载时间

    public String getUpanid() {
        return upanid;
    }

    public void setUpanid(String upanid) {
        this.upanid = upanid;
    }

    public TingUrlData getTingUrlData() {
        return tingUrlData;
    }

    public void setTingUrlData(TingUrlData tingUrlData) {
        this.tingUrlData = tingUrlData;
    }
    public String getLastPlayUrl() {
        return lastPlayUrl;
    }

    public void setLastPlayUrl(String lastPlayUrl) {
        this.lastPlayUrl = lastPlayUrl;
    }


    public int progress;// 歌曲的百分比

    public long getDownLoadTime() {
        return downLoadTime;
    }

    public void setDownLoadTime(long downLoadTime) {
        this.downLoadTime = downLoadTime;
    }

    /**
     * Any nonzero collect counts as collected, not only 1.
     */
    public boolean isCollect() {
        return collect == 0 ? false : true;
    }

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getAlbumData() {
        return albumData;
    }

    public void setAlbumData(String albumData) {
        this.albumData = albumData;
    }

    public String getFolder() {
        return folder;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public Song() {
    }

    /**
     * Only exactly 1 marks a VIP song; other nonzero values do not.
     */
    public boolean isVipSong(){
        return  is_vip == 1;
    }

    /**
     * Constructor of <code>Song</code>
     *
     * @param bundle The {@link Bundle} to get all song details from
     */
    public Song(final Bundle bundle) {
        // Missing keys fall back to Bundle defaults, 0 for numbers and null for strings, so a
        // partial Bundle still builds a Song.
        id = bundle.getLong("_id");
        title = bundle.getString("title");
        titleKey = bundle.getString("title_key");
        artist = bundle.getString("artist");
        artistKey = bundle.getString("artist_key");
        album = bundle.getString("album");
        albumKey = bundle.getString("album_key");
        displayName = bundle.getString("_display_name");
        year = bundle.getInt("year");
        mimeType = bundle.getString("mime_type");
        path = bundle.getString("_data");
        // Read with getInt, so the Bundle must hold these as ints; the result is widened to long.
        artistId = bundle.getInt("artist_id");
        albumId = bundle.getInt("album_id");
        track = bundle.getInt("track");
        songDuration = bundle.getInt("duration");
        songSize = bundle.getInt("_size");
        // Each flag is true only for exactly 1, so an absent key gives false.
        isRingtone = bundle.getInt("is_ringtone")  == 1;
        isPodcast = bundle.getInt("is_podcast")  == 1;
        isAlarm = bundle.getInt("is_alarm") == 1;
        isMusic = bundle.getInt("is_music") == 1;
        isNotification = bundle.getInt("is_notification")  == 1;
    }

    /**
     * Constructor of <code>Song</code>
     *
     * @param id           The ID of the song
     * @param albumId      The album id
     * @param artistId     The artist id
     * @param singer       The singer
     * @param classType    The class type
     * @param title        The title
     * @param artist       The artist name
     * @param album        The album name
     * @param duration     The song duration
     * @param trackNumber  The album track number
     * @param LastPlayUrl  The path
     */
    public Song(long id, long albumId, long artistId, String singer, String classType,
                String title, String artist, String album, int duration, int trackNumber,
                String LastPlayUrl) {
        // LastPlayUrl is stored in path, not in lastPlayUrl, so getPath and the play-URL fallbacks
        // see it while getLastPlayUrl stays null.
        this.id = id;
        this.albumId = albumId;
        this.artistId = artistId;
        this.singer = singer;
        this.classType = classType;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.songDuration = duration;
        this.track = trackNumber;
        this.path = LastPlayUrl;
    }

    /**
     * Constructor of <code>Song</code>
     *
     * @param id          The ID of the song
     * @param albumId     The album id
     * @param artistId    The artist id
     * @param singer      The singer
     * @param classType   The class type
     * @param title       The title
     * @param artist      The artist name
     * @param album       The album name
     * @param duration    The song duration
     * @param trackNumber The album track number
     * @param LastPlayUrl The path
     * @param isNet       This song is net
     */
    public Song(long id, long albumId, long artistId, String singer, String classType, String title,
                String artist, String album, int duration, int trackNumber, String LastPlayUrl,
                boolean isNet) {
        this.id = id;
        this.albumId = albumId;
        this.artistId = artistId;
        this.singer = singer;
        this.classType = classType;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.songDuration = duration;
        this.track = trackNumber;
        this.path = LastPlayUrl;
        // Stored, but isNet() recomputes the flag from tingUrl and path, so this argument does not
        // survive a call to isNet().
        this.isNet = isNet;

    }

    /**
     * This result id
     *
     * @return This result id
     */
    public long getId() {
        return id;
    }

    /**
     * Prefers sUrl over the numeric id. A song with no sUrl and id 0 yields "0".
     */
    public String getCustomId(){
        if (!TextUtils.isEmpty(sUrl)){
            return sUrl;
        } else {
            return String.valueOf(this.id);
        }
    }

    /**
     * This result title
     *
     * @return This result title
     */
    public String getTitle() {
        return title;
    }

    /**
     * This result author
     *
     * @return This result author
     */
    public String getAuthor() {
        return nickname;
    }

    /**
     * This result artist
     *
     * @return This result artist
     */
    public String getArtist() {
        return artist;
    }

    /**
     * This result singer
     *
     * @return This result singer
     */
    public String getSinger() {
        return singer;
    }

    /**
     * This result classType
     *
     * @return This result classType
     */
    public String getClassType() {
        return classType;
    }

    /**
     *获取专辑
     *
     * @return This result album
     */
    public String getAlbum() {
        // Writes the placeholder into the field, so after the first call the song keeps it until
        // setAlbum replaces it. getArtistAlbum and toStringLocal then show it too.
        if (TextUtils.isEmpty(album)){
           album="默认值-专辑";
        }
        return album;
    }

    /**
     * The displayName of song (like yesterday once more.mp3)
     *
     * @return This result displayName
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * The mime type of song (like audio/mpeg)
     *
     * @return This mime type
     */
    public String getMimeType() {
        return mimeType;
    }

    /**
     * The file path of song.
     * <p> This path may be the file path or the URL for net song path.</p>
     * @return The file path of song.
     */
    public String getPath() {
        // An empty or null path falls back to tingUrl, which may itself be null.
        if (TextUtils.isEmpty(path)) {
            return tingUrl;
        } else {
            return path;
        }
    }

    /**
     * Non-members get 64 first. SVIP tries 320, then 128. VIP tries 128. Each chain then drops to
     * 64 and finally getPath(). The user is read from preferences again on each branch check.
     */
    public String getPlayUrl() {
        if (!PreferencesUtil.getUser(BaseFrameWorkApplication.getContext()).isAllVip()) {
            //既不是vip 也不是 svip 就取64 没有取歌曲地址
            return getLowOrNoLoginPlayUrl();
        } else {
            if (PreferencesUtil.getUser(BaseFrameWorkApplication.getContext()).isSVip()) {//sVip 取 320 其次128 没有就取64 再没有取歌曲地址
                return getSVipPlayUrl();
            } else {
                if (PreferencesUtil.getUser(BaseFrameWorkApplication.getContext()).isVip()) { // vip 取128 没有取64 再没有取歌曲地址
                    return getVipPlayUrl();
                } else {
                    // Reached when isAllVip() is true but neither isSVip() nor isVip() is.
                    return getLowOrNoLoginPlayUrl();
                }
            }
        }
    }

    /**
     * Example: with only m_64Url set this returns m_64Url; with tingUrlData null it returns
     * getPath().
     */
    public String getSVipPlayUrl() {
        if (tingUrlData != null && !TextUtils.isEmpty(tingUrlData.getM_320Url())) {
            return tingUrlData.getM_320Url();
        } else if (tingUrlData != null && !TextUtils.isEmpty(tingUrlData.getM_128Url())) {
            return tingUrlData.getM_128Url();
        } else {
            return getLowOrNoLoginPlayUrl();
        }
    }

    public String getVipPlayUrl() {
        if (tingUrlData != null && !TextUtils.isEmpty(tingUrlData.getM_128Url())) {
            return tingUrlData.getM_128Url();
        } else {
            return getLowOrNoLoginPlayUrl();
        }
    }

    /**
     * Bottom of every chain: a null tingUrlData or an empty 64 URL means the plain path, then
     * tingUrl.
     */
    public String getLowOrNoLoginPlayUrl() {
        if (tingUrlData != null && !TextUtils.isEmpty(tingUrlData.getM_64Url())) {
            return tingUrlData.getM_64Url();
        } else {
            return getPath();
        }
    }

    /**
     * This duration of song.
     * @return This duration of song.
     */
    public int getSongDuration() {
        return songDuration;
    }

    public void setSongDuration(int songDuration) {
        this.songDuration = songDuration;
    }

    /**
     * 获取标题索引
     * @return 获取标题索引
     */
    public String getTitleKey() {
        return titleKey;
    }

    /**
     * 获取演唱歌手索引
     * @return The artist key
     */
    public String getArtistKey() {
        return artistKey;
    }

    /**
     * 获取专辑索引
     * @return The album key
     */
    public String getAlbumKey() {
        return albumKey;
    }

    /**
     * This album id
     * @return This album id
     */
    public long getAlbumId() {
        return albumId;
    }

    /**
     * This artist id
     * @return This artist id
     */
    public long getArtistId() {
        return artistId;
    }

    /**
     * 发表年份
     * @return 发表年份
     */
    public int getYear() {
        return year;
    }

    /**
     * 专辑跟踪数
     * @return 专辑跟踪数
     */
    public int getTrack() {
        return track;
    }

    /**
     * 获取歌曲文件大小，单位为字节
     *
     * @return 获取歌曲文件大小，单位为字节
     */
    public int getSongSize() {
        return songSize;
    }

    /**
     * 电话铃声
     *
     * @return 电话铃声true 用于表示电话铃声。false 为其他数据类型
     */
    public boolean isRingtone() {
        return isRingtone;
    }

    /**
     * Podcast
     * @return Podcast true 用于表示 Podcast。false 为其他数据类型
     */
    public boolean isPodcast() {
        return isPodcast;
    }

    /**
     * isAlarm
     * @return isAlarm true 用于表示 Alarm。false 为其他数据类型
     */
    public boolean isAlarm() {
        return isAlarm;
    }

    /**
     * 用于表示音乐回放。true 为了表示音乐回放，false 为其他数据类型
     *
     * @return 用于表示音乐回放。true 为了表示音乐回放，false 为其他数据类型
     */
    public boolean isMusic() {
        return isMusic;
    }

    /**
     * 通知
     *
     * @return 通知 true 用于表示通知，false 为其他数据类型
     */
    public boolean isNotification() {
        return isNotification;
    }

    /**
     * This result source formatted with artist and album name
     *
     * @return This result source formatted with artist and album name
     */
    public String getArtistAlbum() {
        return getArtist() + " - " + getAlbum();
    }

    /**
     * 获取专辑对象
     * @return 获取专辑对象
     */
    public Album getAlbumObj() {
        return albumObj;
    }

    /**
     * 设置专辑对象
     */
    public void setAlbumObj(Album albumObj) {
        this.albumObj = albumObj;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleKey(String titleKey) {
        this.titleKey = titleKey;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public void setArtistKey(String artistKey) {
        this.artistKey = artistKey;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public void setAlbumKey(String albumKey) {
        this.albumKey = albumKey;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }


    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }


    public void setArtistId(long artistId) {
        this.artistId = artistId;
    }



    public void setSongSize(int songSize) {
        this.songSize = songSize;
    }

    public void setYear(int year) {
        this.year = year;
    }


    public void setTrack(int track) {
        this.track = track;
    }

    public void setRingtone(boolean ringtone) {
        isRingtone = ringtone;
    }

    public void setPodcast(boolean podcast) {
        isPodcast = podcast;
    }


    public void setAlarm(boolean alarm) {
        isAlarm = alarm;
    }


    public void setMusic(boolean music) {
        isMusic = music;
    }

    public void setNotification(boolean notification) {
        isNotification = notification;
    }


    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setTingUrl(String tingUrl) {
        this.tingUrl = tingUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getPhoto() {
        // A non-empty tingUrl selects the stored photo. Without it, photo is ignored and the image
        // comes from albumId.
        if(!TextUtils.isEmpty(tingUrl)){
            if (!StringUtils.isEmpty(photo) && !photo.startsWith("https://") && !photo.startsWith("http://")) {
                photo = HostConstants.BASE_URL_NO_END_PHOTO + photo ;
            }
            return photo;
        }else {
            return TimberUtils.getAlbumArtUri(albumId).toString();
        }
    }


    public String getMoney() {
        return money;
    }

    public String getTingUrl() {
        return tingUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public boolean isNet() {
        // Recomputed on every call. It is true only with a non-empty tingUrl and an empty path, so
        // a non-empty path always wins.
        isNet = false;
        if (!TextUtils.isEmpty(tingUrl) && TextUtils.isEmpty(path)) {
            isNet=true;
        }

        return isNet;
    }

    public void setNet(boolean net) {
        isNet = net;
    }

    public long getRecodeTime() {
        return recodeTime;
    }

    public void setRecodeTime(long recodeTime) {
        this.recodeTime = recodeTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Song song = (Song) o;
        // id 0 on both sides means the songs match on sUrl alone. Two songs with id 0 and both
        // sUrl null compare equal.
        if(song.id == 0L && this.id == 0L ){
            return Objects.equals(sUrl, song.sUrl);
        }
        // With a nonzero id on either side, only ids are compared and sUrl is ignored.
        return id == song.id;
    }

    @Override
    public int hashCode() {
        return id == 0L ? Objects.hash(sUrl) : Objects.hash(id);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * True whenever a 128 or 320 URL exists, even if a 64 URL is present as well.
     */
    public boolean isNeedVipPlay(){
        if (tingUrlData == null){
            return false;
        }
        return !TextUtils.isEmpty(tingUrlData.getM_128Url()) || !TextUtils.isEmpty(tingUrlData.getM_320Url());
    }

    @Override
    public String toString() {
        // isNet is read from the field, so it shows whatever the last isNet() call computed.
        return "{" +
                "id=" + id +
                ", sUrl=" + sUrl +
                ", tingUrlData=" + tingUrlData +
                ", songDuration=" + songDuration +
                ", songSize=" + songSize +
                ", title='" + title + '\'' +
                ", titleKey='" + titleKey + '\'' +
                ", mimeType='" + mimeType + '\'' +
                ", path='" + path + '\'' +
                ", isNet=" + isNet +
                ", progress=" + progress +
                ", photo='" + photo + '\'' +
                ", tingUrl='" + tingUrl + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", sort='" + sort + '\'' +
                '}';
    }

    /**
     * Prints the string duration field rather than songDuration, and reads album directly, so it
     * shows null until getAlbum() has filled in the placeholder.
     */
    public String toStringLocal(){
        return "{" +
                "id=" + id +
                ", sUrl=" + sUrl +
                ", title='" + title + '\'' +
                ", artist='" + artist + '\'' +
                ", album='" + album + '\'' +
                ", duration='" + duration + '\'' +
                ", track='" + track + '\'' +
                ", artist_id=" + artistId +
                ", album_id=" + albumId +
                ", upanid=" + upanid +
                '}';
    }

    @Override
    public int getItemType() {
        // Every Song reports the same item type.
        return IS_NORMAL;
    }

    public String getShareContent() {
        return "生活有DJ，DJ有熊猫";
    }
}

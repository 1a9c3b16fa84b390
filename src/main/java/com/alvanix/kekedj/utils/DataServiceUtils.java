/*
 * Static helpers for download records and files: LitePal saves and deletes of FileTable rows,
 * recursive file deletion, list comparison and merging, download start-up, and free-space and path
 * queries. Downloads go either through DownloadService via an Intent or through OkDownload tasks.
 * For songs and videos, the "3" variant first fills a missing URL from the model, then the "2"
 * variant sets up the shared OkDownload folder and thread pool. It saves a task tagged with a URL
 * from the model, with the model as extra1, optionally registers a finish listener, and starts it.
 */
package com.alvanix.kekedj.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.utils.HttpUtils;
import com.lzy.okgo.utils.Listeners;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.alvanix.kekedj.download.LogDownloadListener;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.model.FileTable;
import com.alvanix.kekedj.model.Song;
import com.alvanix.kekedj.model.VideoInfo;
import com.alvanix.kekedj.service.DownloadService;
import com.alvanix.log.VLog;
import com.alvanix.utils.SDCardUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.litepal.crud.DataSupport;

/**
 * 数据操作工具类
 */
public class DataServiceUtils {

    /**
     * Both paths are computed once when the class loads; the download methods create the folders
     * with mkdirs when they are missing.
     */
    public static final String videoDownloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/CSDJ/download/video/";
    public static final String musicDownloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/CSDJ/download/music/";

    //增加一组数据
    public static void addAllFileTableList(List<FileTable> fileTables) {
        DataSupport.saveAll(fileTables);
    }

    //删除全部数据
    public static void deleteAllFileTableList() {
        DataSupport.deleteAll(FileTable.class);
    }

    /**
     * Empties the tree without removing directories: subdirectories are recursed into and only
     * plain files are deleted, so dir and every nested directory remain. A null listing throws
     * inside the try and is only printed.
     */
    public static void deleteFileTableHtmlDirectory(File dir) {
        try {
            if (dir.isDirectory()) {
                //返回目录下的所有文件(目录和文件)
                String[] children = dir.list();
                for (int i = 0; i < children.length; i++) {
                    //递归删除
                    File sonFile = new File(dir, children[i]);
                    if (sonFile.isDirectory()) {//删除文件夹下的文件夹
                        deleteFileTableHtmlDirectory(sonFile);
                    } else {//删除文件
                        sonFile.delete();
                    }
                }
            } else {//删除文件
                dir.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除储存的文件内容
     */
    public static void deleteFile(final File file) {
        if (null == file || !file.exists()) {
            return;
        }
        // Children are removed depth first, so each directory is already empty when the final
        // delete below runs on it.
        if (file.isFile()) {
            file.delete();
        } else if (file.isDirectory()) {
            File files[] = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                deleteFile(files[i]);
            }
        }
        file.delete();
    }

    /**
     * Returns the elements of list2 not found in list by FileTable.equals, e.g. list [A,B] and
     * list2 [B,C] give [C]. An empty or null list returns list2 itself, not a copy.
     */
    private static List<FileTable> getDiffrent(List<FileTable> list, List<FileTable> list2)   {
        List<FileTable> diff = new ArrayList<FileTable>();
        if (list == null || list.size() <= 0) {
            return list2;
        }
        for(FileTable str:list2)   {
            if(!list.contains(str))   {
                diff.add(str);
            }
        }
        return diff;
    }

    private static List<FileTable> getDiffrent2(List<FileTable> list, List<FileTable> list2)   {
        List<FileTable> diff = new ArrayList<FileTable>();
        if (list == null || list.size() <= 0) {
            return list2;
        }
        for(FileTable str:list2)   {
            if(!list.contains(str))   {
                diff.add(str);
            }
        }
        return diff;
    }

    /**
     * Returns the elements of list2 also in list, e.g. [A,B] and [B,C] give [B]; an empty or null
     * list returns all of list2.
     */
    private static List<FileTable> getSame(List<FileTable> list, List<FileTable> list2)   {
        List<FileTable> diff = new ArrayList<FileTable>();
        if (list == null || list.size() <= 0) {
            return list2;
        }
        for(FileTable str:list2)   {
            if(list.contains(str))   {
                diff.add(str);
            }
        }
        return diff;
    }

    //比较数据并返回数据集合
    public static List<FileTable> BindData( List<FileTable> fromList, List<FileTable> currentList ) {
        // Union by FileTable equals/hashCode, so duplicates collapse and order is lost: current
        // [A,B] with from [B,C] gives three entries in hash order. An empty fromList returns
        // currentList unchanged.
        Set listSet = new HashSet();
        if (fromList == null || fromList.size() <= 0) {
            return currentList;
        }
        listSet.addAll(currentList);
        listSet.addAll(fromList);
        List list=new ArrayList(listSet);
        VLog.i(DataServiceUtils.class.getSimpleName(),"size="+list.size());
        return list;
    }

    /**
     * 单个文件的下载
     * @param url
     */

    public static void doSingleFileService(Context context, Song song, String url){
        if (song == null){
            return;
        }
        int tag;
        int id;
        String name;
        FileTable fileTable;
        List<FileTable> fileTables = DataSupport.findAll(FileTable.class);
        // The extension is everything from the URL's last dot: title "Song" with ".../a.mp3" gives
        // "Song.mp3".
        name = song.getTitle() + url.substring(url.lastIndexOf("."),url.length());
        if(fileTables != null){
            // The new tag is the stored row count plus one, e.g. 4 rows give tag 5; the same value
            // is written as the tag before the Intent is built.
            tag = fileTables.size() + 1;
            fileTable = new FileTable(tag,song.getCustomId(), name);
            id = tag;
            // The duplicate check relies on FileTable.equals against every stored row; on a match
            // the download is not started.
            if (fileTables.contains(fileTable)){
                Toast.makeText(context,"您已经下载过了！",Toast.LENGTH_SHORT).show();
                return;
            }
        }else {
            fileTable = new FileTable(1,song.getCustomId(),name);
            id = 1;
        }
        fileTable.setUrl(url);
        fileTable.setTag(id);
        // DownloadService receives the FileTable under "fileInfo" with action ACTION_START and
        // performs the transfer.
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction("ACTION_START");
        intent.putExtra("fileInfo", fileTable);
        context.startService(intent);

        Toast.makeText(context,"正在下载...",Toast.LENGTH_SHORT).show();
    }


    public static DownloadTask doSingleFileService3(final Context ctx, final boolean register, Song song, String downloadUrl, Listeners taskListeners, Listeners logListeners) {
        // An empty or null URL is replaced with the URL already stored on the song.
        if(TextUtils.isEmpty(downloadUrl)){
            downloadUrl=song.getDownloadUrl();
        }
        return doSingleFileService2(ctx,register,song,downloadUrl,taskListeners,logListeners);
    }

    /**
     * 单个文件的下载
     * @param url
     */
    public static DownloadTask doSingleFileService2(final Context ctx, final boolean register, Song song, String url, Listeners taskListeners, Listeners logListeners) {
        if (song == null){
            return null;
        }
        DownloadTask downloadTask = null;
        try {
            // Folder and core pool size are set on the OkDownload singleton, so they apply to
            // every task it runs, not only this one.
            OkDownload.getInstance().setFolder(musicDownloadPath);
            OkDownload.getInstance().getThreadPool().setCorePoolSize(3);
            GetRequest<File> request = OkGo.get(url);

            // The song is updated before save() because it is stored with the task as extra1, so
            // the saved task carries these values.
            song.setNet(false);
            song.setDownloadUrl(url);

            String nameIndex = HttpUtils.getUrlFileName(url);
            File flodFile = new File(musicDownloadPath);
            if (!flodFile.exists()){
                flodFile.mkdirs();
            }
            // The local path is the music folder plus the file name HttpUtils derives from the
            // URL.
            String strPath = new File(musicDownloadPath, nameIndex).getAbsolutePath();
            song.setPath(strPath);
            downloadTask = OkDownload.request(song.getTingUrl(), request)
                                 .extra1(song)//必须存入对象
                                 .fileName(nameIndex)
                                 .folder(musicDownloadPath)
                                 .save();

            // Only when register is true does finishing post EVENTBUS_DOWN_STATUS_FINISH and show
            // the stored path.
            if (register) {
                downloadTask.register(new LogDownloadListener() {

                    @Override
                    public void onStart(Progress progress) {
                        super.onStart(progress);
                    }

                    @Override
                    public void onProgress(Progress progress) {
                        super.onProgress(progress);
                    }

                    @Override
                    public void onFinish(File file, Progress progress) {
                        super.onFinish(file, progress);
                        Log.d("dbg", "onFinish: 下载完成s");
                        EventBusType.postEventBus("","", EventBusType.EVENTBUS_DOWN_STATUS_FINISH);
                        Toast.makeText(ctx, "存储路径"+file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
            // Both listener sets are attached before start so they see the task from its first
            // progress event.
            downloadTask.setLogListeners(taskListeners,logListeners);
            //开始下载
            downloadTask.start();
        } catch (Exception e) {
            // The result is null when song is null or the failure came before save(); otherwise it
            // is the saved task even if starting failed.
            e.printStackTrace();
            Toast.makeText(ctx, "下载异常.."+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        return downloadTask;
    }

    public static DownloadTask doSingleFileVideoService3(final Context ctx, final boolean register, VideoInfo videoInfo, String downloadUrl){
        // An empty or null URL is replaced with the video's stored download URL.
        if(TextUtils.isEmpty(downloadUrl)){
            downloadUrl=videoInfo.getDownloadUrl();
        }
        return doSingleFileVideoService2(ctx,register,videoInfo,downloadUrl);
    }
    /**
     * 单个文件的下载
     * @param url url
     */
    public static DownloadTask doSingleFileVideoService2(final Context ctx, final boolean register, VideoInfo videoInfo, String url){
        if (videoInfo == null){
            return null;
        }
        DownloadTask downloadTask = null;
        try {
            OkDownload.getInstance().setFolder(videoDownloadPath);
            OkDownload.getInstance().getThreadPool().setCorePoolSize(3);
            GetRequest<File> request = OkGo.get(url);

            // Unlike the song path, only the download URL is recorded on the model before it is
            // stored as extra1; no local path is set.
            videoInfo.setDownloadUrl(url);

            String nameIndex = HttpUtils.getUrlFileName(url);
            File flodFile = new File(videoDownloadPath);
            if (!flodFile.exists()){
                flodFile.mkdirs();
            }
            LogUtils.e("flodFile=="+flodFile.getAbsolutePath());
            downloadTask = OkDownload.request(videoInfo.getLookUrlEmpty(), request)
                                 .extra1(videoInfo)//必须存入对象
                                 .fileName(nameIndex)
                                 .folder(videoDownloadPath)
                                 .save();

            if (register) {
                downloadTask.register(new LogDownloadListener() {

                    @Override
                    public void onFinish(File file, Progress progress) {
                        super.onFinish(file, progress);
                        EventBusType.postEventBus("","", EventBusType.EVENTBUS_DOWN_STATUS_FINISH);
                        // The media-scanner broadcast makes the finished file visible to gallery
                        // apps.
                        ctx.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                        Toast.makeText(ctx, "存储路径"+file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
            //开始下载
            downloadTask.start();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(ctx, "下载异常..", Toast.LENGTH_SHORT).show();
        }
        return downloadTask;
    }

    /**
     * 检查SD剩余存储空间
     *
     * @return byte
     */
    public static long getAvailableStore(String filePath) {
        // Result is available blocks times block size in bytes, e.g. 1,000,000 blocks of 4096
        // bytes give 4,096,000,000. Both values are longs, so the product does not overflow int
        // even with the older int getters.
        long total = 0;

        if (TextUtils.isEmpty(filePath)) {
            filePath = SDCardUtil.getMusicFileAbsolutePath();
        }
        final StatFs statFs = new StatFs(filePath);
        final long availableBlocks;
        final long blockSize;
        // API 18 and later have the long getters; older devices fall back to the int versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = statFs.getBlockSizeLong();
            availableBlocks = statFs.getAvailableBlocksLong();
        } else {
            blockSize = statFs.getBlockSize();
            availableBlocks = statFs.getAvailableBlocks();
        }
        total = availableBlocks * blockSize;
        return total;
    }

    public int isDownLoad(){
        // Returns -1 when the directory from FileUtils.getCacheDir(null) exists and 0 otherwise;
        // unlike the rest of the class it needs an instance.
        File file = FileUtils.getCacheDir(null);
        if (file.exists()){
            return -1;
        }
        return 0;
    }

    /**用户获得下载文件存储路径
     * @return
     */
    public static String getDownLoadPath() {
        return SDCardUtil.getMusicFileAbsolutePath() + File.separator + "KeKeDJDownLoad" + File.separator;
    }
    /**用户获得下载文件的name
     * @return
     */
    public static String getFileName(String filename) {
        // Keeps the text after the last slash and drops the last four characters whatever they
        // are, e.g. "/a/b/song.mp3" gives "song". Without a slash the whole string is kept minus
        // those four.
        return filename.substring(filename.lastIndexOf("/")+1,filename.length()-4);
    }
}

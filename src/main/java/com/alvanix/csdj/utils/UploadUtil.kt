/*
 * Copies files picked through content URIs into local storage and uploads them as multipart form
 * data, returning a URL string taken from the server's JSON reply. One shared instance holds no
 * mutable state; images sit in a folder under filesDir and are exposed through a FileProvider
 * authority built from the package name. A typical path runs createUploadTempFile into cacheDir,
 * then uploadFile, which wraps the file, checks the network, posts it and unwraps the reply.
 * Failures yield null, some after a toast.
 */
package com.alvanix.csdj.utils

import android.net.Uri
import android.provider.OpenableColumns
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.alvanix.api.HostConstants
import com.alvanix.csdj.net.ApiClient
import com.alvanix.csdj.net.HttpBean
import com.alvanix.csdj.net.HttpManager
import com.alvanix.kekedj.KeKeDJApplication
import com.alvanix.kekedj.utils.NetworkUtil
import com.alvanix.utils.NetworkUtils
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UploadUtil {

    val authorities: String by lazy {
        "${KeKeDJApplication.getContext().packageName}.fileprovider"
    }

    /**
     * 生成图片key例如:1662755870580.jpg
     */
    fun createImageKey(): String {
        // Two calls within the same millisecond produce the same key, so the second file would
        // overwrite the first.
        return System.currentTimeMillis().toString() + ".jpg"
    }

    fun fileNameToUri(fileName: String): Uri {
        val file = getFileByFileName(fileName)

        // The authority must match a FileProvider registered for this app, or getUriForFile throws
        // IllegalArgumentException.
        return FileProvider.getUriForFile(KeKeDJApplication.getContext(), authorities, file)
    }

    /**
     * 拿到一个uri获取url的filename
     */
    fun getFileNameByUri(uri: Uri): String {
        // A URI with no path segments gives lastIndex -1 and this throws
        // IndexOutOfBoundsException.
        return uri.pathSegments[uri.pathSegments.lastIndex]
    }

    fun getFileByFileName(key: String): File {
        val imagePath = File(KeKeDJApplication.getContext().filesDir, IMAGE_DIR_NAME)

        // mkdir creates only this one level, which is enough because filesDir already exists.
        if (!imagePath.exists()) imagePath.mkdir()

        return File(imagePath, key)
    }

    /**
     * 创建临时可上传新文件
     */
    suspend fun createUploadTempFile(uri: Uri): File? {
        return withContext(Dispatchers.IO) {
            //将获取到的文件拷贝到cacheDir中
            val filename = KeKeDJApplication.getContext().contentResolver.query(uri, null, null, null, null)
                ?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        return@use cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                    }

                    return@use null
                }

            // The display-name query runs first, so a URI that cannot be opened has still been
            // queried before null is returned.
            val inputStream = KeKeDJApplication.getContext().contentResolver.openInputStream(uri)
                ?: return@withContext null

            val file =
                File(
                    KeKeDJApplication.getContext().cacheDir,
                    toLocalFileName(filename) ?: System.currentTimeMillis().toString()
                )
            val outputStream = FileOutputStream(file)

            val buffer = ByteArray(1024)
            var read = 0

            // apply stores each read count in read before the comparison, so the loop stops when
            // read returns -1 at end of stream.
            while (inputStream.read(buffer).apply { read = this } > 0) {
                outputStream.write(buffer, 0, read)
            }

            outputStream.close()
            inputStream.close()

            file
        }
    }

    private fun toLocalFileName(displayName: String?): String? {
        if (displayName == null) return null
        // Backslashes are treated as separators and only the last segment is kept, e.g.
        // "dir\\photo.jpg" becomes "photo.jpg", so the copy stays directly inside cacheDir.
        val name = File(displayName.replace('\\', '/')).name
        // "." and ".." would name a directory rather than a file, so they are rejected like blank
        // names.
        if (name.isBlank() || name == "." || name == "..") return null
        return name
    }

    /**
     * 创建RequestBody
     */
    fun fileToRequestBody(file: File): MultipartBody.Part {
        val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        // The server receives the part under the field name "uploadfile", with the local file
        // name.
        return MultipartBody.Part.createFormData("uploadfile", file.name, requestFile)
    }

    /**
     * 上传照片
     */
    suspend fun uploadFile(
        file: File,
        url: String = HostConstants.APP_API_HOST_FILE_UPLOAD + "/api.php?ac=user_upload"
    ): String? {
        val body = fileToRequestBody(file)
        HttpManager.instance
        val uploadUrl: String? = withContext(Dispatchers.IO) {
            // Both connectivity checks must pass; either one failing aborts before the request is
            // built.
            if (!NetworkUtil.isNetworkConnected(KeKeDJApplication.getContext())
                || !NetworkUtils.isNetworkAvailable(KeKeDJApplication.getContext())
            ) {
                withContext(Dispatchers.Main) { ToastUtils.showShort("当前网络缓慢，请检查连接") }
                return@withContext null
            }

            val responseBody = withContext(Dispatchers.IO) {
                ApiClient.getApis.uploadFileToService(url, body)
            }

            val httpBean = runCatching { GsonUtils.fromJson(responseBody.string(), HttpBean::class.java) }
                .onFailure { LogUtils.e(it) }
                .getOrNull()

            if (httpBean == null) {
                withContext(Dispatchers.Main) { ToastUtils.showShort("接口请求失败，请重试！") }
                return@withContext null
            }

            // A non-success code with a blank message returns null without any toast.
            if (HostConstants.SUCCESS != httpBean.code) {
                if (!httpBean.msg.isNullOrBlank()) {
                    withContext(Dispatchers.Main) { ToastUtils.showShort(httpBean.msg) }
                }
                return@withContext null
            }

            val data = httpBean.data ?: return@withContext null
            if (data is String) return@withContext data
            // An empty list counts as no URL; any other non-string value is serialized back to
            // JSON and read as a String, so a number like 5 becomes "5" while an object fails, is
            // logged and gives null.
            if (data is ArrayList<*> && data.isEmpty()) return@withContext null

            val json = GsonUtils.toJson(data)
            if (json.isNullOrBlank()) return@withContext null

            runCatching { GsonUtils.fromJson(json, String::class.java) }
                .onFailure { LogUtils.e(it) }
                .getOrNull()
        }
        LogUtils.e("uploadUrl:$uploadUrl")

        return uploadUrl
    }

    companion object {
        /**
         * The synchronized lazy makes concurrent first callers share one instance.
         */
        val instance: UploadUtil by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { UploadUtil() }

        /** Kotlin callers write UploadUtil.getInstance(); the JVM name keeps clear of the property getter. */
        @JvmName("obtainInstance")
        fun getInstance(): UploadUtil = instance

        /**
         * The folder name under filesDir used by getFileByFileName for image keys.
         */
        const val IMAGE_DIR_NAME = "photos"
    }
}

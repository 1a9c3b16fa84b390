/*
 * Static helpers for java.io.File paths and Android app-private storage. They cover existence
 * checks that create missing files or folders, recursive deletion and size totals over directory
 * trees, and path-string slicing on the last "/". They also do whole or ranged byte reads, append
 * or overwrite writes, and text reads and writes through Context. Many methods catch their
 * exceptions and report failure as false, null or 0, but the three write overloads declare
 * IOException. getApkFilePath and getFilePath build folders under CommonUtils.getFileDir, and
 * string2File writes into the "img" folder that getFilePath creates.
 */
package com.alvanix.kekedj.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.alvanix.utils.CommonUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;

public final class FileUtil {
	private static final String TAG = "FileUtil";
	
	/**
	 * 检查文件是否存在.
	 * 
	 * @param strFileFullName 文件完全路径
	 * @return true存在,false不存在
	 */
    public static boolean checkFileExist(String strFileFullName) {
        // exists() is also true for a directory, so a folder path returns true here.
        return (new File(strFileFullName).exists());
    }
    
    /**
	 * 检查文件是否存在,没有则创建.
	 * 
	 * @param f 文件对象
	 * @return true存在,false不存在
	 */
	public static boolean checkAndCreadFile(File f) {
		// An existing path returns true even if it is a directory; otherwise the parent folders
		// are created first so createNewFile has somewhere to put the file.
		if (!f.exists()) {
			try {
				// The mkdirs result is ignored; if the parents cannot be made, createNewFile
				// throws, the catch logs it and the method falls through to false.
				f.getParentFile().mkdirs();
				return f.createNewFile();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			return true;
		}
		return false;
	}
	
	/**
	 * 检查文件夹是否存在,没有则创建.
	 * 
	 * @param strFolder 文件夹名称
	 * @return true存在,false不存在
	 */
    public synchronized static boolean checkAndCreadFolder(String strFolder) {
        File file = new File(strFolder);
        // The method is synchronized on the class, so concurrent callers do not race on mkdirs; an
        // existing regular file at this path also counts as success.
        if (!file.exists()) {
        	if (file.mkdirs()) {
        		Log.i(TAG, "checkAndCreadFolder file.mkdirs() ok folder=" + strFolder);
        		return true;
        	} else {
        		Log.i(TAG, "checkAndCreadFolder file.mkdirs() error folder=" + strFolder);
        	}
        } else {
        	return true;
        }
        return false;
    }
    
    /**
     * 删除一个文件夹.
     * 
     * @param dir 文件夹对象
     */
    public static void delDir(File dir) {
        if (!dir.exists()) {
          return;
        }
        
        // A path that exists as a plain file is left alone; only directories are emptied
        // depth-first.
        if (dir.isDirectory()) {
          String[] files = dir.list();
          
          for (String file : files) {
            File tmp = new File(dir, file);
            if (tmp.isDirectory()) {
              delDir(tmp);
            } else {
              tmp.delete();
            }
          }
          
          // The directory is removed last because delete only succeeds on an empty folder; if any
          // child could not be deleted, this call quietly fails.
          dir.delete();//删除目录本身  
        }
     }
  
    /**
     * 删除指定文件w.
     * 
     * @param strFilePath 文件完全路径
     * @return true成功,false失败
     */
    public static boolean delFile(String strFilePath) {
    	try {
	    	File f = new File(strFilePath);
	    	// A missing file returns false, the same as a failed delete.
	    	if (f.exists()) {
	    		return f.delete();
	    	}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	return false;
    }
    
    /**
     * 删除文件夹中doDeleNum个文件夹, 删除空文件夹.
     * 
     * @param dir 文件夹对象
     * @param doDeleNum 删除数量
     */
    public static int deleFolder(File dir, int doDeleNum) {
    	int nCount = 0;
    	// Example with doDeleNum 3, subfolder A holding a1 and a2, and file b, with A listed
    	// first. The nested call deletes a1 and a2 and returns 2, then A, now empty, is deleted
    	// for 3, and b is kept because the budget is spent; dir itself is never deleted.
    	if (dir == null || !dir.isDirectory()) {
    		return nCount;
    	}
    	
		try {
			File[] list = dir.listFiles();
			for (int i = 0, count = list.length; i < count; i++) {
				File file = list[i];
				if (file.isDirectory()) {
					// Each nested call gets only what is left of doDeleNum, and its
					// count is added to this level's total.
					nCount += deleFolder(file, doDeleNum - nCount);
				}
				
				// This applies to folders too, so a subfolder counts toward the budget only if the
				// recursion left it empty enough to delete.
				if (nCount < doDeleNum && file.delete()) {
					nCount++;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    	return nCount;
     }
    
    /**
     * 获取指定目录下的文件名称(无路径和扩张名).
     * 
     * @param filePath 文件完全路径(包含路径和扩张名)
     * @param bSuffix 是否包含扩张名
     * @return 文件名称
     */
    public static String getDirFileName(String filePath, boolean bSuffix) {
    	// With bSuffix, "/a/b/song.mp3" gives "song.mp3". Without it the result is "song", and
    	// null comes back when there is no "/", no ".", or the last "." sits before the last "/",
    	// as in "/a.b/song".
    	if (bSuffix) {
	    	int start = filePath.lastIndexOf("/");
	    	if (start == -1) {
				return null;
			}
			return filePath.substring(start + 1, filePath.length());
    	} else {
    		int start = filePath.lastIndexOf("/");
        	int end = filePath.lastIndexOf(".");
        	if (start == -1 || end == -1 || end < start) {
				return null;
			}
    		return filePath.substring(start + 1, end);
    	}
    }
    
    /**
     * 获取指定目录(不包含文件名称和扩展名, 包含路径).
     * 
     * @param filePath 文件完全路径
     * @return 包含路径
     */
    public static String getFileDir(String filePath) {
    	int start = filePath.lastIndexOf("/");
    	if (start == -1) {
			return null;
		}
		// The trailing slash is kept: "/a/b/song.mp3" gives "/a/b/".
		return filePath.substring(0, start + 1);
    }

    /**
     * 文件长度.
     * 
     * @param strPath 文件完全路径
     * @return 文件大小
     */
    public static long getFileSize(String strPath) {
		if (strPath == null) {
			return 0L;
		}
		try {
			// File.length() is 0 for a missing file, so a missing file and an empty one look the
			// same to callers.
			return new File(strPath).length();
		} catch (Throwable t) {
		}
		return 0L;
    }
    
    /**
     * 文件夹总计大小.
     * 
     * @param dir 文件夹对象
     * @return 文件夹总计大小
     */
	public static long getFolderSize(File dir) {
		long result = 0;
		if (dir == null) {
			return result;
		}
		
		// listFiles is null for a plain file or unreadable folder, so passing a file yields 0, not
		// its length; only regular file lengths are summed, never folder entries.
		File[] files = dir.listFiles();
		if (files == null) {
			return result;
		}

		for (int i = 0; i < files.length; i++) {
			if (files[i] == null) {
				continue;
			}
			
			if (files[i].isDirectory()) {
				result += getFolderSize(files[i]);
			} else {
				result += files[i].length();
			}
		}
		return result;
	}
	
	/**
     * 根据文件后缀名获得对应的MIME类型。
     * 
     * @param file 文件对象
     * @return MIME类型
     */
	public static String getMIMEType(File file) {
		String type = "*";
		String fName = file.getName();
		
		// 获取文件的后缀名(没有"."时为整个文件名)
		String end = fName.substring(fName.lastIndexOf(".") + 1, fName.length()).toLowerCase();
		
		// 按后缀名区分音频和图片类型
		if (end.equals("mp3") || end.equals("aac") || end.equals("aac")
				|| end.equals("amr") || end.equals("mpeg") || end.equals("mp4")) {
			type = "audio";
		} else if (end.equals("jpg") || end.equals("gif") || end.equals("png") || end.equals("jpeg")) {
			type = "image";
		}
		type += "/*";
		return type;
	}
	
	/**
     * 读取应用私有文件(Context.MODE_PRIVATE).
     * 
     * @param context Context对象
     * @param strFileName 文件名称 
     * @return InputStream需要手动close()
     */
	public static InputStream readFile(Context context, String strFileName) {
		InputStream is = null;
		if (context == null || strFileName == null || strFileName.length() == 0) {
			return is;
		}
		
		// The name is resolved inside the app's private files folder through the application
		// context; a missing file logs and returns null.
		try {
			is = context.getApplicationContext().openFileInput(strFileName);
	    } catch (FileNotFoundException e) {
	    	e.printStackTrace();
	    }
	    return is;
	}
	
	/**
     * 读取文件(完全文件名).
     * 
     * @param strFileName 文件完全路径
     * @return byte[]
     */
	public static byte[] readFileBytes(String strFileName) {
		if (strFileName == null || strFileName.length() == 0) {
			return null;
		}
		
		byte[] arrData = null;
		FileInputStream is = null;
		try {
			is = new FileInputStream(strFileName);
			// For a FileInputStream, available() gives the remaining file bytes, which sizes the
			// buffer; an empty file yields null, not an empty array.
			int nLen = is.available();
			if (nLen <= 0) {
				return null;
			}
			arrData = new byte[nLen];
			is.read(arrData);
	    } catch (Throwable t) {
	    	t.printStackTrace();
	    	// Any read or close failure turns the result into null, so callers cannot tell a
	    	// failed read from a missing file.
	    	arrData = null;
	    } finally {
	    	if (is != null) {
		    	try {
		    		is.close();
		    	} catch (IOException e) {
					e.printStackTrace();
					arrData = null;
				}
	    	}
	    }
	    return arrData;
	}
	
	/**
     * 读取文件(完全文件名,起始偏移量,读取长度).
     * 
     * @param strFileName 文件完全路径
     * @return byte[]
     */
	public static byte[] readFileBytes(String strFileName, int nOffset, int nLength) {
		if (strFileName == null || strFileName.length() == 0) {
			Log.w(TAG, "readFileBytes strFileName is null");
			return null;
		}
		
		File file = new File(strFileName);
		// The whole range must fit: offset 100 with length 50 needs a file of at least 150 bytes.
		if (!file.exists() || file.length() < nOffset + nLength) {
			Log.w(TAG, "readFileBytes strFileName isn't exists or over size!");
			return null;
		}
		
		
		byte[] arrData = null;
		FileInputStream is = null;
		try {
			is = new FileInputStream(strFileName);
			int nLen = is.available();
			Log.d(TAG, "readFileBytes " + strFileName + "  totalsize:" + nLen + "  position:" + nOffset + "  size:" + nLength);
			if (nLen <= 0) {
				Log.w(TAG, "readFileBytes strFileName isn't exists or over size!");
				return null;
			}
			// The buffer is exactly nLength bytes; the stream skips nOffset bytes and then reads
			// into it, with nLen used only for logging and the empty check.
			arrData = new byte[nLength];
			is.skip(nOffset);
			is.read(arrData, 0, nLength);
	    } catch (Throwable t) {
	    	Log.e(TAG, "readFileBytes Throwable exception!" + t.toString());
	    	arrData = null;
	    } finally {
	    	if (is != null) {
		    	try {
		    		is.close();
		    	} catch (IOException e) {
		    		Log.e(TAG, "readFileBytes IOException exception!" + e.toString());
		    		arrData = null;
				}
	    	}
	    }
	    return arrData;
	}
	
	/**
	 * 修改文件名称.
	 * 
	 * @param strOldFileFullName 原文件名
	 * @param strNewFileFullName 新文件名
	 * @return true成功,false失败
	 */
	public static boolean renameFile(String strOldFileFullName, String strNewFileFullName) {
		File oldFile = new File(strOldFileFullName);
		// Returns false when the source is missing or when renameTo reports failure.
		if (!oldFile.exists()) {
			return false;
		}
		File newFile = new File(strNewFileFullName);
		return oldFile.renameTo(newFile);
	}
	
	/**
	 * 写入文件.
	 * 
	 * @param file 文件对象
	 * @param b 字节数组
	 * @return true成功,false失败
	 * @throws IOException
	 */
	public static boolean write(File file, byte []b) throws IOException {
		// Appending is the default here, so repeated calls accumulate content in the file.
		return write(file, b, true);
	}
	
	/**
	 * 写入文件.
	 * 
	 * @param file 文件对象
	 * @param b 字节数组
	 * @return true成功,false失败
	 * @throws IOException
	 */
	public static boolean write(File file, byte []b, boolean bAppend) throws IOException {
		// Missing parents and the file are created first; an IOException from createNewFile
		// reaches the caller.
		if (!file.exists()) {//check if not
			file.getParentFile().mkdirs();
			file.createNewFile();
		}
		
		// An unwritable file returns false without opening a stream.
		if (!file.canWrite()) {
			return false;
		}
		// With bAppend false the existing content is truncated before b is written.
		FileOutputStream fos = new FileOutputStream(file, bAppend);
		fos.write(b);
		fos.close();
		return true;
	}
	
	/**
	 * 写入文件.
	 * 
	 * @param file  文件对象
	 * @param buf buf
	 * @return true成功,false失败
	 * @throws IOException
	 */
	public static boolean write(File file, StringBuffer buf) throws IOException {
		// This overload always appends, and getBytes() uses the platform default charset.
		if (!checkAndCreadFile(file)) {
			return false;
		}
		
		FileOutputStream fos = new FileOutputStream(file, true);
		fos.write(buf.toString().getBytes());
		fos.close();
		return true;
	}
	
	/**
     * 写入私有文件(Context.MODE_PRIVATE).
     * 
     * @param context  Context对象
     * @param strFilePath 文件名称 如:test.txt
     * @param strText 文件内容
     * @return true成功,false失败
     */
	public static boolean writeFile(Context context, String strFilePath, String strText) {
		boolean bRet = false;
		// Empty text counts as a failure, so this cannot create an empty file.
		if (strText == null || strText.length() == 0
			|| context == null
			|| strFilePath == null || strFilePath.length() == 0) {
			return bRet;
		}
		
		try {
			// MODE_PRIVATE replaces any earlier content of the file, and the text is encoded as
			// UTF-8.
			OutputStream outputStream = context.getApplicationContext().openFileOutput(strFilePath, Context.MODE_PRIVATE);
		    OutputStreamWriter writer = new OutputStreamWriter(outputStream, "UTF-8");
		    writer.write(strText);
		    // Closing the writer flushes its buffered characters into outputStream and closes it
		    // too, so the following close has nothing left to do.
		    writer.close();
			outputStream.close();
			bRet = true;
		} catch (FileNotFoundException e) {
			Log.i(TAG, "FileNotFoundException + " + e.getMessage());
			e.printStackTrace();
		} catch (IOException e) {
			Log.i(TAG, "IOException + " + e.getMessage());
			e.printStackTrace();
		}
		return bRet;
	}
	
	/**
	 * change file attribute.
	 * 
	 * @param file  文件对象
	 * @return true成功,false失败
	 */
	public static boolean chmod(File file){  
        
		if (null == file){  
            Log.e(TAG, "param file is null");  
            return false;  
        }  
		
		// Paths outside the data directory, such as external storage, count as success without
		// running any command.
		if (!file.getAbsolutePath().startsWith(Environment.getDataDirectory().toString())) {  
            Log.d(TAG,file.getAbsolutePath() + "in external, no need chmod");
            return true;  
        }  
        
        Process p;  
        Process pFolder;  
        try {  
            // Two shell processes are started before either is awaited: mode 644 on the file
            // (owner read-write, others read) and 711 on its parent (others may only traverse).
            // Both must exit with 0 for true.
            String command = "chmod 644 " + file.getAbsolutePath();  
            p = Runtime.getRuntime().exec(command);  
              
            // set file parent folder  
            command = "chmod 711 " + file.getParent();  
            pFolder = Runtime.getRuntime().exec(command);  
            int status = p.waitFor();  
            int status_folder = pFolder.waitFor();  
            
            Log.d(TAG, "chmod " + file.getAbsolutePath() + "result = " + status);
              
            if (status == 0 && status_folder == 0){  
                return true;  
            }  
        } catch (IOException e) {  
            e.printStackTrace();  
        } catch (InterruptedException e) {  
            e.printStackTrace();  
        }  
        return false;  
    } 
	
	/**
	 * 创建apk目录文件.
	 * 
	 * @param context  Context对象
	 * @return 文件对象
	 */
    public static File getApkFilePath(Context context) {
    	File dir = null;
    	try {
    		// The mkdirs result is ignored, so the returned File may not exist; null is returned
    		// only if building the path throws.
    		dir = new File(CommonUtils.getFileDir(context) + "/apk");
    		if (!dir.exists()) {
    			dir.mkdirs();
    		}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	return dir;
    }
    
  //获取指定目录文件,没有则创建  
    public static File getFilePath(Context context, String path) {  
        File dir = null;  
        try {  
            // path may hold nested parts such as "a/b", which mkdirs creates in one call.
            dir = new File(CommonUtils.getFileDir(context) + "/" +path);  
            if (!dir.exists()) {  
                dir.mkdirs();  
            }  
        } catch (Exception e) {  
            e.printStackTrace();  
        }  
        return dir;  
    }  
  
    /** 
     * 删除指定目录下文件及目录 
     * @param path 目录路径
     * @return 含有子目录时返回true
     */  
    public static boolean delAllFile(String path) {  
        // Only regular files are deleted, recursively; folders are kept, so the tree stays as
        // empty directories. The result is true when the top level holds any subfolder, whatever
        // the deletions did.
        boolean flag = false;  
        File file = new File(path);  
        if (!file.exists()) {  
          return flag;  
        }  
        if (!file.isDirectory()) {  
          return flag;  
        }  
        String[] tempList = file.list();  
        File temp = null;  
          
        for (int i = 0; i < tempList.length; i++) {  
            if (path.endsWith(File.separator)) {  
                temp = new File(path + tempList[i]);  
            } else {  
                temp = new File(path + File.separator + tempList[i]);  
            }  
            if (temp.isFile()) {  
                temp.delete();  
            }  
            if (temp.isDirectory()) {  
                delAllFile(path + "/" + tempList[i]);//先删除文件夹里面的文件  
                flag = true;  
            }  
        }  
        return flag;  
    }
    
    /**
     * Copies res through a 1024-char buffer into "img/fileName" under getFilePath's base folder.
     * FileWriter overwrites any existing file in the platform default charset; true follows flush
     * and close, and an IOException returns false.
     */
    public static boolean string2File(Context context, String res, String fileName) {  
	    BufferedReader bufferedReader = null;  
	    BufferedWriter bufferedWriter = null;  
	    try {  
	        File dirFile = getFilePath(context, "img");  
	        File distFile = new File(dirFile, fileName);  
	        bufferedReader = new BufferedReader(new StringReader(res));  
	        bufferedWriter = new BufferedWriter(new FileWriter(distFile));  
	        char buf[] = new char[1024];         //字符缓冲区  
	        int len;  
	        while ((len = bufferedReader.read(buf)) != -1) {  
	            bufferedWriter.write(buf, 0, len);  
	        }  
	        bufferedWriter.flush();  
	        bufferedReader.close();  
	        bufferedWriter.close();  
	        return true;  
	    } catch (IOException e) {  
	        e.printStackTrace();  
	    } 
	    finally {  
	        if (bufferedReader != null) {  
	            try {  
	            	bufferedReader.close();  
	            } catch (IOException e) {  
	                e.printStackTrace();  
	            }  
	        }  
	    }  
	    return false;  
	}
}

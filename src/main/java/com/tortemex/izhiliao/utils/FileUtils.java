/*
 * Builds the app's working directories, on external storage when it is mounted and otherwise in
 * the internal cache dir, and offers copy, write, properties and recursive delete helpers.
 * Directory getters go through getDirectory, which creates the folder and returns its path with a
 * trailing separator, or "" if the folder cannot be made. The TEMP_*_PATH constants call
 * getCacheDir during class initialization, so when storage is unmounted the class must not load
 * before MyApplication.getInstance() is available. Most helpers catch exceptions and log them
 * through AppConfig.logError, and those with a result return false or null.
 */
package com.tortemex.izhiliao.utils;

import android.content.Context;
import android.os.Environment;

import com.tortemex.izhiliao.application.MyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class FileUtils {

    public static final String APP_DIR = "izhiliao";// 应用目录名

    public static final String DOWNLOAD_DIR = "download";// 下载文件目录名
    public static final String CACHE_DIR = "cache";// 缓存文件目录名
    public static final String ICON_DIR = "icon";// 图标文件目录名

    public static final String TEMP_CLIP_IMG = "tempClipImg.jpg";// 临时裁剪图片原图名
    public static final String TEMP_CALCULATOR_IMG = "tempCalculator.jpg";// 临时计算器图片名
    public static final String TEMP_DM_IMG = "tempDm.jpg";// 临时Dm图片名

    /**
     * This is read once at class load, whereas getExternalAppRoot reads the storage directory on
     * every call.
     */
    public static final String EXTERNAL_ROOT = Environment
            .getExternalStorageDirectory().getAbsolutePath();// 外部存储器的目录

    // 临时文件缓存路径，便于全局调用
    public static final String TEMP_CLIP_IMG_PATH = getCacheDir() + TEMP_CLIP_IMG;
    /**
     * Like TEMP_CLIP_IMG_PATH, these are fixed at class load and keep the directory chosen then,
     * even if the storage state changes later.
     */
    public static final String TEMP_CALCULATOR_IMG_PATH = getCacheDir() + TEMP_CALCULATOR_IMG;
    public static final String TEMP_DM_IMG_PATH = getCacheDir() + TEMP_DM_IMG;

    // region ************* 目录 *************

    /**
     * 检查sdcard是否挂载
     */
    public static boolean isSdCardMounted() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
            return true;
        return false;
    }

    public static String getDownloadDir() {
        return getDirectory(DOWNLOAD_DIR);
    }

    public static String getCacheDir() {
        return getDirectory(CACHE_DIR);
    }

    public static String getIconDir() {
        return getDirectory(ICON_DIR);
    }

    public static String getDirectory(String name) {
        StringBuilder result = new StringBuilder();
        // With the card mounted, "download" gives the external root plus izhiliao/download/.
        // Otherwise it gives the internal cache path plus download/.
        if (isSdCardMounted()) {
            result.append(getExternalAppRoot());
        } else {
            result.append(getInternalCacheRoot());
        }
        result.append(name).append(File.separator);
        boolean isSuccess = ensureDir(result.toString());
        // An empty string signals that the directory could not be created.
        return isSuccess ? result.toString() : "";
    }

    /**
     * 获得外部存储器的主目录
     */
    public static String getExternalAppRoot() {
        return Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + APP_DIR + File.separator;
    }

    /**
     * 获得内部存储器的缓存目录
     *
     * @return "/data/data/包名/cache/"
     */
    public static String getInternalCacheRoot() {
        Context context = MyApplication.getInstance();
        File internalCacheDir = context.getCacheDir();
        // Returns null if the system reports no cache directory.
        return internalCacheDir == null ? null : internalCacheDir
                .getAbsolutePath()
                + "/";
    }

    /**
     * 获得主目录下的cache目录
     */
    public static File getCacheDirFile() {
        return new File(getCacheDir());
    }

    public static boolean ensureDir(String path) {
        File dir = new File(path);
        // An existing directory counts as success. If a regular file occupies the path, mkdirs
        // fails and false is returned.
        if (dir.exists()) {
            if (dir.isDirectory()) {
                return true;
            }
        }
        return dir.mkdirs();
    }

    // endregion

    // region ************* 文件读写 *************

    public static boolean copyFile(String fromPath, String toPath, boolean delete) {
        File fromFile = new File(fromPath);
        File toFile = new File(toPath);

        return copyFileStreams(fromFile, toFile, delete);
    }

    public static boolean copyFileStreams(File fromFile, File toFile, boolean delete) {
        // Only an existing regular file can be the source, and the target is created or truncated.
        if (!(fromFile.exists() && fromFile.isFile())) {
            return false;
        }

        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            fis = new FileInputStream(fromFile);
            fos = new FileOutputStream(toFile);

            int bytesRead;
            byte[] buffer = new byte[1024];
            while ((bytesRead = fis.read(buffer)) > 0) {
                fos.write(buffer, 0, bytesRead);
                fos.flush();
            }

            if (delete) {
                // The source is deleted while both streams are still open, before the finally
                // block closes them. copyFileSimple deletes only after closing.
                fromFile.delete();
            }

            return true;
        } catch (Exception e) {
            AppConfig.logError(e);
            return false;
        } finally {
            UrlUtils.closeQuietly(fos);
            UrlUtils.closeQuietly(fis);
        }
    }

    /**
     * 判断路径对应的文件是否存在且可写
     */
    public static boolean isFileWritable(String path) {
        try {
            if (StringUtils2.isAnyEmpty(path)) {
                return false;
            }
            File file = new File(path);
            return file.exists() && file.canWrite();
        } catch (Exception e) {
            AppConfig.logError(e);
            return false;
        }
    }

    public static boolean copyFileSimple(String fromPath, String toPath,
                                         boolean delete) {
        File fromFile = new File(fromPath);
        // Only existence is checked, so a directory as source fails when the input stream opens
        // and returns false through the catch.
        if (!fromFile.exists()) {
            return false;
        }
        File toFile = new File(toPath);

        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            in = new FileInputStream(fromFile);
            out = new FileOutputStream(toFile);

            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                out.flush();
            }
        } catch (Exception e) {
            AppConfig.logError(e);
            return false;
        } finally {
            UrlUtils.closeQuietly(in);
            UrlUtils.closeQuietly(out);
        }

        // 流关闭后再删除源文件
        if (delete) {
            fromFile.delete();
        }

        return true;
    }

    public static boolean writeStream(InputStream is, String path, boolean deleteOld) {
        File f = new File(path);
        boolean isSuccess = false;
        FileOutputStream fos = null;
        try {
            // With deleteOld false and the file already present, nothing is written and the result
            // is false.
            if (deleteOld && f.exists()) {
                f.delete();
            }
            if (!f.exists() && is != null) {
                // Missing parent directories are created first so the output stream can open.
                new File(f.getParent()).mkdirs();
                byte[] buf = new byte[1024];
                int readLen;
                fos = new FileOutputStream(f);
                while ((readLen = is.read(buf)) != -1) {
                    fos.write(buf, 0, readLen);
                }
                // This is set only after the whole stream has been copied, so an exception leaves
                // it false.
                isSuccess = true;
            }
        } catch (Exception e) {
            AppConfig.logError(e);
        } finally {
            // 无论是否写入，都会关闭传入的输入流
            UrlUtils.closeQuietly(fos);
            UrlUtils.closeQuietly(is);
        }
        return isSuccess;
    }

    /**
     * 写入本地
     *
     * @param buffer   bytes
     * @param filepath 文件路径
     * @param append   为true时追加到原文件末尾，否则先清空原文件
     * @return true/false
     */
    public static boolean writeBytes(byte[] buffer, String filepath, boolean append) {
        File file = new File(filepath);
        boolean isSuccess = false;
        RandomAccessFile bos = null;
        try {
            if (file.exists()) {
                // Without append, the file is deleted and recreated empty, so the seek below lands
                // at 0 and one code path serves both modes.
                if (!append) {
                    file.delete();
                    file.createNewFile();
                }
            } else {
                file.createNewFile();
            }
            if (file.canWrite()) {
                bos = new RandomAccessFile(file, "rw");
                // With an existing 10-byte file, append true and a 4-byte buffer, the bytes go at
                // offset 10 and the file ends 14 bytes long.
                bos.seek(bos.length());
                bos.write(buffer);
                isSuccess = true;
            }
        } catch (Exception e) {
            AppConfig.logError(e);
        } finally {
            UrlUtils.closeQuietly(bos);
        }
        return isSuccess;
    }

    public static void chmodFile(String path, String mod) {
        try {
            String[] command = {"chmod", mod, path};
            // exec starts chmod and returns without waiting, so the mode may not be changed yet
            // when this method returns.
            Runtime.getRuntime().exec(command);
        } catch (Exception e) {
           AppConfig.logError(e);
        }
    }

    /**
     * 写入String到本地文件中
     *
     * @param content 字符串
     * @param path    文件路径
     * @param append  为true时追加写入，否则先清空原文件
     */
    public static boolean writeString(String content, String path, boolean append) {
        // getBytes() uses the platform default charset.
        return writeBytes(content.getBytes(), path, append);
    }

    public static void writeProperty(String filePath, String key, String value, String desc) {
        if (StringUtils2.isAnyEmpty(key) || StringUtils2.isAnyEmpty(filePath))
            return;
        File file = new File(filePath);
        InputStream inputStream = null;
        FileOutputStream outputStream = null;

        try {
            // A missing file is created empty so that the load succeeds on first use.
            if (!file.exists() || !file.isFile()) {
                file.createNewFile();
            }
            inputStream = new FileInputStream(file);
            Properties properties = new Properties();
            // All existing entries are loaded before the output stream below truncates the file,
            // which keeps the other keys when one key is updated.
            properties.load(inputStream);

            properties.setProperty(key, value);
            outputStream = new FileOutputStream(file);
            // store rewrites the whole file, with desc as a header comment.
            properties.store(outputStream, desc);
        } catch (Exception e) {
            AppConfig.logError(e);
        } finally {
            UrlUtils.closeQuietly(inputStream);
            UrlUtils.closeQuietly(outputStream);
        }
    }

    public static String readProperty(String filePath, String key, String defaultValue) {
        // An empty key or path gives null rather than defaultValue. An absent key gives
        // defaultValue, and an IOException gives null. Reading also creates an empty file if none
        // exists.
        if (StringUtils2.isAnyEmpty(key) || StringUtils2.isAnyEmpty(filePath)) return null;
        String value = null;
        InputStream inputStream = null;
        File file = new File(filePath);
        try {
            if (!file.exists() || !file.isFile()) {
                file.createNewFile();
            }
            inputStream = new FileInputStream(file);
            Properties properties = new Properties();
            properties.load(inputStream);
            value = properties.getProperty(key, defaultValue);
        } catch (IOException e) {
            AppConfig.logError(e);
        } finally {
            UrlUtils.closeQuietly(inputStream);
        }

        return value;
    }

    public static Map<String, String> readProperties(String filePath, String invalid) {
        if (StringUtils2.isAnyEmpty(filePath)) return null;

        Map<String, String> map = null;
        InputStream inputStream = null;
        File file = new File(filePath);
        try {
            if (!file.exists() || !file.isFile()) {
                file.createNewFile();
            }
            inputStream = new FileInputStream(file);
            Properties properties = new Properties();
            properties.load(inputStream);
            // The raw cast copies every Properties entry into a plain HashMap. Null is returned if
            // any step fails.
            map = new HashMap<>((Map) properties);
        } catch (Exception e) {
            AppConfig.logError(e);
        } finally {
            UrlUtils.closeQuietly(inputStream);
        }

        return map;
    }

    public static void writeProperties(String filePath, Map<String, String> map, boolean setDefault, String desc) {
        if (map == null || map.size() == 0 || StringUtils2.isAnyEmpty(filePath)) return;
        File file = new File(filePath);
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;

        try {
            if (!file.exists() || !file.isFile()) {
                file.createNewFile();
            }
            Properties properties = new Properties();
            // Example: the file holds a=1 and b=2, and the map is {b=3}. With setDefault true the
            // file ends as a=1, b=3, and with false it ends as just b=3.
            if (setDefault) {
                inputStream = new FileInputStream(file);
                properties.load(inputStream);
            }
            properties.putAll(map);
            outputStream = new FileOutputStream(file);
            properties.store(outputStream, desc);
        } catch (Exception e) {
            AppConfig.logError(e);
        } finally {
            UrlUtils.closeQuietly(inputStream);
            UrlUtils.closeQuietly(outputStream);
        }
    }

    // endregion

    // region ************* 文件删除 *************

    public static void deleteDirByPath(String pDirPath) {
        File file = new File(pDirPath);
        deleteDirectory(file);
    }

    public static void deleteDirectory(File file) {
        // Anything that is not an existing directory is ignored, so a plain file is never deleted
        // here.
        if (file == null || !file.exists() || !file.isDirectory()) {
            return;
        }
        File[] files = file.listFiles();
        // Depth first: files are deleted and subdirectories emptied before the directory itself,
        // because File.delete cannot remove a non-empty directory.
        for (File f : files) {
            if (f.isFile()) {
                f.delete();
            } else if (f.isDirectory()) {
                deleteDirectory(f);
            }
        }
        file.delete();
    }

    // endregion
}

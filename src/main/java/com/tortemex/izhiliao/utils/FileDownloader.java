/*
 * Downloads an HTTP(S) resource on the cached thread pool into a local file. Worker code never
 * calls the listener directly: length, progress, success and error are each posted as a Message to
 * the Handler, which calls the LoadStateListener on the thread that built this object. The
 * listener must be set before downloading, because every message dereferences it. The two cached
 * variants name the file after the URL's hashCode and skip the download when that file already
 * exists.
 */
package com.tortemex.izhiliao.utils;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.webkit.URLUtil;

import com.tortemex.izhiliao.core.ThreadPools;
import com.tortemex.izhiliao.listener.LoadStateListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * 文件下载器
 */
public class FileDownloader {
    private final int MSG_LENGTH = 1;
    private final int MSG_PROGRESS = 2;
    private final int MSG_SUCCESS = 3;
    private final int MSG_ERROR = 4;

    private LoadStateListener listener;
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so this object must
     * be created on a thread that has one, such as the main thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The total length goes to onProgress, while MSG_PROGRESS below passes the running
                // byte count to onStateChanged.
                case MSG_LENGTH:// 总长度
                    int totalLength = (Integer) msg.obj;
                    listener.onProgress(totalLength);
                    break;

                case MSG_PROGRESS:// 进度
                    int downloadedSize = (Integer) msg.obj;
                    listener.onStateChanged(downloadedSize);
                    break;

                case MSG_SUCCESS:// 成功
                    String path = (String) msg.obj;
                    listener.onSuccess(path);
                    break;

                case MSG_ERROR:// 错误
                    Exception e = (Exception) msg.obj;
                    e.printStackTrace();
                    listener.onError(e);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    public void setListener(LoadStateListener listener) {
        this.listener = listener;
    }

    /**
     * 下载和缓存文件
     *
     * @param fileUrl 要下载的文件地址
     */
    public void downloadCached(String fileUrl) {
        // URLs that are not HTTP(S) return with no callback at all. The name is the signed
        // hashCode, so it may begin with a minus sign, and URLs with equal hashCodes share one
        // file.
        if (!URLUtil.isHttpUrl(fileUrl) && !URLUtil.isHttpsUrl(fileUrl)) {
            return;
        }

        final String localUrl = FileUtils.getDownloadDir()
                + fileUrl.hashCode();

        File localFile = new File(localUrl);

        if (localFile.exists()) {// 缓存文件已存在
            // Even a cache hit goes through the Handler, so onSuccess arrives later on the
            // Handler's thread, not inside this call.
            sendMessage(MSG_SUCCESS, localUrl);
        } else {// 缓存文件不存在
            DownloadTask downloadTask = new DownloadTask();
            downloadTask.url = fileUrl;
            downloadTask.path = localUrl;

            ThreadPools.getCachedExecutor().execute(downloadTask);
        }
    }

    /**
     * 下载并缓存文件，文件扩展名从{@code fileUrl}中提取
     *
     * @param fileUrl 要下载的文件地址
     */
    public void downloadWithExtension(String fileUrl) {
        if (!URLUtil.isHttpUrl(fileUrl) && !URLUtil.isHttpsUrl(fileUrl)) {
            return;
        }
        // 提取文件类型
        String fileName = String.valueOf(Uri.parse(fileUrl).getLastPathSegment());
        // The extension keeps its dot and comes from the last path segment, without the query, so
        // a path ending in b.pdf gives ".pdf". A null segment becomes the text "null", which has
        // no dot, so no extension is added.
        int lastDot = fileName.lastIndexOf(".");
        String type = lastDot >= 0 ? fileName.substring(lastDot) : "";
        final String localUrl = FileUtils.getDownloadDir() + fileUrl.hashCode()
        + type;

        File localFile = new File(localUrl);
        if (localFile.exists()) {// 缓存文件已存在
            sendMessage(MSG_SUCCESS, localUrl);
        } else {// 缓存文件不存在
            DownloadTask downloadTask = new DownloadTask();
            downloadTask.url = fileUrl;
            downloadTask.path = localUrl;

            ThreadPools.getCachedExecutor().execute(downloadTask);
        }
    }

    /**
     * 下载指定文件
     */
    public void downloadTo(String fileUrl, String localUrl) {
        // This method does no scheme check and no cache lookup. doDownload posts an error for
        // non-network URLs, and an existing file at localUrl is overwritten.
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.url = fileUrl;
        downloadTask.path = localUrl;

        ThreadPools.getCachedExecutor().execute(downloadTask);
    }

    private void sendMessageWhat(int type) {
        sendMessage(type, null);
    }

    private void sendMessage(int type, Object obj) {
        Message message = handler.obtainMessage();
        message.what = type;
        message.obj = obj;
        message.sendToTarget();
    }

    class DownloadTask implements Runnable {
        private String url = "";
        private String path = "";

        @Override
        public void run() {
            try {
                // Exceptions from connecting, reading or writing are posted as MSG_ERROR instead
                // of leaving the pool thread.
                doDownload(url, path);
            } catch (Exception e) {
                sendMessage(MSG_ERROR, e);
            }
        }
    }

    private void doDownload(String fileUrl, String savePath) throws Exception {
        if (!URLUtil.isNetworkUrl(fileUrl)) {
            sendMessage(MSG_ERROR,
                    new Exception("不是有效的下载地址：" + fileUrl));
            return;
        }

        URL url = new URL(fileUrl);
        URLConnection connection = url.openConnection();
        connection.connect();

        InputStream is;
        try {
            is = connection.getInputStream();

            // 获取文件长度
            int length = connection.getContentLength();
            sendMessage(MSG_LENGTH, length);
        } catch (Exception e) {
            // If the stream cannot be opened, the cause is replaced by a generic wrapped
            // exception, and the method returns before any output file is created.
            sendMessage(MSG_ERROR, new Exception(new Exception("无法获取文件")));
            return;
        }

        // 下载文件
        FileOutputStream fos = null;
        boolean completed = false;
        try {
            fos = new FileOutputStream(savePath);
            byte[] bufferArr = new byte[1024];
            int length = 0;
            int downloadedSize = 0;
            while ((length = is.read(bufferArr)) != -1) {
                fos.write(bufferArr, 0, length);
                fos.flush();
                downloadedSize += length;
                // One message is sent per read of up to 1024 bytes, and it carries the cumulative
                // byte count.
                sendMessage(MSG_PROGRESS, downloadedSize);
            }
            completed = true;
        } finally {
            // 关闭流
            is.close();
            if (fos != null) {
                fos.close();
            }
            // If the copy loop throws, the partial file is deleted, so a later cached call does
            // not treat it as a finished entry.
            if (!completed) {
                new File(savePath).delete();
            }
        }

        // 通知下载完成
        sendMessage(MSG_SUCCESS, savePath);
    }
}

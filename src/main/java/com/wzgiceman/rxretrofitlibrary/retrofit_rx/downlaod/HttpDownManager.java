/*
 * Runs resumable downloads. startDown asks for the bytes from the stored readLength onward, writes
 * them into the file at that offset on an io thread, and reports progress and the end on the main
 * thread. The running map is the shared state: an entry means the task is live, write checks it
 * after each chunk, and pause or stopDown end a task by removing its entry and unsubscribing. A
 * paused task keeps readLength, so the next startDown with the same instance resumes there.
 */
package com.wzgiceman.rxretrofitlibrary.retrofit_rx.downlaod;

import android.os.Handler;
import android.os.Looper;

import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpService;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * 断点续传下载：从已下载的长度处以RANGE继续，可暂停、停止
 */
public class HttpDownManager {
    private static final HttpDownManager INSTANCE = new HttpDownManager();
    /**
     * Keyed by DownInfo instance. A task that is present here is not started again, and a second
     * DownInfo for the same url counts as a separate task.
     */
    private final Map<DownInfo, Subscription> running = new ConcurrentHashMap<>();
    /**
     * Posts progress callbacks to the main thread from the io-thread write loop.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static HttpDownManager getInstance() {
        return INSTANCE;
    }

    public void startDown(final DownInfo info) {
        if (info == null || running.containsKey(info)) {
            return;
        }
        // 先占位，写文件时据此判断任务是否仍在进行
        running.put(info, Subscriptions.empty());
        // The base URL is the root of the file url's host. The full url is handed to download
        // itself.
        Retrofit retrofit = new Retrofit.Builder()
                .client(HttpManager.clientBuilder().build())
                .baseUrl(HttpUrl.get(info.getUrl()).resolve("/"))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        info.getListener().onStart();
        // The Range header starts at the bytes already written. For example, a readLength of 1024
        // asks for "bytes=1024-", and a new task asks for "bytes=0-".
        final Subscription subscription = retrofit.create(HttpService.class)
                .download("bytes=" + info.getReadLength() + "-", info.getUrl())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new Func1<ResponseBody, DownInfo>() {
                    @Override
                    public DownInfo call(ResponseBody body) {
                        try {
                            write(body, info);
                        } catch (IOException e) {
                            // The IOException is wrapped so Rx routes it to onError, which removes
                            // the task and tells the listener.
                            throw new RuntimeException(e);
                        }
                        return info;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DownInfo>() {
                    @Override
                    public void onCompleted() {
                        // Removing the entry first lets the same instance be started again and
                        // silences late progress posts.
                        running.remove(info);
                        info.getListener().onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        running.remove(info);
                        info.getListener().onError(e);
                    }

                    @Override
                    public void onNext(DownInfo downInfo) {
                        info.getListener().onNext(downInfo);
                    }
                });
        // Only replace the placeholder while the task is still listed. If it already finished or
        // failed, putting the subscription back would leave a dead entry that blocks later
        // startDown calls.
        if (running.containsKey(info)) {
            running.put(info, subscription);
        }
    }

    /**
     * 暂停：保留已下载的部分，下次从此处继续
     */
    public void pause(DownInfo info) {
        // onPuase fires only when a live task was actually cancelled; pausing an idle task does
        // nothing.
        if (cancel(info)) {
            info.getListener().onPuase();
        }
    }

    /**
     * 停止：下次从头下载
     */
    public void stopDown(DownInfo info) {
        // Unlike pause, the listener is told even if nothing was running. readLength goes back to
        // 0, so the next start requests "bytes=0-".
        cancel(info);
        info.setReadLength(0);
        info.getListener().onStop();
    }

    private boolean cancel(DownInfo info) {
        // Returns whether the task was listed. Unsubscribing runs on the io scheduler because of
        // unsubscribeOn.
        Subscription subscription = running.remove(info);
        if (subscription != null) {
            subscription.unsubscribe();
        }
        return subscription != null;
    }

    private void write(ResponseBody body, final DownInfo info) throws IOException {
        File file = new File(info.getSavePath());
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        long start = info.getReadLength();
        // The total size is the resume offset plus what this response still holds. For example,
        // 1024 bytes already written and a 3000-byte body give 4024.
        info.setCountLength(start + body.contentLength());
        try (InputStream in = body.byteStream(); RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // Truncating to the offset drops any bytes past readLength, and seek makes writing
            // continue exactly there.
            out.setLength(start);
            out.seek(start);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                // Pause or stop removes the entry, so the loop stops at the next chunk. The file
                // then ends at the readLength already stored.
                if (!running.containsKey(info)) {
                    return;
                }
                out.write(buffer, 0, len);
                info.setReadLength(info.getReadLength() + len);
                // Copied into a final local so the posted callback reports this chunk's count
                // rather than a later one.
                final long read = info.getReadLength();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // 已完成、暂停或停止后到达的进度不再回调
                        if (running.containsKey(info)) {
                            info.getListener().updateProgress(read, info.getCountLength());
                        }
                    }
                });
            }
        }
    }
}

/*
 * Serves entries of a zip file that is opened lazily on first use, with a hook for subclasses to
 * wrap each entry stream. open looks up the entry by name and passes its stream through
 * transformZipStream. Subclasses that transform on a worker thread register an AbsTransformTask
 * through executeTransformTask. close then shuts down running tasks before closing the zip, and
 * each task removes itself from the registry when it closes.
 */
package com.dallerel.android.games.archive.assets;

import com.dallerel.android.games.archive.utils.InternalUtils;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipAssets implements AutoCloseable, IOpenableAssets {
    protected final String mPath;
    /**
     * Weak keys let a task that is no longer referenced drop out. Only keys are used, and values
     * are always null. Guarded by synchronizing on the map itself.
     */
    protected final Map<Object, Closeable> tasks = new WeakHashMap<>();
    /**
     * volatile so the lazy open in ensureOpenZip can be checked without the lock.
     */
    protected volatile ZipFile zipFile;
    
    public static ZipAssets loadFromPath(String path) {
        return new ZipAssets(path);
    }

    public static ZipAssets loadFromFile(File file) {
        return new ZipAssets(file.getAbsolutePath());
    }

    public ZipAssets(String path) {
        mPath = path;
    }

    public static void closeSafely(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public InputStream open(String path) throws IOException {
        ensureOpenZip();
        // A path with a leading slash does not match entries stored without one, and ends in
        // FileNotFoundException.
        ZipEntry zipEntry = zipFile.getEntry(path);
        if (zipEntry == null) {
            throw new FileNotFoundException("Zip Asset file: " + path);
        } else if (zipEntry.isDirectory()) {
            throw new IllegalArgumentException("The name is expected for file not directory: " + path);
        }
        InputStream inputStream = zipFile.getInputStream(zipEntry);
        return transformZipStream(inputStream);
    }

    protected void ensureOpenZip() throws IOException {
        // The unlocked test avoids locking once the zip is open. The second test inside the lock
        // keeps two threads from each opening a ZipFile.
        if (zipFile != null)
            return;
        synchronized (this) {
            if (zipFile == null)
                zipFile = new ZipFile(mPath);
        }
    }

    protected void finalize() throws Throwable {
        this.close();
    }

    @Override
    public void close() throws Exception {
        synchronized (this) {
            synchronized (this.tasks) {
                // Keys are copied first because closing a task removes it from this same map. The
                // monitor is reentrant, so that removal does not block.
                for (Object key : new ArrayList<>(this.tasks.keySet())) {
                    if (key instanceof Closeable)
                        ((Closeable) key).close();
                }
                this.tasks.clear();
            }
            if (zipFile != null)
                zipFile.close();
        }
    }

    protected void executeTransformTask(AbsTransformTask task) {
        synchronized (tasks) {
            tasks.put(task, null);
        }
        InternalUtils.ThreadPool.execute(task);
    }

    protected InputStream transformZipStream(InputStream inputStream) throws IOException {
        // do not transform
        inputStream = new BufferedInputStream(inputStream);
        inputStream.mark(512);
        inputStream.reset();
        return inputStream;
    }

    protected abstract class AbsTransformTask implements Closeable, Runnable {
        protected InputStream mDataStream;
        protected PipedOutputStream mPipedOutputStream;
        private final AtomicBoolean mIsClosed = new AtomicBoolean(false);

        public AbsTransformTask(InputStream dataStream) {
            mDataStream = dataStream;
            mPipedOutputStream = new PipedOutputStream();
        }

        /**
         * Must be called before the task runs: it connects the pipe's reading end, and writes to
         * an unconnected pipe fail. Returns null if connecting throws.
         */
        public synchronized InputStream open() {
            PipedInputStream pis = null;
            try {
                pis = new PipedInputStream(mPipedOutputStream);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return pis;
        }

        /**
         * Marks the task closed so a task not yet started skips its work, then unregisters it. It
         * closes the source and the pipe's writing end, which ends the reader's stream.
         */
        public void close() throws IOException {
            mIsClosed.set(true);
            synchronized (tasks) {
                tasks.remove(this);
            }
            closeSafely(mDataStream);
            closeSafely(mPipedOutputStream);
        }

        public boolean isClosed(){
            return mIsClosed.get();
        }
    }

}

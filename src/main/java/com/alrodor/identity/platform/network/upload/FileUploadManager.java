/*
 * Queues files for upload and sends them through a single shared instance. Every public entry
 * point except the FileItem overload of addUploadFile and getUploadItems first reads
 * IdentityCenter's getOssSdkDegrade flag; when it is true the call goes to OssClientHelper,
 * otherwise the item list here is used. On that path callers add items, often with indices from
 * generateUsableIndex, then call startUploadFiles. startUploadFiles uploads a snapshot of the list
 * one file at a time on another thread through BizRequestProxy.idvFileUpload, stops at the first
 * failure, and reports to an IUploadListener. The flag is read on each call, so toggling it
 * between add and start sends them to different stores.
 */
package com.alrodor.identity.platform.network.upload;

import android.content.Context;
import android.text.TextUtils;

import com.alrodor.identity.base.thread.ThreadControl;
import com.alrodor.identity.platform.IdentityCenter;
import com.alrodor.identity.platform.config.OSSConfig;
import com.alrodor.identity.platform.log.RecordLevel;
import com.alrodor.identity.platform.log.RecordService;
import com.alrodor.identity.platform.network.APICallback;
import com.alrodor.identity.platform.network.BizRequestProxy;
import com.alrodor.identity.platform.network.OssClientHelper;
import com.alrodor.identity.platform.utils.SsExt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class FileUploadManager {
    /**
     * Created eagerly when the class loads; getInstance always returns this object.
     */
    private static FileUploadManager s_Instance = new FileUploadManager();

    public static FileUploadManager getInstance(){
        return s_Instance;
    }

    /**
     * Guarded by fileLock inside this class. init swaps in a new list rather than clearing it, so
     * a reference taken earlier from getUploadItems keeps the old items.
     */
    private ArrayList<FileItem> uploadItems = new ArrayList<FileItem>();
    /**
     * Example: on a fresh start generateUsableIndex returns 1001. After addUploadFile with index
     * 1500 the counter is set to 1501, and the next generated index is 1502. init never resets it.
     */
    private AtomicInteger availableIndex = new AtomicInteger(1000);//生成的文件索引从1000之后开始
    private final Object fileLock = new Object();//fileItem线程安全访问的控制

    /**
     * In non-degrade mode this drops all queued items by installing an empty list; the index
     * counter keeps its value.
     */
    public void init(){
        if(IdentityCenter.getInstance().getOssSdkDegrade() ){
            OssClientHelper.getInstance().init();
        }else {
            synchronized (fileLock) {
                uploadItems = new ArrayList<FileItem>();
            }
        }
    }

    /**
     * In non-degrade mode this just calls init, which rechecks the flag and empties the queue.
     */
    public void release(){
        if(IdentityCenter.getInstance().getOssSdkDegrade() ){
            OssClientHelper.getInstance().release();
        }else {
            init();
        }
    }

    /**
     * 添加文件到上传队列
     * @param fileIdx 文件索引
     * @param bucketName bucket名称
     * @param fileName 需要上传到OSS的文件名
     * @param fileContent 文件内容
     * @param ossConfig oss参数信息
     */
    public void addUploadFile(int fileIdx, String bucketName, String fileName, byte[] fileContent, OSSConfig ossConfig) {
        if(IdentityCenter.getInstance().getOssSdkDegrade() ){
            OssClientHelper.getInstance().addUploadFile(fileIdx, bucketName, fileName, fileContent);
        }else {
            // Index 3 triggers the SsExt.lp call before validation, so it fires even when the item
            // is then rejected.
            if (fileIdx == 3) {
                //人脸的上传
                SsExt.lp(SsExt.QMConstants.QM_ADD_FACE_UPLOAD_FILE, null);
            }
            // Rejected input is logged as an error event and dropped, and the caller gets no
            // result. An empty byte array passes because only null content is checked.
            if (fileContent == null || bucketName == null || fileName == null || bucketName.isEmpty() || fileName.isEmpty()) {
                RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, "addUploadFile", "status", "error",
                        "fileIdx", String.valueOf(fileIdx), "bucketName", bucketName, "fileName", fileName, "errMsg", "fileContent is null");

                return;
            }
            synchronized (fileLock) {
                uploadItems.add(new FileItem(fileIdx, bucketName, fileName, fileContent, ossConfig));
            }

            // This raises the counter past a caller-chosen index so later generated indices stay
            // above it; an index not above the counter leaves it unchanged.
            if (fileIdx > availableIndex.get()) {
                availableIndex.set(fileIdx + 1);
            }
        }
    }

    /**
     * 添加文件到上传队列，使用FileItem
     */
    public void addUploadFile(FileItem item){
        // Unlike the other overload, this skips the degrade check and the field validation; only a
        // null item is ignored.
        if( item==null ){
            return;
        }
        synchronized (fileLock) {
            uploadItems.add(item);
        }

        if (item.fileIdx > availableIndex.get()) {
            availableIndex.set(item.fileIdx + 1);
        }
    }

    public String getUploadFileName(int fileItemID){
        if( IdentityCenter.getInstance().getOssSdkDegrade() ){
            return OssClientHelper.getInstance().getUploadFileName(fileItemID);
        }else {
            // Scans in insertion order and returns the first item with that index, so with
            // duplicate indices the earliest file name wins; "" means no match.
            synchronized (fileLock) {
                for (FileItem item : uploadItems) {
                    if (item.fileIdx == fileItemID){
                        return item.fileName;
                    }
                }
            }
            return "";
        }
    }

    public ArrayList<FileItem> getUploadItems() {
        return uploadItems;
    }

    /**
     * 生成可用的文件索引
     */
    public int generateUsableIndex() {
        // The counter is incremented before returning, so the first index handed out in this mode
        // is 1001.
        if(IdentityCenter.getInstance().getOssSdkDegrade() ){
            return OssClientHelper.getInstance().generateUsableIndex();
        }else {
            return availableIndex.incrementAndGet();
        }
    }

    public void startUploadFiles(Context context, IUploadListener uploadListener) {
        if( IdentityCenter.getInstance().getOssSdkDegrade() ) {
            // Uses the OSSConfig currently held by IdentityCenter for the endpoint and
            // credentials. The wrapper forwards each event and always returns false to
            // OssClientHelper, discarding the listener's return value.
            OSSConfig ossConfig = IdentityCenter.getInstance().getOssConfig();
            OssClientHelper.getInstance().startUploadFiles(context, ossConfig.OssEndPoint, ossConfig.AccessKeyId, ossConfig.AccessKeySecret, ossConfig.SecurityToken, new OssClientHelper.OssClientUploadListener() {
                @Override
                public boolean onUploadSuccess(int fileIdx, String bucketName, String fileName) {
                    if (uploadListener != null) {
                        uploadListener.onUploadSuccess(fileIdx, bucketName, fileName);
                    }
                    return false;
                }
                @Override
                public boolean onUploadError(int fileIdx, String bucketName, String fileName, String errMsg) {
                    if (uploadListener != null) {
                        uploadListener.onUploadError(fileIdx, bucketName, fileName, errMsg);
                    }
                    return false;
                }
                @Override
                public void onFinish(int totalCount, int successCount) {
                    if (uploadListener != null) {
                        uploadListener.onFinish(totalCount, successCount);
                    }
                }});
        }else {
            SsExt.lp(SsExt.QMConstants.QM_START_UPLOAD_FILE, null);

            synchronized (fileLock) {
                ThreadControl.runOnMultiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A per-run monitor and result map, shared between this thread and the
                        // upload callback, which may run on another thread.
                        Object syncWaitUploadResult = new Object();
                        final Map<String, Object> uploadResult = new HashMap<String, Object>();
                        int successCount = 0;
                        boolean bStopFlag = false;
                        final ArrayList<FileItem> items;
                        // The copy is taken under fileLock, so files added after this point are
                        // not part of this run.
                        synchronized (fileLock) {
                            items = new ArrayList<FileItem>(uploadItems);
                        }

                        for (final FileItem item : items) {
                            // The map is reused for each file. Clearing it removes done, and
                            // result defaults to false, so a file whose callback never arrives
                            // within the wait counts as failed.
                            uploadResult.clear();
                            uploadResult.put("result", false);
                            Map<String, Object> bodyParama = new HashMap<String, Object>();
                            bodyParama.put("fileName", item.fileName);
                            bodyParama.put("fileContent", item.fileContent);
                            bodyParama.put("ossConfig", item.ossConfig);
                            bodyParama.put("callback", new APICallback<Map<String, Object>>() {
                                @Override
                                public void onSuccess(Map<String, Object> response) {
                                    uploadResult.put("result", true);
                                    notifyContinue();
                                }

                                @Override
                                public void onError(String errorCode, String errorMessage, String errorDetail) {
                                    uploadResult.put("result", false);
                                    uploadResult.put("ossConfig",item.ossConfig);

                                    if (!TextUtils.isEmpty(errorMessage)) {
                                        uploadResult.put("msg", errorMessage);
                                    }

                                    notifyContinue();
                                }

                                // done is set inside the same monitor the waiting side holds, so a
                                // callback that fires before the wait is seen by the containsKey
                                // check and the wait is skipped.
                                void notifyContinue() {
                                    synchronized (syncWaitUploadResult) {
                                        uploadResult.put("done", true);
                                        try {
                                            syncWaitUploadResult.notifyAll();
                                        } catch (Throwable e) {
                                        }
                                    }
                                }
                            });

                            // The callback is passed both in the body map and as the second
                            // argument.
                            BizRequestProxy.getInstance().idvFileUpload(bodyParama, (APICallback<Map<String, Object>>) bodyParama.get("callback"));

                            synchronized (syncWaitUploadResult) {
                                if (!uploadResult.containsKey("done")) {
                                    try {
                                        // Waits at most 20 000 ms for the callback.
                                        syncWaitUploadResult.wait(20 * 1000);
                                    } catch (Throwable e) {
                                    }
                                }
                            }

                            Object objValue = uploadResult.get("result");
                            // Only a Boolean true counts as success, and a success moves on to the
                            // next file.
                            if (objValue != null && (objValue instanceof Boolean)) {
                                if ((boolean) objValue) {
                                    successCount++;
                                    if (uploadListener != null) {
                                        // The return value from the last reported file decides
                                        // whether onFinish runs; true suppresses it.
                                        bStopFlag = uploadListener.onUploadSuccess(item.fileIdx, item.bucketName, item.fileName);
                                    }
                                    continue;
                                }
                            }

                            if (uploadListener != null) {
                                // Reached on error or timeout; msg is null if the error message
                                // was empty or no callback came. After this report the loop
                                // breaks, so the remaining files are neither uploaded nor
                                // reported.
                                bStopFlag = uploadListener.onUploadError(item.fileIdx, item.bucketName, item.fileName, (String) uploadResult.get("msg"));
                            }

                            Object ossConfig = uploadResult.get("ossConfig");
                            if( ossConfig!=null && (ossConfig instanceof OSSConfig) ){
                                OSSConfig cfg = (OSSConfig)ossConfig;
                            }

                            //上传失败直接退出
                            break;
                        }

                        // Total is the snapshot size, not the number attempted. With three files
                        // where the second fails, onFinish(3, 1) is sent unless the listener
                        // returned true.
                        if (uploadListener != null && bStopFlag == false) {
                            uploadListener.onFinish(items.size(), successCount);
                        }
                    }
                });
            }
        }
    }

    /**
     * A plain holder with public mutable fields; the byte array is stored as given, and
     * getUploadFileName matches on fileIdx.
     */
    public static class FileItem{
        public int fileIdx;
        public String bucketName;
        public String fileName;
        public byte[] fileContent;
        public OSSConfig ossConfig;
        public FileItem(int idx, String bucketName, String fileName, byte[] fileContent, OSSConfig ossConfig){
            this.fileIdx = idx;
            this.bucketName = bucketName;
            this.fileName = fileName;
            this.fileContent = fileContent;
            this.ossConfig = ossConfig;
        }
    }

    /**
     * Receives per-file outcomes and a final tally. In the non-degrade path, a true return from
     * either per-file method cancels onFinish if it is the last one made.
     */
    public interface IUploadListener{
        boolean onUploadSuccess(int fileItemId, String bucketName, String fileName);
        boolean onUploadError(int fileItemId, String bucketName, String fileName, String errorMsg);
        void onFinish(int totalCount, int successCount);
    }
}

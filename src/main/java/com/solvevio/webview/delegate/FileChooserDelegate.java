/*
 * Serves a web page's file input. openFileContent requests camera and storage permissions through
 * PermissionProxy. Once they are granted, it starts a system ACTION_GET_CONTENT picker for any
 * type, using the caller's request code; on denial it reports a cancelled result to the
 * XCWebChromeClient. getFileUri turns the activity result into a Uri, preferring a captured file
 * held in cameraFile and cameraUri over the picker's data. createImageFile builds a time-stamped
 * JPEG path in external Pictures storage.
 */
package com.solvevio.webview.delegate;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.core.os.EnvironmentCompat;

import com.global.live.resource.proto.StringProtoUtil;
import com.solvevio.common.base.BaseApplication;
import com.solvevio.components.log.Z;
import com.solvevio.permission.PermissionProxy;
import com.solvevio.permission.PermissionProxyListener;
import com.solvevio.webview.XCWebChromeClient;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FileChooserDelegate {
    private static final String TAG = "FileChooserDelegate";
    /**
     * Locale.US keeps the timestamp digits ASCII whatever the device locale is.
     */
    private static final SimpleDateFormat sFormatter = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
    private File cameraFile;
    private Uri cameraUri;

    /**
     * Always returns true, because the outcome arrives later: either the picker result is
     * delivered to the activity under requestCode, or onDenied reports a cancellation right away.
     */
    public boolean openFileContent(final Activity activity, final XCWebChromeClient xcWebChromeClient, String acceptType, String[] acceptTypes, final int requestCode) {
        PermissionProxy.with(activity, new PermissionProxyListener() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");//无类型限制

                activity.startActivityForResult(intent, requestCode);
            }

            @Override
            public void onDenied(List<String> notGrantedPermissions, boolean isCheckRationale) {
                // Reports the cancellation with no data to the chrome client.
                xcWebChromeClient.onReceiveValue(Activity.RESULT_CANCELED, null);
            }

            @Override
            public void onSettingBack() {

            }
        }).title(StringProtoUtil.INSTANCE.getString("md5_81f475ead211907cb2ed4ec1cd245463"))
                .permissions(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .needGoSetting(true)
                .start();

        return true;
    }

    /**
     * 创建拍照图片文件
     */
    private File createImageFile(Context context) {
        // Produces names of the form JPEG_yyyyMMdd_HHmmss.jpg, so two calls within the same second
        // give the same name.
        String timeStamp = String.format("JPEG_%s.jpg", sFormatter.format(new Date()));
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        // A plain file sitting at the Pictures path is deleted so that mkdirs can create the
        // directory.
        if (storageDir.isFile()) {
            storageDir.delete();
        }

        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }

        if (!storageDir.exists()) {
            // Falls back to the app-specific Pictures directory, which can be null when external
            // storage is unavailable; the debug log below is written whenever this fallback runs.
            storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (storageDir != null && !storageDir.exists()) {
                storageDir.mkdirs();
            }
            Z.d(TAG, "public external storage can't create directory");
        }

        if (storageDir == null || !storageDir.exists()) {
            Z.e(TAG, "external storage can't create directory");
            return null;
        }

        File out = new File(storageDir, timeStamp);
        // Returns null when the storage that holds the target is not mounted, the same result as a
        // failed directory.
        if (!Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(out))) {
            Z.e(TAG, "external storage does not media mounted");
            return null;
        }

        return out;
    }

    /**
     * Only RESULT_OK yields a Uri. Read and write grants on cameraUri are revoked first. An
     * existing camera file is announced to the media scanner and cameraUri is returned without
     * looking at data; otherwise the picker's Uri is returned, or null when there is no data.
     */
    public Uri getFileUri(Context context, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (cameraUri != null) {
                context.revokeUriPermission(cameraUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }

            if (cameraFile != null && cameraFile.exists()) {
                notifyMediaScanner(cameraFile);
                return cameraUri;
            }

            if (data == null) {
                return null;
            }
            return data.getData();
        }

        return null;
    }

    private void notifyMediaScanner(File file) {
        if (file != null) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            // Broadcasts a file Uri through the application context so that the media scanner
            // indexes the new picture.
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            BaseApplication.getAppContext().sendBroadcast(intent);
        }
    }


}

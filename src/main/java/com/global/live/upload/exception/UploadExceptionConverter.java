/*
 * Passes an UploadException through unchanged and wraps anything else in a new UploadException
 * with a localized message.
 */
package com.global.live.upload.exception;

import com.example.upload.exception.UploadException;
import com.global.live.app.R;
import com.global.live.common.AppController;

import java.io.IOException;

/** Turns a failed upload request into the UploadException that the uploader reports. */
public class UploadExceptionConverter {

    public static UploadException converter(Throwable throwable) {
        if (throwable instanceof UploadException) {
            return (UploadException) throwable;
        }
        String message;
        // An IOException, such as a failed connection, gets the connection text; any other error
        // gets the generic upload text.
        if (throwable instanceof IOException) {
            message = AppController.instance.getString(R.string.Connection_failed);
        } else {
            message = AppController.instance.getString(R.string.upload_error);
        }
        UploadException exception = new UploadException(message);
        // A null throwable still yields an exception, with the generic message and no cause.
        if (throwable != null) exception.initCause(throwable);
        return exception;
    }
}

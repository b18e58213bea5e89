/*
 * Thrown with a message, or with a cause whose message it copies and which stays attached as the
 * cause.
 */
package com.global.live.upload.exception;

import com.example.upload.exception.UploadException;

/** The media file cannot be opened. */
public class ResourceNotFoundException extends UploadException {
    public ResourceNotFoundException(String message) {
        super(message);
    }

    public ResourceNotFoundException(Throwable cause) {
        super(cause == null ? null : cause.getMessage());
        if (cause != null) initCause(cause);
    }
}

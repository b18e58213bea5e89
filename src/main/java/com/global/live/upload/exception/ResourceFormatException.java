package com.global.live.upload.exception;

import com.example.upload.exception.UploadException;

/** The media file is of a format that cannot be uploaded. */
public class ResourceFormatException extends UploadException {
    public ResourceFormatException(String message) {
        super(message);
    }

    public ResourceFormatException(Throwable cause) {
        super(cause == null ? null : cause.getMessage());
        if (cause != null) initCause(cause);
    }
}

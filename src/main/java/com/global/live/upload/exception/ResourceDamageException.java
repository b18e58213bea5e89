package com.global.live.upload.exception;

import com.example.upload.exception.UploadException;

/** The media file is there but cannot be read as media. */
public class ResourceDamageException extends UploadException {
    public ResourceDamageException(String message) {
        super(message);
    }

    public ResourceDamageException(Throwable cause) {
        super(cause == null ? null : cause.getMessage());
        if (cause != null) initCause(cause);
    }
}

/*
 * Base type for upload failures, built with or without a message.
 */
package com.example.upload.exception;

/** An upload failed. */
public class UploadException extends Exception {
    public UploadException() {
        super();
    }

    public UploadException(String message) {
        super(message);
    }
}

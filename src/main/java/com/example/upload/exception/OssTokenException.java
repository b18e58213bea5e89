package com.example.upload.exception;

/** The upload token could not be had from the server. */
public class OssTokenException extends UploadException {
    public OssTokenException(String message) {
        super(message);
    }
}

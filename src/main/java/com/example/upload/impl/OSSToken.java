package com.example.upload.impl;

/** The server's signature for an upload request. */
public class OSSToken {
    public String appsig;
}

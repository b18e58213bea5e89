package com.solvevio.auth.share;

/** Plain text to share. */
public class ShareTextMedia implements IShareMedia {
}

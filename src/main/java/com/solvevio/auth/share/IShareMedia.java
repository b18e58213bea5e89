package com.solvevio.auth.share;

/** One item to share. */
public interface IShareMedia {
}

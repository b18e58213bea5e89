package com.solvevio.auth;

/** Told when a share to a social app fails. */
public interface OnShareListener {
    void onShareError(String snsType, SocialException e);
}

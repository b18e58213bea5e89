package com.solvevio.permission;

import java.util.List;

/** Result of a PermissionProxy request. */
public interface PermissionProxyListener {
    /** Every asked permission is held. */
    void onGranted();

    /**
     * Some were refused: the refused ones, and whether any of them was refused for good (the
     * system no longer asks).
     */
    void onDenied(List<String> permissions, boolean never);

    /** The user came back from the app's settings page, opened from the go-to-settings dialog. */
    void onSettingBack();
}

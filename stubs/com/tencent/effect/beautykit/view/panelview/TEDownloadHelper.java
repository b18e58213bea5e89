// Stand-in for Tencent's beauty kit's download-dialog helper (beauty kit UI, not served): the inert panel shows no dialog, so there is none to dismiss.
package com.tencent.effect.beautykit.view.panelview;

public class TEDownloadHelper {

    /** Reached by reflection from the app's downloader. */
    private void dismissDialog() {
    }
}

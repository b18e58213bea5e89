package com.example.upload.listener;

import com.global.live.media.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/** Outcome of an upload of local media: the server ids of the videos and images, or the failure. */
public interface UploadFinishCallback {
    void onUploadFinished(List<Long> videoIds, List<Long> imgIds, ArrayList<LocalMedia> medias);

    void onUploadFailed(Throwable e);
}

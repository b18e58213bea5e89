package com.solvevio.image.crop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

/**
 * Starts CropActivity for an image (request code 69) and reads its result. The crop has the
 * aspect of width:height and is at most maxWidth pixels wide. The button texts are set once by the
 * app, in its language.
 */
public final class Crop {
    public static final int REQUEST_CROP = 69;
    static final String EXTRA_SOURCE = "crop_source";
    static final String EXTRA_OUTPUT = "crop_output";
    static final String EXTRA_MAX_WIDTH = "crop_max_width";
    static final String EXTRA_TITLE = "crop_title";
    static final String EXTRA_ASPECT_X = "crop_aspect_x";
    static final String EXTRA_ASPECT_Y = "crop_aspect_y";

    public static String scaleText;
    public static String rotationText;
    public static String resetText;
    public static String carryText;

    private Crop() {
    }

    public static void crop(Activity activity, Uri source, Uri output, int maxWidth, String title, float width, float height) {
        activity.startActivityForResult(intent(activity, source, output, maxWidth, title, width, height), REQUEST_CROP);
    }

    public static void crop(Fragment fragment, Uri source, Uri output, int maxWidth, String title, float width, float height) {
        fragment.startActivityForResult(intent(fragment.requireContext(), source, output, maxWidth, title, width, height), REQUEST_CROP);
    }

    private static Intent intent(Context context, Uri source, Uri output, int maxWidth, String title, float width, float height) {
        return new Intent(context, CropActivity.class)
                .putExtra(EXTRA_SOURCE, source)
                .putExtra(EXTRA_OUTPUT, output)
                .putExtra(EXTRA_MAX_WIDTH, maxWidth)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_ASPECT_X, width)
                .putExtra(EXTRA_ASPECT_Y, height);
    }

    /** The cropped image's uri from CropActivity's result; null when there is none. */
    public static Uri getOutput(Intent result) {
        return result == null ? null : result.getParcelableExtra(EXTRA_OUTPUT);
    }
}

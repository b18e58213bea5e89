/*
 * Collects one picker request's options into the shared SelectionSpec, then starts the picker
 * screen. Matisse.choose creates the builder, and each setter writes straight into the spec and
 * returns this for chaining. forResult starts the screen with an intent that carries no options,
 * because the picker screen reads the spec instead. All setters therefore have to run before
 * forResult.
 */
package com.global.live.matisse;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.global.live.matisse.engine.ImageEngine;
import com.global.live.matisse.filter.Filter;
import com.global.live.matisse.internal.entity.Item;
import com.global.live.matisse.internal.entity.SelectionSpec;
import com.global.live.matisse.ui.MatisseActivity;

import java.util.List;
import java.util.Set;

/** Builds one picker request: each call sets one option, forResult opens the picker. */
public final class SelectionCreator {
    private final Matisse matisse;
    private final SelectionSpec spec;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        this.matisse = matisse;
        // getCleanInstance replaces the shared spec, so options from an earlier request do not
        // carry over; a builder made later replaces this one's spec in turn.
        spec = SelectionSpec.getCleanInstance();
        spec.mimeTypeSet = mimeTypes;
        spec.mediaTypeExclusive = mediaTypeExclusive;
    }

    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        spec.showSingleMediaType = showSingleMediaType;
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        spec.countable = countable;
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        spec.capture = enable;
        return this;
    }

    public SelectionCreator captureVideo(boolean enable) {
        spec.captureVideo = enable;
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        // For example, 0 or a negative count throws, while 1, the spec's default, allows a single
        // pick.
        if (maxSelectable < 1) throw new IllegalArgumentException("maxSelectable must be greater than or equal to one");
        spec.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator setReturn(boolean isReturn) {
        spec.isReturn = isReturn;
        return this;
    }

    public SelectionCreator addFilter(Filter filter) {
        if (filter == null) throw new IllegalArgumentException("filter cannot be null");
        // Every call appends, so filters accumulate until the next clean spec.
        spec.filters.add(filter);
        return this;
    }

    public SelectionCreator gridExpectedSize(int size) {
        spec.gridExpectedSize = size;
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        spec.orientation = orientation;
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        // The accepted range is (0, 1]: 0 and 1.5 throw, 1 is allowed, and the spec's default is
        // 0.5.
        if (scale <= 0f || scale > 1f) throw new IllegalArgumentException("Thumbnail scale must be between (0.0, 1.0]");
        spec.thumbnailScale = scale;
        return this;
    }

    /** The items shown as already picked. */
    public SelectionCreator withSelected(List<Item> selected) {
        // Clearing first makes a second call replace the earlier list rather than add to it; null
        // leaves nothing preselected.
        spec.selected.clear();
        if (selected != null) spec.selected.addAll(selected);
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        spec.imageEngine = imageEngine;
        return this;
    }

    /** Opens the picker; the result comes back to the activity or fragment with requestCode. */
    public void forResult(int requestCode) {
        forResult(requestCode, MatisseActivity.class);
    }

    /** Opens the given picker screen, which reads the same spec, for requestCode. */
    public void forResult(int requestCode, Class<? extends Activity> pickerClass) {
        Activity activity = matisse.getActivity();
        // The activity is held weakly; once it is gone, this returns without opening the picker or
        // reporting anything.
        if (activity == null) return;
        Intent intent = new Intent(activity, pickerClass);
        Fragment fragment = matisse.getFragment();
        // Starting from the fragment sends the result to the fragment; without one
        // (from(Activity), or a fragment already collected) the activity receives it.
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}

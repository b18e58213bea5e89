// Stand-in for the Kace runtime (not served): the view lookup that kotlinx/android/synthetic/** calls on an Activity, Fragment, Dialog or View host.
package com.kanyun.kace;

import android.view.View;

public interface AndroidExtensionsBase {
    /** Finds the view with this id under the owner's content, keeping it for the next call. */
    <T extends View> T findViewByIdCached(AndroidExtensionsBase owner, int id, Class<T> viewClass);

    /** The same lookup with the type left to the caller's declared type. */
    @SuppressWarnings("unchecked")
    default <T extends View> T findViewByIdCached(AndroidExtensionsBase owner, int id) {
        return (T) findViewByIdCached(owner, id, View.class);
    }
}

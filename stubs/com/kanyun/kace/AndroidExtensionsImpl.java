// Stand-in for the Kace runtime (not served): a per-host cache of looked-up views, dropped when the host's root view changes.
package com.kanyun.kace;

import android.app.Activity;
import android.app.Dialog;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewParent;

public class AndroidExtensionsImpl implements AndroidExtensions {
    private final SparseArray<View> cache = new SparseArray<>();
    private View cachedRoot;

    @Override
    public <T extends View> T findViewByIdCached(AndroidExtensionsBase owner, int id, Class<T> viewClass) {
        View root = rootOf(owner);
        if (root != cachedRoot) {
            cache.clear();
            cachedRoot = root;
        }
        View view = cache.get(id);
        if (view == null || !isUnder(root, view)) {
            view = root == null ? null : root.findViewById(id);
            if (view != null) {
                cache.put(id, view);
            } else {
                cache.remove(id);
            }
        }
        return viewClass.cast(view);
    }

    private static View rootOf(Object owner) {
        if (owner instanceof Activity) {
            return ((Activity) owner).getWindow().getDecorView();
        }
        if (owner instanceof androidx.fragment.app.Fragment) {
            return ((androidx.fragment.app.Fragment) owner).getView();
        }
        if (owner instanceof Dialog) {
            return ((Dialog) owner).getWindow() == null ? null : ((Dialog) owner).getWindow().getDecorView();
        }
        if (owner instanceof View) {
            return (View) owner;
        }
        return null;
    }

    private static boolean isUnder(View root, View view) {
        if (root == null) {
            return false;
        }
        View current = view;
        while (current != null) {
            if (current == root) {
                return true;
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return false;
    }
}

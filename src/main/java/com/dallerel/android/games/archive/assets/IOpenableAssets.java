/*
 * Source of asset streams looked up by a path relative to its root.
 */
package com.dallerel.android.games.archive.assets;

import java.io.IOException;
import java.io.InputStream;

public interface IOpenableAssets {
    public InputStream open(String path) throws IOException;
}

/*
 * Serves assets from a directory on disk. open resolves the path against the base directory and
 * rejects anything whose canonical form leaves it. For an existing regular file it returns a
 * FileInputStream.
 */
package com.dallerel.android.games.archive.assets;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class PathAssets implements IOpenableAssets {
    private final File mPath;

    public PathAssets(File file){
        mPath = file;
    }
    
    public static PathAssets loadFromPath(String path) {
        return new PathAssets(new File(path));
    }

    public static PathAssets loadFromFile(File file) {
        return new PathAssets(file.getAbsoluteFile());
    }
    
    @Override
    public InputStream open(String path) throws IOException{
        File file = new File(mPath, path);
        if(!isInsideBase(file)){
            throw new FileNotFoundException("Path Asset file: " + path);
        }
        if(!file.exists()){
            throw new FileNotFoundException("Path Asset file: " + path);
        }else if(file.isDirectory()){
            // A directory fails with IllegalArgumentException rather than IOException, so callers
            // catching only IOException will see it propagate.
            throw new IllegalArgumentException("The name is expected for file not directory: " + path);
        }
        return new FileInputStream(file);
    }

    private boolean isInsideBase(File file) throws IOException{
        // Canonical forms resolve .. and symbolic links. The separator appended below stops a base
        // /a/b from accepting /a/bc/x.
        File base = new File(mPath, "").getCanonicalFile();
        File target = file.getCanonicalFile();
        if(target.equals(base))
            return true;
        String basePath = base.getPath();
        if(!basePath.endsWith(File.separator))
            basePath = basePath + File.separator;
        return target.getPath().startsWith(basePath);
    }
    
}

/*
 * Extracts each file entry of a zip archive into a destination directory. Entries whose names end
 * in .png, .jpg, .json or .js go through ArchiveCrypto with the built-in password; all others are
 * copied unchanged. unzipFile opens the ZipFile, checks that each entry's target path stays under
 * the destination, hands the entry to saveZipEntryToFile and stops at the first failure, closing
 * the zip in its finally block. Directory entries are skipped; their folders are created on demand
 * before each file is written.
 */
package com.dallerel.android.games.archive.assets;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class GameArchive {
    /**
     * Also used by GameAssets.loadFromPath and loadFromFile, so extracted archives and archives
     * read in place share one key.
     */
    public static final String DEFAULT_PASSWORD = "IMr3Zm6g68jNoq6C";
    private File mArchiveFile = null;

    public GameArchive(File arFile){
        mArchiveFile = arFile;
    }

    public File getArchiveFile(){
        return mArchiveFile;
    }

    public boolean unzip(File dstDir){
        return unzipFile(mArchiveFile, dstDir);
    }

    private boolean unzipFile(File zh, File dstDir){

        ZipFile zipfile = null;
        try{
            zipfile = new ZipFile(zh);
        }catch(IOException e1){
            e1.printStackTrace();
        }

        if(zipfile == null)
            return false;

        try{
        final Enumeration<? extends ZipEntry> entries = zipfile.entries();
        ZipEntry entry = null;
        // Stays false for an archive with no file entries, so such an archive reports failure.
        boolean success = false;
        while(entries.hasMoreElements()){
            try{
                // A failure while walking the entries ends extraction with the result of the last
                // entry written.
                entry = entries.nextElement();
            }catch(Exception e){
                return success;
            }
            if(entry.isDirectory()){
                continue;
            }else{
                // An entry name such as ../x resolves outside dstDir. The trailing separator in
                // the check below also rejects a sibling such as dst2 when dstDir is dst.
                File destfile = new File(dstDir, entry.getName());
                try{
                    // reject entries that would escape the destination directory
                    if(!destfile.getCanonicalPath().startsWith(dstDir.getCanonicalPath() + File.separator))
                        throw new IOException("SecurityException");
                }catch(IOException e){
                    e.printStackTrace();
                    return false;
                }
                // Returns at the first entry that fails, leaving files already written in place.
                success = saveZipEntryToFile(zipfile, entry, destfile);
                if(!success)
                    return success;
            }
        }
        return success;
        }finally{
            closeSafely(zipfile);
        }
    }

    private boolean saveZipEntryToFile(ZipFile zipFile, ZipEntry zipEntry, File desFile){
        InputStream is = null;
        try{
            is = zipFile.getInputStream(zipEntry);
        }catch(IOException e1){
        }

        if(is == null)
            return false;

        FileOutputStream os = null;
        try{
            if(!desFile.getParentFile().exists()){
                desFile.getParentFile().mkdirs();
            }
            os = new FileOutputStream(desFile);
        }catch(FileNotFoundException e){

        }

        if(os == null){
            closeSafely(is);
            return false;
        }

        String entryName = zipEntry.getName();
        boolean success = false;
        // Extension matching is case-sensitive, so IMG.PNG is copied raw. ArchiveCrypto.decrypt
        // still passes matching files through unchanged when they lack the magic header.
        if(entryName.endsWith(".png") || entryName.endsWith(".jpg") || entryName.endsWith(".json") || entryName.endsWith(".js")){
            try{
                ArchiveCrypto crypto = new ArchiveCrypto(DEFAULT_PASSWORD);
                success = crypto.decrypt(is, os);
            }catch(Exception e){
                e.printStackTrace();
            }
        }else{
            try{
                success = ArchiveCrypto.copyStream(is, os);
            }catch(IOException e){
                e.printStackTrace();
            }
        }
        // Output is closed before input, and both are closed whether or not the copy succeeded.
        closeSafely(os);
        closeSafely(is);

        return success;
    }

    public static void closeSafely(Closeable closeable){
        if(closeable != null){
            try{
                closeable.close();
            }catch(IOException e){
                e.printStackTrace();
            }
        }
    }
}

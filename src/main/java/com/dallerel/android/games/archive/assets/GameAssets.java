/*
 * Zip-backed assets that decrypt entries carrying the ArchiveCrypto header as they are read.
 * transformZipStream peeks at the header, then either returns the buffered stream as is or starts
 * a DecryptTask on the pool thread. That task writes plaintext into a pipe, and the pipe's reading
 * end is returned to the caller.
 */
package com.dallerel.android.games.archive.assets;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class GameAssets extends ZipAssets {
    private ArchiveCrypto crypto;
    
    public static GameAssets loadFromPath(String path) {
        return new GameAssets(path, GameArchive.DEFAULT_PASSWORD);
    }

    public static GameAssets loadFromFile(File file) {
        return new GameAssets(file.getAbsolutePath(), GameArchive.DEFAULT_PASSWORD);
    }
    
    public GameAssets(String path){
        this(path, "");
    }
    
    public GameAssets(String path, String password){
        super(path);
        crypto = new ArchiveCrypto(password);
    }

    @Override
    protected InputStream transformZipStream(InputStream S) throws IOException {
        S = new BufferedInputStream(S);
        // The 512-byte mark covers the 20 header bytes that canDecryptStream reads. reset
        // therefore rewinds to the very start, and the decrypt task sees the header again.
        S.mark(512);
        boolean decrypt = crypto.canDecryptStream(S);
        S.reset();
        if(decrypt){
            // open connects the pipe's reading end before the task is queued, so the worker never
            // writes to an unconnected pipe.
            DecryptTask task = new DecryptTask(S, crypto);
            S =  task.open();
            executeTransformTask(task);
        }
        return S;
    }
    
    class DecryptTask extends AbsTransformTask{
        private final ArchiveCrypto crypto;
        
        public DecryptTask(InputStream dataStream, ArchiveCrypto crypto){
            super(dataStream);
            this.crypto = crypto;
        }

        @Override
        public void run(){
            if(isClosed()){
                return;
            }
            try{
                crypto.decrypt(mDataStream, mPipedOutputStream);
            }catch(Exception e){
                e.printStackTrace();
            }
            try{
                this.close();
            }catch(IOException e){
                e.printStackTrace();
            }
        }
    }
}

/*
 * Base for ciphering archive data: subclasses supply the key bytes and the encrypt and decrypt
 * directions, while the static helpers copy a stream either raw or through an initialised Cipher.
 * getSecretKeySpec wraps getSecretKey as an AES key, and getCipherInstance always asks for
 * AES/CBC/PKCS5Padding. A subclass must therefore init the cipher with a 16-byte IV before passing
 * it to copyStreamWithCipher.
 */
package com.dallerel.android.games.archive.assets;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

abstract class Crypto {
    public static final int SIZE_4K = 4096;
    public static final int SIZE_8K = 8192;
    public static final int SIZE_16K = 16384;

    /**
     * Header layout for encrypted data: a 4-byte magic id, then a 16-byte IV, 20 bytes in all, as
     * read by ArchiveCrypto.decrypt.
     */
    public final int HEADER_IV_SIZE = 16;
    public final int HEADER_MAGIC_ID_SIZE = 4;

    /**
     * Copies in 4 KB chunks until read returns 0 or -1. Returns true whenever no IOException
     * escapes; neither stream is closed here.
     */
    public static boolean copyStream(InputStream inStream, OutputStream outStream) throws IOException{
        byte[] buffer = new byte[SIZE_4K];
        int size = inStream.read(buffer);
        while(size > 0){
            outStream.write(buffer, 0, size);
            size = inStream.read(buffer);
        }
        return true;
    }

    /**
     * Feeds the input through update in 16 KB chunks and writes each non-empty block. update may
     * hold back a partial block, which doFinal later flushes while stripping the padding.
     */
    public static boolean copyStreamWithCipher(InputStream inStream, OutputStream outStream, Cipher mCipher) throws IOException {
        byte[] buffer = new byte[SIZE_16K];
        int size = inStream.read(buffer);
        int totalSize = 0;
        byte[] cipherBlock = null;
        boolean decrypted = false;
        while(size > 0){
            totalSize += size;
            cipherBlock = mCipher.update(buffer, 0, size);
            if(cipherBlock != null && cipherBlock.length > 0)
                outStream.write(cipherBlock);
            size = inStream.read(buffer);
        }
        // doFinal runs only after some input, so an empty body returns false. A padding or
        // block-size failure is logged, writes nothing more and also returns false, although
        // blocks from update may already have been written.
        if(totalSize > 0){
            try{
                cipherBlock = mCipher.doFinal();
                decrypted = true;
            }catch(IllegalBlockSizeException | BadPaddingException e){
                cipherBlock = null;
                e.printStackTrace();
            }
            if(cipherBlock != null && cipherBlock.length > 0)
                outStream.write(cipherBlock);
        }
        return decrypted;
    }

    protected final Cipher getCipherInstance() throws NoSuchAlgorithmException, NoSuchPaddingException{
        return Cipher.getInstance("AES/CBC/PKCS5Padding");
    }
    
    protected final SecretKeySpec getSecretKeySpec(){
        return new SecretKeySpec(getSecretKey(), "AES");
    }
    
    protected abstract byte[] getSecretKey();
    
    public abstract boolean encrypt(InputStream rawDataStream, OutputStream outStream) throws Exception;
    public abstract boolean decrypt(InputStream rawDataStream, OutputStream outStream) throws Exception;
}

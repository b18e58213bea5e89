/*
 * Recognises and decrypts data that starts with a four-byte magic id followed by a 16-byte IV,
 * using the AES/CBC cipher from the Crypto base class keyed with the password bytes. decrypt reads
 * that 20-byte header. On a match it decrypts the rest of the stream; otherwise it passes every
 * byte through unchanged. canDecryptStream runs the same header check without decrypting and
 * consumes those bytes. Callers that still need the data must mark and reset the stream around it,
 * as GameAssets does.
 */
package com.dallerel.android.games.archive.assets;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ArchiveCrypto extends Crypto{
    /**
     * Compared byte by byte against the start of each stream by testMagicId.
     */
    private final byte[] MAGIC_ID = new byte[]{'G', 'A', 0x03, 0x04};
    private final Random mRandom;
    private final String mPassword;
    
    public ArchiveCrypto(String password){
        this(password, new SecureRandom());
    }
    
    public ArchiveCrypto(String password, Random random){
        mPassword = password;
        mRandom = random;
    }

    @Override
    protected byte[] getSecretKey(){
        return mPassword.getBytes();
    }

    @Override
    public boolean encrypt(InputStream rawDataStream, OutputStream outStream) throws Exception{
        return copyStream(rawDataStream, outStream);
    }

    @Override
    public boolean decrypt(InputStream rawDataStream, OutputStream outStream) throws Exception{
        byte[] buffer = new byte[HEADER_MAGIC_ID_SIZE + HEADER_IV_SIZE];
        // A single read may return fewer than 20 bytes; such a short read is treated as plain data
        // rather than a header.
        int size = rawDataStream.read(buffer);
        if(size == buffer.length && testMagicId(buffer, 0)){
            // The IV is bytes 4 through 19 of the header, directly after the magic id.
            IvParameterSpec ivSpec = new IvParameterSpec(Arrays.copyOfRange(buffer, HEADER_MAGIC_ID_SIZE, HEADER_MAGIC_ID_SIZE + HEADER_IV_SIZE), 0, HEADER_IV_SIZE);
            SecretKeySpec keySpec = getSecretKeySpec();
            Cipher cipher = getCipherInstance();
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
            return copyStreamWithCipher(rawDataStream, outStream, cipher);
        }else{
            // Header bytes already consumed must be written first, or plain data would lose its
            // opening bytes. On an empty stream size is -1, so nothing is written.
            if(size > 0)
                outStream.write(buffer, 0, size);
            return copyStream(rawDataStream, outStream);
        }
    }
    
    public boolean canDecryptStream(InputStream rawDataStream){
        byte[] buffer = new byte[HEADER_MAGIC_ID_SIZE + HEADER_IV_SIZE];
        int size = 0;
        try{
            size = rawDataStream.read(buffer);
        }catch(IOException e){}
        // A failed read leaves size at 0, so the check returns false.
        return size == buffer.length && testMagicId(buffer, 0);
    }
    
    public boolean testMagicId(byte[] buffer, int start){
        boolean test = false;
        // Keeps the loop inside the buffer; with start 0, a buffer shorter than 4 bytes never
        // matches.
        if(buffer.length < MAGIC_ID.length + start)
            return false;
        for(int i = 0; i < MAGIC_ID.length; i ++){
            if(buffer[start + i] != MAGIC_ID[i]){
                test = false;
                break;
            }else{
                test = true;
            }
        }
        return test;
    }
}

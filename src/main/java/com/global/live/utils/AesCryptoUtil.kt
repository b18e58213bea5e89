/*
 * Encrypts and decrypts UTF-8 strings with AES-GCM, putting a random 12-byte IV in front of the
 * ciphertext and Base64-encoding the whole without line breaks. decrypt splits that same layout
 * back apart, and keyFromPassphrase hashes a passphrase with SHA-256 into a 32-byte key usable by
 * both.
 */
package com.global.live.utils

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCryptoUtil {

    private const val TRANSFORMATION = "AES/GCM/NoPadding"

    private const val ALGORITHM = "AES"

    private const val GCM_TAG_LENGTH = 128

    private const val IV_LENGTH = 12

    fun encrypt(plainText: String, key: ByteArray): String {
        require(key.size == 16 || key.size == 32) { "AES key must be 16 or 32 bytes" }
        val iv = ByteArray(IV_LENGTH)
        SecureRandom().nextBytes(iv)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, ALGORITHM), GCMParameterSpec(GCM_TAG_LENGTH, iv))
        val encrypted = cipher.doFinal(plainText.toByteArray(Charsets.UTF_8))
        // The output is the IV (12 bytes) followed by the ciphertext with its 16-byte tag, so a
        // 5-byte plaintext gives 33 bytes before Base64.
        return Base64.encodeToString(iv + encrypted, Base64.NO_WRAP)
    }

    fun decrypt(encryptedBase64: String, key: ByteArray): String {
        require(key.size == 16 || key.size == 32) { "AES key must be 16 or 32 bytes" }
        val combined = Base64.decode(encryptedBase64, Base64.NO_WRAP)
        require(combined.size > IV_LENGTH) { "Invalid cipher text" }
        val iv = combined.copyOfRange(0, IV_LENGTH)
        val cipherText = combined.copyOfRange(IV_LENGTH, combined.size)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, ALGORITHM), GCMParameterSpec(GCM_TAG_LENGTH, iv))
        // Throws if the tag check fails, such as on a wrong key or altered data.
        val plainBytes = cipher.doFinal(cipherText)
        return String(plainBytes, Charsets.UTF_8)
    }

    fun keyFromPassphrase(passphrase: String): ByteArray {
        val digest = MessageDigest.getInstance("SHA-256")
        return digest.digest(passphrase.toByteArray(Charsets.UTF_8))
    }
}

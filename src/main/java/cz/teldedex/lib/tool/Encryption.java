/*
 * Encrypts and decrypts strings with DES, using a key derived once from a fixed string and cached
 * in a field, and exchanges the ciphertext as Base64 text. Both public methods rebuild the key
 * spec and the cipher on every call. Any failure along the way yields null rather than an
 * exception.
 */
package cz.teldedex.lib.tool;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 *
 * SELF KEY ENCRYPTION *************************************************
 *
 */
public class Encryption {
    private final String charsetName = "UTF8";
    private final String algorithm = "DES";
    private final int base64Mode = Base64.DEFAULT;
    /**
     * Holds the derived key material. It is null until key() first runs and is reused for every
     * later call on this instance.
     */
    private String ip = null;

    public Encryption() {}

    public String encrypt(String userName, String unencryptedString) {
        if (userName == null || unencryptedString == null) return null;
        try {
            key();
            // DESKeySpec uses only the first 8 bytes of the derived key, so with one-byte
            // characters the ninth character has no effect.
            DESKeySpec ks = new DESKeySpec(ip.getBytes(this.charsetName));
            SecretKeyFactory skf = SecretKeyFactory.getInstance(this.algorithm);
            SecretKey key = skf.generateSecret(ks);
            byte[] cleartext = unencryptedString.getBytes(this.charsetName);
            Cipher cipher = Cipher.getInstance(this.algorithm);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            String encrypedPwd = Base64.encodeToString(cipher.doFinal(cleartext), this.base64Mode);
            return encrypedPwd;
        } catch (Exception e) {
            return null;
        }
    }

    public String decrypt(String userName, String encryptedString) {
        if (userName == null || encryptedString == null) return null;
        try {
            key();
            byte[] encrypedPwdBytes = Base64.decode(encryptedString, this.base64Mode);
            DESKeySpec ks = new DESKeySpec(ip.getBytes(this.charsetName));
            SecretKeyFactory skf = SecretKeyFactory.getInstance(this.algorithm);
            SecretKey key = skf.generateSecret(ks);
            Cipher cipher = Cipher.getInstance(this.algorithm);
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] plainTextPwdBytes = cipher.doFinal(encrypedPwdBytes);
            return new String(plainTextPwdBytes);
        } catch (Exception e) {
            return null;
        }
    }


    private String key() {

        if (ip == null) {
            String key = "ENCRYPTION_KEY_PLACEHOLDER";

            // key is built from every second character of the source string
            ip = "";
            // Takes the characters at indexes 0, 2, 4 … 16, so the source string must hold at
            // least 17 characters. A shorter string makes substring throw, which encrypt and
            // decrypt turn into null.
            for (int i = 0; i < 9; i++) {
                ip += key.substring((i+ i), (i+ i)+ 1);
            }
        }
        return ip;
    }
}

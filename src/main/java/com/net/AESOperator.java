/*
 * Decrypts Base64 text with AES in CBC mode with PKCS5 padding, using the key and IV held as
 * constants here. decrypt builds a fresh Cipher on every call, so calls share no cipher state.
 * getInstance creates the one object on first use.
 */
package com.net;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5 with Base64 text: the encoding of the config server's reply `data`.
 */
public class AESOperator {

    // The protocol's key and IV; the config server (stubs/java/stubserver/ConfigServer) holds the same pair.
    private static final String KEY = "gate-config-key1";
    private static final String IV = "gate-config-iv-1";

    private static AESOperator instance;

    public static AESOperator getInstance() {
        if (instance == null) {
            instance = new AESOperator();
        }
        return instance;
    }

    public String decrypt(String sSrc) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The key and IV are their strings' UTF-8 bytes; AES needs a 16, 24 or 32 byte key and a
        // 16 byte IV, or init throws.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        // Base64.DEFAULT ignores line breaks; a wrong key, damaged text or bad padding makes
        // doFinal throw, and decrypt passes that to its caller.
        return new String(cipher.doFinal(Base64.decode(sSrc, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }
}

package evergreen.hindi.old.songs.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the share payload: AES/CBC/PKCS5Padding with the native IV (getFlur) and key
 * (getFlur2), as Base64 text without line breaks. decrypt(encrypt(s)) gives s back.
 */
public class Encryptor {

    public String encrypt(String text) throws Exception {
        return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public String decrypt(String text) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(getFlur2().getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(getFlur().getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }

    private static native String getFlur();

    private static native String getFlur2();
}

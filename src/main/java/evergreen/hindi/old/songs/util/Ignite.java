/*
 * Decrypts hex-encoded ciphertext with AES in CBC mode without padding. It uses key and IV strings
 * that two native methods return while the object's fields are initialised. decrypt turns hex into
 * bytes with hexToBytes and re-initialises the shared Cipher on every call, so each call starts
 * from the same IV and is independent of the calls before it.
 */
package evergreen.hindi.old.songs.util;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Ignite {

    static char[] hexDigits = {'0', '1', '2', '3',
            '4', '5', '6', '7',
            '8', '9', 'a', 'b',
            'c', 'd', 'e', 'f'};


    /**
     * Field initialisers run before the constructor body, so both native methods must already be
     * linked when an Ignite is created, or construction fails with UnsatisfiedLinkError.
     */
    private String iv = getFlur();
    private String key = getFlur2();

    private Cipher cipher;
    /**
     * getBytes uses the platform default charset. AES checks at cipher init that the key is 16, 24
     * or 32 bytes and the IV 16 bytes.
     */
    private IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());
    private SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "AES");

    public Ignite() {
        try {
            // If this throws, the trace is printed and cipher stays null, so each later decrypt
            // fails inside its try block and surfaces as Exception.
            cipher = Cipher.getInstance("AES/CBC/NoPadding");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        }

    }

    public byte[] decrypt(String client_code) throws Exception {

        // Null or empty input is rejected before the cipher is touched.
        if (client_code == null || client_code.length() == 0)
            throw new Exception("Empty string");

        try {
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);

            byte[] encrypted = hexToBytes(client_code);

            // With NoPadding the input must be a whole number of 16-byte blocks, 32 hex characters
            // each; 64 hex characters give two blocks. Any filler the encrypting side added stays
            // in the output.
            return cipher.doFinal(encrypted);
        } catch (Exception e) {
            // Rewrapping keeps only the message; the original exception type and cause are
            // dropped.
            throw new Exception(e.getMessage());
        }
    }

    static public byte[] hexToBytes(String hexStr) {
        if (hexStr == null) {
            return null;
        }
        // Strings under two characters give null. An odd length drops the last character, so "abc"
        // yields one byte from "ab", and a non-hex pair throws NumberFormatException.
        if (hexStr.length() < 2) {
            return null;
        } else {
            int len = hexStr.length() / 2;
            byte[] buffer = new byte[len];
            for (int i = 0; i < len; i++) {
                // Each pair parses to 0..255, and the byte cast maps 128..255 to -128..-1, so "ff"
                // becomes -1.
                buffer[i] = (byte) Integer.parseInt(
                        hexStr.substring(i * 2, i * 2 + 2), 16);
            }
            return buffer;
        }
    }

    private static native String getFlur();

    private static native String getFlur2();

}

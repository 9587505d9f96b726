/*
 * Computes the MD5 digest of a string's bytes in the platform default charset and returns it as 32
 * lowercase hex characters. md5 builds the digest and toHex turns the bytes into text.
 */
package app.common;

import java.security.MessageDigest;

public class Md5Util {

    public static String md5(String text) {
        MessageDigest msgDigest = null;

        try {
            msgDigest = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            e.printStackTrace();
        }

        msgDigest.update(text.getBytes());
        byte[] bytes = msgDigest.digest();
        return toHex(bytes);
    }

    public static String toHex(byte[] bytes) {
        StringBuffer md5str = new StringBuffer("");

        for(int i = 0; i < bytes.length; ++i) {
            // Masking with 255 turns a signed byte into the range 0–255. A single-digit value gets
            // a leading zero, so 0x0A becomes "0a" and each byte always takes two characters.
            int v = bytes[i] & 255;
            if (Integer.toHexString(v).length() == 1) {
                md5str.append("0");
            }

            md5str.append(Integer.toHexString(v));
        }

        return md5str.toString();
    }
}

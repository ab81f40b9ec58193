/*
 * Hashes text with MD5 and returns the digest as 32 lowercase hex digits, or an empty string if
 * MD5 is unavailable.
 */
package com.syteza.compass.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    public static String md5(String string) {
        String resultString = "";
        try {
            MessageDigest mdDigest = MessageDigest.getInstance("MD5");
            mdDigest.update(string.getBytes());
            byte[] bytes = mdDigest.digest();
            StringBuilder buf = new StringBuilder("");
            for (int offset = 0, bLen = bytes.length; offset < bLen; offset++) {
                int i;
                i = bytes[offset];
                // Bytes are signed, so -1 becomes 255 and prints "ff". A value below 16, such as
                // 10, gets a leading zero ("0a"), so every byte yields two digits.
                if (i < 0) i += 256;
                if (i < 16) buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            resultString = buf.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return resultString;
    }
}

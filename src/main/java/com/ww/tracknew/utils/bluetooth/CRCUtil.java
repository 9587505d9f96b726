/*
 * Computes the CRC-16/X-25 of the bytes a hex string encodes, as four uppercase hex digits, e.g.
 * "313233343536373839" gives "906E".
 */
package com.ww.tracknew.utils.bluetooth;

import java.util.Locale;

/**
 * CRC-ITU (CRC-16/X-25: reflected polynomial 0x1021, initial 0xFFFF, final xor 0xFFFF) of a hex string,
 * returned as four hex digits.
 */
public class CRCUtil {

    public static String getCRCITU(String hex) {
        byte[] data = HexUtil.hexStringToBytes(hex);
        int crc = 0xFFFF;
        for (byte b : data) {
            crc ^= (b & 0xFF);
            for (int i = 0; i < 8; i++) {
                // 0x8408 is 0x1021 bit-reversed, which shifts the bits in least-significant first.
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0x8408 : crc >>> 1;
            }
        }
        crc = ~crc & 0xFFFF;
        // %04X pads with zeros, so 0xAB prints as "00AB".
        return String.format(Locale.ENGLISH, "%04X", crc);
    }
}

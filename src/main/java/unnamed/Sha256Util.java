/*
 * Encodes bytes as padded Base64 text using ALPHABET; each 3-byte group becomes 4 characters and a
 * short final group is padded with '='. DECODE_TABLE maps each alphabet letter or digit, '+' and
 * '/' back to its 6-bit value, with -1 for every other character, including '='.
 */
package unnamed;

public abstract class Sha256Util {
    // Base64 alphabet; index 64 is the '=' padding character
    public static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=".toCharArray();
    public static byte[] DECODE_TABLE = new byte[256];

    static {
        for (int i = 0; i < 256; i++) DECODE_TABLE[i] = (byte) -1;
        for (int i = 65; i <= 90; i++) DECODE_TABLE[i] = (byte) (i - 65);
        for (int i = 97; i <= 122; i++) DECODE_TABLE[i] = (byte) (i - 97 + 26);
        for (int i = 48; i <= 57; i++) DECODE_TABLE[i] = (byte) (i - 48 + 52);
        DECODE_TABLE[43] = (byte) 62;
        DECODE_TABLE[47] = (byte) 63;
    }

    public static String encode(byte[] data) {
        int length = data.length;
        // Rounds up to whole 4-character groups, e.g. 5 bytes give 8 characters; empty input gives
        // an empty string.
        char[] out = new char[(((length + 2) / 3) * 4)];
        int outIndex = 0;
        int index = 0;
        while (index < length) {
            // Masking with 255 keeps negative bytes from sign-extending into the higher bits.
            int value = (data[index] & 255) << 8;
            boolean hasSecond = false;
            if (index + 1 < length) {
                value |= data[index + 1] & 255;
                hasSecond = true;
            }
            value <<= 8;
            boolean hasThird = false;
            if (index + 2 < length) {
                value |= data[index + 2] & 255;
                hasThird = true;
            }
            // Example: bytes 0x4D 0x61 build 0x4D6100 and encode as TWE=.
            out[outIndex + 3] = ALPHABET[hasThird ? value & 63 : 64];
            value >>= 6;
            out[outIndex + 2] = ALPHABET[hasSecond ? value & 63 : 64];
            value >>= 6;
            out[outIndex + 1] = ALPHABET[value & 63];
            out[outIndex + 0] = ALPHABET[(value >> 6) & 63];
            index += 3;
            outIndex += 4;
        }
        return new String(out);
    }
}

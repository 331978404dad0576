package app.lookup;

import java.util.Arrays;

/**
 * The table that NativeSpeedHelper.decodeBase64 reads. This source does not decode its hidden strings:
 * every byte maps to -1, a skipped character, so each hidden string gives "" here.
 */
final class DecodeTable {
    /**
     * 256 entries, one for each byte value 0 to 255.
     */
    static final int[] table = new int[256];

    static {
        Arrays.fill(table, -1);
    }
}

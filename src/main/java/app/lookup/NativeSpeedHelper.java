package app.lookup;

import android.content.Context;

import app.nativehook.NativeSpeedController;

import com.joke.plugin.bmJiasu.xhook.call.NativeHandler;

import java.nio.charset.StandardCharsets;

public abstract class NativeSpeedHelper {
    public static boolean initialized = false;

    // Base64 decoder; the table maps each byte to its 6-bit value, -1 for skipped characters and -2 for padding
    public static byte[] decodeBase64(String str) {
        byte[] bytes = str.getBytes();
        int capacity = bytes.length * 3 / 4;
        byte[] output = new byte[capacity];
        int[] table = DecodeTable.table;
        int end = bytes.length;
        int pos = 0;
        int state = 0;
        int value = 0;
        int outPos = 0;
        boolean valid = true;
decode:
        while (pos < end) {
            if (state == 0) {
                // Fast path: four characters at a time while none of them is padding or skipped
                while (pos + 4 <= end) {
                    value = table[bytes[pos] & 255] << 18 | table[bytes[pos + 1] & 255] << 12
                            | table[bytes[pos + 2] & 255] << 6 | table[bytes[pos + 3] & 255];
                    if (value < 0) {
                        break;
                    }
                    output[outPos + 2] = (byte) value;
                    output[outPos + 1] = (byte) (value >> 8);
                    output[outPos] = (byte) (value >> 16);
                    outPos += 3;
                    pos += 4;
                }
                if (pos >= end) {
                    break;
                }
            }
            int digit = table[bytes[pos] & 255];
            pos++;
            switch (state) {
                case 0:
                    if (digit >= 0) {
                        value = digit;
                        state++;
                    } else if (digit != -1) {
                        valid = false;
                        break decode;
                    }
                    break;
                case 1:
                    if (digit >= 0) {
                        value = digit | (value << 6);
                        state++;
                    } else if (digit != -1) {
                        valid = false;
                        break decode;
                    }
                    break;
                case 2:
                    if (digit >= 0) {
                        value = digit | (value << 6);
                        state++;
                    } else if (digit == -2) {
                        output[outPos] = (byte) (value >> 4);
                        outPos++;
                        state = 4;
                    } else if (digit != -1) {
                        valid = false;
                        break decode;
                    }
                    break;
                case 3:
                    if (digit >= 0) {
                        value = digit | (value << 6);
                        output[outPos + 2] = (byte) value;
                        output[outPos + 1] = (byte) (value >> 8);
                        output[outPos] = (byte) (value >> 16);
                        outPos += 3;
                        state = 0;
                    } else if (digit == -2) {
                        output[outPos + 1] = (byte) (value >> 2);
                        output[outPos] = (byte) (value >> 10);
                        outPos += 2;
                        state = 5;
                    } else if (digit != -1) {
                        valid = false;
                        break decode;
                    }
                    break;
                case 4:
                    if (digit == -2) {
                        state++;
                    } else if (digit != -1) {
                        valid = false;
                        break decode;
                    }
                    break;
                case 5:
                    if (digit != -1) {
                        valid = false;
                        break decode;
                    }
                    break;
                default:
                    break;
            }
        }
        if (valid) {
            switch (state) {
                case 1:
                case 4:
                    valid = false;
                    break;
                case 2:
                    output[outPos] = (byte) (value >> 4);
                    outPos++;
                    break;
                case 3:
                    output[outPos] = (byte) (value >> 10);
                    outPos++;
                    output[outPos] = (byte) (value >> 2);
                    outPos++;
                    break;
                default:
                    break;
            }
        }
        if (!valid) {
            throw new IllegalArgumentException("");
        }
        if (outPos != capacity) {
            byte[] trimmed = new byte[outPos];
            System.arraycopy(output, 0, trimmed, 0, outPos);
            output = trimmed;
        }
        return output;
    }

    // Both arguments are Base64; the data is XORed with the repeating key
    public static String xorDecode(String str, String str2) {
        byte[] data = decodeBase64(str);
        byte[] key = decodeBase64(str2);
        int length = data.length;
        int keyLength = key.length;
        int keyIndex = 0;
        for (int i = 0; i < length; i++) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[i] = (byte) (key[keyIndex] ^ data[i]);
            keyIndex += 1;
        }
        return new String(data, StandardCharsets.UTF_8);
    }

    public static void loadNativeLibrary() {
        if (initialized) {
            return;
        }
        try {
            NativeSpeedController alternateInstance = NativeSpeedController.alternateInstance;
            synchronized (alternateInstance) {
                if (!NativeSpeedController.nativeLoaded) {
                    System.loadLibrary(xorDecode("", ""));
                    NativeSpeedController.nativeLoaded = true;
                }
            }
            if (alternateInstance.isNativeLoaded()) {
                NativeSpeedController defaultInstance = NativeSpeedController.defaultInstance;
                defaultInstance.loadNativeLibrary();
                defaultInstance.startNativeHooks();
                initialized = true;
            }
        } catch (Throwable e) {
            initialized = false;
            e.printStackTrace();
        }
    }

    public static void controlSpeed(int mode, float speed) {
        if (initialized) {
            if (mode == 2) {
                NativeSpeedController.defaultInstance.setSpeed(speed);
                NativeSpeedController.alternateInstance.refreshNativeHooks();
                return;
            }
            if (mode != 3) {
                if (mode != 4) {
                    return;
                }
                NativeSpeedController.defaultInstance.setSpeed(speed);
                return;
            }
            NativeSpeedController defaultInstance = NativeSpeedController.defaultInstance;
            synchronized (defaultInstance) {
                try {
                    NativeHandler.instance.stop();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
            NativeSpeedController.alternateInstance.refreshNativeHooks();
        }
    }

    public static int dpToPx(Context context, float dp) {
        return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
    }
}

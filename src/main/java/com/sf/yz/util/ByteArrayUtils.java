/*
 * Static helpers that cut a byte array into pieces and join pieces back together.
 */
package com.sf.yz.util;

/**
 * 字节数组工具：分块与拼接（RSA 分段加密用）
 */
public class ByteArrayUtils {

    /**
     * 取 [start, end) 的子数组，end 超出长度时截到末尾
     */
    public static byte[] subArray(byte[] src, int start, int end) {
        // Example: for a src of length 10 with start 8 and end 16, to is 10 and length is 2,
        // copying bytes 8 and 9; start 5 with end 3 gives length 0 and an empty array.
        int to = Math.min(end, src.length);
        int length = Math.max(0, to - start);
        byte[] out = new byte[length];
        System.arraycopy(src, start, out, 0, length);
        return out;
    }

    /**
     * 拼接两个数组，任一为 null 时视为空数组
     */
    public static byte[] concat(byte[] first, byte[] second) {
        // A null input is swapped for an empty array, so concat(null, b) returns a copy of b.
        if (first == null) {
            first = new byte[0];
        }
        if (second == null) {
            second = new byte[0];
        }
        // The result is always a new array, even when one input is empty.
        byte[] out = new byte[first.length + second.length];
        System.arraycopy(first, 0, out, 0, first.length);
        System.arraycopy(second, 0, out, first.length, second.length);
        return out;
    }
}

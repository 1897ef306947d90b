/*
 * HashMap prefilled with twelve fixed integer-to-integer error code translations; a code that is
 * not listed looks up as null, as with any HashMap.
 */
package unnamed;

import java.util.HashMap;

/**
 * 错误码映射表
 */
public final class ErrorCodeMap2 extends HashMap<Integer, Integer> {

    public ErrorCodeMap2() {
        super();
        put(804, 805);
        put(201, 800);
        put(202, 701);
        put(203, 702);
        put(204, 801);
        put(205, 3);
        put(206, 700);
        put(207, 802);
        put(208, 901);
        put(209, 902);
        put(210, 1);
        put(211, 212);
    }
}

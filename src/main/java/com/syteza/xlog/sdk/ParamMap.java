/*
 * Two parallel arrays of five, where slot n pairs keys[n] with values[n]; a slot outside 0 to 4
 * throws ArrayIndexOutOfBoundsException.
 */
package com.syteza.xlog.sdk;

/**
 * The five key and value slots that trackEvent sends with an event; an empty slot reads as null.
 */
public class ParamMap {
    private final String[] keys = new String[5];
    private final String[] values = new String[5];

    public String getKey(int slot) {
        return keys[slot];
    }

    public String getValue(int slot) {
        return values[slot];
    }
}

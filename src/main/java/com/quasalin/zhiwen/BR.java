/*
 * Declares a single binding id, _all, set to zero.
 */
package com.quasalin.zhiwen;

public class BR {
    public static final int _all = 0;
}

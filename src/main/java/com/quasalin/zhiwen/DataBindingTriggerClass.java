/*
 * Declares an empty public class with no fields or methods.
 */
package com.quasalin.zhiwen;

public class DataBindingTriggerClass {
}

/*
 * Declares an empty public class with no fields or methods.
 */
package com.dorviria.zxing.util;

public class Placeholder {
}

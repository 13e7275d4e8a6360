/*
 * Declares an empty public class with no fields or methods.
 */
package com.fendarix.app.app;

public class T{
}

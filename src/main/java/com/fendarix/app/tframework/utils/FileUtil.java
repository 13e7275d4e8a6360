/*
 * Thin File wrappers; createPath also creates missing parents and returns false when the directory
 * already exists.
 */
package com.fendarix.app.tframework.utils;

import java.io.File;

public class FileUtil {

    public static boolean exists(String path) {
        return new File(path).exists();
    }

    public static boolean createPath(String path) {
        return new File(path).mkdirs();
    }
}

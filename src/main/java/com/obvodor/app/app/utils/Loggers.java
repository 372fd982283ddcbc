/*
 * Forwards to the utility library's iTag, so that library's log switches and formatting apply.
 */
package com.obvodor.app.app.utils;

import com.blankj.utilcode.util.LogUtils;

/**
 * Tagged info log: the first argument is the tag, the rest the message parts.
 */
public class Loggers {

    public static void i(String tag, Object... contents) {
        LogUtils.iTag(tag, contents);
    }
}

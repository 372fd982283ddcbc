package com.obvodor.app;

/**
 * Manifest 统一管理类,管理通用的 {@code permission} 等标记
 */
public final class Manifest {

    /**
     * 通用的 {@code permission}
     */
    public static final class permission {
        /**
         * Permission string for JPush messages, kept under the app's own package prefix like the
         * permission below.
         */
        public static final String  JPUSH_MESSAGE  = "com.obvodor.app.permission.JPUSH_MESSAGE";
        /**
         * 小米推送权限
         */
        public static final String  MIPUSH_RECEIVE = "com.obvodor.app.permission.MIPUSH_RECEIVE";
    }

}

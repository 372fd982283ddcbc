/*
 * Chooses one base address per backend service, once per process, and exposes each as a public
 * constant. Each address comes from a four-entry array indexed by the saved environment, unless
 * the local backend property overrides it. All constants are computed by pick while the class
 * initializes, so every caller reads the same values.
 */
package com.obvodor.app.app.api;

import com.obvodor.app.app.utils.USSPUtil;

/**
 * 服务器环境：0 测试，1 预发布，2 正式，3 开发。
 * The environment is the one the laboratory's environment switch saved under
 * {@link APPSPKeys#URL_ENV_CHANGED} (正式 when nothing was saved); it is read once, when this class
 * first loads, so a switch takes effect on the next start.
 * <p>
 * The Java system property {@code obvodor.backend} (for example {@code http://127.0.0.1:8080/}),
 * when set, points the chosen environment at that address (a backend on this machine): the
 * interfaces, the file upload, the H5 pages and the third-party page all go there.
 */
public class ENVApi {

    /**
     * Read through USSPUtil with 2 as the fallback. A stored value outside 0 to 3 makes byEnv[ENV]
     * in pick throw during class initialization, so any use of ENVApi then fails.
     */
    public static final int ENV = USSPUtil.getInt(APPSPKeys.URL_ENV_CHANGED, 2);

    /** 接口地址，按 ENV 排列 */
    private static final String[] APP_URLS = {
            "https://api-test.neighborhood.example/",
            "https://api-pre.neighborhood.example/",
            "https://api.neighborhood.example/",
            "http://api-dev.neighborhood.example/"};
    /** 文件上传地址 */
    private static final String[] APP_PICS = {
            "https://file-test.neighborhood.example/",
            "https://file-pre.neighborhood.example/",
            "https://file.neighborhood.example/",
            "http://file-dev.neighborhood.example/"};
    /** 物业客户端地址 */
    private static final String[] APPURL_HTTPSS = {
            "https://client-test.neighborhood.example/",
            "https://client-pre.neighborhood.example/",
            "https://client.neighborhood.example/",
            "http://client-dev.neighborhood.example/"};
    /** 物业 H5 */
    private static final String[] H5_URLS = {
            "https://h5-test.neighborhood.example/",
            "https://h5-pre.neighborhood.example/",
            "https://h5.neighborhood.example/",
            "http://h5-dev.neighborhood.example/"};
    /** 邻圈 H5 */
    private static final String[] NEIGHBOR_H5_URLS = {
            "https://nb-h5-test.neighborhood.example/",
            "https://nb-h5-pre.neighborhood.example/",
            "https://nb-h5.neighborhood.example/",
            "http://nb-h5-dev.neighborhood.example/"};
    /** 推友页面 */
    private static final String[] TUANYOU_URLS = {
            "https://tuanyou-test.partner.example/h5",
            "https://tuanyou-test.partner.example/h5",
            "https://tuanyou.partner.example/h5",
            "https://tuanyou-test.partner.example/h5"};
    /** 推友授权码 */
    private static final String[] TUANYOU_GETSECRETCODE_URLS = {
            "https://tuanyou-test.partner.example/services/secretCode",
            "https://tuanyou-test.partner.example/services/secretCode",
            "https://tuanyou.partner.example/services/secretCode",
            "https://tuanyou-test.partner.example/services/secretCode"};

    /** 本机后端地址（系统属性 obvodor.backend），没有设置时为 null */
    public static final String LOCAL = System.getProperty("obvodor.backend");

    /**
     * These fields call pick during static initialization in text order. ENV, the arrays and LOCAL
     * must therefore stay declared above them, or pick would read them unset (ENV 0, arrays and
     * LOCAL null).
     */
    public static final String APP_URL = pick(APP_URLS, "");
    /**
     * Example: with a local backend value ending in a port and no slash, pick appends "/" and then
     * "file/" to it. With no local backend and ENV 2, APP_PIC is the third entry of APP_PICS.
     */
    public static final String APP_PIC = pick(APP_PICS, "file/");
    public static final String APPURL_HTTPS = pick(APPURL_HTTPSS, "client/");
    public static final String H5_URL = pick(H5_URLS, "h5/");
    public static final String NEIGHBOR_H5_URL = pick(NEIGHBOR_H5_URLS, "nb-h5/");
    /**
     * The two partner paths end without a slash, just like their array entries.
     */
    public static final String TUANYOU_URL = pick(TUANYOU_URLS, "tuanyou/h5");
    public static final String TUANYOU_GETSECRETCODE_URL = pick(TUANYOU_GETSECRETCODE_URLS, "tuanyou/services/secretCode");

    /** The chosen environment's address, or the same part of the local backend when one is set. */
    private static String pick(String[] byEnv, String localPath) {
        // An empty property counts as unset, so in that case the environment's array entry is
        // used.
        if (LOCAL != null && !LOCAL.isEmpty()) {
            return (LOCAL.endsWith("/") ? LOCAL : LOCAL + "/") + localPath;
        }
        // No bounds check here: ENV indexes straight into the four-entry array.
        return byEnv[ENV];
    }
}

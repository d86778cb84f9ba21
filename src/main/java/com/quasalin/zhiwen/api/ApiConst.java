/*
 * Static settings for the API layer: debug and release base URLs, page size, repeat count, signing
 * key, bucket name and a server version key/value pair.
 */
package com.quasalin.zhiwen.api;

public class ApiConst {

    public static final boolean needPrintGet = true;
    public static final int PageSize = 20;

    public static Integer REPEAT_COUNT = 100;

    public static final String SIGNKEY = "YOUR_SIGN_KEY";

    public static String DEBUG_URL = "http://dev-api.example/v1/";
    public static String H5_DEBUG_URL = "http://dev-api.example/";

    public static String PUBLISH_URL = "https://api.example/v1/";
    public static String H5_PUBLISH_URL = "https://api.example/";

    public static final String BASE_IMG_URL = "https://img.example/";
    /**
     * Starts at the release URLs. The field is not final, so code can point it at the debug URLs
     * while running.
     */
    public static String BASE_URL = PUBLISH_URL;
    public static String H5_BASE_URL = H5_PUBLISH_URL;

    public static String SERVER_VERSION_CODE_KEY = "version_code";
    public static String SERVER_VERSION_CODE_VALUE = "35";

    public static final String TENCENT_BUCKET = "YOUR_BUCKET-APPID";

}

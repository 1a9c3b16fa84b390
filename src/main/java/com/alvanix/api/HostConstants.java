/*
 * Builds every server address once, at class load, from a single string. serverSetting reads the
 * system property, trims spaces and strips any trailing slashes, and the other constants append
 * paths to the result. All fields are static finals, so changing the property after the class has
 * loaded has no effect on them.
 */
package com.alvanix.api;

/**
 * Server addresses and the response codes of the API envelope. The server comes from the Java
 * system property "csdj.server" (scheme, host and port, e.g. "http://127.0.0.1:8765"); by default
 * it is the replacement server on this machine.
 */
public class HostConstants {

    /** scheme://host:port, no trailing slash */
    public static final String SERVER = serverSetting();

    /** host:port */
    public static final String APP_API_HOST = SERVER.substring(SERVER.indexOf("://") + 3);
    public static final String BASE_URL_NO_END_PHOTO = SERVER;
    public static final String BASE_URL = SERVER + "/";
    public static final String BASE_URL_TEST = BASE_URL;
    public static final String BASE_URL_API = BASE_URL + "api.php?ac=";
    public static final String APP_API_HOST_FILE_UPLOAD = SERVER;

    public static final int DEFAULT_PAGE_NUMBER = 1;

    public static final String SUCCESS = "SUCCESS";
    public static final String FAILED = "FAILED";
    public static final String NO_LOGIN = "NO_LOGIN";
    public static final String CANCEL_FAVS = "CANCEL_FAVS";
    public static final String SIGN_ERROR = "SIGN_ERROR";
    public static final String TIMESTAMP_ERROR = "TIMESTAMP_ERROR";

    private static String serverSetting() {
        String server = System.getProperty("csdj.server", "http://127.0.0.1:8765").trim();
        while (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        return server;
    }
}

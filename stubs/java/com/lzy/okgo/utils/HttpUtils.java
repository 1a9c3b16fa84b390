// Stand-in for OkGo's HttpUtils (com.lzy.okgo.utils.HttpUtils): the file name of a URL, i.e. its
// last path segment, URL-decoded, without the query.
package com.lzy.okgo.utils;

import java.net.URLDecoder;

public class HttpUtils {
    public static String getUrlFileName(String url) {
        String name = null;
        if (url != null) {
            String path = url;
            int q = path.indexOf('?');
            if (q >= 0) path = path.substring(0, q);
            int h = path.indexOf('#');
            if (h >= 0) path = path.substring(0, h);
            name = path.substring(path.lastIndexOf('/') + 1);
            try {
                name = URLDecoder.decode(name, "UTF-8");
            } catch (Exception ignored) {
            }
        }
        if (name == null || name.isEmpty()) {
            name = "unknownfile_" + System.currentTimeMillis();
        }
        return name;
    }
}

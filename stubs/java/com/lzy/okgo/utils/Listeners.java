// Stand-in for the log hook that the app's OkGo build attaches to a download task
// (com.lzy.okgo.utils.Listeners, set with DownloadTask.setLogListeners): called with a tag and data.
package com.lzy.okgo.utils;

public interface Listeners {
    void log(String tag, Object extra2);
}

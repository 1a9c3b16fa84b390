// Stand-in for the Baidu mobads SDK config (com.baidu.mobads.sdk.api.BDAdConfig): a builder that
// only collects the extra parameters the app sets.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

public class BDAdConfig {
    public static class Builder {
        private final Map<String, String> extras = new HashMap<>();

        public Builder putExtraParam(String key, String value) {
            extras.put(key, value);
            return this;
        }
    }
}

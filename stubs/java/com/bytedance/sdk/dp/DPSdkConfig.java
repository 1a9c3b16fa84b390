// Stand-in for the Pangle short-video content SDK (com.bytedance.sdk.dp): the SDK configuration.
package com.bytedance.sdk.dp;

public class DPSdkConfig {
    private boolean debug;

    public static class Builder {
        private final DPSdkConfig config = new DPSdkConfig();

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public DPSdkConfig build() {
            return config;
        }
    }
}

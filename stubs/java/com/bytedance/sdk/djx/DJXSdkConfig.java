// Stand-in for the Pangle short-drama SDK (com.bytedance.sdk.djx): the SDK configuration.
package com.bytedance.sdk.djx;

public class DJXSdkConfig {
    private boolean debug;

    public static class Builder {
        private final DJXSdkConfig config = new DJXSdkConfig();

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public DJXSdkConfig build() {
            return config;
        }
    }
}

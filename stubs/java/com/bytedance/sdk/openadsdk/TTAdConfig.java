// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): the SDK configuration.
package com.bytedance.sdk.openadsdk;

/**
 * Keeps the values with no getters to read them back, unlike Pangle's TTAdConfig, which has
 * getAppId.
 */
public class TTAdConfig {
    private String appId;
    private boolean useMediation;
    private boolean supportMultiProcess;
    private boolean debug;
    private TTCustomController customController;

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder useMediation(boolean useMediation) {
            config.useMediation = useMediation;
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            config.supportMultiProcess = support;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder customController(TTCustomController controller) {
            config.customController = controller;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}

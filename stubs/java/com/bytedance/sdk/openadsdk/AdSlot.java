// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): the description of an ad request.
package com.bytedance.sdk.openadsdk;

/**
 * Keeps the values with no getters to read them back, unlike Pangle's AdSlot, which has getCodeId.
 */
public class AdSlot {
    private String codeId;
    private int adCount;
    private int imageWidth;
    private int imageHeight;
    private TTAdLoadType loadType;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setAdCount(int adCount) {
            slot.adCount = adCount;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            slot.imageWidth = width;
            slot.imageHeight = height;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType loadType) {
            slot.loadType = loadType;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}

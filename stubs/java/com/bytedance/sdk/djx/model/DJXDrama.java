// Stand-in for the Pangle short-drama SDK (com.bytedance.sdk.djx): a drama.
package com.bytedance.sdk.djx.model;

public class DJXDrama {
    public long id;

    @Override
    public String toString() {
        return "DJXDrama{id=" + id + "}";
    }
}

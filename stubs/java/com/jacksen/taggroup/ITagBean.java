// Stand-in for SuperTagGroup (com.jacksen.taggroup.ITagBean): what one tag shows.
package com.jacksen.taggroup;

public class ITagBean {
    final String tag;

    private ITagBean(String tag) {
        this.tag = tag;
    }

    public static class Builder {
        private String mTag;

        public Builder setTag(String tag) {
            mTag = tag;
            return this;
        }

        public ITagBean create() {
            return new ITagBean(mTag);
        }
    }
}

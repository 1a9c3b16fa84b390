// Stand-in for SuperTagGroup (com.jacksen.taggroup.ITag): a tag view of the group.
package com.jacksen.taggroup;

public interface ITag {
}

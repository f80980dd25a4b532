/** Stand-in for Aliyun Sophix hot-fix (com.taobao.sophix): plain, never finds a patch. Written from this app's callers. */
package com.taobao.sophix;

/** Values passed to PatchLoadStatusListener.onLoad by this stand-in (its own numbering). */
public final class PatchStatus {

    /** mode: the answer comes from a server query. */
    public static final int MODE_LOAD_REMOTE = 2;
    /** code: the query found no new patch. */
    public static final int CODE_REQ_NOUPDATE = 6;

    private PatchStatus() {
    }
}

/** Stand-in for Aliyun Sophix hot-fix (com.taobao.sophix): plain, never finds a patch. Written from this app's callers. */
package com.taobao.sophix.listener;

/** Told the outcome of patch queries and loads (mode and code: see com.taobao.sophix.PatchStatus). */
public interface PatchLoadStatusListener {

    void onLoad(int mode, int code, String info, int handlePatchVersion);
}

/*
 * Callback contract for scan screens: IHttpResponse plus a progress callback that takes bytes
 * written and total size.
 */
package cn.com.daltator.oa.base;

import cn.com.daltator.libbase.interf.IHttpResponse;

public interface IScanHttpResponse extends IHttpResponse {
    //当前下载进度
    void onProgressResponse(int requestCode, long bytesWritten, long totalSize);
}

/*
 * Removal response that adds no fields, so only the inherited ResultBase members describe the
 * outcome.
 */
package cn.com.daltator.module_notice.mvp.model.entity.result;

import cn.com.daltator.middleware.http.ResultBase;

public class ResultRemoveNoticeListBean extends ResultBase {
}

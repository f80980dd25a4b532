/*
 * Empty callback base that bounds the callback type of the default page.
 */
package cn.com.daltator.middleware.base.pageimpl.DefaultCollection.BaseDefault;

import cn.com.daltator.middleware.base.IPageCallBack;

public abstract class BaseDefaultPageCallBack implements IPageCallBack {


}

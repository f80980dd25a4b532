/*
 * Callback that receives the list of category titles to initialise.
 */
package cn.com.daltator.module_work.mvp.ui.widget.seg.interfaces;

import java.util.List;

/**
 * <pre>
 *     desc   : 初始化分类的数据的回调接口
 * </pre>
 */
public interface SegDataInitListener {
    void initSegData(List<String> titleList);
}

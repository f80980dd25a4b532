/*
 * Contract for converting source data F into a row list of T and loading those rows.
 */
package cn.com.daltator.module_work.mvp.ui.adapter.interfaces;

import java.util.List;

public interface DataOverloading<F, T> {
    void replaceData(F data);

    List<T> overloading(F data);
}

/*
 * Three display states an indicator switches between: mions, plus, vacancy.
 */
package cn.com.daltator.module_work.mvp.ui.widget.edit_item;

public interface IMinosPlus {
    void mions();

    void plus();

    void vacancy();


}

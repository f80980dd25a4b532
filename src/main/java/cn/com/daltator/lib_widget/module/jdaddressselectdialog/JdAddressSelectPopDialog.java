/*
 * Same host as the dialog fragment, but as a full-screen PopupWindow. The constructor inflates the
 * layout and wires the picker view and the dismiss area right away. show places the window, blocks
 * input and calls initData, which must end in setInitData to release the wait. Tapping v_dismiss
 * or the cancel callback closes it; the other listener callbacks are left to subclasses.
 */
package cn.com.daltator.lib_widget.module.jdaddressselectdialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.com.daltator.lib_widget.R;

import java.util.List;

public abstract class JdAddressSelectPopDialog extends PopupWindow implements IJDAddressSelectView {

    private Context mContext;
    protected View view;
    protected JDAddressSelectView sv;

    public JdAddressSelectPopDialog(Context context) {
        mContext = context;
        init();
    }

    private void init() {
        // getLayoutId is called from the constructor, so an override runs before the subclass's
        // own field initializers.
        view = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        //设置弹窗的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹窗的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置点击弹窗外部可消失
        this.setOutsideTouchable(true);
        //设置弹窗视图
        this.setContentView(view);
        //设置弹窗背景色
        this.setBackgroundDrawable(null);
        sv = view.findViewById(R.id.sv);
        sv.setListener(this);
        view.findViewById(R.id.v_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //动画
        this.setAnimationStyle(R.style.DialogAnimation);
    }

    protected int getLayoutId() {
        return R.layout.dialog_jd_address_select;
    }

    public void show(View targetView) {
        // Gravity.BOTTOM with zero offsets anchors the popup to the bottom of the window that
        // holds targetView; targetView only supplies that window.
        this.showAtLocation(targetView, Gravity.BOTTOM, 0, 0);
        showWaiting();
        initData();
    }

    /**
     * Passes the levels to the view, then ends the wait begun by show.
     */
    protected final void setInitData(List list, List<Integer> selectedIndexs) {
        sv.setInitData(list, selectedIndexs);
        stopWaiting();
    }

    protected abstract void initData();

    @Override
    public void onCancelClick() {
        dismiss();
    }

    private void showWaiting() {
        if (sv == null) return;
        sv.showWaiting();
    }

    private void stopWaiting() {
        if (sv == null) return;
        sv.stopWaiting();
    }

    @Override
    public void dismiss() {
        // Ends the wait before closing, so the view is not left blocked.
        stopWaiting();
        super.dismiss();
    }
}

/*
 * Hosts the picker view in a DialogFragment and acts as its listener. Once the view exists it
 * blocks input and calls initData. A subclass must supply the levels through setInitData, which
 * also ends the wait. Tapping v_dismiss or the cancel callback closes the dialog; the other
 * callbacks are left to subclasses.
 */
package cn.com.daltator.lib_widget.module.jdaddressselectdialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.daltator.lib_widget.R;

import java.util.List;

public abstract class JdAddressSelectDialog extends DialogFragment implements IJDAddressSelectView {

    protected JDAddressSelectView sv;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.theme_jd_address_select_dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An override of getLayoutId must still contain views with ids sv and v_dismiss, because
        // both are looked up and used directly.
        View root = inflater.inflate(getLayoutId(), null);
        sv = root.findViewById(R.id.sv);
        sv.setListener(this);
        root.findViewById(R.id.v_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return root;
    }

    protected int getLayoutId() {
        return R.layout.dialog_jd_address_select;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showWaiting();
        initData();
    }

    /**
     * Needs sv, so call it only once the view exists; it ends the wait begun in onViewCreated.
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

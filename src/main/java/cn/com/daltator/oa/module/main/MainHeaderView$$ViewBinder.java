/*
 * Connects a MainHeaderView to its inflated children. It looks up four views by id, stores them in
 * the target's fields, and sends clicks on the left icon and on the message row to the target's
 * onViewClicked. unbind clears the same four fields.
 */
package cn.com.daltator.oa.module.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.daltator.oa.R;
import cn.com.daltator.oa.view.AlwaysMarqueeTextView;

public class MainHeaderView$$ViewBinder<T extends MainHeaderView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is not found in source, so the layout must contain
        // every id bound here. The description string names the field and method in that failure
        // message.
        view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // released, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
        target.tvMsg = finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
        view = finder.findRequiredView(source, R.id.ll_msg, "field 'llMsg' and method 'onViewClicked'");
        target.llMsg = finder.castView(view, R.id.ll_msg, "field 'llMsg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops this object's references to the views; the click listeners set
        // in bind stay on the views.
        target.ivLeft = null;
        target.tvTitle = null;
        target.tvMsg = null;
        target.llMsg = null;
    }
}

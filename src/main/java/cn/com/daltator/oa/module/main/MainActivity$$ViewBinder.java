/*
 * Connects MainActivity's view fields and click handling to its inflated layout. bind looks up
 * each id in source through the finder, casts the view to the field's type and assigns it on the
 * target. Three of the ids also get a click listener that forwards the tapped view to
 * onViewClicked. unbind clears the stored fields again.
 */
package cn.com.daltator.oa.module.main;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.daltator.oa.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every id goes through findRequiredView, so a view missing from the layout makes binding
    // fail; the text names the field or method for that failure message.
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'tvId'");
    target.tvId = finder.castView(view, R.id.tv_id, "field 'tvId'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.ll_modify_pwd, "field 'llModifyPwd' and method 'onViewClicked'");
    target.llModifyPwd = finder.castView(view, R.id.ll_modify_pwd, "field 'llModifyPwd'");
    // DebouncingOnClickListener drops rapid repeat taps before doClick, so a double tap runs
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_exit, "field 'llExit' and method 'onViewClicked'");
    target.llExit = finder.castView(view, R.id.ll_exit, "field 'llExit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.dl, "field 'dl'");
    target.dl = finder.castView(view, R.id.dl, "field 'dl'");
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    // The field names differ from the ids here (rv is view_refresh, ptr is layout_refresh), so
    // keep both sides in step when editing the layout.
    view = finder.findRequiredView(source, R.id.view_refresh, "field 'rv'");
    target.rv = finder.castView(view, R.id.view_refresh, "field 'rv'");
    view = finder.findRequiredView(source, R.id.layout_refresh, "field 'ptr'");
    target.ptr = finder.castView(view, R.id.layout_refresh, "field 'ptr'");
    // ll_setting only gets a listener; no field keeps a reference to it.
    view = finder.findRequiredView(source, R.id.ll_setting, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on the views.
    target.ivPic = null;
    target.tvName = null;
    target.tvId = null;
    target.tvPhone = null;
    target.llModifyPwd = null;
    target.llExit = null;
    target.nav = null;
    target.dl = null;
    target.head = null;
    target.rv = null;
    target.ptr = null;
  }
}

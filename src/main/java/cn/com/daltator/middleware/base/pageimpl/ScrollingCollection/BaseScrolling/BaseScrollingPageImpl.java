/*
 * Base page for collapsing-toolbar scrolling screens built on the middleware_pageimpl_scrolling
 * layout. When the view is set up it binds the head stub, app bar, toolbar layout and main part
 * with ButterKnife. If the callback gives a head layout, that layout is inflated into the stub,
 * handed to the callback, and the main part is padded down by the head's measured height. On
 * destroy the bindings are released.
 */
package cn.com.daltator.middleware.base.pageimpl.ScrollingCollection.BaseScrolling;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.daltator.middleware.R;
import cn.com.daltator.middleware.R2;
import cn.com.daltator.middleware.base.pageimpl.BasePageImpl;

/**
 * <p/>
 * Description :	ScrollingActivity类型的实现类
 */
public abstract class BaseScrollingPageImpl<C extends BaseScrollingPageCallBack> extends BasePageImpl<C> {
    private Unbinder mUnbinder;

    @BindView(R2.id.middleware_scrolling_head) ViewStub middlewareScrollingHead;
    @BindView(R2.id.middleware_app_bar)
    AppBarLayout middlewareAppBar;
    @BindView(R2.id.middleware_toolbar_layout) CollapsingToolbarLayout middlewareToolbarLayout;
    @BindView(R2.id.middleware_main_part) FrameLayout middlewareMainPart;

    public BaseScrollingPageImpl(LifecycleOwner owner, C callBack) {
        super(owner, callBack);
    }

    @Override public void onBMInitView(View view) {
        super.onBMInitView(view);

        // Binding must come before the head logic below, since the stub field is null until bound;
        // the Unbinder is kept for onDestroy.
        mUnbinder = ButterKnife.bind(this, view);

        if (this.getCallback().getScrollingHeadLayout() != 0){

            middlewareScrollingHead.setLayoutResource(callback.getScrollingHeadLayout());
            // The stub removes itself from its parent on inflate, so this can happen only once per
            // bound view.
            final View scrollingHeadView = middlewareScrollingHead.inflate();

            // Push the main part below the head once the head has been measured
            scrollingHeadView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Height is 0 until layout has run, hence the wait; removing the listener
                    // makes the padding apply once. A 200px head gives the main part 200px top
                    // padding.
                    scrollingHeadView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    middlewareMainPart.setPadding(0,scrollingHeadView.getHeight(),0,0);
                }
            });

            callback.onBMInitScrollingHeadView(scrollingHeadView);
        }
    }

    @Override public int getLayout() {
        return R.layout.middleware_pageimpl_scrolling;
    }

    @Override @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY) public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // Nulling the field afterwards keeps a second destroy from calling unbind again, which the
        // binding rejects with an exception.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        this.mUnbinder = null;
    }
}

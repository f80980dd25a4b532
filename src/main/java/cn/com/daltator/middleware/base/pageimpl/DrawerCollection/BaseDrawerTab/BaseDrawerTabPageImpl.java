/*
 * Base page for a layout with a left drawer, a bottom tab bar and a fragment container stub. On
 * view init it binds the views and builds one equal-width TabView per configured item. It then
 * inflates the subclass's container layout, lets the callback set up the drawer, and adds the menu
 * fragment. A tab click first goes to the subclass's currentFragment, then reaches the callback as
 * selected, unselected or reselected events. Badges are set by tag. Views are unbound on destroy.
 */
package cn.com.daltator.middleware.base.pageimpl.DrawerCollection.BaseDrawerTab;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.daltator.middleware.R;
import cn.com.daltator.middleware.base.pageimpl.BasePageImpl;

/**
 * 功能描述：Tab是适配底部Tab模式<br/>
 */
public abstract class BaseDrawerTabPageImpl<V extends BaseDrawerTabPageCallBack>
        extends BasePageImpl<V> implements View.OnClickListener, MenuOpenListener, BadgeListener {
    /**
     * Set in onBMInitView and nulled in onDestroy. Nulling it stops a second destroy from calling
     * unbind again, which the binding rejects with IllegalStateException.
     */
    protected Unbinder mUnbinder;
    /**
     * Taken from the callback only if it is still null at view init, so a subclass may assign it
     * earlier.
     */
    protected FragmentManager fragmentManager;
    protected FragmentConfigItem[] tabConfigItems;

    @BindView(R.id.middleware_stub_fragment_container)
    ViewStub middlewareStubFragmentContainer;
    @BindView(R.id.middleware_bottom_navigation_bar)
    LinearLayout middlewareBottomNavigationBar;
    @BindView(R.id.middleware_bottom_line)
    View middlewareBottomLine;
    @BindView(R.id.middleware_drawer_layout)
    DrawerLayout middlewareDrawerLayout;

    public BaseDrawerTabPageImpl(LifecycleOwner owner, V callBack) {
        super(owner, callBack);
    }

    @Override
    public void onBMInitView(View view) {
        super.onBMInitView(view);
        // Binding must run first, because every annotated view field used below is null until this
        // call.
        mUnbinder = ButterKnife.bind(this, view);
        //设置底部导航条
        initBottomNavigationBar();
        // The array must be non-null. Its order sets the order of the tabs in the bar.
        tabConfigItems = getCallback().getTabConfigItems();
        for (FragmentConfigItem item : tabConfigItems) {
            middlewareBottomNavigationBar.addView(creatTab(item));
        }
        if (fragmentManager == null)
            fragmentManager = getCallback().getFragmentManager();

        //加载占位符的布局
        if (getFragmentContainerLayout() != 0) {
            // A zero layout ID skips this step, leaving the stub uninflated and
            // onBMInitFragmentContainer uncalled.
            middlewareStubFragmentContainer.setLayoutResource(getFragmentContainerLayout());
            onBMInitFragmentContainer(middlewareStubFragmentContainer.inflate());
        }
        //配置左菜单
        getCallback().onBMInitDrawerLayout(middlewareDrawerLayout);

        // The menu fragment is added only when both it and a fragment manager exist. The committed
        // transaction runs later, not immediately.
        Fragment fragment = getCallback().getMenuFragment();
        if (fragment != null && fragmentManager != null) {
            fragmentManager.beginTransaction()
                    .add(R.id.middleware_menu, fragment)
                    .commit();
        }
    }

    /** 创建图标 */
    private TabView creatTab(FragmentConfigItem item) {
        TabView tabView = new TabView(middlewareBottomNavigationBar.getContext());
        // A zero width with weight 1 splits the bar's width evenly; for example, four tabs get a
        // quarter each.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        tabView.setLayoutParams(layoutParams);
        tabView.initData(item.getItem(), item.getTag());
        tabView.selected(getCallback().getFirstSelected());
        // The tag stored here is read back in onClick to tell which tab was tapped.
        tabView.setTag(R.id.tag_current, item.getTag());
        tabView.setOnClickListener(this);
        return tabView;
    }

    @Override
    public int getLayout() {
        return R.layout.middleware_pageimpl_drawer_tab;
    }

    @Override
    public int getContentLayout() {
        return 0;
    }

    @Override
    public int getToolBarLayout() {
        return 0;
    }

    @Override
    public void onBMInitData(@Nullable Bundle savedInstanceState) {
    }

    /**
     * 初始化底部导航条
     * */
    private void initBottomNavigationBar() {

    }

    /**
     * 初始化Fragment加载的布局
     * */
    protected abstract void onBMInitFragmentContainer(View view);

    protected abstract int getFragmentContainerLayout();

    @Override
    public void onClick(View v) {
        String mCurrentTab = (String) v.getTag(R.id.tag_current);
        // The subclass switches content before any tab callback fires.
        currentFragment(mCurrentTab);

        for (int i = 0; i < middlewareBottomNavigationBar.getChildCount(); i++) {
            TabView tabView = (TabView) middlewareBottomNavigationBar.getChildAt(i);

            // 先取旧的选中状态，再更新为新的状态，两者不同说明选中状态发生了变化
            if (tabView.isSelec() ^ tabView.selected(mCurrentTab)) {
                // The left operand of the XOR is evaluated before selected() changes the state, so
                // isSelec() now holds the new state. Example: A is selected and B is clicked. A
                // goes from true to false and gets onTabUnselected. B goes from false to true and
                // gets onTabSelected. C is untouched and fires nothing. Clicking A again keeps it
                // true and gives onTabReselected.
                if (tabView.isSelec()) {
                    getCallback().onTabSelected(tabView.getOnlyTag());
                } else {
                    getCallback().onTabUnselected(tabView.getOnlyTag());
                }
            } else if (tabView.isSelec()) {
                getCallback().onTabReselected(tabView.getOnlyTag());
            }
        }
    }

    @Override
    public void setBadge(String tag, int count) {
        for (int i = 0; i < middlewareBottomNavigationBar.getChildCount(); i++) {
            TabView tabView = (TabView) middlewareBottomNavigationBar.getChildAt(i);
            // A tag that matches no tab leaves every badge unchanged.
            if (tabView.getOnlyTag().equals(tag)) {
                tabView.setMarkCount(count);
                break;
            }
        }
    }

    @Override
    public void openMenu() {
        // Both drawer methods do nothing once unbinding has nulled the field.
        if (middlewareDrawerLayout != null)
            middlewareDrawerLayout.openDrawer(Gravity.LEFT);
    }

    @Override
    public void closeMenu() {
        if (middlewareDrawerLayout != null)
            middlewareDrawerLayout.closeDrawer(Gravity.LEFT);
    }

    /**
     * 来定制切换Tab的逻辑
     */
    protected abstract void currentFragment(String tag);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // Unbinder.EMPTY is skipped because it holds no bindings to clear.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY)
            mUnbinder.unbind();
        mUnbinder = null;
    }
}

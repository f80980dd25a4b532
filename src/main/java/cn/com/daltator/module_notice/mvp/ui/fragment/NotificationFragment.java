package cn.com.daltator.module_notice.mvp.ui.fragment;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import cn.com.daltator.lib_blueplus.service.app.service.AppInfoService;
import cn.com.daltator.lib_blueplus.utils.QRCodeUtil;
import cn.com.daltator.middleware.base.BaseMultiViewFragment;
import cn.com.daltator.middleware.base.pageimpl.ScrollingCollection.ScrollingRecycler.ScrollingRecyclerPageCallBack;
import cn.com.daltator.middleware.base.pageimpl.ScrollingCollection.ScrollingRecycler.ScrollingRecyclerPageImpl;
import cn.com.daltator.module_notice.R;
import cn.com.daltator.module_notice.di.component.DaggerNotificationComponent;
import cn.com.daltator.module_notice.mvp.contract.NotificationContract;
import cn.com.daltator.module_notice.mvp.model.entity.eventbus.RefreshNoticeEvent;
import cn.com.daltator.module_notice.mvp.model.entity.result.ResultQueryMessageListBean;
import cn.com.daltator.module_notice.mvp.model.entity.result.ResultQueryNoticeListBean;
import cn.com.daltator.module_notice.mvp.presenter.NotificationPresenter;
import cn.com.daltator.module_notice.mvp.ui.activity.NoticeSearchActivity;
import cn.com.daltator.module_notice.mvp.ui.adapter.NotificationAdapter;
import cn.com.daltator.module_notice.mvp.ui.adapter.bean.NotificationLevel1Item;
import cn.com.daltator.module_notice.mvp.ui.widget.ColorForNumberTextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.daltator.lib_sdk.utils.LibDateUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * 通知页
 */
@Route(path = "/notice/NotificationFragment")
public class NotificationFragment extends BaseMultiViewFragment<ScrollingRecyclerPageImpl, NotificationPresenter> implements NotificationContract.View {

    /**
     * Tag for the Timber log lines in this fragment.
     */
    private static final String TAG = NotificationFragment.class.getCanonicalName();

    @Inject
    NotificationAdapter adapter;

    ConstraintLayout layoutNotice;
    ColorForNumberTextView txtHintNumber;
    TextView txtInfoTitle;
    TextView txtTime;
    View yellowDots;

    @Override
    public void cleanViewData() {
    }

    @Override
    public String getTitleText() {
        return getString(R.string.notice_notification);
    }

    @Override
    public boolean isShowRight() {
        return true;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // getCallback() is passed in before inject runs. It reads adapter only when newAdapter is
        // called, so that call must come after injection.
        DaggerNotificationComponent
                //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .lifecycleOwner(this)
                .pageCallBack(getCallback())
                .build()
                .inject(this);
    }

    @Override
    public int getLeftIcon() {
        return R.mipmap.notice_profile;
    }

    @Override
    public int getRightIcon() {
        return R.mipmap.notice_scan;
    }

    @Override
    public boolean onClickLeft(View view) {
        Timber.tag(TAG).d("clickLeft");

        // Opens the side menu through the app info service, looked up by type.
        ARouter.getInstance().navigation(AppInfoService.class).getMenuOpenListener(this).openMenu();

        return true;
    }

    @Override
    public boolean onClickRight(@NonNull View view) {
        Timber.tag(TAG).d("clickRight");

        QRCodeUtil.toScanLogin(getActivity(), null);

        return true;
    }

    @Override
    public ScrollingRecyclerPageCallBack getCallback() {
        return new ScrollingRecyclerPageCallBack() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.query(true);
            }

            @Override
            public void onBMInitSmartRefreshLayout(SmartRefreshLayout smartRefreshLayout) {
                // Pull-to-refresh reloads everything via query(true); load-more is disabled.
                smartRefreshLayout.setEnableRefresh(true);
                smartRefreshLayout.setEnableLoadmore(false);
            }

            @Override
            public void onBMInitRecyclerViewHeadView(View rootView) {
                // These views are cached here. setNoticeHeadData uses them, so it must not run
                // before the header has been inflated.
                layoutNotice = rootView.findViewById(R.id.layout_notice);
                txtHintNumber = rootView.findViewById(R.id.txt_notice_unread_total);
                txtInfoTitle = rootView.findViewById(R.id.txt_info_title);
                txtTime = rootView.findViewById(R.id.txt_time);
                yellowDots = rootView.findViewById(R.id.yellow_dots);

                layoutNotice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ArmsUtils.startActivity(NoticeSearchActivity.class);
                    }
                });
            }

            @Override
            public int getRecyclerViewHeadLayout() {
                return R.layout.notice_head_notification;
            }

            @Override
            public NotificationAdapter newAdapter() {
                return adapter;
            }

        };

    }

    @Override
    public void setNoticeHeadData(ResultQueryMessageListBean.Data data) {
        // The header block appears once the first data arrives.
        layoutNotice.setVisibility(View.VISIBLE);
        txtHintNumber.setNumber(data.unreadTotal);

        yellowDots.setVisibility(data.unreadTotal > 0 ? View.VISIBLE : View.GONE);

        // Title and time come from the first entry. When the list is empty the time keeps its
        // previous text.
        txtInfoTitle.setText(data.list == null || data.list.isEmpty() ? "暂无公告" : data.list.get(0).infoTitle);

        if (data.list != null && !data.list.isEmpty()) {
            txtTime.setText(LibDateUtil.getTime(data.list.get(0).releaseTime, "yyyy-MM-dd HH:mm"));
        }

    }

    @Override
    public void setAdapterData(ResultQueryNoticeListBean.Data data) {

        // An empty result returns before replaceData, so the previous list stays on screen.
        if (data == null || data.noticeGroupList == null || data.noticeGroupList.size() == 0) {
            return;
        }

        adapter.replaceData(data);

        //展开最后一个
        adapter.expand(adapter.getData().size() - 1 + adapter.getHeaderLayoutCount());

        //只有一个子项的分组直接展开
        for (int i = adapter.getData().size() - 1; i >= adapter.getHeaderLayoutCount(); i--) {

            // After expansion the data also holds level 0 and level 2 rows, which are skipped.
            if (adapter.getItem(i) == null || adapter.getItem(i) instanceof NotificationLevel1Item == false) {
                continue;
            }

            // With only one child there is no head or card to tap, so the group is opened
            // directly.
            if (((NotificationLevel1Item) adapter.getItem(i)).getSubItems().size() == 1) {
                adapter.expand(adapter.getHeaderLayoutCount() + i);
            }

        }
    }

    @Override
    public void del(boolean isAll, String menuCode, String pushId, int position) {
        adapter.del(isAll, menuCode, pushId, position);
    }

    /**
     * 使用eventBus
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Runs on the main thread because refreshing updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshNoticeEvent event) {
        mPresenter.refreshNotice();
    }

    @Override
    public void killMyself() {
        // Closes the hosting activity when it is an IView; otherwise the fragment's own killMyself
        // is used.
        if (getActivity() instanceof IView) {
            ((IView) getActivity()).killMyself();
        } else {
            super.killMyself();
        }
    }

}

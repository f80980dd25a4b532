/*
 * Notice search screen, reachable through its router path, whose search box sits in a scrolling
 * header above a pull-to-refresh list. The page callback supplies the header layout. When the page
 * hands over the inflated header, onBMInitScrollingHeadView binds the header's views into this
 * activity and attaches a text watcher that turns keystrokes into delayed presenter searches
 * through SearchRunnable. The cancel and close buttons clear the box, the right title action opens
 * the collection list, and onDestroy releases the header binding.
 */
package cn.com.daltator.module_notice.mvp.ui.activity;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.daltator.middleware.base.BaseMultiViewActivity;
import cn.com.daltator.middleware.base.pageimpl.ScrollingCollection.ScrollingRecycler.ScrollingRecyclerPageCallBack;
import cn.com.daltator.middleware.base.pageimpl.ScrollingCollection.ScrollingRecycler.ScrollingRecyclerPageImpl;
import cn.com.daltator.module_notice.R;
import cn.com.daltator.module_notice.R2;
import cn.com.daltator.module_notice.di.component.DaggerNoticeComponent;
import cn.com.daltator.module_notice.mvp.contract.NoticeContract;
import cn.com.daltator.module_notice.mvp.presenter.NoticeSearchPresenter;
import cn.com.daltator.module_notice.mvp.ui.adapter.AfficheAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

@Route(path = "/notice/NoticeSearchActivity")
public class NoticeSearchActivity extends BaseMultiViewActivity<ScrollingRecyclerPageImpl, NoticeSearchPresenter> implements NoticeContract.View {
    private static final String TAG = NoticeSearchActivity.class.getCanonicalName();
    @BindView(R2.id.edt_search)
    EditText edtSearch;
    @BindView(R2.id.txt_cancel)
    TextView txtCancel;
    @Inject
    AfficheAdapter adapter;
    @BindView(R2.id.img_close)
    ImageView imgClose;

    /**
     * Holds the binding made against the header view; it is released and cleared in onDestroy.
     */
    private Unbinder headUnbinder;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerNoticeComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .lifecycleOwner(this)
                .pageCallBack(getCallback())
                .build().inject(this);

    }

    /**
     * Cancel: setText("") fires afterTextChanged first, which drops any pending delayed search,
     * shows cancel and hides close. Only then is an empty search sent and cancel hidden; hiding it
     * earlier would be undone by the watcher. Close only clears the text, leaving cancel visible
     * and sending no search.
     */
    @OnClick({R2.id.img_close, R2.id.txt_cancel
    })
    public void onClick(View view) {
        if (view.equals(txtCancel)) {
            edtSearch.setText("");
            mPresenter.search("");
            txtCancel.setVisibility(View.GONE);
        } else if (view.equals(imgClose)) {
            edtSearch.setText("");
        }
    }

    @Override
    public ScrollingRecyclerPageCallBack getCallback() {
        return new ScrollingRecyclerPageCallBack() {

            @Override
            public void onBMInitSmartRefreshLayout(SmartRefreshLayout layout) {
                layout.setEnableLoadmore(true);
                layout.setEnableRefresh(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.refresh();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                mPresenter.loadMore();
            }

            @Override
            public AfficheAdapter newAdapter() {
                return adapter;
            }

            @Override
            public int getScrollingHeadLayout() {
                return R.layout.notice_head_affiche;
            }

            @Override
            public void onBMInitScrollingHeadView(View v) {
                // Binds the @BindView fields against the header view v rather than the content
                // view, since edtSearch, txtCancel and imgClose live in the header. The listener
                // below needs edtSearch already bound.
                headUnbinder = ButterKnife.bind(NoticeSearchActivity.this, v);
                edtSearch.addTextChangedListener(new TextWatcher() {
                    // Only the most recently posted task is kept, which is all removeCallbacks
                    // needs to cancel.
                    private SearchRunnable searchRunnable;

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Trimming makes input of only spaces count as empty: close is hidden, the
                        // pending search is cancelled and none is posted. Typing "ab" with 200 ms
                        // between keys posts a task for "a", then replaces it with one for "ab"
                        // that runs 500 ms after the second key.
                        String search = "";
                        if (!TextUtils.isEmpty(s)) {
                            search = s.toString().trim();
                        }
                        txtCancel.setVisibility(View.VISIBLE);
                        imgClose.setVisibility(TextUtils.isEmpty(search) ? View.GONE : View.VISIBLE);
                        // debounce: only search after input has been idle for 500 ms
                        edtSearch.removeCallbacks(searchRunnable);
                        // An empty box never posts a search; the empty search is sent by the
                        // cancel button itself.
                        if (!TextUtils.isEmpty(search)) {
                            searchRunnable = new SearchRunnable(mPresenter, search);
                            edtSearch.postDelayed(searchRunnable, 500);
                        }
                    }
                });
            }
        };
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinder.EMPTY is skipped, and the field is nulled afterwards, so unbind runs at most
        // once; the binding throws if cleared twice.
        if (headUnbinder != null && headUnbinder != Unbinder.EMPTY) {
            headUnbinder.unbind();
        }
        headUnbinder = null;
    }

    /**
     * Static, so it keeps no reference to the activity, and the presenter is held weakly. A task
     * still queued on edtSearch does not keep the presenter reachable, and run does nothing if the
     * presenter has been collected.
     */
    static class SearchRunnable implements Runnable {
        private WeakReference<NoticeSearchPresenter> presenterWeakReference;
        private String keyword;

        public SearchRunnable(NoticeSearchPresenter presenter, String keyword) {
            presenterWeakReference = new WeakReference<>(presenter);
            this.keyword = keyword;
        }

        @Override
        public void run() {
            NoticeSearchPresenter presenter = presenterWeakReference.get();
            if (presenter != null) {
                presenter.search(keyword);
            }
        }
    }

    @Override
    public int getRightText() {
        return R.string.notice_my_collect;
    }

    /**
     * Opens the collection list from the title's right action. isShowRight returning true keeps
     * that action shown, and getRightText supplies its label.
     */
    @Override
    public boolean onClickRight(@NonNull View v) {
        ArmsUtils.startActivity(MyCollectActivity.class);
        return true;
    }

    @Override
    public boolean isShowRight() {
        return true;
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}

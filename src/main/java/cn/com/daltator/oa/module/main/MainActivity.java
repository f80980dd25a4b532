/*
 * Home screen that shows the user's permitted menu grouped into grids, with a header and a locked
 * side drawer holding profile details, password change, settings and logout. initData, a
 * pull-to-refresh or a login event fetch the rights list and the new-message info, and initData
 * alone also fetches a must-read notice list. Each reply comes back through onSuccessResponse,
 * keyed by its request code. A loaded rights list triggers a menu-count request, and those counts
 * are merged into the adapter's existing entries. A token-expired event clears the screen, and the
 * static helpers start this activity either to open a link or to close it.
 */
package cn.com.daltator.oa.module.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bluemoon.com.cn.libasynchttp.ResultBase;
import bluemoon.com.lib_x5.utils.X5PermissionsUtil;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.daltator.libbase.BaseFragmentActivity;
import cn.com.daltator.libbase.TokenExpireEvent;
import cn.com.daltator.oa.R;
import cn.com.daltator.oa.WebViewActivity;
import cn.com.daltator.oa.api.Api1_2_2;
import cn.com.daltator.oa.api.model.ResultGetModelNum;
import cn.com.daltator.oa.api.model.ResultGetModelNum.ModelBean;
import cn.com.daltator.oa.api.model.ResultGetNewMessage;
import cn.com.daltator.oa.api.model.ResultGetRights;
import cn.com.daltator.oa.api.model.ResultGetRights.RightsBean;
import cn.com.daltator.oa.api.model.ResultGetRights.RightsBean.GroupRightBean;
import cn.com.daltator.oa.api.model.ResultGetUserInfo.UserInfo;
import cn.com.daltator.oa.api.model.message.ResultInfos;
import cn.com.daltator.oa.api.model.message.ResultInfos.Info;
import cn.com.daltator.oa.conf.Constants;
import cn.com.daltator.oa.conf.FileManager;
import cn.com.daltator.oa.module.account.ChangePwdActivity;
import cn.com.daltator.oa.module.account.LoginSuccessEvent;
import cn.com.daltator.oa.module.account.SettingActivity;
import cn.com.daltator.oa.module.notice.NoticeShowActivity;
import cn.com.daltator.oa.utils.DialogUtil;
import cn.com.daltator.oa.utils.StatusBarUtil;
import cn.com.daltator.oa.utils.manager.ClientStateManager;
import cn.com.daltator.oa.view.empty.MainEmptyView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseFragmentActivity implements MainHeaderView.IMainHeaderView {

    @Bind(R.id.iv_pic)
    ImageView ivPic;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_id)
    TextView tvId;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.ll_modify_pwd)
    LinearLayout llModifyPwd;
    @Bind(R.id.ll_exit)
    LinearLayout llExit;
    @Bind(R.id.nav)
    FrameLayout nav;
    @Bind(R.id.dl)
    DrawerLayout dl;
    @Bind(R.id.head)
    MainHeaderView head;
    @Bind(R.id.view_refresh)
    RecyclerView rv;
    @Bind(R.id.layout_refresh)
    SmartRefreshLayout ptr;

    /**
     * Request codes tag each handler so the shared response callbacks can tell the replies apart.
     */
    private static final int REQUEST_CODE_GETRIGHTS = 0x777;
    private static final int REQUEST_CODE_GET_MSG = 0x666;
    private static final int REQUEST_CODE_GET_NUM = 0x555;
    private static final int REQUEST_GET_MUSTREADINFO_LIST = 0x999;

    private MainGroupAdapter adapter;
    private static final String EXIT = "EXIT";

    /**
     * Closes the activity: the EXIT extra makes whichever of onBeforeSetContentLayout or
     * onNewIntent receives the intent call finish instead of opening a link.
     */
    public static void exit(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXIT, true);
        context.startActivity(intent);
    }

    /**
     * A non-empty url extra makes the activity open that address in WebViewActivity on top of the
     * home screen.
     */
    public static void actStart(Context context, String view, String url) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("view", view);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Carries the same extras as actStart, but leaves it to the caller to start the intent.
     */
    public static Intent getStartIntent(Context context, String view, String url) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("view", view);
        intent.putExtra("url", url);
        return intent;
    }

    @Override
    protected void onBeforeSetContentLayout(Bundle savedInstanceState) {
        super.onBeforeSetContentLayout(savedInstanceState);
        // EXIT wins over url, so an intent that carries both only finishes the activity.
        if (getIntent().getBooleanExtra(EXIT, false)) {
            finish();
        } else {
            String url = getIntent().getStringExtra("url");
            if (!TextUtils.isEmpty(url)) {
                WebViewActivity.startAction(this, url);
            }
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            if (intent.getBooleanExtra(EXIT, false)) {
                finish();
            } else {
                String url = intent.getStringExtra("url");
                if (!TextUtils.isEmpty(url)) {
                    WebViewActivity.startAction(this, url);
                }
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(View contentView) {
        StatusBarUtil.immersive(this);
        StatusBarUtil.setHeight(this, findViewById(R.id.v_top));
        checkPermissions(X5PermissionsUtil.PERMISSION_FILE, 0);
        // Pull-to-refresh reloads the profile text, the rights and the new messages, but not the
        // must-read list that initData also fetches.
        ptr.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                String token = getToken();
                UserInfo userInfo = ClientStateManager.getUserInfo();
                // With no token or no user, no request is sent, so the spinner has to be stopped
                // here; nothing else would end it.
                if (token == null || userInfo == null) {
                    DialogUtil.showTokenExpireDialog(MainActivity.this);
                    ptr.finishRefresh();
                } else {

                    tvName.setText(userInfo.realName);
                    tvId.setText(userInfo.account);
                    tvPhone.setText(userInfo.mobileNo);
                    Api1_2_2.getAppRights(token, getNewHandler(REQUEST_CODE_GETRIGHTS, ResultGetRights.class));
                    Api1_2_2.getNewMessage(token, getNewHandler(REQUEST_CODE_GET_MSG, ResultGetNewMessage.class, false));

                }
            }

        });
        ptr.setEnableLoadmore(false);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(layoutManager);
        adapter = new MainGroupAdapter();
        adapter.bindToRecyclerView(rv);
        MainEmptyView view = new MainEmptyView(this);
        adapter.setEmptyView(view);
        // The empty view shows while the adapter has no groups, and tapping it retries the full
        // load.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
        head.setListener(this);
        // Locked closed, the drawer cannot be swiped open; onClickMenu opens it in code.
        dl.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void initData() {
        String token = getToken();
        UserInfo userInfo = ClientStateManager.getUserInfo();
        if (token == null || userInfo == null) {
            DialogUtil.showTokenExpireDialog(this);
            ptr.finishRefresh();
        } else {
            tvName.setText(userInfo.realName);
            tvId.setText(userInfo.account);
            tvPhone.setText(userInfo.mobileNo);
            showWaitDialog(false);//上面有请求框
            Api1_2_2.getAppRights(token, getNewHandler(REQUEST_CODE_GETRIGHTS, ResultGetRights.class));
            Api1_2_2.getNewMessage(token, getNewHandler(REQUEST_CODE_GET_MSG, ResultGetNewMessage.class, false));
            // Only this path fetches the must-read notices, and a non-empty reply opens
            // NoticeShowActivity.
            Api1_2_2.getMustReadInfoList(getToken(), getNewHandler(REQUEST_GET_MUSTREADINFO_LIST, ResultInfos.class));
        }

    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer, and only asks to exit once the drawer is closed.
        if(dl.isDrawerOpen(nav)){
            dl.closeDrawers();
        }else{
            DialogUtil.getExitDialog(this).show();
        }
    }

    @Override
    protected void onStop() {
        // Closing the drawer here means it is shut when the user comes back to this screen.
        if(dl.isDrawerOpen(nav)){
            dl.closeDrawers();
        }
        super.onStop();
    }

    @OnClick({R.id.ll_modify_pwd, R.id.ll_exit,R.id.ll_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_modify_pwd:
                ChangePwdActivity.actionStart(this);
                break;
            case R.id.ll_setting:
                SettingActivity.startAction(this);
                break;
            case R.id.ll_exit:
                // The logout handler uses request code 0, which no case in onSuccessResponse
                // handles, so its success reply falls to the default branch.
                DialogUtil.showLogoutDialog(this, getNewHandler(0, ResultBase.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onFinishResponse(int requestCode) {
        super.onFinishResponse(requestCode);
        // Only the rights reply stops the pull-to-refresh spinner; finished replies to the other
        // requests leave it alone.
        switch (requestCode) {
            case REQUEST_CODE_GETRIGHTS:
                ptr.finishRefresh();
                break;

        }
    }

    @Override
    public void onSuccessResponse(int requestCode, String jsonString, ResultBase result) {
        switch (requestCode) {
            case REQUEST_CODE_GETRIGHTS:
                setData((ResultGetRights) result);
                break;
            case REQUEST_CODE_GET_MSG:
                setNewMsg((ResultGetNewMessage) result);
                break;
            case REQUEST_CODE_GET_NUM:
                setNum((ResultGetModelNum) result);
                break;
            case REQUEST_GET_MUSTREADINFO_LIST:
                List<Info> list = ((ResultInfos) result).infoList;
                if (list != null && !list.isEmpty()) {
                    // Collects the info ids in list order, so infos with ids a and b give [a, b];
                    // a null or empty list opens nothing.
                    ArrayList<String> unReadList = new ArrayList<>();
                    for (Info info : list) {
                        unReadList.add(info.infoId);
                    }
                    NoticeShowActivity.startAction(this, unReadList);
                }
                break;
            default:
                break;
        }
    }

    private void setNum(ResultGetModelNum result) {
        // Copies each count onto every menu entry whose menuCode matches, checking all groups,
        // entries and models; if two models share a code, the later one wins. Padding entries have
        // no menuCode and never match.
        if (result.modelBeans != null && !result.modelBeans.isEmpty()) {
            List<RightsBean> list = adapter.getData();
            for (RightsBean rightGroup : list) {
                if (rightGroup.groupRight != null) {
                    for (GroupRightBean right : rightGroup.groupRight) {
                        for (ModelBean model : result.modelBeans) {
                            if (model.menuCode != null && model.menuCode.equals(right.menuCode)) {
                                right.num = model.num;
                            }
                        }
                    }
                }
            }
            // The counts change the adapter's own objects in place, so a redraw is all that is
            // needed.
            adapter.notifyDataSetChanged();
        }

    }

    private void setNewMsg(ResultGetNewMessage result) {
        head.setMsg(result);
    }

    private void setData(ResultGetRights result) {
        if (result != null && result.rights != null) {

            for (RightsBean group : result.rights) {
                if (group.groupRight != null) {
                    // Pads each group to a multiple of three with blank entries: 4 entries give
                    // remainder 1 and become 6, 5 give remainder 2 and become 6, and 6 stay as
                    // they are. Blank entries have no menuCode, so the grid shows no icon for them
                    // and ignores taps on them.
                    int remainder = group.groupRight.size() % 3;
                    if (remainder == 2) {
                        group.groupRight.add(new GroupRightBean());
                    } else if (remainder == 1) {
                        group.groupRight.add(new GroupRightBean());
                        group.groupRight.add(new GroupRightBean());
                    }
                }
            }
            adapter.replaceData(result.rights);
            // Counts are requested only after the rights list is in the adapter, because setNum
            // can only fill entries that are already there.
            Api1_2_2.getModelNum(getToken(), getNewHandler(REQUEST_CODE_GET_NUM, ResultGetModelNum.class, false));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the badge counts each time the screen returns, but skips this while the
        // adapter is missing or still empty.
        if (adapter != null && !adapter.getData().isEmpty()) {
            Api1_2_2.getModelNum(getToken(), getNewHandler(REQUEST_CODE_GET_NUM, ResultGetModelNum.class, false));
        }
    }

    @Override
    public void onClickMsg() {
        WebViewActivity.startAction(MainActivity.this, Constants.URL_NEW_MSG);
    }

    @Override
    public void onClickMenu(ResultGetNewMessage msg) {
        // The message argument is not needed here; the header's menu button only opens the drawer.
        dl.openDrawer(nav);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TokenExpireEvent event) {
        if (adapter != null && !adapter.getData().isEmpty()) {
            // Emptying the adapter brings the empty view back, and tapping it retries initData;
            // the profile text in the drawer is cleared too.
            adapter.replaceData(new ArrayList<RightsBean>());
        }
        tvName.setText("");
        tvId.setText("");
        tvPhone.setText("");

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginSuccessEvent event) {
        // Reloads everything after a new login, refilling what the token-expired handler cleared.
        initData();
    }

    @Override
    protected void onSuccessPermissions(int requestCode) {
        super.onSuccessPermissions(requestCode);
        // Code 0 matches the file-permission request made in initView, so FileManager is set up
        // only after that permission is granted.
        if (requestCode == 0) {
            FileManager.init();
        }
    }
}

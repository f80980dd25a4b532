/*
 * Shows each notice as a row with its title, its release time formatted as year-month-day
 * hour:minute, and an unread mark, and opens the notice when its row is tapped. The constructor
 * registers the adapter as its own item click listener, so onItemClick runs for every row tap. A
 * tap sets the notice's read flag, redraws the list, starts the detail page and, half a second
 * later, posts a refresh event on the default EventBus.
 */
package cn.com.daltator.module_notice.mvp.ui.adapter;

import android.view.View;

import cn.com.daltator.lib_blueplus.utils.WebViewUtil;
import cn.com.daltator.module_notice.R;
import cn.com.daltator.module_notice.mvp.model.entity.eventbus.RefreshNoticeEvent;
import cn.com.daltator.module_notice.mvp.model.entity.result.ResultQueryMessageListBean;

import com.daltator.lib_sdk.utils.LibDateUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.scope.ActivityScope;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@ActivityScope
public class AfficheAdapter extends BaseQuickAdapter<ResultQueryMessageListBean.Notice, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Inject
    public AfficheAdapter() {
        super(R.layout.notice_layout_affiche, new ArrayList<>());
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResultQueryMessageListBean.Notice item) {
        helper.setText(R.id.txt_title, item.infoTitle);
        helper.setText(R.id.txt_time, LibDateUtil.getTime(item.releaseTime, "yyyy-MM-dd HH:mm"));
        // The mark shows only for isRead 0; any other value, such as the 1 set on tap, hides it.
        helper.setVisible(R.id.unread_marks, item.isRead == 0);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ResultQueryMessageListBean.Notice mNotice = getData().get(position);
        // The flag changes on the object held in the adapter's data list, so the redraw below runs
        // convert again and hides the mark.
        mNotice.isRead = 1;
        notifyDataSetChanged();
        // The event goes through the tapped view's message queue, so it fires 500 ms later on the
        // main thread, after the detail page has been started.
        view.postDelayed(() -> {
            EventBus.getDefault().post(new RefreshNoticeEvent());
        }, 500);
        ResultQueryMessageListBean.Notice notice = getItem(position);
        // The detail page receives the url, title, id and collected flag of the notice at the
        // tapped position.
        WebViewUtil.toNoticeDetails(mContext, notice.infoDetailsUrl, notice.infoTitle, notice.infoId, notice.isCollect);
    }
}

/*
 * Lists collected notices and routes two kinds of child clicks per row: the delete button asks the
 * injected presenter to change the notice's collection state, and the row body opens the detail
 * page. The adapter removes no row when delete is tapped; that happens only when del is called
 * with the notice's id and a position. del first trusts the position, then falls back to searching
 * by infoId. The presenter is set by member injection after construction, so it is null inside the
 * constructor.
 */
package cn.com.daltator.module_notice.mvp.ui.adapter;

import android.view.View;

import cn.com.daltator.lib_blueplus.utils.WebViewUtil;
import cn.com.daltator.module_notice.R;
import cn.com.daltator.module_notice.mvp.model.entity.result.ResultQueryMessageListBean;
import cn.com.daltator.module_notice.mvp.presenter.MyCollectPresenter;
import cn.com.daltator.module_notice.mvp.ui.adapter.interfaces.DeleteCollection;

import com.daltator.lib_sdk.utils.LibDateUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.scope.ActivityScope;

import java.util.ArrayList;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

@ActivityScope
public class MyCollectAdapter extends BaseQuickAdapter<ResultQueryMessageListBean.Notice, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener, DeleteCollection {

    @Inject
    MyCollectPresenter presenter;

    @Inject
    public MyCollectAdapter() {
        super(R.layout.notice_layout_collect, new ArrayList<>());
        // Only views registered with addOnClickListener in convert reach onItemChildClick.
        setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResultQueryMessageListBean.Notice item) {
        helper.setText(R.id.txt_title, item.infoTitle);
        helper.setText(R.id.txt_time, LibDateUtil.getTime(item.releaseTime, "yyyy-MM-dd HH:mm"));
        helper.setVisible(R.id.unread_marks, item.isRead == 0);
        // Both the delete button and the whole row body are registered, and onItemChildClick tells
        // them apart by view id.
        helper.addOnClickListener(R.id.btn_del);
        helper.addOnClickListener(R.id.constraint_layout);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ResultQueryMessageListBean.Notice item = getItem(position);
        if (view.getId() == R.id.btn_del) {
            // The id, the current collected flag and the row position are handed to the presenter
            // together.
            presenter.updateMessageCollection(item.infoId, item.isCollect, position);
        } else if (view.getId() == R.id.constraint_layout) {
            WebViewUtil.toNoticeDetails(mContext, item.infoDetailsUrl, item.infoTitle, item.infoId, item.isCollect);
        }
    }

    @Override
    public void del(@NotNull String infoId, int position) {
        // Fast path when the position is in range and still holds the same id: with ids a, b, c,
        // del("b", 1) removes row 1 directly. If b had moved to row 0, the loop below finds it; if
        // no row holds the id, nothing is removed.
        if (position < getItemCount() && getItem(position).infoId.equals(infoId)) {
            remove(position);
        } else {
            // The position is stale, so look the item up by its id
            for (int i = 0; i < getItemCount(); i++) {
                if (getItem(i).infoId.equals(infoId)) {
                    remove(i);
                    // Only the first row with a matching id goes, so a duplicate id leaves later
                    // copies in the list.
                    break;
                }
            }
        }
    }
}

/*
 * Adapts the rights groups for the home list, where each row holds a scrolling grid whose inner
 * adapter shows one group's menu entries. Taps on grid cells come back to this adapter through the
 * listener it passes to the inner adapter. onItemClick then routes each tap to the recharge
 * screen, to a web page, or to a hint toast.
 */
package cn.com.daltator.oa.module.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import bluemoon.com.lib_x5.utils.ToastUtil;

import cn.com.daltator.lib_widget.base.BaseListAdapter;
import cn.com.daltator.lib_widget.base.OnListItemClickListener;
import cn.com.daltator.lib_widget.module.form.BmMarkView;
import cn.com.daltator.oa.R;
import cn.com.daltator.oa.WebViewActivity;
import cn.com.daltator.oa.api.model.ResultGetRights.RightsBean;
import cn.com.daltator.oa.api.model.ResultGetRights.RightsBean.GroupRightBean;
import cn.com.daltator.oa.conf.MenuCode;
import cn.com.daltator.oa.module.meal_card_recharge.RechargeActivity;
import cn.com.daltator.oa.utils.ImageGlideUtil;
import cn.com.daltator.oa.view.ScrollGridView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;


public class MainGroupAdapter extends BaseQuickAdapter<RightsBean, BaseViewHolder>  implements OnListItemClickListener {
    public MainGroupAdapter() {
        super(R.layout.item_main_group);
    }

    @Override
    protected void convert(BaseViewHolder helper, RightsBean item) {
        if(item!=null){

            ScrollGridView sgv = helper.getView(R.id.sgv);
            // A recycled row keeps its grid's adapter, so that adapter is reused and just given
            // the new group's entries; setting it on the grid again makes the grid show them.
            ItemAdapter adapter = (ItemAdapter) sgv.getAdapter();
            if(adapter==null){
                adapter = new ItemAdapter(mContext,this);
                adapter.setList(item.groupRight);
            }else{
                adapter.setList(item.groupRight);
            }
            sgv.setAdapter(adapter);
        }
    }

    @Override
    public void onItemClick(Object item, View view, int position) {
        if(item==null || view == null){
            return;
        }
        // Blank padding entries have no menuCode, so taps on them do nothing.
        if (!TextUtils.isEmpty(((GroupRightBean) item).menuCode)) {

            GroupRightBean obj = (GroupRightBean) item;
            // The meal recharge code opens a native screen; any other entry opens its url, and an
            // entry without a url shows the update hint toast instead.
            if (MenuCode.meal_recharge.toString().equals(obj.menuCode)) {
                RechargeActivity.actionStart(mContext);
            } else {
                if (!TextUtils.isEmpty(obj.url)) {
                    WebViewActivity.startAction(mContext, obj.url);
                } else {
                    ToastUtil.longToast(mContext, mContext.getString(R.string.update_versions_hint));
                }
            }
        }
    }


    private class ItemAdapter extends BaseListAdapter<GroupRightBean> {


        public ItemAdapter(Context context, OnListItemClickListener listener) {
            super(context, listener);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_menu;
        }

        @Override
        protected void setView(int position, View convertView, ViewGroup parent, boolean isNew) {
            GroupRightBean item = getItem(position);
            if (item != null) {
                boolean isEmpty = TextUtils.isEmpty(item.menuCode);
                ImageView iv = getViewById(R.id.iv_menu);
                // Blank padding entries load no icon, and their background is cleared instead.
                if (isEmpty) {
                    iv.setBackgroundResource(0);
                } else {
                    ImageGlideUtil.displayNormalImage(item.iconImg, iv);
                }
                TextView tv = getViewById(R.id.tv_menu);
                tv.setText(item.menuName);
                BmMarkView bv = getViewById(R.id.tv_num);
                // num is the badge count that MainActivity's setNum writes onto the entry.
                bv.setMarkViewWidthAndText(item.num);
                setClickEvent(isNew, position, convertView);
            }
        }

    }
}

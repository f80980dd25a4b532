/*
 * Shows one menu entry as an icon, a name and a count badge inside a FrameLayout, filled from a
 * menu item through SetupData. The constructor inflates the layout into this view before binding,
 * so every bound field exists before setData or setBacklog runs. setData stores the item and
 * pushes its icon URL, to-do count and name into the children, while setBacklog only shows or
 * hides the badge.
 */
package cn.com.daltator.module_work.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.daltator.middleware.imgaEngine.config.CommonImageConfigImpl;
import cn.com.daltator.middleware.widget.badge.BadgeView;
import cn.com.daltator.module_work.R;
import cn.com.daltator.module_work.R2;
import cn.com.daltator.module_work.mvp.model.entity.result.ResultQueryMyMenusBean;
import cn.com.daltator.module_work.mvp.ui.widget.interfaces.SetupData;

import com.jess.arms.http.imageloader.ImageLoader;

/**
 * 选项的view
 */
public class ItemView extends FrameLayout implements View.OnClickListener,SetupData{
    @BindView(R2.id.item_icon)
    ImageView itemIcon;
    @BindView(R2.id.item_bade)
    BadgeView itemBade;
    @BindView(R2.id.item_name)
    TextView itemName;

    /**
     * Last item given to setData, null until then.
     */
    private ResultQueryMyMenusBean.Item item;
    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.work_view_item,this);
        ButterKnife.bind(this);
        setOnClickListener(this);
    }

    @Override
    public void setData(ResultQueryMyMenusBean.Item item, ImageLoader loader){
        this.item = item;
        loader.loadImage(getContext(),CommonImageConfigImpl.builder().url(item.iconImg).imageView(itemIcon).build());
        itemBade.setMarkCount(item.toDoCount);
        itemName.setText(item.menuName);
    }

    public void setBacklog(boolean show){
        itemBade.setVisibility(show?VISIBLE:GONE);
    }

    @Override
    public void onClick(View v) {
        if(item==null)return;
    }
}

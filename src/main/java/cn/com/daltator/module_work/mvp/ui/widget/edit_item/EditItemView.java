/*
 * Menu entry view with an icon, a name and a MinosPlusView, inflated into this FrameLayout and
 * bound by id. Each IMinosPlus method forwards to that child, so callers switch the indicator
 * without reaching into the layout. setData fills only the icon and name; it keeps no reference to
 * the item and shows no count.
 */
package cn.com.daltator.module_work.mvp.ui.widget.edit_item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.daltator.middleware.imgaEngine.config.CommonImageConfigImpl;
import cn.com.daltator.module_work.R;
import cn.com.daltator.module_work.R2;
import cn.com.daltator.module_work.mvp.model.entity.result.ResultQueryMyMenusBean;
import cn.com.daltator.module_work.mvp.ui.widget.interfaces.SetupData;

import com.jess.arms.http.imageloader.ImageLoader;

public class EditItemView extends FrameLayout implements IMinosPlus,SetupData{
    @BindView(R2.id.item_icon)
    ImageView itemIcon;
    @BindView(R2.id.item_minos_plus)
    MinosPlusView itemMinosPlus;
    @BindView(R2.id.item_name)
    TextView itemName;

    public EditItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.work_view_edit_item,this);
        ButterKnife.bind(this);
    }

    @Override
    public void mions() {
        itemMinosPlus.mions();
    }

    @Override
    public void plus() {
        itemMinosPlus.plus();
    }

    @Override
    public void vacancy() {
        itemMinosPlus.vacancy();
    }

    @Override
    public void setData(ResultQueryMyMenusBean.Item item, ImageLoader loader) {
        loader.loadImage(getContext(),CommonImageConfigImpl.builder().url(item.iconImg).imageView(itemIcon).build());
        itemName.setText(item.menuName);
    }
}

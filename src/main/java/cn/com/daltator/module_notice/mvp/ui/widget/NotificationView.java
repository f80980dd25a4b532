/*
 * Default notice card, shown for NoticeCardType.normal. It inflates notice_view_notification into
 * itself. When it is given a Notice, it loads the menu icon through the supplied ImageLoader and
 * fills in the title, push time and description. The base setData runs first, so getCardData
 * returns the new Notice before the views change.
 */
package cn.com.daltator.module_notice.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.daltator.middleware.imgaEngine.config.CommonImageConfigImpl;
import cn.com.daltator.module_notice.R;
import cn.com.daltator.module_notice.R2;
import cn.com.daltator.module_notice.mvp.model.entity.result.ResultQueryNoticeListBean;
import cn.com.daltator.module_notice.mvp.ui.adapter.bean.NoticeCardType;

import com.daltator.lib_sdk.utils.LibDateUtil;
import com.jess.arms.http.imageloader.ImageLoader;

/**
 * 描述：默认消息卡片
 */
public class NotificationView extends BaseNoticeCardView{

    @BindView(R2.id.img_icon)
    ImageView imgIcon;
    @BindView(R2.id.txt_title)
    TextView txtTitle;
    @BindView(R2.id.txt_time)
    TextView txtTime;
    @BindView(R2.id.txt_content)
    TextView txtContent;


    public NotificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This must come before ButterKnife.bind, which finds the four required views by id among
        // the inflated children.
        LayoutInflater.from(context).inflate(R.layout.notice_view_notification,this);
        ButterKnife.bind(this);
    }

    @Override
    public void setData(ResultQueryNoticeListBean.Notice data, ImageLoader imageLoader) {
        // Both data and imageLoader are used directly below, so neither may be null.
        super.setData(data, imageLoader);
        imageLoader.loadImage(getContext(), CommonImageConfigImpl
                .builder()
                .imageView(imgIcon)
                .url(data.menuIcon)
                .build());
        txtTitle.setText(data.menuName);
        txtTime.setText(LibDateUtil.getTime(data.pushTime,"yyyy-MM-dd HH:mm"));
        txtContent.setText(data.pushDesc);
    }

    @Override
    public NoticeCardType getCardType() {
        return NoticeCardType.normal;
    }

}

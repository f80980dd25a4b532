/*
 * Ride notice card, shown for NoticeCardType.ride. It inflates notice_view_notification_ride into
 * itself and binds nine views by id: the icon, title, content, province code, licence plate,
 * driver name, phone number, departure time and boarding location. The Notice it receives is
 * stored by the base class for getCardData.
 */
package cn.com.daltator.module_notice.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.daltator.lib_blueplus.widget.DinCondensendTextView;
import cn.com.daltator.module_notice.R;
import cn.com.daltator.module_notice.R2;
import cn.com.daltator.module_notice.mvp.model.entity.result.ResultQueryNoticeListBean;
import cn.com.daltator.module_notice.mvp.ui.adapter.bean.NoticeCardType;

import com.jess.arms.http.imageloader.ImageLoader;

/**
 * 描述：乘车通知卡片
 */
public class NotificationRideView extends BaseNoticeCardView {
    @BindView(R2.id.img_icon)
    ImageView imgIcon;
    @BindView(R2.id.txt_title)
    TextView txtTitle;
    @BindView(R2.id.txt_content)
    TextView txtContent;
    @BindView(R2.id.txt_province_code)
    TextView txtProvinceCode;
    @BindView(R2.id.txt_license_plate_number)
    DinCondensendTextView txtLicensePlateNumber;
    @BindView(R2.id.txt_driver_name)
    TextView txtDriverName;
    @BindView(R2.id.txt_phone_number)
    TextView txtPhoneNumber;
    @BindView(R2.id.txt_departure_time)
    TextView txtDepartureTime;
    @BindView(R2.id.txt_boarding_location)
    TextView txtBoardingLocation;

    /**
     * The only constructor takes an AttributeSet, the form the layout inflater calls when this
     * view is declared in XML.
     */
    public NotificationRideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come before ButterKnife.bind, because binding looks up each id among this
        // view's children and throws if a required view is missing.
        LayoutInflater.from(context).inflate(R.layout.notice_view_notification_ride,this);
        ButterKnife.bind(this);
    }

    /**
     * The base setShowHide compares this value to decide visibility.
     */
    @Override
    public NoticeCardType getCardType() {
        return NoticeCardType.ride;
    }

    @Override
    public void setData(ResultQueryNoticeListBean.Notice data, ImageLoader imageLoader) {
        super.setData(data, imageLoader);
    }
}

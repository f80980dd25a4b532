/*
 * Header bar for the main screen that shows either a title or a scrolling message row, never both.
 * init inflates the layout into this FrameLayout and binds the child views, starting with the
 * title shown. setMsg switches between the two states and keeps the message, so a later click on
 * the left icon can hand it to the listener. Clicks on the icon and on the message row go to the
 * IMainHeaderView set through setListener.
 */
package cn.com.daltator.oa.module.main;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.daltator.oa.R;
import cn.com.daltator.oa.api.model.ResultGetNewMessage;
import cn.com.daltator.oa.view.AlwaysMarqueeTextView;

class MainHeaderView extends FrameLayout {

    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_msg)
    AlwaysMarqueeTextView tvMsg;
    @Bind(R.id.ll_msg)
    LinearLayout llMsg;

    /**
     * The last value passed to setMsg, which may be null; it is passed unchanged to onClickMenu.
     */
    private ResultGetNewMessage msg;

    private IMainHeaderView listener;

    public MainHeaderView(Context context) {
        super(context);
        init();
    }

    public MainHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_main_header, this);
        // Binding must come after inflation, because the fields are looked up among the children
        // just added to this view.
        ButterKnife.bind(this);
        llMsg.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
    }

    public void setMsg(ResultGetNewMessage msg) {
        this.msg = msg;
        // A null message and one with empty content are treated the same. For example, a
        // msgContent of "" shows the title and hides the row.
        if (msg == null || TextUtils.isEmpty(msg.msgContent)) {
            llMsg.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            llMsg.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.GONE);
            // The content is placed into the main_msg format string rather than shown as it is.
            tvMsg.setText(getContext().getString(R.string.main_msg, msg.msgContent));
        }

    }

    public void setListener(IMainHeaderView listener) {
        this.listener = listener;
    }

    @OnClick({R.id.iv_left, R.id.ll_msg})
    public void onViewClicked(View view) {
        // Clicks are ignored until setListener has been given a non-null listener.
        if (listener != null) {
            switch (view.getId()) {
                case R.id.iv_left:
                    listener.onClickMenu(msg);
                    break;
                case R.id.ll_msg:
                    listener.onClickMsg();
                    break;
            }
        }
    }

    interface IMainHeaderView {
        void onClickMenu(ResultGetNewMessage msg);

        void onClickMsg();
    }
}

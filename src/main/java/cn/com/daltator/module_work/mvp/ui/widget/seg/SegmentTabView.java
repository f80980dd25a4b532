/*
 * Builds a scrollable row of text tabs from a string list and slides an indicator line under the
 * chosen tab. A tap runs onClick, which calls changeUI to scroll and animate, then passes the
 * index to the listener. changeSegUI makes the same change for an index set from outside, without
 * notifying the listener. changeUI reads laid-out positions, so it needs initSegData and a
 * finished layout first.
 */
package cn.com.daltator.module_work.mvp.ui.widget.seg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.daltator.module_work.R;
import cn.com.daltator.module_work.R2;
import cn.com.daltator.module_work.mvp.ui.widget.seg.interfaces.SegChangeUIListener;
import cn.com.daltator.module_work.mvp.ui.widget.seg.interfaces.SegDataInitListener;
import cn.com.daltator.module_work.mvp.ui.widget.seg.interfaces.SegTabPickListener;

import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class SegmentTabView extends FrameLayout implements View.OnClickListener,SegChangeUIListener,SegDataInitListener{
    @BindView(R2.id.layout_tab)
    LinearLayout layoutTab;
    @BindView(R2.id.blue_line)
    View blueLine;
    @BindView(R2.id.horizontal_scroll_view)
    HorizontalScrollView scrollView;

    /**
     * 12dp in pixels, used as each tab's side padding and as the indicator's offset from the tab's
     * left edge, so the line starts at the text.
     */
    private int paddingLR = ArmsUtils.dip2px(getContext(),12);
    private SegTabPickListener listener;



    public void setListener(SegTabPickListener listener) {
        this.listener = listener;
    }

    public SegmentTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.work_view_segment_tab,this);
        ButterKnife.bind(this);
    }

    @Override
    public void initSegData(List<String> datas) {
        // Null or empty hides the whole control.
        if(datas==null||datas.size()==0){
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Clearing first lets repeated calls replace the tabs rather than append.
        layoutTab.removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            TextView tv = new TextView(getContext());
            tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT));
            tv.setPadding(paddingLR,0,paddingLR,0);
            tv.setGravity(Gravity.CENTER);
            layoutTab.addView(tv);
            tv.setText(datas.get(i));
            // Read back and unboxed in onClick.
            tv.setTag(R.id.tag_position,i);
            tv.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int pos = (int) v.getTag(R.id.tag_position);
        changeUI(v, pos);
        if(listener!=null){
            listener.onSegPick(pos);
        }
    }

    @Override
    public void changeSegUI(int pos) {
        if(pos<0||layoutTab.getChildCount()<=pos)return;
        View v = layoutTab.getChildAt(pos);
        changeUI(v,pos);
    }

    public void changeUI(View v, int pos) {
        // Scrolling happens only when the tabs overflow: dx centers the tab and is clamped to the
        // scroll room left on that side. Example: width 300, tabs 800, scrollX 100, tab left 700
        // and width 100 give l 600 and dx 500, capped at 400, so scrolling stops at the end (500)
        // and the line goes to 600 - 400 + 12 = 212.
        int dx = 0;
        int l = v.getLeft();
        // 如果tab总长度大于控件宽度
        if (layoutTab.getWidth() > getWidth()) {
            // 获取滚动偏移
            int lmax = -scrollView.getScrollX();
            // 获取tab总长
            int smax = lmax + layoutTab.getWidth();
            // 获取相对于滚动偏移的坐标
            l = v.getLeft() - scrollView.getScrollX();
            // tab中心与控件中心之间的距离
            dx = l + v.getWidth() / 2 - getWidth() / 2;
            // 如果需要偏移
            if (dx != 0) {
                if (dx > 0) {
                    // 不能超过总长度
                    if (smax - getWidth() <= dx) {
                        dx = smax - getWidth();
                    }
                } else if (dx < 0) {
                    if (lmax > dx) {
                        dx = lmax;
                    }
                }
            }
            scrollView.smoothScrollBy(dx, 0);

        }
        // 指示线移动到的位置
        int tx = l - dx + paddingLR;
        // tx is the tab's visible left after scrolling plus the padding; without overflow dx is 0.
        blueLine.animate().x(tx).setDuration(200).withLayer().start();

    }


}

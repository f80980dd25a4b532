/*
 * Lists payment channels in a ListView and tracks which one is chosen. setData makes its first
 * entry the choice and hands the list to the private adapter. Each row click replaces the choice
 * and refreshes the list, and while binding, the adapter draws each row's indicator from that
 * choice. The choice lives in the static field platform, so every instance shares it and reads it
 * back through getPayWay.
 */
package cn.com.daltator.oa.module.meal_card_recharge.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.com.daltator.libbase.adapter.BaseListAdapter;
import cn.com.daltator.libbase.interf.OnListItemClickListener;
import cn.com.daltator.oa.R;

import java.util.List;

public class PayWayLayout extends LinearLayout implements OnListItemClickListener {
    public static final String WXPAY = "wxpay";
    public static final String ALIPAY = "alipay";
    /**
     * Holds the selected channel key; it stays null until some setData call receives a non-empty
     * list.
     */
    private static String platform;

    private ListView listView;
    private MyAdapter adapter;
    private LinearLayout parentLayout;

    public PayWayLayout(Context context) {
        super(context);
        init(null);
    }

    public PayWayLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public PayWayLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    protected void init(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        listView = (ListView) findViewById(R.id.pay_way_listView);
        parentLayout = (LinearLayout) findViewById(R.id.parent);
        adapter = new MyAdapter(getContext(), this);
        listView.setAdapter(adapter);
        initAttrs(attrs);
    }

    protected void initAttrs(AttributeSet attrs) {

    }

    public int getLayoutId() {
        return R.layout.layout_pay_way;
    }

    public void setData(List<String> listData) {
        parentLayout.setVisibility(View.VISIBLE);
        // An empty list leaves both the adapter and platform untouched, yet the layout is still
        // shown.
        if (listData.size() > 0) {
            platform = listData.get(0);
            adapter.setList(listData);
            adapter.notifyDataSetChanged();
        }
    }

    public String getPayWay() {
        return platform;
    }

    @Override
    public void onItemClick(Object item, View view, int position) {
        // The item is cast to String and becomes the new choice; the refresh rebinds the visible
        // rows so the indicator follows it.
        platform = (String) item;
        adapter.notifyDataSetChanged();
    }

    /**
     * Being static, the adapter reaches platform directly and holds no reference to the enclosing
     * layout.
     */
    private static class MyAdapter extends BaseListAdapter<String> {

        public MyAdapter(Context context, OnListItemClickListener listener) {
            super(context, listener);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_pay_way;
        }

        @Override
        protected void setView(final int position, View convertView, ViewGroup parent, boolean newView) {
            PayWayItemLayout itemLayout = (PayWayItemLayout) getViewById(R.id.pay_way_item_layout);
            // Any value other than WXPAY or ALIPAY leaves the row's icon and name unchanged, and a
            // null item throws.
            switch (getItem(position)) {
                case WXPAY:
                    itemLayout.setPayIcon(R.mipmap.wx);
                    itemLayout.setPayName(context.getString(R.string.wx));
                    break;
                case ALIPAY:
                    itemLayout.setPayIcon(R.mipmap.zfb);
                    itemLayout.setPayName(context.getString(R.string.zfb));
                    break;
                default:
                    break;
            }
            // Every row but the last shows a divider: with two channels, position 0 shows it and
            // position 1 hides it.
            itemLayout.setLineShow((position < list.size() - 1));
            // platform is assigned in setData before the list reaches the adapter, so it is set
            // when rows bound from that list compare against it.
            itemLayout.setRightSel(platform.equals(getItem(position)));
            setClickEvent(newView, position, itemLayout);
        }
    }
}

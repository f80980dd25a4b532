/*
 * Shows one level of a selectable list as a vertical RecyclerView, rendering each IItem's display
 * name and marking the selected row with a colour and a check image. setData loads an Item and its
 * selectedIndex, setChecked moves or clears the mark, and a row tap only reports the change
 * through OnSelectedChangeListener with the tab position, so the listener's owner decides whether
 * to call setChecked. The adapter reads data and curPosition straight from this view, so changes
 * to them show only after notifyDataSetChanged.
 */
package cn.com.daltator.lib_widget.module.jdaddressselectdialog;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.daltator.lib_widget.R;

/**
 * @desc 地址选择中的列表展示
 */
public class ItemListView extends RecyclerView {
    /**
     * Index of the page this list belongs to, passed back unchanged in every selection callback.
     */
    private int tabPosition;
    private Item data;
    /**
     * Row currently drawn as selected; -1 means none.
     */
    private int curPosition = -1;
    private ItemAdapter adapter;
    private OnSelectedChangeListener listener;

    private int normalItemColor;
    private int selectedItemColor;
    private int selectedItemPic;

    public ItemListView(Context context) {
        this(context,null);
    }

    public ItemListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init(){
        normalItemColor = getResources().getColor(R.color.txt_999);
        selectedItemColor = getResources().getColor(R.color.txt_blue);
        selectedItemPic = R.mipmap.default_checked;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        setLayoutManager(linearLayoutManager);
    }

    /**
     * Overrides the default colours and check image; rows already bound keep the old look until
     * they are bound again.
     */
    public void initAttrs(int normalItemColor,int selectedItemColor,int selectedItemPic){
        this.normalItemColor = normalItemColor;
        this.selectedItemColor = selectedItemColor;
        this.selectedItemPic = selectedItemPic;
    }

    public void setListener(OnSelectedChangeListener listener) {
        this.listener = listener;
    }

    public int getTabPosition() {
        return tabPosition;
    }

    /**
     * 设置数据
     * @param data
     */
    public void setData(int tabPosition,Item data){
        // A null Item is ignored and the previous list stays shown.
        if(data==null){
            return;
        }
        this.data = data;
        this.tabPosition = tabPosition;
        // The adapter is created once and reused; later calls only refresh it.
        if(adapter==null){
            adapter = new ItemAdapter();
            setAdapter(adapter);
        }
        curPosition = data.selectedIndex;
        adapter.notifyDataSetChanged();
        if(curPosition>-1){
            // Delayed so the scroll runs after the new rows are laid out; it reads curPosition
            // when it runs, so a setChecked within the delay changes the target.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((LinearLayoutManager)getLayoutManager()).scrollToPositionWithOffset(curPosition,0);
                }
            },100);
        }
    }

    /**
     * 设置选中项，并选中
     * @param selectedIndex
     */
    public void setChecked(int selectedIndex){
        if(adapter==null||data==null||data.list==null){return;}
        // Works as a toggle: picking the index already selected, or one outside the list, clears
        // the mark. With curPosition 2 and three items, setChecked(2) and setChecked(5) both give
        // -1, while setChecked(1) gives 1.
        if(selectedIndex>-1&&selectedIndex<data.list.size()&&selectedIndex!=curPosition){
            curPosition = selectedIndex;
        }else {
            curPosition = -1;
        }
        adapter.notifyDataSetChanged();
    }



    class ItemAdapter extends RecyclerView.Adapter<ItemListView.ViewHolder>{
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_jd_select_view,parent,false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            if(data==null||data.list==null||data.list.get(position)==null){
                return;
            }
            final IItem itemData = data.list.get(position);
            holder.tv.setText(itemData.getDisplayName());
            holder.iv.setImageResource(selectedItemPic);
            if(position==curPosition){
                holder.tv.setTextColor(selectedItemColor);
                holder.iv.setVisibility(VISIBLE);
            }else {
                holder.tv.setTextColor(normalItemColor);
                holder.iv.setVisibility(GONE);
            }
            holder.tv.requestLayout();
            // The position is kept in the view tag and read back on click, so the callback uses
            // the row's latest binding.
            holder.main.setTag(R.id.tag_obj,position);
            holder.main.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int p =  (Integer) v.getTag(R.id.tag_obj);
                    // Tapping the selected row reports nothing, and curPosition is not changed
                    // here.
                    if(curPosition!=p&&listener!=null){
                        listener.onListItemSelectedChange(tabPosition,curPosition,p);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Zero rows until setData supplies an Item with a non-null list.
            return data==null||data.list==null?0:data.list.size();
        }
    }

    class ViewHolder extends  RecyclerView.ViewHolder{
        public ImageView iv;
        public TextView tv;
        public View main;
        public ViewHolder(View itemView) {
            super(itemView);
            iv = (ImageView)itemView.findViewById(R.id.iv_selected);
            tv = (TextView)itemView.findViewById(R.id.tv_item_name);
            main = itemView;
        }
    }


    public interface OnSelectedChangeListener{
        /**
         * 监听选中项改变
         * @param tabPosition 第几页
         * @param beforePosition 改变前的选中位置
         * @param currentPosition item中的选中位置，不一定是当前页现在的选中位置
         */
        void onListItemSelectedChange(int tabPosition,int beforePosition, int currentPosition);
    }
}

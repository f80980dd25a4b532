/*
 * Shows the user's frequently-used menu items as a draggable list, in which tapping a row removes
 * it. It stays in step with AvailableEditAdapter over the default EventBus: removing a row posts a
 * MinosEditMessageEvent, and a PlusEditMessageEvent received on the main thread appends that item
 * here. Dragging is set up only when the adapter is attached through bindToRecyclerView.
 * getSaveBeans turns the current row order into the list of entries to save.
 */
package cn.com.daltator.module_work.mvp.ui.adapter;

import android.content.Context;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import cn.com.daltator.module_work.R;
import cn.com.daltator.module_work.mvp.model.entity.request.RequestSaveMyUsualMenusBean;
import cn.com.daltator.module_work.mvp.model.entity.result.ResultQueryMyMenusBean;
import cn.com.daltator.module_work.mvp.ui.adapter.bean.MinosEditMessageEvent;
import cn.com.daltator.module_work.mvp.ui.adapter.bean.PlusEditMessageEvent;
import cn.com.daltator.module_work.mvp.ui.widget.edit_item.EditItemView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

@ActivityScope
public class FrequentlyAdapter extends BaseItemDraggableAdapter<ResultQueryMyMenusBean.Item, BaseViewHolder> implements View.OnClickListener, OnItemDragListener {

    /**
     * Package-private so FrequentlyAdapter_MembersInjector can assign it; it stays null if the
     * adapter is built without injection.
     */
    @Inject
    ImageLoader mImageLoader;

    /**
     * Registers on EventBus immediately, so every instance needs a matching unregisterEventBus
     * call for the bus to drop its reference.
     */
    @Inject
    public FrequentlyAdapter() {
        super(R.layout.work_item_edit, new ArrayList<>());
        EventBus.getDefault().register(this);
    }

    @Override
    public void bindToRecyclerView(RecyclerView recyclerView) {
        // The base class is bound first, then the touch helper attaches to the same RecyclerView.
        super.bindToRecyclerView(recyclerView);
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(this);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        // 开启拖拽
        enableDragItem(itemTouchHelper, R.id.edit_item, true);
        setOnItemDragListener(this);
    }

    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResultQueryMyMenusBean.Item item) {
        EditItemView view = helper.getView(R.id.edit_item);
        // Each row gets the mions state before its data is set; a tap on the row removes it in
        // onClick.
        view.mions();
        view.setData(item, mImageLoader);
        // This position tag goes stale after drags or removals, so onClick finds the row by the
        // item object instead.
        view.setTag(R.id.tag_position, helper.getAdapterPosition());
        view.setTag(R.id.tag_obj, item);
        view.setOnClickListener(this);
    }

    @Override
    public void replaceData(@NonNull Collection<? extends ResultQueryMyMenusBean.Item> newData) {
        // Null input keeps the current rows rather than clearing them.
        if(newData==null){
            return;
        }
        super.replaceData(newData);
    }

    /**
     * Builds one UsualMenu per row from menuCode and menuId in current data order, so a drag that
     * reorders rows changes the saved order. An empty list gives an empty result.
     */
    public List<RequestSaveMyUsualMenusBean.UsualMenu> getSaveBeans(){
        List<RequestSaveMyUsualMenusBean.UsualMenu> list = new ArrayList<>();
        for(ResultQueryMyMenusBean.Item item : getData()){
            list.add(new RequestSaveMyUsualMenusBean.UsualMenu(item.menuCode,item.menuId));
        }
        return list;
    }

    //点击事件
    @Override
    public void onClick(View v) {
        ResultQueryMyMenusBean.Item item = (ResultQueryMyMenusBean.Item) v.getTag(R.id.tag_obj);
        // indexOf returns the present index of the first equal element, which stays correct after
        // earlier removals or drags have shifted rows.
        int position = getData().indexOf(item);
        // -1 means the item is no longer in the list, so the tap does nothing.
        if (position < 0) return;
        // Removes the row at the item's current position, then posts the item so the available list can
        // show it as addable again.
        remove(position);
        EventBus.getDefault().post(new MinosEditMessageEvent(item));
    }
    // This method will be called when a MessageEvent is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlusEditMessageEvent event) {
        // The item is appended to the end, and the full refresh then rebinds every row.
        addData(event.getItem());
        notifyDataSetChanged();
        if(getRecyclerView()!=null){
            // Scrolls to the newly added last row; this is skipped while the adapter has no
            // RecyclerView.
            getRecyclerView().scrollToPosition(getData().size()-1);
        }
    }


    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
        Timber.tag("Drag").d("onItemDragStart"+pos);
        // Vibrates for 100 ms when a drag begins, using the base adapter's context.
        Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(100);
    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder viewHolder, int from, RecyclerView.ViewHolder viewHolder1, int to) {
        // Only logs; the base class does the reordering itself.
        Timber.tag("Drag").d("onItemDragMoving"+to);
    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
        Timber.tag("Drag").d("onItemDragEnd"+pos);
    }
}

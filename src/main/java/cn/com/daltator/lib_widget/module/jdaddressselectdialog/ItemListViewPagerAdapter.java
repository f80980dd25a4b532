/*
 * Feeds ViewPager pages from a caller-supplied list of prebuilt ItemListView objects, each page
 * object being the view itself. setList only swaps the list; the pager sees the change after
 * notifyDataSetChanged.
 */
package cn.com.daltator.lib_widget.module.jdaddressselectdialog;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the address select, one ItemListView per level. A page no longer in the list is
 * reported as POSITION_NONE, so notifyDataSetChanged drops removed levels.
 */
public class ItemListViewPagerAdapter extends PagerAdapter {

    private List<ItemListView> list = new ArrayList<>();

    public void setList(List<ItemListView> list) {
        this.list = list == null ? new ArrayList<ItemListView>() : list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ItemListView view = list.get(position);
        // A view can have only one parent, so one still attached to an earlier container is
        // detached before it is added.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        int index = list.indexOf(object);
        // A kept page that moved in the list reports its new index.
        return index < 0 ? POSITION_NONE : index;
    }
}

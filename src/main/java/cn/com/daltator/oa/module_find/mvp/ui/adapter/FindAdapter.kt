/*
 * Binds each InfoListBean to a find_item_info row: title, type text, formatted read count, and an
 * image loaded through the injected ImageLoader. Clicking a row opens that item's details URL. The
 * adapter registers itself as its own item click listener, and its list starts empty until the
 * presenter fills it.
 */
package cn.com.daltator.oa.module_find.mvp.ui.adapter

import android.view.View

import cn.com.daltator.lib_blueplus.utils.WebViewUtil
import cn.com.daltator.middleware.imgaEngine.config.CommonImageConfigImpl
import cn.com.daltator.oa.module_find.R
import cn.com.daltator.oa.module_find.mvp.model.entity.result.InfoListBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader

import javax.inject.Inject

@FragmentScope
class FindAdapter @Inject constructor() : BaseQuickAdapter<InfoListBean, BaseViewHolder>(R.layout.find_item_info, ArrayList()), BaseQuickAdapter.OnItemClickListener {

    /**
     * Field-injected after the constructor runs; convert needs it, so rows must not be bound
     * before injection.
     */
    @Inject
    lateinit var mImageLoader: ImageLoader

    init {
        setOnItemClickListener(this)
    }

    override fun convert(helper: BaseViewHolder, item: InfoListBean) {
        helper.run {
            setText(R.id.tv_info_tittle, item.infoTitle)
            setText(R.id.tv_info_type, item.infoTypeText)
            // Inserts the read count into the find_read_count format string.
            setText(R.id.tv_read_count, mContext.getString(R.string.find_read_count, item.readCount))
            mImageLoader.loadImage(mContext, CommonImageConfigImpl.builder()
                    .url(item.infoImg)
                    .imageView(getView(R.id.iv))
                    .build())
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // position indexes the adapter's current data list directly; the third argument is passed
        // as an empty string.
        WebViewUtil.toFindDetails(mContext, data[position].infoDetailsUrl, "")
    }
}

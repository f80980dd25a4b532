package cn.com.daltator.module_notice.mvp.ui.adapter.interfaces;

/*
描述：操作删除集合的协调接口
 */
public interface DeleteCollection {


    /**
     * 删除当前 或 其下所有的通知数据
     *
     * @param noticeId 服务器通知接口 唯一编号
     */
    void del(String noticeId, int position);

}

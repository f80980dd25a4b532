package bluemoon.com.cn.libsdk.threadhelper;

/**
 * Called on the main thread with the value execute() returned. ExRunable stores it raw, so T is
 * not checked.
 */
public interface Feedback<T> {

    /**
     * 将execute()执行结果反馈到主线程
     * @param  obj execute()方法的执行结果
     * @see bluemoon.com.cn.libsdk.threadhelper.ExRunable#execute()
     */
    void feedback(T obj);
}

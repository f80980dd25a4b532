/*
 * Runs execute() on whatever thread calls run(). If a Feedback was given, it posts the result to
 * the main thread, where feedback() receives it. One static Handler on the main Looper serves
 * every instance, and each result travels as a FeedbackBean message object.
 */
package bluemoon.com.cn.libsdk.threadhelper;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public abstract class ExRunable implements Runnable {

    private Feedback mFeedback;

    private static final int FEEDBACK = 1;

    private static Handler mMainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case FEEDBACK:
                    FeedbackBean fb = (FeedbackBean) msg.obj;
                    if (fb.mFeedback != null) {
                        fb.mFeedback.feedback(fb.mObj);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public class FeedbackBean {
        public Feedback mFeedback;
        public Object mObj;

        public FeedbackBean(Feedback feedback, Object obj) {
            this.mFeedback = feedback;
            this.mObj = obj;
        }
    }

    public ExRunable(Feedback feedback) {
        mFeedback = feedback;
    }

    @Override
    public void run() {
        // Whatever execute returns, null included, is what feedback receives.
        Object obj = execute();
        // With no Feedback the result is dropped and no message is sent.
        if (mFeedback != null) {
            mMainHandler.sendMessage(mMainHandler.obtainMessage(FEEDBACK, new FeedbackBean(mFeedback, obj)));
        }
    }

    /**
     * 在后台进行耗时操作，结果返回到feedback()
     *
     * @return return为feedback方法的obj参数
     * @see bluemoon.com.cn.libsdk.threadhelper.Feedback#feedback(Object)
     */
    public abstract Object execute();
}

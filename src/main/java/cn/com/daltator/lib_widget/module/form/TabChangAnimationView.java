/*
 * Draws a tab indicator inside a FrameLayout: an optional full-width line pinned to the bottom and
 * an optional shorter line that slides sideways to the chosen tab. Sizes, colours and timing come
 * from XML attributes or a LineData object, and initView builds the child views once from those
 * fields, so they must be set before it runs. changeTab and changeTabForMiddle animate the
 * indicator's left margin, and also its width when the configured width is zero or less. Tab
 * widths and the current position come from a BmSegmentView that must be this view's grandparent.
 */
package cn.com.daltator.lib_widget.module.form;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import cn.com.daltator.lib_widget.R;

public class TabChangAnimationView extends FrameLayout {
    private float backdropH = 2;
    private float prospectH = 2;
    /**
     * Fixed indicator width in pixels; zero or less makes the indicator follow each tab's own
     * width, read from the grandparent.
     */
    private float prospectW = 20;
    private View prospectView;
    private int backdropC = 0x00000000;
    private int prospectC = 0x00000000;
    /**
     * Animation duration in milliseconds; the XML constructors leave it at 0, so the indicator
     * then jumps straight to its target.
     */
    private long time = 0;
    private boolean backdropLineIsShow;
    private boolean prospectLineIsShow;
    private int prospectLineBottomMargin;
    AnimatorSet animatorSet;
    ValueAnimator marginAnim;
    ValueAnimator widthAnim;
    /**
     * Tab whose width the indicator took on the last width-following move; -1 until then, which
     * makes the first move start at the current tab's width.
     */
    int afterPosition = -1;
    public TabChangAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
        initView();
    }

    public TabChangAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
        initView();
    }

    /**
     * Unlike the XML constructors, this one also takes the two show flags, the bottom margin and
     * the animation time.
     */
    public TabChangAnimationView(Context context, LineData lineData){
        super(context);
        backdropH = lineData.backdropH;
        prospectH = lineData.prospectH;
        prospectW = lineData.prospectW;
        backdropC = lineData.backdropC;
        prospectC = lineData.prospectC;
        time = lineData.time;
        prospectLineBottomMargin = lineData.prospectLineBottomMargin;
        backdropLineIsShow = lineData.backdropLineIsShow;
        prospectLineIsShow = lineData.prospectLineIsShow;
        initView();
    }

    private void initAttrs(AttributeSet attrs){
        if(attrs==null){return;}
        TypedArray typedArray =  getContext().obtainStyledAttributes(attrs, R.styleable.TabChangAnimationView);
        // getIndexCount covers only attributes actually given in XML, so any attribute left out
        // keeps its field default.
        int count = typedArray.getIndexCount();
        for(int i = 0;i<count;i++){
            int index = typedArray.getIndex(i);
            if(index == R.styleable.TabChangAnimationView_backdropH){
                backdropH = typedArray.getDimension(index,2);
            }else if(index == R.styleable.TabChangAnimationView_prospectH){
                prospectH = typedArray.getDimension(index,2);
            }else if(index == R.styleable.TabChangAnimationView_prospectW){
                prospectW = typedArray.getDimension(index,20);
            }else if(index == R.styleable.TabChangAnimationView_backdropC){
                backdropC = typedArray.getColor(index,0x000000);
            }else if(index == R.styleable.TabChangAnimationView_prospectC){
                prospectC = typedArray.getColor(index,0x000000);
            }
        }
        typedArray.recycle();
    }

    private void initView(){
        if(backdropLineIsShow) {
            View view = new View(getContext());
            // Full-width line whose height is backdropH, pinned to the bottom of this layout.
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) backdropH);
            layoutParams.gravity = Gravity.BOTTOM;
            view.setLayoutParams(layoutParams);
            view.setBackgroundColor(backdropC);
            addView(view);
        }
        if(prospectLineIsShow) {
            prospectView = new View(getContext());
            // No gravity is set, so FrameLayout places the indicator from the top-left and its
            // left margin alone sets its horizontal position.
            LayoutParams ll = new LayoutParams((int) prospectW, (int) prospectH);
            ll.bottomMargin = prospectLineBottomMargin;
            prospectView.setLayoutParams(ll);
            prospectView.setBackgroundColor(prospectC);
            addView(prospectView);
        }
    }

    /**
     * With prospectW 20 and middleX 100 the left edge becomes 90; with width-following and a 60 px
     * tab it becomes 70.
     */
    public void changeTabForMiddle(int middleX){
        int left = (int) (middleX - (prospectW<=0?getCurrentWidth():prospectW)/2);
        changeTab(left);
    }

    public void changeTab(int leftX){
        // Cancelling a running move first lets the new animation start from whatever left margin
        // the indicator had reached.
        if(marginAnim!=null&&marginAnim.isRunning()){
            marginAnim.cancel();
            marginAnim = null;
        }
        if(widthAnim!=null&&widthAnim.isRunning()){
            widthAnim.cancel();
            widthAnim = null;
        }
        // Needs prospectView, which exists only when prospectLineIsShow was true at construction.
        marginAnim = ValueAnimator.ofInt(((LayoutParams) prospectView.getLayoutParams()).leftMargin,leftX);
        marginAnim.setDuration(time);
        marginAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                LayoutParams layoutParams = (LayoutParams) prospectView.getLayoutParams();
                layoutParams.leftMargin = (int) animation.getAnimatedValue();
                prospectView.setLayoutParams(layoutParams);
            }
        });
        // In width-following mode both animations run together in one set; otherwise only the
        // margin moves.
        if(prospectW<=0){
            animatorSet = new AnimatorSet();
            int beforeWidth =0;
            if(afterPosition>=0){
                // Width of the tab left last time, e.g. 80 px; animating from it to a 60 px new
                // tab makes the indicator shrink while it slides.
                beforeWidth =((BmSegmentView)getParent().getParent()).getTabWidth(afterPosition);
            }
            // Recorded before the animators start so the next call knows which tab's width to
            // begin from.
            afterPosition = getCurrentPosition();
            widthAnim = ValueAnimator.ofInt(beforeWidth<=0?getCurrentWidth():beforeWidth,getCurrentWidth());
            widthAnim.setDuration(time);
            widthAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    LayoutParams layoutParams = (LayoutParams) prospectView.getLayoutParams();
                    layoutParams.width = (int) animation.getAnimatedValue();
                    prospectView.setLayoutParams(layoutParams);
                }
            });
            animatorSet.play(marginAnim).with(widthAnim);
            animatorSet.start();
        }else {
            marginAnim.start();
        }
    }

    /**
     * Both helpers cast the grandparent to BmSegmentView, so using this view anywhere else throws
     * ClassCastException.
     */
    private int getCurrentWidth(){
        return ((BmSegmentView)getParent().getParent()).getTabWidth(getCurrentPosition());
    }

    private int getCurrentPosition(){
        return ((BmSegmentView)getParent().getParent()).getCurrentPosition();
    }


    public static class LineData{
        float backdropH = 2;
        float prospectH = 2;
        float prospectW = 20;
        int backdropC = 0x00000000;
        int prospectC = 0x00000000;
        long time = 0;
        int prospectLineBottomMargin;
        boolean backdropLineIsShow;
        boolean prospectLineIsShow;

        /**
         * The two colours come before prospectW here, unlike the field order, so callers must
         * follow this signature.
         */
        public LineData(float backdropH
                ,float prospectH
                ,int backdropC
                ,int prospectC
                ,float prospectW
                ,long time
                ,int prospectLineBottomMargin
                ,boolean backdropLineIsShow
                ,boolean prospectLineIsShow
                ){
            this.backdropH =backdropH;
            this.prospectH = prospectH ;
            this.prospectW =prospectW ;
            this.backdropC = backdropC;
            this.prospectC =prospectC ;
            this.time =time ;
            this.prospectLineBottomMargin =prospectLineBottomMargin ;
            this.backdropLineIsShow = backdropLineIsShow;
            this.prospectLineIsShow = prospectLineIsShow;
        }
    }
}

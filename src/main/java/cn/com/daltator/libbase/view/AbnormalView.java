/*
 * Builds a vertical, horizontally centred placeholder panel with an icon, title, content text,
 * main button and clickable minor text. Construction inflates the layout, caches the child views
 * and then applies any XML attributes through the same public setters callers use later, so
 * styling from XML and from code behave alike. Passing non-null text to a setter shows that child,
 * and the icon is pushed down by 15% of the screen height. Taps on the button and the minor text
 * go through onClick to optional callbacks, which can be set at any time.
 */
package cn.com.daltator.libbase.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.daltator.libbase.R;

/**
 * 异常情况view
 */
public class AbnormalView extends LinearLayout implements View.OnClickListener {

    /**
     * Child views cached by init; they can be used once construction has finished.
     */
    ImageView imgIcon;
    TextView txtTitle;
    TextView txtContent;
    Button btnMain;
    TextView txtMinor;

    private MinorClickCallback minorClickCallback;
    private MainClickCallback mainClickCallback;

    /**
     * Colour resource ids, not colour values; setTxtTitleColor resolves them through getResources
     * when it applies them.
     */
    private int positiveColor = R.color.bmb2b_sub_color_1;
    private int negativeColor = R.color.bmb2b_sub_color_3;
    /**
     * These values are also what the abnormal_title_textColor_mode XML attribute is compared
     * against.
     */
    public static final int MODE_POSITIVE = 0;
    public static final int MODE_NEGATIVE = 1;

    /**
     * Code-only constructor: null attrs means no XML styling is read.
     */
    public AbnormalView(Context context) {
        super(context);
        init(context, null);
    }

    public AbnormalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AbnormalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Order matters: inflation must come before findViewById, and the views must be bound before
     * readStyleParameters calls setters on them.
     */
    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_abnormal, this);
        imgIcon = (ImageView) findViewById(R.id.img_icon);
        txtTitle = (TextView) findViewById(R.id.txt_title);
        txtContent = (TextView) findViewById(R.id.txt_content);
        btnMain = (Button) findViewById(R.id.btn_main);
        txtMinor = (TextView) findViewById(R.id.txt_minor);

        readStyleParameters(context, attrs);

        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        // The cast requires imgIcon's parent to supply LinearLayout.LayoutParams.
        LayoutParams params = (LayoutParams) imgIcon.getLayoutParams();
        // Example: on a screen 1920 pixels tall the top margin is 0.15 × 1920 = 288 px.
        params.topMargin = (int) (0.15 * getScreenHeight(context));
        imgIcon.setLayoutParams(params);

        btnMain.setOnClickListener(this);
        txtMinor.setOnClickListener(this);
    }

    /**
     * 获取屏幕高度
     *
     * @param mContext
     * @return
     */
    public static int getScreenHeight(Context mContext) {
        // Uses the default display's heightPixels, not the height of this view or of its parent.
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * Walks only the attributes actually set in XML (getIndexCount/getIndex), so any unset ones
     * leave the inflated defaults in place.
     */
    private void readStyleParameters(Context context, AttributeSet attributeSet) {
        TypedArray a;
        if (attributeSet != null) {
            a = context.obtainStyledAttributes(attributeSet, R.styleable.AbnormalView);
            if (a != null) {
                for (int i = 0; i < a.getIndexCount(); i++) {
                    int attr = a.getIndex(i);
                    if (attr == R.styleable.AbnormalView_abnormal_icon) {
                        // The -1 fallback is rejected by the positive-id check in setImgIcon.
                        int icon = a.getResourceId(attr, -1);
                        setImgIcon(icon);
                    } else if (attr == R.styleable.AbnormalView_abnormal_title_text) {
                        CharSequence titleString = a.getText(attr);
                        setTxtTitle(titleString);
                    } else if (attr == R.styleable.AbnormalView_abnormal_title_textColor_mode) {
                        // -1 means the attribute is absent. Any other value goes to
                        // setTxtTitleColor, which ignores everything except 0 and 1.
                        int mode = a.getInt(attr, -1);
                        if (mode != -1) {
                            setTxtTitleColor(mode);
                        }
                    } else if (attr == R.styleable.AbnormalView_abnormal_title_textColor) {
                        // 0 (transparent black) counts as unset, so a transparent colour is never
                        // applied. If both title colour attributes are set, whichever is processed
                        // last wins.
                        int titleColor = a.getColor(attr, 0);
                        if (titleColor != 0) {
                            txtTitle.setTextColor(titleColor);
                        }
                    } else if (attr == R.styleable.AbnormalView_abnormal_content_text) {
                        CharSequence contentString = a.getText(attr);
                        setTxtContent(contentString);
                    } else if (attr == R.styleable.AbnormalView_abnormal_btnMain_text) {
                        CharSequence btnMainString = a.getText(attr);
                        setBtnMain(btnMainString);
                    } else if (attr == R.styleable.AbnormalView_abnormal_txtMinor_text) {
                        CharSequence minorString = a.getText(attr);
                        setTxtMinor(minorString);
                    }
                }
                // Returns the TypedArray to the framework; it must not be read after this.
                a.recycle();
            }
        }
    }

    /**
     * 设置icon
     *
     * @param icon
     */
    public void setImgIcon(int icon) {
        // Ids of 0 or below leave the icon unchanged; this method never hides it.
        if (icon > 0) {
            imgIcon.setVisibility(View.VISIBLE);
            imgIcon.setImageResource(icon);
        }
    }

    /**
     * 设置title
     *
     * @param titleString
     * @param mode        模式
     */
    public void setTxtTitle(String titleString, int mode) {
        // The colour mode is applied even when the title is null.
        setTxtTitle(titleString);
        setTxtTitleColor(mode);
    }

    /**
     * 设置title
     *
     * @param titleString
     */
    public void setTxtTitle(CharSequence titleString) {
        // Null leaves the current text and visibility as they are; unlike setBtnMain, this never
        // hides the title.
        if (titleString != null) {
            txtTitle.setVisibility(View.VISIBLE);
            txtTitle.setText(titleString);
        }
    }

    /**
     * 设置title
     *
     * @param titleString
     */
    public void setTxtTitle(String titleString) {
        if (titleString != null) {
            txtTitle.setVisibility(View.VISIBLE);
            txtTitle.setText(titleString);
        }
    }

    /**
     * 设置颜色
     *
     * @param mode 模式
     */
    public void setTxtTitleColor(int mode) {
        // Values other than MODE_POSITIVE and MODE_NEGATIVE are ignored.
        if (mode == MODE_POSITIVE) {
            txtTitle.setTextColor(getResources().getColor(positiveColor));
        } else if (mode == MODE_NEGATIVE) {
            txtTitle.setTextColor(getResources().getColor(negativeColor));
        }
    }

    /**
     * 设置content
     *
     * @param contentString
     */
    public void setTxtContent(CharSequence contentString) {
        // Null leaves the content unchanged and never hides it.
        if (contentString != null) {
            txtContent.setVisibility(View.VISIBLE);
            txtContent.setText(contentString);
        }
    }

    /**
     * 设置content
     *
     * @param contentString
     */
    public void setTxtContent(String contentString) {
        if (contentString != null) {
            txtContent.setVisibility(View.VISIBLE);
            txtContent.setText(contentString);
        }
    }

    /**
     * 设置主按钮文本
     *
     * @param btnMainString
     */
    public void setBtnMain(CharSequence btnMainString) {
        // Null hides the button with GONE, so it takes up no space.
        if (btnMainString != null) {
            btnMain.setVisibility(View.VISIBLE);
            btnMain.setText(btnMainString);
        } else {
            btnMain.setVisibility(View.GONE);
        }
    }

    /**
     * 设置主按钮文本
     *
     * @param btnMainString
     */
    public void setBtnMain(String btnMainString) {
        if (btnMainString != null) {
            btnMain.setVisibility(View.VISIBLE);
            btnMain.setText(btnMainString);
        } else {
            btnMain.setVisibility(View.GONE);
        }
    }

    /**
     * 设置次要点击文本
     *
     * @param minorString
     */
    public void setTxtMinor(CharSequence minorString) {
        // This CharSequence overload ignores null, while the String overload hides the view; XML
        // attributes go through this one.
        if (minorString != null) {
            txtMinor.setVisibility(View.VISIBLE);
            txtMinor.setText(minorString);
        }
    }

    /**
     * 设置次要点击文本
     *
     * @param minorString
     */
    public void setTxtMinor(String minorString) {
        if (minorString != null) {
            txtMinor.setVisibility(View.VISIBLE);
            txtMinor.setText(minorString);
        } else {
            // GONE removes the minor text from the layout.
            txtMinor.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id. Only btnMain and txtMinor, which init registers, can reach a
        // callback, and a click with no callback set does nothing.
        int id = view.getId();
        if (id == R.id.btn_main) {
            if (mainClickCallback != null) {
                mainClickCallback.mainClick();
            }
        } else if (id == R.id.txt_minor) {
            if (minorClickCallback != null) {
                minorClickCallback.minorClick();
            }
        }
    }


    public interface MinorClickCallback {
        void minorClick();
    }

    public interface MainClickCallback {
        void mainClick();
    }

    /**
     * Replaces any earlier callback; null stops minor clicks from being delivered.
     */
    public void setMinorClickCallback(MinorClickCallback minorClickCallback) {
        this.minorClickCallback = minorClickCallback;
    }

    public void setMainClickCallback(MainClickCallback mainClickCallback) {
        this.mainClickCallback = mainClickCallback;
    }
}

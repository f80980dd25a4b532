package cn.com.daltator.lib_widget.module.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.com.daltator.lib_widget.R;

public class BMPrefixTextView extends TextView {

    private CharSequence nullDataShow = new StringBuffer("");
    private CharSequence prefixText,rmb,contentText;
    private boolean nullDataIsShow;

    public BMPrefixTextView(Context context) {
        super(context);
        init(context, null);
    }

    public BMPrefixTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BMPrefixTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context ctx, AttributeSet attrs) {
        // With no attributes, nothing is built and visibility stays at the TextView default.
        if(null == attrs){
            return;
        }
        TypedArray array = ctx.obtainStyledAttributes(attrs, R.styleable.BMPrefixTextView);
        if (array != null) {
            int n = array.getIndexCount();
            for (int i = 0; i < n; i++) {
                int attr = array.getIndex(i);
                if(attr==R.styleable.BMPrefixTextView_prefix_text){
                    prefixText = array.getText(attr);
                }else if(attr==R.styleable.BMPrefixTextView_prefix_rmb){
                    rmb = array.getText(attr);
                }else if(attr==R.styleable.BMPrefixTextView_prefix_content_text){
                    contentText = array.getText(attr);
                } else if (attr == R.styleable.BMPrefixTextView_prefix_null_data_is_show) {
                    nullDataIsShow = array.getBoolean(attr, false);
                } else if (attr == R.styleable.BMPrefixTextView_prefix_null_data_show) {
                    nullDataShow = array.getText(attr);
                }
            }
            array.recycle();
        }
        // Runs after the loop so the prefix, rmb and null-data settings are all read before the
        // text is built. An empty content attribute hides the view unless prefix_null_data_is_show
        // is true.
        setContentText(contentText);
    }


    public void setContentText(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            if (nullDataIsShow) {
                this.setVisibility(VISIBLE);
            } else {
                this.setVisibility(GONE);
            }
        } else {
            this.setVisibility(VISIBLE);
        }

        StringBuffer buffer = new StringBuffer();
        // rmb is appended only after a prefix. Without prefixText it is dropped.
        if(null!=prefixText){
            buffer.append(prefixText);
            if(null!=rmb){
                buffer.append(rmb);
            }
        }
        // Visibility checks only isEmpty, so whitespace-only text keeps the view visible but shows
        // nullDataShow instead of the blanks.
        if (TextUtils.isEmpty(text)||TextUtils.isEmpty(text.toString().trim())) {
            buffer.append(nullDataShow);
        }else{
            buffer.append(text);
        }
        setText(buffer.toString());
    }

    /**
     * String arguments resolve to this overload. It follows the same rules as the CharSequence
     * version, so change both together.
     */
    public void setContentText(String string) {
        if (TextUtils.isEmpty(string)) {
            if (nullDataIsShow) {
                this.setVisibility(VISIBLE);
            } else {
                this.setVisibility(GONE);
            }
        } else {
            this.setVisibility(VISIBLE);
        }

        StringBuffer buffer = new StringBuffer();
        if(null!=prefixText){
            buffer.append(prefixText);
            if(null!=rmb){
                buffer.append(rmb);
            }
        }
        if (TextUtils.isEmpty(string)||TextUtils.isEmpty(string.trim())) {
            buffer.append(nullDataShow);
        }else{
            buffer.append(string);
        }
        setText(buffer.toString());
    }
}

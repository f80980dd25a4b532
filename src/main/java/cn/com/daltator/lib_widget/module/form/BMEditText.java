/*
 * An EditText whose right compound icon acts as a clear button, shown only while the field has
 * text and focus. Text edits and focus changes both lead into updateCleanable, which keeps the
 * left icon and sets or removes the right one. A release over the right icon goes to the listener
 * if one is set; otherwise it clears the text when cleanable. The isCleanable flag switches the
 * right slot between that on-demand clear icon and a fixed icon set through setRightDrawable.
 */
package cn.com.daltator.lib_widget.module.form;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.daltator.lib_widget.R;
import cn.com.daltator.lib_widget.module.form.interf.BMEditTextListener;
import cn.com.daltator.lib_widget.utils.WidgeUtil;

/**
 * 带清空按钮的输入框
 */
public class BMEditText extends EditText implements View.OnFocusChangeListener {

    private Drawable clearDrawable;
    private BMEditTextListener listener;
    private boolean isCleanable = true;

    public BMEditText(Context context) {
        super(context);
        init();
    }

    public BMEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void init() {
        Resources res = getResources();
        clearDrawable = res.getDrawable(R.drawable.ic_clear);
        setCompoundDrawablePadding(WidgeUtil.dip2px(getContext(), 8f));
        // The watcher and focus listener registered here are what keep the clear icon in sync;
        // calling setOnFocusChangeListener elsewhere would replace this one and stop icon updates
        // on focus.
        addTextChangedListener(textWatcher);
        setOnFocusChangeListener(this);
    }


    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        // Moves the cursor to the end of programmatically set text, but only when the field is
        // focused and non-empty.
        if (length() > 0 && isFocused()) {
            setSelection(length());
        }
    }


    public void setListener(BMEditTextListener listener) {
        this.listener = listener;
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (listener != null) {
                listener.afterTextChanged(s);
            }
            // The listener is told first, then the icon is refreshed against the new length.
            updateCleanable(isFocused());
        }
    };

    public void updateCleanable(boolean isFocused) {
        if (isCleanable) {
            if (length() > 0 && isFocused) {
                // Index 0 is passed back so a left icon survives; the top and bottom slots are
                // always cleared.
                setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], null, clearDrawable, null);
            } else {
                setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], null, null, null);
            }
        }
    }

    public void setRightDrawable(int resId) {
        clearDrawable = getContext().getResources().getDrawable(resId);
        if (isCleanable) {
            updateCleanable(isFocused());
        } else {
            // With cleaning off, the icon stays visible regardless of text or focus.
            setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], null, clearDrawable, null);
        }
    }

    public void setCleanable(boolean isCleanable) {
        // Changing the flag does not redraw; the icon catches up on the next text or focus change
        // or on setRightDrawable.
        this.isCleanable = isCleanable;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final Drawable rightDrawable = getCompoundDrawables()[2];
        if (rightDrawable != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The hit zone starts one drawable width left of the right padding edge. For
                // example, width 500, paddingRight 20 and width 48 give left = 500 - 20 - 48 = 432,
                // and a release at x >= 432 counts as a tap on the icon. Both sides are in the
                // field's own coordinates.
                int left = getWidth() - getPaddingRight()
                        - rightDrawable.getBounds().width();
                final boolean tappedRightIcon = event.getX() >= left;
                if (tappedRightIcon) {
                    if (listener != null) {
                        // When a listener exists it takes over completely: the field is not
                        // cleared here even if cleanable, and the flag is passed so the listener
                        // can decide.
                        listener.onRightClick(this, isCleanable);
                    } else if (isCleanable) {
                        setText("");
                    }
                }
            }
        }
        // The event still reaches the superclass, so cursor placement and focus handling go on
        // after an icon tap.
        return super.onTouchEvent(event);
    }


    @Override
    protected void finalize() throws Throwable {
        clearDrawable = null;
        super.finalize();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        updateCleanable(hasFocus);
        if (listener != null) {
            listener.onFocusChange((EditText) v, hasFocus);
        }
    }
}

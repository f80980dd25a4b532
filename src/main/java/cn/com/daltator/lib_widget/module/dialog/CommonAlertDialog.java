/*
 * Builds the app's alert dialog: Builder gathers texts, an optional view, button texts with their
 * listeners and a cancelable flag, and reads none of them until create(), so setters may come in
 * any order and a later call replaces an earlier one. create() inflates dialog_common, hides each
 * part left empty, wires the buttons and applies the cancelable flag; show() adds only the call to
 * show. The dialog itself only sizes its window, in onCreate, which runs when the dialog is first
 * shown.
 */
package cn.com.daltator.lib_widget.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.daltator.lib_widget.R;

/**
 * The app's common alert dialog (layout dialog_common): an optional title, a message or a
 * custom view, and up to two buttons. A button click hands the dialog and
 * {@link DialogInterface#BUTTON_POSITIVE} / {@link DialogInterface#BUTTON_NEGATIVE} to its
 * listener and then dismisses the dialog.
 */
public class CommonAlertDialog extends Dialog {

    public CommonAlertDialog(Context context) {
        // Every dialog gets the Dialog style; the builder has no way to pass another.
        super(context, R.style.Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getWindow() can be null, so the size is set only when a window exists.
        Window window = getWindow();
        if (window != null) {
            int width = getContext().getResources().getDisplayMetrics().widthPixels;
            // Integer math: a 1080 px wide screen gives 1080 * 4 / 5 = 864 px; the height follows
            // the content.
            window.setLayout(width * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private View contentView;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        /**
         * True by default, and create() applies it to both the back key and a touch outside.
         */
        private boolean cancelable = true;
        private int txtGravity = Gravity.CENTER;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(int titleId) {
            // The text is resolved from resources at call time; an unknown id throws
            // Resources.NotFoundException.
            return setTitle(context.getText(titleId));
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(int messageId) {
            return setMessage(context.getText(messageId));
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /**
         * Gravity of the message text (centred by default).
         */
        public Builder setTxtGravity(int gravity) {
            this.txtGravity = gravity;
            return this;
        }

        /**
         * The view is added to the content frame in create(), so it must have no parent then; a
         * second create() on the same builder would add it again.
         */
        public Builder setView(View view) {
            this.contentView = view;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            return setPositiveButton(context.getText(textId), listener);
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            return setNegativeButton(context.getText(textId), listener);
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public CommonAlertDialog create() {
            final CommonAlertDialog dialog = new CommonAlertDialog(context);
            // Inflated without a parent, so the root's layout params are not applied until
            // setContentView.
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_common, null);

            TextView txtTitle = (TextView) layout.findViewById(R.id.title);
            // Null or empty hides the title; message and custom view can both show.
            txtTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            txtTitle.setText(title);

            TextView txtMessage = (TextView) layout.findViewById(R.id.message);
            txtMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
            txtMessage.setText(message);
            txtMessage.setGravity(txtGravity);

            FrameLayout content = (FrameLayout) layout.findViewById(R.id.content);
            if (contentView != null) {
                content.addView(contentView);
                content.setVisibility(View.VISIBLE);
            } else {
                content.setVisibility(View.GONE);
            }

            // A button is shown only when its text is non-empty; a listener set with empty text is
            // dropped.
            boolean hasPositive = !TextUtils.isEmpty(positiveText);
            boolean hasNegative = !TextUtils.isEmpty(negativeText);
            TextView btnPositive = (TextView) layout.findViewById(R.id.positiveButton);
            TextView btnNegative = (TextView) layout.findViewById(R.id.negativeButton);
            bindButton(dialog, btnPositive, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            bindButton(dialog, btnNegative, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            // The divider and the split _left/_right backgrounds are used only when both buttons
            // show; one button gets dialog_btn_white.
            layout.findViewById(R.id.line_btn).setVisibility(hasPositive && hasNegative ? View.VISIBLE : View.GONE);
            if (hasPositive && hasNegative) {
                btnNegative.setBackgroundResource(R.drawable.dialog_btn_white_left);
                btnPositive.setBackgroundResource(R.drawable.dialog_btn_white_right);
            } else {
                btnNegative.setBackgroundResource(R.drawable.dialog_btn_white);
                btnPositive.setBackgroundResource(R.drawable.dialog_btn_white);
            }
            // With no button text at all, the whole button bar is hidden.
            layout.findViewById(R.id.lin_bottom).setVisibility(hasPositive || hasNegative ? View.VISIBLE : View.GONE);

            dialog.setContentView(layout);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            return dialog;
        }

        /**
         * Returns the shown dialog so the caller can dismiss it later.
         */
        public CommonAlertDialog show() {
            CommonAlertDialog dialog = create();
            dialog.show();
            return dialog;
        }

        private static void bindButton(final CommonAlertDialog dialog, TextView button, CharSequence text,
                                       final DialogInterface.OnClickListener listener, final int which) {
            // An empty text leaves the button hidden and without a click listener.
            if (TextUtils.isEmpty(text)) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setVisibility(View.VISIBLE);
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before dismiss, so it still sees the dialog showing; a
                    // null listener, e.g. setNegativeButton("Cancel", null), gives a button that
                    // only closes.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                    dialog.dismiss();
                }
            });
        }
    }
}

/*
 * Applies an IToolBar page's choices to toolbar views found by resource-id name, so any layout
 * that declares those ids gets wired without the page touching its views. An activity searches its
 * whole decor view and a fragment only its own view. Both paths end in one private method that
 * hides, titles and wires the bar.
 */
package cn.com.daltator.middleware.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.daltator.middleware.base.IToolBar;
import cn.com.daltator.middleware.core.Constants;

/**
 * Applies an IToolBar page's settings to the toolbar views it finds by the id names in Constants.
 */
public class ToolBarUtil {

    public static void initToolBar(final Activity activity) {
        if (activity instanceof IToolBar) {
            initToolBar(activity, (IToolBar) activity, activity.getWindow().getDecorView(), activity);
        }
    }

    /**
     * A fragment whose view has not been created yet is skipped, because there would be nothing to
     * search.
     */
    public static void initToolBar(Fragment fragment) {
        if (fragment instanceof IToolBar && fragment.getView() != null) {
            initToolBar(fragment.getActivity(), (IToolBar) fragment, fragment.getView(), fragment.getActivity());
        }
    }

    /**
     * Order matters: with no toolbar view nothing is done, and a hidden toolbar returns before the
     * title or buttons are touched. The left button falls back to activity.onBackPressed() unless
     * the page's onClickLeft returns true to say it handled the click.
     */
    private static void initToolBar(Context context, final IToolBar page, View root, final Activity activity) {
        View toolbar = find(context, root, Constants.ID_NAME_TOOLBAR);
        if (toolbar == null) {
            return;
        }
        if (page.isHideToolbar()) {
            toolbar.setVisibility(View.GONE);
            return;
        }
        TextView title = find(context, root, Constants.ID_NAME_TOOLBAR_TITLE);
        if (title != null) {
            title.setText(page.getTitleText());
        }
        View left = find(context, root, Constants.ID_NAME_TOOLBAR_LEFT);
        if (left != null) {
            left.setVisibility(page.isShowLeft() ? View.VISIBLE : View.GONE);
            left.setOnClickListener(v -> {
                if (!page.onClickLeft(v)) {
                    activity.onBackPressed();
                }
            });
            setIconAndText(find(context, root, Constants.ID_NAME_TOOLBAR_LEFT_ICON), page.getLeftIcon(),
                    find(context, root, Constants.ID_NAME_TOOLBAR_LEFT_TEXT), page.getLeftText());
        }
        View right = find(context, root, Constants.ID_NAME_TOOLBAR_RIGHT);
        if (right != null) {
            right.setVisibility(page.isShowRight() ? View.VISIBLE : View.GONE);
            right.setOnClickListener(page::onClickRight);
            setIconAndText(find(context, root, Constants.ID_NAME_TOOLBAR_RIGHT_ICON), page.getRightIcon(),
                    find(context, root, Constants.ID_NAME_TOOLBAR_RIGHT_TEXT), page.getRightText());
        }
    }

    /**
     * A resource id of 0 hides the matching view; for example, getLeftIcon() returning 0 makes the
     * left icon GONE. A view that was not found is ignored.
     */
    private static void setIconAndText(ImageView icon, int iconRes, TextView text, int textRes) {
        if (icon != null) {
            icon.setVisibility(iconRes == 0 ? View.GONE : View.VISIBLE);
            if (iconRes != 0) {
                icon.setImageResource(iconRes);
            }
        }
        if (text != null) {
            text.setVisibility(textRes == 0 ? View.GONE : View.VISIBLE);
            if (textRes != 0) {
                text.setText(textRes);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V find(Context context, View root, String idName) {
        // getIdentifier returns 0 when the app package has no id of that name, and that maps to
        // null so callers skip that part.
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        return id == 0 ? null : (V) root.findViewById(id);
    }
}

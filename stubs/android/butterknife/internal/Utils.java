/** Stand-in for ButterKnife 8 (butterknife.internal): view lookups of the generated _ViewBinding classes. Written from this app's callers. */
package butterknife.internal;

import android.view.View;

public final class Utils {

    private Utils() {
    }

    /** The view with id under source; a missing view is an error naming who wanted it. */
    public static View findRequiredView(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("Required view with ID " + id + " for " + who + " was not found.");
        }
        return view;
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return castView(findRequiredView(source, id, who), id, who, cls);
    }

    /** The view as cls; a view of another type is an error naming who wanted it. */
    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        if (!cls.isInstance(view)) {
            throw new IllegalStateException("View with ID " + id + " for " + who + " was of the wrong type: "
                    + view.getClass().getName() + " is no " + cls.getName() + ".");
        }
        return cls.cast(view);
    }
}

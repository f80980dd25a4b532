/**
 * Stand-in for ButterKnife 7 and 8 (butterknife), one class path for both forms the app's generated binders use:
 * a class's 8.x binder {@code <Class>_ViewBinding} (constructor (target, View source), itself the Unbinder) or its
 * 7.x binder {@code <Class>$$ViewBinder} (a {@link ViewBinder} given a {@link Finder}). The nearest class up the
 * target's hierarchy that has either is bound; a target without one gets {@link Unbinder#EMPTY}.
 * Written from this app's callers.
 */
package butterknife;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import java.lang.reflect.Constructor;

public final class ButterKnife {

    private ButterKnife() {
    }

    /** Binds the activity's fields to the views of its window. */
    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    /** Binds the view's fields to its own child views. */
    public static Unbinder bind(View target) {
        return bind(target, target);
    }

    /** Binds target's fields to the views found under source. */
    public static Unbinder bind(Object target, View source) {
        for (Class<?> type = target.getClass(); type != null && !isFramework(type); type = type.getSuperclass()) {
            Class<?> binding = find(type.getName() + "_ViewBinding");
            if (binding != null) {
                try {
                    Constructor<?> constructor = binding.getConstructor(type, View.class);
                    return (Unbinder) constructor.newInstance(target, source);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Unable to bind " + target.getClass().getName(), unwrap(e));
                }
            }
            final ViewBinder<Object> binder = binderOf(type);
            if (binder != null) {
                binder.bind(Finder.FINDER, target, source);
                return new Unbinder() {
                    @Override
                    public void unbind() {
                        binder.unbind(target);
                    }
                };
            }
        }
        return Unbinder.EMPTY;
    }

    /** 7.x: clears the fields that {@code bind} set on target (nothing for a target without a 7.x binder). */
    public static void unbind(Object target) {
        for (Class<?> type = target.getClass(); type != null && !isFramework(type); type = type.getSuperclass()) {
            ViewBinder<Object> binder = binderOf(type);
            if (binder != null) {
                binder.unbind(target);
                return;
            }
        }
    }

    /** 7.x generated binder of one class. */
    public interface ViewBinder<T> {
        void bind(Finder finder, T target, Object source);

        void unbind(T target);
    }

    /** 7.x view lookup for generated binders: source is a View, an Activity or a Dialog. */
    public static final class Finder {
        static final Finder FINDER = new Finder();

        private Finder() {
        }

        public View findRequiredView(Object source, int id, String who) {
            View view;
            if (source instanceof View) {
                view = ((View) source).findViewById(id);
            } else if (source instanceof Activity) {
                view = ((Activity) source).findViewById(id);
            } else if (source instanceof Dialog) {
                view = ((Dialog) source).findViewById(id);
            } else {
                throw new IllegalArgumentException("Can't find views in " + source);
            }
            if (view == null) {
                throw new IllegalStateException("Required view with ID " + id + " for " + who + " was not found.");
            }
            return view;
        }

        @SuppressWarnings("unchecked")
        public <T> T castView(View view, int id, String who) {
            return (T) view;
        }
    }

    private static boolean isFramework(Class<?> type) {
        String name = type.getName();
        return name.startsWith("android.") || name.startsWith("java.") || name.startsWith("javax.");
    }

    private static Class<?> find(String name) {
        try {
            return Class.forName(name, true, ButterKnife.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private static ViewBinder<Object> binderOf(Class<?> type) {
        Class<?> binder = find(type.getName() + "$$ViewBinder");
        if (binder == null) {
            return null;
        }
        try {
            return (ViewBinder<Object>) binder.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to create binder " + binder.getName(), unwrap(e));
        }
    }

    private static Throwable unwrap(ReflectiveOperationException e) {
        Throwable cause = e.getCause();
        return cause != null ? cause : e;
    }
}

/** Stand-in for ButterKnife (butterknife): the annotation the generated binders were made from; nothing reads it at run time. Written from this app's callers. */
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface BindView {
    int value();
}

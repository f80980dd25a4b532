/** Stand-in for ButterKnife 8 (butterknife): what bind gives back, to clear the bindings. Written from this app's callers. */
package butterknife;

public interface Unbinder {

    void unbind();

    /** A binding of a target with no bound views: nothing to clear. */
    Unbinder EMPTY = new Unbinder() {
        @Override
        public void unbind() {
        }
    };
}

/*
 * Its single method never returns: every call throws NullPointerException.
 */
package app.settings;

public class EmptyOptions {

    public String getDescription() {
        throw null;
    }
}

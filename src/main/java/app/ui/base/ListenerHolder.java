/*
 * Holds one BaseView listener, which subclasses read through the protected field.
 */
package app.ui.base;

public class ListenerHolder<V extends BaseView> {

    protected V listener;

    public void setListener(V listener) {
        this.listener = listener;
    }
}

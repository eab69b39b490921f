package app.ui.base;

/**
 * Holds one view reference for subclasses; a later setListener call replaces the earlier one.
 */
public class ListenerHolder {

    protected BaseView listener;

    public void setListener(BaseView listener) {
        this.listener = listener;
    }
}

package app.ui.base;

/**
 * <code>BaseView</code> is a marker interface to mark all type of views.
 * <p/>
 */
public interface BaseView {

}

package app.ui.base;

/**
 * <code>ScreenView</code> represents a view which can show an error and a loading state.
 * <p/>
 */
public interface ScreenView extends BaseView {

    /**
     * The message is shown as given.
     */
    void showError(String message);

    void showLoading();

    void hideLoading();
}

package app.maps;

/**
 * Result of a background task: its value, or the exception that stopped it.
 */
public interface FailableCallback<T> {

    /**
     * This may receive null when the task found nothing, as GeocoderTask does.
     */
    void onSuccess(T result);

    void onFailure(Exception exception);
}

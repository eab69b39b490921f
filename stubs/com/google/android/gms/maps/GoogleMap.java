// Stand-in for the Google Maps SDK's GoogleMap: keeps the camera, markers and polylines and draws them
// on a plain view (Web Mercator projection, markers as dots). A camera move from the app
// (moveCamera/animateCamera) reports move-started, move and idle to the listeners on the main looper,
// as the real map does once it has rendered; dragging the view pans the camera with gesture callbacks,
// and tapping a marker calls the marker-click listener.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GoogleMap {
    private static final float MIN_ZOOM = 2f, MAX_ZOOM = 21f, TILE_DP = 256f, MARKER_DP = 8f;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    final View view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final Map<Polyline, PolylineOptions> polylines = new LinkedHashMap<>();
    private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), MIN_ZOOM);
    private OnCameraIdleListener idleListener;
    private OnCameraMoveListener moveListener;
    private OnCameraMoveStartedListener moveStartedListener;
    private OnMarkerClickListener markerClickListener;

    GoogleMap(Context context) {
        view = new Surface(context);
    }

    public Marker addMarker(MarkerOptions options) {
        // Only the position of the options is kept. Title, icon and the other options that the SDK
        // shows are dropped.
        Marker marker = new Marker(options.getPosition(), markers, view);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(polylines.keySet(), view);
        polylines.put(polyline, options);
        view.invalidate();
        return polyline;
    }

    public void moveCamera(CameraUpdate update) {
        move(resolve(update), OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }

    /**
     * The camera jumps at once and reports a single move. The SDK instead animates over time with
     * repeated onCameraMove calls.
     */
    public void animateCamera(CameraUpdate update) {
        move(resolve(update), OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }

    public void clear() {
        markers.clear();
        polylines.clear();
        view.invalidate();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Only checks that the JSON parses as an array and never restyles the drawing. The SDK applies
     * the style, and there a null style clears it, while here it throws.
     */
    public boolean setMapStyle(MapStyleOptions style) {
        try {
            new JSONArray(style.getJson());
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * The permission check matches the SDK, but nothing else happens: no location dot or
     * my-location button is drawn.
     */
    public void setMyLocationEnabled(boolean enabled) {
        Context context = view.getContext();
        if (enabled && context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        idleListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        moveListener = listener;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        moveStartedListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private void move(CameraPosition to, int reason) {
        camera = CameraPosition.fromLatLngZoom(to.target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, to.zoom)));
        view.invalidate();
        MAIN.post(() -> {
            if (moveStartedListener != null) moveStartedListener.onCameraMoveStarted(reason);
            if (moveListener != null) moveListener.onCameraMove();
            if (idleListener != null) idleListener.onCameraIdle();
        });
    }

    // A bounds update is fitted into the view less its padding, like the real newLatLngBounds.
    private CameraPosition resolve(CameraUpdate update) {
        if (update.position != null) return update.position;
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0.");
        }
        LatLng sw = update.bounds.southwest, ne = update.bounds.northeast;
        double spanX = ((ne.longitude - sw.longitude) % 360 + 360) % 360 / 360;
        double top = worldY(ne.latitude), bottom = worldY(sw.latitude);
        double tile = TILE_DP * density();
        double zoomX = Math.log((view.getWidth() - 2 * update.padding) / (tile * spanX)) / Math.log(2);
        double zoomY = Math.log((view.getHeight() - 2 * update.padding) / (tile * (bottom - top))) / Math.log(2);
        LatLng centre = new LatLng(latitudeAt((top + bottom) / 2), sw.longitude + spanX * 180);
        return CameraPosition.fromLatLngZoom(centre, (float) Math.min(zoomX, zoomY));
    }

    private float density() {
        return view.getResources().getDisplayMetrics().density;
    }

    private double worldSize() {
        return TILE_DP * density() * Math.pow(2, camera.zoom);
    }

    private static double worldX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double latitudeAt(double worldY) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * worldY))));
    }

    private PointF toScreen(LatLng point) {
        double world = worldSize();
        return new PointF((float) ((worldX(point.longitude) - worldX(camera.target.longitude)) * world + view.getWidth() / 2.0),
                (float) ((worldY(point.latitude) - worldY(camera.target.latitude)) * world + view.getHeight() / 2.0));
    }

    private LatLng fromScreen(float x, float y) {
        double world = worldSize();
        double worldX = worldX(camera.target.longitude) + (x - view.getWidth() / 2.0) / world;
        return new LatLng(latitudeAt(worldY(camera.target.latitude) + (y - view.getHeight() / 2.0) / world), worldX * 360 - 180);
    }

    private void tap(float x, float y) {
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            PointF at = toScreen(marker.getPosition());
            if (Math.hypot(at.x - x, at.y - y) <= 2 * MARKER_DP * density()) {
                // With no listener, or a false return, the camera centres on the marker at once.
                // The SDK animates there and also opens the marker's info window.
                if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                    move(CameraPosition.fromLatLngZoom(marker.getPosition(), camera.zoom), OnCameraMoveStartedListener.REASON_API_ANIMATION);
                }
                return;
            }
        }
    }

    private final class Surface extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int touchSlop;
        private float lastX, lastY;
        private boolean dragging;

        Surface(Context context) {
            super(context);
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(0xffe8eaed);
            paint.setStyle(Paint.Style.STROKE);
            for (PolylineOptions line : polylines.values()) {
                paint.setColor(line.getColor());
                paint.setStrokeWidth(line.getWidth());
                Path path = new Path();
                for (LatLng point : line.getPoints()) {
                    PointF at = toScreen(point);
                    if (path.isEmpty()) path.moveTo(at.x, at.y);
                    else path.lineTo(at.x, at.y);
                }
                canvas.drawPath(path, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xffea4335);
            for (Marker marker : markers) {
                PointF at = toScreen(marker.getPosition());
                canvas.drawCircle(at.x, at.y, MARKER_DP * density(), paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getX();
                    lastY = event.getY();
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getX() - lastX, dy = event.getY() - lastY;
                    // Only one-finger panning is handled, and scrollGesturesEnabled is the only
                    // UiSettings flag consulted. There is no pinch zoom, rotation, tilt or fling
                    // as on the real map.
                    if (!uiSettings.scrollGesturesEnabled || (!dragging && Math.hypot(dx, dy) < touchSlop)) break;
                    if (!dragging && moveStartedListener != null) {
                        moveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_GESTURE);
                    }
                    dragging = true;
                    camera = CameraPosition.fromLatLngZoom(fromScreen(getWidth() / 2f - dx, getHeight() / 2f - dy), camera.zoom);
                    lastX = event.getX();
                    lastY = event.getY();
                    invalidate();
                    if (moveListener != null) moveListener.onCameraMove();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging && idleListener != null) idleListener.onCameraIdle();
                    else if (!dragging && event.getActionMasked() == MotionEvent.ACTION_UP) tap(event.getX(), event.getY());
                    dragging = false;
                    break;
            }
            return true;
        }
    }
}

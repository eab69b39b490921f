package app.maps;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.maps.model.LatLng;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Downloads a Directions API reply from the URL given to execute and hands the first route's points
 * to the callback on the main thread; a failed download or an empty route calls nothing.
 */
public class DirectionsDownloadTask extends AsyncTask<String, Void, List<LatLng>> {

    public interface Callback {
        void onRoute(List<LatLng> points);
    }

    /**
     * The context given to the constructor is not kept; only the callback is.
     */
    private Callback callback;

    public DirectionsDownloadTask(Context context, Callback callback) {
        this.callback = callback;
    }

    @Override
    protected List<LatLng> doInBackground(String... urls) {
        List<LatLng> points = new ArrayList<>();
        // The "\A" delimiter makes next() return the whole body as one token. An empty body
        // becomes "{}", which has no routes.
        try (InputStream in = new URL(urls[0]).openStream(); Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            JSONArray routes = new JSONObject(scanner.hasNext() ? scanner.next() : "{}").optJSONArray("routes");
            if (routes != null && routes.length() > 0) {
                // Only the first route's overview polyline is decoded. A missing key throws and is
                // caught below.
                decodePolyline(routes.getJSONObject(0).getJSONObject("overview_polyline").getString("points"), points);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return points;
    }

    @Override
    protected void onPostExecute(List<LatLng> points) {
        if (!points.isEmpty()) {
            callback.onRoute(points);
        }
    }

    /**
     * Google's encoded polyline: each point is the change in latitude and longitude, in 1e-5
     * degrees, written as zig-zag 5-bit chunks offset by 63.
     */
    private static void decodePolyline(String encoded, List<LatLng> points) {
        int index = 0, lat = 0, lng = 0;
        while (index < encoded.length()) {
            int[] delta = new int[2];
            for (int k = 0; k < 2; k++) {
                int b, shift = 0, result = 0;
                do {
                    // Each character minus 63 gives 5 payload bits, low chunk first. A value of
                    // 0x20 or more means another chunk follows.
                    b = encoded.charAt(index++) - 63;
                    result |= (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20);
                // The low bit carries the sign: result 4 gives 2, and result 3 gives ~1, which is
                // -2.
                delta[k] = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            }
            lat += delta[0];
            lng += delta[1];
            // The running sums are in 1e-5 degrees, so 3850000 becomes 38.5.
            points.add(new LatLng(lat / 1e5, lng / 1e5));
        }
    }
}

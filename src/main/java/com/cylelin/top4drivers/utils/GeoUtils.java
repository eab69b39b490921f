package com.cylelin.top4drivers.utils;

import com.google.android.gms.maps.model.LatLng;

public class GeoUtils {
    //Calculator Central angle between two points on a great circle in rad

    /**
     * @param latStart start latitude
     * @param lonStart start longitude
     * @param latEnd   end latitude
     * @param lonEnd   end longitude
     * @return the central angle in rad between the start and end points
     */
    private double computeCentralAngle(double latStart, double lonStart, double latEnd,
                                       double lonEnd) {
        // Haversine formula on a unit sphere. All inputs must already be in radians.
        return 2.0 * Math.asin(Math.sqrt(Math.pow(Math.sin((latStart - latEnd) / 2.0), 2.0)
                + Math.cos(latStart) * Math.cos(latEnd) * Math.pow(
                Math.sin((lonStart - lonEnd) / 2.0), 2.0)));
    }

    /**
     * Interpolate a point along a Great Circle.
     *
     * @param f     a value in the range [0.0; 1.0]
     * @param start start latlng
     * @param end   end latlng
     * @return the resulting latlng
     **/
    public LatLng interpolateGreatCircle(float f, LatLng start, LatLng end) {
        double startLat = Math.toRadians(start.latitude);
        double startLon = Math.toRadians(start.longitude);
        double endLat = Math.toRadians(end.latitude);
        double endLon = Math.toRadians(end.longitude);
        double cosStartLat = Math.cos(startLat);
        double cosEndLat = Math.cos(endLat);

        double fi = computeCentralAngle(startLat, startLon, endLat, endLon);
        double sinFi = Math.sin(fi);
        // For points that are (nearly) equal or antipodal, sin of the angle is near zero and the
        // division below would blow up. In the antipodal case the start point is returned, even
        // though the route there is not unique.
        if (sinFi < 0.000001D) {
            // No need for interpolation
            return start;
        }

        // Spherical linear interpolation weights: f = 0 gives a = 1 and b = 0, which is the start
        // point; f = 1 gives the end point.
        double a = Math.sin((1.0f - f) * fi) / sinFi;
        double b = Math.sin(f * fi) / sinFi;
        double q = a * cosStartLat;
        double m = b * cosEndLat;
        double x = q * Math.cos(startLon) + m * Math.cos(endLon);
        double y = q * Math.sin(startLon) + m * Math.sin(endLon);
        double z = a * Math.sin(startLat) + b * Math.sin(endLat);
        double interLat = Math.atan2(z, Math.sqrt(x * x + y * y));
        // atan2 keeps the longitude within -180..180 degrees after conversion, including across
        // the antimeridian.
        double interLon = Math.atan2(y, x);
        LatLng result = new LatLng(Math.toDegrees(interLat), Math.toDegrees(interLon));
        return result;
    }
}

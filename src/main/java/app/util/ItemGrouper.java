/*
 * Groups vehicle types by their vehicle category string and returns one (category, members) pair
 * per distinct category. groupByKey buckets the items into a HashMap, then toPairList flattens
 * that map into a list of Pairs. Pair order follows HashMap iteration, not input order, while
 * items inside each bucket keep their input order.
 */
package app.util;

import app.remote.model.vehicle.VehicleType;

import com.cylelin.top4drivers.utils.StringUtils;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemGrouper {

    public static List<Pair<String, List<VehicleType>>> groupByKey(List<VehicleType> itemList) {

        // A null input gives null, while an empty list gives an empty list.
        if (itemList == null) {
            return null;
        }

        Map<String, List<VehicleType>> arrayMap = new HashMap<>();
        int count = itemList.size();
        for (int i = 0; i < count; i++) {
            VehicleType vehicleType = itemList.get(i);

            // Null entries and entries whose category is null or blank are dropped, so they appear
            // in no group.
            if (vehicleType == null || StringUtils.isNullOrBlank(vehicleType.getVehicleCategory())) {
                continue;
            }

            // Example: categories A, B, A in that order produce A holding the first and third
            // items and B holding the second.
            if (arrayMap.containsKey(vehicleType.getVehicleCategory())) {
                arrayMap.get(vehicleType.getVehicleCategory()).add(vehicleType);
            } else {
                List<VehicleType> categoryList = new ArrayList<>();
                categoryList.add(vehicleType);
                arrayMap.put(vehicleType.getVehicleCategory(), categoryList);
            }
        }

        return toPairList(arrayMap);
    }

    private static List<Pair<String, List<VehicleType>>> toPairList(Map<String, List<VehicleType>> arrayMap) {

        if (arrayMap == null) {
            return null;
        }

        List<Pair<String, List<VehicleType>>> pairList = new ArrayList<>();
        for (Map.Entry<String, List<VehicleType>> item : arrayMap.entrySet()) {
            String key = item.getKey();
            List<VehicleType> itemList = item.getValue();
            Pair<String, List<VehicleType>> pair = new Pair<>(key, itemList);
            pairList.add(pair);
        }
        return pairList;
    }
}

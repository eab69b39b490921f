package app.model;

import app.driver.vehicletypes.DriverCategory;
import java.util.List;

/**
 * Holds a titled list of categories together with a count.
 */
public class ItemBatch {
    private int count;
    private String title;
    private List<DriverCategory> items;

    /**
     * The position argument is not stored, and the list is kept by reference, not copied.
     */
    public ItemBatch(int count, int position, String title, List<DriverCategory> items) {
        this.count = count;
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }

    public List<DriverCategory> getItems() {
        return items;
    }
}

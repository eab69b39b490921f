package app.model;

import app.driver.vehicletypes.DriverCategory;
import java.util.List;

/**
 * Holds a titled list of categories together with an icon.
 */
public class ItemBatch {
    private int icon;
    private String title;
    private List<DriverCategory> items;

    /**
     * The categoryId argument is not stored, and the list is kept by reference, not copied.
     */
    public ItemBatch(int icon, int categoryId, String title, List<DriverCategory> items) {
        this.icon = icon;
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public List<DriverCategory> getItems() {
        return items;
    }
}

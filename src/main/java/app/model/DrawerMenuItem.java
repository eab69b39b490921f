package app.model;

/**
 * One side-menu entry: its key, icon drawable and label.
 */
public class DrawerMenuItem {
    /**
     * The fields are package-private, so classes in app.model can read or change them directly.
     */
    String key;
    int icon;
    String name;

    public DrawerMenuItem(String key, int icon, String name) {
        this.key = key;
        this.icon = icon;
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}

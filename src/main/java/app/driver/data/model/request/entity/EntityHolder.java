/*
 * Nests one Entity under the JSON key Entity and has no accessors.
 */
package app.driver.data.model.request.entity;

import com.google.gson.annotations.SerializedName;

public class EntityHolder {
    @SerializedName("Entity")
    private Entity entity;
}

/*
 * A body holding one integer under Cust_ReqId for Gson to write. It has a setter and no getter,
 * and sends 0 when the value was never set.
 */
package app.driver.data.model.request.edit;

import com.google.gson.annotations.SerializedName;

public class EditRequestParser {
    @SerializedName("Cust_ReqId")
    private int custReqId;

    public void setCustReqId(int custReqId) {
        this.custReqId = custReqId;
    }

    @Override
    public String toString() {
        return "EditResquestParser{" +
                "cust_ReqId = '" + custReqId + '\'' +
                '}';
    }
}

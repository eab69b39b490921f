/*
 * Sends one integer, custReqId, under the Cust_ReqId key. An unset value goes out as 0 because an
 * int field cannot be null.
 */
package app.driver.data.model.request.delete;

import com.google.gson.annotations.SerializedName;

public class DeleteRequest {
    @SerializedName("Cust_ReqId")
    private int custReqId;

    public void setCustReqId(int custReqId) {
        this.custReqId = custReqId;
    }

    @Override
    public String toString() {
        return "DeleteRequest{" +
                "cust_ReqId = '" + custReqId + '\'' +
                '}';
    }
}

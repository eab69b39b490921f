/*
 * Has the same one-field shape as the delete request: Gson writes custReqId under Cust_ReqId, as 0
 * when the setter was never called.
 */
package app.driver.data.model.request.driverjob;

import com.google.gson.annotations.SerializedName;

public class FetchDriverJobRequest {
    @SerializedName("Cust_ReqId")
    private int custReqId;

    public void setCustReqId(int custReqId) {
        this.custReqId = custReqId;
    }

    @Override
    public String toString() {
        return "FetchDriverJobRequest{" +
                "cust_ReqId = '" + custReqId + '\'' +
                '}';
    }
}

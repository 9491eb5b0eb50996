/*
 * Holds the reply message and a PolicyModel list assigned in one call.
 */
package com.xr.job.result;

import com.xr.job.model.PolicyModel;

import java.util.ArrayList;

public class GetPolicyListResult {

    private String mReturnMsg;
    private ArrayList<PolicyModel> mPolicyList;

    /**
     * The list starts null; setPolicyList must run before getPolicyList returns anything.
     */
    public GetPolicyListResult() {
    }

    public ArrayList<PolicyModel> getPolicyList() {
        return mPolicyList;
    }

    public String getReturnMsg() {
        return mReturnMsg;
    }

    public boolean isSuccess(){
        // Requires setReturnMsg first, and a true result does not mean the list was set.
        return mReturnMsg.contentEquals("POLICY_GET_SUCCESS");
    }

    public void setPolicyList(ArrayList<PolicyModel> policyList) {
        // Keeps the caller's reference, so later edits to that list show here.
        mPolicyList = policyList;
    }

    public void setReturnMsg(String returnMsg) {
        mReturnMsg = returnMsg;
    }
}

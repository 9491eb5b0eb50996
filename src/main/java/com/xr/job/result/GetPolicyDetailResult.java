/*
 * Holds one PolicyModel from a policy detail request with the reply message.
 */
package com.xr.job.result;

import com.xr.job.model.PolicyModel;

public class GetPolicyDetailResult {
    private String mReturnMsg;
    private PolicyModel mPolicyModel;

    /**
     * The model stays null until setPolicyModel is called.
     */
    public GetPolicyDetailResult() {
    }

    public PolicyModel getPolicyModel() {
        return mPolicyModel;
    }

    public String getReturnMsg() {
        return mReturnMsg;
    }

    public boolean isSuccess(){
        // Needs setReturnMsg first; success is an exact, case-sensitive comparison.
        return mReturnMsg.contentEquals("POLICY_GET_SUCCESS");
    }

    public void setPolicyModel(PolicyModel policyModel) {
        mPolicyModel = policyModel;
    }

    public void setReturnMsg(String returnMsg) {
        mReturnMsg = returnMsg;
    }
}

/*
 * Holds the reply message and a recommended JobModel list assigned as a whole.
 */
package com.xr.job.result;

import com.xr.job.model.JobModel;

import java.util.ArrayList;

public class GetRecommendJobListResult {
    private String mReturnMsg;
    private ArrayList<JobModel> mJobModelList;

    /**
     * The list stays null until setJobModelList is called.
     */
    public GetRecommendJobListResult() {
    }

    public ArrayList<JobModel> getJobModelList() {
        return mJobModelList;
    }

    public String getReturnMsg() {
        return mReturnMsg;
    }

    public boolean isSuccess(){
        // Needs setReturnMsg first; true does not guarantee the list is non-null.
        return mReturnMsg.contentEquals("JOB_GET_SUCCESS");
    }

    public void setJobModelList(ArrayList<JobModel> jobModelList) {
        // Stores the caller's list reference itself, not a copy.
        mJobModelList = jobModelList;
    }

    public void setReturnMsg(String returnMsg) {
        mReturnMsg = returnMsg;
    }
}

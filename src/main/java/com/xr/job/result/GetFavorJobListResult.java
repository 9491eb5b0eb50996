/*
 * Holds the reply message and a favourite-job list of JobModel entries set as one whole list.
 */
package com.xr.job.result;

import com.xr.job.model.JobModel;

import java.util.ArrayList;

public class GetFavorJobListResult {
    private String mReturnMsg;
    private ArrayList<JobModel> mJobModelList;

    /**
     * The list stays null until setJobModelList is called.
     */
    public GetFavorJobListResult() {
    }

    public ArrayList<JobModel> getJobModelList() {
        return mJobModelList;
    }

    public String getReturnMsg() {
        return mReturnMsg;
    }

    public boolean isSuccess(){
        // Requires setReturnMsg first; true does not guarantee the list was set.
        return mReturnMsg.contentEquals("FAVOR_JOB_GET_SUCCESS");
    }

    public void setJobModelList(ArrayList<JobModel> jobModelList) {
        // Keeps the caller's list reference, not a copy.
        mJobModelList = jobModelList;
    }

    public void setReturnMsg(String returnMsg) {
        mReturnMsg = returnMsg;
    }
}

/*
 * Holds the reply message and a JobModel search list that starts empty and may be replaced whole.
 */
package com.xr.job.result;

import com.xr.job.model.JobModel;

import java.util.ArrayList;

public class SearchJobListResult {

    private String mReturnMsg;
    private ArrayList<JobModel> mJobModelList;

    public SearchJobListResult() {
        // Starts non-null, but setJobModelList can swap in any list, including null.
        mJobModelList = new ArrayList<>();
    }

    public ArrayList<JobModel> getJobModelList() {
        return mJobModelList;
    }

    public String getReturnMsg() {
        return mReturnMsg;
    }

    public void setJobModelList(ArrayList<JobModel> jobModelList) {
        // Keeps the caller's reference, so edits to that list show through getJobModelList.
        mJobModelList = jobModelList;
    }

    public void setReturnMsg(String returnMsg) {
        mReturnMsg = returnMsg;
    }
}

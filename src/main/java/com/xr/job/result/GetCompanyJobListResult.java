/*
 * Accumulates JobModel entries one at a time via addToList next to the reply message, with no
 * success check.
 */
package com.xr.job.result;

import com.xr.job.model.JobModel;

import java.util.ArrayList;

public class GetCompanyJobListResult {

    private String mReturnMsg;
    private ArrayList<JobModel> mList;

    public GetCompanyJobListResult() {
        // Allocated here so the list is never null and getList shares this same instance with
        // callers.
        mList = new ArrayList<>();
    }

    public void addToList(JobModel jobModel) {
        mList.add(jobModel);
    }

    public ArrayList<JobModel> getList() {
        return mList;
    }

    public String getReturnMsg() {
        return mReturnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        mReturnMsg = returnMsg;
    }
}

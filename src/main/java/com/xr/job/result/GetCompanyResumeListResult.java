/*
 * Gathers ResumeModel entries one at a time through addToList along with the reply message,
 * without a success test.
 */
package com.xr.job.result;

import com.xr.job.model.ResumeModel;

import java.util.ArrayList;

public class GetCompanyResumeListResult {

    private String mReturnMsg;
    private ArrayList<ResumeModel> mList;

    public GetCompanyResumeListResult() {
        // Created up front so addToList never meets a null list; getList returns this instance,
        // not a copy.
        mList = new ArrayList<>();
    }

    public void addToList(ResumeModel resumeModel) {
        mList.add(resumeModel);
    }

    public ArrayList<ResumeModel> getList() {
        return mList;
    }

    public String getReturnMsg() {
        return mReturnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        mReturnMsg = returnMsg;
    }
}

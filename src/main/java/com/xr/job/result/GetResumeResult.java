/*
 * Holds one ResumeModel fetched by a resume request together with the reply message.
 */
package com.xr.job.result;

import com.xr.job.model.ResumeModel;

public class GetResumeResult {
    private String mReturnMsg;
    private ResumeModel mResumeModel;

    /**
     * The model stays null until setResumeModel is called.
     */
    public GetResumeResult() {
    }

    public ResumeModel getResumeModel() {
        return mResumeModel;
    }

    public String getReturnMsg() {
        return mReturnMsg;
    }

    public boolean isSuccess() {
        // Needs setReturnMsg first; a true result does not prove the model was set.
        return mReturnMsg.contentEquals("RESUME_GET_SUCCESS");
    }

    public void setResumeModel(ResumeModel resumeModel) {
        mResumeModel = resumeModel;
    }

    public void setReturnMsg(String returnMsg) {
        mReturnMsg = returnMsg;
    }
}

/*
 * Holds one TrainModel from a training detail request with the reply message.
 */
package com.xr.job.result;

import com.xr.job.model.TrainModel;

public class GetTrainDetailResult {

    private String mReturnMsg;
    private TrainModel mTrainModel;

    /**
     * The model stays null until setTrainModel is called.
     */
    public GetTrainDetailResult() {
    }

    public String getReturnMsg() {
        return mReturnMsg;
    }

    public TrainModel getTrainModel() {
        return mTrainModel;
    }

    public boolean isSuccess(){
        // Call setReturnMsg first, or calling contentEquals on the null field throws
        // NullPointerException; the model may still be null.
        return mReturnMsg.contentEquals("TRAIN_GET_SUCCESS");
    }

    public void setReturnMsg(String returnMsg) {
        mReturnMsg = returnMsg;
    }

    public void setTrainModel(TrainModel trainModel) {
        mTrainModel = trainModel;
    }
}

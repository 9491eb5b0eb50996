/*
 * Holds the reply message and a TrainModel list assigned in one call.
 */
package com.xr.job.result;

import com.xr.job.model.TrainModel;

import java.util.ArrayList;

public class GetTrainListResult {

    private String mReturnMsg;
    private ArrayList<TrainModel> mTrainList;

    /**
     * The list starts null until setTrainList runs.
     */
    public GetTrainListResult() {
    }

    public String getReturnMsg() {
        return mReturnMsg;
    }

    public ArrayList<TrainModel> getTrainList() {
        return mTrainList;
    }

    public boolean isSuccess(){
        // Requires setReturnMsg first; true does not mean the list was set.
        return mReturnMsg.contentEquals("TRAIN_GET_SUCCESS");
    }

    public void setReturnMsg(String returnMsg) {
        mReturnMsg = returnMsg;
    }

    public void setTrainList(ArrayList<TrainModel> trainList) {
        // Stores the given reference itself, not a copy.
        mTrainList = trainList;
    }
}

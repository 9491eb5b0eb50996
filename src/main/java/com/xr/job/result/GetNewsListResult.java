/*
 * Holds the reply message and a NewsModel list assigned as a whole.
 */
package com.xr.job.result;

import com.xr.job.model.NewsModel;

import java.util.ArrayList;

public class GetNewsListResult {

    private String mReturnMsg;
    private ArrayList<NewsModel> mNewsList;

    /**
     * The list starts null until setNewsList is called.
     */
    public GetNewsListResult() {
    }

    public ArrayList<NewsModel> getNewsList() {
        return mNewsList;
    }

    public String getReturnMsg() {
        return mReturnMsg;
    }

    public boolean isSuccess(){
        // Needs setReturnMsg first; a true result does not guarantee the list was set.
        return mReturnMsg.contentEquals("NEWS_GET_SUCCESS");
    }

    public void setNewsList(ArrayList<NewsModel> newsList) {
        // Stores the given list reference, not a copy.
        mNewsList = newsList;
    }

    public void setReturnMsg(String returnMsg) {
        mReturnMsg = returnMsg;
    }
}

/*
 * Lazily creates one shared DBManager; the volatile field plus the double check lets callers skip
 * the lock once it exists.
 */
package com.xr.job.persistence;

public class DBManager {

    private volatile static DBManager mInstance = null;

    public static DBManager getInstance() {
        if (mInstance == null) {
            synchronized (DBManager.class) {
                // Checked again under the lock because another thread may have created the
                // instance while this one waited.
                if(mInstance == null){
                    mInstance = new DBManager();
                }
            } }
        return mInstance;
    }
}

/*
 * Plain stand-in for the Alibaba media SDK's NetUtils (an outside upload service, not rebuilt). It
 * reads the connection state from Android's ConnectivityManager and tells registered listeners
 * when the connectivity broadcast arrives. Before getInstance() has given it a context it reports
 * no connection.
 */
package com.alibaba.sdk.android.media.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

public final class NetUtils {

    /** 网络状态变化的监听 */
    public interface NetChangeListener {
        void onNetChange(boolean connected);
    }

    private static NetUtils instance;

    private final Context context;
    private final List<NetChangeListener> listeners = new ArrayList<NetChangeListener>();

    private NetUtils(Context context) {
        this.context = context;
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                boolean connected = isConnection();
                for (NetChangeListener listener : new ArrayList<NetChangeListener>(listeners)) {
                    listener.onNetChange(connected);
                }
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static synchronized NetUtils getInstance(Context context) {
        if (instance == null) {
            instance = new NetUtils(context.getApplicationContext());
        }
        return instance;
    }

    public void register(NetChangeListener listener) {
        listeners.add(listener);
    }

    public static boolean isConnection() {
        if (instance == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) instance.context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}

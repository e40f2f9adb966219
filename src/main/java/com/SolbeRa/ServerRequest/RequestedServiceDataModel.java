/*
 * Runs a request to one URL through ServerRequest after checking connectivity, passing itself to
 * the ServerRequest it creates. When the device is offline and isShowNetworkTost is set, it only
 * shows a toast. When offline without it, it calls onNoNetwork on the delegate if one is set. The
 * two public methods differ only in which ServerRequest execute method they call.
 */
package com.SolbeRa.ServerRequest;

import android.content.Context;
import android.widget.Toast;

import com.SolbeRa.Utills.Util;

public class RequestedServiceDataModel extends DataModel {

    private String url;
    private ServerRequest dostoomServerRequest;

    public RequestedServiceDataModel(String url, Context context, ResponseDelegate responseDelegate) {
        super(context, responseDelegate);
        this.url = url;
    }

    /**
     * Each call creates a new ServerRequest and replaces the previous one in the field.
     */
    public void execute() {
        if (Util.isOnline(context)) {

            dostoomServerRequest = new ServerRequest(url, context, this);

            try {
                dostoomServerRequest.executeRequest();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (this.isShowNetworkTost()) {
            Toast.makeText(this.context, "Please check your internet connection.", Toast.LENGTH_LONG).show();
        } else {
            // With a null delegate and the toast turned off, going offline gives no feedback at
            // all.
            if (this.responseDelegate != null) {
                this.responseDelegate.onNoNetwork("Please check your internet connection.", getBaseRequestData());
            }

        }
    }


    /**
     * Same connectivity handling as execute, but calls executeRequestWithoutProgressbar.
     */
    public void executeWithoutProgressbar() {
        if (Util.isOnline(context)) {

            dostoomServerRequest = new ServerRequest(url, context, this);

            try {
                dostoomServerRequest.executeRequestWithoutProgressbar();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (this.isShowNetworkTost()) {
            Toast.makeText(this.context, "Please check your internet connection.", Toast.LENGTH_LONG).show();
        } else {

            if (this.responseDelegate != null) {
                this.responseDelegate.onNoNetwork("Please check your internet connection.", getBaseRequestData());
            }

        }
    }


}

package com.SolbeRa;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Shared screen helpers: the "server did not answer" dialog and the member's video KYC check.
 */
public class Demo {

    /**
     * "true" once the last KYC check found the member's KYC done; anything else otherwise.
     */
    public String status = "";

    public void showDialog(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("No response")
                .setMessage("The server did not answer. Please try again later.")
                .setPositiveButton("OK", null)
                .show();
    }

    /**
     * POSTs the JSON body to url and waits for the answer, {"d":"true"} when the member's KYC is
     * done. Sets status from it and returns the answer (null when the server could not be reached).
     */
    public String executeVideoKYCStatusCheck(Activity activity, final String url, final String body) {
        final String[] answer = new String[1];
        Thread request = new Thread() {
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(30000);
                    connection.setDoOutput(true);
                    OutputStream out = connection.getOutputStream();
                    out.write(body.getBytes("UTF-8"));
                    out.close();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                    StringBuilder response = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        response.append(line);
                    }
                    reader.close();
                    answer[0] = response.toString();
                } catch (Exception e) {
                    Log.e("Demo", "KYC status check failed", e);
                }
            }
        };
        request.start();
        try {
            request.join();
            status = answer[0] == null ? "" : new JSONObject(answer[0]).optString("d");
        } catch (Exception e) {
            status = "";
        }
        return answer[0];
    }
}

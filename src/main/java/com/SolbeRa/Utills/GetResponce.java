package com.SolbeRa.Utills;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Posts key/value pairs as form fields. The value under the key "url" is the address and is not
 * sent as a field. execute().get() gives the server's text, or null when it could not be reached.
 */
public class GetResponce extends AsyncTask<Void, Void, String> {

    /** What a screen does with the server's answer, on the main thread. */
    public interface Answer {
        void on(JSONObject answer) throws JSONException;

        /** Called on the worker thread once the server has answered or could not be reached. */
        default void answered() {
        }
    }

    private Context context;
    private ArrayList<String> keys;
    private ArrayList<String> values;

    public GetResponce(Context context, ArrayList<String> keys, ArrayList<String> values) {
        this.context = context;
        this.keys = keys;
        this.values = values;
    }

    @Override
    protected String doInBackground(Void... voids) {
        String url = null;
        StringBuilder body = new StringBuilder();
        try {
            for (int i = 0; i < keys.size(); i++) {
                String value = values.get(i) == null ? "" : values.get(i);
                if (keys.get(i).equals("url")) {
                    url = value;
                    continue;
                }
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(keys.get(i), "UTF-8")).append('=')
                        .append(URLEncoder.encode(value, "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setDoOutput(true);
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream(), "UTF-8"));
            StringBuilder response = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                response.append(line);
            }
            reader.close();
            return response.toString();
        } catch (Exception e) {
            Log.e("GetResponce", "request to " + url + " failed", e);
            return null;
        }
    }

    /**
     * Posts the fields on a worker thread, as get() must not be waited on from the main thread, and
     * hands the JSON answer to done on the main thread.
     */
    public static void post(final Activity activity, final ArrayList<String> keys, final ArrayList<String> values, final Answer done) {
        new Thread() {
            public void run() {
                try {
                    String data = new GetResponce(activity, keys, values).execute().get();
                    done.answered();
                    final JSONObject answer = new JSONObject(data);
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            try {
                                done.on(answer);
                            } catch (JSONException e) {
                                Log.e(activity.getClass().getSimpleName(), "answer", e);
                            }
                        }
                    });
                } catch (Exception e) {
                    Log.e(activity.getClass().getSimpleName(), "answer", e);
                }
            }
        }.start();
    }
}

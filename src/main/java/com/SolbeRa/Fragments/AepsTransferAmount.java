/*
 * Loads the member's AEPS withdraw requests when the view is created and posts a new request with
 * the typed amount on submit, both through one send helper. send runs GetResponce on a worker
 * thread and builds WithdrawRequestBean rows from the answer's withdrawrequest array. It then
 * shows any Message and refills the list on the UI thread.
 */
package com.SolbeRa.Fragments;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.SolbeRa.Adapter.WithdrawRequestAdapter;
import com.SolbeRa.Beans.WithdrawRequestBean;
import com.SolbeRa.R;
import com.SolbeRa.Utills.ApiConstants;
import com.SolbeRa.Utills.GetResponce;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Requests to move an amount from the AEPS wallet to the member's bank, and the member's requests.
 */
public class AepsTransferAmount extends Fragment {

    private EditText amount;
    private ListView listView;
    private String mcode, msr;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_aeps_transfer_amount, container, false);
        amount = view.findViewById(R.id.amount);
        listView = view.findViewById(R.id.listView);
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(getString(R.string.sharedlogin), Context.MODE_PRIVATE);
        mcode = sharedPreferences.getString("MyCode", "");
        msr = sharedPreferences.getString("Msrno", "");
        view.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send("aepswithdrawrequest", amount.getText().toString());
            }
        });
        // The list call sends an empty Amount, since the key list is the same for both operations.
        send("aepswithdrawlist", "");
        return view;
    }

    /** Posts the operation; the answer's Message is shown and its list of requests fills the list. */
    private void send(String operation, String value) {
        // key and data are parallel: the value at each index goes with the key at the same index,
        // so adding a field means adding to both at the same position.
        final ArrayList<String> key = new ArrayList<>(Arrays.asList("url", "OperationName", "mcode", "deviceid", "msrno", "Amount"));
        final ArrayList<String> data = new ArrayList<>(Arrays.asList(ApiConstants.BaseUrlAEPS, operation, mcode, ApiConstants.deviceid, msr, value));
        final Activity context = getActivity();
        new Thread() {
            @Override
            public void run() {
                try {
                    // execute().get() waits for GetResponce's answer, which is why this runs on
                    // its own thread and not on the UI thread.
                    final JSONObject object = new JSONObject(new GetResponce(context, key, data).execute().get());
                    JSONArray rows = object.optJSONArray("withdrawrequest");
                    final List<WithdrawRequestBean> beans = new ArrayList<>();
                    // A missing withdrawrequest array leaves rows null, and the loop then builds
                    // an empty list.
                    for (int i = 0; rows != null && i < rows.length(); i++) {
                        JSONObject row = rows.getJSONObject(i);
                        WithdrawRequestBean bean = new WithdrawRequestBean();
                        // getString throws on a missing key, so one bad row sends the whole answer
                        // to the catch below, with no toast and no list change.
                        bean.setTxnid(row.getString("TxnID"));
                        bean.setAmount(row.getString("Amount"));
                        bean.setBank(row.getString("Bank"));
                        bean.setAc(row.getString("AccountNo"));
                        bean.setAdate(row.getString("Date"));
                        bean.setStattus(row.getString("Status"));
                        beans.add(bean);
                    }
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (object.has("Message")) {
                                Toast.makeText(context, object.optString("Message"), Toast.LENGTH_SHORT).show();
                            }
                            // The list is only replaced when the answer carries the array, so an
                            // answer with just a Message keeps the rows already shown.
                            if (object.has("withdrawrequest")) {
                                listView.setAdapter(new WithdrawRequestAdapter(context, beans));
                            }
                        }
                    });
                } catch (Exception e) {
                    Log.e("AepsTransferAmount", operation, e);
                }
            }
        }.start();
    }
}

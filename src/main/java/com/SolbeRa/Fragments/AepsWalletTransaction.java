/*
 * Reads the AEPS wallet history from the server on a worker thread, turns each row of its
 * aepswallethistory array into a WalletTransactionBean, and sets a fresh adapter on the UI thread.
 * The read runs once when the view is made and again each time the page becomes visible.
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
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.SolbeRa.Adapter.WalletTransactionAdapter;
import com.SolbeRa.Beans.WalletTransactionBean;
import com.SolbeRa.R;
import com.SolbeRa.Utills.ApiConstants;
import com.SolbeRa.Utills.GetResponce;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The AEPS wallet's ledger: credits and debits, newest first, with the balance after each.
 */
public class AepsWalletTransaction extends Fragment {

    private ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root is itself the ListView, so the inflated view is cast and returned as
        // the page.
        listView = (ListView) inflater.inflate(R.layout.fragment_aeps_wallet_transaction, container, false);
        getList();
        return listView;
    }

    /**
     * The pager makes this page while its neighbour shows, so the ledger is read again each time
     * the page comes into view.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView, while listView is still null; that case is
        // skipped because onCreateView loads the list itself.
        if (isVisibleToUser && listView != null) {
            getList();
        }
    }

    private void getList() {
        // Code and serial are read anew on each load, so an empty string goes out if the login
        // preferences were cleared.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(getString(R.string.sharedlogin), Context.MODE_PRIVATE);
        final ArrayList<String> key = new ArrayList<>(Arrays.asList("url", "OperationName", "mcode", "deviceid", "msrno"));
        final ArrayList<String> data = new ArrayList<>(Arrays.asList(ApiConstants.BaseUrlAEPS, "aepswallethistory",
                sharedPreferences.getString("MyCode", ""), ApiConstants.deviceid, sharedPreferences.getString("Msrno", "")));
        final Activity context = getActivity();
        new Thread() {
            @Override
            public void run() {
                try {
                    // getJSONArray throws when the key is absent, and a missing field in any row
                    // throws too; either way the error is only logged and the list shown before
                    // stays.
                    JSONArray rows = new JSONObject(new GetResponce(context, key, data).execute().get()).getJSONArray("aepswallethistory");
                    final List<WalletTransactionBean> beans = new ArrayList<>();
                    for (int i = 0; i < rows.length(); i++) {
                        JSONObject row = rows.getJSONObject(i);
                        WalletTransactionBean bean = new WalletTransactionBean();
                        bean.setDate(row.getString("Date"));
                        bean.setAmount(row.getString("Amount"));
                        bean.setFactor(row.getString("Factor"));
                        bean.setBalance(row.getString("Balance"));
                        bean.setNarration(row.getString("Narration"));
                        beans.add(bean);
                    }
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A new adapter replaces the old one, so each load shows only the
                            // latest answer, in the order the server sent it.
                            listView.setAdapter(new WalletTransactionAdapter(context, beans));
                        }
                    });
                } catch (Exception e) {
                    Log.e("AepsWalletTransaction", "ledger", e);
                }
            }
        }.start();
    }
}

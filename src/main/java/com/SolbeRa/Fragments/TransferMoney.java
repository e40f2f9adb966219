/*
 * Lets the member type a mobile number or pick one from contacts, enter an amount and send a
 * TransferMoney request. ButterKnife binds the views, onViewClicked routes the contacts and send
 * buttons, and the contact result fills the mobile field. transfer posts to the server on a worker
 * thread, then shows the answer's Message on the UI thread.
 */
package com.SolbeRa.Fragments;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SolbeRa.R;
import com.SolbeRa.Utills.ApiConstants;
import com.SolbeRa.Utills.GetResponce;
import com.SolbeRa.Utills.GoogleProgressDialog;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Sends money from the member's wallet to the member with the typed (or picked) mobile number.
 */
public class TransferMoney extends Fragment {

    private static final int PICK_CONTACT = 1;

    @BindView(R.id.mobile)
    EditText mobile;
    @BindView(R.id.contacts)
    ImageView contacts;
    @BindView(R.id.ll_ddnumber)
    LinearLayout llDdnumber;
    @BindView(R.id.amount)
    EditText amount;
    @BindView(R.id.send)
    Button send;

    private GoogleProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transfer_money, container, false);
        // Binding must run before any bound field is used; until then mobile, amount and the other
        // bound views are null.
        ButterKnife.bind(this, view);
        progressDialog = new GoogleProgressDialog(getActivity());
        return view;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.contacts:
                // Picks from phone-number rows, so the returned URI points at one number, which
                // onActivityResult reads back.
                startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), PICK_CONTACT);
                break;
            case R.id.send:
                // Only emptiness is checked; the typed text is sent as it stands.
                if (mobile.getText().toString().isEmpty() || amount.getText().toString().isEmpty()) {
                    Toast.makeText(getActivity(), "Please enter mobile number and amount", Toast.LENGTH_SHORT).show();
                } else {
                    transfer();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled pick carries no data, and other request codes are
        // not contact picks.
        if (requestCode == PICK_CONTACT && resultCode == Activity.RESULT_OK) {
            Cursor cursor = getActivity().getContentResolver().query(data.getData(),
                    new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
            if (cursor.moveToFirst()) {
                // The field holds the 10-digit number, so spaces, dashes and the country code go.
                String number = cursor.getString(0).replaceAll("[^0-9]", "");
                // For example, +91 98765-43210 becomes 919876543210, and taking the last 10 digits
                // leaves 9876543210; a number of 10 digits or fewer is kept whole.
                mobile.setText(number.substring(Math.max(0, number.length() - 10)));
            }
            cursor.close();
        }
    }

    private void transfer() {
        progressDialog.show();
        // keys and values are parallel lists matched by index, with the base URL first under url.
        final ArrayList<String> keys = new ArrayList<>(Arrays.asList("url", "OperationName", "mcode", "deviceid", "mobile", "amount"));
        final ArrayList<String> values = new ArrayList<>(Arrays.asList(ApiConstants.BaseUrl, "TransferMoney",
                getActivity().getSharedPreferences(getString(R.string.sharedlogin), Activity.MODE_PRIVATE).getString("MyCode", ""),
                ApiConstants.deviceid, mobile.getText().toString(), amount.getText().toString()));
        final Activity activity = getActivity();
        new Thread() {
            public void run() {
                try {
                    // get() waits for GetResponce's answer, so this call must stay off the UI
                    // thread.
                    String response = new GetResponce(activity, keys, values).execute().get();
                    progressDialog.dismiss();
                    final JSONObject object = new JSONObject(response);
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            // The fields are cleared only when Status is 1, but the Message is
                            // shown in every case, so the server decides the text for both success
                            // and failure.
                            if (object.optString("Status").equals("1")) {
                                mobile.setText("");
                                amount.setText("");
                            }
                            Toast.makeText(activity, object.optString("Message"), Toast.LENGTH_LONG).show();
                        }
                    });
                } catch (Exception e) {
                    // Any failure, including an answer that is not JSON, is only logged; no toast
                    // is shown.
                    Log.e("TransferMoney", "transfer", e);
                }
            }
        }.start();
    }
}

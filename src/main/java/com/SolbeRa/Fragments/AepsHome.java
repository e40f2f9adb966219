/*
 * Drives an AEPS counter screen in two rounds of server calls. The search button looks the
 * customer up by mobile. The balance and withdraw buttons first ask the server for RD capture
 * options, hand them to the fingerprint RD app, and only on its result send the balance or
 * withdrawal request. Every server answer arrives in onSuccess, which tells the calls apart by the
 * bean type it gets. The withdraw flag, together with the code, serial and IP read at creation,
 * carries state across these steps.
 */
package com.SolbeRa.Fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.SolbeRa.Beans.AepsBalanceInfoBean;
import com.SolbeRa.Beans.GetRdDataHashBean;
import com.SolbeRa.Beans.SearchCustomerBean;
import com.SolbeRa.Interface.APIInterface;
import com.SolbeRa.Interface.ApiResponseListner;
import com.SolbeRa.R;
import com.SolbeRa.Utills.ApiClient;
import com.SolbeRa.Utills.ApiConstants;
import com.SolbeRa.Utills.GoogleProgressDialog;
import com.SolbeRa.Utills.SuperCastClass;

/**
 * AEPS counter: finds the customer by mobile, then for Balance or Withdraw gets the RD options,
 * has the fingerprint captured by the RD service and sends its PID data with the Aadhaar number
 * and the bank's IIN.
 */
public class AepsHome extends Fragment implements View.OnClickListener, ApiResponseListner {

    private static final int CAPTURE = 1;
    private EditText mobile, aadhaar, amount;
    private Spinner bank;
    private TextView customerName, result;
    private GoogleProgressDialog progressDialog;
    /**
     * Read from the login preferences and the device IP once in onCreateView and sent with every
     * call; an empty string is used when a preference is missing.
     */
    private String mcode, msr, devip;
    // Which button started the capture: the PID data comes back in onActivityResult.
    private boolean withdraw;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_aeps_home, container, false);
        mobile = view.findViewById(R.id.customer_mobile);
        aadhaar = view.findViewById(R.id.aadhaar);
        amount = view.findViewById(R.id.amount);
        bank = view.findViewById(R.id.bank);
        customerName = view.findViewById(R.id.customer_name);
        result = view.findViewById(R.id.result);
        view.findViewById(R.id.search_customer).setOnClickListener(this);
        view.findViewById(R.id.balance).setOnClickListener(this);
        view.findViewById(R.id.withdraw).setOnClickListener(this);
        progressDialog = new GoogleProgressDialog(getActivity());
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(getString(R.string.sharedlogin), Context.MODE_PRIVATE);
        mcode = sharedPreferences.getString("MyCode", "");
        msr = sharedPreferences.getString("Msrno", "");
        WifiManager wm = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // formatIpAddress turns the int Wi-Fi address into dotted text; when Wi-Fi has no address
        // the int is 0, giving 0.0.0.0.
        devip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
        return view;
    }

    @Override
    public void onClick(View view) {
        APIInterface api = ApiClient.getClient();
        String customerMobile = mobile.getText().toString();
        if (view.getId() == R.id.search_customer) {
            progressDialog.show();
            // Search returns early, so it needs no Aadhaar number and leaves the withdraw flag as
            // it was.
            ApiClient.enqueue(api.searchCustomer("searchcustomer", mcode, ApiConstants.deviceid, devip, msr, customerMobile), this);
            return;
        }
        if (aadhaar.getText().toString().isEmpty()) {
            aadhaar.setError("Enter Aadhaar number");
            return;
        }
        // Set before the RD options request so the capture result, which arrives later, knows
        // which call to send.
        withdraw = view.getId() == R.id.withdraw;
        progressDialog.show();
        ApiClient.enqueue(api.getRdDataHash("getrdhash", mcode, ApiConstants.deviceid, devip, msr, customerMobile, "FINGERPRINT"), this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as the user backing out of the RD app, ends the
        // flow here with no server call.
        if (resultCode != Activity.RESULT_OK) {
            result.setText("Fingerprint not captured");
            return;
        }
        APIInterface api = ApiClient.getClient();
        // The spinner's position indexes the IIN array, so both must list banks in the same order;
        // for example, position 2 picks the third IIN.
        String iin = getResources().getStringArray(R.array.aeps_bank_iins)[bank.getSelectedItemPosition()];
        String pidData = data.getStringExtra("PID_DATA");
        progressDialog.show();
        if (withdraw) {
            ApiClient.enqueue(api.getWithdrawal("cashwithdrawal", mcode, ApiConstants.deviceid, devip, msr, iin,
                    aadhaar.getText().toString(), mobile.getText().toString(), pidData, amount.getText().toString()), this);
        } else {
            ApiClient.enqueue(api.getBalanceInfo("balanceenquiry", mcode, ApiConstants.deviceid, devip, msr, iin,
                    aadhaar.getText().toString(), mobile.getText().toString(), pidData), this);
        }
    }

    @Override
    public void onSuccess(String json, SuperCastClass object) {
        progressDialog.dismiss();
        if (object instanceof SearchCustomerBean) {
            SearchCustomerBean customer = (SearchCustomerBean) object;
            customerName.setText(customer.getRespCode() == 200 ? "Customer: " + customer.getCustomerName() : customer.getRespMsg());
        } else if (object instanceof GetRdDataHashBean) {
            GetRdDataHashBean.GetrdBean getrd = ((GetRdDataHashBean) object).getGetrd();
            // No DATA means the server gave no capture options; its message is shown and no
            // capture starts.
            if (getrd.getDATA() == null) {
                result.setText(getrd.getRESP_MSG());
                return;
            }
            // The RD service app registered for this action captures the fingerprint using the
            // server's PID options and returns its PID data to onActivityResult.
            Intent capture = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
            capture.putExtra("PID_OPTIONS", getrd.getDATA().getPidOpt());
            startActivityForResult(capture, CAPTURE);
        } else {
            // Any other answer is cast to AepsBalanceInfoBean, so the balance and withdrawal calls
            // must both yield that type or this line throws ClassCastException.
            AepsBalanceInfoBean answer = (AepsBalanceInfoBean) object;
            result.setText(answer.getRespCode() == 200
                    ? answer.getRespMsg() + "\nBalance: " + answer.getBalance() + "\nRRN: " + answer.getRrn()
                    : answer.getRespMsg());
        }
    }

    @Override
    public void onFailure(String body) {
        // Dismissed first so the dialog shown before each call does not stay up after an error.
        progressDialog.dismiss();
        result.setText(body);
    }

    @Override
    public void onException(String body) {
        onFailure(body);
    }
}

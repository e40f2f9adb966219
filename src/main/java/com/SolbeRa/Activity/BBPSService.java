/*
 * Runs the whole bill payment flow on one screen by switching which views are visible. The
 * category grid loads first, a tapped category fills the biller list, and a tapped biller opens
 * the bill form and hides the list. Every server request goes through call, which adds the member
 * codes read in onCreate to the operation's own pairs and keeps the progress dialog up until the
 * answer arrives. The chosen biller is kept in the biller field, which fetchBill and payBill both
 * read through customerNumber. A successful payment reloads the recent payments list.
 */
package com.SolbeRa.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.SolbeRa.Adapter.BBPSTransactionHistoryAdapter;
import com.SolbeRa.Adapter.BbbillingAdapter;
import com.SolbeRa.Adapter.BbpsAdapter;
import com.SolbeRa.Beans.BBpsTransactionHistoryBean;
import com.SolbeRa.Beans.BbpsBen;
import com.SolbeRa.Beans.Bbgetbillinfobeans;
import com.SolbeRa.R;
import com.SolbeRa.Utills.ApiConstants;
import com.SolbeRa.Utills.GetResponce;
import com.SolbeRa.Utills.GetResponce.Answer;
import com.SolbeRa.Utills.GoogleProgressDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Bill payments: the categories (BbpsAdapter), a category's billers (BbbillingAdapter), the chosen
 * biller's bill form (fetch and pay) and the member's recent payments (BBPSTransactionHistoryAdapter).
 */
public class BBPSService extends AppCompatActivity {

    private RecyclerView categoryGrid, billerList;
    private View billForm, fetchButton;
    private TextView billLabel, billMessage;
    private EditText billNumber, billAmount;
    private ListView recentList;
    private GoogleProgressDialog progressDialog;
    private String mcode, msr;
    /**
     * Set by showBillForm; customerNumber, fetchBill and payBill read it, so they depend on a
     * biller having been chosen first.
     */
    private Bbgetbillinfobeans biller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbps_service);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Bill Payment");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        categoryGrid = findViewById(R.id.category_grid);
        // Shows three categories per row.
        categoryGrid.setLayoutManager(new GridLayoutManager(this, 3));
        billerList = findViewById(R.id.biller_list);
        billerList.setLayoutManager(new LinearLayoutManager(this));
        billForm = findViewById(R.id.bill_form);
        billLabel = findViewById(R.id.bill_label);
        billNumber = findViewById(R.id.bill_number);
        billAmount = findViewById(R.id.bill_amount);
        billMessage = findViewById(R.id.bill_message);
        fetchButton = findViewById(R.id.fetch_bill);
        fetchButton.setOnClickListener(v -> fetchBill());
        findViewById(R.id.pay_bill).setOnClickListener(v -> payBill());
        recentList = findViewById(R.id.recent_list);
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.sharedlogin), MODE_PRIVATE);
        // Read once here; call sends these codes with every request, so they stay as they were
        // when the screen was created.
        mcode = sharedPreferences.getString("MyCode", "");
        msr = sharedPreferences.getString("Msrno", "");
        progressDialog = new GoogleProgressDialog(this);

        // new String[0] means no pairs beyond the member codes.
        call("bbpscategory", new String[0], answer -> {
            ArrayList<BbpsBen> categories = new Gson().fromJson(answer.getJSONArray("bbpscategory").toString(),
                    new TypeToken<ArrayList<BbpsBen>>() { }.getType());
            // Each category's icon is the drawable named after it (bbps_electricity, ...).
            ArrayList<Integer> icons = new ArrayList<>();
            for (BbpsBen category : categories) {
                // getIdentifier returns 0 when no drawable has that name, so a category without a
                // matching drawable passes 0 to the adapter. "Water" looks up bbps_water; ROOT
                // lowercasing keeps the device locale from changing the letters.
                icons.add(getResources().getIdentifier("bbps_" + category.getBiller_category().toLowerCase(Locale.ROOT),
                        "drawable", getPackageName()));
            }
            BbpsAdapter adapter = new BbpsAdapter(this, categories, icons);
            // A tap passes that row's category text to showBillers.
            adapter.setListInteractionListener((position, data) -> showBillers(data.get(position).getBiller_category()));
            categoryGrid.setAdapter(adapter);
        });
        loadRecentPayments();
    }

    private void showBillers(String category) {
        getSupportActionBar().setSubtitle(category);
        // Hides any open bill form so it does not stay on screen for a previous biller while the
        // new category's list loads.
        billForm.setVisibility(View.GONE);
        call("bbpsbiller", new String[]{"category", category}, answer -> {
            List<Bbgetbillinfobeans> billers = new Gson().fromJson(answer.getJSONArray("bbpsbiller").toString(),
                    new TypeToken<List<Bbgetbillinfobeans>>() { }.getType());
            BbbillingAdapter adapter = new BbbillingAdapter(this, billers);
            adapter.setListInteractionListener((position, data) -> showBillForm(data.get(position)));
            billerList.setAdapter(adapter);
            // The list is shown only once the billers have arrived; showBillForm hides it again.
            billerList.setVisibility(View.VISIBLE);
        });
    }

    private void showBillForm(Bbgetbillinfobeans chosen) {
        biller = chosen;
        getSupportActionBar().setSubtitle(chosen.getBillerName());
        billerList.setVisibility(View.GONE);
        billLabel.setText(chosen.getDisplayname());
        // Clears the last biller's entries so a number or amount typed for one biller is not sent
        // for another.
        billNumber.setText("");
        billAmount.setText("");
        billMessage.setText("");
        // Only billers whose flag reads "true", in any letter case, get the fetch button; for the
        // rest the amount has to be typed.
        fetchButton.setVisibility(chosen.getIsbillfetch().equalsIgnoreCase("true") ? View.VISIBLE : View.GONE);
        billForm.setVisibility(View.VISIBLE);
    }

    /** The customer number when it matches the biller's pattern; otherwise says so and gives null. */
    private String customerNumber() {
        String number = billNumber.getText().toString().trim();
        // String.matches needs the whole trimmed text to match. With a pattern such as [0-9]{10},
        // the input 98765432101 fails even though it contains ten digits.
        if (number.matches(biller.getValidationexp())) {
            return number;
        }
        billMessage.setText("Enter a valid " + biller.getDisplayname());
        return null;
    }

    private void fetchBill() {
        String number = customerNumber();
        if (number == null) {
            return;
        }
        call("bbpsfetch", new String[]{"billerid", biller.getBillerId(), "number", number}, answer -> {
            // Status "1" means a bill was found. Its amount fills the amount box, and payBill
            // later sends that box as it stands.
            if (answer.getString("Status").equals("1")) {
                billAmount.setText(answer.getString("Amount"));
                billMessage.setText(answer.getString("CustomerName") + ", due on " + answer.getString("DueDate"));
            } else {
                billMessage.setText(answer.getString("Message"));
            }
        });
    }

    private void payBill() {
        String number = customerNumber();
        if (number == null) {
            return;
        }
        call("bbpspay", new String[]{"billerid", biller.getBillerId(), "number", number,
                "amount", billAmount.getText().toString().trim()}, answer -> {
            // The server's message is shown whatever the status; only a success refreshes the
            // recent list so the new payment appears.
            billMessage.setText(answer.getString("Message"));
            if (answer.getString("Status").equals("1")) {
                loadRecentPayments();
            }
        });
    }

    private void loadRecentPayments() {
        call("bbpsreport", new String[0], answer -> {
            List<BBpsTransactionHistoryBean> payments = new Gson().fromJson(answer.getJSONArray("bbpsreport").toString(),
                    new TypeToken<List<BBpsTransactionHistoryBean>>() { }.getType());
            recentList.setAdapter(new BBPSTransactionHistoryAdapter(this, payments));
        });
    }

    /**
     * Posts the operation with the member's codes and the given name/value pairs (GetResponce.post),
     * with the progress dialog up until the server has answered.
     */
    private void call(String operation, String[] pairs, final Answer then) {
        progressDialog.show();
        ArrayList<String> keys = new ArrayList<>(Arrays.asList("url", "OperationName", "mcode", "msrno", "deviceid"));
        ArrayList<String> values = new ArrayList<>(Arrays.asList(ApiConstants.BaseUrl, operation, mcode, msr, ApiConstants.deviceid));
        // pairs alternates name and value. For {"billerid", id, "number", n}, keys gets billerid
        // and number and values gets id and n at the same positions. An odd length makes pairs[i +
        // 1] run past the end.
        for (int i = 0; i < pairs.length; i += 2) {
            keys.add(pairs[i]);
            values.add(pairs[i + 1]);
        }
        // answered clears the dialog, and on passes the parsed answer to the caller's handler. A
        // JSONException from a missing key in that handler can propagate out through on.
        GetResponce.post(this, keys, values, new Answer() {
            public void answered() {
                progressDialog.dismiss();
            }

            public void on(JSONObject answer) throws JSONException {
                then.on(answer);
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}

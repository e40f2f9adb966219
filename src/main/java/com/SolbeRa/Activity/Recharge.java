/*
 * Recharge form for one kind: mobile, gas, data, dth or landline. Subclasses change it through
 * layout(), kind() and circle(). onCreate reads the kind and member code, then loads the kind's
 * operators with "GetOperator" and the recent recharges with "RechargeHistory". A tapped operator
 * fills operator. The button validates the number and amount and posts "Recharge". A status of "1"
 * reloads the recent list. Every request goes through post, which adds the member code and kind.
 */
package com.SolbeRa.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.SolbeRa.Adapter.BbpslistAdapter;
import com.SolbeRa.Adapter.TransactionHistoryAdapter;
import com.SolbeRa.Adapter.TransactionHistoryBean;
import com.SolbeRa.Beans.Bbplistbeans;
import com.SolbeRa.R;
import com.SolbeRa.Utills.ApiConstants;
import com.SolbeRa.Utills.GetResponce;
import com.SolbeRa.Utills.GetResponce.Answer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Recharge of the kind that HomeAdapter sends in the extra "mobile" (gas, data, dth or landline):
 * the operators of that kind (BbpslistAdapter), customer number and amount, the Recharge operation
 * that debits the wallet, and the member's recent recharges of that kind (TransactionHistoryAdapter).
 * Mobile is this form for the mobile kind, with a circle and plans.
 */
public class Recharge extends AppCompatActivity implements BbpslistAdapter.InteractionListener {

    /**
     * Protected so Mobile can hand it to BrowsePrice and read it in its own requests.
     */
    protected EditText amount;
    /**
     * Stays empty until an operator is tapped, so a recharge can be posted with an empty operator.
     */
    protected String operator = "";
    private EditText number;
    private TextView operatorName;
    private ListView operatorList, recentList;
    /**
     * Both are set in onCreate before the first post, which sends them with every request.
     */
    private String kind, mcode;
    private final List<Bbplistbeans> operators = new ArrayList<>();
    /**
     * This one list is shared with the adapter, so loadRecent refills it in place and notifies the
     * adapter instead of creating a new one.
     */
    private final List<TransactionHistoryBean> recent = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        // The layout() hook lets Mobile supply its own layout; any layout used must contain the
        // ids looked up below.
        setContentView(layout());
        // The kind() hook reads the "mobile" extra here, and Mobile returns the fixed "mobile".
        kind = kind();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(title(kind));
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        number = findViewById(R.id.number);
        amount = findViewById(R.id.amount);
        operatorName = findViewById(R.id.operator_name);
        operatorList = findViewById(R.id.operator_list);
        recentList = findViewById(R.id.recent_list);
        // The adapter is set before loadRecent, which casts recentList's adapter to
        // TransactionHistoryAdapter when the answer comes.
        recentList.setAdapter(new TransactionHistoryAdapter(this, recent));
        // Read before any post call, since post sends mcode.
        mcode = getSharedPreferences(getString(R.string.sharedlogin), MODE_PRIVATE).getString("MyCode", "");
        findViewById(R.id.btn_recharge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recharge();
            }
        });
        // Only each row's "OperatorName" is kept, stored as the bean's biller name.
        post("GetOperator", new Answer() {
            @Override
            public void on(JSONObject answer) throws JSONException {
                JSONArray rows = answer.getJSONArray("Operator");
                for (int i = 0; i < rows.length(); i++) {
                    Bbplistbeans bean = new Bbplistbeans();
                    bean.setBiller_name(rows.getJSONObject(i).getString("OperatorName"));
                    operators.add(bean);
                }
                BbpslistAdapter adapter = new BbpslistAdapter(Recharge.this, operators);
                adapter.setListInteractionListener(Recharge.this);
                operatorList.setAdapter(adapter);
            }
        });
        // Loads the recent list at start; it is reloaded after each successful recharge.
        loadRecent();
    }

    /**
     * Hook overridden by Mobile; the base form uses activity_recharge.
     */
    protected int layout() {
        return R.layout.activity_recharge;
    }

    protected String kind() {
        return getIntent().getStringExtra("mobile");
    }

    /** The circle the recharge is for; only mobile recharges have one. */
    protected String circle() {
        // The default sends an empty circle. Mobile returns the selected spinner circle's code.
        return "";
    }

    /**
     * Example: "dth" gives "DTH Recharge". Any kind not listed, such as "landline", falls to
     * "Landline Bill".
     */
    private static String title(String kind) {
        switch (kind) {
            case "mobile":
                return "Mobile Recharge";
            case "gas":
                return "Gas Bill";
            case "data":
                return "Data Card Recharge";
            case "dth":
                return "DTH Recharge";
            default:
                return "Landline Bill";
        }
    }

    @Override
    public void onItemOnClick(int position, List<Bbplistbeans> bbplistbeans) {
        // position indexes the list the adapter was built from, which is operators.
        operator = bbplistbeans.get(position).getBiller_name();
        operatorName.setText(operator);
    }

    private void recharge() {
        // Input is trimmed, so a field of only spaces counts as empty.
        if (number.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Please enter number", Toast.LENGTH_SHORT).show();
            return;
        }
        if (amount.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Please enter amount", Toast.LENGTH_SHORT).show();
            return;
        }
        // Sends operator, the trimmed number and amount, and circle(). The reply's Message is
        // always shown, and only Status "1" triggers a reload.
        post("Recharge", new Answer() {
            @Override
            public void on(JSONObject answer) throws JSONException {
                Toast.makeText(Recharge.this, answer.getString("Message"), Toast.LENGTH_LONG).show();
                if (answer.getString("Status").equals("1")) {
                    loadRecent();
                }
            }
        }, "operator", operator, "number", number.getText().toString().trim(),
                "amount", amount.getText().toString().trim(), "circle", circle());
    }

    private void loadRecent() {
        post("RechargeHistory", new Answer() {
            @Override
            public void on(JSONObject answer) throws JSONException {
                JSONArray rows = answer.getJSONArray("RechargeHistory");
                // Cleared inside the callback, so the old rows stay visible until the new answer
                // arrives.
                recent.clear();
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    TransactionHistoryBean bean = new TransactionHistoryBean();
                    bean.setOperator(row.getString("Operator"));
                    bean.setCutomerNumber(row.getString("Number"));
                    // The amount is stored with the rupee sign from resources and a space before
                    // it.
                    bean.setBaseAmount(getString(R.string.rupee) + " " + row.getString("Amount"));
                    bean.setTransactionID(row.getString("TransactionID"));
                    bean.setMemberID(row.getString("MemberID"));
                    bean.setDate(row.getString("Date"));
                    bean.setStatus(row.getString("Status"));
                    recent.add(bean);
                }
                ((TransactionHistoryAdapter) recentList.getAdapter()).notifyDataSetChanged();
            }
        });
    }

    /** Posts the operation with the member's code, the kind and the given name/value pairs (GetResponce.post). */
    protected void post(String operation, Answer done, String... fields) {
        // These four keys always come first, with their values at the same positions in data.
        ArrayList<String> key = new ArrayList<>(Arrays.asList("url", "OperationName", "mcode", "type"));
        ArrayList<String> data = new ArrayList<>(Arrays.asList(ApiConstants.BaseUrl, operation, mcode, kind));
        // fields is read as alternating name and value. For example, ("amount", "100") adds key
        // "amount" with value "100".
        for (int i = 0; i < fields.length; i += 2) {
            key.add(fields[i]);
            data.add(fields[i + 1]);
        }
        // Hands the two parallel lists to GetResponce.post, which delivers the parsed answer to
        // done.on.
        GetResponce.post(this, key, data, done);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up goes through onBackPressed so it plays the same exit animation as the back key.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Set after super.onBackPressed, which finishes the activity, so the slide applies to this
        // exit.
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }
}

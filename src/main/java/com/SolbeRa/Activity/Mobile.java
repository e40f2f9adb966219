/*
 * Mobile recharge screen: Recharge's onCreate builds the shared form, and this subclass adds a
 * circle spinner filled from the "GetCircle" answer and a browse button that fetches plans for the
 * chosen operator and circle. Recharge calls the layout(), kind() and circle() overrides while
 * building the form and while posting. Plan results come back through the ResponseDelegate methods
 * and fill a RecyclerView. Tapping a plan passes its price to BrowsePrice, which was given the
 * amount field in onCreate.
 */
package com.SolbeRa.Activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.SolbeRa.Adapter.TopUpPlanRecyclerAdapter;
import com.SolbeRa.Beans.BrowsePrice;
import com.SolbeRa.Beans.BrowseTopUpPlanModel;
import com.SolbeRa.Beans.CircleBean;
import com.SolbeRa.R;
import com.SolbeRa.ServerRequest.BaseRequestData;
import com.SolbeRa.ServerRequest.RequestedServiceDataModel;
import com.SolbeRa.ServerRequest.ResponseDelegate;
import com.SolbeRa.ServerRequest.ResponseType;
import com.SolbeRa.Utills.ApiConstants;
import com.SolbeRa.Utills.GetResponce.Answer;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Mobile recharge: the Recharge form for the mobile kind with the circle (CircleBean list from the
 * server) and the plans of the chosen operator and circle (TopUpPlanRecyclerAdapter); a tapped plan
 * puts its amount in the amount field through BrowsePrice.
 */
public class Mobile extends Recharge implements ResponseDelegate, TopUpPlanRecyclerAdapter.InteractionListener {

    /**
     * Kept in the same order as the spinner's names, so a spinner position indexes straight into
     * this list.
     */
    private final List<CircleBean> circles = new ArrayList<>();
    private Spinner circleSpinner;
    private RecyclerView planList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first: Recharge's onCreate calls layout(), sets the content view and assigns
        // amount, so the lookups and the BrowsePrice.setAmountField(amount) call below depend on
        // it.
        super.onCreate(savedInstanceState);
        circleSpinner = findViewById(R.id.circle);
        planList = findViewById(R.id.plan_list);
        planList.setLayoutManager(new LinearLayoutManager(this));
        // Gives BrowsePrice the amount field so that a later setPrice call from onItemOnClick can
        // fill it.
        BrowsePrice.setAmountField(amount);
        findViewById(R.id.btn_browse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                browsePlans();
            }
        });
        // Sent through Recharge.post, so it carries the member code and the kind "mobile". Each
        // "Circle" row adds a bean and a spinner name at the same index.
        post("GetCircle", new Answer() {
            @Override
            public void on(JSONObject answer) throws JSONException {
                JSONArray rows = answer.getJSONArray("Circle");
                List<String> names = new ArrayList<>();
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    circles.add(new CircleBean(row.getString("CircleID"), row.getString("CircleCode"), row.getString("CircleName")));
                    names.add(row.getString("CircleName"));
                }
                circleSpinner.setAdapter(new ArrayAdapter<>(Mobile.this, android.R.layout.simple_spinner_dropdown_item, names));
            }
        });
    }

    @Override
    protected int layout() {
        return R.layout.activity_mobile;
    }

    @Override
    protected String kind() {
        return "mobile";
    }

    @Override
    protected String circle() {
        // Returns -1 when nothing is selected, for example before the circles arrive. That gives
        // an empty circle; position 2 gives circles.get(2)'s code.
        int position = circleSpinner.getSelectedItemPosition();
        return position < 0 ? "" : circles.get(position).getCirclecode();
    }

    private void browsePlans() {
        // Results arrive at this activity's onSuccess, onFailure or onNoNetwork below.
        RequestedServiceDataModel model = new RequestedServiceDataModel(ApiConstants.RetrofitUrl, this, this);
        BaseRequestData request = new BaseRequestData(ResponseType.OFFERSPLAN, BaseRequestData.GET, "App", "Plans.aspx");
        // The query map is sent as given, so the values are encoded here.
        request.getQueryMap().put("operator", Uri.encode(operator));
        // Empty when no circle is selected. The operator is likewise empty until one is tapped in
        // Recharge's list.
        request.getQueryMap().put("circle", Uri.encode(circle()));
        model.setBaseRequestData(request);
        model.execute();
    }

    @Override
    public void onSuccess(String result, BaseRequestData baseRequestData) {
        // Gson maps the whole result into one BrowseTopUpPlanModel. Each browse builds a new
        // adapter that replaces the previous list.
        TopUpPlanRecyclerAdapter adapter = new TopUpPlanRecyclerAdapter(this, new Gson().fromJson(result, BrowseTopUpPlanModel.class));
        adapter.setListInteractionListener(this);
        planList.setAdapter(adapter);
        // The adapter stays set even when empty, so an earlier list is cleared and the toast
        // explains why.
        if (adapter.getItemCount() == 0) {
            Toast.makeText(this, "No plans found", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(String result, BaseRequestData baseRequestData) {
        Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNoNetwork(String result, BaseRequestData baseRequestData) {
        Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemOnClick(int pos, BrowseTopUpPlanModel browsePlanModel) {
        // pos indexes the TOPUP list of the model this adapter was built from. Its Rs value
        // becomes the price put in the amount field.
        BrowsePrice.setPrice(browsePlanModel.getRecords().getTOPUP().get(pos).getRs());
    }
}

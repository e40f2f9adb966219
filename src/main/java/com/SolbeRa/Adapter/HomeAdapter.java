/*
 * Shows a RecyclerView of service tiles, each pairing an icon and a name taken at the same index
 * from two parallel arrays. While binding a tile it reads the member id and number from the
 * LoginPrefs preferences into a JSON body and creates a Demo instance. A click on one of the first
 * six tiles passes that body to Demo's status check, and opens that tile's screen only when Demo's
 * status field then reads true. The item count comes from the name array, so the icon array must
 * be at least as long.
 */
package com.SolbeRa.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SolbeRa.Activity.BBPSService;
import com.SolbeRa.Activity.Mobile;
import com.SolbeRa.Activity.Recharge;
import com.SolbeRa.Demo;
import com.SolbeRa.R;
import com.google.gson.JsonObject;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyViewHolder> {
    /**
     * Parallel to serviceIconList: index i holds the name of the tile whose icon is
     * serviceIconList[i].
     */
    String[] serviceNameList;
    Bitmap[] serviceIconList;
    private Activity activity;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    JsonObject jsonObject;
    private String memberid, msr, user_id, devip, mcode, MemberTypeID;

    /**
     * Replaced on every bind, and the click listeners read this field when clicked, so a click
     * uses the instance made by the most recent bind of any row.
     */
    Demo demo = null;

    public HomeAdapter(Activity activity, String[] serviceNameList, Bitmap[] serviceIconList) {
        this.activity = activity;
        this.serviceNameList = serviceNameList;
        this.serviceIconList = serviceIconList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with the parent for layout parameters but not attached, because RecyclerView
        // attaches rows itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_item, parent, false);
        return new MyViewHolder(itemView);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_logo)
        ImageView ivLogo;
        @BindView(R.id.txt)
        TextView serviceName;
        @BindView(R.id.card_view)
        CardView cardView;


        public MyViewHolder(View view) {

            super(view);
            // ButterKnife.bind fills the annotated fields through
            // HomeAdapter$MyViewHolder_ViewBinding and needs each id to exist in the row.
            ButterKnife.bind(this, view);
        }

    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Both arrays are indexed by the same position; an icon array shorter than the name array
        // throws for positions past its end.
        holder.ivLogo.setImageBitmap(serviceIconList[position]);
        holder.serviceName.setText(serviceNameList[position]);

        // Missing keys read as "", so the request body still carries both properties.
        sharedPreferences = activity.getSharedPreferences("LoginPrefs",
                Context.MODE_PRIVATE);
        memberid = sharedPreferences.getString("Memberid", "");
        msr = sharedPreferences.getString("Msrno", "");

        // The body is rebuilt from the current preferences on each bind and kept in a shared
        // field, so a click sends the values read at the latest bind.
        jsonObject = new JsonObject();
        jsonObject.addProperty("memberid", memberid);
        jsonObject.addProperty("msrno", msr);

        // The anonymous subclass only forwards both overrides to Demo's own methods.
        demo = new Demo() {
            @Override
            public void showDialog(Context context) {
                super.showDialog(context);
            }

            @Override
            public String executeVideoKYCStatusCheck(Activity activity, String url, String body) {
                return super.executeVideoKYCStatusCheck(activity, url, body);
            }
        };

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tile position picks the target: 0 opens Mobile, 4 opens BBPSService, and 1,
                // 2, 3 and 5 open Recharge with the mobile extra set to gas, data, dth or
                // landline. Positions 6 and above do nothing.
                if (position == 0) {
                    // The result is read from demo.status after the call returns; only the text
                    // true, in any letter case, lets the screen open, and any other value ends the
                    // click.
                    demo.executeVideoKYCStatusCheck(activity, "https://business.example/KycApi/CentralKYC.aspx/CheckStatus", String.valueOf(jsonObject));
                    if (demo.status.equalsIgnoreCase("true")) {
                        Intent intent = new Intent(activity, Mobile.class);
                        activity.startActivity(intent);
                    } else {
                        return;
                    }

                } else if (position == 1) {
                    demo.executeVideoKYCStatusCheck(activity, "https://business.example/KycApi/CentralKYC.aspx/CheckStatus", String.valueOf(jsonObject));
                    if (demo.status.equalsIgnoreCase("true")) {
                        Intent intent = new Intent(activity, Recharge.class);
                        intent.putExtra("mobile", "gas");
                        activity.startActivity(intent);
                    } else {
                        return;
                    }
                } else if (position == 2) {
                    demo.executeVideoKYCStatusCheck(activity, "https://business.example/KycApi/CentralKYC.aspx/CheckStatus", String.valueOf(jsonObject));
                    if (demo.status.equalsIgnoreCase("true")) {
                        Intent intent = new Intent(activity, Recharge.class);
                        intent.putExtra("mobile", "data");
                        activity.startActivity(intent);
                    } else {
                        return;
                    }

                } else if (position == 3) {

                    demo.executeVideoKYCStatusCheck(activity, "https://business.example/KycApi/CentralKYC.aspx/CheckStatus", String.valueOf(jsonObject));
                    if (demo.status.equalsIgnoreCase("true")) {
                        Intent intent = new Intent(activity, Recharge.class);
                        intent.putExtra("mobile", "dth");
                        activity.startActivity(intent);
                    } else {
                        return;
                    }

                } else if (position == 4) {

                    demo.executeVideoKYCStatusCheck(activity, "https://business.example/KycApi/CentralKYC.aspx/CheckStatus", String.valueOf(jsonObject));
                    if (demo.status.equalsIgnoreCase("true")) {
                        Intent intent = new Intent(activity, BBPSService.class);
                        activity.startActivity(intent);
                    } else {
                        return;
                    }

                } else if (position == 5) {
                    demo.executeVideoKYCStatusCheck(activity, "https://business.example/KycApi/CentralKYC.aspx/CheckStatus", String.valueOf(jsonObject));
                    if (demo.status.equalsIgnoreCase("true")) {
                        Intent intent = new Intent(activity, Recharge.class);
                        intent.putExtra("mobile", "landline");
                        activity.startActivity(intent);
                    } else {
                        return;
                    }
                }


            }
        });


    }

    @Override
    public int getItemCount() {
        return serviceNameList.length;
    }
}

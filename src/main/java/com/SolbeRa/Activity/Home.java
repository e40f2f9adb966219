/*
 * Builds the member's home screen from three parts: a grid of six service tiles, a grid of screens
 * to open, and a banner pager filled from the server. The second grid is built through payEntry,
 * which appends a name, a target activity and a decoded icon to three parallel lists at the same
 * index. PayAdapter gets the names and icons. A tap comes back to onItemOnClick with a position
 * that picks the activity from payScreens. Banners are fetched on a worker thread, and the pager's
 * adapter is set on the UI thread once they are parsed.
 */
package com.SolbeRa.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.SolbeRa.Adapter.HomeAdapter;
import com.SolbeRa.Adapter.PayAdapter;
import com.SolbeRa.Adapter.Slider_Pager_Adapter;
import com.SolbeRa.Beans.HomeBannerBean;
import com.SolbeRa.R;
import com.SolbeRa.Utills.ApiConstants;
import com.SolbeRa.Utills.GetResponce;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The member's home: banners from the server, the service tiles (HomeAdapter) and the grid that
 * opens every other screen (PayAdapter).
 */
public class Home extends AppCompatActivity implements PayAdapter.InteractionListener {

    /**
     * These three lists are kept in step by payEntry, so index i in each describes the same tile.
     */
    private final ArrayList<String> payNames = new ArrayList<>();
    private final ArrayList<Bitmap> payIcons = new ArrayList<>();
    private final ArrayList<Class<?>> payScreens = new ArrayList<>();
    private final ArrayList<HomeBannerBean> banners = new ArrayList<>();
    private ViewPager bannerPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.app_name));

        // HomeAdapter ties its positions 0 to 5 to these services in this order.
        String[] serviceNames = {"Mobile", "Gas", "Data card", "DTH", "BBPS", "Landline"};
        // Icons line up with serviceNames by index, so both arrays must keep the same length and
        // order.
        int[] serviceIcons = {R.drawable.ic_mobile, R.drawable.ic_gas, R.drawable.ic_datacard,
                R.drawable.ic_dth, R.drawable.ic_bbps, R.drawable.ic_landline};
        // Drawables are decoded to Bitmaps up front because both adapters take Bitmap arrays.
        Bitmap[] icons = new Bitmap[serviceIcons.length];
        for (int i = 0; i < icons.length; i++) {
            icons[i] = BitmapFactory.decodeResource(getResources(), serviceIcons[i]);
        }
        RecyclerView homeGrid = findViewById(R.id.home_grid);
        // Both grids show three tiles per row.
        homeGrid.setLayoutManager(new GridLayoutManager(this, 3));
        homeGrid.setAdapter(new HomeAdapter(this, serviceNames, icons));

        // The order of these calls is the order of the tiles on screen and the position each tap
        // reports. Adding a screen takes one more call here.
        payEntry("AEPS Wallet", AepsWallet.class, R.drawable.ic_aeps_wallet);
        payEntry("AEPS History", AepsTransactionHistory.class, R.drawable.ic_aeps_history);
        payEntry("Members", MemberList.class, R.drawable.ic_members);
        payEntry("Buses", BusSearchActivity.class, R.drawable.ic_buses);
        payEntry("Card EMI", CardEmiActivity.class, R.drawable.ic_card_emi);
        payEntry("Money Transfer", MoneyTransfer.class, R.drawable.ic_money_transfer);
        payEntry("Transfer Report", ExpressDmrReport.class, R.drawable.ic_transfer_report);
        payEntry("QR History", QRUPIHistory.class, R.drawable.ic_qr_history);
        payEntry("UPI Transactions", TransactionQRUPI.class, R.drawable.ic_upi);
        payEntry("Payments", PaymentList.class, R.drawable.ic_payments);
        payEntry("ID Plans", PlanList.class, R.drawable.ic_plans);
        payEntry("Bill Report", BBPSReport.class, R.drawable.ic_bill_report);
        payEntry("Flights", FlightMainActivity.class, R.drawable.ic_flights);
        payEntry("Flight Tickets", FlightTickets.class, R.drawable.ic_flight_tickets);
        payEntry("Hotels", HotelMainActivity.class, R.drawable.ic_hotels);
        // toArray with an empty array returns a new array sized to the list, which is fifteen
        // entries here.
        PayAdapter payAdapter = new PayAdapter(this, payNames.toArray(new String[0]), payIcons.toArray(new Bitmap[0]));
        payAdapter.setListInteractionListener(this);
        RecyclerView payGrid = findViewById(R.id.pay_grid);
        payGrid.setLayoutManager(new GridLayoutManager(this, 3));
        payGrid.setAdapter(payAdapter);

        bannerPager = findViewById(R.id.banner_pager);
        loadBanners();
    }

    private void payEntry(String name, Class<?> screen, int icon) {
        payNames.add(name);
        payScreens.add(screen);
        payIcons.add(BitmapFactory.decodeResource(getResources(), icon));
    }

    @Override
    public void onItemOnClick(int position) {
        // position comes from PayAdapter and indexes payScreens, which is in the same order as the
        // names shown.
        startActivity(new Intent(this, payScreens.get(position)));
    }

    private void loadBanners() {
        // The member code comes from the login preferences, and is empty if none was saved.
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.sharedlogin), MODE_PRIVATE);
        final ArrayList<String> keys = new ArrayList<>(Arrays.asList("url", "OperationName", "mcode", "deviceid"));
        final ArrayList<String> values = new ArrayList<>(Arrays.asList(ApiConstants.BaseUrl, "GetBanner",
                sharedPreferences.getString("MyCode", ""), ApiConstants.deviceid));
        new Thread() {
            public void run() {
                try {
                    String data = new GetResponce(Home.this, keys, values).execute().get().toString();
                    // Each Banner row must have BannerImage. A failed request or parse is logged,
                    // and the pager adapter is then not set.
                    JSONArray rows = new JSONObject(data).getJSONArray("Banner");
                    for (int i = 0; i < rows.length(); i++) {
                        HomeBannerBean bean = new HomeBannerBean();
                        bean.setBannerImage(rows.getJSONObject(i).getString("BannerImage"));
                        banners.add(bean);
                    }
                    runOnUiThread(new Runnable() {
                        public void run() {
                            // banners is filled only on the worker thread before this point, then
                            // handed to the adapter here.
                            bannerPager.setAdapter(new Slider_Pager_Adapter(Home.this, banners));
                        }
                    });
                } catch (Exception e) {
                    Log.e("Home", "banners", e);
                }
            }
        }.start();
    }
}

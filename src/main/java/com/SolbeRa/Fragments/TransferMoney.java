package com.SolbeRa.Fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.SolbeRa.R;

public class TransferMoney extends Fragment {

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

    public void onViewClicked(View view) {
    }
}

/*
 * Shows the money transfer layout under a toolbar titled "Money Transfer", with an up arrow that
 * closes the screen.
 */
package com.SolbeRa.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.SolbeRa.R;

/**
 * Hosts the TransferMoney form under a toolbar.
 */
public class MoneyTransfer extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_transfer);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("Money Transfer");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up simply finishes this activity and returns to whatever screen started it.
        finish();
        return true;
    }
}

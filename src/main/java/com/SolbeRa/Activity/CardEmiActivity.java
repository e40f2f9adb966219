/*
 * Takes an amount and an acquirer bank and runs a card EMI sale through the card-reader SDK, then
 * shows what the sale returns. The bank spinner is filled once in onCreate from the SDK's acquirer
 * EMI details. The Pay click reads both inputs at the moment it is pressed.
 */
package com.SolbeRa.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.SolbeRa.Adapter.AcquirerBanksListAdapter;
import com.SolbeRa.R;
import com.pnsol.sdk.payment.EmiPayment;
import com.pnsol.sdk.vo.AcquirerEmiDetailsVO;

/**
 * Card EMI: an amount and the card reader's acquirer banks (AcquirerBanksListAdapter); Pay hands
 * the sale on the chosen bank to the card-reader SDK and shows its answer.
 */
public class CardEmiActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_emi);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Card EMI");
        final EditText amount = findViewById(R.id.emiAmount);
        final Spinner banks = findViewById(R.id.acquirerBanks);
        final TextView result = findViewById(R.id.emiResult);
        // Each spinner item is an AcquirerEmiDetailsVO, which the Pay handler casts back to when
        // it runs the sale.
        banks.setAdapter(new AcquirerBanksListAdapter(this, R.layout.list_acquirer_bank, EmiPayment.getAcquirerEmiDetails()));
        findViewById(R.id.emiPay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = amount.getText().toString().trim();
                // Only empty text is rejected here; the rest goes to Double.parseDouble, so "1500"
                // is sold as 1500.0.
                if (value.isEmpty()) {
                    Toast.makeText(CardEmiActivity.this, "Please enter amount", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The sale's result is shown as returned and replaces any earlier one.
                result.setText(EmiPayment.sale(Double.parseDouble(value), (AcquirerEmiDetailsVO) banks.getSelectedItem()));
            }
        });
    }
}

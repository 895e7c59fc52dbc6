/*
 * Shows a fees menu whose four buttons are handled by view id in one onClick. Charges and receipts
 * both open Fees_Receipt with a FeeType extra of "0" or "1", account opens Fees_Account, and class
 * fees opens FeesActivity. Back goes to HomeScreen rather than the previous screen.
 */
package com.welmevik.admin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class FeesActivity_New extends MainActivity implements View.OnClickListener
{
    private TextView txt_Receipt,txt_Account,txt_Chargies;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // This MainActivity overload takes the layout id and provides the toolbar used on the next
        // line.
        super.onCreate(savedInstanceState, R.layout.fees_new);
        toolbar.setTitle(R.string.fees);

        initViews();
    }
    public void initViews()
    {
        txt_Receipt = findViewById(R.id.button_receipt);
        txt_Account = findViewById(R.id.button_account);
        txt_Chargies = findViewById(R.id.button_chargies);
        txt_Receipt.setOnClickListener(this);
        txt_Account.setOnClickListener(this);
        txt_Chargies.setOnClickListener(this);
        findViewById(R.id.button_class_fees).setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        Intent intent;
        int id = v.getId();
        if (id == R.id.button_chargies)
        {
            intent = new Intent(getApplicationContext(), Fees_Receipt.class);
            // FeeType is passed as a String, not an int, so the receiving screen must read it as a
            // string.
            intent.putExtra("FeeType","0");
            startActivity(intent);
        }
        else if (id == R.id.button_receipt)
        {
            intent = new Intent(getApplicationContext(), Fees_Receipt.class);
            intent.putExtra("FeeType","1");
            startActivity(intent);
        }
        else if (id == R.id.button_account)
        {
            startActivity(new Intent(getApplicationContext(), Fees_Account.class));
        }
        else if (id == R.id.button_class_fees)
        {
            startActivity(new Intent(getApplicationContext(), FeesActivity.class));
        }
    }

    @Override
    public void onBackPressed()
    {
        // CLEAR_TOP removes any screens above an existing HomeScreen, and finish closes this
        // screen, so back never returns here.
        startActivity(new Intent(this, HomeScreen.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        finish();
    }
}

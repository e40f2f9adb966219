/*
 * Signs a member in, saves who they are, and hands off to MPinActivity. onCreate skips the form
 * and goes straight on when a Memberid is already saved; otherwise ButterKnife binds the views.
 * login checks both fields and calls loginUser. On status "1" it writes the first member's id,
 * number and transaction password into the login preferences, which the other screens read.
 * Forgot-password and sign-up each build a dialog and send its fields through askAndSend.
 */
package com.SolbeRa.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SolbeRa.Beans.LoginBeanClass;
import com.SolbeRa.Interface.ApiResponseListner;
import com.SolbeRa.R;
import com.SolbeRa.Utills.ApiClient;
import com.SolbeRa.Utills.ApiConstants;
import com.SolbeRa.Utills.GetResponce;
import com.SolbeRa.Utills.GoogleProgressDialog;
import com.SolbeRa.Utills.SuperCastClass;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The launcher. A member already saved in the login preferences goes straight on to the MPIN.
 */
public class Login extends AppCompatActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate, so they stay null on the early
     * return taken for a saved member.
     */
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.txt_forgot)
    TextView txtForgot;
    @BindView(R.id.btn_login)
    AppCompatButton btnLogin;
    @BindView(R.id.txt_signUp)
    TextView txtSignUp;

    private SharedPreferences sharedPreferences;
    private GoogleProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreferences = getSharedPreferences(getString(R.string.sharedlogin), MODE_PRIVATE);
        // The check runs before setContentView, so a returning member never sees the form.
        if (!sharedPreferences.getString("Memberid", "").isEmpty()) {
            openMpin();
            return;
        }
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        progressDialog = new GoogleProgressDialog(this);
    }

    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id. Ids not listed here do nothing.
        switch (view.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.txt_forgot:
                // The same EditText is both the dialog's content and the single field sent as
                // LoginID.
                final EditText loginId = new EditText(this);
                loginId.setHint("Login ID");
                askAndSend("Forgot password", loginId, "ForgotPassword", "LoginID", loginId);
                break;
            case R.id.txt_signUp:
                View form = getLayoutInflater().inflate(R.layout.dialog_sign_up, null);
                // Field names and their EditTexts alternate in the varargs, so each name is
                // followed by the view it reads. The three views come from the inflated sign-up
                // form.
                askAndSend("Sign up", form, "SignUp", "Name", form.findViewById(R.id.et_name),
                        "Mobile", form.findViewById(R.id.et_mobile), "Email", form.findViewById(R.id.et_signup_email));
                break;
        }
    }

    private void login() {
        String id = etEmail.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(id)) {
            etEmail.setError("Enter your login id");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            etPassword.setError("Enter your password");
            return;
        }
        progressDialog.show();
        ApiClient.enqueue(ApiClient.getClient().loginUser(id, password), new ApiResponseListner() {
            @Override
            public void onSuccess(String json, SuperCastClass object) {
                progressDialog.dismiss();
                LoginBeanClass bean = (LoginBeanClass) object;
                // Any reply other than status "1" with at least one member row shows the server's
                // message and saves nothing.
                if (!"1".equals(bean.getStatus()) || bean.getData() == null || bean.getData().isEmpty()) {
                    Toast.makeText(Login.this, bean.getMessage(), Toast.LENGTH_LONG).show();
                    return;
                }
                LoginBeanClass.DataBean member = bean.getData().get(0);
                // MyCode gets the same member id as Memberid. Other screens read MyCode as the
                // member code, and the saved Mpin is what their authenticate calls send.
                sharedPreferences.edit()
                        .putString("Memberid", member.getMemberID())
                        .putString("Msrno", String.valueOf(member.getMsrNo()))
                        .putString("MyCode", member.getMemberID())
                        .putString("Mpin", member.getTransactionPassword())
                        .apply();
                openMpin();
            }

            @Override
            public void onFailure(String body) {
                progressDialog.dismiss();
                Toast.makeText(Login.this, body, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onException(String body) {
                progressDialog.dismiss();
                // Exceptions are reported as a connection problem rather than with their body.
                Toast.makeText(Login.this, "Please check your internet connection.", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void openMpin() {
        startActivity(new Intent(this, MPinActivity.class));
        // finish removes Login from the back stack, so Back from the MPIN screen does not return
        // here.
        finish();
    }

    /**
     * A small dialog holding form; Send posts the operation with each field name and the text of
     * the EditText after it, then shows the server's message.
     */
    private void askAndSend(String title, View form, final String operation, final Object... fields) {
        // Cancel just closes the dialog; only Send builds and posts the request.
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setView(form)
                .setNegativeButton("Cancel", null)
                .setPositiveButton("Send", (dialog, which) -> {
                    final ArrayList<String> keys = new ArrayList<>(Arrays.asList("url", "OperationName"));
                    final ArrayList<String> values = new ArrayList<>(Arrays.asList(ApiConstants.BaseUrl, operation));
                    // i steps by two, taking a name at i and its EditText at i+1, so fields needs
                    // an even length. For sign-up this adds the keys Name, Mobile and Email after
                    // url and OperationName.
                    for (int i = 0; i < fields.length; i += 2) {
                        keys.add((String) fields[i]);
                        // The texts are read on the UI thread when Send is tapped, before the
                        // worker thread starts.
                        values.add(((EditText) fields[i + 1]).getText().toString().trim());
                    }
                    new Thread() {
                        public void run() {
                            String message;
                            // Any failure, including a reply without a Message, is shown as a
                            // connection problem.
                            try {
                                String data = new GetResponce(Login.this, keys, values).execute().get().toString();
                                message = new JSONObject(data).getString("Message");
                            } catch (Exception e) {
                                message = "Please check your internet connection.";
                            }
                            // A final copy is needed because the Runnable can capture only
                            // effectively final locals.
                            final String shown = message;
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    Toast.makeText(Login.this, shown, Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    }.start();
                })
                .show();
    }
}

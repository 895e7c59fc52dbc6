/*
 * Logs an admin in by mobile number and password, then routes them to the SMS home screen or the
 * admin details screen by account type. A stored login flag skips the form when the device is
 * online. Otherwise the form is shown with a grow animation, and the login button checks
 * connectivity and input before loginService posts the credentials. A successful reply stores the
 * first returned account's fields in preferences, which later screens read, and sets the global
 * company id. Three help icons open HelpActivity with a language code.
 */
package com.welmevik.admin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welmevik.admin.models.LoginResponse;
import com.welmevik.admin.network.NetworkClient;
import com.welmevik.admin.network.NetworkService;
import com.welmevik.admin.utils.Constants;
import com.welmevik.admin.utils.CustomToast;
import com.welmevik.admin.utils.GeneralAnimation;
import com.welmevik.admin.utils.LoadingHandler;
import com.welmevik.admin.utils.PreferencesHandler;
import com.welmevik.admin.utils.Validator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class LoginScreen extends AppCompatActivity {
Context context;
    Activity activity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, which is why it comes first;
        // the window is then made fullscreen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_login_screen);
        activity=this;

        context=getApplicationContext();

        // When already logged in and online, the stored TYPE picks the destination and this screen
        // finishes. When offline, a toast is shown and the form below is still set up.
        if(PreferencesHandler.getBooleanPreference(context, Constants.IS_LOGIN))
        {

            if(Validator.isInternetConnected(activity))
            {
                if(PreferencesHandler.getStringPreference(context,Constants.TYPE).equals("SMS")){
                    startActivity(new Intent(activity,SmsHomeScreen.class));
                }else{
                    startActivity(new Intent(activity,AdminDetails_Activity.class));
                }


                finish();
            }
            else
            {
                new CustomToast().ShowCustomToast(activity.getString(R.string.no_internet_connection_found),activity);
            }
        }

        click();

        final EditText etMobileNumber=findViewById(R.id.etMobileNumber);
        final EditText etPassword=findViewById(R.id.etPassword);
        TextView tvLoading=findViewById(R.id.tvLoading);

        findViewById(R.id.ivLogo).setVisibility(View.VISIBLE);
        findViewById(R.id.lvMobile).setVisibility(View.VISIBLE);
        etMobileNumber.setVisibility(View.VISIBLE);
        etPassword.setVisibility(View.VISIBLE);
        findViewById(R.id.ll_otp).setVisibility(View.VISIBLE);
        findViewById(R.id.buttonLogin).setVisibility(View.VISIBLE);

        // Each form view is made visible before its grow animation starts.
        GeneralAnimation.growFromMiddle(findViewById(R.id.ivLogo),this);
        GeneralAnimation.growFromMiddle(findViewById(R.id.lvMobile),this);
        GeneralAnimation.growFromMiddle(findViewById(R.id.ll_otp),this);
        GeneralAnimation.growFromMiddle(etMobileNumber,this);
        GeneralAnimation.growFromMiddle(etPassword,this);
        GeneralAnimation.growFromMiddle(findViewById(R.id.buttonLogin),this);

        // Masks the typed password characters.
        etPassword.setTransformationMethod(new PasswordTransformationMethod());
        findViewById(R.id.buttonLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if(Validator.isInternetConnected(LoginScreen.this))
                {
                    // Checks run in order and stop at the first failure: empty mobile, then fewer
                    // than 10 characters, then empty password. For example, a 9-digit entry shows
                    // the 10-digit message, while longer entries pass this check.
                    if(etMobileNumber.getText().toString().isEmpty())
                    {
                        new CustomToast().ShowCustomToast("Enter mobile number",context);
                    }
                    else if(etMobileNumber.getText().toString().length()<10)
                    {
                        new CustomToast().ShowCustomToast("Enter 10 digit mobile number",context);
                    }  else if(etPassword.getText().toString().isEmpty())
                    {
                        new CustomToast().ShowCustomToast("Enter password",context);
                    }
                    else
                    {
                        loginService(etMobileNumber.getText().toString(),etPassword.getText().toString());
                    }
                }
                else
                {
                    new CustomToast().ShowCustomToast(getString(R.string.no_internet_connection_found),getApplicationContext());
                }
            }
        });
    }

    /**
     * Each help icon opens HelpActivity with its own lang extra: GUJ, HINDI or ENG.
     */
    public void click()
    {

        findViewById(R.id.iv_help_guj).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), HelpActivity.class).putExtra("lang","GUJ"));
            }
        });


        findViewById(R.id.iv_help_hindi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), HelpActivity.class).putExtra("lang","HINDI"));
            }
        });

        findViewById(R.id.iv_help_eng).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), HelpActivity.class).putExtra("lang","ENG"));
            }
        });

    }


    /**
     * Posts the fixed first argument "1" along with the credentials. A loading dialog covers the
     * call and is dismissed before any branch runs.
     */
    void loginService(String mobileNumber, String password)
    {
        final LoadingHandler handler=new LoadingHandler(activity);
        handler.show();

        Retrofit retrofit= NetworkClient.getClient();
        NetworkService service=retrofit.create(NetworkService.class);

        Call<LoginResponse> call=service.getLogin("1",mobileNumber,password);
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {

                handler.dismiss();

                LoginResponse login=response.body();

                if(login!=null)
                {
                    if(login.getSuccess()==1)
                    {
                        // Only the first account in the returned list is used. A success flag of 1
                        // with an empty list is handled like a wrong password.
                        if(login.getLoginList()!=null && login.getLoginList().size()>0)
                        {
                            // Other screens read these keys, for example COMPANY_ID for the leave
                            // query and ADMIN_ID for status updates. IS_LOGIN lets onCreate skip
                            // this form on the next launch.
                            PreferencesHandler.setBooleanPreference(context,Constants.IS_LOGIN,true);
                            PreferencesHandler.setStringPreference(context,Constants.ADMIN_ID,String.valueOf(login.getLoginList().get(0).getAdminID()));
                            PreferencesHandler.setStringPreference(context,Constants.COMPANY_ID,String.valueOf(login.getLoginList().get(0).getCmpID()));
                            PreferencesHandler.setStringPreference(context,Constants.EMAIL,login.getLoginList().get(0).getEmail());
                            PreferencesHandler.setStringPreference(context,Constants.MOBILE,login.getLoginList().get(0).getMobile());
                            PreferencesHandler.setStringPreference(context,Constants.NAME,login.getLoginList().get(0).getName());
                            PreferencesHandler.setStringPreference(context,Constants.PASSWORD,login.getLoginList().get(0).getPassword());
                            PreferencesHandler.setStringPreference(context,Constants.PHOTO,login.getLoginList().get(0).getPhoto());
                            PreferencesHandler.setStringPreference(context,Constants.TYPE,login.getLoginList().get(0).getType());
                            PreferencesHandler.setStringPreference(context,Constants.DEALER_TYPE,login.getLoginList().get(0).getDealerType());

                            PreferencesHandler.setStringPreference(context,Constants.cmp_logo,login.getLoginList().get(0).getCmp_logo());

                            // The company id is also kept in the static Constants.comp_id, so it
                            // is available without a preference read.
                            Constants.comp_id = String.valueOf(login.getLoginList().get(0).getCmpID());

                            Log.i("Testing==>", "companyId==>"+PreferencesHandler.getStringPreference(context,Constants.COMPANY_ID));
                            Log.i("Testing==>", "companyType==>"+  login.getLoginList().get(0).getType());

                            // The type must be exactly SMS to open SmsHomeScreen; any other value
                            // opens AdminDetails_Activity, matching the check in onCreate.
                            if(login.getLoginList().get(0).getType().equals("SMS")){
                                startActivity(new Intent(activity,SmsHomeScreen.class));
                            }else{
                                startActivity(new Intent(activity,AdminDetails_Activity.class));
                            }
                            // Finishing removes the login screen from the back stack, so back does
                            // not return here.
                            finish();
                        }
                        else
                        {
                            new CustomToast().ShowCustomToast("Password Incorrect",context);
                        }
                    }
                    else
                    {
                        // A success flag other than 1 and a null body both show the same Password
                        // Incorrect toast.
                        new CustomToast().ShowCustomToast("Password Incorrect",context);
                    }


                }
                else
                {
                    new CustomToast().ShowCustomToast("Password Incorrect",context);
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {

                // Transport or parse failures show a generic server error toast instead of the
                // password message.
                handler.dismiss();

                new CustomToast().ShowCustomToast("Server error occurred",context);
            }
        });
    }
}

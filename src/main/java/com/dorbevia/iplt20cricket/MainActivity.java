/*
 * Entry screen: shows a full-screen layout, checks the active network once at creation and, when
 * offline, shows a dialog whose OK button closes the activity. A click handler opens the game
 * screen, and the options menu offers an about toast and a plain-text share.
 */
package com.dorbevia.iplt20cricket;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import common.NetworkState;
import compat.CompatActivity;

import java.util.Objects;

public class MainActivity extends CompatActivity {



    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 1 = online, 0 = offline
        int STATE = NetworkState.NTC_ONLINE;

        // Window features must be requested before any content is set, so this runs ahead of
        // setContentView; requireNonNull throws if there is no action bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(getActionBarCompat()).hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // A missing active network and one that exists but is not connected both mark the state
        // offline.
        if (networkInfo == null) {
            STATE = 0;
            Log.d("a", "no internet connection");
        } else {
            if (networkInfo.isConnected()) {
                Log.d("a", " internet connection available...");
            } else {
                STATE = 0;
                Log.d("a", " internet connection");
            }
        }

        if (STATE == 0)
        {
            setContentView(R.layout.activity_main);
         AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setTitle("No internet connection available");
            builder.setMessage("Please Check you're Mobile data or Wifi network.");

            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    MainActivity.this.finish();
                }
            });


            builder.create().show();


        }




    }

    /**
     * The public void method taking a View matches the signature Android requires for an onClick
     * handler named in a layout; it starts the game screen.
     */
    public void one(View view)
    {

        Intent i=new Intent(MainActivity.this,MainActivity2.class);
        startActivity(i);
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.my, menu);
        return true;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {



        if(item.getItemId()==R.id.about)
        {
            Toast.makeText(this, "Developed by Redwood Games",Toast.LENGTH_LONG).show();
            return true;
        }
        // Share sends plain text through a chooser and then falls through to the superclass call
        // instead of returning true.
        if(item.getItemId()==R.id.share)
       {
           Intent intent = new Intent(Intent.ACTION_SEND);
           intent.setType("text/plain");
           intent.putExtra(Intent.EXTRA_TEXT, "IPL T20 Cricket 2021   https://play.google.com/store/apps/details?id=YOUR_APP_ID");
           startActivity(Intent.createChooser(intent, "Share Using"));

       }

        return super.onOptionsItemSelected(item);
    }
}

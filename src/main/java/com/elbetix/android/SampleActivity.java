/*
 * Screen that only loads the calenderlay layout in onCreate; it holds no state and has no other
 * behaviour.
 */
package com.elbetix.android;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

public class SampleActivity extends AppCompatActivity

{

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.calenderlay);



        }



}

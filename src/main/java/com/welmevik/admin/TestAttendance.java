/*
 * Activity that only displays the testattendance layout, with no logic of its own.
 */
package com.welmevik.admin;

import android.app.Activity;
import android.os.Bundle;

public class TestAttendance extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.testattendance);
  }
}

/*
 * Stand-in for the open-source licences screen of Google Play services: titled from the "title"
 * extra, it lists each library named in res/raw/third_party_license_metadata ("start:length name"
 * lines) with its text from res/raw/third_party_licenses.
 */
package com.google.android.gms.oss.licenses;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import au.com.callafen.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Joins each metadata line's name with its start:length byte range of the licence file, decoded as
 * UTF-8, into one scrolling text; the Play services menu instead lists names that each open a
 * separate page.
 */
public final class OssLicensesMenuActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String title = getIntent().getStringExtra("title");
    if (title != null) {
      setTitle(title);
    }
    byte[] licences = readRaw(R.raw.third_party_licenses);
    StringBuilder text = new StringBuilder();
    for (String line : new String(readRaw(R.raw.third_party_license_metadata), StandardCharsets.UTF_8).split("\n")) {
      int space = line.indexOf(' ');
      if (space < 0) {
        continue;
      }
      String[] range = line.substring(0, space).split(":");
      int start = Integer.parseInt(range[0]);
      int length = Integer.parseInt(range[1]);
      text.append(line.substring(space + 1)).append('\n')
          .append(new String(licences, start, length, StandardCharsets.UTF_8)).append('\n');
    }
    TextView textView = new TextView(this);
    int padding = (int) (16 * getResources().getDisplayMetrics().density);
    textView.setPadding(padding, padding, padding, padding);
    textView.setText(text.toString().trim());
    ScrollView scrollView = new ScrollView(this);
    scrollView.addView(textView);
    setContentView(scrollView);
  }

  private byte[] readRaw(int id) {
    try (InputStream input = getResources().openRawResource(id)) {
      ByteArrayOutputStream output = new ByteArrayOutputStream();
      byte[] buffer = new byte[4096];
      for (int read; (read = input.read(buffer)) != -1; ) {
        output.write(buffer, 0, read);
      }
      return output.toByteArray();
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }
}

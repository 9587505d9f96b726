// Stand-in for the Umeng push SDK (not the real library): the activity a vendor-channel
// notification opens; here a plain activity that hands the intent it was opened with to
// onMessage, as the library hands on the click.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UmengNotifyClickActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onMessage(getIntent());
    }

    public void onMessage(Intent intent) {
    }
}

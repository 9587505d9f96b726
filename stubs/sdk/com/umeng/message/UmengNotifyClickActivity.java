// Stand-in for the Umeng push SDK (not the real library): the activity a vendor-channel
// notification opens; here a plain activity.
package com.umeng.message;

import android.app.Activity;

public class UmengNotifyClickActivity extends Activity {
}

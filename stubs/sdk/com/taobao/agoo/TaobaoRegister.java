// Stand-in for the taobao agoo push registration (not the real library): checks the tag was set
// up through ACCSClient and keeps it.
package com.taobao.agoo;

import android.content.Context;

import com.taobao.accs.ACCSClient;

public class TaobaoRegister {
    public static String configTag;

    public static void setAccsConfigTag(Context context, String tag) {
        if (!ACCSClient.CONFIGS.containsKey(tag)) throw new IllegalStateException("no ACCS config for tag " + tag);
        configTag = tag;
    }
}

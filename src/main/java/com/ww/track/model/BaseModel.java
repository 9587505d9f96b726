/*
 * Base for model classes: stores an Android Context and gives subclasses shortcuts to its string
 * and resource lookups.
 */
package com.ww.track.model;

import android.content.Context;
import android.content.res.Resources;

public class BaseModel {
    public Context context;
    public BaseModel(Context context) {
        this.context = context;
    }


    protected String getStringRes(int id){
        return context.getResources().getString(id);
    }

    protected Resources getResources(){
        return context.getResources();
    }
}

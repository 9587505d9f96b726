/*
 * Base for repositories, holding the Context they need for resources and requests.
 */
package app.vehicle.repository;

import android.content.Context;
import android.content.res.Resources;

/**
 * Description 基类
 */
public class BaseRepository {
    public Context context;
    public BaseRepository(Context context) {
        this.context = context;
    }

    public Resources getResources() {
        return context.getResources();
    }
}

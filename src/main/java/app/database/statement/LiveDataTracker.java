/*
 * Holds a database and a set of LiveData keyed by identity rather than equals, so two
 * equal-looking LiveData objects are both kept.
 */
package app.database.statement;

import androidx.lifecycle.LiveData;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public class LiveDataTracker {
    public final Database database;
    public final Set<LiveData> liveDataSet =
            Collections.newSetFromMap(new IdentityHashMap<>());
    public LiveDataTracker(Database database) {
        this.database = database;
    }
}

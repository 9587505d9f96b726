package app.database.dao;

import com.ww.databaselibrary.entity.PushBean;

import java.util.List;

public interface PushDao {

    // Pushes received at or after the given time.
    List<PushBean> getPushesSince(long deadline);

    // Deletes pushes received at or before the given time; returns the number of deleted rows.
    int deletePushesBefore(long deadline);
}

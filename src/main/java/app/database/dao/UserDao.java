package app.database.dao;

import android.database.Cursor;

import com.ww.databaselibrary.entity.UserBean;

import java.util.List;

public interface UserDao {

    /**
     * A userId of 0 makes the database assign the id.
     */
    void insertUser(UserBean user);

    /**
     * Matches the row by userId; if no row has that userId, nothing changes.
     */
    void updateUser(UserBean user);

    // A null loginName matches every user; at most 100 rows, newest login first.
    List<UserBean> getUsers(String loginName);

    // A null loginName matches every user; newest login first.
    Cursor getUserCursor(String loginName);

}

package app.database.dao;

import com.ww.databaselibrary.entity.LoginAccountCacheBean;

import java.util.List;

public interface LoginAccountDao {


    /**
     * Inserting with an id of 0 lets the database assign the id.
     */
    void insertAccount(LoginAccountCacheBean accountBean);

    void updateAccount(LoginAccountCacheBean accountBean);

    // Ordered by login time, newest first.
    List<LoginAccountCacheBean> getAllAccounts();

    /**
     * Rows whose userName equals the argument, newest login first; a null argument matches no row.
     */
    List<LoginAccountCacheBean> getAccountsByUserName(String userName);

    // Returns the number of deleted rows.
    int deleteByUserName(String userName);


}

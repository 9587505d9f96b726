/*
 * Lists the languages from LanguageConfig, checks the current one and applies and stores whichever
 * row is tapped. The isSelectIp intent extra picks one of two modes. In normal mode it reads and
 * writes the "language" preference and hands the language to AuthManager with a recreate callback.
 * In selectIp mode it starts from "language_ip", writes both preferences and returns result code
 * 1001 to its caller. selectedLanguage is shared: the adapter draws the check mark from it and the
 * click handler replaces it.
 */
package com.ww.track.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import util.DarkModeUtils;
import util.PreferenceHelper;

import butterknife.BindView;

import com.ww.appcore.bean.LanguageBean;
import com.ww.iopgps.R;
import com.ww.track.App;
import com.ww.track.base.BaseActivity;
import com.ww.track.utils.LanguageUtils;

import com.ww.track.utils.AuthManager;
import app.common.LanguageConfig;
import app.common.ToolbarHelper;

import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.Locale;

public class SelectLanguageActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    /**
     * Set once in initViews from the isSelectIp extra; it decides which preferences are read and
     * written and how back navigation ends the screen.
     */
    public boolean selectIp = false;

    public ArrayList<LanguageBean> languages = LanguageConfig.getLanguages();

    /**
     * Stays null when the stored key matches no language, in which case no row shows a check mark.
     */
    public LanguageBean selectedLanguage = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_language;
    }

    @Override
    public void initViews() {
        DarkModeUtils.setStatusBarColor(this, getColorValue(R.color.white));

        ToolbarHelper toolbarHelper = new ToolbarHelper(this, mToolbar);
        toolbarHelper.showBackButton(true);
        toolbarHelper.setTitle(getStringValue(R.string.language_choice));
        // The toolbar back arrow always opens SplashActivity, while the system back key honours
        // selectIp.
        toolbarHelper.setBackCallback(new ToolbarHelper.ToolbarAction() {
            @Override
            public void onAction() {
                openActivityOptionalFinish(SplashActivity.class, true);
            }
        });

        selectedLanguage = LanguageConfig.findLanguage(PreferenceHelper.getInstance().getString("language"));


        if (getIntent() != null) {
            selectIp = getIntent().getBooleanExtra("isSelectIp", false);

            // In selectIp mode the "language_ip" preference overrides the selection read just
            // above.
            if (selectIp) {
                selectedLanguage = LanguageConfig.findLanguage(PreferenceHelper.getInstance().getString("language_ip"));
            }

        }


        setupLanguageList();
    }


    public final void setupLanguageList() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(new CommonAdapter<LanguageBean>(this, R.layout.layout_switch_item, languages) {


            @Override
            public void onViewHolderCreated(ViewHolder holder, View view) {
                super.onViewHolderCreated(holder, view);
            }

            @Override
            public void convert(ViewHolder holder, final LanguageBean languageBean, int position) {
                holder.setText(R.id.title_tv, languageBean.getLanguageName());


                // The check mark is set on every bind, because recycled rows would otherwise keep
                // a previous row's visibility.
                if (selectedLanguage != null) {
                    boolean isCurLang = languageBean.getLanguageKey().equals(selectedLanguage.getLanguageKey());
                    holder.setVisible(butterknife.R.id.right_icon, isCurLang);
                } else {
                    holder.setVisible(butterknife.R.id.right_icon, false);
                }

                // Only the last row hides its divider; with five languages, position 4 hides it
                // and positions 0 to 3 show it.
                if (position == languages.size() - 1) {
                    holder.setVisible(R.id.line, false);
                } else {
                    holder.setVisible(R.id.line, true);
                }


                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Updating the shared field before switching keeps the check mark in step
                        // if the list is redrawn.
                        selectedLanguage = languageBean;

                        switchLanguage(selectedLanguage.getLanguageKey(), selectedLanguage.getLocale());
                    }
                });

            }


        });
    }


    /**
     * Applies the locale to the application context first, then persists the key and ends the
     * screen the way the current mode needs.
     */
    public final synchronized void switchLanguage(String languageKey, Locale locale) {

        MainActivity.lastIconDeployTime = 0;

        LanguageUtils.applyLanguage(App.getAppContext(), locale.getLanguage(), locale.getCountry());


        if (!selectIp) {
            PreferenceHelper.getInstance().putString("language", languageKey);

            // restartActivity is only passed as a callback, so the screen is recreated only if and
            // when AuthManager invokes it.
            AuthManager.putTokenLang(this, this::restartActivity);
        } else {
            PreferenceHelper.getInstance().putString("language", languageKey);
            PreferenceHelper.getInstance().putString("language_ip", languageKey);

            // Callers in selectIp mode can detect a changed language by this code; leaving with
            // back sets no result.
            setResult(1001);
            finish();
        }
    }


    private void restartActivity() {
        recreate();
    }

    @Override
    public void onBackPressed() {
        if (selectIp) {

            finish();
        } else {

            openActivityOptionalFinish(SplashActivity.class, true);
        }
    }
}

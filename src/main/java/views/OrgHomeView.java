/*
 * View contract, built on BaseView, whose one callback hands over aggregated home statistics.
 */
package views;

import com.ww.appcore.bean.OrgUserHomeStatisticsAll;

/**
 * Receives the enterprise home statistics.
 */
public interface OrgHomeView extends BaseView {
    void showStatistics(OrgUserHomeStatisticsAll statistics);
}

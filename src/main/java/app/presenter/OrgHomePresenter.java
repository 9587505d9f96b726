/*
 * Loads home statistics from OrgHomeModel into OrgHomeView and lets the caller cancel the model's
 * in-flight requests. A result arriving with no attached view is dropped.
 */
package app.presenter;

import android.content.Context;

import app.callback.ValueConsumer;
import app.vehicle.repository.OrgHomeModel;

import com.ww.appcore.bean.OrgUserHomeStatisticsAll;

import views.OrgHomeView;

public class OrgHomePresenter extends BasePresenter<OrgHomeView> {

    public OrgHomeModel model;

    public OrgHomePresenter(Context context){
        model = new OrgHomeModel(context);
    }

    public void loadStatistics() {
        model.fetchHomeStatistics(new ValueConsumer<OrgUserHomeStatisticsAll>() {
            @Override
            public void accept(OrgUserHomeStatisticsAll orgUserHomeStatistics) {
                if (getView() != null) {
                    getView().showStatistics(orgUserHomeStatistics);
                }
            }
        });
    }

    /**
     * Cancelling does not detach the view; detachView is a separate call.
     */
    public void cancelRequests() {
        model.cancelRequests();
    }
}

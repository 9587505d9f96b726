/*
 * Fetches the service provider's details as a key-value map, in the app's language, and shows them
 * through data binding. bindRootView binds both the view model and the ProviderInfo holder, then
 * starts the request. On success each of five map keys fills its matching ObservableField.
 * onActionClick indexes the same five fields, so the layout's index arguments must follow that
 * order.
 */
package app.association

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ObservableField
import app.binding.BaseNestedScrollBinding
import app.common.ToolbarHelper
import app.net.NetworkObserver
import app.net.RetrofitProvider
import app.net.RxTransformers
import base.ui.BaseViewModel
import base.ui.ViewContract
import com.ww.appcore.bean.BaseBean
import com.ww.iopgps.R
import com.ww.track.utils.LanguageUtils
import com.ww.tracknew.utils.ResourceUtils

/**
 * The service provider's contact card (/rest/dealer/parent): account, contact person, phone, email
 * and address; a tap on the phone row dials it, a tap on another row copies its text.
 */
class ServiceProviderViewModel : BaseViewModel<ViewContract<BaseNestedScrollBinding>>() {

    class ProviderInfo {
        val accountName = ObservableField<String>()
        val contactUser = ObservableField<String>()
        val contactTel = ObservableField<String>()
        val email = ObservableField<String>()
        val address = ObservableField<String>()
    }

    /**
     * Public so the layout binding can read the fields.
     */
    val info = ProviderInfo()

    override fun bindRootView(rootView: View) {
        val binding = viewInterface.binding
        val helper = ToolbarHelper(viewInterface.activity, binding.contentView as Toolbar)
        helper.showBackButton(true)
        helper.setTitle(ResourceUtils.getString(R.string.rs10900))
        binding.setViewModel(this)
        binding.setData(info)
        loadProvider()
    }

    fun restoreState(bundle: Bundle) {}

    private fun loadProvider() {
        // Sends an empty parameter map along with the current language code.
        RetrofitProvider.getService().getDealerParent(HashMap(), LanguageUtils.getLanguageCode())
            .compose(RxTransformers.applySchedulers<BaseBean<Map<String, Any>>>(context))
            .subscribe(object : NetworkObserver<BaseBean<Map<String, Any>>>(context, true) {
                override fun onSuccess(data: BaseBean<Map<String, Any>>) {
                    // A response without data leaves every field unchanged. A missing key sets its
                    // field to null, which clears it.
                    val map = data.data ?: return
                    info.accountName.set(map["accountName"]?.toString())
                    info.contactUser.set(map["contactUser"]?.toString())
                    info.contactTel.set(map["contactTel"]?.toString())
                    info.email.set(map["email"]?.toString())
                    info.address.set(map["address"]?.toString())
                }

                // On failure the fields keep whatever they held, which is null before the first
                // success.
                override fun onFailure(msg: String) {
                }
            })
    }

    fun onActionClick(view: View, index: Int) {
        // The index order is 0 account, 1 contact person, 2 phone, 3 email and 4 address. An index
        // outside 0 to 4 gives null from getOrNull and the click is ignored.
        val fields = arrayOf(info.accountName, info.contactUser, info.contactTel, info.email, info.address)
        val text = fields.getOrNull(index)?.get()
        if (TextUtils.isEmpty(text)) return
        // For example, a phone value of 12345 becomes tel:12345, and ACTION_DIAL opens the dialer
        // with it filled in without placing a call.
        if (index == 2) {
            context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$text")))
        } else {
            copyToClipboard(text)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_service_provider
}

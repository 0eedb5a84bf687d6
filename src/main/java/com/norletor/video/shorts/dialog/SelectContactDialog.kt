/*
 * Popup for entering or confirming the withdrawal contact. Setup in l() binds the layout, wires
 * the buttons and contact rows, and selects the only row. It shows contactView when
 * AppWallet.withdrawAcc is set and accountView when it is empty. The OK button branches on that
 * same visibility: with contactView gone it validates the typed email and sends
 * updateWithdrawAccount with the selected row's type inside a network scope, then stores the
 * account in AppWallet and posts WITHDRAW_ACC_CHANGED. The lazily built loadingDialog is wrapped
 * around that request, and the companion lets outside callers reach row selection and that dialog.
 */
package com.norletor.video.shorts.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.settings.App
import app.settings.AppWallet
import com.drake.net.utils.scopeNetLife
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.view.BLLinearLayout
import com.norletor.video.shorts.R
import com.norletor.video.shorts.databinding.DialogSelectContactBinding

/**
 * Select contact dialog
 *
 */
@SuppressLint("ViewConstructor")
class SelectContactDialog(private val mContext: Context) : CenterPopupView(mContext) {

    lateinit var binding: DialogSelectContactBinding
    /**
     * Rows and their check icons are matched by index, so itemIvList must keep the same order and
     * length as itemList.
     */
    lateinit var itemList: List<BLLinearLayout>
    lateinit var itemIvList: List<ImageView>
    /**
     * Built on first access, which is either the OK-button request or a companion call.
     */
    private val loadingDialog: BasePopupView by lazy {
        app.ui.DialogFactory.createLoadingPopup(mContext)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_contact
    }

    override fun l() {
        // The !! throws if the popup view has no data binding attached.
        binding = androidx.databinding.DataBindingUtil.bind(getPopupImplView())!!
        itemList = listOf(binding.llFb)
        itemIvList =
            listOf(binding.ivSelectFb)
        binding.close.setOnClickListener {
            b()
        }
        binding.btOk.setOnClickListener {
            sendLog("select_contact_dialog_confirm")
            // contactView is gone only when no withdrawal account was saved at setup, so this
            // branch collects a new email; otherwise OK only calls b() and logs.
            if (binding.contactView.isGone) {
                val account = binding.editText.text.toString().trim()
                if (account.isBlank()) {
                    AppToast.show(R.string.enter_your_email_address)
                    return@setOnClickListener
                }
                if (!RegexPatternUtils.patternEmail.asPredicate().test(account)) {
                    AppToast.show(R.string.please_enter_a_valid_email_address)
                } else {
                    // Rejects re-submitting the saved account; withdrawAcc changes only after a
                    // successful update below, so this compares against the last stored value.
                    if (account == AppWallet.withdrawAcc) {
                        AppToast.show(R.string.current_account_number)
                        return@setOnClickListener
                    }
                    // Type is 1-based: the selected llFb row is index 0, giving contactType 1;
                    // with no row selected indexOfFirst gives -1 and contactType 0.
                    val index = itemList.indexOfFirst { it.isSelected }
                    val contactType = index + 1
                    val inputContact = account
                    loadingDialog.p()
                    scopeNetLife {
                        // The statements after this call run only if it completes normally, so the
                        // account is stored and the event posted only after the update returns.
                        updateWithdrawAccount(contactType, inputContact)
                        b()
                        AppToast.show(R.string.withdrawal_account_contact_information_updated_successfully)
                        AppWallet.withdrawAcc = account
                        EventBus.post(EventData(EventType.WITHDRAW_ACC_CHANGED))
                    }.finally {
                        // Runs whether the scope finished or failed, matching the p() call made
                        // before the request.
                        loadingDialog.b()
                    }
                }
            } else {
                b()
                sendLog("payment_select_continue_click")
            }
        }
        itemList.forEach { item ->
            item.setOnClickListener {
                setSelectItem(it as BLLinearLayout)
            }
        }
        // Preselects the only row so the OK path finds index 0 instead of -1.
        setSelectItem(binding.llFb)
        binding.btRegister.setOnClickListener {
            SelectContactClickListener(this, 3).onClick(it)
            b()
            sendLog("select_contact_dialog_register")
        }
        binding.btAccOk.setOnClickListener {
            SelectContactClickListener(this, 4).onClick(it)
            sendLog("select_contact_dialog_login_ok")
        }
        binding.ivHelp.setOnClickListener {
            // context must be an Activity here, otherwise the cast throws.
            XPopup.Builder(context).asCustom(RuleDialog(context as android.app.Activity, context.getString(R.string.withdrawal_contact_tip))).p()
        }
        binding.contactView.isVisible = AppWallet.withdrawAcc.isNotEmpty()
        binding.accountView.isVisible = AppWallet.withdrawAcc.isEmpty()
        // SOFT_INPUT_STATE_ALWAYS_HIDDEN keeps the keyboard closed when the window gets focus,
        // even though the email field is present.
        j?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    private fun setSelectItem(curItem: BLLinearLayout) {
        // A view not in itemList gives -1, which clears every row's selection and hides every
        // icon.
        val index = itemList.indexOfFirst { it == curItem }
        itemList.forEachIndexed { i, item ->
            item.isSelected = i == index
        }
        itemIvList.forEachIndexed { i, iv ->
            iv.visibility = if (i == index) View.VISIBLE else View.GONE
        }
    }

    val hostContext: Context get() = mContext

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Casts view, so anything other than a BLLinearLayout throws ClassCastException.
         */
        fun onItemClick(dialog: SelectContactDialog, view: View) = dialog.setSelectItem(view as BLLinearLayout)

        fun onFinally(dialog: SelectContactDialog, scope: com.drake.net.scope.d_2) = dialog.loadingDialog.b()

        /**
         * Reading this creates the loading popup if it has not been built yet.
         */
        fun getLoadingDialogOf(dialog: SelectContactDialog): BasePopupView = dialog.loadingDialog
    }
}

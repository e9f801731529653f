/*
 * Dispatches a ref from the API model to the screen, dialog or action it stands for, using the
 * activity given at construction for every intent, dialog and result request. handleRef runs one
 * if-else chain on the ref's runtime type, so the first matching branch wins and earlier checks
 * shadow later, broader ones. A null ref or an unmatched type does nothing, and navigation refs
 * act only when the activity implements MainView. Edit and create flows start for a result under
 * the request codes in the companion object.
 */
package com.tickaroo.common.amateure.common.ref

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import com.afollestad.materialdialogs.MaterialDialog
import com.tickaroo.apimodel.IAboutRef
import com.tickaroo.apimodel.IAbstractEditRef
import com.tickaroo.apimodel.IAbstractProfileRef
import com.tickaroo.apimodel.IAbstractRef
import com.tickaroo.apimodel.IActionRef
import com.tickaroo.apimodel.IAlertRef
import com.tickaroo.apimodel.ICreateTickerOrgaSelectRef
import com.tickaroo.apimodel.ICreateTickerRef
import com.tickaroo.apimodel.ICreateTickerSportstypeGroupSelectRef
import com.tickaroo.apimodel.ICreateTickerSportstypeSelectRef
import com.tickaroo.apimodel.IEnterProcessRef
import com.tickaroo.apimodel.IEventRef
import com.tickaroo.apimodel.IExitProcessRef
import com.tickaroo.apimodel.ILoginAction
import com.tickaroo.apimodel.ILogoutAction
import com.tickaroo.apimodel.IMailRef
import com.tickaroo.apimodel.IMediaSlideshowRef
import com.tickaroo.apimodel.IReporterMediaSlideshowRef
import com.tickaroo.apimodel.IRubikActionRef
import com.tickaroo.apimodel.IShareAction
import com.tickaroo.apimodel.ITeamAboutUsRef
import com.tickaroo.apimodel.ITeamLocationRef
import com.tickaroo.apimodel.ITeamPlayerRef
import com.tickaroo.apimodel.ITeamSquadRef
import com.tickaroo.apimodel.ITeamTickerSummaryRef
import com.tickaroo.apimodel.ITickerRef
import com.tickaroo.apimodel.ITickerWriteRef
import com.tickaroo.apimodel.ITickerWriteVideoClipRef
import com.tickaroo.apimodel.IUrlRef
import com.tickaroo.apimodel.android.TeamTickerLineupRef
import com.tickaroo.common.amateure.R
import com.tickaroo.common.amateure.di.ActivityScope
import com.tickaroo.common.amateure.ui.AboutActivity
import com.tickaroo.common.amateure.ui.MainActivity
import com.tickaroo.common.amateure.ui.MainView
import com.tickaroo.common.amateure.ui.defaults.DefaultActivity
import com.tickaroo.common.amateure.ui.defaults.DefaultWithHeaderActivity
import com.tickaroo.common.amateure.ui.form.FormActivity
import com.tickaroo.common.amateure.ui.ticker.TickerActivity
import com.tickaroo.common.amateure.ui.ticker.WriteActivity
import com.tickaroo.common.amateure.ui.web.AmateureWebViewActivity
import com.tickaroo.common.amateure.ui.web.ModalWebViewActivity
import com.tickaroo.common.config.TikLoginConfig
import com.tickaroo.common.http.auth.TikUserManagerProvider
import com.tickaroo.common.utils.share.TikShareUtils
import com.tickaroo.consent.TikConsentManager
import com.tickaroo.enterprisemodel.IModalWebviewRef
import com.tickaroo.enterprisemodel.INavigationActionRef
import com.tickaroo.enterprisemodel.android.ConsentActionRef
import com.tickaroo.instantreplay.VideoActivity
import com.tickaroo.slideshow.TikSlideshowActivity
import com.tickaroo.ticker.create.TikCreateChooseActivity
import com.tickaroo.ticker.create.form.TikCreateFormActivity
import com.tickaroo.tiklib.keyboard.TikKeyboardUtils

/**
 * Every branch below starts its intent, dialog or result request from the activity held here.
 */
@ActivityScope
class RefHandler(val activity: Activity) : IRefHandler {

    /**
     * title is passed on only to screens that take it (header, default and create flows); other
     * branches ignore it.
     */
    override fun handleRef(ref: IAbstractRef?, title: String?) {
        // Checked ahead of the generic IActionRef and IAbstractRef branches further down, so a
        // consent ref opens the consent window instead of falling through to them.
        if (ref is ConsentActionRef) {
            TikConsentManager.instance.showConsentWindow(activity)
        } else if (ref is INavigationActionRef) {
            (activity as? MainView)?.navigateToRef(ref)
        } else if (ref is IAboutRef) {
            activity.startActivity(AboutActivity.getStartIntent(activity, ref))
        } else if (ref is ITeamLocationRef || ref is ITeamSquadRef || ref is ITeamPlayerRef || ref is ITeamAboutUsRef) {
            // The four team subpages share one header screen, which receives the caller's title.
            activity.startActivity(DefaultWithHeaderActivity.getStartIntent(activity, ref, title))
        } else if (ref is ITeamTickerSummaryRef || ref is ITickerRef) {
            // Team ticker summaries and tickers both open the ticker screen, without the title.
            activity.startActivity(TickerActivity.getStartIntent(activity, ref))
        } else if (ref is IMediaSlideshowRef) {
            // Opens the slideshow at the ref's media item.
            activity.startActivity(TikSlideshowActivity.getStartIntent(activity, ref.refid, ref.reftype, false, ref.mediaId, null))
        } else if (ref is IReporterMediaSlideshowRef) {
            // Reporter slideshows take the same path as media slideshows, with identical
            // arguments.
            activity.startActivity(TikSlideshowActivity.getStartIntent(activity, ref.refid, ref.reftype, false, ref.mediaId, null))
        } else if (ref is IMailRef) {
            // The mail ref is first rebuilt as a mailto URL by toUrlRef and then viewed with
            // ACTION_VIEW.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(ref.toUrlRef().url))
            // resolveActivity returns null when no installed app handles the intent; then nothing
            // is started and no feedback is shown.
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            }
        } else if (ref is IModalWebviewRef) {
            // getStartIntent may return null, and only then does the elvis show the short default
            // error toast, since let returns Unit after starting. Sitting before the IUrlRef
            // branch, this wins for a ref matching both.
            ModalWebViewActivity.getStartIntent(activity, ref)?.let {
                activity.startActivity(it)
            } ?: Toast.makeText(activity, R.string.error_text_default, Toast.LENGTH_SHORT).show()
        } else if (ref is IUrlRef) {
            // Any other URL ref opens the app's own web view activity.
            activity.startActivity(AmateureWebViewActivity.getStartIntent(activity, ref))
        } else if (ref is ITickerWriteRef) {
            activity.startActivity(WriteActivity.getStartIntent(activity, ref))
        } else if (ref is ITickerWriteVideoClipRef) {
            activity.startActivity(VideoActivity.getStartIntent(activity, ref))
        } else if (ref is IAbstractEditRef) {
            // Started for a result so the calling activity receives REQUEST_ABSTRACT_EDIT in
            // onActivityResult.
            activity.startActivityForResult(FormActivity.getStartIntent(activity, ref), REQUEST_ABSTRACT_EDIT)
        } else if (ref is IEnterProcessRef) {
            // The process's first ref decides the screen: the three selection refs open the
            // chooser, ICreateTickerRef opens the form directly, both under REQUEST_CREATE_TICKER;
            // an edit ref opens the form with the inner ref. Any other initial ref starts nothing.
            when (ref.initialRef) {
                is ICreateTickerOrgaSelectRef,
                is ICreateTickerSportstypeSelectRef,
                is ICreateTickerSportstypeGroupSelectRef -> activity.startActivityForResult(TikCreateChooseActivity.getStartIntent(activity, ref, title), REQUEST_CREATE_TICKER)
                is ICreateTickerRef -> activity.startActivityForResult(TikCreateFormActivity.getStartIntent(activity, ref, title), REQUEST_CREATE_TICKER)
                is IAbstractEditRef -> activity.startActivityForResult(FormActivity.getStartIntent(activity, ref.initialRef as IAbstractEditRef), REQUEST_ABSTRACT_EDIT)
            }
        } else if (ref is IAlertRef) {
            // A plain dialog with a single OK button; the alert leads nowhere else.
            MaterialDialog.Builder(activity).title(ref.title).content(ref.message).positiveText(android.R.string.ok).show()
        } else if (ref is IExitProcessRef) {
            // Leaving a process continues recursively with its next ref and an empty title; a null
            // nextRef matches no branch and ends here.
            handleRef(ref.nextRef, "")
        } else if (ref is TeamTickerLineupRef) {
            // Checked before the ignored event/profile/rubik branch and the action branch, so a
            // lineup ref opens the default screen even if it also matches one of those types.
            activity.startActivity(DefaultActivity.getStartIntent(activity, ref, title))
        } else if (ref is IEventRef || ref is IAbstractProfileRef || ref is IRubikActionRef) {
            // these refs are not handled here
        } else if (ref is IActionRef) {
            // Only share, login and logout do anything; other action types fall through silently.
            // Login calls the configured callback only when one is set.
            when (val action = ref.action) {
                is IShareAction -> TikShareUtils.showShareDialog(action, null, activity)
                is ILoginAction -> TikLoginConfig.loginCallback?.onLoginCalled(activity, null, null)
                is ILogoutAction -> {
                    // The session is cleared first; outside MainActivity the activity is then
                    // recreated so its content is rebuilt after the change, while MainActivity is
                    // left as it is.
                    TikUserManagerProvider.getSingleton(activity).logout()
                    if (activity !is MainActivity) {
                        activity.recreate()
                        TikKeyboardUtils.hideKeyboard(activity.window.decorView)
                    }
                }
            }
        } else if (ref is IAbstractRef) {
            // Fallback for every remaining ref type: the generic default screen with the caller's
            // title.
            activity.startActivity(DefaultActivity.getStartIntent(activity, ref, title))
        }
    }


    companion object {
        /**
         * Request codes for startActivityForResult; receivers compare them in onActivityResult to
         * tell a create-ticker result from an edit result.
         */
        const val REQUEST_CREATE_TICKER = 11000
        const val REQUEST_ABSTRACT_EDIT = 12000
    }

}

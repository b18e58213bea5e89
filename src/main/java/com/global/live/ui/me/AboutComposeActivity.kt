/*
 * Shows an About screen for the app with Jetpack Compose inside a BaseActivity. initView builds a
 * display name from the app-name string and the version, stores it in appName, and only then sets
 * the Compose content. AboutLayout draws a scrollable column holding a title, the icon block from
 * IconBox and a list of menu rows; each row is bound to a lambda that opens an info page through
 * OpenActivity2Utils or SchemeUtils. appName is a plain var, not Compose state, so IconBox reads
 * it when it composes and later changes do not redraw the text.
 */
package com.global.live.ui.me

import android.content.Context
import android.content.Intent
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.global.base.utils.TBUtils
import com.global.live.api.ServerHelper
import com.global.live.base.BaseActivity
import com.global.live.compose.ActivityTheme
import com.global.live.compose.CommonTitle
import com.global.live.compose.MenuLayout
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.ui.test.TestActivity
import com.global.live.ui.webview.SchemeUtils
import com.global.live.utils.OpenActivity2Utils
import com.global.live.widget.StretchedImageView
import com.global.resource.R
import com.google.firebase.iid.FirebaseInstanceId
import com.solvevio.common.base.BaseApplication

class AboutComposeActivity : BaseActivity() {
    /**
     * Default label, replaced in initView before any composition reads it.
     */
    var appName: String = "Hiya"

    @Composable
    fun IconBox() {
        Column(
            Modifier
                .padding(0.dp, 40.dp, 0.dp, 40.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Hosts a classic StretchedImageView in Compose: factory creates the view, and update
            // puts the launcher mipmap on it.
            AndroidView(
                factory = { StretchedImageView(it) },
                Modifier
                    .size(66.dp)
                    // long press copies the push token; tap opens the test page in debug builds
                    .combinedClickable(onLongClick = {
                        TBUtils.copyTxt(FirebaseInstanceId.getInstance().token)
                    }, onClick = {
                        if (ServerHelper.isSwitchDebug)
                            TestActivity.open(this@AboutComposeActivity)
                    }),
                update = { img ->
                    img.setImageResource(com.global.live.app.R.mipmap.ic_launcher)
                })
            // Shows the name built in initView, such as "App 1.2.0", below the icon.
            Text(
                appName, Modifier.padding(0.dp, 7.dp, 0.dp, 0.dp),
                colorResource(id = R.color.CT_1),
                fontSize = 15.sp
            )
        }
    }

    @Composable
    fun AboutLayout() {
        // AboutLayout is a member of the activity, so this is the activity; each lambda becomes
        // the click handler of one MenuLayout row below.
        val jumpTerms: () -> Unit = {
            OpenActivity2Utils.openTerms(this)
        }
        val jumpPrivacy: () -> Unit = {
            OpenActivity2Utils.openPrivacy(this)
        }
        val jumpCopyRight: () -> Unit = {
            OpenActivity2Utils.openCopyRight(this)
        }

        val jumpChildPolicy: () -> Unit = {
            OpenActivity2Utils.openChildPolicy(this)
        }

        val jumpSingUse: () -> Unit = {
            OpenActivity2Utils.openSingUse(this)
        }
        val jumpThanks: () -> Unit = {
            OpenActivity2Utils.openThanks(this)
        }
        val jumpSource: () -> Unit = {
            OpenActivity2Utils.openSourcePolicy(this)
        }
        val jumpRule: () -> Unit = {
            OpenActivity2Utils.openRule(this)
        }

        // These four rows open fixed web addresses through SchemeUtils rather than through the
        // OpenActivity2Utils helpers.
        val jumpProtocol: () -> Unit = {
            SchemeUtils.openActivityByUrl(this, "https://company.example/about")
        }
        val jumpPolicy: () -> Unit = {
            SchemeUtils.openActivityByUrl(this, "https://company.example/rights")
        }
        val jumpReturn: () -> Unit = {
            SchemeUtils.openActivityByUrl(this, "https://company.example/policy")
        }
        val jumpContact: () -> Unit = {
            SchemeUtils.openActivityByUrl(this, "https://company.example/contact")
        }

        // navigationBarsPadding keeps the last rows above the navigation bar, since
        // isFitsSystemWindows returns false for this screen.
        Box(
            Modifier
                .background(colorResource(id = R.color.CG))
                .navigationBarsPadding()
                .fillMaxSize(),
            Alignment.TopStart
        ) {
            // The title, the icon block and twelve menu rows can exceed the screen height, so the
            // column scrolls.
            Column(Modifier.verticalScroll(rememberScrollState())) {
                CommonTitle(title = stringResource(id = R.string.About))
                IconBox()

                MenuLayout(stringResource(id = R.string.Terms_of_Service), jumpTerms)
                MenuLayout(stringResource(id = R.string.Privacy_Policy), jumpPrivacy)
                MenuLayout(
                    stringResource(id = R.string.Copyright_Protection_Notice),
                    jumpCopyRight
                )
                // This label comes from StringProtoUtil by key instead of from string resources.
                MenuLayout(StringProtoUtil.getString("md5_9b882266cb60c6b197e3b266ea75ed5e"), jumpChildPolicy)
                MenuLayout(stringResource(id = R.string.Instructions_for_the), jumpSingUse)
                MenuLayout(
                    stringResource(id = R.string.about_privacy_acknowledgements),
                    jumpThanks
                )
                MenuLayout(stringResource(id = R.string.open_source_software), jumpSource)
                MenuLayout(stringResource(id = R.string.Community_Guidelines), jumpRule)

                MenuLayout(stringResource(id = R.string.About_us), jumpProtocol)
                MenuLayout(stringResource(id = R.string.Intellectual_Property_Rights), jumpPolicy)
                MenuLayout(stringResource(id = R.string.Return_Policy), jumpReturn)
                MenuLayout(stringResource(id = R.string.Contact_Us), jumpContact)
            }
        }
    }

    override fun initView() {
        // Worked example: app_name "App" and version "1.2.0" give "App 1.2.0"; when
        // ServerHelper.isSwitchDebug is set, the fixed suffix is appended, giving "App
        // 1.2.0.11201157".
        val sb = StringBuffer()
        sb.append(getString(R.string.app_name)).append(" ").append(BaseApplication.getVersionName())
        if (ServerHelper.isSwitchDebug)
            sb.append(".11201157")
        // Must be assigned before setContent, because IconBox reads appName only when it composes.
        appName = sb.toString()
        setContent {
            // ActivityTheme receives the activity and wraps AboutLayout.
            ActivityTheme(this) {
                AboutLayout()
            }
        }
    }

    /**
     * Only delegates to the base class; no request code is handled here.
     */
    open override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The Compose root handles the bottom inset itself with navigationBarsPadding.
     */
    open override fun isFitsSystemWindows(): Boolean {
        return false
    }

    companion object {
        /**
         * Starts the screen with an explicit intent that carries no extras.
         */
        fun open(context: Context) {
            context.startActivity(Intent(context, AboutComposeActivity::class.java))
        }
    }
}

/*
 * Exposes eight views found by id under com.global.live.R as typed properties on Activity and
 * Fragment. Each view has three declarations. The first is a private inline getter on
 * AndroidExtensionsBase that passes the receiver, the id and the expected class to
 * findViewByIdCached. The other two are public Activity and Fragment getters that cast their
 * receiver to AndroidExtensionsBase and call it. The properties store nothing, so every read
 * repeats the lookup. A receiver that does not implement AndroidExtensionsBase fails with
 * ClassCastException at the cast.
 */
package kotlinx.android.synthetic.main.activity_about

import android.app.Activity
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Being inline, this getter's body is copied into both public getters below, so the lookup costs
 * no extra call; the class literal must stay in step with the declared ImageView type.
 */
private inline val AndroidExtensionsBase.iv_launcher: android.widget.ImageView
    get() = findViewByIdCached(this, com.global.live.R.id.iv_launcher, android.widget.ImageView::class.java)

/**
 * Example: activity.iv_launcher casts the activity, then runs findViewByIdCached(activity,
 * R.id.iv_launcher, ImageView::class.java) and returns that as an ImageView.
 */
public val Activity.iv_launcher: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_launcher

/**
 * The fragment itself, not its host activity, is what gets cast and passed to the lookup.
 */
public val Fragment.iv_launcher: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_launcher

private inline val AndroidExtensionsBase.tv_app_name: android.widget.TextView
    get() = findViewByIdCached(this, com.global.live.R.id.tv_app_name, android.widget.TextView::class.java)

public val Activity.tv_app_name: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_app_name

public val Fragment.tv_app_name: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_app_name

/**
 * The six menu properties share one type, MenuItemView, but each is looked up by its own id;
 * changing a menu's widget class means changing both the class literal and the declared type.
 */
private inline val AndroidExtensionsBase.menuTermsOfService: com.global.live.widget.MenuItemView
    get() = findViewByIdCached(this, com.global.live.R.id.menuTermsOfService, com.global.live.widget.MenuItemView::class.java)

public val Activity.menuTermsOfService: com.global.live.widget.MenuItemView
    get() = (this as AndroidExtensionsBase).menuTermsOfService

public val Fragment.menuTermsOfService: com.global.live.widget.MenuItemView
    get() = (this as AndroidExtensionsBase).menuTermsOfService

private inline val AndroidExtensionsBase.menuPrivacyPolicy: com.global.live.widget.MenuItemView
    get() = findViewByIdCached(this, com.global.live.R.id.menuPrivacyPolicy, com.global.live.widget.MenuItemView::class.java)

public val Activity.menuPrivacyPolicy: com.global.live.widget.MenuItemView
    get() = (this as AndroidExtensionsBase).menuPrivacyPolicy

public val Fragment.menuPrivacyPolicy: com.global.live.widget.MenuItemView
    get() = (this as AndroidExtensionsBase).menuPrivacyPolicy

private inline val AndroidExtensionsBase.menuAboutUs: com.global.live.widget.MenuItemView
    get() = findViewByIdCached(this, com.global.live.R.id.menuAboutUs, com.global.live.widget.MenuItemView::class.java)

public val Activity.menuAboutUs: com.global.live.widget.MenuItemView
    get() = (this as AndroidExtensionsBase).menuAboutUs

public val Fragment.menuAboutUs: com.global.live.widget.MenuItemView
    get() = (this as AndroidExtensionsBase).menuAboutUs

private inline val AndroidExtensionsBase.menuIntellectualPropertyRights: com.global.live.widget.MenuItemView
    get() = findViewByIdCached(this, com.global.live.R.id.menuIntellectualPropertyRights, com.global.live.widget.MenuItemView::class.java)

public val Activity.menuIntellectualPropertyRights: com.global.live.widget.MenuItemView
    get() = (this as AndroidExtensionsBase).menuIntellectualPropertyRights

public val Fragment.menuIntellectualPropertyRights: com.global.live.widget.MenuItemView
    get() = (this as AndroidExtensionsBase).menuIntellectualPropertyRights

private inline val AndroidExtensionsBase.menuReturnPolicy: com.global.live.widget.MenuItemView
    get() = findViewByIdCached(this, com.global.live.R.id.menuReturnPolicy, com.global.live.widget.MenuItemView::class.java)

public val Activity.menuReturnPolicy: com.global.live.widget.MenuItemView
    get() = (this as AndroidExtensionsBase).menuReturnPolicy

public val Fragment.menuReturnPolicy: com.global.live.widget.MenuItemView
    get() = (this as AndroidExtensionsBase).menuReturnPolicy

/**
 * R.id.menuContactUs is referenced directly, so removing that id from the resources stops this
 * from compiling.
 */
private inline val AndroidExtensionsBase.menuContactUs: com.global.live.widget.MenuItemView
    get() = findViewByIdCached(this, com.global.live.R.id.menuContactUs, com.global.live.widget.MenuItemView::class.java)

public val Activity.menuContactUs: com.global.live.widget.MenuItemView
    get() = (this as AndroidExtensionsBase).menuContactUs

public val Fragment.menuContactUs: com.global.live.widget.MenuItemView
    get() = (this as AndroidExtensionsBase).menuContactUs

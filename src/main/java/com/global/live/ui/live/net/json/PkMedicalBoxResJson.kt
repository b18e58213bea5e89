/*
 * Holds six nullable fields, all defaulting to null.
 */
package com.global.live.ui.live.net.json

data class PkMedicalBoxResJson(
  var id: Long? = null,
  var type: Int? = null,
  var is_me: Boolean? = null,
  var diff_score: Int? = null,
  var medical_user: Int? = null,
  var content: LanguageJson? = null
)
